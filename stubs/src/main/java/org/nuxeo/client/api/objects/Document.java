// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.Document: a copy of a
// document of the in-memory repository; set() changes it here, updateDocument() on the server.
package org.nuxeo.client.api.objects;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nuxeo.client.api.objects.acl.ACE;
import org.nuxeo.client.api.objects.acl.ACL;
import org.nuxeo.client.api.objects.acl.ACP;
import org.nuxeo.client.api.objects.audit.Audit;
import org.nuxeo.client.api.objects.audit.LogEntry;
import org.nuxeo.client.api.objects.blob.Blob;

/**
 * Unlike a copy read back from the server, this copy shares its property values, blobs included,
 * with the stored document, and its dirty map starts empty.
 */
public class Document {

	final String name, type;
	String id, parentId, creator, state, lastModified;
	final Map<String, Object> properties = new HashMap<String, Object>();
	final Map<String, Object> dirty = new HashMap<String, Object>();
	/** newest first */
	final List<LogEntry> logEntries = new ArrayList<LogEntry>();
	private Repository repository;

	public Document(String name, String type) {
		this.name = name;
		this.type = type;
	}

	Document copyFor(Repository repository) {
		Document copy = new Document(name, type);
		copy.id = id;
		copy.parentId = parentId;
		copy.creator = creator;
		copy.state = state;
		copy.lastModified = lastModified;
		copy.properties.putAll(properties);
		copy.logEntries.addAll(logEntries);
		copy.repository = repository;
		return copy;
	}

	/** Records a change by the user: a new lastModified and a log entry. */
	void touch(String username) {
		lastModified = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
		logEntries.add(0, new LogEntry(username));
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return (String) properties.get("dc:title");
	}

	public String getLastModified() {
		return lastModified;
	}

	public String getState() {
		return state;
	}

	public void set(String property, Object value) {
		properties.put(property, value);
		dirty.put(property, value);
	}

	public Document updateDocument() {
		return repository.update(this);
	}

	public Documents fetchChildren() {
		return repository.fetchChildrenById(id);
	}

	/** @return a copy of the file:content blob */
	public Blob fetchBlob() {
		Blob blob = (Blob) repository.fetchDocumentById(id).properties.get("file:content");
		if (blob == null) {
			throw new IllegalStateException("No blob in document " + id);
		}
		return blob.copy();
	}

	public Audit fetchAudit() {
		return new Audit(new ArrayList<LogEntry>(repository.fetchDocumentById(id).logEntries));
	}

	/** The document's creator has Everything on it. */
	public ACP fetchPermissions() {
		// Here the permissions are only the creator's Everything entry, while the real client
		// returns the ACLs the server holds for the document, inherited ones included.
		ACE ace = new ACE(repository.fetchDocumentById(id).creator, "Everything", "effective");
		return new ACP(Arrays.asList(new ACL(Arrays.asList(ace))));
	}
}
