// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.NuxeoClient. There is no Nuxeo
// server here: each server URL has one in-memory repository (see Repository), which lives as long
// as the JVM, and the client acts on it as its user.
package org.nuxeo.client.api;

import org.nuxeo.client.api.objects.Repository;
import org.nuxeo.client.api.objects.upload.BatchUpload;

public class NuxeoClient {

	private final Repository repository;

	/** token and secret are not checked here */
	public NuxeoClient(String url, String username, String password, String token, String secret) {
		repository = new Repository(url, username);
	}

	public Repository repository() {
		return repository;
	}

	public BatchUpload fetchUploadManager() {
		return new BatchUpload();
	}
}
