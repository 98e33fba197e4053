/*
 * Each request is one object: url fixes the path, param supplies the form fields, and post sends
 * them from a new thread. The callbacks run on that thread, so a caller that touches views must
 * move to the UI thread itself, as DcToast does. request builds the body, posts it to the
 * configured address plus the path, and returns the reply text.
 */
package com.obnetia.framework.funHttp.httputil;

import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.framework.util.PlatformConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form POST to the SDK server on a background thread. The reply is
 * {"code":0,"msg":"","data":{...}}: code 0 hands data to onSuccess; any other code calls onMessage
 * with msg, then onFail with the reply; no reply calls onFail(null). onComplete comes last.
 */
public class DcHttp {

	private static final String TAG = "DcHttp";
	private final String path;
	/**
	 * Starts empty, so a post without param sends an empty body. param replaces this map with the
	 * caller's own object, not a copy.
	 */
	private SortedMap<String, String> params = new TreeMap<String, String>();

	private DcHttp(String path) {
		this.path = path;
	}

	public static DcHttp url(String path) {
		return new DcHttp(path);
	}

	public DcHttp param(SortedMap<String, String> params) {
		this.params = params;
		return this;
	}

	public void post(final BaseJsonResponse response) {
		new Thread() {
			@Override
			public void run() {
				JSONObject reply = null;
				try {
					// An unreachable server, a timeout, an error status (getInputStream throws) or
					// a reply that is not a JSON object all leave reply null.
					reply = new JSONObject(request());
				} catch (IOException | JSONException e) {
					DcLogUtil.e(TAG, path + " failed: " + e);
				}
				try {
					if (reply == null) {
						response.onFail(null);
					} else if (reply.optInt("code", -1) == 0) {
						// An array is tried first; when data is missing or not an object,
						// onSuccess still gets an empty object rather than null.
						JSONArray array = reply.optJSONArray("data");
						if (array != null) {
							response.onSuccess(array);
						} else {
							JSONObject data = reply.optJSONObject("data");
							response.onSuccess(data != null ? data : new JSONObject());
						}
					} else {
						response.onMessage(reply.optString("msg"));
						response.onFail(reply);
					}
				} finally {
					response.onComplete();
				}
			}
		}.start();
	}

	private String request() throws IOException {
		StringBuilder body = new StringBuilder();
		// The TreeMap keeps keys sorted, so {b=2, a=x y} is sent as a=x+y&b=2; a null value is
		// sent as "key=".
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			String value = param.getValue() == null ? "" : param.getValue();
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// The path is appended with no separator. A missing address leaves only the path, and the
		// URL constructor then throws MalformedURLException, an IOException.
		URL url = new URL(PlatformConfig.getInstance().getData("JYSL_SERVER_URL", "") + path);
		DcLogUtil.d(TAG, "POST " + url + " " + body);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; )
				reply.write(buf, 0, n);
			return reply.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
