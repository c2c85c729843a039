// Stand-in for WebObjects 5.4's com.webobjects.eocontrol.EOQualifier: a test on an object's keys,
// evaluated in memory.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

import java.util.ArrayList;
import java.util.List;

public abstract class EOQualifier {

	private final String description;

	protected EOQualifier(String description) {
		this.description = description;
	}

	public abstract boolean evaluateWithObject(Object object);

	public static <T> NSArray<T> filteredArrayWithQualifier(NSArray<T> array, EOQualifier qualifier) {
		List<T> list = new ArrayList<T>();
		for (T object : array) {
			if (qualifier.evaluateWithObject(object)) {
				list.add(object);
			}
		}
		return new NSArray<T>(list);
	}

	@Override
	public String toString() {
		return description;
	}
}
