// Stand-in for Project Wonder's er.extensions.eof.ERXKey: a typed key that builds qualifiers and
// sort orderings.
package er.extensions.eof;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class ERXKey<T> {

	private final String key;

	public ERXKey(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}

	public EOQualifier eq(T value) {
		return ERXQ.equals(key, value);
	}

	public EOQualifier contains(String value) {
		return ERXQ.contains(key, value);
	}

	public NSArray<EOSortOrdering> ascs() {
		return new NSArray<EOSortOrdering>(new EOSortOrdering[] { new EOSortOrdering(key, true) });
	}
}
