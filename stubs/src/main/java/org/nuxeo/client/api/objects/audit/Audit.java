// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.audit.Audit: a document's log.
package org.nuxeo.client.api.objects.audit;

import java.util.List;

public class Audit {

	private final List<LogEntry> logEntries;

	public Audit(List<LogEntry> logEntries) {
		this.logEntries = logEntries;
	}

	/** @return the entries, newest first */
	public List<LogEntry> getLogEntries() {
		return logEntries;
	}
}
