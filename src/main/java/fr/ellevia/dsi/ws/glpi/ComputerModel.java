/*
 * A computer model record; it only passes its map and client to ObjectRESTAbstract.
 */
package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

public class ComputerModel extends ObjectRESTAbstract {

	public ComputerModel(HashMap<String, Object> map,GLPIRESTClient client) {
		super(map,client);
	}
	
}
