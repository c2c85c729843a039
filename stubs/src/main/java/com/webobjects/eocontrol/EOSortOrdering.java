// Stand-in for WebObjects 5.4's com.webobjects.eocontrol.EOSortOrdering: sorts on a key path,
// ascending or descending, nulls first.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EOSortOrdering {

	private final String key;
	private final boolean ascending;

	/**
	 * The direction is a boolean here, whereas WebObjects' EOSortOrdering takes a selector such as
	 * CompareAscending.
	 */
	public EOSortOrdering(String key, boolean ascending) {
		this.key = key;
		this.ascending = ascending;
	}

	public static <T> NSArray<T> sortedArrayUsingKeyOrderArray(NSArray<T> array, final NSArray<EOSortOrdering> orderings) {
		List<T> list = new ArrayList<T>(array);
		Collections.sort(list, new Comparator<T>() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(T a, T b) {
				for (EOSortOrdering ordering : orderings) {
					Comparable va = (Comparable) NSKeyValueCoding.Utility.valueForKeyPath(a, ordering.key);
					Comparable vb = (Comparable) NSKeyValueCoding.Utility.valueForKeyPath(b, ordering.key);
					int result = va == null ? (vb == null ? 0 : -1) : (vb == null ? 1 : va.compareTo(vb));
					if (result != 0) {
						return ordering.ascending ? result : -result;
					}
				}
				return 0;
			}
		});
		return new NSArray<T>(list);
	}
}
