package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Modèle des champs de type Computer    pour un champ searchOptions de GLPI
 */
public class SearchOptionComputer extends SearchOptionAbstract {

	/**
	 * Built by getSearchOptionsComputerArray for each map-valued entry of the Computer search
	 * options.
	 */
	public SearchOptionComputer(String id, HashMap<String, Object> map, GLPIRESTClient client) {
		super(id, map, client);
	}

}
