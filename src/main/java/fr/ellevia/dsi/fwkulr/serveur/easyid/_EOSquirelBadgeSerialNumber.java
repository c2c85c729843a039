/*
 * Maps a SquirelBadgeSerialNumber row to an Enterprise Objects record. Typed keys name each
 * attribute and the single to-one relationship. Accessors read and write the record's stored
 * values, and static helpers create, fetch and localize instances. Every attribute setter logs the
 * old and new value at debug level before storing, so each write also reads the current value. The
 * single-object fetchers are built on the list fetcher, and the required variants on the single
 * ones, so all lookups share one qualifier-and-ordering path. Records live in an EOEditingContext:
 * creating one inserts it there, and moving it to another context fails unless the context returns
 * a local instance.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXEOControlUtilities;
import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXGenericRecord;
import er.extensions.eof.ERXKey;
import er.extensions.eof.ERXQ;

import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract, so callers work with the concrete EOSquirelBadgeSerialNumber class; the casts
 * throughout succeed only if the entity maps to that class.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelBadgeSerialNumber extends ERXGenericRecord {
	/**
	 * Entity name passed to createAndInsertInstance and to every fetch specification, so it must
	 * match the model's entity for them to resolve.
	 */
	public static final String ENTITY_NAME = "SquirelBadgeSerialNumber";

	// Attribute Keys
	public static final ERXKey<Integer> BADGE_ID = new ERXKey<Integer>("badgeId");
	/**
	 * Each ERXKey carries its value type, so qualifiers and orderings built from it are
	 * type-checked when compiled.
	 */
	public static final ERXKey<Integer> BADGE_SERIAL_NUMBER_ID = new ERXKey<Integer>("badgeSerialNumberId");
	public static final ERXKey<NSTimestamp> CREATION_DATE = new ERXKey<NSTimestamp>("creationDate");
	public static final ERXKey<String> CREATION_LOGIN = new ERXKey<String>("creationLogin");
	public static final ERXKey<NSTimestamp> MODIFICATION_DATE = new ERXKey<NSTimestamp>("modificationDate");
	public static final ERXKey<String> MODIFICATION_LOGIN = new ERXKey<String>("modificationLogin");
	public static final ERXKey<String> SERIAL_NUMBER = new ERXKey<String>("serialNumber");
	public static final ERXKey<Integer> TECHNOLOGY = new ERXKey<Integer>("technology");
	// Relationship Keys
	public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno> TO_HQCARD_CARD_TECHNO = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno>("toHqcardCardTechno");

	// Attributes
	public static final String BADGE_ID_KEY = BADGE_ID.key();
	/**
	 * The string keys are derived from the ERXKeys rather than typed again, so the two spellings
	 * of a key cannot drift apart.
	 */
	public static final String BADGE_SERIAL_NUMBER_ID_KEY = BADGE_SERIAL_NUMBER_ID.key();
	public static final String CREATION_DATE_KEY = CREATION_DATE.key();
	public static final String CREATION_LOGIN_KEY = CREATION_LOGIN.key();
	public static final String MODIFICATION_DATE_KEY = MODIFICATION_DATE.key();
	public static final String MODIFICATION_LOGIN_KEY = MODIFICATION_LOGIN.key();
	public static final String SERIAL_NUMBER_KEY = SERIAL_NUMBER.key();
	public static final String TECHNOLOGY_KEY = TECHNOLOGY.key();
	// Relationships
	public static final String TO_HQCARD_CARD_TECHNO_KEY = TO_HQCARD_CARD_TECHNO.key();

	/**
	 * Static logger shared by all instances, used only for the debug traces of value changes.
	 */
	private static final Logger log = LoggerFactory.getLogger(_EOSquirelBadgeSerialNumber.class);

	@Override
	public EOSquirelBadgeSerialNumber localInstanceIn(EOEditingContext editingContext) {
		EOSquirelBadgeSerialNumber localInstance = (EOSquirelBadgeSerialNumber)EOUtilities.localInstanceOfObject(editingContext, this);
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	/**
	 * Reads straight from the record's stored values via storedValueForKey; the cast assumes the
	 * model stores an Integer under this key.
	 */
	public Integer badgeId() {
		return (Integer)storedValueForKey(BADGE_ID_KEY);
	}

	/**
	 * The current value is read only for the log message. takeStoredValueForKey writes the stored
	 * value directly without calling this setter again, so an override of setBadgeId is not
	 * re-entered.
	 */
	public void setBadgeId(Integer value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating badgeId from {} to {}", badgeId(), value);
		takeStoredValueForKey(value, BADGE_ID_KEY);
	}

	public Integer badgeSerialNumberId() {
		return (Integer)storedValueForKey(BADGE_SERIAL_NUMBER_ID_KEY);
	}

	public void setBadgeSerialNumberId(Integer value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating badgeSerialNumberId from {} to {}", badgeSerialNumberId(), value);
		takeStoredValueForKey(value, BADGE_SERIAL_NUMBER_ID_KEY);
	}

	public NSTimestamp creationDate() {
		return (NSTimestamp)storedValueForKey(CREATION_DATE_KEY);
	}

	public void setCreationDate(NSTimestamp value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating creationDate from {} to {}", creationDate(), value);
		takeStoredValueForKey(value, CREATION_DATE_KEY);
	}

	public String creationLogin() {
		return (String)storedValueForKey(CREATION_LOGIN_KEY);
	}

	public void setCreationLogin(String value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating creationLogin from {} to {}", creationLogin(), value);
		takeStoredValueForKey(value, CREATION_LOGIN_KEY);
	}

	public NSTimestamp modificationDate() {
		return (NSTimestamp)storedValueForKey(MODIFICATION_DATE_KEY);
	}

	public void setModificationDate(NSTimestamp value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating modificationDate from {} to {}", modificationDate(), value);
		takeStoredValueForKey(value, MODIFICATION_DATE_KEY);
	}

	public String modificationLogin() {
		return (String)storedValueForKey(MODIFICATION_LOGIN_KEY);
	}

	public void setModificationLogin(String value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating modificationLogin from {} to {}", modificationLogin(), value);
		takeStoredValueForKey(value, MODIFICATION_LOGIN_KEY);
	}

	public String serialNumber() {
		return (String)storedValueForKey(SERIAL_NUMBER_KEY);
	}

	public void setSerialNumber(String value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating serialNumber from {} to {}", serialNumber(), value);
		takeStoredValueForKey(value, SERIAL_NUMBER_KEY);
	}

	public Integer technology() {
		return (Integer)storedValueForKey(TECHNOLOGY_KEY);
	}

	public void setTechnology(Integer value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating technology from {} to {}", technology(), value);
		takeStoredValueForKey(value, TECHNOLOGY_KEY);
	}

	/**
	 * Returns the related EOHqCardTechno of the to-one relationship, or null when none is set.
	 */
	public fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno toHqcardCardTechno() {
		return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno)storedValueForKey(TO_HQCARD_CARD_TECHNO_KEY);
	}

	/**
	 * Plain store of the relationship value: unlike the Relationship variant below, it neither
	 * logs nor touches the inverse side.
	 */
	public void setToHqcardCardTechno(fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno value) {
		takeStoredValueForKey(value, TO_HQCARD_CARD_TECHNO_KEY);
	}

	/**
	 * Sets the to-one relationship while keeping both sides consistent. When the inverse updater
	 * is active, the plain setter is enough because the updater propagates the change. Otherwise a
	 * null value removes the current target from both sides, and does nothing if none was set,
	 * while a non-null value is added to both sides.
	 */
	public void setToHqcardCardTechnoRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno value) {
		_EOSquirelBadgeSerialNumber.log.debug("updating toHqcardCardTechno from {} to {}", toHqcardCardTechno(), value);
		if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
			setToHqcardCardTechno(value);
		}
		else if (value == null) {
			fr.ellevia.dsi.fwkulr.serveur.easyid.EOHqCardTechno oldValue = toHqcardCardTechno();
			if (oldValue != null) {
				removeObjectFromBothSidesOfRelationshipWithKey(oldValue, TO_HQCARD_CARD_TECHNO_KEY);
			}
		} else {
			addObjectToBothSidesOfRelationshipWithKey(value, TO_HQCARD_CARD_TECHNO_KEY);
		}
	}

  public static EOSquirelBadgeSerialNumber createSquirelBadgeSerialNumber(EOEditingContext editingContext, Integer badgeId, Integer badgeSerialNumberId, String serialNumber) {
    // Creates the record and inserts it into editingContext in one step; only the three arguments
    // are assigned here.
    EOSquirelBadgeSerialNumber eo = (EOSquirelBadgeSerialNumber) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelBadgeSerialNumber.ENTITY_NAME);    
		eo.setBadgeId(badgeId);
		eo.setBadgeSerialNumberId(badgeSerialNumberId);
		eo.setSerialNumber(serialNumber);
    return eo;
  }

  public static ERXFetchSpecification<EOSquirelBadgeSerialNumber> fetchSpec() {
    // Template with no qualifier or ordering. The false and true arguments turn off distinct rows
    // and make the fetch deep, and callers can refine the template before fetching.
    return new ERXFetchSpecification<EOSquirelBadgeSerialNumber>(_EOSquirelBadgeSerialNumber.ENTITY_NAME, null, null, false, true, null);
  }

  public static NSArray<EOSquirelBadgeSerialNumber> fetchAllSquirelBadgeSerialNumbers(EOEditingContext editingContext) {
    // Chain of overloads: this one passes null orderings and the next a null qualifier, so every
    // row is fetched in no defined order.
    return _EOSquirelBadgeSerialNumber.fetchAllSquirelBadgeSerialNumbers(editingContext, null);
  }

  public static NSArray<EOSquirelBadgeSerialNumber> fetchAllSquirelBadgeSerialNumbers(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    return _EOSquirelBadgeSerialNumber.fetchSquirelBadgeSerialNumbers(editingContext, null, sortOrderings);
  }

  public static NSArray<EOSquirelBadgeSerialNumber> fetchSquirelBadgeSerialNumbers(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    // Every fetch helper in this class ends here. A null qualifier matches all rows, and null
    // orderings leave the order unspecified.
    ERXFetchSpecification<EOSquirelBadgeSerialNumber> fetchSpec = new ERXFetchSpecification<EOSquirelBadgeSerialNumber>(_EOSquirelBadgeSerialNumber.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOSquirelBadgeSerialNumber> eoObjects = (NSArray<EOSquirelBadgeSerialNumber>)fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  public static EOSquirelBadgeSerialNumber fetchSquirelBadgeSerialNumber(EOEditingContext editingContext, String keyName, Object value) {
    // Builds an equality qualifier, e.g. ("serialNumber", "X") matches only rows whose
    // serialNumber equals "X".
    return _EOSquirelBadgeSerialNumber.fetchSquirelBadgeSerialNumber(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelBadgeSerialNumber fetchSquirelBadgeSerialNumber(EOEditingContext editingContext, EOQualifier qualifier) {
    // Loads all matches, then checks the count. Zero gives null, one gives that record, and two or
    // more throw IllegalStateException, so a non-unique qualifier fails instead of silently
    // picking one.
    NSArray<EOSquirelBadgeSerialNumber> eoObjects = _EOSquirelBadgeSerialNumber.fetchSquirelBadgeSerialNumbers(editingContext, qualifier, null);
    EOSquirelBadgeSerialNumber eoObject;
    int count = eoObjects.count();
    if (count == 0) {
      eoObject = null;
    }
    else if (count == 1) {
      eoObject = (EOSquirelBadgeSerialNumber)eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one SquirelBadgeSerialNumber that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadgeSerialNumber fetchRequiredSquirelBadgeSerialNumber(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelBadgeSerialNumber.fetchRequiredSquirelBadgeSerialNumber(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelBadgeSerialNumber fetchRequiredSquirelBadgeSerialNumber(EOEditingContext editingContext, EOQualifier qualifier) {
    // Same lookup, but absence is an error: zero matches throws NoSuchElementException, and
    // several matches still throw IllegalStateException from the single fetcher.
    EOSquirelBadgeSerialNumber eoObject = _EOSquirelBadgeSerialNumber.fetchSquirelBadgeSerialNumber(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no SquirelBadgeSerialNumber that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadgeSerialNumber localInstanceIn(EOEditingContext editingContext, EOSquirelBadgeSerialNumber eo) {
    // Null-tolerant static form: a null eo returns null, while a non-null eo without a local
    // instance throws, so null comes back only for null input.
    EOSquirelBadgeSerialNumber localInstance = (eo == null) ? null : (EOSquirelBadgeSerialNumber)ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
