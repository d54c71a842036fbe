/*
 * Choice box for lips whose template is the "lipsbar" child and whose new items are LipsBars
 * parented to this box.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class LipsBox extends BaseChoiceBox {
	public static BaseChoiceBox instance;

	public LipsBox(Form f) {
		super(f);
		setTitle("lipsbar");
		// Each new box overwrites this static reference.
		instance = this;
	}

	@Override
	protected BaseItemBar createTemplate() {
		return (LipsBar) findChild(title);
	}

	@Override
	protected BaseItemBar createItem() {
		return new LipsBar(this);
	}

}
