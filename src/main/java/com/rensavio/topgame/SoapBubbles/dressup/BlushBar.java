/*
 * Blush item bar that reports its selection to the shared Girl model when deselected.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class BlushBar extends BaseItemBar {
	public static BaseItemBar instance;

	public BlushBar(Form f) {
		super(f);
		setItems(9, "blush0", "blush1", "blush2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 2 matches "blush_01" in Girl's typeNames.
		Girl.getInstance().selectItem(2, selection);

	}
}
