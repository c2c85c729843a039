/*
 * Adds only a private SLF4J logger to _EOSquirelPersonCompData; EOSquirelPerson filters these rows
 * to pick the establishment's person.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelPersonCompData extends _EOSquirelPersonCompData {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelPersonCompData.class);

}
