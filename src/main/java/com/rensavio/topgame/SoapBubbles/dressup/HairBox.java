/*
 * Choice box for hair, templated on the "hairbar" child and extended with new HairBars parented to
 * this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class HairBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public HairBox(Form f) {
		super(f);
		setTitle("hairbar");
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		// The cast fails if that child is of another type.
		return (HairBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {

		return new HairBar(this);
	}

}
