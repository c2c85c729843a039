/*
 * Abstract contract for the four soupe calls: listing terminals and starting, performing or
 * interrupting a payment transaction, each answering with a SoupeReponse.
 */
package fr.ellevia.dsi.soupe.client;

import fr.ellevia.dsi.soupe.objects.shared.SoupeReponse;

public abstract class A_SoupeClient {

    public abstract SoupeReponse effectuerPaiement(String transId);

    public abstract SoupeReponse getTpeList();

    public abstract SoupeReponse demarrerTransaction(String urlCallBack, String utilisateur, int montantEnCentimes, String tpeId, boolean... isTransactionFictiveDoitEtreAcceptee);

    public abstract SoupeReponse interrompreTransaction(String transId);

}
