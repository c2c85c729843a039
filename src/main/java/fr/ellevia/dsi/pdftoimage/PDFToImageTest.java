/*
 * Runs the whole-document conversion once for a local file and once for a remote http URL, writing
 * JPEGs under the output directory. Neither test asserts anything: each passes unless an exception
 * escapes, and load failures return null instead of throwing.
 */
package fr.ellevia.dsi.pdftoimage;

import java.io.IOException;

import org.junit.Test;

public class PDFToImageTest {

    private static final String DEFAULT_PDF_FILE_PATH = "/tmp/test.pdf";
    private static final String DEFAULT_PDF_URL_PATH = "http://apps.example/actes/ged/dt/commun/1403111328.1/Informations_terrain.pdf";
    private static final String DEFAULT_OUTPUT_PATH = "/tmp/output/";
    
    public PDFToImageTest() {
    }

    @Test
    public void testConvertirLocal() throws IOException {
        
        PDFToImage converter = new PDFToImage();

        PDFToImage.convertir(DEFAULT_PDF_FILE_PATH, DEFAULT_OUTPUT_PATH, 1, 0);
    }
    
    @Test
    public void testConvertirRemote() throws IOException {
        
        PDFToImage converter = new PDFToImage();

        PDFToImage.convertir(DEFAULT_PDF_URL_PATH, DEFAULT_OUTPUT_PATH, 1, 0);
    }}
