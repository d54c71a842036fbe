/*
 * Eyes item bar that sends its selection to the Girl model when deselected.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyesBar extends BaseItemBar {
	public static BaseItemBar instance;

	public EyesBar(Form f) {
		super(f);
		setItems(9, "eyes0", "eyes1", "eyes2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 6 is "eyes_01" in Girl's typeNames.
		Girl.getInstance().selectItem(6, selection);
	}
}
