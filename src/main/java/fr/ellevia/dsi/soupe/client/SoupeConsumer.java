package fr.ellevia.dsi.soupe.client;

import fr.ellevia.dsi.soupe.objects.shared.SoupeReponse;

/**
 * Point d'entrée pour faire des appels à soupe.
 * Les appels sont transmis au client soupe (par direct action).
 */
public class SoupeConsumer {

    /**
     * Effectue un paiement en "bloquant" le thread et attend l'issue de l'appel
     * @param transId l'Id de la transaction à effectuer
     * @return la réponse de Soupe contenant le résultat du paiement
     */
    public final static SoupeReponse effectuerPaiement(String transId) {
        SoupeReponse soupeReponse = null;
        A_SoupeClient soupeClient = getNewSoupeClient();
        soupeReponse = soupeClient.effectuerPaiement(transId);
        return soupeReponse;
    }
    
    /**
     * Starts the payment on its own thread and returns at once, discarding the response.
     */
    public final static void effectuerPaiementNonBloquant(String transId){
        SoupePaiementInterruptible paiement = new SoupePaiementInterruptible(transId);
        paiement.start();
    }

    /**
     * Demande à soupe la liste des TPE.
     * 
     * @return la réponse de Soupe contenant la liste des TPE
     */
    public final static SoupeReponse getTpeList() {
        SoupeReponse soupeReponse = null;
        A_SoupeClient soupeClient = getNewSoupeClient();
        soupeReponse = soupeClient.getTpeList();
        return soupeReponse;
    }
    
    /**
     * Démarre une transaction de paiement sur un TPE.
     * 
     * @param urlCallBack adresse de l'URL de callback de l'application
     * @param utilisateur l'utilisateur de la transaction
     * @param montantEnCentimes le montant demandé en centimes
     * @param tpeId l'identifiant du tpe utilisé
     * @param isTransactionFictiveDoitEtreAcceptee optionnel : si fourni, la première valeur est transmise à soupe
     *                     pour forcer l'acceptation (true) ou le refus (false) d'une transaction fictive
     * @return la réponse de Soupe
     */
    public final static SoupeReponse demarrerTransaction(String urlCallBack, String utilisateur, int montantEnCentimes, String tpeId, boolean... isTransactionFictiveDoitEtreAcceptee) {
        SoupeReponse soupeReponse = null;
        A_SoupeClient soupeClient = getNewSoupeClient();
        // The branch is needed so the flag is forwarded only when supplied, since the client adds
        // the "test" header only in that case.
        if (isTransactionFictiveDoitEtreAcceptee.length>0)
            soupeReponse = soupeClient.demarrerTransaction(urlCallBack, utilisateur, montantEnCentimes, tpeId, isTransactionFictiveDoitEtreAcceptee);
        else
            soupeReponse = soupeClient.demarrerTransaction(urlCallBack, utilisateur, montantEnCentimes, tpeId);
        return soupeReponse;
    }
    
    
    /**
     * On interrompt une demande de paiement Soupe.
     * 
     * @param transId l'identifiant de la transaction à interrompre
     * @return la réponse de Soupe
     */
    public final static SoupeReponse interrompreTransaction(String transId) {
        SoupeReponse soupeReponse = null;
        A_SoupeClient soupeClient = getNewSoupeClient();
        soupeReponse = soupeClient.interrompreTransaction(transId);
        return soupeReponse;
    }

    /**
     * Crée le client utilisé pour les appels à soupe.
     * @return un client par direct action
     */
    private final static A_SoupeClient getNewSoupeClient() {
        
        A_SoupeClient soupeClient = new SoupeClientDirectAction();
        return soupeClient;
    }

}
