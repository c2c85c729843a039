/*
 * Runs the REST client against a local stub server on a free port, started once for the class,
 * which serves the activities in stubs/dt-activities.json. It checks that only form activities
 * come back, in a fixed order and with their fields, and that a wrong application path surfaces as
 * a RuntimeException carrying the HTTP status.
 */
package fr.ellevia.dsi.ws.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DtServeur;

public class DtClientTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startServer() throws IOException {
		server = DtServeur.start(0, new File("stubs/dt-activites.json"));
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/DT3.woa";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Test
	public void fetchesTheFormActivitiesOnly() throws IOException {
		// Exactly these eight ids are expected, in this order; the first activity is then checked
		// field by field.
		ArrayList<DTRESTClientActivites> activities = new DTRESTClient(url).fetchActiviteFormulaire();
		List<Integer> ids = new ArrayList<Integer>();
		for (DTRESTClientActivites activity : activities) {
			ids.add(activity.getId());
		}
		assertEquals(Arrays.asList(450, 457, 460, 461, 666, 1399, 1431, 1445), ids);
		DTRESTClientActivites badge = activities.get(0);
		assertEquals("Demande de badge", badge.getActLibelle());
		assertEquals("Formulaires / Demande de badge", badge.getActChemin());
		assertEquals("FORMULAIRE", badge.getType());
		assertEquals("Demande de matériel", activities.get(1).getActLibelle());
	}

	@Test
	public void wrongBaseUrlGivesTheRuntimeException() throws IOException {
		try {
			// Only the application segment changes, so the server answers 404 and the client
			// throws a RuntimeException whose message holds that code.
			new DTRESTClient(url.replace("DT3.woa", "Autre.woa")).fetchActiviteFormulaire();
			fail();
		} catch (RuntimeException e) {
			assertEquals("Failed : HTTP error code : 404", e.getMessage());
		}
	}
}
