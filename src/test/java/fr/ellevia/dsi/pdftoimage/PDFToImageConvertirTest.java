/*
 * Checks PDF to JPEG conversion from a local path, an HTTP URL and raw bytes, using the generated
 * samples whose 200 by 100 pages each hold one blue rectangle. The tests pin down the page range
 * arguments, the optional output folder, the time limit of the byte overload, and null for a file
 * that is not a PDF.
 */
package fr.ellevia.dsi.pdftoimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDFToImageConvertirTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static BufferedImage jpeg(byte[] bytes) throws IOException {
		return ImageIO.read(new ByteArrayInputStream(bytes));
	}

	@Test
	public void localPdfGivesOneJpegFilePerPage() throws IOException {
		File pdf = tmp.newFile("doc.pdf");
		Files.write(pdf.toPath(), PdfSamples.pdf(2));
		String out = tmp.getRoot() + "/out/";

		// With an output folder, pages are written there as 1.jpg, 2.jpg and so on, and the
		// returned list stays empty. Start 1 with end 0 converts through the last page, so both
		// pages of the 2-page sample exist and no third.
		ArrayList<byte[]> result = PDFToImage.convertir(pdf.getPath(), out, 1, 0);

		assertTrue(result.isEmpty());
		BufferedImage page2 = ImageIO.read(new File(out + "2.jpg"));
		// A 200 by 100 point page gives a 200 by 100 pixel image, one pixel per point.
		assertEquals(200, page2.getWidth());
		assertEquals(100, page2.getHeight());
		assertTrue(new File(out + "1.jpg").isFile());
		assertTrue(!new File(out + "3.jpg").exists());
	}

	@Test
	public void bytesGiveJpegBytesOfTheRenderedPage() throws IOException {
		ArrayList<byte[]> result = PDFToImage.convertir(PdfSamples.pdf(1), null, 1, 0, 10);

		assertEquals(1, result.size());
		BufferedImage image = jpeg(result.get(0));
		// the blue rectangle at x 20..120 from the bottom; white around it
		int inside = image.getRGB(60, 60), outside = image.getRGB(180, 10);
		assertTrue((inside & 0xff) > 200 && ((inside >> 16) & 0xff) < 60);
		assertTrue(((outside >> 16) & 0xff) > 200);
	}

	@Test
	public void httpUrlIsDownloaded() throws IOException {
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/doc.pdf", exchange -> {
			byte[] body = PdfSamples.pdf(3);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf";
			// The served sample has 3 pages, so start 2 with end 0 gives pages 2 and 3.
			assertEquals(2, PDFToImage.convertir(url, null, 2, 0).size());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void pageRangesAndTimeLimit() throws IOException {
		byte[] pdf = PdfSamples.pdf(3);
		// Start 1 and end 2 give two pages; an end of 9, past the last page, gives all three.
		assertEquals(2, PDFToImage.convertir(pdf, null, 1, 2, 10).size());
		assertEquals(3, PDFToImage.convertir(pdf, null, 1, 9, 10).size());
		// a start past the end is clamped to the last page
		assertEquals(1, PDFToImage.convertir(pdf, null, 5, 0, 10).size());
		// no time left: only the empty end marker
		ArrayList<byte[]> cut = PDFToImage.convertir(pdf, null, 1, 0, 0);
		assertEquals(1, cut.size());
		assertArrayEquals(new byte[0], cut.get(0));
	}

	@Test
	public void fileThatIsNoPdfGivesNull() throws IOException {
		File notPdf = tmp.newFile("note.pdf");
		Files.write(notPdf.toPath(), "just some text".getBytes());
		// A file that is not a PDF yields null rather than an empty list or an exception.
		assertNull(PDFToImage.convertir(notPdf.getPath(), null, 1, 0));
	}
}
