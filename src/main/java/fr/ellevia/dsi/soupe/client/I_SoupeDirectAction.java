/*
 * Declares the two WebObjects direct actions for payment responses and payment interruptions.
 */
package fr.ellevia.dsi.soupe.client;

import com.webobjects.appserver.WOActionResults;

public interface I_SoupeDirectAction {

    WOActionResults soupeReponsePaiementAction();

    WOActionResults soupeInterruptionPaiementAction();

}
