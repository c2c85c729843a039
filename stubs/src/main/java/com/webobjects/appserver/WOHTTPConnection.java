// Stand-in for WebObjects 5.4's com.webobjects.appserver.WOHTTPConnection: one HTTP/1.1 exchange
// over a socket with the host and port it is given.
package com.webobjects.appserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class WOHTTPConnection {

	private final String host;
	private final int port;
	private boolean keepAlive = true;
	private int sendTimeout, receiveTimeout;
	private Socket socket;

	public WOHTTPConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setKeepAliveEnabled(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	public void setSendTimeout(int ms) {
		sendTimeout = ms;
	}

	public void setReceiveTimeout(int ms) {
		receiveTimeout = ms;
	}

	/** @return false when the request can't be sent */
	public boolean sendRequest(WORequest request) {
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(host, port), sendTimeout);
			socket.setSoTimeout(receiveTimeout);
			StringBuilder sb = new StringBuilder();
			sb.append(request.method).append(' ').append(request.uri).append(' ').append(request.httpVersion).append("\r\n");
			sb.append("Host: ").append(host).append(':').append(port).append("\r\n");
			sb.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n");
			if (request.headers != null) {
				for (Map.Entry<String, ? extends List<String>> header : request.headers.entrySet()) {
					for (String value : header.getValue()) {
						sb.append(header.getKey()).append(": ").append(value).append("\r\n");
					}
				}
			}
			OutputStream out = socket.getOutputStream();
			out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
			out.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** @return the response's status and headers, or null when none can be read */
	public WOResponse readResponse() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String statusLine = in.readLine();
			if (statusLine == null || !statusLine.startsWith("HTTP/")) {
				return null;
			}
			// Only the header lines are kept, and the status code and any body are dropped. In
			// WebObjects, readResponse gives a WOResponse carrying its status and content.
			WOResponse response = new WOResponse();
			for (String line = in.readLine(); line != null && line.length() > 0; line = in.readLine()) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					response.setHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
				}
			}
			return response;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// The socket closes after every response, even with keep-alive on, whereas
				// WebObjects can reuse the connection.
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
