package com.h.a.z.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.a.z.u.df.PluginConfig;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.OutputStream;

/**
 * The SDK's entry point: one eager instance that holds the activity and starts the SDK's parts.
 */
public final class Facade {
	private static final Facade instance = new Facade();
	private Activity activity;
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
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * The config's entries, or the SDK's own properties while no config is loaded.
	 */
	public JSONObject getProperties() {
		return PluginConfig.hasInit() ? PluginConfig.getConfObject() : properties;
	}

	public int getProperty(String name, int defaultValue) {
		return getProperties().optInt(name, defaultValue);
	}

	public void trackEvent(String category, String action, long value) {
		MobclickAgent.onEvent(activity, category, action);
	}

	/**
	 * Puts the image into the media store and offers it to the apps that can send it.
	 */
	public void share(Bitmap bitmap) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	/**
	 * Opens the cross-promotion page, in the web-view dialog or, when SHOW_MORE_IN_VEBVIEW is off,
	 * in the app that views it. The flag tells whether the game asked for it itself; both show the
	 * same page.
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
				WebView webView = new WebView(activity);
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(url);
				Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
				dialog.setContentView(webView);
				dialog.show();
			}
		});
	}
}
