/*
 * Checks Base64 decoding to bytes, from a String or from ASCII bytes, and to a file, both in a
 * given folder and in java.io.tmpdir. The text contains accented characters, so any byte-level
 * mistake would change the decoded UTF-8 string.
 */
package fr.ellevia.dsi.codec.binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Base64DecodeTest {

	private static final String TEXT = "Université de La Rochelle";
	private static final String BASE64 = java.util.Base64.getEncoder().encodeToString(TEXT.getBytes(StandardCharsets.UTF_8));

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void decodesTextAndBytes() {
		assertEquals(TEXT, new String(Base64.decodeBase64(BASE64), StandardCharsets.UTF_8));
		assertEquals(TEXT, new String(Base64.decodeBase64(BASE64.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.UTF_8));
	}

	@Test
	public void decodesIntoAFileOfTheFolderOrOfTheTemporaryFolder() throws IOException {
		// With a folder argument, the file is created in that folder under exactly the given name,
		// not a generated temporary one.
		File file = Base64.decodeBase64ToTempFile(BASE64, "a.txt", tmp.getRoot().getPath());
		assertEquals(new File(tmp.getRoot(), "a.txt"), file);
		assertEquals(TEXT, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

		// Without a folder argument, the file goes directly into java.io.tmpdir under the given
		// name.
		File temp = Base64.decodeBase64ToTempFile(BASE64, "Base64DecodeTest.txt");
		assertEquals(new File(System.getProperty("java.io.tmpdir"), "Base64DecodeTest.txt"), temp);
		assertEquals(TEXT, new String(Files.readAllBytes(temp.toPath()), StandardCharsets.UTF_8));

		// Null input gives null rather than an empty file.
		assertNull(Base64.decodeBase64ToTempFile(null, "b.txt"));
	}
}
