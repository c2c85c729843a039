// Stand-in for Project Wonder's er.extensions.eof.ERXCustomObject: an object read by key-value
// coding.
package er.extensions.eof;

import com.webobjects.foundation.NSKeyValueCoding;

public abstract class ERXCustomObject implements NSKeyValueCoding {

	public Object valueForKey(String key) {
		return NSKeyValueCoding.DefaultImplementation.valueForKey(this, key);
	}
}
