/*
 * Skin item bar that calls selectShade on the Girl model when deselected.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class SkinBar extends BaseItemBar {
	public static BaseItemBar instance;

	public SkinBar(Form f) {
		super(f);
		setItems(6, "skin0", "skin1", "skin2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 0 is "girls", the first entry of Girl's typeNames.
		Girl.getInstance().selectShade(0, selection);
	}
}
