// Stand-in for Cocktail's org.cocktail.fwkcktlwebapp.common.util.NSArrayCtrl.
package org.cocktail.fwkcktlwebapp.common.util;

import com.webobjects.foundation.NSArray;

public class NSArrayCtrl {

	/** @return true for null or an empty array */
	public static boolean isEmpty(NSArray<?> array) {
		return array == null || array.count() == 0;
	}
}
