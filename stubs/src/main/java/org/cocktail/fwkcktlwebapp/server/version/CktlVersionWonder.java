// Stand-in for Cocktail's CktlVersionWonder: the Project Wonder stand-ins in stubs/ stand for
// Project Wonder 7.
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionWonder extends A_CktlVersionConnue {

	public CktlVersionWonder() {
		super("Project Wonder", 7, 0, 0, 0);
	}
}
