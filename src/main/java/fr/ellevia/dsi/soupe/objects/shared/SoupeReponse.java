/*
 * Turns the headers of a WOResponse into a read-only result: a transaction id, two outcome flags,
 * an interruption flag, a list of tpe ids and an error message. The constructor parses once and
 * the getters only return fields, so a SoupeReponse never changes after it is built. A flag stays
 * null when its header is missing. hasError is the check a caller can make before reading the
 * other values.
 */
package fr.ellevia.dsi.soupe.objects.shared;

import com.webobjects.appserver.WOResponse;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class SoupeReponse {
	private String transId;

	private Boolean isTransactionOk;
	
	private Boolean isReponseFiable;
	
	private String messageErreur;
	
	private ArrayList<String> tpeList;
	
	private Boolean isInterruptionOk;
	
	public SoupeReponse(WOResponse response) {
		parseWOResponse(response);
	}
	
	private void parseWOResponse(WOResponse response) {
		
		// A null response leaves every other field null and sets only the error message, so
		// hasError returns true.
		if (response==null){
			messageErreur = "Pas de r\u00e9ponse du serveur";
		}
		else{
		
			transId = response.headerForKey(I_SoupeConstantes.TRANSACTION_ID_KEY);
			
			String strIsTransactionOk = response.headerForKey(I_SoupeConstantes.IS_TRANSACTION_OK_KEY);
			// Each flag has three states: null if the header is absent, true only for "true" in
			// any case, and false for any other value, such as "yes" or "1".
			if (strIsTransactionOk!=null){
				if (strIsTransactionOk.equalsIgnoreCase("true")){
					isTransactionOk = true;
				}
				else{
					isTransactionOk = false;
				}
			}
			
			String strIsReponseFiable = response.headerForKey(I_SoupeConstantes.IS_REPONSE_FIABLE_KEY);
			if (strIsReponseFiable!=null){
				if (strIsReponseFiable.equalsIgnoreCase("true")){
					isReponseFiable = true;
				}
				else{
					isReponseFiable = false;
				}
			}
			
			String strTpeList = response.headerForKey(I_SoupeConstantes.TPE_LIST_KEY);
			// An absent or empty header leaves tpeList null rather than empty. StringTokenizer
			// drops empty tokens, so "a,,b" gives [a, b].
			if (strTpeList!=null && strTpeList.length()>0){
				tpeList = new ArrayList<String>();
				StringTokenizer st = new StringTokenizer(strTpeList,",");
				while(st.hasMoreElements()){
					tpeList.add((String)st.nextElement());
				}
			}
			
			messageErreur = response.headerForKey(I_SoupeConstantes.MESSAGE_ERREUR_KEY);
			String strIsInterruptionOk = response.headerForKey(I_SoupeConstantes.IS_INTERRUPTION_OK_KEY);
			if (strIsInterruptionOk!=null){
				if (strIsInterruptionOk.equalsIgnoreCase("true")){
					isInterruptionOk = true;
				}
				else{
					isInterruptionOk = false;
				}
			}
		}
	}
	
	@Override
	public String toString(){
		String result="";
		
		result +="transId="+getTransId()
				+" isTransactionOk="+isTransactionOk()
				+" isReponseFiable="+isReponseFiable()
				+" tpeList="+tpeList()
				+" isInterruptionOk="+isInterruptionOk()
				+" messageErreur="+getMessageErreur();
		
		return result;
	}

	public final String getTransId() {
		return transId;
	}

	public final Boolean isTransactionOk() {
		return isTransactionOk;
	}

	public final Boolean isReponseFiable() {
		return isReponseFiable;
	}

	public final String getMessageErreur() {
		return messageErreur;
	}

	public final ArrayList<String> tpeList() {
		return tpeList;
	}

	public final Boolean isInterruptionOk() {
		return isInterruptionOk;
	}

	public final boolean hasError() {
		if (messageErreur!=null && messageErreur.length()>0){
			return true;
		}
		return false;
	}
}
