package com.rensavio.topgame.SoapBubbles.main;

import com.hlge.lib.LogFlags;
import com.hlge.lib.LogFormats;
import com.hlge.lib.util.Logger;
import com.hlge.lib.util.RuntimeInfo;

/**
 * <p>
 * LogReporter.java :
 * </p>
 * <p>
 * Writes formatted runtime information to the log when the matching log flag
 * is enabled.
 * </p>
 * 
 */
public class LogReporter extends GameApp {
	@Override
	public final void logPrimary() {
		// Nothing is formatted or logged unless flag 4 is enabled.
		if (LogFlags.isEnabled(4)) {
			Logger.log(String.format(LogFormats.PRIMARY_FORMAT, RuntimeInfo.describe()));
		}
	}

	@Override
	public final void logSecondary() {
		// Nothing is formatted or logged unless flag 8 is enabled.
		if (LogFlags.isEnabled(8)) {
			Logger.log(String.format(LogFormats.SECONDARY_FORMAT, RuntimeInfo.describe()));
		}
	}
}
