// Stand-in for Cocktail's org.cocktail.fwkcktlwebapp.common.util.DateCtrl.
package org.cocktail.fwkcktlwebapp.common.util;

import com.webobjects.foundation.NSTimestamp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateCtrl {

	public static String dateToString(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static boolean isBefore(Date date, Date other) {
		return date.before(other);
	}

	public static NSTimestamp now() {
		return new NSTimestamp();
	}
}
