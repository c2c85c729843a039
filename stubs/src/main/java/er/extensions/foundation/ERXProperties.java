// Stand-in for Project Wonder's er.extensions.foundation.ERXProperties: reads system properties.
package er.extensions.foundation;

public class ERXProperties {

	public static String stringForKey(String key) {
		return System.getProperty(key);
	}
}
