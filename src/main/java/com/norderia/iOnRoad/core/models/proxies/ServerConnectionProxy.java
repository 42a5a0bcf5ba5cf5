/*
 * Keeps one process-wide client for HTTP calls to a server whose base address is read from a
 * preference. Every public call goes through request, which opens base plus path, writes an
 * optional UTF-8 body, requires status 200 and reads the whole reply; the public methods catch
 * every exception and turn it into null or false, so callers never learn why a call failed.
 * xorWithKey is a separate static helper for the stored permission file.
 */
package com.norderia.iOnRoad.core.models.proxies;

import android.content.Context;
import android.content.SharedPreferences;

import com.norderia.iOnRoad.core.models.data.PermissionData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the maker's server: the permission check, purchase validation and statistics upload.
 * The server's address is the "server_url" setting in the "servers" preferences; without one
 * there is no answer. Calls block, so they run off the UI thread.
 */
public class ServerConnectionProxy {
	/**
	 * The ASCII bytes of a fixed eight-character string, which xorWithKey cycles through.
	 */
	private static final byte[] KEY = "norderia".getBytes(StandardCharsets.US_ASCII);
	private static ServerConnectionProxy instance;
	private final SharedPreferences preferences;

	private ServerConnectionProxy(Context context) {
		// Only the application context is used, so the singleton does not hold on to a passed-in
		// activity.
		preferences = context.getApplicationContext().getSharedPreferences("servers", Context.MODE_PRIVATE);
	}

	public static synchronized ServerConnectionProxy getInstance(Context context) {
		if (instance == null) {
			instance = new ServerConnectionProxy(context);
		}
		return instance;
	}

	/**
	 * The stored permission file's encoding: XOR with a repeating key, so the same call encodes
	 * and decodes.
	 */
	public static void xorWithKey(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			// Byte i is XORed with KEY[i % 8] in place; running it twice restores the input, since
			// x ^ k ^ k = x.
			bytes[i] ^= KEY[i % KEY.length];
		}
	}

	/**
	 * Null when the server gives no valid record.
	 */
	public PermissionData fetchPermissionData(String signature, String appVersion, boolean checkUpdate) {
		try {
			// Signature and version are URL-encoded, with null sent as empty, and the update flag
			// is sent as the text true or false.
			byte[] answer = request("GET", "/permission?signature=" + encode(signature) + "&version=" + encode(appVersion)
					+ "&update=" + checkUpdate, null, null);
			// parseFromBytes also throws for a record of another signature or version, which the
			// catch below treats like a network error.
			return PermissionData.parseFromBytes(answer, answer.length, signature, appVersion);
		} catch (Exception e) {
			return null;
		}
	}

	public boolean validatePurchase(String userId, String accountId, String purchaseData) {
		// The two validations differ only in the path; the purchase data or the payload goes in
		// the same data field.
		return validate("/purchase", userId, accountId, purchaseData);
	}

	public boolean validatePayload(String userId, String accountId, String developerPayload) {
		return validate("/payload", userId, accountId, developerPayload);
	}

	/**
	 * True when the upload arrived.
	 */
	public boolean sendStatistics(String xml) {
		try {
			// The reply body is read and discarded; only a 200 status counts as arrival.
			request("POST", "/statistics", "text/xml; charset=UTF-8", xml);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean validate(String path, String userId, String accountId, String data) {
		try {
			String form = "userId=" + encode(userId) + "&accountId=" + encode(accountId) + "&data=" + encode(data);
			byte[] answer = request("POST", path, "application/x-www-form-urlencoded", form);
			// Only a body that is exactly valid after trimming whitespace counts; any other text,
			// such as Valid or an empty reply, gives false.
			return "valid".equals(new String(answer, StandardCharsets.UTF_8).trim());
		} catch (Exception e) {
			return false;
		}
	}

	private byte[] request(String method, String path, String contentType, String body) throws Exception {
		// Read on every request, so a changed address takes effect on the next call.
		String server = preferences.getString("server_url", "");
		if (server.isEmpty()) {
			throw new IllegalStateException("no server address set");
		}
		// path is appended as given and every path here starts with a slash, so a base that also
		// ended in one would produce a doubled slash.
		HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
		try {
			// Connecting and reading each give up after 5 seconds with an exception, which the
			// public callers turn into null or false.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod(method);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				// try-with-resources closes the stream, finishing the body before the status is
				// read.
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// Any status but 200, including other 2xx codes, is treated as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("server answered " + connection.getResponseCode());
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				// Copies in 4096-byte chunks until read returns -1 at the end of the reply.
				for (int n; (n = in.read(buffer)) > 0; ) {
					answer.write(buffer, 0, n);
				}
			}
			return answer.toByteArray();
		} finally {
			// Runs on success and on failure alike, so the connection is released either way.
			connection.disconnect();
		}
	}

	private static String encode(String value) throws Exception {
		// Null is sent as an empty value; URLEncoder writes a space as + and reserved characters
		// as %XX, for example & as %26.
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}
}
