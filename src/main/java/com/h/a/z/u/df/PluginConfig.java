package com.h.a.z.u.df;

import android.content.Context;
import android.content.SharedPreferences;

import com.h.a.z.cloud.SOMaster;

import java.io.DataInputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * a configuration for the SDK it should have <b>"cf"</b> in assets/raw/ folder in order to load it<br>
 * the configuration file has been encoded, it should not be read directly 
 *
 */
public final class PluginConfig {

	/**
	 * the index of the SDK's settings
	 * 
	 */
	public enum SETTING_IDX {
		/**push-ad on/off*/
		PUSH(0),  
		/**banner-ad on/off*/
		BANNER(1),  
		/**ad at startup*/
		START_AD(2),  
		/**ad at pause*/
		PAUSE_AD(3),  
		/**ad after the level is cleared*/
		PASSLEVEL_AD(4),  
		/**ad in the middle of the game*/
		CUSTOM_AD(5),  
		/**free-coin on/off*/
		FREECOIN(6),  
		/**count when ad-click-event happen*/
		AD_CLICK_EVENT(7),  
		/**count when push-click-event happen*/
		PUSH_CLICK_EVENT(8),  
		/**show an ad when exit the game*/
		EXIT_AD(9),  
		/**the order in which the ads show up*/
		CMB_TYPE(10),  
		/**which type of ad will show up for the banner*/
		BANNER_TYPE(11),  
		/**extra ad setting*/
		EXTRA_AD(12);  

		private int idx = 0;

		private SETTING_IDX(int idx) {
			this.idx = idx;
		}

		/**
		 * get the index of the setting object
		 * 
		 * @return
		 */
		public int getIdx() {
			return idx;
		}
	}

	public enum INTERSTITIAL_MODE {
		/** a enumeration represent for interstitial ad disable */
		DISABLE(0), 
		/** a enumeration represent for random interstitial ad mode */
		RANDOM(1), 
		/** a enumeration represent for self interstitial ad mode */
		MY(2), 
		/** a enumeration represent for Google's Admob interstitial mode */
		ADMOB(3), 
		/** a enumeration represent for Chartboost interstitial mode */
		CHARTBOOST(4), 
		/** a enumeration represent for embed-web-view interstitial mode */
		WEBVIEW(5), 
		/** a enumeration represent for full-screen self interstitial mode */
		MYAD_FULL(6), 
		/** a enumeration represent for message-box interstitial mode */
		MESSAGEBOX(7),
		/** a enumeration represent for the HL front page interstitial mode */
		HL_FRONT(8),
		/** a enumeration represent for the solo ad interstitial mode */
		SOLO_AD(9),
		/** a enumeration represent for AdColony video interstitial mode */
		ADCOLONY_VIDEO(10),
		/** a enumeration represent for Chartboost video interstitial mode */
		CHARTBOOST_VIDEO(11),
		/** a enumeration represent for Facebook interstitial mode */
		FACEBOOK(12),
		/** a enumeration represent for Admob rectangle interstitial mode */
		ADMOB_RECT(13);
		/**
		 * a value represent for this enumeration
		 */
		private int type = 0;

		private INTERSTITIAL_MODE(int type) {
			this.type = type;
		}

		public static INTERSTITIAL_MODE valueOf(int m) {
			switch(m) {
			case 0: return DISABLE;
			case 1: return RANDOM;
			case 2: return MY;
			case 3: return ADMOB;
			case 4: return CHARTBOOST;
			case 5: return WEBVIEW;
			case 6: return MYAD_FULL;
			case 7: return MESSAGEBOX;
			case 8: return HL_FRONT;
			case 9: return SOLO_AD;
			case 10: return ADCOLONY_VIDEO;
			case 11: return CHARTBOOST_VIDEO;
			case 12: return FACEBOOK;
			case 13: return ADMOB_RECT;
			}
			return RANDOM;
		}
		
		public final int getMode() {
			return type;
		}

		@Override
		public final String toString() {
			String ret = "";
			switch (type) {
			case 0:
				ret = "DISABLE";
				break;
			case 1:
				ret = "RANDOM";
				break;
			case 2:
				ret = "MY";
				break;
			case 3:
				ret = "ADMOB";
				break;
			case 4:
				ret = "CHARTBOOST";
				break;
			case 5:
				ret = "WEBVIEW";
				break;
			case 6:
				ret = "MYAD_FULL";
				break;
			case 7:
				ret = "MESSAGEBOX";
				break;
			default:
				break;
			}
			return ret;
		}
	}

	/**
	 * configuration for amazon
	 */
	public static final String AMAZON_SCHEME = "amzn://aps/android?p=";
	/**
	 * configuration for amazon
	 */
	public static final String AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?s=";
	/**
	 * the package name for the google play store, in the google market<br> which value should be set it if it was not default value
	 */
	public static String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
	/**
	 * configuration for google play
	 */
	public static final String GOOGLE_SCHEME = "market://details?id=";
	/**
	 * configuration for google play
	 */
	public static final String GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
	/**
	 * the package name of ANDROID app in the amazon store
	 */
	public static final String AMAZON_PACKAGE_NAME = "com.amazon.venezia";
	/**
	 * the package name of ANDROID app in the google store
	 */
	public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
	/**
	 * whether google services are enabled, read from the "has_gs" entry of the configuration
	 */
	public static boolean HAS_GOOGLE_SERVICE;
	/**
	 * the app id to distinguish the game
	 */
	public static int CONF_APPID;
	/**
	 * the platform of the game's channel
	 */
	public static String CONF_PLATFORM = "android";
	/**
	 * the settings for this sdk, one character per SETTING_IDX, see the enums INTERSTITIAL_MODE and SETTING_IDX
	 */
	public static String CONF_SETTING;
	/**
	 * the other game's push message url
	 */
	public static String CONF_PUSH_URL = "";
	/**
	 * the other game's display configuration url(the url of the list of the cross-promotion games)
	 */
	public static String CONF_MORE_URL = "";
	/**
	 * the proxy url for the submit api
	 */
	public static String CLOUD_API_URL = "";
	/**
	 * rank url
	 */
	public static String RANK_URL = "";
	/**
	 * the url of the ads
	 */
	public static String HLAD_URL = "";
	/**
	 * value indicate to show the cross-promotion-android app in the embed-web-view or google-play-store<br> default value is true
	 */
	public static boolean SHOW_MORE_IN_VEBVIEW = true;
	/**
	 * the time-interval for receive a push-notification is 24hr
	 */
	public static int PUSH_SLEEP_TIME = 24 * 60 * 60;
	/**
	 * reask push permission time default value is 10 days
	 */
	public static int REASK_PUSH_TIME = 10 * 24 * 60 * 60;
	/**
	 * whether the check is run while loading the configuration
	 */
	public static boolean HAS_CHK;
	/**
	 * the value passed to the check
	 */
	public static String IO = "";
	/**
	 * true if the cloud api url is an http url
	 */
	public static boolean HAS_RANK;
	/**
	 * if the app has payment enabled
	 */
	public static boolean HAS_PAYMENT;
	/**
	 * the parsed config file
	 */
	private static JSONObject confObject = null;
	/**
	 * the config file's content
	 */
	private static String confData = null;
	/**
	 * a prefix string for the url, while <strong style="color:red;">GOOGLE_PLAY_STORE_PACKAGE</strong> has not default value<br> default value for market is "market://", and http is "https://play.google.com/store/apps/"<br>
	 */
	public static String GOOGLE_MARKET = "market://";
	/**
	 * a prefix string for the url, while <strong style="color:red;">GOOGLE_PLAY_STORE_PACKAGE</strong> has not default value<br> default value for market is "market://", and http is "https://play.google.com/store/apps/"<br>
	 */
	public static String GOOGLE_MARKET_HTTPS = "https://play.google.com/store/apps/";
	/**
	 * the load timeout
	 */
	public static int LOAD_TIME_OUT = 30000;

	/**
	 * decodes an encoded stream, the first byte is the offset and the next int the length
	 * 
	 * @param in
	 * @return
	 */
	public static String decrypt(InputStream in) {
		// Returns null when reading or decoding fails; the exception is only printed, so callers
		// must handle a null result.
		String ret = null;
		try {
			DataInputStream stream = new DataInputStream(in);
			// The first byte is the shift subtracted from every data byte, and the next four bytes
			// hold the big-endian length of the data.
			int offset = (stream.read());
			int len = (stream.readInt());
			// A negative length makes this allocation throw, which ends in the catch and a null
			// result.
			byte[] data = new byte[len];
			// A single read may fill only part of the array, so any bytes it misses stay zero and
			// get shifted like the rest.
			stream.read(data);
			for (int i = 0, max = data.length; i < max; i++) {
				// The byte is sign-extended, so values 128 to 255 arrive as negative ints and
				// always pass the chr < 128 test; the shift is applied to every byte.
				int chr = data[i];
				if (chr + offset <= 255 || chr < 128)
					chr -= offset;
				data[i] = (byte) chr;
			}
			stream.close();
			// Decodes with the platform default charset and trims, so any padding of spaces or
			// control characters at either end is dropped.
			ret = new String(data).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * decodes an encoded string, the first byte is the offset
	 * 
	 * @param codedAry
	 * @return
	 */
	public static String decrypt(String codedAry) {
		String ret = null;
		try {
			byte[] ary = codedAry.getBytes();
			// Only the first byte of the string is used as the shift; bytes 1 to 4 are skipped,
			// mirroring the stream layout of one shift byte and a four-byte length.
			byte offset = ary[0];
			// The output is five bytes shorter than the input; a string shorter than five bytes
			// throws here and yields null.
			byte[] data = new byte[ary.length - 5];
			// Both the loop index and the write position start at 5, so the first five output
			// bytes stay zero and the last five input bytes are never read.
			for (int i = 5, max = data.length; i < max; i++) {
				int chr = ary[i];
				if (chr + offset <= 255 || chr < 128)
					chr -= offset;
				data[i] = (byte) chr;
			}
			ret = new String(data).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String getConfData() {
		return confData;
	}

	/**
	 * return the confObject
	 * 
	 * @return
	 */
	public static JSONObject getConfObject() {
		return confObject;
	}

	/**
	 * get the setting by index
	 * 
	 * @param context
	 * @param idx
	 *            the index of the setting
	 * @return
	 */
	public static int getSetting(Context context, SETTING_IDX idx) {
		int setting = 0;
		try {
			// Loaded lazily from the ".SDK" preferences, falling back to a default of 12
			// characters, one per setting from PUSH to BANNER_TYPE.
			CONF_SETTING = CONF_SETTING == null
					? context.getSharedPreferences(".SDK", Context.MODE_PRIVATE).getString(".CONF_SETTING", "201111111100") : CONF_SETTING;
			byte[] sets = CONF_SETTING.getBytes();
			int index = idx.getIdx();
			// An index past the end of the string leaves the result at 0, so a short setting
			// string reads as all later settings off.
			if (index < sets.length) {
				index = index >= sets.length ? 0 : index;
				setting = sets[index];
				// One hex-style character per setting: '0'-'9' give 0-9 and 'a' onward gives 10
				// and up, e.g. 'b' (98) - 87 = 11.
				if (setting >= 'a')
					setting -= 87;
				else
					setting -= 48;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return setting;
	}

	/**
	 * whether the configuration has been loaded
	 * 
	 * @return
	 */
	public static boolean hasInit() {
		// Stays false after a failed load, since confObject is only set once the data parses as
		// JSON.
		return confObject != null;
	}

	/**
	 * load the setting from assets<br> it can be invoked manually
	 * 
	 * @param context
	 */
	public static void load(Context context) {
		// Runs only once; later calls do nothing after a successful parse, but a failed one is
		// retried on the next call.
		if (confObject == null)
			try {
				confData = decrypt(context.getApplicationContext().getAssets()
						.open("raw/cf"));
				confObject = new JSONObject(confData);
				GOOGLE_MARKET = confObject.optString("market", GOOGLE_MARKET);
				GOOGLE_MARKET_HTTPS = confObject.optString("mk_http",
						GOOGLE_MARKET_HTTPS);
				GOOGLE_PLAY_STORE_PACKAGE = confObject.optString(
						"ps_pkg_name", GOOGLE_PLAY_STORE_PACKAGE);
				// A missing "timeout" entry gives 60000 ms here, not the field's initial 30000.
				LOAD_TIME_OUT = confObject.optInt("timeout", 60 * 1000);
				HAS_GOOGLE_SERVICE = confObject.optInt("has_gs", 0) == 1;
				CONF_PUSH_URL = confObject.optString("hp_url", CONF_PUSH_URL);
				CONF_PLATFORM = confObject.optString("platform", CONF_PLATFORM);
				CONF_APPID = confObject.optInt("appid", CONF_APPID);
				RANK_URL = confObject.optString("rank_url", RANK_URL);
				HLAD_URL = confObject.optString("hlad_url", HLAD_URL);
				CLOUD_API_URL = confObject.optString("cloud_url", CLOUD_API_URL);
				// Computed from the final cloud URL, so it is true only when the "cloud_url" entry
				// or the previous value starts with "http", ignoring case.
				HAS_RANK = CLOUD_API_URL.toLowerCase().startsWith("http");
				CONF_MORE_URL = confObject.optString("moreurl", CONF_MORE_URL);
				SHOW_MORE_IN_VEBVIEW = confObject.optInt("more_in", 1) == 1;
				// The check runs by default; only an explicit "chk" value other than 1 turns it
				// off.
				HAS_CHK = confObject.optInt("chk", 1) == 1;
				IO = confObject.optString("io", "");
				// This runs before the payment and push values below are read, so an exception
				// thrown by this call leaves those fields at their earlier values.
				if (HAS_CHK)
					SOMaster.invoke(context, "aa", new Class[] { Context.class, String.class }, new Object[] { context, IO });
				// getInt throws when "payment" is present but not a number; the catch then leaves
				// the sleep and reask times unread.
				HAS_PAYMENT = confObject.has("payment") ? confObject.getInt("payment") != 0 : HAS_PAYMENT;
				PUSH_SLEEP_TIME = confObject.optInt("sleep", PUSH_SLEEP_TIME);
				REASK_PUSH_TIME = confObject.optInt("reask", REASK_PUSH_TIME);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * save all the setting<br> normal, the settings will be save in the <u>.CONF_SETTING</u> field of <strong><i>.SDK</i></strong> file
	 * 
	 * @param context
	 */
	public static void saveSetting(Context context) {
		try {
			SharedPreferences shared = context.getSharedPreferences(".SDK", Context.MODE_PRIVATE);
			// Writes either the in-memory value or, if none was ever loaded, the stored value or
			// default back to preferences.
			CONF_SETTING = CONF_SETTING == null ? shared.getString(".CONF_SETTING", "201111111100") : CONF_SETTING;
			shared.edit().putString(".CONF_SETTING", CONF_SETTING).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * set the setting value
	 * 
	 * @param context
	 * @param idx
	 *            the setting index
	 * @param type
	 *            the setting type
	 */
	public static void setSetting(Context context, SETTING_IDX idx, INTERSTITIAL_MODE type) {
		try {
			SharedPreferences shared = context.getSharedPreferences(".SDK", Context.MODE_PRIVATE);
			CONF_SETTING = CONF_SETTING == null ? shared.getString(".CONF_SETTING", "201111111100") : CONF_SETTING;
			byte[] sets = CONF_SETTING.getBytes();
			int index = idx.getIdx();
			// An index past the end of the string first extends it with '0' (off), the value that
			// getSetting reads there.
			while (index >= sets.length)
				sets = (new String(sets) + "0").getBytes();
			int n = type.getMode();
			// Encodes the mode the same way getSetting decodes it, e.g. mode 10 becomes 'a' (97)
			// and mode 3 becomes '3'.
			sets[index] = (byte) (n >= 10 ? n + 87 : n + 48);
			// trim may shorten the string if a written byte is a space or control character, which
			// shifts the meaning of later settings.
			CONF_SETTING = new String(sets).trim();
			shared.edit().putString(".CONF_SETTING", CONF_SETTING).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
