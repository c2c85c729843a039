// Stand-in for the soupe payment server, which drives the payment terminals: a plain HTTP server
// on 127.0.0.1 that answers the soupe client's calls under <base URL> = http://127.0.0.1:<port>/soupe.woa.
// Parameters and answers travel in the headers named in I_SoupeConstantes. No terminal is
// connected here: only a transaction started with the fictive flag ("test" header) gets an answer.
package stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoupeServeur {

	private static final String PENDING = "pending", DONE = "done", INTERRUPTED = "interrupted";

	private final List<String> terminals;
	/** transId -> fictive flag ("true", "false", or null without the flag) */
	private final Map<String, String> fictive = new HashMap<String, String>();
	/** transId -> PENDING, DONE or INTERRUPTED */
	private final Map<String, String> states = new HashMap<String, String>();
	private int lastTransId;

	private SoupeServeur(List<String> terminals) {
		this.terminals = terminals;
	}

	/** Starts a server on 127.0.0.1 (port 0: any free one) with these terminals. */
	public static HttpServer start(int port, List<String> terminals) throws IOException {
		final SoupeServeur soupe = new SoupeServeur(terminals);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/soupe.woa/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Headers answer = exchange.getResponseHeaders();
			synchronized (soupe) {
				soupe.answer(path.substring(path.lastIndexOf('/') + 1), exchange.getRequestHeaders(), answer);
			}
			exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Fills the answer's headers; leaves them empty for an unknown call. */
	private void answer(String call, Headers request, Headers answer) {
		String transId = request.getFirst("transId");
		if (call.equals("tpeList")) {
			answer.add("tpeList", String.join(",", terminals));
		} else if (call.equals("demarrerTransaction")) {
			String user = request.getFirst("utilisateur"), terminal = request.getFirst("tpeId"), amount = request.getFirst("montant");
			if (user == null || user.isEmpty()) {
				answer.add("messageErreur", "Utilisateur manquant");
			} else if (!terminals.contains(terminal)) {
				answer.add("messageErreur", "TPE inconnu : " + terminal);
			} else if (amount == null || !amount.matches("[0-9]+") || Long.parseLong(amount) <= 0) {
				answer.add("messageErreur", "Montant invalide : " + amount);
			} else {
				transId = Integer.toString(++lastTransId);
				fictive.put(transId, request.getFirst("test"));
				states.put(transId, PENDING);
				answer.add("transId", transId);
			}
		} else if (call.equals("effectuerPaiement") || call.equals("interrompreTransaction")) {
			String state = states.get(transId);
			if (state == null) {
				answer.add("messageErreur", "Transaction inconnue : " + transId);
			} else if (call.equals("interrompreTransaction")) {
				answer.add("transId", transId);
				answer.add("isInterruptionOk", Boolean.toString(state.equals(PENDING)));
				if (state.equals(PENDING)) {
					states.put(transId, INTERRUPTED);
				}
			} else if (state.equals(DONE)) {
				answer.add("messageErreur", "Transaction deja traitee : " + transId);
			} else {
				// a fictive transaction is accepted or refused as its flag says; otherwise no terminal answers
				String flag = fictive.get(transId);
				answer.add("transId", transId);
				answer.add("isTransactionOk", Boolean.toString(state.equals(PENDING) && "true".equals(flag)));
				answer.add("isReponseFiable", Boolean.toString(flag != null));
				states.put(transId, DONE);
			}
		}
	}

	/** Arguments: the port (0: any free one), then the terminals; without them, stubs/soupe-tpe.txt. */
	public static void main(String[] args) throws IOException {
		List<String> terminals = args.length > 1 ? Arrays.asList(args).subList(1, args.length)
				: Files.readAllLines(Paths.get("stubs/soupe-tpe.txt"));
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, terminals);
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/soupe.woa");
	}
}
