/*
 * Sends the game's cloud requests. Most methods route through checkUser, which fails with "no rank
 * server" unless the config enables ranks, and otherwise hands the stored or newly made user id to
 * a request object that carries the call's arguments. requestNotice and requestSales skip that
 * step and call HttpHelper directly with the app id set by Facade.initContext. requestSales chains
 * two requests, the sale description and then its image, and posts a SalesDisplayTask to the UI
 * thread. getMailfromJson keeps the latest mail version for later reads.
 */
package com.h.a.z.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.IPaymentResult;
import com.sdk.plugin.core.cloud.IMyCloud.CONTACT_TYPE;
import com.sdk.plugin.core.cloud.IMyCloud.LANG_CODE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.sdk.plugin.core.cloud.net.HttpHelper;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.UUID;

/**
 * The game's cloud: leaderboards, mail, notice, feedback and sales. Each request first passes the
 * user step, which needs a rank server and gives the user id.
 */
public final class IvyCloud {
	/**
	 * Copied from PluginConfig.CONF_APPID by Facade.initContext; zero before that.
	 */
	int appId;
	/**
	 * Set by checkUser before it calls the next step.
	 */
	String userId;
	private int mailVersion;

	RelativeLayout salesLayout;
	LayoutParams salesWindowParams;
	RelativeLayout.LayoutParams salesContentParams;
	Timer salesTimer;
	/**
	 * Kept from the last enabled requestSales call; a later call replaces it.
	 */
	OnDataLoadedListener salesCallback;

	/**
	 * Fails unless there is a rank server; otherwise passes on the user id, made once and kept.
	 */
	private void checkUser(OnDataLoadedListener next) {
		if (!PluginConfig.HAS_RANK) {
			next.onFailure("no rank server");
			return;
		}
		// Needs Facade.initContext to have run, since the activity supplies the preferences;
		// Facade's whenReady ensures that for requests made through it.
		SharedPreferences prefs = Facade.Instance().getActivity().getSharedPreferences(".SDK", Context.MODE_PRIVATE);
		userId = prefs.getString(".UID", null);
		if (userId == null) {
			// First call only: the random UUID is saved with commit, so later calls and later
			// launches reuse the same id.
			userId = UUID.randomUUID().toString();
			prefs.edit().putString(".UID", userId).commit();
		}
		next.onSuccess(userId);
	}

	int getMailVersion() {
		return mailVersion;
	}

	/**
	 * Keeps the version of a {"version", "mails"} reply and gives its mails.
	 */
	String getMailfromJson(String json) {
		try {
			JSONObject reply = new JSONObject(json);
			// A reply without "version" keeps the old value; e.g. {"version":3,"mails":[]} sets
			// mailVersion to 3 and returns "[]".
			mailVersion = reply.optInt("version", mailVersion);
			return reply.optString("mails", "");
		} catch (Exception e) {
			e.printStackTrace();
			// Text that is not a JSON object leaves mailVersion unchanged and yields an empty
			// string.
			return "";
		}
	}

	void requestLeaderBoardsData(String tag, int start, int end, OnDataLoadedListener listener) {
		checkUser(new RankRequestListener(this, listener, tag, start, end));
	}

	void requestAllLeaderBoardsData(int start, int end, OnDataLoadedListener listener) {
		checkUser(new LeaderBoardsDataRequest(this, listener, start, end));
	}

	void requestLeaderBoardsTitle(String tag, String lang, OnDataLoadedListener listener) {
		checkUser(new LeaderBoardTitleRequest(this, listener, tag, lang));
	}

	void requestAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener) {
		checkUser(new LeaderBoardsTitlesRequest(this, listener, lang));
	}

	void requestLeaderBoardsCount(String tag, OnDataLoadedListener listener) {
		checkUser(new LeaderBoardsCountRequest(this, listener));
	}

	void feedbackCloud(CONTACT_TYPE type, String contact, String data, OnDataLoadedListener listener) {
		checkUser(new FeedbackRequest(this, listener, type, contact, data));
	}

	void requestMail(int start, int end, OnDataLoadedListener listener) {
		checkUser(new MailListRequest(this, new MailListParser(this, listener), start, end, listener));
	}

	void verifyMail(int mailId, OnVerifiedListener listener) {
		checkUser(new MailGetRequest(this, new VerifiedReceiveListener(this, listener), mailId, listener));
	}

	void requestHasNewMail(OnVerifiedListener listener) {
		checkUser(new MailCheckSyncRequest(this, new VerifiedParser(this, listener), listener));
	}

	void requestNotice(OnDataLoadedListener listener) {
		// Sends v=1, a=notice and the app id as alternating name and value arguments; the reply
		// text reaches the listener through HttpReceiveHandler.
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new HttpReceiveHandler(listener),
				"v", "1", "a", "notice", "appid", appId + "");
	}

	/**
	 * Fetches the sale {"end", "image", "type", "product"}, keeps its image in the cache and shows
	 * it over the activity; a tap on a sale of type 1 hands its product id to the listener.
	 */
	void requestSales(final int salesId, LANG_CODE lang, boolean enabled, final OnDataLoadedListener listener, final IPaymentResult result) {
		// A disabled sale sends nothing and calls no listener method.
		if (!enabled) {
			return;
		}
		salesCallback = listener;
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL, new IReceiveListener() {
			@Override
			public void onSuccess(byte[] data) throws Exception {
				// getString and getInt throw when a key is missing, so a reply without "image",
				// "end", "type" or "product" never reaches the display.
				final JSONObject sale = new JSONObject(new String(data).trim());
				HttpHelper.makeRequest(false, sale.getString("image"), new IReceiveListener() {
					@Override
					public void onSuccess(byte[] image) throws Exception {
						Activity activity = Facade.Instance().getActivity();
						// One cache file per sale id, overwritten on each request, so the display
						// task can load the image by path.
						File file = new File(activity.getCacheDir(), "sales_" + salesId);
						try (FileOutputStream out = new FileOutputStream(file)) {
							out.write(image);
						}
						// The view is built on the UI thread; end, type and product come from the
						// sale description fetched first.
						activity.runOnUiThread(new SalesDisplayTask(IvyCloud.this, activity, salesId, sale.getInt("end"),
								file.getPath(), sale.getInt("type"), sale.getInt("product"), result));
					}

					@Override
					public void onFailure(String msg) {
						if (listener != null) {
							// Both the description and the image failure report "10002", the same
							// code HttpReceiveHandler uses.
							listener.onFailure("10002");
						}
					}
				});
			}

			@Override
			public void onFailure(String msg) {
				if (listener != null) {
					listener.onFailure("10002");
				}
			}
		}, "v", "1", "a", "sales", "appid", appId + "", "id", salesId + "", "lang", lang.toString());
	}
}
