// Stand-in for the models of WebObjects 5.4's EOF: reads every eomodel.properties on the class path.
// For each entity: <Entity>.class (its Java class), <Entity>.toMany (its to-many keys, comma
// separated) and <Entity>.<key>.inverse (the inverse relationship's key).
package com.webobjects.eoaccess;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public final class EOModelGroup {

	private static final Properties MODEL = new Properties();

	static {
		try {
			Enumeration<URL> urls = EOModelGroup.class.getClassLoader().getResources("eomodel.properties");
			while (urls.hasMoreElements()) {
				InputStream in = urls.nextElement().openStream();
				try {
					MODEL.load(in);
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read the EO models", e);
		}
	}

	private EOModelGroup() {
	}

	public static Class<?> classForEntityNamed(String entityName) {
		String className = MODEL.getProperty(entityName + ".class");
		if (className == null) {
			throw new IllegalArgumentException("No entity named " + entityName + " in the models");
		}
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String entityNameForClass(Class<?> c) {
		for (String name : MODEL.stringPropertyNames()) {
			if (name.endsWith(".class") && MODEL.getProperty(name).equals(c.getName())) {
				return name.substring(0, name.length() - ".class".length());
			}
		}
		return null;
	}

	public static List<String> toManyKeys(String entityName) {
		String keys = MODEL.getProperty(entityName + ".toMany");
		return keys == null ? Collections.<String>emptyList() : Arrays.asList(keys.trim().split("\\s*,\\s*"));
	}

	/** @return the key of the inverse relationship, or null when the model names none */
	public static String inverseKey(String entityName, String key) {
		return MODEL.getProperty(entityName + "." + key + ".inverse");
	}
}
