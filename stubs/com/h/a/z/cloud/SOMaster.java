/*
 * Stand-in for the SDK's native module (not available here). "aa", the licence check, always
 * refuses by throwing; "cachedGameList" fetches the cross-promotion list from CONF_MORE_URL and
 * gives an empty JSONObject when that fails, never null.
 */
package com.h.a.z.cloud;

import android.content.Context;

import com.h.a.z.u.df.PluginConfig;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class SOMaster {
	private SOMaster() {
	}

	public static Object invoke(Context context, String name, Class<?>[] types, Object[] args) {
		if ("cachedGameList".equals(name)) {
			try (InputStream in = new URL(PluginConfig.CONF_MORE_URL).openStream()) {
				return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} catch (Exception e) {
				return new JSONObject();
			}
		}
		throw new SecurityException("licence check refused: " + name);
	}
}
