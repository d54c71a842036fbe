/*
 * Small HTTP client: makeRequest starts a new thread that builds a URL-encoded query from name,
 * value pairs, sends it as a GET query string or a form POST body, and reads the whole reply into
 * bytes. Network errors and exceptions thrown by the listener's onSuccess both end in onFailure on
 * that same background thread, so listeners must pass results to the UI thread themselves.
 */
package com.sdk.plugin.core.cloud.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.h.a.z.u.df.PluginConfig;

/**
 * Sends a request on its own thread and hands the reply to the listener there.
 */
public final class HttpHelper {
	public interface IReceiveListener {
		void onSuccess(byte[] data) throws Exception;

		void onFailure(String msg);
	}

	private HttpHelper() {
	}

	/**
	 * keyValues holds name, value pairs; pairs whose value is null are left out.
	 */
	public static void makeRequest(final boolean post, final String url, final IReceiveListener listener, final String... keyValues) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] data;
				try {
					data = send(post, url, keyValues);
				} catch (Exception e) {
					listener.onFailure(e.toString());
					return;
				}
				try {
					// A throw from onSuccess, such as a parse error, becomes onFailure after
					// onSuccess has already run in part.
					listener.onSuccess(data);
				} catch (Exception e) {
					listener.onFailure(e.toString());
				}
			}
		}).start();
	}

	private static byte[] send(boolean post, String url, String[] keyValues) throws Exception {
		StringBuilder query = new StringBuilder();
		// A trailing name without a value is ignored; for example, the keys a, 1, b yield only
		// a=1.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			if (keyValues[i + 1] != null) {
				query.append(query.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
						.append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0 ? url : url + "?" + query).openConnection();
		conn.setConnectTimeout(PluginConfig.LOAD_TIME_OUT);
		conn.setReadTimeout(PluginConfig.LOAD_TIME_OUT);
		if (post) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(query.toString().getBytes("UTF-8"));
			}
		}
		// Any status other than 200 becomes an exception, which makeRequest reports as onFailure
		// with the text HTTP and the code.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + conn.getResponseCode());
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		}
	}
}
