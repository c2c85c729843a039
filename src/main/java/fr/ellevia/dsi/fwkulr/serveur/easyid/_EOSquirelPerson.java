/*
 * Maps the SquirelPerson entity onto an Enterprise Objects record and gives typed access to it.
 * Each attribute accessor reads or writes through storedValueForKey and takeStoredValueForKey, and
 * each attribute setter logs the old and new value at debug level. There are two to-one image
 * relationships and two to-many collections, badges and comp data. The ...Relationship variants
 * either set this side only or update both sides, depending on the inverse-relationship updater.
 * Static helpers create a record in an editing context, fetch records by qualifier, and move
 * instances between editing contexts; the single-result fetches reject more than one match.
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
 * Abstract base whose casts assume every instance is really an EOSquirelPerson, so the concrete
 * subclass must exist and be the class the model uses for this entity.
 */
@SuppressWarnings("all")
public abstract class _EOSquirelPerson extends  ERXGenericRecord {
	/**
	 * Entity name that createSquirelPerson, fetchSpec and fetchSquirelPersons pass to the
	 * framework to look up the model entity, so it has to match the model exactly.
	 */
	public static final String ENTITY_NAME = "SquirelPerson";

	// Attribute Keys
	public static final ERXKey<NSTimestamp> BEGIN_DATE = new ERXKey<NSTimestamp>("beginDate");
	/**
	 * The typed ERXKey constants can build qualifiers and sort orderings, for example
	 * CREATION_DATE.key() gives "creationDate"; the plain String keys further down are derived
	 * from them, so both forms always agree.
	 */
	public static final ERXKey<NSTimestamp> CREATION_DATE = new ERXKey<NSTimestamp>("creationDate");
	public static final ERXKey<String> CREATION_LOGIN = new ERXKey<String>("creationLogin");
	public static final ERXKey<Integer> DELETED = new ERXKey<Integer>("deleted");
	public static final ERXKey<NSTimestamp> END_DATE = new ERXKey<NSTimestamp>("endDate");
	public static final ERXKey<String> EXTERNAL_REFERENCE = new ERXKey<String>("externalReference");
	public static final ERXKey<String> FIRSTNAME = new ERXKey<String>("firstname");
	public static final ERXKey<String> LASTNAME = new ERXKey<String>("lastname");
	public static final ERXKey<NSTimestamp> MODIFICATION_DATE = new ERXKey<NSTimestamp>("modificationDate");
	public static final ERXKey<String> MODIFICATION_LOGIN = new ERXKey<String>("modificationLogin");
	public static final ERXKey<Integer> PERSON_ID = new ERXKey<Integer>("personId");
	public static final ERXKey<Integer> PHOTO_CROPPED_ID = new ERXKey<Integer>("photoCroppedId");
	public static final ERXKey<Integer> PHOTO_RAW_ID = new ERXKey<Integer>("photoRawId");
	// Relationship Keys
	public static final ERXKey<EOSquirelImage> TO_SQUIREL_IMAGE_CROPPED = new ERXKey<EOSquirelImage>("toSquirelImageCropped");
	/**
	 * Keys for the two to-one image links and the two to-many collections; the accessors and the
	 * both-sides helpers below all go through these names.
	 */
	public static final ERXKey<EOSquirelImage> TO_SQUIREL_IMAGE_RAW = new ERXKey<EOSquirelImage>("toSquirelImageRaw");
	public static final ERXKey<EOSquirelBadge> TOS_SQUIREL_BADGE = new ERXKey<EOSquirelBadge>("tosSquirelBadge");
	public static final ERXKey<EOSquirelPersonCompData> TOS_SQUIREL_PERSON_COMP_DATA = new ERXKey<EOSquirelPersonCompData>("tosSquirelPersonCompData");
	// Attributes
	public static final String BEGIN_DATE_KEY = BEGIN_DATE.key();
	/**
	 * String forms taken from the ERXKey constants rather than typed again, so renaming a key in
	 * one place keeps the accessors consistent.
	 */
	public static final String CREATION_DATE_KEY = CREATION_DATE.key();
	public static final String CREATION_LOGIN_KEY = CREATION_LOGIN.key();
	public static final String DELETED_KEY = DELETED.key();
	public static final String END_DATE_KEY = END_DATE.key();
	public static final String EXTERNAL_REFERENCE_KEY = EXTERNAL_REFERENCE.key();
	public static final String FIRSTNAME_KEY = FIRSTNAME.key();
	public static final String LASTNAME_KEY = LASTNAME.key();
	public static final String MODIFICATION_DATE_KEY = MODIFICATION_DATE.key();
	public static final String MODIFICATION_LOGIN_KEY = MODIFICATION_LOGIN.key();
	public static final String PERSON_ID_KEY = PERSON_ID.key();
	public static final String PHOTO_CROPPED_ID_KEY = PHOTO_CROPPED_ID.key();
	public static final String PHOTO_RAW_ID_KEY = PHOTO_RAW_ID.key();
	// Relationships
	public static final String TO_SQUIREL_IMAGE_CROPPED_KEY = TO_SQUIREL_IMAGE_CROPPED.key();
	/**
	 * Relationship key strings, used by storedValueForKey and by the add/remove helpers that
	 * update both sides of a relationship.
	 */
	public static final String TO_SQUIREL_IMAGE_RAW_KEY = TO_SQUIREL_IMAGE_RAW.key();
	public static final String TOS_SQUIREL_BADGE_KEY = TOS_SQUIREL_BADGE.key();
	public static final String TOS_SQUIREL_PERSON_COMP_DATA_KEY = TOS_SQUIREL_PERSON_COMP_DATA.key();

  /**
   * Logger shared by all setters and relationship helpers; it is used only at debug level.
   */
  private static final Logger LOG = LoggerFactory.getLogger(_EOSquirelPerson.class);

  @Override
  public EOSquirelPerson localInstanceIn(EOEditingContext editingContext) {
    // localInstanceOfObject looks this record up in the target editing context; the code treats a
    // null result as the record not having been committed and throws instead of handing back null.
    EOSquirelPerson localInstance = (EOSquirelPerson)EOUtilities.localInstanceOfObject(editingContext, this);
    if (localInstance == null) {
      throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
    }
    return localInstance;
  }

  public NSTimestamp beginDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPerson.BEGIN_DATE_KEY);
  }

  public void setBeginDate(NSTimestamp value) {
    // The getter runs before the store, so the message shows the previous value; with debug
    // logging on, every set therefore does an extra read.
    _EOSquirelPerson.LOG.debug( "updating beginDate from {} to {}", beginDate(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.BEGIN_DATE_KEY);
  }

  public NSTimestamp creationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPerson.CREATION_DATE_KEY);
  }

  public void setCreationDate(NSTimestamp value) {
    _EOSquirelPerson.LOG.debug( "updating creationDate from {} to {}", creationDate(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.CREATION_DATE_KEY);
  }

  public String creationLogin() {
    return (String) storedValueForKey(_EOSquirelPerson.CREATION_LOGIN_KEY);
  }

  public void setCreationLogin(String value) {
    _EOSquirelPerson.LOG.debug( "updating creationLogin from {} to {}", creationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.CREATION_LOGIN_KEY);
  }

  /**
   * Stored as an Integer as the model gives it; the accessor passes through whatever value is
   * held, null included, without interpreting it.
   */
  public Integer deleted() {
    return (Integer) storedValueForKey(_EOSquirelPerson.DELETED_KEY);
  }

  public void setDeleted(Integer value) {
    _EOSquirelPerson.LOG.debug( "updating deleted from {} to {}", deleted(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.DELETED_KEY);
  }

  public NSTimestamp endDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPerson.END_DATE_KEY);
  }

  public void setEndDate(NSTimestamp value) {
    _EOSquirelPerson.LOG.debug( "updating endDate from {} to {}", endDate(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.END_DATE_KEY);
  }

  public String externalReference() {
    return (String) storedValueForKey(_EOSquirelPerson.EXTERNAL_REFERENCE_KEY);
  }

  public void setExternalReference(String value) {
    _EOSquirelPerson.LOG.debug( "updating externalReference from {} to {}", externalReference(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.EXTERNAL_REFERENCE_KEY);
  }

  public String firstname() {
    return (String) storedValueForKey(_EOSquirelPerson.FIRSTNAME_KEY);
  }

  public void setFirstname(String value) {
    _EOSquirelPerson.LOG.debug( "updating firstname from {} to {}", firstname(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.FIRSTNAME_KEY);
  }

  public String lastname() {
    return (String) storedValueForKey(_EOSquirelPerson.LASTNAME_KEY);
  }

  public void setLastname(String value) {
    _EOSquirelPerson.LOG.debug( "updating lastname from {} to {}", lastname(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.LASTNAME_KEY);
  }

  public NSTimestamp modificationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPerson.MODIFICATION_DATE_KEY);
  }

  public void setModificationDate(NSTimestamp value) {
    _EOSquirelPerson.LOG.debug( "updating modificationDate from {} to {}", modificationDate(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.MODIFICATION_DATE_KEY);
  }

  public String modificationLogin() {
    return (String) storedValueForKey(_EOSquirelPerson.MODIFICATION_LOGIN_KEY);
  }

  public void setModificationLogin(String value) {
    _EOSquirelPerson.LOG.debug( "updating modificationLogin from {} to {}", modificationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.MODIFICATION_LOGIN_KEY);
  }

  /**
   * personId is the only attribute createSquirelPerson sets at creation time.
   */
  public Integer personId() {
    return (Integer) storedValueForKey(_EOSquirelPerson.PERSON_ID_KEY);
  }

  public void setPersonId(Integer value) {
    _EOSquirelPerson.LOG.debug( "updating personId from {} to {}", personId(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.PERSON_ID_KEY);
  }

  public Integer photoCroppedId() {
    return (Integer) storedValueForKey(_EOSquirelPerson.PHOTO_CROPPED_ID_KEY);
  }

  public void setPhotoCroppedId(Integer value) {
    _EOSquirelPerson.LOG.debug( "updating photoCroppedId from {} to {}", photoCroppedId(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.PHOTO_CROPPED_ID_KEY);
  }

  public Integer photoRawId() {
    return (Integer) storedValueForKey(_EOSquirelPerson.PHOTO_RAW_ID_KEY);
  }

  public void setPhotoRawId(Integer value) {
    _EOSquirelPerson.LOG.debug( "updating photoRawId from {} to {}", photoRawId(), value);
    takeStoredValueForKey(value, _EOSquirelPerson.PHOTO_RAW_ID_KEY);
  }

  public EOSquirelImage toSquirelImageCropped() {
    return (EOSquirelImage)storedValueForKey(_EOSquirelPerson.TO_SQUIREL_IMAGE_CROPPED_KEY);
  }
  
  /**
   * Plain setter that changes only this record's side; the image's inverse side is left as it is
   * unless the framework maintains it.
   */
  public void setToSquirelImageCropped(EOSquirelImage value) {
    takeStoredValueForKey(value, _EOSquirelPerson.TO_SQUIREL_IMAGE_CROPPED_KEY);
  }

  public void setToSquirelImageCroppedRelationship(EOSquirelImage value) {
    _EOSquirelPerson.LOG.debug("updating toSquirelImageCropped from {} to {}", toSquirelImageCropped(), value);
    // When the updater reports that inverse relationships are maintained automatically, the plain
    // set is enough; otherwise the branches below update both sides by hand.
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      setToSquirelImageCropped(value);
    }
    else if (value == null) {
    	EOSquirelImage oldValue = toSquirelImageCropped();
    	if (oldValue != null) {
    		removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelPerson.TO_SQUIREL_IMAGE_CROPPED_KEY);
    	}
    } else {
    	// A non-null image is linked on both sides; this also replaces any image linked before.
    	addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelPerson.TO_SQUIREL_IMAGE_CROPPED_KEY);
    }
  }
  
  public EOSquirelImage toSquirelImageRaw() {
    return (EOSquirelImage)storedValueForKey(_EOSquirelPerson.TO_SQUIREL_IMAGE_RAW_KEY);
  }
  
  public void setToSquirelImageRaw(EOSquirelImage value) {
    takeStoredValueForKey(value, _EOSquirelPerson.TO_SQUIREL_IMAGE_RAW_KEY);
  }

  /**
   * Same rules as the cropped-image variant, applied to the raw image link.
   */
  public void setToSquirelImageRawRelationship(EOSquirelImage value) {
    _EOSquirelPerson.LOG.debug("updating toSquirelImageRaw from {} to {}", toSquirelImageRaw(), value);
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      setToSquirelImageRaw(value);
    }
    else if (value == null) {
    	EOSquirelImage oldValue = toSquirelImageRaw();
    	if (oldValue != null) {
    		removeObjectFromBothSidesOfRelationshipWithKey(oldValue, _EOSquirelPerson.TO_SQUIREL_IMAGE_RAW_KEY);
    	}
    } else {
    	addObjectToBothSidesOfRelationshipWithKey(value, _EOSquirelPerson.TO_SQUIREL_IMAGE_RAW_KEY);
    }
  }
  
  public NSArray<EOSquirelBadge> tosSquirelBadge() {
    return (NSArray<EOSquirelBadge>)storedValueForKey(_EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
  }

  /**
   * This overload and the two-argument one filter the badges already loaded in memory unless fetch
   * is true; neither one sorts.
   */
  public NSArray<EOSquirelBadge> tosSquirelBadge(EOQualifier qualifier) {
  	return tosSquirelBadge(qualifier, null, false);
  }

  public NSArray<EOSquirelBadge> tosSquirelBadge(EOQualifier qualifier, boolean fetch) {
    return tosSquirelBadge(qualifier, null, fetch);
  }

  /**
   * With fetch true, a qualifier matching badges whose toSquirelPerson is this record is ANDed
   * with the caller's qualifier and sent to the database. With fetch false, the in-memory array is
   * filtered and then sorted. Example: qualifier null, sortOrderings null, fetch false returns the
   * stored array unchanged.
   */
  public NSArray<EOSquirelBadge> tosSquirelBadge(EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings, boolean fetch) {
    NSArray<EOSquirelBadge> results;
    if (fetch) {
      EOQualifier inverseQualifier = ERXQ.equals(EOSquirelBadge.TO_SQUIREL_PERSON_KEY, this);
      EOQualifier fullQualifier;
      if (qualifier == null) {
        fullQualifier = inverseQualifier;
      }
      else {
        fullQualifier = ERXQ.and(qualifier, inverseQualifier);
      }
      // The fetch reads the database through this record's editing context and applies
      // sortOrderings there; a null sortOrderings leaves the order to the fetch.
      results = EOSquirelBadge.fetchSquirelBadges(editingContext(), fullQualifier, sortOrderings);
    }
    else {
      results = tosSquirelBadge();
      if (qualifier != null) {
        // Filtering builds a new array, so the stored relationship itself is never changed by this
        // method.
        results = (NSArray<EOSquirelBadge>)EOQualifier.filteredArrayWithQualifier(results, qualifier);
      }
      if (sortOrderings != null) {
        results = (NSArray<EOSquirelBadge>)EOSortOrdering.sortedArrayUsingKeyOrderArray(results, sortOrderings);
      }
    }
    return results;
  }
  
  /**
   * include/exclude change only this record's array; the badge's inverse link is left untouched.
   */
  public void addToTosSquirelBadge(EOSquirelBadge object) {
    includeObjectIntoPropertyWithKey(object, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
  }

  public void removeFromTosSquirelBadge(EOSquirelBadge object) {
    excludeObjectFromPropertyWithKey(object, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
  }

  public void addToTosSquirelBadgeRelationship(EOSquirelBadge object) {
    _EOSquirelPerson.LOG.debug("adding {} to tosSquirelBadge relationship", object);
    // As with the to-one helpers, the updater flag decides between changing this side alone and
    // updating both sides explicitly.
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      addToTosSquirelBadge(object);
    } else {
      addObjectToBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
    }
  }

  public void removeFromTosSquirelBadgeRelationship(EOSquirelBadge object) {
    _EOSquirelPerson.LOG.debug("removing {} from tosSquirelBadge relationship", object);
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      removeFromTosSquirelBadge(object);
    } else {
      removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
    }
  }

  /**
   * Inserts a new SquirelBadge into this record's editing context and links it on both sides; it
   * is stored in the database only when that context is saved.
   */
  public EOSquirelBadge createTosSquirelBadgeRelationship() {
    EOEnterpriseObject eo = EOUtilities.createAndInsertInstance(editingContext(), "SquirelBadge");    
    addObjectToBothSidesOfRelationshipWithKey(eo, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
    return (EOSquirelBadge) eo;
  }

  /**
   * Unlinks the badge on both sides before deleting it, so this record's array no longer holds an
   * object marked for deletion.
   */
  public void deleteTosSquirelBadgeRelationship(EOSquirelBadge object) {
    removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_BADGE_KEY);
    editingContext().deleteObject(object);
  }

  public void deleteAllTosSquirelBadgeRelationships() {
    // The array is copied first because each delete removes a badge from the live relationship
    // array while the loop is still walking it.
    Enumeration<EOSquirelBadge> objects = tosSquirelBadge().immutableClone().objectEnumerator();
    while (objects.hasMoreElements()) {
      deleteTosSquirelBadgeRelationship(objects.nextElement());
    }
  }

  public NSArray<EOSquirelPersonCompData> tosSquirelPersonCompData() {
    return (NSArray<EOSquirelPersonCompData>)storedValueForKey(_EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
  }

  public NSArray<EOSquirelPersonCompData> tosSquirelPersonCompData(EOQualifier qualifier) {
  	return tosSquirelPersonCompData(qualifier, null);
  }

  /**
   * Unlike the badge variant there is no fetch flag: this always works on the comp data already
   * held in memory, filtered first and then sorted.
   */
  public NSArray<EOSquirelPersonCompData> tosSquirelPersonCompData(EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    NSArray<EOSquirelPersonCompData> results;
      results = tosSquirelPersonCompData();
      if (qualifier != null) {
        results = (NSArray<EOSquirelPersonCompData>)EOQualifier.filteredArrayWithQualifier(results, qualifier);
      }
      if (sortOrderings != null) {
        results = (NSArray<EOSquirelPersonCompData>)EOSortOrdering.sortedArrayUsingKeyOrderArray(results, sortOrderings);
      }
    return results;
  }
  
  public void addToTosSquirelPersonCompData(EOSquirelPersonCompData object) {
    includeObjectIntoPropertyWithKey(object, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
  }

  public void removeFromTosSquirelPersonCompData(EOSquirelPersonCompData object) {
    excludeObjectFromPropertyWithKey(object, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
  }

  /**
   * The updater flag chooses between including the object on this side only and linking it on both
   * sides.
   */
  public void addToTosSquirelPersonCompDataRelationship(EOSquirelPersonCompData object) {
    _EOSquirelPerson.LOG.debug("adding {} to tosSquirelPersonCompData relationship", object);
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      addToTosSquirelPersonCompData(object);
    } else {
      addObjectToBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
    }
  }

  public void removeFromTosSquirelPersonCompDataRelationship(EOSquirelPersonCompData object) {
    _EOSquirelPerson.LOG.debug("removing {} from tosSquirelPersonCompData relationship", object);
    if (ERXGenericRecord.InverseRelationshipUpdater.updateInverseRelationships()) {
      removeFromTosSquirelPersonCompData(object);
    } else {
      removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
    }
  }

  /**
   * Creates a SquirelPersonCompData in this record's editing context and links it on both sides;
   * nothing is stored until that context saves.
   */
  public EOSquirelPersonCompData createTosSquirelPersonCompDataRelationship() {
    EOEnterpriseObject eo = EOUtilities.createAndInsertInstance(editingContext(), "SquirelPersonCompData");    
    addObjectToBothSidesOfRelationshipWithKey(eo, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
    return (EOSquirelPersonCompData) eo;
  }

  /**
   * Unlinks before deleting, in the same order as the badge variant.
   */
  public void deleteTosSquirelPersonCompDataRelationship(EOSquirelPersonCompData object) {
    removeObjectFromBothSidesOfRelationshipWithKey(object, _EOSquirelPerson.TOS_SQUIREL_PERSON_COMP_DATA_KEY);
    editingContext().deleteObject(object);
  }

  public void deleteAllTosSquirelPersonCompDataRelationships() {
    // Iterates over an immutable copy because each delete shrinks the live relationship array.
    Enumeration<EOSquirelPersonCompData> objects = tosSquirelPersonCompData().immutableClone().objectEnumerator();
    while (objects.hasMoreElements()) {
      deleteTosSquirelPersonCompDataRelationship(objects.nextElement());
    }
  }

  /**
   * Creates and inserts a record into the given editing context and sets only personId; every
   * other attribute stays unset until the caller assigns it.
   */
  public static EOSquirelPerson createSquirelPerson(EOEditingContext editingContext, Integer personId
) {
    EOSquirelPerson eo = (EOSquirelPerson) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelPerson.ENTITY_NAME);    
		eo.setPersonId(personId);
    return eo;
  }

  public static ERXFetchSpecification<EOSquirelPerson> fetchSpec() {
    // Returns a spec on this entity with no qualifier and no sort orderings, for callers to refine
    // before fetching.
    return new ERXFetchSpecification<EOSquirelPerson>(_EOSquirelPerson.ENTITY_NAME, null, null, false, true, null);
  }

  public static NSArray<EOSquirelPerson> fetchAllSquirelPersons(EOEditingContext editingContext) {
    // A null sort list leaves the order of the result to the fetch.
    return _EOSquirelPerson.fetchAllSquirelPersons(editingContext, null);
  }

  public static NSArray<EOSquirelPerson> fetchAllSquirelPersons(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    return _EOSquirelPerson.fetchSquirelPersons(editingContext, null, sortOrderings);
  }

  public static NSArray<EOSquirelPerson> fetchSquirelPersons(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    // A null qualifier fetches every row of the entity; sortOrderings may be null as well.
    ERXFetchSpecification<EOSquirelPerson> fetchSpec = new ERXFetchSpecification<EOSquirelPerson>(_EOSquirelPerson.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOSquirelPerson> eoObjects = (NSArray<EOSquirelPerson>)fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  public static EOSquirelPerson fetchSquirelPerson(EOEditingContext editingContext, String keyName, Object value) {
    // Builds a keyName equals value qualifier; for example, fetchSquirelPerson(ec, "personId", 42)
    // matches rows whose personId is 42.
    return _EOSquirelPerson.fetchSquirelPerson(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelPerson fetchSquirelPerson(EOEditingContext editingContext, EOQualifier qualifier) {
    NSArray<EOSquirelPerson> eoObjects = _EOSquirelPerson.fetchSquirelPersons(editingContext, qualifier, null);
    EOSquirelPerson eoObject;
    // Every match is fetched before counting: zero gives null, one gives that record, and two or
    // more throw IllegalStateException, so callers should use this only on keys that are unique.
    int count = eoObjects.count();
    if (count == 0) {
      eoObject = null;
    }
    else if (count == 1) {
      eoObject = (EOSquirelPerson)eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one SquirelPerson that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelPerson fetchRequiredSquirelPerson(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelPerson.fetchRequiredSquirelPerson(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelPerson fetchRequiredSquirelPerson(EOEditingContext editingContext, EOQualifier qualifier) {
    // Turns the null no-match result into NoSuchElementException; duplicate matches still throw
    // IllegalStateException from fetchSquirelPerson.
    EOSquirelPerson eoObject = _EOSquirelPerson.fetchSquirelPerson(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no SquirelPerson that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelPerson localInstanceIn(EOEditingContext editingContext, EOSquirelPerson eo) {
    // Unlike the instance method, this one accepts null: a null eo returns null. A non-null eo
    // that has no local instance throws. The lookup goes through ERXEOControlUtilities instead of
    // EOUtilities.
    EOSquirelPerson localInstance = (eo == null) ? null : (EOSquirelPerson)ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
