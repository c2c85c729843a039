// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.upload.BatchUpload: a batch
// holding an uploaded file, to be set as a document's file:content.
package org.nuxeo.client.api.objects.upload;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import org.nuxeo.client.api.objects.blob.Blob;

public class BatchUpload {

	private final String batchId = UUID.randomUUID().toString();
	private Blob blob;

	public String getBatchId() {
		return batchId;
	}

	/** Reads the file into the batch; the size, type, batch id and index are not checked. */
	public BatchUpload upload(String name, long length, String fileType, String batchId, String fileIdx, File file)
			throws IOException {
		blob = new Blob(name, Files.readAllBytes(file.toPath()));
		return this;
	}

	public Blob getBatchBlob() {
		return blob;
	}
}
