// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.Repository, over one in-memory
// repository per server URL that stands in for the Nuxeo server. Its root belongs to Administrator.
package org.nuxeo.client.api.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Repository {

	private static final Map<String, Map<String, Document>> SERVERS = new HashMap<String, Map<String, Document>>();

	/** the server's documents by id: the root first */
	private final Map<String, Document> documents;
	private final String rootId;
	final String username;

	public Repository(String url, String username) {
		this.username = username;
		synchronized (SERVERS) {
			Map<String, Document> docs = SERVERS.get(url);
			if (docs == null) {
				docs = new java.util.LinkedHashMap<String, Document>();
				Document root = new Document("", "Root");
				store(docs, root, null, "Administrator");
				SERVERS.put(url, docs);
			}
			documents = docs;
		}
		rootId = documents.keySet().iterator().next();
	}

	private static void store(Map<String, Document> docs, Document doc, String parentId, String creator) {
		doc.id = UUID.randomUUID().toString();
		doc.parentId = parentId;
		doc.creator = creator;
		doc.state = "project";
		doc.properties.put("dc:title", doc.name);
		doc.touch(creator);
		docs.put(doc.id, doc);
	}

	public Document getDocumentRoot() {
		return fetchDocumentById(rootId);
	}

	/** @throws IllegalArgumentException for an unknown id, as the server's 404 */
	public Document fetchDocumentById(String id) {
		synchronized (documents) {
			Document doc = documents.get(id);
			if (doc == null) {
				throw new IllegalArgumentException("Document not found: " + id);
			}
			return doc.copyFor(this);
		}
	}

	/** Creates the document under its parent: it gets an id, its name as title and state "project". */
	public Document createDocumentById(String parentId, Document document) {
		synchronized (documents) {
			fetchDocumentById(parentId);
			// Properties set on the given document are dropped here, unlike Nuxeo, which creates
			// it with them.
			Document doc = new Document(document.name, document.type);
			store(documents, doc, parentId, username);
			return doc.copyFor(this);
		}
	}

	public Documents fetchChildrenById(String parentId) {
		synchronized (documents) {
			fetchDocumentById(parentId);
			List<Document> children = new ArrayList<Document>();
			for (Document doc : documents.values()) {
				if (parentId.equals(doc.parentId)) {
					children.add(doc.copyFor(this));
				}
			}
			return new Documents(children);
		}
	}

	public void deleteDocument(String id) {
		synchronized (documents) {
			fetchDocumentById(id);
			// Only this document goes; its children stay, while Nuxeo deletes them too.
			documents.remove(id);
		}
	}

	/** Stores the document's changed properties on the server's copy. */
	Document update(Document document) {
		synchronized (documents) {
			Document stored = documents.get(document.getId());
			if (stored == null) {
				throw new IllegalArgumentException("Document not found: " + document.getId());
			}
			stored.properties.putAll(document.dirty);
			stored.touch(username);
			return stored.copyFor(this);
		}
	}
}
