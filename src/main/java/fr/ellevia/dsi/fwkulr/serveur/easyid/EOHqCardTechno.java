/*
 * Subclass of _EOHqCardTechno whose only addition is a private static SLF4J logger.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOHqCardTechno extends _EOHqCardTechno {

	private static final Logger log = LoggerFactory.getLogger(EOHqCardTechno.class);

}
