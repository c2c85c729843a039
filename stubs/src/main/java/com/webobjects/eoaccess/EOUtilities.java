// Stand-in for WebObjects 5.4's com.webobjects.eoaccess.EOUtilities, over the in-memory EOF
// stand-in.
package com.webobjects.eoaccess;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXGenericRecord;

public class EOUtilities {

	/**
	 * Creates an instance of the class that the model gives for the entity, with its to-many
	 * relationships as empty arrays, and inserts it into the editing context.
	 */
	public static EOEnterpriseObject createAndInsertInstance(EOEditingContext ec, String entityName) {
		ERXGenericRecord eo;
		try {
			eo = (ERXGenericRecord) EOModelGroup.classForEntityNamed(entityName).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		for (String key : EOModelGroup.toManyKeys(entityName)) {
			eo.takeStoredValueForKey(new NSArray<Object>(), key);
		}
		ec.insertObject(eo);
		return eo;
	}

	/** @return the object when it lives in the editing context, else null */
	public static EOEnterpriseObject localInstanceOfObject(EOEditingContext ec, EOEnterpriseObject eo) {
		// An object from another editing context gives null here, where WebObjects returns its
		// copy in ec.
		return ec.registeredObjects().contains(eo) ? eo : null;
	}
}
