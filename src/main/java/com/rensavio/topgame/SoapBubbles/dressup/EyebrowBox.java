/*
 * Choice box for eyebrows, templated on its "eyebrowbar" child and filled with new EyebrowBar
 * items parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyebrowBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public EyebrowBox(Form f) {
		super(f);
		setTitle("eyebrowbar");
		// Each box built later replaces this static reference.
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		return (EyebrowBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new EyebrowBar(this);
	}

}
