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
 * Abstract base for SquirelImageIsInBadge, an entity whose only fields are two to-one links, one
 * to a badge and one to an image, so each row pairs the two.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelImageIsInBadge extends ERXGenericRecord {
	public static final String ENTITY_NAME = "SquirelImageIsInBadge";

	// Relationships
	public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge> TO_SQUIREL_BADGE = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge>("toSquirelBadge");
	public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage> TO_SQUIREL_IMAGE = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage>("toSquirelImage");

	/**
	 * String forms of the two relationship keys used by the accessors below.
	 */
	public static final String TO_SQUIREL_BADGE_KEY = TO_SQUIREL_BADGE.key();
	public static final String TO_SQUIREL_IMAGE_KEY = TO_SQUIREL_IMAGE.key();

	private static final Logger LOG = LoggerFactory.getLogger(_EOSquirelImageIsInBadge.class);

	@Override
	public EOSquirelImageIsInBadge localInstanceIn(EOEditingContext editingContext) {
		// Finds this object's copy in the given context; an object that was never saved has no
		// copy and is rejected below.
		EOSquirelImageIsInBadge localInstance = (EOSquirelImageIsInBadge) EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	public fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge toSquirelBadge() {
		return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge) storedValueForKey(_EOSquirelImageIsInBadge.TO_SQUIREL_BADGE_KEY);
	}

	/**
	 * Plain setter: it changes only this side, and the badge's inverse, if one exists, is left as
	 * it was.
	 */
	public void setToSquirelBadge(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge value) {
		takeStoredValueForKey(value, _EOSquirelImageIsInBadge.TO_SQUIREL_BADGE_KEY);
	}

	public void setToSquirelBadgeRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge value) {
		LOG.debug("updating toSquirelBadge from {} to {}", toSquirelBadge(), value);
		// With automatic inverse updating on, the framework keeps the other side in step, so only
		// the plain setter is called.
		if (er.extensions.eof.ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
			setToSquirelBadge(value);
		}
		else {
			// Null means unlink: the current badge is removed from both sides, and with no current
			// badge nothing happens.
			if (value == null) {
				fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge oldValue = toSquirelBadge();
				if (oldValue != null) {
					removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelImageIsInBadge.TO_SQUIREL_BADGE_KEY);
				}
			}
			else {
				// Sets this side and the badge's inverse together so both agree before saving.
				addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelImageIsInBadge.TO_SQUIREL_BADGE_KEY);
			}
		}
	}

	public fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage toSquirelImage() {
		return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage) storedValueForKey(_EOSquirelImageIsInBadge.TO_SQUIREL_IMAGE_KEY);
	}

	/**
	 * Plain setter: it changes only this side, and the image's inverse, if one exists, is left as
	 * it was.
	 */
	public void setToSquirelImage(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage value) {
		takeStoredValueForKey(value, _EOSquirelImageIsInBadge.TO_SQUIREL_IMAGE_KEY);
	}

	public void setToSquirelImageRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage value) {
		LOG.debug("updating toSquirelImage from {} to {}", toSquirelImage(), value);
		// Same rule as for the badge: the framework handles the inverse when automatic updating is
		// on.
		if (er.extensions.eof.ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
			setToSquirelImage(value);
		}
		else {
			// Null detaches the current image from both sides, if there is one.
			if (value == null) {
				fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage oldValue = toSquirelImage();
				if (oldValue != null) {
					removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelImageIsInBadge.TO_SQUIREL_IMAGE_KEY);
				}
			}
			else {
				addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelImageIsInBadge.TO_SQUIREL_IMAGE_KEY);
			}
		}
	}

	/**
	 * Creates and inserts a EOSquirelImageIsInBadge with the required attributes.
	 * 
	 * @param editingContext   the editingContext to create the
	 *                         EOSquirelImageIsInBadge in
	 * @param toSquirelBadge   the required toSquirelBadge relationship.
	 * @param toSquirelImage   the required toSquirelImage relationship.
	 * 
	 * @return the created EOSquirelImageIsInBadge
	 */
	public static EOSquirelImageIsInBadge createSquirelImageIsInBadge(EOEditingContext editingContext, fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge toSquirelBadge, fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImage toSquirelImage) {
		// Inserted first so both relationship changes are recorded in the same editing context.
		EOSquirelImageIsInBadge eo = (EOSquirelImageIsInBadge) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelImageIsInBadge.ENTITY_NAME);

		// Both links are set through the relationship setters so inverses stay consistent; null
		// arguments leave a link unset, and that is caught only at save time if the model requires
		// it.
		eo.setToSquirelBadgeRelationship(toSquirelBadge);
		eo.setToSquirelImageRelationship(toSquirelImage);
		return eo;
	}

	/**
	 * Creates and returns a fetch specification for the entity
	 * EOSquirelImageIsInBadge.
	 * 
	 * @return the fetch specification
	 */
	public static ERXFetchSpecification<EOSquirelImageIsInBadge> fetchSpec() {
		// Spec for every row of the entity, with no qualifier and no ordering.
		return new ERXFetchSpecification<EOSquirelImageIsInBadge>(_EOSquirelImageIsInBadge.ENTITY_NAME, null, null, false, true, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImageIsInBadge.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @return NSArray of all existing EOSquirelImageIsInBadge
	 */
	public static NSArray<EOSquirelImageIsInBadge> fetchAllSquirelImageIsInBadges(EOEditingContext editingContext) {
		// Null sort orderings leave the order to the fetch.
		return _EOSquirelImageIsInBadge.fetchAllSquirelImageIsInBadges(editingContext, null);
	}

	/**
	 * Fetches and returns all of the existing EOSquirelImageIsInBadge.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param sortOrderings  the sortOrderings to sort the fetching
	 *                       EOSquirelImageIsInBadge objects or null for the default
	 *                       ordering.
	 * @return NSArray of all existing EOSquirelImageIsInBadge
	 */
	public static NSArray<EOSquirelImageIsInBadge> fetchAllSquirelImageIsInBadges(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
		// A null qualifier fetches every pairing row.
		return _EOSquirelImageIsInBadge.fetchSquirelImageIsInBadges(editingContext, null, sortOrderings);
	}

	/**
	 * Fetches and returns the EOSquirelImageIsInBadge objects for the entity
	 * EOSquirelImageIsInBadge which match the qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier the qualifier to apply
	 * @param sortOrderings  the sortOrderings to sort the fetching
	 *                       EOSquirelImageIsInBadge objects or null for the default
	 *                       ordering.
	 * 
	 * @return NSArray of the EOSquirelImageIsInBadge objects that match the
	 *         qualifier.
	 */
	public static NSArray<EOSquirelImageIsInBadge> fetchSquirelImageIsInBadges(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
		// Each call builds a new spec and fetches into the given context.
		ERXFetchSpecification<EOSquirelImageIsInBadge> fetchSpec = new ERXFetchSpecification<EOSquirelImageIsInBadge>(_EOSquirelImageIsInBadge.ENTITY_NAME, qualifier, sortOrderings);
		NSArray<EOSquirelImageIsInBadge> eoObjects = fetchSpec.fetchObjects(editingContext);
		return eoObjects;
	}

	/**
	 * Fetches and returns the single EOSquirelImageIsInBadge satisfying the
	 * singleton qualifier whose keyPath equals the value passed in - constraining
	 * the attribute key.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param keyName        the attribute key path
	 * @param value          the attribute matching the keyName
	 * 
	 * @return The EOSquirelImageIsInBadge matching the qualifier, otherwise null.
	 */
	public static EOSquirelImageIsInBadge fetchSquirelImageIsInBadge(EOEditingContext editingContext, String keyName, Object value) {
		// Equality on one key path; for example, TO_SQUIREL_BADGE_KEY with a badge matches its
		// pairing rows, and more than one match throws.
		return _EOSquirelImageIsInBadge.fetchSquirelImageIsInBadge(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImageIsInBadge matching the
	 * qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier      the qualifier to match
	 * 
	 * @return The EOSquirelImageIsInBadge matching the qualifier, otherwise null.
	 */
	public static EOSquirelImageIsInBadge fetchSquirelImageIsInBadge(EOEditingContext editingContext, EOQualifier qualifier) {
		// Everything matching is fetched so that a second match can be detected.
		NSArray<EOSquirelImageIsInBadge> eoObjects = _EOSquirelImageIsInBadge.fetchSquirelImageIsInBadges(editingContext, qualifier, null);
		EOSquirelImageIsInBadge eoObject;
		int count = eoObjects.count();
		// No match returns null; use the Required variant to throw instead.
		if (count == 0) {
			eoObject = null;
		}
		else if (count == 1) {
			eoObject = (EOSquirelImageIsInBadge) eoObjects.objectAtIndex(0);
		}
		else {
			// More than one pairing matches, for example when a badge has several images and only
			// the badge is given; this throws rather than choosing one.
			throw new IllegalStateException("There was more than one SquirelImageIsInBadge that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Fetches and returns the single EOSquirelImageIsInBadge satisfying the
	 * qualifier whose keyPath equals the value passed in - constraining the
	 * attribute key.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param keyName        the attribute key path
	 * @param value          the attribute matching the keyName
	 * 
	 * @return The EOSquirelImageIsInBadge matching the qualifier.
	 * 
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImageIsInBadge fetchRequiredSquirelImageIsInBadge(EOEditingContext editingContext, String keyName, Object value) {
		return _EOSquirelImageIsInBadge.fetchRequiredSquirelImageIsInBadge(editingContext, ERXQ.equals(keyName, value));
	}

	/**
	 * Fetches and returns the single EOSquirelImageIsInBadge matching the singleton
	 * qualifier.
	 * 
	 * @param editingContext the editingContext to fetch in
	 * @param qualifier      the qualifier to match
	 * 
	 * @return The EOSquirelImageIsInBadge matching the qualifier.
	 * 
	 * @throws NoSuchElementException if no objects match the qualifier.
	 */
	public static EOSquirelImageIsInBadge fetchRequiredSquirelImageIsInBadge(EOEditingContext editingContext, EOQualifier qualifier) {
		// A duplicate match still surfaces as IllegalStateException from the call above.
		EOSquirelImageIsInBadge eoObject = _EOSquirelImageIsInBadge.fetchSquirelImageIsInBadge(editingContext, qualifier);
		if (eoObject == null) {
			throw new NoSuchElementException("There was no SquirelImageIsInBadge that matched the qualifier '" + qualifier + "'.");
		}
		return eoObject;
	}

	/**
	 * Null passes through as null; only a non-null object with no copy in the target context
	 * throws.
	 */
	public static EOSquirelImageIsInBadge localInstanceIn(EOEditingContext editingContext, EOSquirelImageIsInBadge eo) {
		EOSquirelImageIsInBadge localInstance = (eo == null) ? null : (EOSquirelImageIsInBadge) ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
		if (localInstance == null && eo != null) {
			throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
		}
		return localInstance;
	}
}
