// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.Documents: a list of documents.
package org.nuxeo.client.api.objects;

import java.util.List;

public class Documents {

	private final List<Document> documents;

	public Documents(List<Document> documents) {
		this.documents = documents;
	}

	public List<Document> getDocuments() {
		return documents;
	}
}
