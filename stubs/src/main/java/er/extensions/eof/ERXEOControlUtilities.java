// Stand-in for Project Wonder's er.extensions.eof.ERXEOControlUtilities.
package er.extensions.eof;

import com.webobjects.eoaccess.EOUtilities;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;

public class ERXEOControlUtilities {

	/** @return the object when it lives in the editing context, else null */
	public static EOEnterpriseObject localInstanceOfObject(EOEditingContext ec, EOEnterpriseObject eo) {
		return EOUtilities.localInstanceOfObject(ec, eo);
	}
}
