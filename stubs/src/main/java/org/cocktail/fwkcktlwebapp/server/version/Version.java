// Stand-in for Cocktail's own org.cocktail.fwkcktlwebapp.server.version.Version: the Cocktail
// stand-ins in stubs/ stand for FwkCktlWebApp 4.0.1.
package org.cocktail.fwkcktlwebapp.server.version;

public class Version extends A_CktlVersion {

	public String name() {
		return "FwkCktlWebApp";
	}

	public int versionNumMaj() {
		return 4;
	}

	public int versionNumMin() {
		return 0;
	}

	public int versionNumPatch() {
		return 1;
	}

	public int versionNumBuild() {
		return 0;
	}
}
