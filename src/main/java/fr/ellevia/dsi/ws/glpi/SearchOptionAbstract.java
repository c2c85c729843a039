package fr.ellevia.dsi.ws.glpi;

import java.util.HashMap;

/**
 * Modèle de base pour un champ searchOptions de GLPI
 */
public abstract class SearchOptionAbstract extends ObjectRESTAbstract {
	
	public static final String ID_KEY							= "id";
	public static final String NAME_KEY 						= "name";
	private final String id, name;
	/**
	 * The id is the key of the entry in the listSearchOptions reply, not a value from the map.
	 */
	public SearchOptionAbstract(String id, HashMap<String, Object> map, GLPIRESTClient client) {
		super(map, client);
		this.id									= id;
		// Throws ClassCastException if "name" is present but is not a string.
		this.name								= (String)map.get(NAME_KEY);
	}

	/** @return l'id du SearchOption  */
	public final String getId() {
		return id;
	}
	
	/** @return le nom du champ */
	public final String getName() {
		return name;
	}

}
