// Stand-in for the DT application's REST API: a plain HTTP server on 127.0.0.1 serving
// <base URL>/ra/Activites.json from a data file (stubs/dt-activites.json), where
// <base URL> = http://127.0.0.1:<port>/DT3.woa. The qualifier keeps the activities whose id
// matches one of its actOrdre=N terms, joined by "or".
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DtServeur {

	/** Starts a server on 127.0.0.1 (port 0: any free one) over the data file. */
	@SuppressWarnings("unchecked")
	public static HttpServer start(int port, File dataFile) throws IOException {
		final ObjectMapper json = new ObjectMapper();
		final List<Map<String, Object>> activities = json.readValue(dataFile, List.class);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			int status = 404;
			byte[] body = new byte[0];
			if (exchange.getRequestURI().getPath().equals("/DT3.woa/ra/Activites.json")) {
				Set<Integer> ids = qualifierIds(exchange.getRequestURI().getRawQuery());
				status = 400;
				if (ids != null) {
					List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> activity : activities) {
						if (ids.contains(activity.get("id"))) {
							kept.add(activity);
						}
					}
					status = 200;
					body = json.writeValueAsBytes(kept);
				}
			}
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** @return the ids of the qualifier's actOrdre=N terms, or null for a qualifier that can't be read */
	private static Set<Integer> qualifierIds(String rawQuery) throws IOException {
		if (rawQuery == null || !rawQuery.startsWith("qualifier=")) {
			return null;
		}
		Set<Integer> ids = new HashSet<Integer>();
		for (String term : URLDecoder.decode(rawQuery.substring("qualifier=".length()), "UTF-8").split("(?i)\\s+or\\s+")) {
			if (!term.trim().matches("actOrdre\\s*=\\s*[0-9]+")) {
				return null;
			}
			ids.add(Integer.parseInt(term.replaceAll("[^0-9]", "")));
		}
		return ids;
	}

	/** Arguments: the port (0: any free one), then the data file (default stubs/dt-activites.json). */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, new File(args.length > 1 ? args[1] : "stubs/dt-activites.json"));
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/DT3.woa");
	}
}
