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
 * Abstract base for the SquirelImageBlob entity, which holds the image bytes, an integer id and
 * creation and modification stamps; the casts here expect the EOSquirelImageBlob subclass.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelImageBlob extends ERXGenericRecord {
	public static final String ENTITY_NAME = "SquirelImageBlob";

	// Attributes
	public static final ERXKey<com.webobjects.foundation.NSTimestamp> CREATION_DATE = new ERXKey<com.webobjects.foundation.NSTimestamp>("creationDate");
	public static final ERXKey<String> CREATION_LOGIN = new ERXKey<String>("creationLogin");
	public static final ERXKey<com.webobjects.foundation.NSData> IMAGE_BLOB = new ERXKey<com.webobjects.foundation.NSData>("imageBlob");
	public static final ERXKey<Integer> IMAGE_BLOB_ID = new ERXKey<Integer>("imageBlobId");
	public static final ERXKey<com.webobjects.foundation.NSTimestamp> MODIFICATION_DATE = new ERXKey<com.webobjects.foundation.NSTimestamp>("modificationDate");
	public static final ERXKey<String> MODIFICATION_LOGIN = new ERXKey<String>("modificationLogin");

	/**
	 * String keys derived from the ERXKey constants above, so each attribute name is written only
	 * once.
	 */
	public static final String CREATION_DATE_KEY = CREATION_DATE.key();
	public static final String CREATION_LOGIN_KEY = CREATION_LOGIN.key();
	public static final String IMAGE_BLOB_KEY = IMAGE_BLOB.key();
	public static final String IMAGE_BLOB_ID_KEY = IMAGE_BLOB_ID.key();
	public static final String MODIFICATION_DATE_KEY = MODIFICATION_DATE.key();
	public static final String MODIFICATION_LOGIN_KEY = MODIFICATION_LOGIN.key();

	private static final Logger LOG = LoggerFactory.getLogger(_EOSquirelImageBlob.class);

	@Override
	public EOSquirelImageBlob localInstanceIn(EOEditingContext editingContext) {
		// Finds this object's copy in the given context; an object that was never saved has no
		// copy there and is rejected below.
		EOSquirelImageBlob localInstance = (EOSquirelImageBlob) EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	public com.webobjects.foundation.NSTimestamp creationDate() {
		return (com.webobjects.foundation.NSTimestamp) storedValueForKey(_EOSquirelImageBlob.CREATION_DATE_KEY);
	}

	public void setCreationDate(com.webobjects.foundation.NSTimestamp value) {
		// The old value is read before it is overwritten so the debug line shows the change; every
		// setter in this class follows the same pattern.
		LOG.debug("updating creationDate from {} to {}", creationDate(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.CREATION_DATE_KEY);
	}

	public String creationLogin() {
		return (String) storedValueForKey(_EOSquirelImageBlob.CREATION_LOGIN_KEY);
	}

	public void setCreationLogin(String value) {
		LOG.debug("updating creationLogin from {} to {}", creationLogin(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.CREATION_LOGIN_KEY);
	}

	public com.webobjects.foundation.NSData imageBlob() {
		return (com.webobjects.foundation.NSData) storedValueForKey(_EOSquirelImageBlob.IMAGE_BLOB_KEY);
	}

	public void setImageBlob(com.webobjects.foundation.NSData value) {
		// At debug level the log line includes the blob value itself, so large images go into the
		// log through its toString.
		LOG.debug("updating imageBlob from {} to {}", imageBlob(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.IMAGE_BLOB_KEY);
	}

	public Integer imageBlobId() {
		return (Integer) storedValueForKey(_EOSquirelImageBlob.IMAGE_BLOB_ID_KEY);
	}

	/**
	 * The id is the only attribute the factory method sets; all other attributes start empty.
	 */
	public void setImageBlobId(Integer value) {
		LOG.debug("updating imageBlobId from {} to {}", imageBlobId(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.IMAGE_BLOB_ID_KEY);
	}

	public com.webobjects.foundation.NSTimestamp modificationDate() {
		return (com.webobjects.foundation.NSTimestamp) storedValueForKey(_EOSquirelImageBlob.MODIFICATION_DATE_KEY);
	}

	public void setModificationDate(com.webobjects.foundation.NSTimestamp value) {
		LOG.debug("updating modificationDate from {} to {}", modificationDate(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.MODIFICATION_DATE_KEY);
	}

	public String modificationLogin() {
		return (String) storedValueForKey(_EOSquirelImageBlob.MODIFICATION_LOGIN_KEY);
	}

	public void setModificationLogin(String value) {
		LOG.debug("updating modificationLogin from {} to {}", modificationLogin(), value);
		takeStoredValueForKey(value, _EOSquirelImageBlob.MODIFICATION_LOGIN_KEY);
	}

	/**
	 * Creates and inserts a EOSquirelImageBlob with the required attributes.
	 *
	 * @param editingContext   the editingContext to create the EOSquirelImageBlob
	 *                         in
	 * @param imageBlobId      the required imageBlobId attribute.
	 *
	 * @return the created EOSquirelImageBlob
	 */
	public static EOSquirelImageBlob createSquirelImageBlob(EOEditingContext editingContext, Integer imageBlobId) {
		// The object is inserted into the context before the id is set, so the change is recorded
		// by that context.
		EOSquirelImageBlob eo = (EOSquirelImageBlob) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelImageBlob.ENTITY_NAME);
		// No check is made here on the id: null or a duplicate is accepted, and only the model or
		// database rejects it at save time.
		eo.setImageBlobId(imageBlobId);
		return eo;
	}

	/**
	 * Creates and returns a fetch specification for the entity EOSquirelImageBlob.
	 *
	 * @return the fetch specification
	 */
	public static ERXFetchSpecification<EOSquirelImageBlob> fetchSpec() {
		// Spec for every row of the entity, with no qualifier and no ordering.
		return new ERXFetchSpecification<EOSquirelImageBlob>(_EOSquirelImageBlob.ENTITY_NAME, null, null, false, true, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImageBlob.
	 *
	 * @param editingContext the editingContext to fetch in
	 * @return NSArray of all existing EOSquirelImageBlob
	 */
	public static NSArray<EOSquirelImageBlob> fetchAllSquirelImageBlobs(EOEditingContext editingContext) {
		// Null sort orderings leave the order to the fetch.
		return _EOSquirelImageBlob.fetchAllSquirelImageBlobs(editingContext, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImageBlob.
	 *
	 * @param editingContext the editingContext to fetch in
	 * @param sortOrderings  the sortOrderings to sort the fetching
	 *                       EOSquirelImageBlob objects or null for the default
	 *                       ordering.
	 * @return NSArray of all existing EOSquirelImageBlob
	 */
	public static NSArray<EOSquirelImageBlob> fetchAllSquirelImageBlobs(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
		// A null qualifier matches all rows; with large image data, fetching every blob can be
		// expensive.
		return _EOSquirelImageBlob.fetchSquirelImageBlobs(editingContext, null, sortOrderings);
	}

	/**
	 * Fetches and returns the EOSquirelImageBlob objects for the entity
	 * EOSquirelImageBlob which match the qualifier.
	 *
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier      the qualifier to apply
	 * @param sortOrderings  the sortOrderings to sort the fetching
	 *                       EOSquirelImageBlob objects or null for the default
	 *                       ordering.
	 *
	 * @return NSArray of the EOSquirelImageBlob objects that match the qualifier.
	 */
	public static NSArray<EOSquirelImageBlob> fetchSquirelImageBlobs(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
		// Each call builds a new spec and fetches into the given context.
		ERXFetchSpecification<EOSquirelImageBlob> fetchSpec = new ERXFetchSpecification<EOSquirelImageBlob>(_EOSquirelImageBlob.ENTITY_NAME, qualifier, sortOrderings);
		NSArray<EOSquirelImageBlob> eoObjects = fetchSpec.fetchObjects(editingContext);
		return eoObjects;
	}

	/**
	 * Fetches and returns the single EOSquirelImageBlob satisfying the singleton
	 * qualifier whose keyPath equals the value passed in - constraining the
	 * attribute key.
	 *
	 * @param editingContext the editingContext to fetch in
	 * @param keyName        the attribute key path
	 * @param value          the attribute matching the keyName
	 *
	 * @return The EOSquirelImageBlob matching the qualifier, otherwise null.
	 */
	public static EOSquirelImageBlob fetchSquirelImageBlob(EOEditingContext editingContext, String keyName, Object value) {
		// Equality on one key path; for example, passing IMAGE_BLOB_ID_KEY and an id looks a blob
		// up by that id.
		return _EOSquirelImageBlob.fetchSquirelImageBlob(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImageBlob matching the qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier      the qualifier to match
	 *
	 * @return The EOSquirelImageBlob matching the qualifier, otherwise null.
	 */
	public static EOSquirelImageBlob fetchSquirelImageBlob(EOEditingContext editingContext, EOQualifier qualifier) {
		// Everything matching is fetched so that a second match can be detected rather than
		// hidden.
		NSArray<EOSquirelImageBlob> eoObjects = _EOSquirelImageBlob.fetchSquirelImageBlobs(editingContext, qualifier, null);
		EOSquirelImageBlob eoObject;
		int count = eoObjects.count();
		// No match returns null; callers that need a result should use the Required variant.
		if (count == 0) {
			eoObject = null;
		}
		else if (count == 1) {
			eoObject = (EOSquirelImageBlob) eoObjects.objectAtIndex(0);
		}
		else {
			// More than one match means the qualifier is not unique; this throws rather than
			// returning one arbitrarily.
			throw new IllegalStateException("There was more than one SquirelImageBlob that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Fetches and returns the single EOSquirelImageBlob satisfying the qualifier
	 * whose keyPath equals the value passed in - constraining the attribute key.
	 *
	 * @param editingContext the editingContext to fetch in
	 * @param keyName        the attribute key path
	 * @param value          the attribute matching the keyName
	 *
	 * @return The EOSquirelImageBlob matching the qualifier.
	 *
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImageBlob fetchRequiredSquirelImageBlob(EOEditingContext editingContext, String keyName, Object value) {
		return _EOSquirelImageBlob.fetchRequiredSquirelImageBlob(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImageBlob matching the singleton
	 * qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier      the qualifier to match
	 *
	 * @return The EOSquirelImageBlob matching the qualifier.
	 *
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImageBlob fetchRequiredSquirelImageBlob(EOEditingContext editingContext, EOQualifier qualifier) {
		// A duplicate match still surfaces as IllegalStateException from the call above, before
		// the null check.
		EOSquirelImageBlob eoObject = _EOSquirelImageBlob.fetchSquirelImageBlob(editingContext, qualifier);
		if (eoObject == null) {
			throw new NoSuchElementException("There was no SquirelImageBlob that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Null passes through as null; only a non-null object with no copy in the target context
	 * throws.
	 */
	public static EOSquirelImageBlob localInstanceIn(EOEditingContext editingContext, EOSquirelImageBlob eo) {
		EOSquirelImageBlob localInstance = (eo == null) ? null : (EOSquirelImageBlob) ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
		if (localInstance == null && eo != null) {
			throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
		}
		return localInstance;
	}
}
