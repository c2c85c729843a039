/*
 * Adds only a private SLF4J logger to _EOSquirelBadgeSerialNumber;
 * EOSquirelBadge.getAffichageTechno joins their techno labels with commas.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelBadgeSerialNumber extends _EOSquirelBadgeSerialNumber {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelBadgeSerialNumber.class);

}
