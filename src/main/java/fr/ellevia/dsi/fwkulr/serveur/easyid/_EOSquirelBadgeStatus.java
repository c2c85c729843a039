/*
 * Maps a SquirelBadgeStatus row, which has two integer attributes and no relationships, to an
 * Enterprise Objects record. Typed and string keys name the attributes, and accessors read and
 * write the stored values, logging each change at debug level. Static helpers create, fetch and
 * localize instances in an EOEditingContext. Lookups funnel through one list fetch, and
 * single-result and required-result variants on top turn zero or several matches into null or
 * exceptions.
 */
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
 * Abstract, so callers work with EOSquirelBadgeStatus; the casts below succeed only if the entity
 * maps to that class.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelBadgeStatus extends ERXGenericRecord {
	public static final String ENTITY_NAME = "SquirelBadgeStatus";

	// Attribute Keys
	public static final ERXKey<Integer> BADGE_STATUS_GROUP_ID = new ERXKey<Integer>("badgeStatusGroupId");
	/**
	 * The string keys below are taken from these typed keys, so each attribute name is spelled
	 * once.
	 */
	public static final ERXKey<Integer> BADGE_STATUS_ID = new ERXKey<Integer>("badgeStatusId");

	// Attributes
	public static final String BADGE_STATUS_GROUP_ID_KEY = BADGE_STATUS_GROUP_ID.key();
	public static final String BADGE_STATUS_ID_KEY = BADGE_STATUS_ID.key();

	private static final Logger log = LoggerFactory.getLogger(_EOSquirelBadgeStatus.class);

	/**
	 * Looks up this record's counterpart in editingContext and throws IllegalStateException
	 * instead of returning null.
	 */
	@Override
	public EOSquirelBadgeStatus localInstanceIn(EOEditingContext editingContext) {
		EOSquirelBadgeStatus localInstance = (EOSquirelBadgeStatus)EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	public Integer badgeStatusGroupId() {
		return (Integer)storedValueForKey(BADGE_STATUS_GROUP_ID_KEY);
	}

	/**
	 * Reads the old value only to log it, then writes through takeStoredValueForKey, which does
	 * not call this setter again.
	 */
	public void setBadgeStatusGroupId(Integer value) {
		_EOSquirelBadgeStatus.log.debug("updating badgeStatusGroupId from {} to {}", badgeStatusGroupId(), value);
		takeStoredValueForKey(value, BADGE_STATUS_GROUP_ID_KEY);
	}

	public Integer badgeStatusId() {
		return (Integer)storedValueForKey(BADGE_STATUS_ID_KEY);
	}

	public void setBadgeStatusId(Integer value) {
		_EOSquirelBadgeStatus.log.debug("updating badgeStatusId from {} to {}", badgeStatusId(), value);
		takeStoredValueForKey(value, BADGE_STATUS_ID_KEY);
	}

  public static EOSquirelBadgeStatus createSquirelBadgeStatus(EOEditingContext editingContext, Integer badgeStatusGroupId, Integer badgeStatusId) {
    // Inserts the new record into editingContext and sets both attributes; nothing else is
    // assigned here.
    EOSquirelBadgeStatus eo = (EOSquirelBadgeStatus) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelBadgeStatus.ENTITY_NAME);    
		eo.setBadgeStatusGroupId(badgeStatusGroupId);
		eo.setBadgeStatusId(badgeStatusId);
    return eo;
  }

  public static ERXFetchSpecification<EOSquirelBadgeStatus> fetchSpec() {
    // Unfiltered, unordered template whose false and true arguments disable distinct rows and
    // fetch deep, for callers to refine.
    return new ERXFetchSpecification<EOSquirelBadgeStatus>(_EOSquirelBadgeStatus.ENTITY_NAME, null, null, false, true, null);
  }

  public static NSArray<EOSquirelBadgeStatus> fetchAllSquirelBadgeStatuses(EOEditingContext editingContext) {
    return _EOSquirelBadgeStatus.fetchAllSquirelBadgeStatuses(editingContext, null);
  }

  public static NSArray<EOSquirelBadgeStatus> fetchAllSquirelBadgeStatuses(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    return _EOSquirelBadgeStatus.fetchSquirelBadgeStatuses(editingContext, null, sortOrderings);
  }

  public static NSArray<EOSquirelBadgeStatus> fetchSquirelBadgeStatuses(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    // Shared fetch path for every lookup helper. A null qualifier returns all rows, and null
    // orderings leave their order unspecified.
    ERXFetchSpecification<EOSquirelBadgeStatus> fetchSpec = new ERXFetchSpecification<EOSquirelBadgeStatus>(_EOSquirelBadgeStatus.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOSquirelBadgeStatus> eoObjects = (NSArray<EOSquirelBadgeStatus>)fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  public static EOSquirelBadgeStatus fetchSquirelBadgeStatus(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelBadgeStatus.fetchSquirelBadgeStatus(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelBadgeStatus fetchSquirelBadgeStatus(EOEditingContext editingContext, EOQualifier qualifier) {
    // Counts the full result after loading it. Zero gives null, one gives the record, and more
    // than one throws IllegalStateException.
    NSArray<EOSquirelBadgeStatus> eoObjects = _EOSquirelBadgeStatus.fetchSquirelBadgeStatuses(editingContext, qualifier, null);
    EOSquirelBadgeStatus eoObject;
    int count = eoObjects.count();
    if (count == 0) {
      eoObject = null;
    }
    else if (count == 1) {
      eoObject = (EOSquirelBadgeStatus)eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one SquirelBadgeStatus that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadgeStatus fetchRequiredSquirelBadgeStatus(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelBadgeStatus.fetchRequiredSquirelBadgeStatus(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelBadgeStatus fetchRequiredSquirelBadgeStatus(EOEditingContext editingContext, EOQualifier qualifier) {
    // Turns a missing match into NoSuchElementException; duplicate matches still fail with the
    // single fetcher's IllegalStateException.
    EOSquirelBadgeStatus eoObject = _EOSquirelBadgeStatus.fetchSquirelBadgeStatus(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no SquirelBadgeStatus that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadgeStatus localInstanceIn(EOEditingContext editingContext, EOSquirelBadgeStatus eo) {
    // A null eo yields null. A non-null eo with no instance in editingContext throws, so a null
    // result always means null input.
    EOSquirelBadgeStatus localInstance = (eo == null) ? null : (EOSquirelBadgeStatus)ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
