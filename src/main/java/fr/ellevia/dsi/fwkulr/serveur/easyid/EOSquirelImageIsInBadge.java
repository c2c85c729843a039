/*
 * Adds only a private SLF4J logger to _EOSquirelImageIsInBadge; EOSquirelBadge takes the last of
 * these links to find its image.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelImageIsInBadge extends _EOSquirelImageIsInBadge {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelImageIsInBadge.class);

}
