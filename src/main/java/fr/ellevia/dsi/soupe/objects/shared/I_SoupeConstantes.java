/*
 * Shared string keys for the soupe exchange. SoupeReponse uses the six keys from
 * IS_TRANSACTION_OK_KEY down as the header names it reads from a WOResponse, so changing one of
 * their values changes the header expected on the wire.
 */
package fr.ellevia.dsi.soupe.objects.shared;

public interface I_SoupeConstantes {
	public static final String UTILISATEUR_KEY = "utilisateur";
	public static final String MONTANT_KEY = "montant";
	public static final String TPE_ID_KEY = "tpeId";
	public static final String IS_TRANSACTION_DEVRA_ETRE_ACCEPTEE_KEY = "test";
	public static final String URL_BASE_CALL_BACK_KEY = "urlBaseCallBack";
	public static final String IS_TRANSACTION_OK_KEY = "isTransactionOk";
	public static final String IS_REPONSE_FIABLE_KEY = "isReponseFiable";
	public static final String TPE_LIST_KEY="tpeList";
	public static final String TRANSACTION_ID_KEY="transId";
	public static final String MESSAGE_ERREUR_KEY="messageErreur";
	public static final String IS_INTERRUPTION_OK_KEY="isInterruptionOk";

}
