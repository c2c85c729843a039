// Stand-in for Cocktail's CktlVersionWonder: the Project Wonder stand-ins in stubs/ stand for Project Wonder 7.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionWonder extends A_CktlVersion {

	public String name() {
		return "Project Wonder";
	}

	public int versionNumMaj() {
		return 7;
	}

	public int versionNumMin() {
		return 0;
	}

	public int versionNumPatch() {
		return 0;
	}

	public int versionNumBuild() {
		return 0;
	}
}
