/*
 * Choice box for blush that uses its "blushbar" child as template and builds each new item as a
 * BlushBar parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class BlushBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public BlushBox(Form f) {
		super(f);
		setTitle("blushbar");
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		return (BlushBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new BlushBar(this);
	}
}
