// Stand-in for Cocktail's own org.cocktail.fwkcktlwebapp.server.version.Version: the Cocktail
// stand-ins in stubs/ stand for FwkCktlWebApp 4.0.1.
package org.cocktail.fwkcktlwebapp.server.version;

public class Version extends A_CktlVersionConnue {

	public Version() {
		super("FwkCktlWebApp", 4, 0, 1, 0);
	}
}
