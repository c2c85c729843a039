// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.blob.Blob: a file's content,
// its name and its mime type (from the name's extension).
package org.nuxeo.client.api.objects.blob;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;

public class Blob {

	private String fileName;
	private final String mimeType;
	private final byte[] content;

	public Blob(String fileName, byte[] content) {
		this.fileName = fileName;
		String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
		this.mimeType = type != null ? type : "application/octet-stream";
		this.content = content;
	}

	public Blob copy() {
		return new Blob(fileName, content);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public InputStream getStream() {
		return new ByteArrayInputStream(content);
	}

	/** @return the content in a new temporary file */
	public File getFile() throws IOException {
		File file = File.createTempFile("blob", null);
		file.deleteOnExit();
		Files.write(file.toPath(), content);
		return file;
	}
}
