/*
 * Renders pages of a PDF, read from a local file or downloaded over http(s), into JPEG images. The
 * String and byte[] entry points each build a PDFFile and hand it to the private convertir, which
 * walks the requested page range under a time budget and calls createImage for each page. Each
 * image is either written as a numbered .jpg under the output path or returned as encoded bytes in
 * the result list. A trailing empty array in that list marks a run that stopped before the last
 * page.
 */
package fr.ellevia.dsi.pdftoimage;

import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class PDFToImage {

    /**
     * Default time budget for the whole conversion, used by the four-argument overload: 3 s, i.e.
     * 3000 ms.
     */
    private static final int DEFAULT_TIMEOUT_SECOND = 3;
    
    /**
     * Converts from page 1 through the last page, because an end index of 0 is read as the last
     * page.
     */
    protected static void convertir(String pdfFilePath, String imageOutputPath) throws IOException {
        convertir(pdfFilePath, imageOutputPath, 1, 0); // 0 => toutes les pages
    }
    
    /**
     *  
     * @param pdfFilePath chemin du pdf (local ou url)
     * @param imageOutputPath chemin de sortie des jpg
     * @return le contenu des images jpg (vide si les jpg sont écrits dans imageOutputPath)
     * @throws IOException
     */
    public static ArrayList<byte[]> convertir(String pdfFilePath, String imageOutputPath, int indexStart, int indexEnd) throws IOException {
        return convertir(pdfFilePath, imageOutputPath, indexStart, indexEnd, DEFAULT_TIMEOUT_SECOND);
    }
    /**
     * 
     * @param pdfFilePath
     * @param imageOutputPath
     * @param indexStart
     * @param indexEnd
     * @param timeoutSecond
     * @return le contenu des images jpg, "length == 0" indique que le process s'est arrêté avant la dernière page (le PDF a été interrompu)
     * @throws IOException
     */
    public static ArrayList<byte[]> convertir(String pdfFilePath, String imageOutputPath, int indexStart, int indexEnd, int timeoutSecond) throws IOException {
        PDFFile pdf = null;
        ByteBuffer buf = null;
        try {
            if (isRemotePath(pdfFilePath)) { // Depuis une url http
                pdf = new PDFFile(remoteUrlToByteBuffer(pdfFilePath));
            }
            else {                           // Depuis un fichier local
                File pdfFile = new File(pdfFilePath);
                // The mapping stays valid after the RandomAccessFile is closed, so closing it at
                // the end of this block, or when mapping or parsing fails, does not affect the PDFFile.
                try (RandomAccessFile raf = new RandomAccessFile(pdfFile, "r")) {
                    FileChannel channel = raf.getChannel();
                    buf = channel.map(FileChannel.MapMode.READ_ONLY, 0,channel.size());
                    
                    pdf = new PDFFile(buf);
                }
            }
        }
        catch (Exception e) {
            System.out.println("Erreur de conversion : " + pdfFilePath);
            e.printStackTrace();
            // Any failure to read or parse the PDF is printed and reported as a null result rather
            // than thrown; only the rendering stage can throw IOException to the caller.
            return null;
        }

        return convertir(pdf, imageOutputPath, indexStart, indexEnd, timeoutSecond);
    }
    
    /**
     * Same as the path overload but parses an in-memory PDF; a parse failure here is not caught
     * and reaches the caller.
     */
    public static ArrayList<byte[]> convertir(byte[] bytes, String imageOutputPath, int indexStart, int indexEnd, int timeoutSecond) throws IOException {
        return convertir(new PDFFile(byteArrayToByteBuffer(bytes)), imageOutputPath, indexStart, indexEnd, timeoutSecond);
    }
    
    private static ArrayList<byte[]> convertir(PDFFile pdfFile, String imageOutputPath, int indexStart, int indexEnd, int timeoutSecond) throws IOException {

        long tDeb = System.currentTimeMillis();
        // Deadline in milliseconds; with the default 3 s, tMax is tDeb + 3000.
        long tMax = tDeb + (timeoutSecond * 1000);
        System.out.println("Total " + pdfFile.getNumPages() + " pages");

        // POUR CHAQUE PAGE => création du jpg
        long pageStart = indexStart;
        long pageEnd = indexEnd;

        // An end of 0, or one beyond the page count, means the last page: with 10 pages, (3, 0)
        // and (3, 25) both give pages 3 to 10.
        if (indexEnd == 0 || indexEnd > pdfFile.getNumPages()) {
            pageEnd = pdfFile.getNumPages();
        }
        
        // A start after the end is pulled back to the end, so (12, 5) renders only page 5 rather
        // than nothing.
        if (indexStart > pageEnd) {
            pageStart = pageEnd;
        }

        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
        
        boolean shouldStop = false;
        // The loop ends at pageEnd or on the first stop, so at most one empty marker is added.
        for (int i = (int)pageStart; i <= pageEnd && !shouldStop; i++) {
            System.out.println((tMax-System.currentTimeMillis()) + " ms restantes");
            
            // The deadline is checked only before a page starts; a page begun just before tMax
            // still renders fully, so a run can exceed the budget by one page's rendering time.
            if (System.currentTimeMillis() < tMax) {
                try {
                    byte[] byteImage = createImage(pdfFile.getPage(i), imageOutputPath, i);
                    if (byteImage != null) {
                        arrayList.add(byteImage);
                    }
                }
                catch (OutOfMemoryError e) {
                    shouldStop = true;
                }
            }
            else {
                shouldStop = true;
            }
            
            // The empty array appended after the real images tells callers the conversion stopped
            // early; it is the only element when the images went to disk.
            if (shouldStop) {
                arrayList.add(new byte[0]);
            }
        }
       
        System.out.println("Durée conversion " + (System.currentTimeMillis() - tDeb) + "ms");
        
        return arrayList;
    }
    
    private final static byte[] createImage(PDFPage page, String destination, int pageIndex) throws IOException {
        // Image size is the page bounding box truncated to int, so a 595.3 x 841.9 box gives 595 x
        // 841 pixels.
        Rectangle rect = new Rectangle(0, 0, (int) page.getBBox().getWidth(), (int) page.getBBox().getHeight());
        BufferedImage bufferedImage = new BufferedImage(rect.width, rect.height, BufferedImage.TYPE_INT_RGB);
        // The page is rendered to an AWT image and drawn onto an RGB BufferedImage, the form
        // ImageIO encodes below.
        Image image = page.getImage(rect.width, rect.height, rect, null, true, true);
        Graphics2D bufImageGraphics = bufferedImage.createGraphics();
        bufImageGraphics.drawImage(image, 0, 0, null);

        byte[] byteArray = null;
        // With a non-empty destination the JPEG goes to disk and null is returned, so the caller
        // adds nothing to its list; otherwise the encoded bytes are returned.
        if (destination != null && destination.length() > 0) {
            new File(destination).mkdirs();
            // The page index is appended directly, so the destination needs its trailing
            // separator: "/tmp/output/" and page 3 give "/tmp/output/3.jpg".
            String imageDestination = destination + pageIndex + ".jpg";
            ImageIO.write(bufferedImage, "JPG", new File(imageDestination));
        }
        else {
            byteArray = bufferedImageToByteArray(bufferedImage);
        }
        
        System.out.println("\tpage " + pageIndex + " OK");

        return byteArray;

    }

    /**
     * A null or empty path counts as local, and the prefix check is case-sensitive.
     */
    private static final boolean isRemotePath(String path) {
        boolean isRemotePath = false;
        if (path != null && path.length() > 0) {
            if (path.startsWith("http://") ||
                path.startsWith("https://")) {

                isRemotePath = true;
            }
        }
        return isRemotePath;
    }
    
    private final static ByteBuffer remoteUrlToByteBuffer(String remoteUrl) throws IOException {

        URL url = new URL(remoteUrl);

        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        InputStream is = null;
        try {
            is = url.openStream();
            byte[] byteChunk = new byte[4096];
            int n;

            // Copies the stream in 4096-byte chunks until read reports no more data.
            while ((n = is.read(byteChunk)) > 0) {
                bais.write(byteChunk, 0, n);
            }
        }
        catch (IOException e) {
            // A read failure is printed, not thrown; the bytes gathered so far are still returned.
            System.err.printf("Failed while reading bytes from %s: %s", url.toExternalForm(), e.getMessage());
            e.printStackTrace();
        } finally {
            if (is != null) { is.close(); }
        } 

        return byteArrayToByteBuffer(bais.toByteArray());
    }

    
    /**
     * The returned buffer wraps the given array; the second read, after clear(), leaves its position
     * at the end, and PDFFile still reads the whole buffer.
     */
    private final static ByteBuffer byteArrayToByteBuffer(byte[] bytes) {
        ByteBuffer buf =  ByteBuffer.wrap(bytes);
        bytes = new byte[buf.remaining()];
        buf.get(bytes, 0, bytes.length);
        buf.clear();
        byte buffServeurB[] = new byte[buf.capacity()];
        buf.get(buffServeurB, 0, buffServeurB.length);
        return buf;
    }
    
    /**
     * Encodes the image as JPEG in memory and returns the bytes.
     */
    private final static byte[] bufferedImageToByteArray(BufferedImage bi) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ImageIO.write(bi, "jpg", baos);
        baos.flush();
        byte[] imageInByte = baos.toByteArray();
        baos.close();
        return imageInByte;
    }
}
