// Stand-in for nuxeo-java-client 1.x's org.nuxeo.client.internals.util.DateParser.
package org.nuxeo.client.internals.util;

import java.time.OffsetDateTime;
import java.util.Date;

public class DateParser {

	/** Parses a W3C date and time such as 2016-05-02T10:15:30.000Z. */
	public static Date parseW3CDateTime(String date) {
		return Date.from(OffsetDateTime.parse(date).toInstant());
	}
}
