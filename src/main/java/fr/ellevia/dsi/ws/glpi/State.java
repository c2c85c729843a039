package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Classe des états d'un ordinateur
 */
public class State extends ObjectRESTAbstract {

	/**
	 * Wraps the decoded JSON map of a State.
	 */
	public State(HashMap<String, Object> map, GLPIRESTClient client) {
		super(map, client);
	}

}
