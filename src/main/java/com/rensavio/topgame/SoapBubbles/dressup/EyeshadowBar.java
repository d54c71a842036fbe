/*
 * Eyeshadow item bar; like SkinBar, and unlike the other bars, it calls selectShade rather than
 * selectItem on deselect.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyeshadowBar extends BaseItemBar {
	public static BaseItemBar instance;

	public EyeshadowBar(Form f) {
		super(f);
		setItems(9, "eyeshadow0", "eyeshadow1", "eyeshadow2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 4 is "eyeshadow_01" in Girl's typeNames.
		Girl.getInstance().selectShade(4, selection);
	}
}
