/*
 * Fetches a fixed set of activities from a remote application's JSON endpoint and maps them to
 * DTRESTClientActivites objects. The constructor builds one HTTP client, and every fetch reuses
 * it. fetchActiviteFormulaire builds the query URL, sends a GET, checks the status, reads the body
 * as UTF-8 and passes it to Jackson. The verbose flag only adds log lines: the URL, the status and
 * each parsed activity.
 */
package fr.ellevia.dsi.ws.dt;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class DTRESTClient {
	private final String url;
	private final HttpClient httpClient;

	/**
	 * The field is public and is also set through setIsVerbose; it is false after construction.
	 */
	public boolean isVerbose;
	
	private static final Logger  logger = Logger.getLogger(DTRESTClient.class);
	
	public DTRESTClient(String dtAppUrl){
		url = dtAppUrl;
		httpClient = HttpClientBuilder.create().build();
		setIsVerbose(false);
	}

	public final void setIsVerbose(boolean isVerbose) {
		this.isVerbose = isVerbose;
	}
	
	public final HttpClient getHttpClient() {
		return httpClient;
	}

	public final String getUrl() {
		return url;
	}

	/**
	 * Each code becomes one actOrdre term of the qualifier. Eight codes give seven or-separators,
	 * and all of them are already percent-encoded.
	 */
	private static final Integer[] ACT_ORDRE_FORMULAIRE_LIST = {457,450,460,666,461,1431,1399,1445};

	public final ArrayList<DTRESTClientActivites> fetchActiviteFormulaire() throws ClientProtocolException, IOException {
	    
		// qualifier de la forme actOrdre%3D457%20or%20actOrdre%3D450...
		String url = this.getUrl()+"/ra/Activites.json";
		url+="?";
		url+="qualifier=";
	    
		String args="";
		for(Integer actOrdre : ACT_ORDRE_FORMULAIRE_LIST){
			if(args.length()>0){
				args+="%20or%20";
			}
			args+="actOrdre"+"%3D"+actOrdre;
		}
		
		url+=args;
		
		HttpGet getRequest = new HttpGet(url);
		
		if (isVerbose){ logger.info("url: "+url);}
		
		getRequest.addHeader("Content-Type", "application/json");

		HttpResponse response = getHttpClient().execute(getRequest);
		if (isVerbose){ logger.info("[HTTP "+response.getStatusLine().getStatusCode()+"] "+ response.getStatusLine().getReasonPhrase());}
		
		// Any status other than 200 aborts with an unchecked exception, not an IOException, so
		// callers catching IOException miss it; the body is consumed first so that the connection
		// goes back to the pool.
		if (response.getStatusLine().getStatusCode() != 200) {
			EntityUtils.consume(response.getEntity());
			throw new RuntimeException("Failed : HTTP error code : "
				+ response.getStatusLine().getStatusCode());
		}

		BufferedReader br = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
		String result="";
		String output;

		// Lines are joined without separators. JSON parsing accepts this because line breaks in
		// JSON are only whitespace.
		while ((output = br.readLine()) != null) {
			result +=output;		
		}
		
		ArrayList<DTRESTClientActivites> array = null;
		
		// An empty body returns null. A body Jackson cannot parse also returns null, because the
		// exception is only printed. With Jackson's default settings, an unknown property in an
		// activity makes parsing fail too.
		if (result.length()>0){		
			ObjectMapper objectMapper = new ObjectMapper();
			try {
				TypeFactory typeFactory = objectMapper.getTypeFactory();
				CollectionType collectionType = typeFactory.constructCollectionType(List.class,DTRESTClientActivites.class);
				array = objectMapper.readValue(result, collectionType);
			} catch (IOException e) {
				e.printStackTrace();

			}
			if (isVerbose && array!=null){
				for(DTRESTClientActivites a:array){
					logger.info("<< "+a);
				}
			}
		}
		return array;
	}
	

}
