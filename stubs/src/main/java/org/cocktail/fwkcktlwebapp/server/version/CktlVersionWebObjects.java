// Stand-in for Cocktail's CktlVersionWebObjects: the WebObjects stand-ins in stubs/ stand for
// WebObjects 5.4.3.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionWebObjects extends A_CktlVersionConnue {

	public CktlVersionWebObjects() {
		super("WebObjects", 5, 4, 3, 0);
	}
}
