package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Classe des fabriquants (Apple, Dell, etc.) d'un ordinateur
 */
public class Manufacturer extends ObjectRESTAbstract {

	/**
	 * Wraps the decoded JSON map of a Manufacturer.
	 */
	public Manufacturer(HashMap<String, Object> map, GLPIRESTClient client) {
		super(map, client);
	}

}
