package fr.ellevia.dsi.codec.binary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64OutputStream;
import org.apache.commons.codec.binary.StringUtils;

/**
 * Thin static wrapper that delegates every call to the Apache Commons Codec Base64 class of the
 * same name.
 */
public class Base64 {
	public static byte[] decodeBase64(String base64Bytes ) {
		return org.apache.commons.codec.binary.Base64.decodeBase64(base64Bytes);
	}

	public static byte[] decodeBase64(byte[] base64Bytes ) {
		return org.apache.commons.codec.binary.Base64.decodeBase64(base64Bytes);
	}

	/**
	 * Writes the decoded bytes of a Base64 string to a file and returns it, or null when the input
	 * is null or any exception occurs. The file is scheduled for deletion when the JVM exits.
	 */
	public static File decodeBase64ToTempFile(String xmlBase64, String fileName, String folder) {
		if(xmlBase64 == null) {
			return null;
		}
		try {
			String fileParent = folder;
			// A null folder falls back to the JVM temporary directory.
			if(fileParent == null) {
				fileParent = System.getProperty("java.io.tmpdir");
			}

			File file = new File(fileParent, fileName);

			file.deleteOnExit();
			// The false flag puts the stream in decode mode, so the Base64 text is decoded as it
			// is written to the file.
			// Closing flushes the last buffered bytes through the decoder, and closes the file
			// stream even if write throws.
			try (OutputStream out = new Base64OutputStream(new FileOutputStream(file), false)) {
				out.write(StringUtils.getBytesUtf8(xmlBase64));
			}

			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static File decodeBase64ToTempFile(String base64, String fileName) {		
		return decodeBase64ToTempFile(base64, fileName, null);
	}
}
