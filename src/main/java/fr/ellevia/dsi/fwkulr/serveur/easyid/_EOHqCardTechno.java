/*
 * Abstract EOF base record for the HqcardCardTechno entity, holding an Integer id and a String
 * label that are read and written as stored values, with each change logged at debug level. Static
 * helpers either create a new instance and insert it into an editing context, or fetch instances
 * through ERXFetchSpecification. The single-object fetchers build on the list fetch and reduce its
 * result to null, one object, or an exception. The two localInstanceIn methods copy an object into
 * another editing context and throw if no local copy comes back.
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

public abstract class _EOHqCardTechno extends ERXGenericRecord {
	/**
	 * The entity name passed to createAndInsertInstance and to every fetch specification in this
	 * class.
	 */
	public static final String ENTITY_NAME = "HqcardCardTechno";

	// Attribute Keys
	public static final ERXKey<Integer> CARD_TECHNO_ID = new ERXKey<Integer>("cardTechnoId");
	public static final ERXKey<String> INTERNAL_LABEL = new ERXKey<String>("internalLabel");

	// Attributes
	public static final String CARD_TECHNO_ID_KEY = CARD_TECHNO_ID.key();
	public static final String INTERNAL_LABEL_KEY = INTERNAL_LABEL.key();

	private static final Logger log = LoggerFactory.getLogger(_EOHqCardTechno.class);

	@Override
	public EOHqCardTechno localInstanceIn(EOEditingContext editingContext) {
		EOHqCardTechno localInstance = (EOHqCardTechno)EOUtilities.localInstanceOfObject(editingContext, this);
		// A null result is turned into an IllegalStateException instead of being returned to the
		// caller.
		if (localInstance == null) {
			throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
		}
		return localInstance;
	}

	public Integer cardTechnoId() {
		return (Integer) storedValueForKey(CARD_TECHNO_ID_KEY);
	}

	public void setCardTechnoId(Integer value) {
		// The old value is read for the log before takeStoredValueForKey overwrites it, so these
		// two lines must stay in this order.
		_EOHqCardTechno.log.debug("updating cardTechnoId from {} to {}", cardTechnoId(), value);
		takeStoredValueForKey(value, CARD_TECHNO_ID_KEY);
	}

	public String internalLabel() {
		return (String) storedValueForKey(INTERNAL_LABEL_KEY);
	}

	public void setInternalLabel(String value) {
		_EOHqCardTechno.log.debug("updating internalLabel from {} to {}", internalLabel(), value);
		takeStoredValueForKey(value, INTERNAL_LABEL_KEY);
	}

  public static EOHqCardTechno createHqcardCardTechno(EOEditingContext editingContext, Integer cardTechnoId
, String internalLabel
) {
    // createAndInsertInstance already registers the object with the editing context, so both
    // setters below change an inserted object that the next saveChanges will write.
    EOHqCardTechno eo = (EOHqCardTechno) EOUtilities.createAndInsertInstance(editingContext, _EOHqCardTechno.ENTITY_NAME);    
		eo.setCardTechnoId(cardTechnoId);
		eo.setInternalLabel(internalLabel);
    return eo;
  }

  public static ERXFetchSpecification<EOHqCardTechno> fetchSpec() {
    // Carries no qualifier and no sort orderings, so callers are expected to refine it before
    // fetching.
    return new ERXFetchSpecification<EOHqCardTechno>(_EOHqCardTechno.ENTITY_NAME, null, null, false, true, null);
  }

  public static NSArray<EOHqCardTechno> fetchAllHqcardCardTechnos(EOEditingContext editingContext) {
    return _EOHqCardTechno.fetchAllHqcardCardTechnos(editingContext, null);
  }

  public static NSArray<EOHqCardTechno> fetchAllHqcardCardTechnos(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    // A null qualifier matches every row of the entity.
    return _EOHqCardTechno.fetchHqcardCardTechnos(editingContext, null, sortOrderings);
  }

  public static NSArray<EOHqCardTechno> fetchHqcardCardTechnos(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    ERXFetchSpecification<EOHqCardTechno> fetchSpec = new ERXFetchSpecification<EOHqCardTechno>(_EOHqCardTechno.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOHqCardTechno> eoObjects = fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  public static EOHqCardTechno fetchHqcardCardTechno(EOEditingContext editingContext, String keyName, Object value) {
    return _EOHqCardTechno.fetchHqcardCardTechno(editingContext, ERXQ.equals(keyName, value));
  }

  /**
   * Fetches every match into memory just to count it. With 0 matches it returns null, with 1 it
   * returns that object, and with 2 or more it throws, so a qualifier that matches two labels
   * fails instead of picking the first.
   */
  public static EOHqCardTechno fetchHqcardCardTechno(EOEditingContext editingContext, EOQualifier qualifier) {
    NSArray<EOHqCardTechno> eoObjects = _EOHqCardTechno.fetchHqcardCardTechnos(editingContext, qualifier, null);
    EOHqCardTechno eoObject;
    int count = eoObjects.count();
    if (count == 0) {
      eoObject = null;
    }
    else if (count == 1) {
      eoObject = (EOHqCardTechno)eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one HqcardCardTechno that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOHqCardTechno fetchRequiredHqcardCardTechno(EOEditingContext editingContext, String keyName, Object value) {
    return _EOHqCardTechno.fetchRequiredHqcardCardTechno(editingContext, ERXQ.equals(keyName, value));
  }

  /**
   * Adds a single rule to fetchHqcardCardTechno: no match raises NoSuchElementException. Several
   * matches still fail with IllegalStateException.
   */
  public static EOHqCardTechno fetchRequiredHqcardCardTechno(EOEditingContext editingContext, EOQualifier qualifier) {
    EOHqCardTechno eoObject = _EOHqCardTechno.fetchHqcardCardTechno(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no HqcardCardTechno that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOHqCardTechno localInstanceIn(EOEditingContext editingContext, EOHqCardTechno eo) {
    // A null eo passes through as null. Only a non-null eo whose local instance comes back null
    // reaches the throw below.
    EOHqCardTechno localInstance = (eo == null) ? null : (EOHqCardTechno) ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
