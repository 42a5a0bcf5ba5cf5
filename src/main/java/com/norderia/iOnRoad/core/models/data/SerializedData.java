/*
 * Base for data written as XML: a subclass passes its root element name to the constructor and
 * builds toXml from the header, openTag and closeTag around that root, and wrapTag or the typed
 * helpers, which turn their value into text and then escape it through wrapTag.
 */
package com.norderia.iOnRoad.core.models.data;

/**
 * Data that is sent or stored as XML, with the helpers that write its elements.
 */
public abstract class SerializedData {
	protected final String name;

	protected SerializedData(String name) {
		this.name = name;
	}

	protected abstract String toXml();

	protected String getXmlHeader() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	}

	protected String openTag(String tag) {
		// The tag is not escaped, so it must already be a valid element name.
		return "<" + tag + ">";
	}

	protected String closeTag(String tag) {
		return "</" + tag + ">";
	}

	/**
	 * A null value gives an empty element; markup characters are escaped and control characters
	 * dropped.
	 */
	protected String wrapTag(String tag, String value) {
		StringBuilder text = new StringBuilder();
		if (value != null) {
			for (char c : value.toCharArray()) {
				if (c == '&') text.append("&amp;");
				else if (c == '<') text.append("&lt;");
				else if (c == '>') text.append("&gt;");
				else if (c >= ' ' || c == '\t' || c == '\n') text.append(c);
			}
		}
		return openTag(tag) + text + closeTag(tag);
	}

	protected String intElement(String tag, int value) {
		return wrapTag(tag, Integer.toString(value));
	}

	protected String longElement(String tag, long value) {
		return wrapTag(tag, Long.toString(value));
	}

	protected String floatElement(String tag, float value) {
		// Float.toString may use exponent form, for example 1.0E-5 for 0.00001.
		return wrapTag(tag, Float.toString(value));
	}

	protected String doubleElement(String tag, double value) {
		return wrapTag(tag, Double.toString(value));
	}

	protected String boolElement(String tag, boolean value) {
		return wrapTag(tag, Boolean.toString(value));
	}
}
