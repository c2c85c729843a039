// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.acl.ACL: a list of ACEs.
package org.nuxeo.client.api.objects.acl;

import java.util.List;

public class ACL {

	private final List<ACE> aces;

	public ACL(List<ACE> aces) {
		this.aces = aces;
	}

	public List<ACE> getAces() {
		return aces;
	}
}
