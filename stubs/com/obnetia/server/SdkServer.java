package com.obnetia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's server (sign-in, orders and events; not rebuilt): a small HTTP server on
 * the address that the config asset names. Each reply is {"code":0,"msg":"","data":{...}}, or code
 * 1 with a msg when a needed param is missing. It keeps each event it got.
 */
public class SdkServer {

	public static final List<Map<String, String>> events = new CopyOnWriteArrayList<Map<String, String>>();
	private static HttpServer server;

	/** Starts the server once, from the project's root. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		Properties config = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream("src/main/assets/platform_config.properties"), "UTF-8")) {
			config.load(in);
		}
		URL url = new URL(config.getProperty("JYSL_SERVER_URL"));
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), SdkServer::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new TreeMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		JSONObject reply = new JSONObject();
		try {
			reply.put("code", 1);
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("sdk/auth_login")) {
				if (given(params, "partner_uid", "partner_token")) {
					reply.put("code", 0).put("data", new JSONObject()
							.put("user_id", "u" + params.get("partner_uid"))
							.put("token", UUID.randomUUID().toString())
							.put("username", "player_" + params.get("partner_uid")));
				} else {
					reply.put("msg", "登录验证失败");
				}
			} else if (path.endsWith("sdk/order")) {
				if (given(params, "userID", "productId", "money")) {
					reply.put("code", 0).put("data", new JSONObject()
							.put("orderId", "O" + UUID.randomUUID().toString().replace("-", ""))
							.put("payType", 1));
				} else {
					reply.put("msg", "下单失败");
				}
			} else if (path.endsWith("sdk/event")) {
				events.add(params);
				reply.put("code", 0).put("data", new JSONObject());
			} else {
				reply.put("msg", "unknown path " + path);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] out = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static boolean given(Map<String, String> params, String... keys) {
		for (String key : keys) {
			String value = params.get(key);
			if (value == null || value.isEmpty())
				return false;
		}
		return true;
	}
}
