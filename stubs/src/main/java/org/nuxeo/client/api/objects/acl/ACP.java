// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.acl.ACP: a document's ACLs.
package org.nuxeo.client.api.objects.acl;

import java.util.List;

public class ACP {

	private final List<ACL> acls;

	public ACP(List<ACL> acls) {
		this.acls = acls;
	}

	public List<ACL> getAcls() {
		return acls;
	}
}
