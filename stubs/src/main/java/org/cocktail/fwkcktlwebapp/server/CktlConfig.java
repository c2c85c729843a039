// Stand-in for Cocktail's org.cocktail.fwkcktlwebapp.server.CktlConfig: a settings dictionary.
package org.cocktail.fwkcktlwebapp.server;

import java.util.HashMap;
import java.util.Map;

public class CktlConfig extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/** @param settings the first settings, or null for none */
	public CktlConfig(Map<String, Object> settings) {
		if (settings != null) {
			putAll(settings);
		}
	}

	/** @return the setting as text, or null when it is not set */
	public String stringForKey(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}
}
