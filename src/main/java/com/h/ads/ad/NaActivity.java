/*
 * Full-screen host for native ads. onCreate keeps a static reference for closeActivity, then picks
 * a path by ad type. Types 5 and up initialize the interstitial manager on this activity and
 * schedule a delayed load; lower types attach the native ad view directly. Both paths then start a
 * fallback timer, and onDestroy cancels both timers.
 */
package com.h.ads.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.h.a.z.cloud.Facade;

public class NaActivity extends Activity {
	/**
	 * Latest created instance; closeActivity acts on it.
	 */
	private static NaActivity instance;
	private CountDownTimer timer = null;
	private CountDownTimer loadTimer = null;

	/**
	 * Finishes the latest instance unless it is already finishing; errors are printed, not thrown.
	 */
	public static void closeActivity() {
		try {
			if (NaActivity.instance != null && !NaActivity.instance.isFinishing()) {
				NaActivity.instance.finish();
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		NaActivity.instance = this;
		FrameLayout layout = new FrameLayout(this);
		layout.setKeepScreenOn(true);
		// Full width, content height, pinned to the bottom of the window.
		this.setContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		Facade.Instance().initContext(this);
		int adType = NativeAdManager.getInstance().getAdType();
		// With native_ad_time unset, the load timer runs for 2500 ms and the fallback timer for
		// 11000 ms; when it is set, both use that same value.
		if (adType >= 5) {
			InterstitialAdManager.getInstance().init(this, Facade.Instance().getProperties());
			BannerFallbackListener listener = new BannerFallbackListener(this);
			this.loadTimer = new DelayedAdLoadTimer(this, Facade.Instance().getProperty("native_ad_time", 2500), 1000, adType, listener)
					.start();
		} else {
			NativeAdManager.getInstance().attachView(layout);
		}
		if (this.timer != null) {
			this.timer.cancel();
		}
        this.timer = new BannerFallbackTimer(this,
        		Facade.Instance().getProperty("native_ad_time", 11000), 1000).start();
	}

	@Override
	protected void onDestroy() {
		// Timers still running would fire on the dead activity.
		if (this.loadTimer != null) {
			this.loadTimer.cancel();
		}
		if (this.timer != null) {
			this.timer.cancel();
		}
		super.onDestroy();
	}
}
