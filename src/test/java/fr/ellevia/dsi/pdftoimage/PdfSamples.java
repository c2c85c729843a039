/*
 * Builds a PDF with any number of pages as ASCII text, with a correct cross-reference table.
 * Object 1 is the catalog and object 2 the page tree; page i uses object 3+2i for the page and
 * 4+2i for its content stream. For example, with 2 pages the kids are 3 and 5 and the contents 4
 * and 6.
 */
package fr.ellevia.dsi.pdftoimage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes small PDF files as text: each page is a blue rectangle.
 */
public final class PdfSamples {

	private PdfSamples() {
	}

	public static byte[] pdf(int pages) {
		// Fills a 100 by 50 rectangle at 20,20 in blue.
		String content = "0 0 1 rg 20 20 100 50 re f";
		List<String> objects = new ArrayList<String>();
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages; i++) {
			kids.append(3 + 2 * i).append(" 0 R ");
		}
		objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
		for (int i = 0; i < pages; i++) {
			objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] /Resources << >> /Contents " + (4 + 2 * i) + " 0 R >>");
			objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
		}
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<Integer>();
		for (int i = 0; i < objects.size(); i++) {
			// Each offset is taken before its object is appended; ASCII makes character counts
			// equal byte counts.
			offsets.add(pdf.length());
			pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
		}
		int xref = pdf.length();
		// The entry count is the number of objects plus the free object 0, matching /Size in the
		// trailer.
		pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) {
			pdf.append(String.format("%010d 00000 n \n", offset));
		}
		pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}
}
