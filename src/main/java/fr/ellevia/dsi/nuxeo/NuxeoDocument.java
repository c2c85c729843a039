/*
 * Wraps a Nuxeo client Document and exposes its id, title, state and modification time. Helper
 * methods fetch its blob or audit log from the server on every call. Date parsing, audit lookup
 * and content reading return null on failure instead of throwing.
 */
package fr.ellevia.dsi.nuxeo;

import com.webobjects.foundation.NSTimestamp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.nuxeo.client.api.objects.Document;
import org.nuxeo.client.api.objects.audit.Audit;
import org.nuxeo.client.api.objects.audit.LogEntry;
import org.nuxeo.client.api.objects.blob.Blob;
import org.nuxeo.client.internals.util.DateParser;

public class NuxeoDocument {
	private Document doc;
	
	public NuxeoDocument(Document doc) {
		this.doc = doc;
	}

	public Document doc() {
		return doc;
	}

	public String id() {
		return doc().getId();
	}

	public String title() {
		return doc().getTitle();
	}

	public String lastModified() {
		return doc().getLastModified();
	}

	public NSTimestamp lastModifiedTimestamp() {
		try {
			// Parses the W3C date-time string from lastModified(); a null or malformed value ends
			// in the catch and yields null.
			return new NSTimestamp(DateParser.parseW3CDateTime(lastModified()));
		} catch(Exception pe) {
			return null;
		}
	}

	public String lastContributor() {
		try {
			// Each call queries the server's audit log and returns the principal of its first
			// entry, or null when the log is empty or the query fails.
			Audit audit = doc().fetchAudit();
			List<LogEntry> logs = audit.getLogEntries(); 
			if (logs != null && logs.size()> 0)
				return logs.get(0).getPrincipalName();
			else
				return null;
		} catch(Exception e) {
			return null;
		}
	}

	public String state() {
		return doc().getState();
	}
	
	public String getFileName() throws IOException {
		return blob().getFileName();
	}

	public String getMimeType() {
		return blob().getMimeType();
	}

	public String getContent() {
		try (InputStream in = getFileAsInputStream()) {
			// Decodes the whole blob as UTF-8, closes its stream, and returns null on IO failure.
			return IOUtils.toString(in, StandardCharsets.UTF_8);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return null;
		}
	}

	public File getFile() throws IOException {
		return blob().getFile();
	}

	public InputStream getFileAsInputStream() throws IOException {
		return blob().getStream();
	}

	private Blob blob() {
		// The blob is fetched again on every call, and its file name is overwritten with the
		// document title, so getFileName() returns the title.
		Blob blob = doc.fetchBlob();
		blob.setFileName(doc().getTitle());
		return blob;
	}

	public boolean isDeleted() {
		// A null state counts as not deleted; only the exact string "deleted" returns true.
		if (state() != null && state().equals("deleted"))
			return true;
		else
			return false;
	}
}
