/*
 * Accessories item bar; on deselect it passes its selection to the shared Girl model.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class AccessoriesBar extends BaseItemBar {
	public static BaseItemBar instance;

	public AccessoriesBar(Form f) {
		super(f);
		setItems(18, "accessories0", "accessories1",
				"accessories2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 9 is where "accesories_01" sits in Girl's typeNames.
		Girl.getInstance().selectItem(9, selection);
	}
}
