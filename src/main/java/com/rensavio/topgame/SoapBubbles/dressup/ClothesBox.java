/*
 * Choice box for clothes whose template is the "clothesbar" child and whose new items are
 * ClothesBars parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class ClothesBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public ClothesBox(Form f) {
		super(f);
		setTitle("clothesbar");
		instance = this;
	}

	@Override
	protected final BaseItemBar createTemplate() {
		// The cast throws if that child is of another type.
		return (ClothesBar) findChild(title);
	}

	@Override
	protected final BaseItemBar createItem() {
		return new ClothesBar(this);
	}

}
