/*
 * Choice box for eyeshadow whose template is the "eyeshadowbar" child and whose new items are
 * EyeshadowBars parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyeshadowBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public EyeshadowBox(Form f) {
		super(f);
		setTitle("eyeshadowbar");
		instance = this;
	}

	@Override
	protected final BaseItemBar createTemplate() {
		// Throws if that child is not an EyeshadowBar.
		return (EyeshadowBar) findChild(title);
	}

	@Override
	protected final BaseItemBar createItem() {
		return new EyeshadowBar(this);
	}

}
