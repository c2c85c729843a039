// Stand-in for Cocktail's CktlVersionOracleServer: no Oracle server here, so its version is unknown.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionOracleServer extends A_CktlVersion {

	public String name() {
		return "Oracle Server";
	}

	public int versionNumMaj() {
		return 0;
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

	/** @return null: the version is unknown */
	@Override
	public String version() {
		return null;
	}
}
