// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.audit.LogEntry: one change.
package org.nuxeo.client.api.objects.audit;

public class LogEntry {

	private final String principalName;

	public LogEntry(String principalName) {
		this.principalName = principalName;
	}

	/** @return the user who made the change */
	public String getPrincipalName() {
		return principalName;
	}
}
