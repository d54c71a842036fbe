/*
 * Eyelash item bar; on deselect it hands its selection to the Girl model.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class EyelashBar extends BaseItemBar {
	public static BaseItemBar instance;

	public EyelashBar(Form f) {
		super(f);
		setItems(27, "eyelash0", "eyelash1", "eyelash2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 5 lines up with "eyelash_01" in Girl's typeNames.
		Girl.getInstance().selectItem(5, selection);
	}
}
