/*
 * Reads and writes the permission record as XML. parseFromBytes decodes UTF-8 text, pulls each
 * element out with a regular expression and keeps the record only if its Signature and AppVersion
 * match the expected ones; toXml writes the same element names through SerializedData's helpers,
 * so a written record parses back. The private constructor means parseFromBytes is the only way to
 * make one.
 */
package com.norderia.iOnRoad.core.models.data;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's permission record for one user and app version: whether the app may run, until
 * when (epoch ms, 0 or less for no end), after how many days an update is due (0 for none) and
 * when the record was issued (epoch ms).
 */
public class PermissionData extends SerializedData {
	private final String signature;
	private final String appVersion;
	private final boolean granted;
	private final long expirationDate;
	private final long updateInterval;
	private final long timestamp;

	private PermissionData(String signature, String appVersion, boolean granted, long expirationDate,
			long updateInterval, long timestamp) {
		super("Permission");
		this.signature = signature;
		this.appVersion = appVersion;
		this.granted = granted;
		this.expirationDate = expirationDate;
		this.updateInterval = updateInterval;
		this.timestamp = timestamp;
	}

	/**
	 * Reads a record from its XML; it must be for the given signature and app version.
	 */
	public static PermissionData parseFromBytes(byte[] bytes, int length, String signature, String appVersion) {
		String xml = new String(bytes, 0, length, StandardCharsets.UTF_8);
		// A mismatch throws instead of returning null; element also throws when a tag is missing,
		// and ServerConnectionProxy.fetchPermissionData turns either into null.
		if (!signature.equals(element(xml, "Signature")) || !appVersion.equals(element(xml, "AppVersion"))) {
			throw new IllegalArgumentException("permission record for another user or version");
		}
		// Boolean.parseBoolean gives false for any text but true in any letter case, while
		// Long.parseLong throws NumberFormatException on a malformed number such as an empty
		// element.
		return new PermissionData(signature, appVersion, Boolean.parseBoolean(element(xml, "Granted")),
				Long.parseLong(element(xml, "ExpirationDate")), Long.parseLong(element(xml, "UpdateInterval")),
				Long.parseLong(element(xml, "Timestamp")));
	}

	private static String element(String xml, String tag) {
		// [^<]* means an element whose text holds another tag or a < does not match, and only the
		// first occurrence of a tag is read.
		Matcher matcher = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
		if (!matcher.find()) {
			throw new IllegalArgumentException("no " + tag + " in the permission record");
		}
		// Undoes wrapTag's escaping; &amp; is replaced last so that &amp;lt; comes out as &lt; and
		// not as <.
		return matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}

	@Override
	public String toXml() {
		// The flag and the numbers go through the bool and long helpers, whose text
		// Boolean.parseBoolean and Long.parseLong read back in parseFromBytes.
		return getXmlHeader() + openTag(name) + wrapTag("Signature", signature) + wrapTag("AppVersion", appVersion)
				+ boolElement("Granted", granted) + longElement("ExpirationDate", expirationDate)
				+ longElement("UpdateInterval", updateInterval) + longElement("Timestamp", timestamp) + closeTag(name);
	}

	public boolean isGranted() {
		return granted;
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	public long getUpdateInterval() {
		return updateInterval;
	}

	/**
	 * When the record was issued, epoch ms.
	 */
	public long upload() {
		return timestamp;
	}
}
