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

// DO NOT EDIT.  Make changes to EOSquirelPersonCompData.java instead.
@SuppressWarnings("all")
public abstract class _EOSquirelPersonCompData extends ERXGenericRecord {
  public static final String ENTITY_NAME = "SquirelPersonCompData";

  // Attribute Keys
  public static final ERXKey<NSTimestamp> CREATION_DATE = new ERXKey<NSTimestamp>("creationDate");
  public static final ERXKey<String> CREATION_LOGIN = new ERXKey<String>("creationLogin");
  public static final ERXKey<Integer> DATA_ID = new ERXKey<Integer>("dataId");
  public static final ERXKey<NSTimestamp> MODIFICATION_DATE = new ERXKey<NSTimestamp>("modificationDate");
  public static final ERXKey<String> MODIFICATION_LOGIN = new ERXKey<String>("modificationLogin");
  public static final ERXKey<Integer> RESOURCE_ID = new ERXKey<Integer>("resourceId");
  public static final ERXKey<String> VALUE = new ERXKey<String>("value");

  // Attributes
  public static final String CREATION_DATE_KEY = CREATION_DATE.key();
  public static final String CREATION_LOGIN_KEY = CREATION_LOGIN.key();
  public static final String DATA_ID_KEY = DATA_ID.key();
  public static final String MODIFICATION_DATE_KEY = MODIFICATION_DATE.key();
  public static final String MODIFICATION_LOGIN_KEY = MODIFICATION_LOGIN.key();
  public static final String RESOURCE_ID_KEY = RESOURCE_ID.key();
  public static final String VALUE_KEY = VALUE.key();

  private static final Logger log = LoggerFactory.getLogger(_EOSquirelPersonCompData.class);

  @Override
  public EOSquirelPersonCompData localInstanceIn(EOEditingContext editingContext) {
    EOSquirelPersonCompData localInstance = (EOSquirelPersonCompData)EOUtilities.localInstanceOfObject(editingContext, this);
    if (localInstance == null) {
      throw new IllegalStateException("You attempted to localInstance " + this + ", which has not yet committed.");
    }
    return localInstance;
  }

  public NSTimestamp creationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPersonCompData.CREATION_DATE_KEY);
  }

  public void setCreationDate(NSTimestamp value) {
    _EOSquirelPersonCompData.log.debug( "updating creationDate from {} to {}", creationDate(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.CREATION_DATE_KEY);
  }

  public String creationLogin() {
    return (String) storedValueForKey(_EOSquirelPersonCompData.CREATION_LOGIN_KEY);
  }

  public void setCreationLogin(String value) {
    _EOSquirelPersonCompData.log.debug( "updating creationLogin from {} to {}", creationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.CREATION_LOGIN_KEY);
  }

  public Integer dataId() {
    return (Integer) storedValueForKey(_EOSquirelPersonCompData.DATA_ID_KEY);
  }

  public void setDataId(Integer value) {
    _EOSquirelPersonCompData.log.debug( "updating dataId from {} to {}", dataId(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.DATA_ID_KEY);
  }

  public NSTimestamp modificationDate() {
    return (NSTimestamp) storedValueForKey(_EOSquirelPersonCompData.MODIFICATION_DATE_KEY);
  }

  public void setModificationDate(NSTimestamp value) {
    _EOSquirelPersonCompData.log.debug( "updating modificationDate from {} to {}", modificationDate(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.MODIFICATION_DATE_KEY);
  }

  public String modificationLogin() {
    return (String) storedValueForKey(_EOSquirelPersonCompData.MODIFICATION_LOGIN_KEY);
  }

  public void setModificationLogin(String value) {
    _EOSquirelPersonCompData.log.debug( "updating modificationLogin from {} to {}", modificationLogin(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.MODIFICATION_LOGIN_KEY);
  }

  public Integer resourceId() {
    return (Integer) storedValueForKey(_EOSquirelPersonCompData.RESOURCE_ID_KEY);
  }

  public void setResourceId(Integer value) {
    _EOSquirelPersonCompData.log.debug( "updating resourceId from {} to {}", resourceId(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.RESOURCE_ID_KEY);
  }

  public String value() {
    return (String) storedValueForKey(_EOSquirelPersonCompData.VALUE_KEY);
  }

  public void setValue(String value) {
    _EOSquirelPersonCompData.log.debug( "updating value from {} to {}", value(), value);
    takeStoredValueForKey(value, _EOSquirelPersonCompData.VALUE_KEY);
  }


  public static EOSquirelPersonCompData createSquirelPersonCompData(EOEditingContext editingContext, Integer dataId
, Integer resourceId
) {
    EOSquirelPersonCompData eo = (EOSquirelPersonCompData) EOUtilities.createAndInsertInstance(editingContext, _EOSquirelPersonCompData.ENTITY_NAME);    
		eo.setDataId(dataId);
		eo.setResourceId(resourceId);
    return eo;
  }

  public static ERXFetchSpecification<EOSquirelPersonCompData> fetchSpec() {
    return new ERXFetchSpecification<EOSquirelPersonCompData>(_EOSquirelPersonCompData.ENTITY_NAME, null, null, false, true, null);
  }

  public static NSArray<EOSquirelPersonCompData> fetchAllSquirelPersonCompDatas(EOEditingContext editingContext) {
    return _EOSquirelPersonCompData.fetchAllSquirelPersonCompDatas(editingContext, null);
  }

  public static NSArray<EOSquirelPersonCompData> fetchAllSquirelPersonCompDatas(EOEditingContext editingContext, NSArray<EOSortOrdering> sortOrderings) {
    return _EOSquirelPersonCompData.fetchSquirelPersonCompDatas(editingContext, null, sortOrderings);
  }

  public static NSArray<EOSquirelPersonCompData> fetchSquirelPersonCompDatas(EOEditingContext editingContext, EOQualifier qualifier, NSArray<EOSortOrdering> sortOrderings) {
    ERXFetchSpecification<EOSquirelPersonCompData> fetchSpec = new ERXFetchSpecification<EOSquirelPersonCompData>(_EOSquirelPersonCompData.ENTITY_NAME, qualifier, sortOrderings);
    NSArray<EOSquirelPersonCompData> eoObjects = fetchSpec.fetchObjects(editingContext);
    return eoObjects;
  }

  public static EOSquirelPersonCompData fetchSquirelPersonCompData(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelPersonCompData.fetchSquirelPersonCompData(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelPersonCompData fetchSquirelPersonCompData(EOEditingContext editingContext, EOQualifier qualifier) {
    EOSquirelPersonCompData eoObject;
    NSArray<EOSquirelPersonCompData> eoObjects = _EOSquirelPersonCompData.fetchSquirelPersonCompDatas(editingContext, qualifier, null);
    if (eoObjects.count() == 0) {
      eoObject = null;
    }
    else if (eoObjects.count() == 1) {
      eoObject = eoObjects.objectAtIndex(0);
    }
    else {
      throw new IllegalStateException("There was more than one SquirelPersonCompData that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelPersonCompData fetchRequiredSquirelPersonCompData(EOEditingContext editingContext, String keyName, Object value) {
    return _EOSquirelPersonCompData.fetchRequiredSquirelPersonCompData(editingContext, ERXQ.equals(keyName, value));
  }

  public static EOSquirelPersonCompData fetchRequiredSquirelPersonCompData(EOEditingContext editingContext, EOQualifier qualifier) {
    EOSquirelPersonCompData eoObject = _EOSquirelPersonCompData.fetchSquirelPersonCompData(editingContext, qualifier);
    if (eoObject == null) {
      throw new NoSuchElementException("There was no SquirelPersonCompData that matched the qualifier '" + qualifier + "'.");
    }
    return eoObject;
  }

  public static EOSquirelPersonCompData localInstanceIn(EOEditingContext editingContext, EOSquirelPersonCompData eo) {
    EOSquirelPersonCompData localInstance = (eo == null) ? null : (EOSquirelPersonCompData) ERXEOControlUtilities.localInstanceOfObject(editingContext, eo);
    if (localInstance == null && eo != null) {
      throw new IllegalStateException("You attempted to localInstance " + eo + ", which has not yet committed.");
    }
    return localInstance;
  }
}
