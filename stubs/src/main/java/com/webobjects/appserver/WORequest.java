// Stand-in for WebObjects 5.4's com.webobjects.appserver.WORequest: an HTTP request to send with
// WOHTTPConnection.
package com.webobjects.appserver;

import com.webobjects.foundation.NSData;

import java.util.List;
import java.util.Map;

public class WORequest {

	final String method, uri, httpVersion;
	final Map<String, ? extends List<String>> headers;

	/** @param headers the headers, or null for none; content and userInfo are not sent here */
	public WORequest(String method, String uri, String httpVersion, Map<String, ? extends List<String>> headers,
			NSData content, Map<String, Object> userInfo) {
		this.method = method;
		this.uri = uri;
		this.httpVersion = httpVersion;
		this.headers = headers;
	}
}
