// Stand-in for WebObjects 5.4's com.webobjects.appserver.WOResponse: an HTTP response read by
// WOHTTPConnection.
package com.webobjects.appserver;

import java.util.Map;
import java.util.TreeMap;

public class WOResponse implements WOActionResults {

	private final Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * A repeated header keeps its first value here, while WebObjects' setHeader replaces the
	 * earlier value.
	 */
	void setHeader(String key, String value) {
		if (!headers.containsKey(key)) {
			headers.put(key, value);
		}
	}

	/** @return the header's first value (name case ignored), or null */
	public String headerForKey(String key) {
		return headers.get(key);
	}
}
