// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.api.objects.acl.ACE: a user's permission.
package org.nuxeo.client.api.objects.acl;

public class ACE {

	private final String username, permission, status;

	public ACE(String username, String permission, String status) {
		this.username = username;
		this.permission = permission;
		this.status = status;
	}

	public String getUsername() {
		return username;
	}

	public String getPermission() {
		return permission;
	}

	public String getStatus() {
		return status;
	}
}
