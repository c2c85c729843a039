/*
 * Wraps one inventoried computer record, held as a map, and enriches it with its related records.
 * The constructor uses the client and the *_id values to fetch the operating system, location,
 * state, manufacturer and model. It copies their names into the computer's own map under short
 * keys such as os and location. getComputerArray turns a search result into a list of fully loaded
 * Computer objects, making one getObject call per row plus five per computer. The string getters
 * read these keys and return an empty string when reading fails.
 */
package fr.ellevia.dsi.ws.glpi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;

public class Computer extends ObjectRESTAbstract {
	
	public static final String id_KEY="id";
	public static final String name_KEY="name";
	public static final String serial_KEY="serial";
	public static final String contact_num_KEY="contact_num";
	public static final String date_mod_KEY="date_mod";
	public static final String contact_KEY="contact";
	
	/**
	 * The constructor fills these keys from related records; they are not read from the computer's
	 * own fields.
	 */
	public static final String operating_system_name_KEY="os";
	public static final String location_name_KEY="location";
	public static final String state_name_KEY="state";
	public static final String manufacturer_name_KEY="manufacturer";
	public static final String computer_model_name_KEY="modele";
	/**
	 * This is the same key as serial_KEY, so getComputerSerial and getSerialKey read the same
	 * value.
	 */
	public static final String computer_serial="serial";
	public static final String IS_EN_SERVICE_KEY="isEnService";
	
	/**
	 * Holds eight keys; serial, manufacturer and modele are not among them.
	 */
	public static final String[] KEY_Array = {
			id_KEY,
			name_KEY,
			contact_num_KEY,
			date_mod_KEY,
			contact_KEY,
			operating_system_name_KEY,
			location_name_KEY,
			state_name_KEY};

	private final OperatingSystem operatingSystem;
	private final Location location;
	private final State state;
	private final Manufacturer manufacturer;
	private final ComputerModel computerModel;
	
	public Computer(HashMap<String, Object> map,GLPIRESTClient client) throws ClientProtocolException, IOException {
		super(map,client);
		
		operatingSystem = new OperatingSystem(client.getObject("OperatingSystem", map.get("operatingsystems_id")),client);
		location = new Location(client.getObject("Location", map.get("locations_id")),client);
		state = new State(client.getObject("State", map.get("states_id")),client);
		manufacturer = new Manufacturer(client.getObject("Manufacturer", map.get("manufacturers_id")),client);
		computerModel = new ComputerModel(client.getObject("ComputerModel", map.get("computermodels_id")),client);
		
		// Location and state take completename; the other three take name.
		getMap().put(operating_system_name_KEY, operatingSystem.valueForKey(name_KEY));
		getMap().put(location_name_KEY, location.valueForKey("completename"));
		getMap().put(state_name_KEY, state.valueForKey("completename"));
		getMap().put(manufacturer_name_KEY, manufacturer.valueForKey(name_KEY));
		getMap().put(computer_model_name_KEY, computerModel.valueForKey(name_KEY));
	}

	public final OperatingSystem getOperatingSystem() {
		return operatingSystem;
	}

	public final Location getLocation() {
		return location;
	}

	public final State getState() {
		return state;
	}
	
	public final boolean isEnService(){
		// Reads the state completename that the constructor stored under "state" and looks for "En
		// service" anywhere in it, ignoring case. A null value gives false.
		return StringUtils.containsIgnoreCase((String)valueForKey("state"), "En service");
	}
	
	public static final ArrayList<Computer> getComputerArray(HashMap<String, Object> map,GLPIRESTClient client) throws ClientProtocolException, IOException{
		ArrayList<Computer> array = new ArrayList<Computer>();
		int count=0;
		try{
			// A missing totalcount unboxes null, and a non-Integer fails the cast. Both are
			// caught, so count stays 0 and an empty list is returned.
			count=(Integer)map.get("totalcount");
		}catch(Exception e){System.out.println("totalcount inconnu");}
		
		if (count>0 ){
			ArrayList<HashMap<String, String>> mapData = (ArrayList<HashMap<String, String>>) map.get("data");
			for(HashMap<String, String> a : mapData){
				// Column "2" of each search row is taken as the computer id, and that computer is
				// fetched in full before the Computer is built.
				Object id = a.get("2");
				HashMap<String, Object> mapComputer = client.getObject("Computer", id);
				Computer computer = new Computer(mapComputer,client);
				array.add(computer);
			}
			return array;
		}
		return array;
	}
	
	// lien vers la fiche du poste : <racine glpi>/front/computer.form.php?id=<id>
	public final String getUrl(){
		String url = this.getClient().getUrl();
		// Keeps everything up to the last slash. For example, a/b/c becomes a/b/, and for id 42
		// the link ends in front/computer.form.php?id=42. With no slash, the prefix is empty.
		url=url.substring(0,url.lastIndexOf("/")+1);
		url+="front/computer.form.php?id="+this.valueForKey(id_KEY);
		return url;
	}
	
	public String getIdKey(){
		String result="";
		try{
			// A null value throws on toString; the exception is swallowed and the empty string is
			// returned.
			result+=valueForKey(id_KEY).toString();
		}catch(Exception e){}
		return result;
	}

	public String getNameKey(){
		String result="";
		try{
			result+=valueForKey(name_KEY).toString();
		}catch(Exception e){}
		return result;
	}
	
	public String getSerialKey(){
		String result="";
		try{
			result+=valueForKey(serial_KEY).toString();
		}catch(Exception e){}
		return result;
	}

	public String getContactNumKey(){
		String result="";
		try{
			result+=valueForKey(contact_num_KEY).toString();
		}catch(Exception e){}
		return result;
	}
	
	public String getDateModKey(){
		String result="";
		try{
			result+=valueForKey(date_mod_KEY).toString();
		}catch(Exception e){}
		return result;
	}
	public String getContactKey(){
		String result="";
		try{
			result+=valueForKey(contact_KEY).toString();
		}catch(Exception e){}
		return result;
	}
	public String getManufacturerNameKey(){
		String result="";
		try{
			result+=valueForKey(manufacturer_name_KEY).toString();
		}catch(Exception e){System.out.println("Impossible de connaitre le manufacturer_name_KEY");}
		return result;
	}
	
	public String getComputerModelNameKey(){
		String result="";
		try{
			result+=valueForKey(computer_model_name_KEY).toString();
		}catch(Exception e){}
		return result;
	}
	
	public String getStateNameKey(){
		String result="";
		try{
			result+=valueForKey(state_name_KEY).toString();
		}catch(Exception e){}
		return result;
	}

	public String getComputerSerial(){
		String result="";
		try{
			result+=valueForKey(computer_serial).toString();
		}catch(Exception e){}
		return result;
	}

	public String getLocationNameKey(){
		String result="";
		try{
			result+=valueForKey(location_name_KEY).toString();
		}catch(Exception e){}
		return result;
	}

	@Override
	public String toString(){
		// Built from the getters, so a missing field prints as nothing rather than null.
		String result = "Computer : [libelle="+getNameKey()
				+" serial="+getSerialKey()
				+" marque="+getManufacturerNameKey()
				+" modele="+getComputerModelNameKey()
				+"]";
		return result;
	}
}
