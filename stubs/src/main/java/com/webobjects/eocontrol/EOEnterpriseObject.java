// Stand-in for WebObjects 5.4's com.webobjects.eocontrol.EOEnterpriseObject: an object that lives
// in an editing context and answers key-value coding.
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCoding;

public interface EOEnterpriseObject extends NSKeyValueCoding {

	EOEditingContext editingContext();
}
