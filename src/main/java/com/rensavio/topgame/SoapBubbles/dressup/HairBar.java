/*
 * Hair item bar that forwards its selection to the Girl model on deselect.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class HairBar extends BaseItemBar {
	public static BaseItemBar instance;

	public HairBar(Form f) {
		super(f);
		setItems(27, "hair0", "hair1", "hair2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 8 is "hair_01" in Girl's typeNames.
		Girl.getInstance().selectItem(8, selection);
	}
}
