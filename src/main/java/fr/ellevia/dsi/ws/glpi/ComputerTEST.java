package fr.ellevia.dsi.ws.glpi;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.junit.Test;

/**
 * Each test opens a session and closes it again; when a call throws, killSession is not reached.
 */
public class ComputerTEST extends GLPIRESTClientTEST {

	/**
	 * Construit un poste inventorié à partir de son id
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	@Test
	public void newComputerTEST() throws ClientProtocolException, IOException {

		client.initSession();
		
		HashMap<String, Object> mapComputer = (HashMap<String, Object>) client.getObject("Computer", "2387");
		new Computer(mapComputer,client);
		//On obtient les infos passées dans le json mais également toutes les clés des objets dépendants !
		client.killSession();
	}
	
	
	/**
	 * Recherche du mot LEFFE
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	@Test
	public void getComputerNomArrayTEST() throws ClientProtocolException, IOException {
		
		client.initSession();
		
		HashMap<String, Object> mapSearchResult = client.searchComputer("leffe", new String[]{"1"});
		Computer.getComputerArray(mapSearchResult,client);

		client.killSession();
	}
	/**
	 * Recherche sur le champ 7
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	@Test
	public void getComputerUsagerArrayTEST() throws ClientProtocolException, IOException {
		
		client.initSession();
		
		HashMap<String, Object> mapSearchResult = client.searchComputer("dupont", new String[]{"7"});
		Computer.getComputerArray(mapSearchResult,client);

		client.killSession();
	}
	/**
	 * Recherche multi-critère
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	@Test
	public void getComputerArrayMultiCritereTEST() throws ClientProtocolException, IOException {

		client.initSession();
		
		// Criteria and field numbers are paired by position, so both arrays must have the same
		// length.
		String critere[] = new String[]{"DUPONT MARIE","MARIE DUPONT","mdupont","mdupont"}; 
		String champ[] = new String[]{"70","70","7","7"}; 
		HashMap<String, Object> mapSearchResult = client.searchComputer(critere, champ);
		Computer.getComputerArray(mapSearchResult,client);

		client.killSession();
	}

}
