/*
 * Application class that builds each game form from its layout name and tracks the most recently
 * loaded or active form. When the form with id 4 loads, it restores the static isMusicOn and
 * picNum values from Settings and then lays out MenuScreen. Commands are routed to DressUpScreen,
 * ShareScreen or MenuScreen according to the active form's id. Both static fields are shared with
 * other code through public access.
 */
package com.rensavio.topgame.SoapBubbles.main;

import com.hlge.lib.form.BaseApp;
import com.hlge.lib.form.Form;
import com.hlge.lib.util.Settings;
import com.rensavio.topgame.SoapBubbles.screens.DressUpScreen;
import com.rensavio.topgame.SoapBubbles.screens.MenuScreen;
import com.rensavio.topgame.SoapBubbles.screens.ShareScreen;
import com.rensavio.topgame.SoapBubbles.dressup.AccessoriesBar;
import com.rensavio.topgame.SoapBubbles.dressup.AccessoriesBox;
import com.rensavio.topgame.SoapBubbles.dressup.BlushBar;
import com.rensavio.topgame.SoapBubbles.dressup.BlushBox;
import com.rensavio.topgame.SoapBubbles.dressup.ClothesBar;
import com.rensavio.topgame.SoapBubbles.dressup.ClothesBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyebrowBar;
import com.rensavio.topgame.SoapBubbles.dressup.EyebrowBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyelashBar;
import com.rensavio.topgame.SoapBubbles.dressup.EyelashBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyesBar;
import com.rensavio.topgame.SoapBubbles.dressup.EyesBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyeshadowBar;
import com.rensavio.topgame.SoapBubbles.dressup.EyeshadowBox;
import com.rensavio.topgame.SoapBubbles.dressup.Girl;
import com.rensavio.topgame.SoapBubbles.dressup.HairBar;
import com.rensavio.topgame.SoapBubbles.dressup.HairBox;
import com.rensavio.topgame.SoapBubbles.dressup.LipsBar;
import com.rensavio.topgame.SoapBubbles.dressup.LipsBox;
import com.rensavio.topgame.SoapBubbles.dressup.SkinBar;
import com.rensavio.topgame.SoapBubbles.dressup.SkinBox;

/**
 * <p>
 * GameApp.java :
 * </p>
 * <p>
 * Creates the game's forms by name, loads and saves the settings and forwards
 * commands to the active screen.
 * </p>
 * 
 */
public class GameApp extends BaseApp {

	/**
	 * Holds the form last seen by onFormLoaded or handleCommand; getCurrentForm returns it.
	 */
	private Form currentForm;

	/**
	 * Set only in onFormLoaded for form id 4, so getInstance returns null before that form loads.
	 */
	private static GameApp instance;

	public static GameApp getInstance() {
		return instance;
	}

	/**
	 * Starts false, but becomes true on the id 4 load when no stored value exists.
	 */
	public static boolean isMusicOn = false;
	public static int picNum = 0;

	/**
	 * Writes both static fields under the same keys onFormLoaded reads, then saves, so the key
	 * strings must stay in step.
	 */
	public static void saveSettings() {
		Settings
				.putBoolean(
						"SoapBubbles_isMusicOn",
						isMusicOn);
		Settings
				.putInt(
						"SoapBubbles_pic_num",
						picNum);
		Settings.save();

	}

	/**
	 * Creates the form registered under the given name.
	 * 
	 * @param f
	 *            , the form passed to the new form's constructor
	 * @param formName
	 *            , the form name want to find
	 * @return Form, NULL if can not find form in this class
	 */
	@Override
	public final Form createForm(Form f, String formName) {
		// An unknown name, a null formName (its equals call throws inside the try) or any
		// constructor exception all end in null, and exceptions are printed.
		try {
			// "GameForm" maps to DressUpScreen and "GameOver" maps to ShareScreen; every other
			// name matches its class name.
			if (formName.equals("GameForm"))
				return new DressUpScreen(f);

			if (formName.equals("GameOver"))
				return new ShareScreen(f);

			if (formName.equals("Girl"))
				return new Girl(f);

			if (formName.equals("AccessoriesBar"))
				return new AccessoriesBar(f);

			if (formName.equals("AccessoriesBox"))
				return new AccessoriesBox(f);

			if (formName.equals("ClothesBar"))
				return new ClothesBar(f);

			if (formName.equals("ClothesBox"))
				return new ClothesBox(f);

			if (formName.equals("HairBar"))
				return new HairBar(f);

			if (formName.equals("HairBox"))
				return new HairBox(f);

			if (formName.equals("EyelashBar"))
				return new EyelashBar(f);

			if (formName.equals("EyelashBox"))
				return new EyelashBox(f);

			if (formName.equals("EyesBar"))
				return new EyesBar(f);

			if (formName.equals("EyesBox"))
				return new EyesBox(f);

			if (formName.equals("EyebrowBar"))
				return new EyebrowBar(f);

			if (formName.equals("EyebrowBox"))
				return new EyebrowBox(f);

			if (formName.equals("SkinBar"))
				return new SkinBar(f);

			if (formName.equals("SkinBox"))
				return new SkinBox(f);

			if (formName.equals("EyeshadowBar"))
				return new EyeshadowBar(f);

			if (formName.equals("EyeshadowBox"))
				return new EyeshadowBox(f);

			if (formName.equals("LipsBar"))
				return new LipsBar(f);

			if (formName.equals("LipsBox"))
				return new LipsBox(f);

			if (formName.equals("BlushBar"))
				return new BlushBar(f);

			if (formName.equals("BlushBox"))
				return new BlushBox(f);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	@Override
	public final void onFormLoaded(Form form) {
		this.currentForm = form;
		// Only form id 4 triggers setup; other ids just update currentForm.
		switch (form.id) {
		case 4:
			instance = this;
			// Missing stored values fall back to music on and picNum 0.
			if (Settings
					.hasBoolean("SoapBubbles_isMusicOn")) {
				isMusicOn = Settings
						.getBoolean("SoapBubbles_isMusicOn");
			} else {
				isMusicOn = true;
			}
			if (Settings
					.hasInt("SoapBubbles_pic_num")) {
				picNum = Settings
						.getInt("SoapBubbles_pic_num");
			} else {
				picNum = 0;
			}
			// This runs only after both static fields hold their restored or default values.
			MenuScreen.getInstance().layoutScreen();
			break;
		default:
			break;

		}
	}

	/**
	 * Forwards a command to the screen of the active form.
	 * 
	 * @param commandId
	 */
	@Override
	protected final boolean handleCommand(byte commandId) {
		// Uses the framework's activeForm rather than the loaded form, and records it.
		currentForm = activeForm;
		// Ids 1, 2 and 4 go to DressUpScreen, ShareScreen and MenuScreen; any other id drops the
		// command.
		switch (activeForm.id) {
		case 1:
			DressUpScreen.getInstance().handleCommand(commandId);
			break;
		case 2:
			ShareScreen.getInstance().handleCommand(commandId);
			break;
		case 4:
			MenuScreen.getInstance().handleCommand(commandId);
			break;
		default:
			break;
		}
		// Always reports false, whatever the screen did with the command.
		return false;
	}

	public final Form getCurrentForm() {
		return currentForm;
	}

}
