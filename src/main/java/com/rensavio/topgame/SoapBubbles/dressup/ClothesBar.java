/*
 * Clothes item bar; deselecting it sends its selection to the Girl model.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseItemBar;

public final class ClothesBar extends BaseItemBar {
	public static BaseItemBar instance;

	public ClothesBar(Form f) {
		super(f);
		setItems(27, "clothes0", "clothes1", "clothes2");
		// Each new bar replaces this static reference, so it points at the latest one built.
		instance = this;
	}

	@Override
	protected void onDeselect() {
		Girl.getInstance().selectItem(1, selection);
	}
}
