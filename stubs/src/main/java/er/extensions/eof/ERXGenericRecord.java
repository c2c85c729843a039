// Stand-in for Project Wonder's er.extensions.eof.ERXGenericRecord: an enterprise object holding
// its stored values in memory; relationships follow the model that EOModelGroup reads.
package er.extensions.eof;

import com.webobjects.eoaccess.EOModelGroup;
import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ERXGenericRecord implements EOEnterpriseObject {

	private final Map<String, Object> storedValues = new HashMap<String, Object>();

	private EOEditingContext editingContext;

	public static class InverseRelationshipUpdater {

		/** Inverse relationships are not kept in step here: the both-sides calls do it. */
		public static boolean updateInverseRelationships() {
			// Always false in this stub, whereas in Project Wonder the answer follows a
			// configuration property.
			return false;
		}
	}

	public EOEditingContext editingContext() {
		return editingContext;
	}

	/** Called by EOEditingContext.insertObject. */
	public void setEditingContext(EOEditingContext editingContext) {
		this.editingContext = editingContext;
	}

	public String entityName() {
		return EOModelGroup.entityNameForClass(getClass());
	}

	public ERXGenericRecord localInstanceIn(EOEditingContext ec) {
		// Gives null when this object is not registered in ec. Project Wonder's localInstanceIn
		// instead returns this object's instance in that other editing context.
		return (ERXGenericRecord) EOUtilities.localInstanceOfObject(ec, this);
	}

	public Object storedValueForKey(String key) {
		return storedValues.get(key);
	}

	public void takeStoredValueForKey(Object value, String key) {
		storedValues.put(key, value);
	}

	/** An accessor method or public field of that name, else the stored value. */
	public Object valueForKey(String key) {
		try {
			return NSKeyValueCoding.DefaultImplementation.valueForKey(this, key);
		} catch (IllegalArgumentException e) {
			return storedValueForKey(key);
		}
	}

	public void includeObjectIntoPropertyWithKey(Object object, String key) {
		List<Object> list = toManyList(key);
		if (!list.contains(object)) {
			list.add(object);
			takeStoredValueForKey(new NSArray<Object>(list), key);
		}
	}

	public void excludeObjectFromPropertyWithKey(Object object, String key) {
		List<Object> list = toManyList(key);
		if (list.remove(object)) {
			takeStoredValueForKey(new NSArray<Object>(list), key);
		}
	}

	public void addObjectToBothSidesOfRelationshipWithKey(EOEnterpriseObject object, String key) {
		if (!isToMany(key)) {
			Object oldValue = storedValueForKey(key);
			if (oldValue != null && oldValue != object) {
				removeObjectFromBothSidesOfRelationshipWithKey((EOEnterpriseObject) oldValue, key);
			}
		}
		setOneSide(object, key, true);
		String inverseKey = EOModelGroup.inverseKey(entityName(), key);
		if (inverseKey != null) {
			((ERXGenericRecord) object).setOneSide(this, inverseKey, true);
		}
	}

	public void removeObjectFromBothSidesOfRelationshipWithKey(EOEnterpriseObject object, String key) {
		setOneSide(object, key, false);
		String inverseKey = EOModelGroup.inverseKey(entityName(), key);
		if (inverseKey != null) {
			((ERXGenericRecord) object).setOneSide(this, inverseKey, false);
		}
	}

	private void setOneSide(Object object, String key, boolean add) {
		if (isToMany(key)) {
			if (add) {
				includeObjectIntoPropertyWithKey(object, key);
			} else {
				excludeObjectFromPropertyWithKey(object, key);
			}
		} else if (add) {
			takeStoredValueForKey(object, key);
		} else if (storedValueForKey(key) == object) {
			takeStoredValueForKey(null, key);
		}
	}

	private boolean isToMany(String key) {
		return EOModelGroup.toManyKeys(entityName()).contains(key);
	}

	private List<Object> toManyList(String key) {
		NSArray<?> array = (NSArray<?>) storedValueForKey(key);
		return array == null ? new ArrayList<Object>() : new ArrayList<Object>(array);
	}
}
