/*
 * Lips item bar; on deselect its selection goes to the Girl model.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class LipsBar extends BaseItemBar {
	public static BaseItemBar instance;

	public LipsBar(Form f) {
		super(f);
		setItems(27, "lips0", "lips1", "lips2");
		instance = this;
	}

	@Override
	protected void onDeselect() {
		// Slot 7 is "lips_01" in Girl's typeNames.
		Girl.getInstance().selectItem(7, selection);
	}
}
