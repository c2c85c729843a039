// Stand-in for Cocktail's CktlVersionWebObjects: the WebObjects stand-ins in stubs/ stand for WebObjects 5.4.3.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionWebObjects extends A_CktlVersion {

	public String name() {
		return "WebObjects";
	}

	public int versionNumMaj() {
		return 5;
	}

	public int versionNumMin() {
		return 4;
	}

	public int versionNumPatch() {
		return 3;
	}

	public int versionNumBuild() {
		return 0;
	}
}
