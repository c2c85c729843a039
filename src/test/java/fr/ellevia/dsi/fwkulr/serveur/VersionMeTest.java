/*
 * Checks the framework's version metadata, both as printed by VersionMe.main and as returned by
 * Version, and that the dependency check passes on the machine running the build.
 */
package fr.ellevia.dsi.fwkulr.serveur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionMeTest {

	@Test
	public void mainPrintsTheVersion() {
		// System.out is replaced by a buffer and restored in finally, so a failing main cannot
		// leave later tests printing into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			VersionMe.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim removes the line separator that println adds after the version.
		assertEquals("0.1.1.0", buffer.toString().trim());
	}

	@Test
	public void versionAndDependenciesForTheHost() {
		Version version = new Version();
		assertEquals("FwkULR", version.name());
		assertEquals("0.1.1.0", version.version());
		assertEquals("09/12/2013", version.date());
		assertEquals(5, version.dependencies().length);
		// WebObjects, Java, cktlwebapp and Wonder are in range; the optional Oracle server is unknown
		assertTrue(version.checkDependencies());
	}
}
