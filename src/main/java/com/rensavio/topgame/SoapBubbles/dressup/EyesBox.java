/*
 * Choice box for eyes, templated on the "eyesbar" child, with each new item an EyesBar parented to
 * this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyesBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public EyesBox(Form f) {
		super(f);
		setTitle("eyesbar");
		instance = this;
	}

	@Override
	protected final BaseItemBar createTemplate() {
		// The cast fails for a child of another type.
		return (EyesBar) findChild(title);
	}

	@Override
	protected final BaseItemBar createItem() {
		return new EyesBar(this);
	}

}
