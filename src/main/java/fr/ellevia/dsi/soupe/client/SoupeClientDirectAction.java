/*
 * Performs each soupe call as a single HTTP GET on a WebObjects connection. Every method builds a
 * fresh connection to the base URL from the fr.ellevia.dsi.soupe.url property plus its own path.
 * It passes its parameters as request headers rather than query parameters and wraps the response
 * in a SoupeReponse. When the request cannot be sent, SoupeReponse receives null.
 */
package fr.ellevia.dsi.soupe.client;

import com.webobjects.appserver.WOHTTPConnection;
import com.webobjects.appserver.WORequest;
import com.webobjects.appserver.WOResponse;

import er.extensions.foundation.ERXProperties;

import fr.ellevia.dsi.soupe.objects.shared.SoupeReponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoupeClientDirectAction extends A_SoupeClient {
    
    /**
     * Read once at class initialisation; later changes to the property are not seen.
     */
    private static final String SOUPE_URL = ERXProperties.stringForKey("fr.ellevia.dsi.soupe.url");
    private static final String SOUPE_DEMARRER_TRANSACTION_URL = SOUPE_URL+"/demarrerTransaction";
    private static final String SOUPE_EFFECTUER_PAIEMENT_URL = SOUPE_URL+"/effectuerPaiement";
    private static final String SOUPE_LIST_TPE_URL = SOUPE_URL+"/tpeList";
    private static final String SOUPE_INTERROMPRE_TRANSACTION_URL = SOUPE_URL+"/interrompreTransaction";
    
    /**
     * Send and receive limits of 300 s and 400 s, so a call can block for minutes before failing.
     */
    private static final int SEND_TIMEOUT_MS = 300000; // 300s
    private static final int RECV_TIMEOUT_MS = 400000; // 400s
    
    /**
     * url sous forme http://url/soupe.(w)woa
     * @param url
     * @return
     */
    private static WOHTTPConnection getNewWOHTTPConnection(String url){
        WOHTTPConnection con = null;
        URL adr = null;
        try {
            adr = new URL(url);
        } catch (MalformedURLException e) {
            // A missing or malformed soupe URL fails here, with its cause.
            throw new IllegalArgumentException(url, e);
        }
        // A URL with no port takes its scheme's default port.
        con = new WOHTTPConnection(adr.getHost(), adr.getPort() != -1 ? adr.getPort() : adr.getDefaultPort());
        // Keep-alive is off because each connection serves a single request.
        con.setKeepAliveEnabled(false);
        con.setSendTimeout(SEND_TIMEOUT_MS);
        con.setReceiveTimeout(RECV_TIMEOUT_MS);
        return con;
    }
    
    private static WOResponse getReponse(WOHTTPConnection con, String url, HashMap<String,List<String>> headers){
        // The full URL is sent as the request URI; a null header map means no extra headers.
        WORequest req = new WORequest("GET", url, "HTTP/1.1", headers, null, null);
        boolean isEnvoiOK = con.sendRequest(req);
        // Returns null when the request could not be sent, and callers pass that null on to
        // SoupeReponse unchanged.
        if (isEnvoiOK) {
            WOResponse wores = con.readResponse();
            return wores;
        }else{
            return null;
        }
    }
    
    /**
     * Wraps one value as the single-element list that WORequest takes for each header.
     */
    private static final ArrayList<String> getNewArrayList(String element) {
        ArrayList<String> array = new ArrayList<String>();
        array.add(element);
        return array;
    }
    
    @Override
    public SoupeReponse getTpeList() {

        // Lists terminals with no parameters.
        WOHTTPConnection htt = getNewWOHTTPConnection(SOUPE_LIST_TPE_URL);

        WOResponse response = getReponse(htt, SOUPE_LIST_TPE_URL, null);

        return new SoupeReponse(response);

    }
    @Override
    public SoupeReponse demarrerTransaction(String urlCallBack, String utilisateur, int montantEnCentimes, String tpeId, boolean... isTransactionFictiveDoitEtreAcceptee) {

        WOHTTPConnection htt = getNewWOHTTPConnection(SOUPE_DEMARRER_TRANSACTION_URL);

        HashMap<String,List<String>> headers = new HashMap<String,List<String>>();
        headers.put("utilisateur", getNewArrayList(utilisateur));
        headers.put("tpeId", getNewArrayList(tpeId));
        // The amount is sent as a decimal count of cents, e.g. 1250 for 12.50.
        headers.put("montant", getNewArrayList(Integer.toString(montantEnCentimes)));
        headers.put("urlBaseCallBack", getNewArrayList(urlCallBack));

        // The test header is sent only when a flag is passed, and only its first value is used;
        // with no flag, soupe receives no test header.
        if (isTransactionFictiveDoitEtreAcceptee.length>0)
            headers.put("test", getNewArrayList(Boolean.toString(isTransactionFictiveDoitEtreAcceptee[0])));

        WOResponse response = getReponse(htt, SOUPE_DEMARRER_TRANSACTION_URL, headers);

        return new SoupeReponse(response);
    }

    @Override
    public SoupeReponse effectuerPaiement(String transId) {

        WOHTTPConnection htt = getNewWOHTTPConnection(SOUPE_EFFECTUER_PAIEMENT_URL);

        HashMap<String,List<String>> headers = new HashMap<String,List<String>>();
        headers.put("transId", getNewArrayList(transId));

        WOResponse response = getReponse(htt, SOUPE_EFFECTUER_PAIEMENT_URL, headers);

        return new SoupeReponse(response);
    }
    
      @Override
      public SoupeReponse interrompreTransaction(String transId) {

          // Same request shape as effectuerPaiement; only the path differs.
          WOHTTPConnection htt = getNewWOHTTPConnection(SOUPE_INTERROMPRE_TRANSACTION_URL);

          HashMap<String,List<String>> headers = new HashMap<String,List<String>>();
          headers.put("transId", getNewArrayList(transId));

          WOResponse response = getReponse(htt, SOUPE_INTERROMPRE_TRANSACTION_URL, headers);

          return new SoupeReponse(response);
      }

}
