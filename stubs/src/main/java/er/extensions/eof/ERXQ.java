// Stand-in for Project Wonder's er.extensions.eof.ERXQ: qualifier factories, evaluated in memory
// on key paths.
package er.extensions.eof;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

public class ERXQ {

	private static Object value(Object object, String keyPath) {
		return NSKeyValueCoding.Utility.valueForKeyPath(object, keyPath);
	}

	public static EOQualifier and(final EOQualifier... qualifiers) {
		return new EOQualifier(java.util.Arrays.toString(qualifiers)) {
			public boolean evaluateWithObject(Object object) {
				for (EOQualifier qualifier : qualifiers) {
					if (!qualifier.evaluateWithObject(object)) {
						return false;
					}
				}
				return true;
			}
		};
	}

	public static EOQualifier equals(final String key, final Object value) {
		return new EOQualifier(key + " = " + value) {
			public boolean evaluateWithObject(Object object) {
				Object v = value(object, key);
				return v == null ? value == null : v.equals(value);
			}
		};
	}

	/** A substring test. */
	public static EOQualifier contains(final String key, final String value) {
		return new EOQualifier(key + " contains " + value) {
			public boolean evaluateWithObject(Object object) {
				Object v = value(object, key);
				// The match is case-sensitive here, whereas Project Wonder's ERXQ.contains matches
				// with a case-insensitive like on *value*.
				return v != null && v.toString().contains(value);
			}
		};
	}

	public static EOQualifier in(final String key, final NSArray<?> values) {
		return new EOQualifier(key + " in " + values) {
			public boolean evaluateWithObject(Object object) {
				return values.contains(value(object, key));
			}
		};
	}

	public static EOQualifier isTrue(String key) {
		return equals(key, Boolean.TRUE);
	}

	public static EOQualifier isFalse(String key) {
		return equals(key, Boolean.FALSE);
	}
}
