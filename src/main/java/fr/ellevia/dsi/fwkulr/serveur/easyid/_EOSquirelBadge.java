/*
 * Maps a SquirelBadge record onto an EOF enterprise object and exposes its eleven attributes, two
 * to-one relationships and two to-many relationships as typed accessors built on storedValueForKey
 * and takeStoredValueForKey. Each ERXKey constant yields a matching string key, and every accessor
 * reads or writes through those string keys, so they are the only link between this class and the
 * entity's property names. Relationship mutators either set just this side or update both sides,
 * depending on InverseRelationshipUpdater. Static helpers create and insert new badges into an
 * editing context and fetch badges by qualifier, with single-result variants that allow at most
 * one match.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import er.extensions.eof.ERXEOControlUtilities;
import er.extensions.eof.ERXFetchSpecification;
import er.extensions.eof.ERXGenericRecord;
import er.extensions.eof.ERXKey;
import er.extensions.eof.ERXQ;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base for the badge entity; methods here cast results to EOSquirelBadge, so instances
 * fetched or inserted for ENTITY_NAME must be of that subclass or those casts throw
 * ClassCastException.
 */
@SuppressWarnings({ "all", "unused" })
public abstract class _EOSquirelBadge extends ERXGenericRecord {

  // Entity name passed to every create and fetch call below; it must match the model's entity name
  // or those calls cannot resolve the entity.
  public static final String ENTITY_NAME = "SquirelBadge";

  // Typed keys usable to build qualifiers and sort orderings with compile-time value types; the
  // string constants below are taken from them, so the two forms cannot drift apart.
  public static final ERXKey<Integer> BADGE_ID = new ERXKey<Integer>("badgeId");
  public static final ERXKey<Integer> BADGE_STATUS_ID = new ERXKey<Integer>("badgeStatusId");
  public static final ERXKey<NSTimestamp> BEGIN_DATE = new ERXKey<NSTimestamp>("beginDate");
  public static final ERXKey<NSTimestamp> CREATION_DATE = new ERXKey<NSTimestamp>("creationDate");
  public static final ERXKey<String> CREATION_LOGIN = new ERXKey<String>("creationLogin");
  public static final ERXKey<Integer> DELETED = new ERXKey<Integer>("deleted");
  public static final ERXKey<NSTimestamp> DELIVERY_DATE = new ERXKey<NSTimestamp>("deliveryDate");
  public static final ERXKey<NSTimestamp> END_DATE = new ERXKey<NSTimestamp>("endDate");
  public static final ERXKey<NSTimestamp> MODIFICATION_DATE = new ERXKey<NSTimestamp>("modificationDate");
  public static final ERXKey<String> MODIFICATION_LOGIN = new ERXKey<String>("modificationLogin");
  public static final ERXKey<Integer> PERSON_ID = new ERXKey<Integer>("personId");
  // The TO_ keys name to-one relationships, while the TOS_ keys below name to-many relationships
  // whose values are NSArrays.
  public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeStatus> TO_SQUIREL_BADGE_STATUS = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeStatus>("toSquirelBadgeStatus");
  public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelPerson> TO_SQUIREL_PERSON = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelPerson>("toSquirelPerson");
  public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> TOS_SQUIREL_BADGE_SERIAL_NUMBER = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber>("tosSquirelBadgeSerialNumber");
  public static final ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> TOS_SQUIREL_IMAGE_IS_IN_BADGE = new ERXKey<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge>("tosSquirelImageIsInBadge");

  // Attributes Keys
  public static final String BADGE_ID_KEY = BADGE_ID.key();
  public static final String BADGE_STATUS_ID_KEY = BADGE_STATUS_ID.key();
  public static final String BEGIN_DATE_KEY = BEGIN_DATE.key();
  public static final String CREATION_DATE_KEY = CREATION_DATE.key();
  public static final String CREATION_LOGIN_KEY = CREATION_LOGIN.key();
  public static final String DELETED_KEY = DELETED.key();
  public static final String DELIVERY_DATE_KEY = DELIVERY_DATE.key();
  public static final String END_DATE_KEY = END_DATE.key();
  public static final String MODIFICATION_DATE_KEY = MODIFICATION_DATE.key();
  public static final String MODIFICATION_LOGIN_KEY = MODIFICATION_LOGIN.key();
  public static final String PERSON_ID_KEY = PERSON_ID.key();
  // Relationships Keys
  public static final String TO_SQUIREL_BADGE_STATUS_KEY = TO_SQUIREL_BADGE_STATUS.key();
  public static final String TO_SQUIREL_PERSON_KEY = TO_SQUIREL_PERSON.key();
  public static final String TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY = TOS_SQUIREL_BADGE_SERIAL_NUMBER.key();
  public static final String TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY = TOS_SQUIREL_IMAGE_IS_IN_BADGE.key();

  // Shared by all instances; setters log old and new values at debug level only, so these messages
  // appear only when debug is enabled for this class.
  private static final Logger log = LoggerFactory.getLogger(_EOSquirelBadge.class);

  // Returns this badge as registered in another editing context; a null result is taken to mean
  // the badge has not been committed yet and raises IllegalStateException instead of returning
  // null.
  public EOSquirelBadge localInstanceIn(EOEditingContext editingContext) {
	EOSquirelBadge localInstance = (EOSquirelBadge)EOUtilities.localInstanceOfObject(editingContext, this);
    if (localInstance == null) {
		throw new IllegalStateException("You attempted to localInstance " + this +
		                                ", which has not yet committed.");
    }
    return localInstance;
  }

  public Integer badgeId() {
    return (Integer) storedValueForKey(_EOSquirelBadge.BADGE_ID_KEY);
  }

  public void setBadgeId(Integer value) {
    // The getter runs before the write, so the log line shows the value being replaced, e.g.
    // "updating badgeId from 7 to 42"; the same pattern is used by every attribute setter here.
    _EOSquirelBadge.log.debug("updating badgeId from {} to {}", badgeId(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.BADGE_ID_KEY);
  }

  public Integer badgeStatusId() {
    return (Integer) storedValueForKey(_EOSquirelBadge.BADGE_STATUS_ID_KEY);
  }

  public void setBadgeStatusId(Integer value) {
    _EOSquirelBadge.log.debug("updating badgeStatusId from {} to {}", badgeStatusId(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.BADGE_STATUS_ID_KEY);
  }

  public NSTimestamp beginDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelBadge.BEGIN_DATE_KEY);
  }

  public void setBeginDate(NSTimestamp value) {
    _EOSquirelBadge.log.debug("updating beginDate from {} to {}", beginDate(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.BEGIN_DATE_KEY);
  }

  public NSTimestamp creationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelBadge.CREATION_DATE_KEY);
  }

  public void setCreationDate(NSTimestamp value) {
    _EOSquirelBadge.log.debug("updating creationDate from {} to {}", creationDate(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.CREATION_DATE_KEY);
  }

  public String creationLogin() {
    return (String) storedValueForKey(_EOSquirelBadge.CREATION_LOGIN_KEY);
  }

  public void setCreationLogin(String value) {
    _EOSquirelBadge.log.debug("updating creationLogin from {} to {}", creationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.CREATION_LOGIN_KEY);
  }

  // Stored as an Integer rather than a boolean, so callers compare numeric values; nothing in this
  // class restricts which numbers are allowed.
  public Integer deleted() {
    return (Integer) storedValueForKey(_EOSquirelBadge.DELETED_KEY);
  }

  public void setDeleted(Integer value) {
    _EOSquirelBadge.log.debug("updating deleted from {} to {}", deleted(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.DELETED_KEY);
  }

  public NSTimestamp deliveryDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelBadge.DELIVERY_DATE_KEY);
  }

  public void setDeliveryDate(NSTimestamp value) {
    _EOSquirelBadge.log.debug("updating deliveryDate from {} to {}", deliveryDate(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.DELIVERY_DATE_KEY);
  }

  public NSTimestamp endDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelBadge.END_DATE_KEY);
  }

  public void setEndDate(NSTimestamp value) {
    _EOSquirelBadge.log.debug("updating endDate from {} to {}", endDate(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.END_DATE_KEY);
  }

  public NSTimestamp modificationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelBadge.MODIFICATION_DATE_KEY);
  }

  public void setModificationDate(NSTimestamp value) {
    _EOSquirelBadge.log.debug("updating modificationDate from {} to {}", modificationDate(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.MODIFICATION_DATE_KEY);
  }

  public String modificationLogin() {
    return (String) storedValueForKey(_EOSquirelBadge.MODIFICATION_LOGIN_KEY);
  }

  public void setModificationLogin(String value) {
    _EOSquirelBadge.log.debug("updating modificationLogin from {} to {}", modificationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.MODIFICATION_LOGIN_KEY);
  }

  public Integer personId() {
    return (Integer) storedValueForKey(_EOSquirelBadge.PERSON_ID_KEY);
  }

  public void setPersonId(Integer value) {
    _EOSquirelBadge.log.debug("updating personId from {} to {}", personId(), value);
    takeStoredValueForKey(value, _EOSquirelBadge.PERSON_ID_KEY);
  }

  // Reads the related status object; a badge with no linked status returns null.
  public EOSquirelBadgeStatus toSquirelBadgeStatus() {
    return (EOSquirelBadgeStatus)storedValueForKey(_EOSquirelBadge.TO_SQUIREL_BADGE_STATUS_KEY);
  }

  // Sets only this side of the relationship and does not log; use
  // setToSquirelBadgeStatusRelationship when the inverse side must also change.
  public void setToSquirelBadgeStatus(EOSquirelBadgeStatus value) {
    takeStoredValueForKey(value, _EOSquirelBadge.TO_SQUIREL_BADGE_STATUS_KEY);
  }

  // When InverseRelationshipUpdater reports true, only the plain setter runs. Otherwise, null
  // unlinks the current status from both sides (doing nothing if none is linked), and a non-null
  // value is linked on both sides through EOF.
  public void setToSquirelBadgeStatusRelationship(EOSquirelBadgeStatus value) {
    _EOSquirelBadge.log.debug("updating toSquirelBadgeStatus from {} to {}", toSquirelBadgeStatus(), value);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
      setToSquirelBadgeStatus(value);
    }
    else if (value == null) {
    	// The old value is fetched first because removeObjectFromBothSidesOfRelationshipWithKey
    	// needs the actual object to detach; passing null would not identify it.
    	EOSquirelBadgeStatus oldValue = toSquirelBadgeStatus();
    	if (oldValue != null) {
    		removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelBadge.TO_SQUIREL_BADGE_STATUS_KEY);
    	}
    }
    else {
    	addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelBadge.TO_SQUIREL_BADGE_STATUS_KEY);
    }
  }
  public EOSquirelPerson toSquirelPerson() {
    return (EOSquirelPerson)storedValueForKey(_EOSquirelBadge.TO_SQUIREL_PERSON_KEY);
  }

  public void setToSquirelPerson(EOSquirelPerson value) {
    takeStoredValueForKey(value, _EOSquirelBadge.TO_SQUIREL_PERSON_KEY);
  }

  // Same three-way choice as the status variant: flag set means plain set; null means unlink the
  // existing person on both sides if there is one; anything else links on both sides.
  public void setToSquirelPersonRelationship(EOSquirelPerson value) {
    _EOSquirelBadge.log.debug("updating toSquirelPerson from {} to {}", toSquirelPerson(), value);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
      setToSquirelPerson(value);
    }
    else if (value == null) {
    	EOSquirelPerson oldValue = toSquirelPerson();
    	if (oldValue != null) {
    		removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelBadge.TO_SQUIREL_PERSON_KEY);
    	}
    }
    else {
    	addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelBadge.TO_SQUIREL_PERSON_KEY);
    }
  }
  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> tosSquirelBadgeSerialNumber() {
    return (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber>)storedValueForKey(_EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
  }

  // Filters the in-memory relationship array only; unlike the image variant, this relationship has
  // no option to query the database.
  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> tosSquirelBadgeSerialNumber(EOQualifier qualifier) {
    return tosSquirelBadgeSerialNumber(qualifier, null);
  }

  // Starts from the current relationship array, applies the qualifier in memory, then sorts; with
  // both arguments null it returns the relationship array as is. Example: a qualifier matching two
  // of five serial numbers returns those two, in the given sort order if one is passed.
  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> tosSquirelBadgeSerialNumber(EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> results;
      results = tosSquirelBadgeSerialNumber();
      if (qualifier != null) {
        results = (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber>)EOQualifier.filteredArrayWithQualifier(results, qualifier);
      }
      if (sortOrderings != null) {
        results = (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber>)EOSortOrdering.sortedArrayUsingKeyOrderArray(results, sortOrderings);
      }
    return results;
  }
  
  // Changes only this badge's array; the serial number's own reference back to the badge is left
  // as it is.
  public void addToTosSquirelBadgeSerialNumber(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber object) {
	includeObjectIntoPropertyWithKey(object, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
  }

  public void removeFromTosSquirelBadgeSerialNumber(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber object) {
	excludeObjectFromPropertyWithKey(object, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
  }

  // Flag true means only this side is changed; otherwise EOF adds the object here and sets its
  // inverse to this badge.
  public void addToTosSquirelBadgeSerialNumberRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber object) {
    _EOSquirelBadge.log.debug("adding {} to tosSquirelBadgeSerialNumber relationship", object);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
    	addToTosSquirelBadgeSerialNumber(object);
    }
    else {
      addObjectToBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
    }
  }

  public void removeFromTosSquirelBadgeSerialNumberRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber object) {
    _EOSquirelBadge.log.debug("removing {} from tosSquirelBadgeSerialNumber relationship", object);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
    	removeFromTosSquirelBadgeSerialNumber(object);
    }
    else {
      removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
    }
  }

  // Creates the new serial number in this badge's own editing context, so the badge must belong to
  // one; the new object is inserted and linked on both sides but reaches the database only when
  // that context is saved.
  public fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber createTosSquirelBadgeSerialNumberRelationship() {
    EOEnterpriseObject eo = EOUtilities.createAndInsertInstance(editingContext(), "SquirelBadgeSerialNumber");
    addObjectToBothSidesOfRelationshipWithKey(eo, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
    return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber) eo;
  }

  // Unlinks before deleting so this badge's array no longer holds the object; the delete itself
  // takes effect when the editing context is saved.
  public void deleteTosSquirelBadgeSerialNumberRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber object) {
    removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_BADGE_SERIAL_NUMBER_KEY);
    editingContext().deleteObject(object);
  }

  public void deleteAllTosSquirelBadgeSerialNumberRelationships() {
    // Enumerates an immutable copy because each delete call removes the object from the live
    // relationship array, which would otherwise change under the loop.
    Enumeration<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeSerialNumber> objects = tosSquirelBadgeSerialNumber().immutableClone().objectEnumerator();
    while (objects.hasMoreElements()) {
      deleteTosSquirelBadgeSerialNumberRelationship(objects.nextElement());
    }
  }

  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> tosSquirelImageIsInBadge() {
    return (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge>)storedValueForKey(_EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
  }

  // Defaults to in-memory filtering with no sort and no database fetch.
  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> tosSquirelImageIsInBadge(EOQualifier qualifier) {
    return tosSquirelImageIsInBadge(qualifier, null, false);
  }

  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> tosSquirelImageIsInBadge(EOQualifier qualifier, boolean fetch) {
    return tosSquirelImageIsInBadge(qualifier, null, fetch);
  }

  // With fetch true, it queries the database for image links whose toSquirelBadge is this badge,
  // ANDed with any caller qualifier, and sorts in the fetch; this can return rows not yet loaded
  // into the relationship. With fetch false, it filters and sorts the array already held, which
  // also reflects unsaved in-memory changes.
  public NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> tosSquirelImageIsInBadge(EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings, boolean fetch) {
    NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> results;
      if (fetch) {
        EOQualifier fullQualifier;
        // This inverse qualifier limits the fetch to links pointing at this badge; without it the
        // fetch would return image links for every badge.
        EOQualifier inverseQualifier = ERXQ.equals(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge.TO_SQUIREL_BADGE_KEY, this);
        if (qualifier == null) {
          fullQualifier = inverseQualifier;
        }
        else {
          fullQualifier = ERXQ.and(qualifier, inverseQualifier);
        }
        results = fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge.fetchSquirelImageIsInBadges(editingContext(), fullQualifier, sortOrderings);
      }
      else {
        results = tosSquirelImageIsInBadge();
        if (qualifier != null) {
          results = (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge>)EOQualifier.filteredArrayWithQualifier(results, qualifier);
        }
        if (sortOrderings != null) {
          results = (NSArray<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge>)EOSortOrdering.sortedArrayUsingKeyOrderArray(results, sortOrderings);
        }
      }
    return results;
  }
  
  public void addToTosSquirelImageIsInBadge(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge object) {
	includeObjectIntoPropertyWithKey(object, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
  }

  public void removeFromTosSquirelImageIsInBadge(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge object) {
	excludeObjectFromPropertyWithKey(object, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
  }

  // Flag true means only this side is changed; otherwise EOF adds the link here and points its
  // inverse at this badge.
  public void addToTosSquirelImageIsInBadgeRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge object) {
    _EOSquirelBadge.log.debug("adding {} to tosSquirelImageIsInBadge relationship", object);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
    	addToTosSquirelImageIsInBadge(object);
    }
    else {
      addObjectToBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
    }
  }

  public void removeFromTosSquirelImageIsInBadgeRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge object) {
    _EOSquirelBadge.log.debug("removing {} from tosSquirelImageIsInBadge relationship", object);
    if (InverseRelationshipUpdater.updateInverseRelationships()) {
    	removeFromTosSquirelImageIsInBadge(object);
    }
    else {
      removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
    }
  }

  // The new link object is created in this badge's editing context and wired on both sides before
  // it is returned; saving the context persists it.
  public fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge createTosSquirelImageIsInBadgeRelationship() {
    EOEnterpriseObject eo = EOUtilities.createAndInsertInstance(editingContext(), "SquirelImageIsInBadge");
    addObjectToBothSidesOfRelationshipWithKey(eo, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
    return (fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge) eo;
  }

  public void deleteTosSquirelImageIsInBadgeRelationship(fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge object) {
    removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelBadge.TOS_SQUIREL_IMAGE_IS_IN_BADGE_KEY);
    editingContext().deleteObject(object);
  }

  public void deleteAllTosSquirelImageIsInBadgeRelationships() {
    // Works on a snapshot for the same reason as the serial-number variant: each delete shrinks
    // the live array.
    Enumeration<fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelImageIsInBadge> objects = tosSquirelImageIsInBadge().immutableClone().objectEnumerator();
    while (objects.hasMoreElements()) {
      deleteTosSquirelImageIsInBadgeRelationship(objects.nextElement());
    }
  }


  // Inserts a new badge into the given context and sets the three values passed in; the badge ID
  // and person ID are stored as given, and the person is linked through the relationship setter,
  // so the inverse update follows the same flag rule. Nothing is written to the database until the
  // context is saved.
  public static EOSquirelBadge createSquirelBadge(EOEditingContext editingContext, Integer badgeId
, Integer personId
, fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelPerson toSquirelPerson) {
    EOSquirelBadge eo = (EOSquirelBadge) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelBadge.ENTITY_NAME);    
		eo.setBadgeId(badgeId);
		eo.setPersonId(personId);
    eo.setToSquirelPersonRelationship(toSquirelPerson);
    return eo;
  }

  
	  // Builds a deep fetch specification for this entity with no qualifier, no sort and no
	  // distinct, for callers to refine before fetching.
	  public static ERXFetchSpecification<EOSquirelBadge> fetchSpec() {
    return new ERXFetchSpecification<EOSquirelBadge>(_EOSquirelBadge.ENTITY_NAME, null, null, false, true, null);
  }
  
  public static NSArray<EOSquirelBadge> fetchAllSquirelBadges(EOEditingContext editingContext) {
    return _EOSquirelBadge.fetchAllSquirelBadges(editingContext, null);
  }

  public static NSArray<EOSquirelBadge> fetchAllSquirelBadges(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    return _EOSquirelBadge.fetchSquirelBadges(editingContext, null, sortOrderings);
  }

  // A null qualifier fetches every badge; a null sortOrderings leaves the order to the database.
  public static NSArray<EOSquirelBadge> fetchSquirelBadges(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    ERXFetchSpecification<EOSquirelBadge> fetchSpec = new ERXFetchSpecification<EOSquirelBadge>(_EOSquirelBadge.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOSquirelBadge> eoObjects = fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  // Builds a key-equals-value qualifier, e.g. fetchSquirelBadge(ec, BADGE_ID_KEY, 42) looks for
  // the one badge whose badgeId is 42.
  public static EOSquirelBadge fetchSquirelBadge(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelBadge.fetchSquirelBadge(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelBadge fetchSquirelBadge(EOEditingContext editingContext, EOQualifier qualifier) {
    EOSquirelBadge eoObject;
    NSArray<EOSquirelBadge> eoObjects = _EOSquirelBadge.fetchSquirelBadges(editingContext, qualifier, null);
    // Result depends on the match count: 0 rows gives null, 1 row gives that badge, and 2 or more
    // (say 3 matching rows) throws IllegalStateException rather than picking one.
    int count = eoObjects.count();
		if (count == 0) {
      eoObject = null;
    }
    else if (count == 1) {
      eoObject = (EOSquirelBadge)eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one SquirelBadge that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadge fetchRequiredSquirelBadge(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelBadge.fetchRequiredSquirelBadge(editingContext, ERXQ.equals(keyName, value));
  }

  // Turns the null result for zero matches into NoSuchElementException; an IllegalStateException
  // from multiple matches passes through unchanged.
  public static EOSquirelBadge fetchRequiredSquirelBadge(EOEditingContext editingContext, EOQualifier qualifier) {
    EOSquirelBadge eoObject = _EOSquirelBadge.fetchSquirelBadge(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no SquirelBadge that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelBadge localInstanceIn(EOEditingContext editingContext, EOSquirelBadge eo) {
    // A null badge yields null without error; a non-null badge that cannot be found in the target
    // context raises IllegalStateException.
    EOSquirelBadge localInstance = (eo == null) ? null : (EOSquirelBadge)ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
