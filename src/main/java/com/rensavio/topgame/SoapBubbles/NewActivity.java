package com.rensavio.topgame.SoapBubbles;

import android.os.Bundle;

import com.hlge.lib.HlgeActivity;
import com.rensavio.topgame.SoapBubbles.main.LogReporter;

/**
 * The launcher: starts the game on the engine with the menu form.
 */
public class NewActivity extends HlgeActivity {
	public static NewActivity getInstance() {
		// This throws ClassCastException if the engine's instance is not a NewActivity.
		return (NewActivity) instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This starts the engine with the log reporter and the form named "main".
		start(new LogReporter(), "main");
	}
}
