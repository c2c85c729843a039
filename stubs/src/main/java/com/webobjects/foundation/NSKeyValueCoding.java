// Stand-in for WebObjects 5.4's com.webobjects.foundation.NSKeyValueCoding: key-value coding.
package com.webobjects.foundation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface NSKeyValueCoding {

	Object valueForKey(String key);

	public static class DefaultImplementation {

		/**
		 * Reads a key from an object: its public method of that name, else getKey or isKey, else
		 * its public field of that name.
		 */
		public static Object valueForKey(Object object, String key) {
			String capitalized = Character.toUpperCase(key.charAt(0)) + key.substring(1);
			for (String name : new String[] { key, "get" + capitalized, "is" + capitalized }) {
				try {
					Method method = object.getClass().getMethod(name);
					return method.invoke(object);
				} catch (NoSuchMethodException e) {
					// try the next form
				} catch (Exception e) {
					throw new IllegalStateException("Cannot read key " + key + " of " + object, e);
				}
			}
			try {
				Field field = object.getClass().getField(key);
				return field.get(object);
			} catch (Exception e) {
				// An unknown key throws IllegalArgumentException here, where WebObjects throws
				// NSKeyValueCoding.UnknownKeyException.
				throw new IllegalArgumentException("Unknown key " + key + " for " + object.getClass().getName());
			}
		}
	}

	public static class Utility {

		/** Reads a key from any object: a coding object's value, else by reflection. */
		public static Object valueForKey(Object object, String key) {
			if (object instanceof NSKeyValueCoding) {
				return ((NSKeyValueCoding) object).valueForKey(key);
			}
			return DefaultImplementation.valueForKey(object, key);
		}

		/** Follows a dotted key path; a null on the way gives null. */
		public static Object valueForKeyPath(Object object, String keyPath) {
			Object value = object;
			for (String key : keyPath.split("\\.")) {
				if (value == null) {
					return null;
				}
				value = valueForKey(value, key);
			}
			return value;
		}
	}
}
