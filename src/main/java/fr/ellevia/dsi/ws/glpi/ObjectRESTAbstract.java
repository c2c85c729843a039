package fr.ellevia.dsi.ws.glpi;

import com.webobjects.foundation.NSKeyValueCoding;

import er.extensions.eof.ERXCustomObject;

import java.util.HashMap;

/**
 * Modèle de base pour traiter les objets JSON renvoyé par GLPI
 */
public abstract class ObjectRESTAbstract extends ERXCustomObject implements NSKeyValueCoding {
	/**
	 * Decoded JSON values are read through valueForKey before the object's own properties.
	 */
	private final HashMap<String, Object> map;
	private final GLPIRESTClient client;
	
	public ObjectRESTAbstract(HashMap<String, Object> map, GLPIRESTClient client) {
		this.map								= map;
		this.client								= client;
	}

	/** @return la map de clé/valeur des données du json */
	public final HashMap<String, Object> getMap() {
		return map;
	}
	/** @return l'objet de connexion au service REST de GLPI */
	public final GLPIRESTClient getClient() {
		return client;
	}
	
	/**
	 * Surcharge de la méthode aggissant sur la map de l'objet, car cela revient à 
	 * utiliser une classe de type dictionnaire.
	 */
	@Override
	public Object valueForKey(String key) {
		// A key that the map holds reads as its value, even null; other keys fall through to key-value coding.
		Object o 	= map.get(key);
		if (o == null && !map.containsKey(key)) {
			try {
				// Lookup errors are swallowed, so an unknown key returns null instead of throwing.
				o	= super.valueForKey(key);
			} catch (Exception e) {}	
		}
		return o;
	}
}
