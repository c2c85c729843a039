// Stand-in for Cocktail's CktlVersionOracleServer: no Oracle server here, so its version is unknown.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionOracleServer extends A_CktlVersionConnue {

	public CktlVersionOracleServer() {
		super("Oracle Server", 0, 0, 0, 0);
	}

	/** @return null: the version is unknown */
	@Override
	public String version() {
		return null;
	}
}
