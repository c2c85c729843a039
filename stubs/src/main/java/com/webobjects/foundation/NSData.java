// Stand-in for WebObjects 5.4's com.webobjects.foundation.NSData: immutable bytes.
package com.webobjects.foundation;

import java.io.IOException;
import java.io.OutputStream;

public class NSData {

	private final byte[] bytes;

	public NSData(byte[] bytes) {
		this.bytes = bytes.clone();
	}

	/** Writes the bytes to the stream and flushes it; the stream stays open. */
	public void writeToStream(OutputStream stream) throws IOException {
		stream.write(bytes);
		stream.flush();
	}
}
