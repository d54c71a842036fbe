/*
 * Dress-up model whose typeNames array names the slot indices that the item bars pass in.
 */
package com.rensavio.topgame.SoapBubbles.dressup;

import com.hlge.lib.form.Form;
import com.rensavio.topgame.SoapBubbles.animation.BaseModel;

public final class Girl extends BaseModel {
	private static Girl instance;

	public Girl(Form f) {
		super(f);
		this.typeNames = new String[] { "girls", "clothes_01", "blush_01",
				"eyesbrow_01", "eyeshadow_01", "eyelash_01", "eyes_01",
				"lips_01", "hair_01", "accesories_01" };
		// In typeNames, these indices are girls, hair, eyes, eyebrow, eyelash, lips and clothes.
		this.setFixedTypes(0, 8, 6, 3, 5, 7, 1);
		instance = this;
	}

	public static Girl getInstance() {
		// Only prints a warning; callers still receive null.
		if (instance == null)
			System.out.println("BaseModel: Model instance is null!");

		return instance;
	}
}
