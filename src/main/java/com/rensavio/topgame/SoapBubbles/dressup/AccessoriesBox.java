/*
 * Choice box for accessories that uses its "accessoriesbar" child as template and builds each new
 * item as an AccessoriesBar parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class AccessoriesBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public AccessoriesBox(Form f) {
		super(f);
		setTitle("accessoriesbar");
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		// The cast throws if that child is not an AccessoriesBar.
		return (AccessoriesBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new AccessoriesBar(this);
	}

}
