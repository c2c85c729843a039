/*
 * Runs a live fetch against the configured DT application URL with verbose logging and prints the
 * returned list. An IOException is printed rather than failing the test, and nothing is asserted.
 */
package fr.ellevia.dsi.ws.dt;

import java.io.IOException;
import java.util.ArrayList;

import org.cocktail.fwkcktlwebapp.server.CktlConfig;
import org.junit.Test;

public class DTRESTClientTEST {

	private static final String DT_APPLIW3_KEY="DT_APPLIW3";

	private CktlConfig getConfig(){
		CktlConfig config =new CktlConfig(null);
		config.put(DT_APPLIW3_KEY, "https://apps.example/cgi-bin/WebObjects/DT3.woa");
		return config;
	}

	@Test
	public void fetchActiviteFormulaireTest()  {
		String dtAppUrl = getConfig().stringForKey(DT_APPLIW3_KEY);
		DTRESTClient client = new DTRESTClient(dtAppUrl);
		client.setIsVerbose(true);
		ArrayList<DTRESTClientActivites> array=null;
		try {
			array = client.fetchActiviteFormulaire();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(array);
	}
	
}
