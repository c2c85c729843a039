// Stand-in for Project Wonder's er.extensions.eof.ERXFetchSpecification: fetches from the objects
// of an in-memory editing context.
package er.extensions.eof;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ERXFetchSpecification<T extends EOEnterpriseObject> {

	private final String entityName;
	private final EOQualifier qualifier;
	private final NSArray<EOSortOrdering> sortOrderings;

	public ERXFetchSpecification(String entityName, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
		this.entityName = entityName;
		this.qualifier = qualifier;
		this.sortOrderings = sortOrderings;
	}

	public ERXFetchSpecification(String entityName, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings,
			boolean usesDistinct, boolean isDeep, Map<String, Object> hints) {
		// usesDistinct, isDeep and hints are ignored here, whereas in Project Wonder they shape
		// the database fetch.
		this(entityName, qualifier, sortOrderings);
	}

	/** @return the editing context's objects of the entity, filtered by the qualifier and sorted */
	@SuppressWarnings("unchecked")
	public NSArray<T> fetchObjects(EOEditingContext ec) {
		List<T> list = new ArrayList<T>();
		// Only objects already inserted into the editing context can be found, whereas Project
		// Wonder fetches from the database.
		for (EOEnterpriseObject eo : ec.registeredObjects()) {
			if (entityName.equals(((ERXGenericRecord) eo).entityName())) {
				list.add((T) eo);
			}
		}
		NSArray<T> results = new NSArray<T>(list);
		if (qualifier != null) {
			results = EOQualifier.filteredArrayWithQualifier(results, qualifier);
		}
		if (sortOrderings != null) {
			results = EOSortOrdering.sortedArrayUsingKeyOrderArray(results, sortOrderings);
		}
		return results;
	}
}
