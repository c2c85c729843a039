// Stand-in for Cocktail's org.cocktail.fwkcktlwebapp.common.util.StringCtrl.
package org.cocktail.fwkcktlwebapp.common.util;

public class StringCtrl {

	/** @return true for null or an empty text */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
