package fr.ellevia.dsi.fwkulr.serveur.easyid;

import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXEOControlUtilities;
import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXGenericRecord;
import er.extensions.eof.ERXKey;
import er.extensions.eof.ERXQ;

import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base for the SquirelImage entity; a concrete EOSquirelImage subclass is what every cast
 * and factory here returns, so instances must be of that type or the casts fail.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelImage extends ERXGenericRecord {
	public static final String ENTITY_NAME = "SquirelImage";

	// Relationships
	public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob> TO_SQUIREL_IMAGE_BLOB = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob>(
			"toSquirelImageBlob");

	/**
	 * String form of the relationship key, used with storedValueForKey so the key name lives in
	 * one place.
	 */
	public static final String TO_SQUIREL_IMAGE_BLOB_KEY = TO_SQUIREL_IMAGE_BLOB.key();

	private static final Logger LOG = LoggerFactory.getLogger(_EOSquirelImage.class);

	@Override
	public EOSquirelImage localInstanceIn(EOEditingContext editingContext) {
		// Finds the copy of this object registered in the given editing context; an object that
		// exists only as an unsaved insert in another context has no copy there, hence the null
		// check below.
		EOSquirelImage localInstance = (EOSquirelImage) EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			// Failing loudly here keeps callers from silently working with a null when the object
			// was never saved.
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	/**
	 * Reads the stored value directly, so no custom accessor logic runs on the way.
	 */
	public fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob toSquirelImageBlob() {
		return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob) storedValueForKey(_EOSquirelImage.TO_SQUIREL_IMAGE_BLOB_KEY);
	}

	/**
	 * Plain setter: it changes only this side of the relationship, and any inverse on the blob is
	 * left as it was.
	 */
	public void setToSquirelImageBlob(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob value) {
		takeStoredValueForKey(value, _EOSquirelImage.TO_SQUIREL_IMAGE_BLOB_KEY);
	}

	public void setToSquirelImageBlobRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob value) {
		LOG.debug("updating toSquirelImageBlob from {} to {}", toSquirelImageBlob(), value);
		// When ERXGenericRecord's automatic inverse updating is on, the plain setter is enough,
		// because the framework keeps the other side in step; doing both-sides work here too would
		// repeat it.
		if (er.extensions.eof.ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
			setToSquirelImageBlob(value);
		}
		else {
			// A null value means unlink: the current blob, if any, is removed from both sides;
			// with no current blob there is nothing to do.
			if (value == null) {
				fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob oldValue = toSquirelImageBlob();
				if (oldValue != null) {
					removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelImage.TO_SQUIREL_IMAGE_BLOB_KEY);
				}
			}
			else {
				// Links both sides in one call so the image and the blob agree before any save.
				addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelImage.TO_SQUIREL_IMAGE_BLOB_KEY);
			}
		}
	}

	/**
	 * Creates and inserts a EOSquirelImage with the required attributes.
	 * 
	 * @param editingContext   the editingContext to create the EOSquirelImage in
	 * @param toSquirelImageBlob the required toSquirelImageBlob relationship.
	 * 
	 * @return the created EOSquirelImage
	 */
	public static EOSquirelImage createSquirelImage(EOEditingContext editingContext, fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageBlob toSquirelImageBlob) {
		// Inserted into the context first, so the relationship below is set on a registered object
		// and both sides are tracked by the same context.
		EOSquirelImage eo = (EOSquirelImage) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelImage.ENTITY_NAME);

		// Goes through the relationship setter rather than the plain one so the inverse side is
		// kept in step; a null blob here simply leaves the link unset.
		eo.setToSquirelImageBlobRelationship(toSquirelImageBlob);
		return eo;
	}

	/**
	 * Creates and returns a fetch specification for the entity EOSquirelImage.
	 * 
	 * @return the fetch specification
	 */
	public static ERXFetchSpecification<EOSquirelImage> fetchSpec() {
		// Spec for every row of the entity: no qualifier and no sort orderings.
		return new ERXFetchSpecification<EOSquirelImage>(_EOSquirelImage.ENTITY_NAME, null, null, false, true, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImage.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @return NSArray of all existing EOSquirelImage
	 */
	public static NSArray<EOSquirelImage> fetchAllSquirelImages(EOEditingContext editingContext) {
		// Null sort orderings means the rows come back in whatever order the fetch gives.
		return _EOSquirelImage.fetchAllSquirelImages(editingContext, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImage.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param sortOrderings  the sortOrderings to sort the fetching EOSquirelImage
	 *                       objects or null for the default ordering.
	 * @return NSArray of all existing EOSquirelImage
	 */
	public static NSArray<EOSquirelImage> fetchAllSquirelImages(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
		// A null qualifier matches every row.
		return _EOSquirelImage.fetchSquirelImages(editingContext, null, sortOrderings);
	}

	/**
	 * Fetches and returns the EOSquirelImage objects for the entity EOSquirelImage
	 * which match the qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier the qualifier to apply
	 * @param sortOrderings  the sortOrderings to sort the fetching EOSquirelImage
	 *                       objects or null for the default ordering.
	 * 
	 * @return NSArray of the EOSquirelImage objects that match the qualifier.
	 */
	public static NSArray<EOSquirelImage> fetchSquirelImages(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
		// Each call builds a new spec and fetches into the given context.
		ERXFetchSpecification<EOSquirelImage> fetchSpec = new ERXFetchSpecification<EOSquirelImage>(_EOSquirelImage.ENTITY_NAME, qualifier, sortOrderings);
		NSArray<EOSquirelImage> eoObjects = fetchSpec.fetchObjects(editingContext);
		return eoObjects;
	}

	/**
	 * Fetches and returns the single EOSquirelImage satisfying the singleton qualifier whose keyPath equals the value passed in - constraining the attribute key. 
	 * 
	 * @param editingContext 	the editingContext to fetch in
	 * @param keyName 			the attribute key path 
	 * @param value  			the attribute matching the keyName
	 * 
	 * @return The EOSquirelImage matching the qualifier, otherwise null.
	 */
	public static EOSquirelImage fetchSquirelImage(EOEditingContext editingContext, String keyName, Object value) {
		// Equality qualifier on one key path; it delegates to the qualifier version, so the same
		// zero, one or many rules apply.
		return _EOSquirelImage.fetchSquirelImage(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImage matching the qualifier.
	 * @param editingContext 	the editingContext to fetch in
	 * @param qualifier 		the qualifier to match
	 * 
	 * @return The EOSquirelImage matching the qualifier, otherwise null.
	 */
	public static EOSquirelImage fetchSquirelImage(EOEditingContext editingContext, EOQualifier qualifier) {
		// Everything matching is fetched so that more than one match can be detected, rather than
		// taking the first.
		NSArray<EOSquirelImage> eoObjects = _EOSquirelImage.fetchSquirelImages(editingContext, qualifier, null);
		EOSquirelImage eoObject;
		int count = eoObjects.count();
		// No match is not an error here: null is returned, and the Required variants below throw
		// instead.
		if (count == 0) {
			eoObject = null;
		}
		else if (count == 1) {
			eoObject = (EOSquirelImage) eoObjects.objectAtIndex(0);
		}
		else {
			// Two or more matches mean the qualifier was not unique; this throws rather than
			// picking one arbitrarily.
			throw new IllegalStateException("There was more than one SquirelImage that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Fetches and returns the single EOSquirelImage satisfying the qualifier whose keyPath equals the value passed in - constraining the attribute key.
	 * 
	 * @param editingContext 	the editingContext to fetch in
	 * @param keyName 			the attribute key path
	 * @param value 			the attribute matching the keyName
	 * 
	 * @return The EOSquirelImage matching the qualifier.
	 * 
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImage fetchRequiredSquirelImage(EOEditingContext editingContext, String keyName, Object value) {
		return _EOSquirelImage.fetchRequiredSquirelImage(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImage matching the singleton qualifier.
	 * @param editingContext 	the editingContext to fetch in
	 * @param qualifier 		the qualifier to match
	 * 
	 * @return The EOSquirelImage matching the qualifier.
	 * 
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImage fetchRequiredSquirelImage(EOEditingContext editingContext, EOQualifier qualifier) {
		// Builds on the lookup above, so a duplicate match still throws IllegalStateException
		// before the null check is reached.
		EOSquirelImage eoObject = _EOSquirelImage.fetchSquirelImage(editingContext, qualifier);
		if (eoObject == null) {
			throw new NoSuchElementException("There was no SquirelImage that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Static helper that accepts null: a null object gives null back, while an object with no copy
	 * in the target context throws.
	 */
	public static EOSquirelImage localInstanceIn(EOEditingContext editingContext, EOSquirelImage eo) {
		EOSquirelImage localInstance = (eo == null) ? null : (EOSquirelImage) ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
		if (localInstance == null && eo != null) {
			throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
		}
		return localInstance;
	}
}
