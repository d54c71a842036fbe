package com.h.a.z.u.u;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the SDK's events to the Unity side, to its "SDK" object.
 */
public final class UnityMassager {
	private UnityMassager() {
	}

	public static void Send(String event, String data) {
		// Unity calls the method named by event, with data, on the scene object named "SDK"; that
		// object must exist.
		UnityPlayer.UnitySendMessage("SDK", event, data);
	}
}
