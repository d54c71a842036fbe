/*
 * Choice box for skin that uses its "skinbar" child as template and new SkinBars, parented to this
 * box, as items.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class SkinBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public SkinBox(Form f) {
		super(f);
		setTitle("skinbar");
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		// Throws if that child is not a SkinBar.
		return (SkinBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new SkinBar(this);
	}

}
