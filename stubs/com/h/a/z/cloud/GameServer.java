/*
 * Stand-in for the game maker's server (not part of this project): a small HTTP server on
 * 127.0.0.1 that answers the cloud's actions and serves files (the sale's image, the
 * cross-promotion list) from the data it is given. Tests and runs point CLOUD_API_URL and
 * CONF_MORE_URL at it.
 */
package com.h.a.z.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameServer {
	/** Replies to the plain actions, by action or by "action:tag". */
	public final Map<String, String> replies = new ConcurrentHashMap<>();
	/** Files served by path, such as "/sale.png". */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** The mails held, each with its "id", and the version of that list. */
	public volatile JSONArray mails = new JSONArray();
	public volatile int mailVersion;
	/** The parameters of each action received. */
	public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public GameServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = files.get(path);
		if ("/api".equals(path)) {
			Map<String, String> params = parse(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A"));
			received.add(params);
			String reply = answer(params);
			body = reply == null ? null : reply.getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private String answer(Map<String, String> params) {
		String action = String.valueOf(params.get("a"));
		switch (action) {
		case "mail_list":
			return "{\"version\":" + mailVersion + ",\"mails\":" + mails + "}";
		case "mail_get":
			for (int i = 0; i < mails.length(); i++) {
				if (String.valueOf(mails.optJSONObject(i).optInt("id")).equals(params.get("mid"))) {
					return "1";
				}
			}
			return "0";
		case "mail_check_sync":
			return Integer.parseInt(params.get("version")) < mailVersion ? "1" : "0";
		default:
			String tagged = replies.get(action + ":" + params.get("tag"));
			return tagged != null ? tagged : replies.get(action);
		}
	}

	private static Map<String, String> parse(Scanner body) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.hasNext() ? body.next().split("&") : new String[0]) {
			int eq = pair.indexOf('=');
			params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}
}
