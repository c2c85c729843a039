/*
 * Runs the payment-terminal client against a local stub server that knows terminals TPE-1 and
 * TPE-2, started once for the class and stopped at the end. The client reaches the server through
 * the system property set in startServer, so that property must be in place before any client
 * call. start opens a transaction and asserts that it succeeded with an id; the tests then pay,
 * interrupt or run the non-blocking payment on that id. Per the tests, the fictive flag true gets
 * a payment accepted, false gets it refused, and with no flag nothing is paid.
 */
package fr.ellevia.dsi.soupe.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fr.ellevia.dsi.soupe.objects.shared.SoupeReponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.SoupeServeur;

public class SoupeConsumerTest {

	private static final List<String> TPE = Arrays.asList("TPE-1", "TPE-2");
	private static HttpServer server;

	/**
	 * The server listens on port 80 when it can, so that the URL takes the documented form with no
	 * port (http://url/soupe.woa); else on a free port, given in the URL.
	 */
	@BeforeClass
	public static void startServer() throws IOException {
		String url;
		try {
			// Binding port 80 throws IOException when the port is taken or not allowed, and the
			// fallback then uses a port the system picks.
			server = SoupeServeur.start(80, TPE);
			url = "http://127.0.0.1/soupe.woa";
		} catch (IOException portTaken) {
			server = SoupeServeur.start(0, TPE);
			url = "http://127.0.0.1:" + server.getAddress().getPort() + "/soupe.woa";
		}
		System.setProperty("fr.ellevia.dsi.soupe.url", url);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static String start(int amount, String tpe, boolean... fictive) {
		// The fictive varargs array is passed through as it is, empty when the caller gives no
		// flag.
		SoupeReponse reponse = SoupeConsumer.demarrerTransaction("http://127.0.0.1/app.woa", "mdupont", amount, tpe, fictive);
		assertFalse(reponse.toString(), reponse.hasError());
		assertNotNull(reponse.getTransId());
		return reponse.getTransId();
	}

	@Test
	public void listsTheTerminals() {
		SoupeReponse reponse = SoupeConsumer.getTpeList();
		assertEquals(TPE, reponse.tpeList());
		assertFalse(reponse.hasError());
	}

	@Test
	public void fictiveTransactionsAreAcceptedOrRefusedAsAsked() {
		// With the flag true, the payment is accepted and the response is marked reliable.
		SoupeReponse accepted = SoupeConsumer.effectuerPaiement(start(250, "TPE-1", true));
		assertTrue(accepted.isTransactionOk());
		assertTrue(accepted.isReponseFiable());
		assertFalse(SoupeConsumer.effectuerPaiement(start(250, "TPE-1", false)).isTransactionOk());
		// without the flag no terminal answers here: never paid
		assertFalse(SoupeConsumer.effectuerPaiement(start(250, "TPE-2")).isTransactionOk());
		// An id that was never opened gives an error response, not just a refused payment.
		assertTrue(SoupeConsumer.effectuerPaiement("999").hasError());
	}

	@Test
	public void refusedStarts() {
		SoupeReponse unknownTpe = SoupeConsumer.demarrerTransaction("http://127.0.0.1/app.woa", "mdupont", 100, "TPE-9");
		assertTrue(unknownTpe.hasError());
		assertNull(unknownTpe.getTransId());
		// A zero amount is refused even on a known terminal with the fictive flag.
		assertTrue(SoupeConsumer.demarrerTransaction("http://127.0.0.1/app.woa", "mdupont", 0, "TPE-1", true).hasError());
	}

	@Test
	public void nonBlockingPaymentRunsOnItsOwnThread() throws InterruptedException {
		String transId = start(500, "TPE-1", true);
		SoupeConsumer.effectuerPaiementNonBloquant(transId);
		// The payment thread is found among all live threads by its type and joined for at most
		// ten seconds. The next assertions therefore run after it has finished or after the wait
		// runs out.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof SoupePaiementInterruptible) {
				thread.join(10000);
			}
		}
		// already paid: neither paid again nor interrupted
		assertTrue(SoupeConsumer.effectuerPaiement(transId).hasError());
		assertFalse(SoupeConsumer.interrompreTransaction(transId).isInterruptionOk());
	}

	@Test
	public void interruptedTransactionIsNotPaid() {
		String transId = start(500, "TPE-2", true);
		// An interruption succeeds only once, and an interrupted transaction cannot then be paid.
		assertTrue(SoupeConsumer.interrompreTransaction(transId).isInterruptionOk());
		assertFalse(SoupeConsumer.interrompreTransaction(transId).isInterruptionOk());
		assertFalse(SoupeConsumer.effectuerPaiement(transId).isTransactionOk());
	}

	@Test
	public void noServerGivesAnError() throws IOException {
		int port = server.getAddress().getPort();
		// Stopping the shared server provokes a connection failure. The finally block restarts it
		// on the same port, so the system property stays valid for the other tests, whatever their
		// order.
		server.stop(0);
		try {
			SoupeReponse reponse = SoupeConsumer.getTpeList();
			assertTrue(reponse.hasError());
			assertNull(reponse.tpeList());
		} finally {
			server = SoupeServeur.start(port, TPE);
		}
	}
}
