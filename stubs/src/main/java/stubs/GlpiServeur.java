// Stand-in for GLPI's REST API (apirest.php): a small HTTP server on 127.0.0.1 working from a data
// file (stubs/glpi.json: app token, account, users, computers and their linked objects, the
// Computer search options). Base URL: http://127.0.0.1:<port>/glpi/apirest.php
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class GlpiServeur {

	private static final ObjectMapper JSON = new ObjectMapper();

	private final Map<String, Object> data;
	private final Set<String> sessions = new HashSet<String>();

	private GlpiServeur(Map<String, Object> data) {
		this.data = data;
	}

	/** Starts a server on 127.0.0.1 (port 0: any free one) over the data file. */
	@SuppressWarnings("unchecked")
	public static HttpServer start(int port, File dataFile) throws IOException {
		final GlpiServeur glpi = new GlpiServeur(JSON.readValue(dataFile, Map.class));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/glpi/apirest.php/", exchange -> {
			Object[] answer;
			synchronized (glpi) {
				answer = glpi.answer(exchange);
			}
			byte[] body = answer[1] == null ? new byte[0] : JSON.writeValueAsBytes(answer[1]);
			exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static Object[] error(int status, String code) {
		// GLPI answers an error as a code followed by a message; this server puts the code in both
		// places.
		return new Object[] { status, Arrays.asList(code, code) };
	}

	/** @return the status and the JSON value of the answer (null for no body) */
	private Object[] answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/glpi/apirest.php/".length());
		String appToken = exchange.getRequestHeaders().getFirst("App-Token");
		if (!data.get("appToken").equals(appToken)) {
			return error(400, "ERROR_WRONG_APP_TOKEN_PARAMETER");
		}
		if (path.equals("initSession")) {
			return initSession(exchange.getRequestHeaders().getFirst("Authorization"));
		}
		String sessionToken = exchange.getRequestHeaders().getFirst("Session-Token");
		if (!sessions.contains(sessionToken)) {
			return error(401, "ERROR_SESSION_TOKEN_INVALID");
		}
		if (path.equals("killSession")) {
			sessions.remove(sessionToken);
			return new Object[] { 200, null };
		}
		if (path.equals("search/Computer")) {
			// GLPI answers 206 with a Content-Range header when the range leaves rows out; here a
			// search always gets 200.
			return new Object[] { 200, search(query(exchange.getRequestURI().getRawQuery())) };
		}
		if (path.equals("listSearchOptions/Computer")) {
			return new Object[] { 200, data.get("searchOptions") };
		}
		String[] item = path.split("/");
		Map<String, Object> object = item.length == 2 && item[1].matches("[0-9]+") ? find(item[0], Integer.parseInt(item[1])) : null;
		return object == null ? error(404, "ERROR_ITEM_NOT_FOUND") : new Object[] { 200, object };
	}

	@SuppressWarnings("unchecked")
	private Object[] initSession(String authorization) {
		Map<String, String> account = (Map<String, String>) data.get("account");
		String basic = "Basic " + java.util.Base64.getEncoder().encodeToString(
				(account.get("login") + ":" + account.get("password")).getBytes(StandardCharsets.UTF_8));
		if (!basic.equals(authorization) && !("user_token " + account.get("userToken")).equals(authorization)) {
			return error(401, "ERROR_GLPI_LOGIN");
		}
		String sessionToken = UUID.randomUUID().toString();
		sessions.add(sessionToken);
		Map<String, Object> answer = new HashMap<String, Object>();
		answer.put("session_token", sessionToken);
		return new Object[] { 200, answer };
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> find(String itemtype, int id) {
		List<Map<String, Object>> objects = (List<Map<String, Object>>) data.get(itemtype);
		for (Map<String, Object> object : objects == null ? new ArrayList<Map<String, Object>>() : objects) {
			if (((Integer) object.get("id")) == id) {
				return object;
			}
		}
		return null;
	}

	private static Map<String, String> query(String rawQuery) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return query;
	}

	/** The texts that a search field holds for a computer: 70, the user, by login and by names. */
	private List<String> fieldTexts(Map<String, Object> computer, String field) {
		// Only these search options are handled here, and any other field throws, whereas GLPI
		// searches on each option it lists.
		switch (field) {
		case "1": return Arrays.asList(String.valueOf(computer.get("name")));
		case "2": return Arrays.asList(String.valueOf(computer.get("id")));
		case "5": return Arrays.asList(String.valueOf(computer.get("serial")));
		case "7": return Arrays.asList(String.valueOf(computer.get("contact")));
		case "8": return Arrays.asList(String.valueOf(computer.get("contact_num")));
		case "70":
			Map<String, Object> user = find("users", (Integer) computer.get("users_id"));
			return user == null ? Arrays.<String>asList() : Arrays.asList((String) user.get("name"),
					user.get("realname") + " " + user.get("firstname"), user.get("firstname") + " " + user.get("realname"));
		default: throw new IllegalArgumentException("field " + field);
		}
	}

	private boolean contains(Map<String, Object> computer, String field, String value) {
		for (String text : fieldTexts(computer, field)) {
			if (text.toLowerCase().contains(value.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/** Criteria linked by their link (OR, or AND), searchtype contains; rows keyed by field number. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> search(Map<String, String> query) {
		TreeMap<Integer, String> fields = new TreeMap<Integer, String>();
		for (String key : query.keySet()) {
			if (key.matches("criteria\\[[0-9]+\\]\\[field\\]")) {
				fields.put(Integer.parseInt(key.replaceAll("[^0-9]", "")), query.get(key));
			}
		}
		String isDeleted = query.containsKey("is_deleted") ? query.get("is_deleted") : "0";
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> computer : (List<Map<String, Object>>) data.get("Computer")) {
			boolean match = false, first = true;
			for (Map.Entry<Integer, String> criterion : fields.entrySet()) {
				boolean test = contains(computer, criterion.getValue(), query.get("criteria[" + criterion.getKey() + "][value]"));
				// Every criterion is tested as contains whatever its searchtype, and any link
				// other than AND, its NOT forms included, counts as OR.
				match = first ? test : "AND".equals(query.get("criteria[" + criterion.getKey() + "][link]")) ? match && test : match || test;
				first = false;
			}
			if (match && isDeleted.equals(String.valueOf(computer.get("is_deleted")))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("1", computer.get("name"));
				row.put("2", computer.get("id"));
				for (String field : fields.values()) {
					List<String> texts = fieldTexts(computer, field);
					row.put(field, texts.isEmpty() ? null : texts.get(0));
				}
				rows.add(row);
			}
		}
		String[] range = (query.containsKey("range") ? query.get("range") : "0-49").split("-");
		int from = Math.min(Integer.parseInt(range[0]), rows.size()), to = Math.min(Integer.parseInt(range[1]) + 1, rows.size());
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("totalcount", rows.size());
		answer.put("count", to - from);
		answer.put("data", rows.subList(from, to));
		return answer;
	}

	/** Arguments: the port (0: any free one), then the data file (default stubs/glpi.json). */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, new File(args.length > 1 ? args[1] : "stubs/glpi.json"));
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/glpi/apirest.php");
	}
}
