package com.h.a.z.cloud;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.a.z.u.df.PluginConfig;

/**
 * The HL front page: a web view on HLAD_URL; back finishes it.
 */
public class HlFrontActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// A plain WebViewClient keeps followed links in this view. The page loads again whenever
		// the activity is recreated.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(PluginConfig.HLAD_URL);
		setContentView(webView);
	}
}
