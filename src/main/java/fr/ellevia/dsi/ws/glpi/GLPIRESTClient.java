package fr.ellevia.dsi.ws.glpi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXQ;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Implémente le service Web REST de GLPI
 *  - un appel à le méthode initSession() doit obligatoirement être effectué avant toute autre
 *  appel, sinon l'appel échouera
 *  - un appel à la méthode killSession() doit obligatoirement être effectué une fois terminé sinon
 *  la session ne sera pas fermée
 */
public class GLPIRESTClient {
	
	// HEADERS
	private static final String HeaderKey_authorization 		= "Authorization";
	/**
	 * Sent instead of Authorization on every call after initSession; holds null until a session
	 * has been opened.
	 */
	private static final String HeaderKey_sessionToken			= "Session-Token";
	private static final String HeaderKey_appToken 				= "App-Token";
	/**
	 * Key read from the initSession JSON reply; also masked when verbose tracing prints the reply.
	 */
	private static final String JsonKey_sessionToken 			= "session_token";	
	
	// URL
	private static final String Method_initSession 				= "initSession";
	private static final String Method_killSession 				= "killSession";
	private static final String Method_searchComputer 			= "search/Computer";
	
	// QUERYSTRINGS
	private static final String TokenIndex 						= "%i%";	
	/**
	 * The %i% token is replaced by the criterion's position, e.g. index 1 gives
	 * "criteria[1][link]".
	 */
	private static final String QueryStringKey_link 			= "criteria["+TokenIndex+"][link]";
	private static final String QueryStringKey_searchtype		= "criteria["+TokenIndex+"][searchtype]";
	private static final String QueryStringKey_value			= "criteria["+TokenIndex+"][value]";
	/**
	 * Asks GLPI to add a column to each result row; searchComputer always passes Criteria_id here.
	 */
	private static final String QueryStringKey_forcedisplay		= "forcedisplay["+TokenIndex+"]";
	private static final String QueryStringKey_field			= "criteria["+TokenIndex+"][field]";
	/**
	 * Value is "first-last" inclusive, so a limit of 20 gives "0-19".
	 */
	private static final String QueryStringKey_range			= "range";
	private static final String QueryStringKey_isdeleted		= "is_deleted";
	
	/**
	 * Search type sent for every criterion, so each criterion is a substring match.
	 */
	private static final String QueryStringSearchtypeValue_contains = "contains";

	/** Numéro de critère de recherche GLPI */
	public static final String Criteria_nommachine				= "1";
	/** Numéro de critère de recherche GLPI */
	private static final String Criteria_id						= "2";
	/** Numéro de critère de recherche GLPI */
	private static final String Criteria_serial					= "5";
	/** Numéro de critère de recherche GLPI */
	public static final String Criteria_usager					= "7";
	/** Numéro de critère de recherche GLPI */
	public static final String Criteria_usagernumero			= "8";
	/** Numéro de critère de recherche GLPI */
	public static final String Criteria_utilisateur				= "70";
	/** Criteres concernant uniquement les usagers */
	private static final String[] Criteria_allUsager_array 	= { Criteria_usager, Criteria_usagernumero, Criteria_utilisateur };
	/** 1: name, 2: id, 5: serial, 7: usager, 8: usagernumero, 70: utilisateur. Tous ces critères ne sont 
	 * pas forcément accessibles */
	private static final String[] Criteria_disponible_array = { 
		Criteria_nommachine, Criteria_id, Criteria_serial, Criteria_usager, 
		Criteria_usagernumero, Criteria_utilisateur 
	};
	/** Qualifier qui respecte les filtres de recherche l'objet Computer */
	public static final EOQualifier QUAL_SEARCH_OPTION_COMPUTER = ERXQ.in(SearchOptionAbstract.ID_KEY, new NSArray(Criteria_disponible_array));
	
	// OBJETS
	public static final String ObjectName_Computer 				= "Computer";
	public static final String ObjectName_OperatingSystem 		= "OperatingSystem";
	public static final String ObjectName_Location 				= "Location";
	public static final String ObjectName_State 				= "State";
	public static final String ObjectName_Manufacturer 			= "Manufacturer";
	public static final String ObjectName_ComputerModel 		= "ComputerModel";
	
	// VARIABLES D'INSTANCE
	private final String url;
	private final HttpClient httpClient;
	/**
	 * Stays null until initSession succeeds and is not cleared by killSession.
	 */
	private String sessionToken;
	private final String appKey;
	// liste des champs de recherche de l'objet Computer
	private static HashMap<String, Object> mapSearchOptionsComputer 	= null;
	// liste des critères de recherche de l'objet Computer
	public static ArrayList<SearchOptionComputer> searchOptionsComputerArray= null;
	/** indique si l'ensemble des traces doit s'afficher */
	public boolean isVerbose;
	/**
	 * Either user and password or authKey is set, never both; initSession picks the mode by
	 * authKey being null.
	 */
	private final String user, password, authKey;
	/** limite les résultats */
	private int limit;
	
	private static final Logger logger = Logger.getLogger(GLPIRESTClient.class);
	
	/**
	 * Constructeur pour une connexion avec un compte GLPI
	 */
	public GLPIRESTClient(String url, String appKey, String user, String password) {
		this.url 								= url;
		this.appKey 							= appKey;
		this.user								= user;
		this.password							= password;
		this.authKey							= null;
		this.httpClient							= HttpClientBuilder.create().build();
		this.sessionToken						= null;
		this.isVerbose							= false;
		// Default maximum number of search rows, used to build the range parameter.
		this.limit								= 20;
	}
	
	/**
	 * Constructeur pour une connexion avec une clé d'authentification
	 */
	public GLPIRESTClient(String url, String appKey, String authKey) {
		this.url 								= url;
		this.appKey 							= appKey;
		this.user								= null;
		this.password							= null;
		this.authKey							= authKey;
		this.httpClient							= HttpClientBuilder.create().build();
		this.sessionToken						= null;
		this.isVerbose							= false;
		this.limit								= 20;
	}
	
	/** 
	 * @return le client http {@link HttpClient} 
	 */
	public final HttpClient getHttpClient() {
		return httpClient;
	}

	/** @return l'adresse du service REST de GLPI */
	public final String getUrl() {
		return url;
	}

	/** 
	 * Indique si le client est bavard ou pas 
	 * @param isVerbose si oui, les traces s'affichent
	 */
	public final void setIsVerbose(boolean isVerbose) {
		this.isVerbose = isVerbose;
	}
	
	/**
	 * Appel au service web REST de GLPI
	 * @param method nom de la méthode
	 * @param paramsHeader paramètres du header http
	 * @param paramsQueryString paramètre de l'url (optionnels)
	 * @return map issue du résultat json
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public final HashMap<String, Object> callRest(String method, HashMap<String, Object> paramsHeader, HashMap<String, Object> paramsQueryString) throws ClientProtocolException, IOException {
		if (isVerbose) {
			logger.info(">> callRest()");	
			logger.info("	-- method="+method);
			logger.info("	-- paramsHeader:\n");
			// paramsHeader must not be null, since it is iterated here and again when the headers
			// are added.
			for (Entry<String, Object> entry : paramsHeader.entrySet()) {
				// les valeurs du header (identifiants, jetons) ne sont pas tracées
				logger.info("		"+entry.getKey()+": ****");
			}
			if (paramsQueryString != null) {
				logger.info("	-- paramsQueryString:\n");
				for (Entry<String, Object> entry : paramsQueryString.entrySet()) {
					logger.info("		"+entry.getKey()+": "+entry.getValue());
				}
			}
		}
		// définition de l'url
		String url 	 							= getUrl()+"/"+method;
		// définition du queryString
		String strparamsQueryString		= ""; 
		if (paramsQueryString != null) {
			for (Entry<String, Object> entry : paramsQueryString.entrySet()) {
				// The first parameter is preceded by "?" and each later one by "&".
				if (strparamsQueryString.length() > 0) {
					strparamsQueryString += "&";
				} else {
					strparamsQueryString += "?";
				}
				// Only values are URL-encoded; keys such as "criteria[0][field]" are sent with
				// their brackets as they are.
				String value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
				strparamsQueryString += entry.getKey() + "=" + value;
			}
		}	
		url += strparamsQueryString;
		
		HttpGet getRequest 							= new HttpGet(url);
		if (isVerbose)
			logger.info("url: "+url);
		// lecture de la réponse
		getRequest.addHeader("Content-Type", "application/json");
		// A null header value throws NullPointerException here, for instance a session header used
		// before initSession.
		for (Entry<String, Object> entry : paramsHeader.entrySet()) {
			getRequest.addHeader(entry.getKey(), entry.getValue().toString());	
		}		
		HttpResponse response 					= getHttpClient().execute(getRequest);
		if (isVerbose)
			logger.info("[HTTP "+response.getStatusLine().getStatusCode()+"] "+response.getStatusLine().getReasonPhrase());
		if (response.getStatusLine().getStatusCode() >= 200 && response.getStatusLine().getStatusCode() < 300) {
			BufferedReader br 					= new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			String result 						= "";
			String output;
			// Lines are joined without separators, which is enough for JSON but drops line breaks
			// inside the body.
			while ((output = br.readLine()) != null) {
				result += output;
			}
			HashMap<String, Object> map 			= null;
			// An empty body returns null instead of an empty map.
			if (result.length() > 0) {
				ObjectMapper mapper 				= new ObjectMapper();
				// The body must be a JSON object; a top-level array makes Jackson fail to map it
				// into a HashMap.
				map 								= mapper.readValue(result, HashMap.class);
				if (isVerbose) {
					for (Entry<String, Object> entry : map.entrySet()) {
					    String key 					= entry.getKey();
					    Object value 				= entry.getValue();
					    // le jeton de session n'est pas tracé
					    if (JsonKey_sessionToken.equals(key)) {
					    	value 					= "****";
					    }
					    logger.info("<<"+" \""+key+"\": \""+value+"\"");
					    
					}					
				}
			}
			return map;
		} else {
			// Any status outside 2xx is unchecked, so it does not show up in the declared
			// exceptions; the body is consumed first so that the connection goes back to the pool.
			EntityUtils.consume(response.getEntity());
			throw new RuntimeException("Failed : HTTP error code : " + response.getStatusLine().getStatusCode());
		}
	}
	
	/**
	 * Initialise une nouvelle session auprès de GLPI
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final void initSession() throws ClientProtocolException, IOException {
		// When authKey is null the client uses login and password; otherwise it uses the user
		// token.
		if (authKey == null) {
			initSessionLoginPassword();
		} else {
			initSessionByAuthKey();
		}
	}
	
	/**
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	private final void initSessionLoginPassword() throws ClientProtocolException, IOException {
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		String decodedUserPassword 				= user+":"+password;
		// Uses getBytes() with the platform's default charset, so non-ASCII credentials depend on
		// the JVM settings.
		byte[] encodedUserPassword 				= Base64.encodeBase64(decodedUserPassword.getBytes());
		paramsHeader.put(HeaderKey_authorization, "Basic "+new String(encodedUserPassword));
		paramsHeader.put(HeaderKey_appToken, appKey);
		HashMap<String, Object> result 			= callRest(Method_initSession, paramsHeader, null);	
		// récupération du sessionToken de la réponse et mémorisation
		sessionToken							= (String)result.get(JsonKey_sessionToken);
	}
	
	/**
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	private final void initSessionByAuthKey() throws ClientProtocolException, IOException {
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		paramsHeader.put(HeaderKey_authorization, "user_token "+authKey);
		paramsHeader.put(HeaderKey_appToken, appKey);
		HashMap<String, Object> result 			= callRest(Method_initSession, paramsHeader, null);	
		// récupération du sessionToken de la réponse et mémorisation
		sessionToken							= (String)result.get(JsonKey_sessionToken);		
	}
	

	/**
	 * Termine la session de façon synchrone
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final void killSession() throws ClientProtocolException, IOException {
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		// Uses the token kept from initSession; the field is left in place afterwards.
		paramsHeader.put(HeaderKey_sessionToken, sessionToken);
		paramsHeader.put(HeaderKey_appToken, appKey);
		callRest(Method_killSession, paramsHeader, null);	
	}
	
	/**
	 * Appel le webService search/Computer sur tous les criteres concernant l'usager 
	 * @param user
	 * @return map issue du résultat json
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final HashMap<String, Object> searchComputerByUsager(String user) throws ClientProtocolException, IOException {
		return searchComputer(user, Criteria_allUsager_array);
	}
	
	/**
	 * Appel le webService search/Computer sur les critères indiqués 
	 * @param text
	 * @param criteriaArray les critères sur lequels pourraient se trouver le text
	 * @return map issue du résultat json
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final HashMap<String, Object> searchComputer(String text, String[] criteriaArray) throws ClientProtocolException, IOException {
		// Repeats the same text for every criterion so that each one is combined with OR.
		String[] textArray = new String[criteriaArray.length];
		for (int i = 0; i < criteriaArray.length; i++) {
			textArray[i] = text;
		}
		return searchComputer(textArray, criteriaArray);
	}
	
	/**
	 * TODO : gérer les champs de recherche
	 * @param textArray les textes recherchés, un par critère
	 * @param criteriaArray exemple 1 et 70 pour nom et utilisateur
	 * @return map issue du résultat json
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public final HashMap<String, Object> searchComputer(String[] textArray, String[] criteriaArray) throws ClientProtocolException, IOException {
		// construction du header
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		paramsHeader.put(HeaderKey_sessionToken, sessionToken);
		paramsHeader.put(HeaderKey_appToken, appKey);
		
		// construction du queryString
		HashMap<String, Object> paramsQueryString 	= new HashMap<String, Object>();
		int i = 0;
		for (String criteria : criteriaArray) {
			// textArray must be at least as long as criteriaArray, otherwise
			// ArrayIndexOutOfBoundsException.
			String text = textArray[i];
			// Pairs with an empty text or criterion are skipped, but i still advances, so the
			// criteria indices can have gaps.
			if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty(criteria)) {
				paramsQueryString.put(StringUtils.replace(QueryStringKey_field, TokenIndex, Integer.toString(i)), criteria);
				paramsQueryString.put(StringUtils.replace(QueryStringKey_value, TokenIndex, Integer.toString(i)), text);
				// Every criterion is linked with OR, so a computer matches if any field contains
				// the text.
				paramsQueryString.put(StringUtils.replace(QueryStringKey_link, TokenIndex, Integer.toString(i)), "OR");
				paramsQueryString.put(StringUtils.replace(QueryStringKey_searchtype, TokenIndex, Integer.toString(i)), QueryStringSearchtypeValue_contains);
				// les résultat affiche l'id en plus
				paramsQueryString.put(StringUtils.replace(QueryStringKey_forcedisplay, TokenIndex, Integer.toString(i)), Criteria_id);
			}
			i++;
		}
		// lancement de la requête si au moins un critère est correct
		HashMap<String, Object> result			= new HashMap<String, Object>();
		// With no usable criterion, no call is made and an empty map is returned.
		if (paramsQueryString.size() > 0) {
			// ajout des paramètres de la requête
			paramsQueryString.put(QueryStringKey_range, "0-"+(limit-1));
			// Leaves deleted computers out of the results.
			paramsQueryString.put(QueryStringKey_isdeleted, "0");
			// appel rest
			result = callRest(Method_searchComputer, paramsHeader, paramsQueryString);
		} else {
			logger.warn("searchComputer() critères vides, aucun résultat ne sera retourné");
		}
		
		return result;
	}
	
	
	/**
	 * Retourne les données d'un objet GLPI (computer, state, manufacturer, operatingsystem, etc.)
	 * @param objectName
	 * @param id l'id de l'objet demandé
	 * @return la liste des clés valeurs de l'objet
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final HashMap<String, Object> getObject(String objectName, Object id) throws ClientProtocolException, IOException {
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		paramsHeader.put(HeaderKey_sessionToken, sessionToken);
		paramsHeader.put(HeaderKey_appToken, appKey);
		HashMap<String, Object> paramsQueryString	= new HashMap<String, Object>();
		HashMap<String, Object> result 			= null;
		// récupération de l'id
		int numericId								= 0;
		// A non-numeric string throws NumberFormatException; any other type leaves the id at 0.
		if (id instanceof String) {
			numericId								= Integer.parseInt((String)id);
		} else if (id instanceof Integer) {
			numericId								= (Integer)id;
		}
		// Ids 0 and -1 are treated as "no object" and give an empty map without a call.
		if (numericId != -1 && numericId != 0) {
			// The URL uses the original id, not numericId, so "007" stays "007".
			result = callRest(objectName+"/"+id, paramsHeader, paramsQueryString);
		} else {
			result = new HashMap<String, Object>();
		}
		return result;
	}
	
	/**
	 * Retourne les options de recherche d'un objet GLPI (computer, state, manufacturer, operatingsystem, etc.)
	 * @param objectName
	 * @return la liste des options de recherche de l'objet
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public final HashMap<String, Object> callSearchOptions(String objectName) throws ClientProtocolException, IOException {
		HashMap<String, Object> paramsHeader 	= new HashMap<String, Object>();
		paramsHeader.put(HeaderKey_sessionToken, sessionToken);
		paramsHeader.put(HeaderKey_appToken, appKey);
		HashMap<String, Object> result 			= callRest("listSearchOptions/"+objectName, paramsHeader, null);
		return result;
	}
	
	/**
	 * Retourne l'ensemble des éléemnts de recherche de l'objet Computer
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public final ArrayList<SearchOptionComputer> getSearchOptionsComputerArray() throws ClientProtocolException, IOException {
		// récupération de la liste des champs de recherche une seule fois
		if (searchOptionsComputerArray == null) {
			mapSearchOptionsComputer = callSearchOptions(ObjectName_Computer);
			searchOptionsComputerArray = new ArrayList<SearchOptionComputer>();
			for (Entry<String, Object> entry : mapSearchOptionsComputer.entrySet()) {
				String key 								= entry.getKey();
				Object value 							= entry.getValue();
				// Only map entries become options; entries whose value is a plain string are
				// skipped.
				if (value instanceof HashMap) {
					HashMap<String, Object> map 			= (HashMap<String, Object>)value;
					SearchOptionComputer soc				= new SearchOptionComputer(key, map, this);
					searchOptionsComputerArray.add(soc);
				}
			}
		}
		return searchOptionsComputerArray;
	}

	/** 
	 * @return la limite de résultat de la recherche 
	 */
	public final int getLimit() {
		return limit;
	}

	/** 
	 * Met à jour la limite de résultat de la recherche 
	 * @param	limit
	 */
	public final void setLimit(int limit) {
		this.limit = limit;
	}	
	
	
	/**
	 * Opens and closes a session to check reachability; it returns false instead of throwing and
	 * logs the result.
	 */
	public final boolean testService() {
		boolean isTestOk 		= true;
		StringBuffer sbLog	 	= new StringBuffer();
		sbLog.append("  Service Web GLPI : ");
		// Only url and appKey are checked here; missing credentials show up as an exception from
		// initSession.
		if (url == null || appKey == null) {
			isTestOk 			= false;
			sbLog.append("INDISPONIBLE (url vide ou appKey vide)");
		}
		
		if (isTestOk) {
			try {
				initSession();
				killSession();
				sbLog.append("DISPONIBLE");
			} catch (Exception e) {	
				e.printStackTrace();
				isTestOk 		= false;
				sbLog.append("INDISPONIBLE ");
				sbLog.append(e.getMessage());
			}
		}
		logger.info(sbLog.toString());
		return isTestOk;
	}
	
}
