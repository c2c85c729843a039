// Stand-in for WebObjects 5.4's com.webobjects.eocontrol.EOEditingContext: an in-memory set of
// enterprise objects, with no database behind it.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXGenericRecord;

import java.util.ArrayList;
import java.util.List;

public class EOEditingContext {

	private final List<EOEnterpriseObject> objects = new ArrayList<EOEnterpriseObject>();

	public void insertObject(EOEnterpriseObject object) {
		if (!objects.contains(object)) {
			objects.add(object);
			((ERXGenericRecord) object).setEditingContext(this);
		}
	}

	/** Takes the object out of this editing context. */
	public void deleteObject(EOEnterpriseObject object) {
		// The object is removed at once here. WebObjects keeps it until saveChanges.
		objects.remove(object);
	}

	public NSArray<EOEnterpriseObject> registeredObjects() {
		return new NSArray<EOEnterpriseObject>(objects);
	}
}
