/*
 * Adds only a private SLF4J logger to _EOSquirelImage; EOSquirelBadge reaches its image blob
 * through it.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelImage extends _EOSquirelImage {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelImage.class);

}
