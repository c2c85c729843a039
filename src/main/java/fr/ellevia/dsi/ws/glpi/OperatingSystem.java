package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Classe du sytème d'exploitation d'un ordinateur
 */
public class OperatingSystem extends ObjectRESTAbstract {

	/**
	 * Wraps the decoded JSON map of an OperatingSystem.
	 */
	public OperatingSystem(HashMap<String, Object> map, GLPIRESTClient client) {
		super(map, client);
	}

}
