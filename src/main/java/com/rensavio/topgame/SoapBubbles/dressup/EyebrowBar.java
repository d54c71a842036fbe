/*
 * Eyebrow item bar that forwards its selection to the Girl model on deselect.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyebrowBar extends BaseItemBar {
	public static BaseItemBar instance;

	public EyebrowBar(Form f) {
		super(f);
		setItems(9, "eyebrow0", "eyebrow1", "eyebrow2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 3 is the position of "eyesbrow_01" in Girl's typeNames.
		Girl.getInstance().selectItem(3, selection);
	}
}
