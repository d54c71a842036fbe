/*
 * Holds one process-wide instance that owns the game's activity, the IvyCloud client and the
 * payment adaptor, and routes the game's cloud, payment, sharing and web-page calls through it.
 * initContext must run first: it stores the activity, loads PluginConfig, copies the app id into
 * the cloud, builds a BillingAdaptor only when the config enables payment, and then runs every
 * cloud request queued before it. Each cloud method wraps its work in an action and hands it to
 * whenReady, which queues it while no activity is set and runs it at once afterwards. The dialog
 * and web-view methods post their work to the activity's UI thread.
 */
package com.h.a.z.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.AbsPaymentAdaptor;
import com.h.a.z.u.f.BillingAdaptor;
import com.h.a.z.u.f.IPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.sdk.plugin.core.cloud.IMyCloud.CONTACT_TYPE;
import com.sdk.plugin.core.cloud.IMyCloud.LANG_CODE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The SDK's entry point: one eager instance that holds the activity, the cloud and the payment
 * adaptor. Cloud calls made before initContext wait for it.
 */
public final class Facade {
	/**
	 * A step that runs once the SDK is ready.
	 */
	public interface ICompleteListener {
		void success();
	}

	/**
	 * Built eagerly when the class loads, so Instance() never returns null and needs no locking.
	 */
	private static final Facade instance = new Facade();
	private final IvyCloud cloud = new IvyCloud();
	/**
	 * Cloud requests made before initContext, kept in call order; initContext drains and clears
	 * them.
	 */
	private final List<ICompleteListener> pending = new ArrayList<ICompleteListener>();
	/**
	 * Null until initContext runs; whenReady uses it as the ready flag, and share, showMoreGame
	 * and trackEvent read it directly.
	 */
	private Activity activity;
	/**
	 * Null when the config has no payment; doBilling checks for that, but getPayment hands the
	 * null on to its caller.
	 */
	private IPaymentAdaptor payment;
	/**
	 * The SDK's properties when no config is loaded.
	 */
	private final JSONObject properties = new JSONObject();

	private Facade() {
	}

	public static Facade Instance() {
		return instance;
	}

	public void initContext(Activity activity) {
		this.activity = activity;
		PluginConfig.load(activity);
		// PluginConfig.load must come before these reads, since the app id and HAS_PAYMENT come
		// from the loaded config.
		cloud.appId = PluginConfig.CONF_APPID;
		payment = PluginConfig.HAS_PAYMENT ? new BillingAdaptor() : null;
		if (payment != null) {
			// Receives getProperties(), which is the loaded config object whenever
			// PluginConfig.hasInit() reports true after load, and the empty fallback otherwise.
			payment.onCreate(activity, getProperties());
		}
		// Works on a copy and clears the queue first, so each queued action runs once and a later
		// initContext call does not run it again.
		List<ICompleteListener> ready = new ArrayList<ICompleteListener>(pending);
		pending.clear();
		for (ICompleteListener action : ready) {
			action.success();
		}
	}

	/**
	 * Runs the action now once an activity is stored, otherwise queues it; if initContext is given
	 * null, later actions keep queuing.
	 */
	private void whenReady(ICompleteListener action) {
		if (activity == null) {
			pending.add(action);
		} else {
			action.success();
		}
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * The config's entries, or the SDK's own properties while no config is loaded.
	 */
	public JSONObject getProperties() {
		// The fallback is an empty JSONObject, so every opt lookup on it returns the caller's
		// default.
		return PluginConfig.hasInit() ? PluginConfig.getConfObject() : properties;
	}

	public int getProperty(String name, int defaultValue) {
		return getProperties().optInt(name, defaultValue);
	}

	/**
	 * The extra data of the properties, a JSON text.
	 */
	public String getXData() {
		// A missing "xdata" entry yields "{}", which still parses as an empty JSON object.
		return getProperties().optString("xdata", "{}");
	}

	public void trackEvent(String category, String action, long value) {
		// Umeng receives category as the event id and action as its label.
		MobclickAgent.onEvent(activity, category, action);
	}

	public static String getLangCode() {
		// Only the language part of the default locale, e.g. "en" for a device set to en_US.
		return Locale.getDefault().getLanguage();
	}

	public IPaymentAdaptor getPayment() {
		return payment;
	}

	public void setPaymentCallback(IPaymentResult callback) {
		AbsPaymentAdaptor.setCallback(callback);
	}

	public void doBilling(int productId) {
		// With payment disabled the call does nothing and no IPaymentResult method is called here.
		if (payment != null) {
			payment.doBilling(productId);
		}
	}

	/**
	 * Asks whether to quit; both buttons go to the listener.
	 */
	public static void showQuitDlg(final Activity activity, final DialogInterface.OnClickListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both buttons share one listener, so it must tell them apart by its which
				// argument, as QuitDialogListener does with BUTTON_POSITIVE.
				new AlertDialog.Builder(activity).setTitle("Quit").setMessage("Do you want to quit the game?")
						.setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
			}
		});
	}

	public void requestLeaderBoardsData(final String tag, final int start, final int end, final OnDataLoadedListener listener) {
		// Captures the arguments in an anonymous action; the other request methods use named
		// action classes for the same queuing.
		whenReady(new ICompleteListener() {
			@Override
			public void success() {
				cloud.requestLeaderBoardsData(tag, start, end, listener);
			}
		});
	}

	public void requestAllLeaderBoardsData(int start, int end, OnDataLoadedListener listener) {
		whenReady(new AllLeaderBoardsDataAction(cloud, start, end, listener));
	}

	public void requestLeaderBoardsTitle(String tag, String lang, OnDataLoadedListener listener) {
		whenReady(new LeaderBoardsTitleAction(cloud, tag, lang, listener));
	}

	public void requestAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener) {
		whenReady(new AllLeaderBoardsTitlesAction(cloud, lang, listener));
	}

	public void requestLeaderBoardsCount(String tag, OnDataLoadedListener listener) {
		whenReady(new LeaderBoardsCountAction(cloud, tag, listener));
	}

	public void feedback(CONTACT_TYPE type, String contact, String data, OnDataLoadedListener listener) {
		whenReady(new FeedbackAction(cloud, type, contact, data, listener));
	}

	public void requestMail(int start, int end, OnDataLoadedListener listener) {
		whenReady(new MailAction(cloud, start, end, listener));
	}

	public void verifyMail(int mailId, OnVerifiedListener listener) {
		whenReady(new MailVerifyAction(cloud, mailId, listener));
	}

	public void requestHasNewMail(OnVerifiedListener listener) {
		whenReady(new NewMailCheckAction(cloud, listener));
	}

	public void requestNotice(OnDataLoadedListener listener) {
		whenReady(new NoticeAction(cloud, listener));
	}

	public void requestSales(int salesId, LANG_CODE lang, boolean enabled, OnDataLoadedListener listener, IPaymentResult result) {
		whenReady(new SalesAction(cloud, salesId, lang, enabled, listener, result));
	}

	/**
	 * Puts the image into the media store and offers it to the apps that can send it.
	 */
	public void share(Bitmap bitmap) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// Inserts an image row first, so the JPEG below is written into the media store's own file
		// for that uri.
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
			// Quality 90 of 100; the try-with-resources closes the stream before the uri is
			// shared.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
			// On a write error no share intent is started.
			return;
		}
		// EXTRA_STREAM carries the media-store uri, so the chosen app reads the image from the
		// store.
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	/**
	 * Opens the cross-promotion page, in the web-view dialog or, when SHOW_MORE_IN_VEBVIEW is off,
	 * in the app that views it. Both values of the flag show the same page.
	 */
	public void showMoreGame(boolean fromGame) {
		if (PluginConfig.SHOW_MORE_IN_VEBVIEW) {
			showInWebView(PluginConfig.CONF_MORE_URL);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PluginConfig.CONF_MORE_URL)));
		}
	}

	/**
	 * A full-screen dialog holding a web view on the url.
	 */
	public void showInWebView(final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Built inside the posted Runnable because WebView must be created on the UI
				// thread.
				WebView webView = new WebView(activity);
				// A plain WebViewClient keeps link navigation inside this view instead of opening
				// a browser.
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(url);
				Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
				dialog.setContentView(webView);
				dialog.show();
			}
		});
	}
}
