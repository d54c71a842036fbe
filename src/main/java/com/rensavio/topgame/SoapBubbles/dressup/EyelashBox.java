/*
 * Choice box for eyelashes whose template is the "eyelashbar" child and whose new items are
 * EyelashBars parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyelashBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public EyelashBox(Form f) {
		super(f);
		setTitle("eyelashbar");
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		// Throws ClassCastException if the found child is not an EyelashBar.
		return (EyelashBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new EyelashBar(this);
	}
}
