/*
 * Runs GLPIRESTClient against a local HTTP server that GlpiServeur starts once for the whole class
 * from stubs/glpi.json. The tests check sessions, the service test, computer searches and lookups
 * of linked objects against the data in that file. The server and its url are static state set by
 * startServer and shared by every test. Each test that talks to the server builds its own client
 * and calls initSession before any other call, and killSession at the end. Client failures are
 * expected as RuntimeException whose message ends with the HTTP status.
 */
package fr.ellevia.dsi.ws.glpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.GlpiServeur;

public class GlpiClientTest {

	/**
	 * Sent by every client built here except the last one in
	 * sessionsByLoginAndPasswordOrByUserToken, where a wrong application token makes initSession
	 * fail with 400 instead of the 401 given for wrong credentials.
	 */
	private static final String APP_TOKEN = "glpi-app-token-0001";
	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system choose a free port, which is then read back from the server's
		// address to build url, so no fixed port has to be free.
		server = GlpiServeur.start(0, new File("stubs/glpi.json"));
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/glpi/apirest.php";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * A fresh client that logs in with login and password, so no session carries over from one
	 * test to another.
	 */
	private static GLPIRESTClient client() {
		return new GLPIRESTClient(url, APP_TOKEN, "glpi-ws", "mot-de-passe-ws");
	}

	/**
	 * Passes only when initSession throws a RuntimeException with the given status. The
	 * AssertionError from fail() is not a RuntimeException, so the catch below does not swallow
	 * it, and a session that opens makes the test fail.
	 */
	private static void assertRefused(GLPIRESTClient client, String status) throws IOException {
		try {
			client.initSession();
			fail();
		} catch (RuntimeException e) {
			assertEquals("Failed : HTTP error code : " + status, e.getMessage());
		}
	}

	@Test
	public void sessionsByLoginAndPasswordOrByUserToken() throws IOException {
		GLPIRESTClient client = client();
		client.initSession();
		client.killSession();
		// the session is over
		try {
			// The session was killed just above, so the server must answer this call with 401.
			client.getObject(GLPIRESTClient.ObjectName_Computer, 2387);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Failed : HTTP error code : 401", e.getMessage());
		}
		// This constructor takes a user token instead of a login and password.
		GLPIRESTClient byToken = new GLPIRESTClient(url, APP_TOKEN, "glpi-user-token-0002");
		byToken.initSession();
		// The id goes in as a string here and as an int above, and both must reach computer 2387.
		assertEquals("LEFFE", byToken.getObject(GLPIRESTClient.ObjectName_Computer, "2387").get("name"));
		byToken.killSession();

		assertRefused(new GLPIRESTClient(url, APP_TOKEN, "glpi-ws", "faux"), "401");
		assertRefused(new GLPIRESTClient(url, APP_TOKEN, "faux-token"), "401");
		assertRefused(new GLPIRESTClient(url, "faux", "glpi-ws", "mot-de-passe-ws"), "400");
	}

	@Test
	public void testService() throws IOException {
		assertTrue(client().testService());
		// A null url must give false rather than throw.
		assertFalse(new GLPIRESTClient(null, APP_TOKEN, "glpi-ws", "mot-de-passe-ws").testService());
		// A server is started and stopped at once so that its port has nothing listening, and
		// testService must then report false for an unreachable host.
		HttpServer down = GlpiServeur.start(0, new File("stubs/glpi.json"));
		String downUrl = "http://127.0.0.1:" + down.getAddress().getPort() + "/glpi/apirest.php";
		down.stop(0);
		assertFalse(new GLPIRESTClient(downUrl, APP_TOKEN, "glpi-ws", "mot-de-passe-ws").testService());
	}

	@Test
	public void computersOfAnUsagerWithTheirLinkedNames() throws IOException {
		GLPIRESTClient client = client();
		client.initSession();
		// the contact "mdupont" and the user "DUPONT Marie"; the deleted computer is left out
		HashMap<String, Object> result = client.searchComputerByUsager("dupont");
		assertEquals(1, result.get("totalcount"));
		ArrayList<Computer> computers = Computer.getComputerArray(result, client);
		assertEquals(1, computers.size());
		Computer leffe = computers.get(0);
		assertEquals("Windows 10 Entreprise", leffe.getOperatingSystem().valueForKey("name"));
		assertEquals("Campus > Bâtiment A > Salle 104", leffe.getLocationNameKey());
		assertEquals("En service", leffe.getStateNameKey());
		assertTrue(leffe.isEnService());
		assertEquals(url.replace("apirest.php", "") + "front/computer.form.php?id=2387", leffe.getUrl());
		assertEquals("Computer : [libelle=LEFFE serial=5CG7281XYZ marque=HP modele=EliteDesk 800 G3]", leffe.toString());
		client.killSession();
	}

	@Test
	public void searchWithSeveralCriteria() throws IOException {
		GLPIRESTClient client = client();
		client.initSession();
		// Values and criteria pair up by index: user "Jean MARTIN", machine name "chimay", and an
		// empty usager value.
		HashMap<String, Object> result = client.searchComputer(new String[] { "Jean MARTIN", "chimay", "" },
				new String[] { GLPIRESTClient.Criteria_utilisateur, GLPIRESTClient.Criteria_nommachine, GLPIRESTClient.Criteria_usager });
		ArrayList<Computer> computers = Computer.getComputerArray(result, client);
		assertEquals(2, computers.size());
		// The test relies on the order of the search answer: LEFFE-2 first, then CHIMAY.
		Computer leffe2 = computers.get(0), chimay = computers.get(1);
		assertEquals("LEFFE-2", leffe2.getNameKey());
		assertFalse(leffe2.isEnService());
		assertEquals("Dell", leffe2.getManufacturerNameKey());
		// A computer with no model gives an empty string, not null.
		assertEquals("", leffe2.getComputerModelNameKey());
		assertEquals("CHIMAY", chimay.getNameKey());
		assertEquals("", chimay.getManufacturerNameKey());
		// no state and no location: not in service, and empty names
		assertFalse(chimay.isEnService());
		assertEquals("", chimay.getStateNameKey());
		assertEquals("", chimay.getLocationNameKey());
		client.killSession();
	}

	@Test
	public void emptyTextAndIdMinusOneMakeNoCall() throws IOException {
		// no session: a call would fail
		GLPIRESTClient client = client();
		// Both calls must return empty maps without throwing, which shows that empty text and id
		// -1 are answered before any request is sent.
		assertTrue(client.searchComputerByUsager("").isEmpty());
		assertTrue(client.getObject(GLPIRESTClient.ObjectName_Location, -1).isEmpty());
	}

	/**
	 * The 10-second limit turns a stall into a failure, for instance if the error loop below left
	 * the client without a free connection.
	 */
	@Test(timeout = 10000)
	public void objectsByIdAndSearchOptions() throws IOException {
		GLPIRESTClient client = client();
		client.initSession();
		assertEquals("Campus > Bâtiment A", client.getObject(GLPIRESTClient.ObjectName_Location, 1).get("completename"));
		// more errors than the client has connections: each one gives its connection back
		for (int i = 0; i < 3; i++) {
			try {
				client.getObject(GLPIRESTClient.ObjectName_State, 99);
				fail();
			} catch (RuntimeException e) {
				assertEquals("Failed : HTTP error code : 404", e.getMessage());
			}
		}
		// A good answer after the three errors shows the client can still make calls.
		assertEquals("Réformé", client.getObject(GLPIRESTClient.ObjectName_State, 3).get("name"));
		ArrayList<SearchOptionComputer> options = client.getSearchOptionsComputerArray();
		// All 8 options come back from the server before filtering.
		assertEquals(8, options.size());
		// The qualifier keeps 6 of the 8 options, and only their ids are compared below.
		NSArray<SearchOptionComputer> available = EOQualifier.filteredArrayWithQualifier(
				new NSArray<SearchOptionComputer>(options), GLPIRESTClient.QUAL_SEARCH_OPTION_COMPUTER);
		List<String> ids = new ArrayList<String>();
		for (SearchOptionComputer option : available) {
			ids.add(option.getId());
		}
		// The ids are strings, so they sort by text: "7" < "70" < "8".
		java.util.Collections.sort(ids);
		assertEquals(java.util.Arrays.asList("1", "2", "5", "7", "70", "8"), ids);
		client.killSession();
	}
}
