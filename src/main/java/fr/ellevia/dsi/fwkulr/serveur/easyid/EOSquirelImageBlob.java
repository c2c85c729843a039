/*
 * Adds only a private SLF4J logger to _EOSquirelImageBlob; EOSquirelBadge.getEoSquirelImageBlob
 * returns instances of it.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelImageBlob extends _EOSquirelImageBlob {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelImageBlob.class);
	
}
