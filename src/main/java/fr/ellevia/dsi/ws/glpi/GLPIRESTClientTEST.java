/*
 * Runs the client against a live GLPI REST service with login and password authentication. Before
 * each test, init builds a new verbose client from configuration values. Each test then follows
 * the order the client needs: initSession, then the calls, then killSession.
 */
package fr.ellevia.dsi.ws.glpi;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.cocktail.fwkcktlwebapp.server.CktlConfig;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests la classe {@link GLPIRESTClient}
 */
public class GLPIRESTClientTEST {
	
	protected GLPIRESTClient client;
	

	/**
	 * @return les paramètres de configuration
	 */
	public CktlConfig getConfig() {
		CktlConfig config 				= new CktlConfig(null);
		config.put("GLPI_REST_URL", "https://inventaire.example/glpi-test/apirest.php");
		config.put("GLPI_WS_USER", "<user_de_glpi>");
		config.put("GLPI_WS_PASSWORD", "<mot_de_passe>");
		config.put("GLPI_REST_AUTH_KEY", "<pas encore utilisé>");
		config.put("GLPI_REST_APP_TOKEN", "<app_token>");
		return config;
	}
	
	@Before
	public void init() {
		String glpiRestUrl 	= getConfig().stringForKey("GLPI_REST_URL");
		String glpiRestUser = getConfig().stringForKey("GLPI_WS_USER");
		String glpiWsPassword = getConfig().stringForKey("GLPI_WS_PASSWORD");
		getConfig().stringForKey("GLPI_REST_AUTH_KEY");
		String glpiRestAppToken = getConfig().stringForKey("GLPI_REST_APP_TOKEN");
		// version avec un user / mot de passe
		client 				= new GLPIRESTClient(glpiRestUrl, glpiRestAppToken, glpiRestUser, glpiWsPassword);
		client.setIsVerbose(true);
	}
	
	@Test
	public void searchComputerTest() throws ClientProtocolException, IOException {
		client.initSession();
		client.searchComputerByUsager("testeur");
		client.killSession();
	}
	
	@Test
	public void searchComputerAllTest() throws ClientProtocolException, IOException {
		client.initSession();
		// An empty user makes searchComputer skip every criterion, so it sends no request and
		// returns an empty map after a warning.
		client.searchComputerByUsager("");
		client.killSession();
	}
	
	@Test
	public void getObjectTest() throws ClientProtocolException, IOException {
		client.initSession();
		client.getObject(GLPIRESTClient.ObjectName_Computer, 4836);
		client.getObject(GLPIRESTClient.ObjectName_OperatingSystem, 7);
		// An id of -1 makes getObject skip the HTTP call and return an empty map.
		client.getObject(GLPIRESTClient.ObjectName_Location, -1);
		client.killSession();
	}

	@Test
	public void searchOptionsTest() throws ClientProtocolException, IOException {
		client.initSession();
		// The options are kept in a static list, so only the first call queries listSearchOptions.
		client.getSearchOptionsComputerArray();
		client.killSession();
	}
	
	@Test
	public void testServiceTest() {
		// testService opens and closes its own session and catches exceptions, reporting through
		// its boolean result.
		client.testService();
	}
}
