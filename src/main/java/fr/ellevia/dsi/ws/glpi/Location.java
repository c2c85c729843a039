package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Classe des emplacements (bâtiments) d'un ordinateur
 */
public class Location extends ObjectRESTAbstract {

	/**
	 * Wraps the decoded JSON map of a Location.
	 */
	public Location(HashMap<String, Object> map, GLPIRESTClient client) {
		super(map, client);
	}

}
