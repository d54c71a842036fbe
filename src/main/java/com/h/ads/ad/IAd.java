package com.h.ads.ad;

/**
 * Positions and sizes that the game asks ads for.
 */
public interface IAd {
	/**
	 * Chartboost uses the position's name as its location. DelayedAdLoadTimer always shows at
	 * GAME_START.
	 */
	enum AD_POS {
		RIGHT_BOTTOM, GAME_START, GAME_PAUSE, GAME_PASSLEVEL, GAME_CUSTOM, GAME_EXIT
	}

	enum BANNER_SIZE {
	}
}
