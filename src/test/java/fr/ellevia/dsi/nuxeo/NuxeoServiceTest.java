package fr.ellevia.dsi.nuxeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NuxeoServiceTest {

	/** A repository of its own for each test. */
	private final String url = "http://127.0.0.1/" + UUID.randomUUID();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private NuxeoService service(String username) throws Exception {
		return new NuxeoService(url, null, username, "secret", null, null);
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	private static List<String> titles(List<NuxeoDocument> documents) {
		List<String> titles = new ArrayList<String>();
		for (NuxeoDocument document : documents) {
			titles.add(document.title());
		}
		return titles;
	}

	@Test
	public void availabilityAndPermissions() throws Exception {
		NuxeoService admin = service("Administrator"), user = service("mdupont");
		assertTrue(admin.isAvailable());
		// An unknown root id makes the service unavailable, even for the administrator account.
		assertFalse(new NuxeoService(url, "no-such-root", "Administrator", null, null, null).isAvailable());
		assertTrue(admin.isPermissionRead());
		assertTrue(admin.isPermissionWrite());
		// At service level the administrator account has read and write and the other account has
		// neither. On a document created by the other account, it is the reverse.
		assertFalse(user.isPermissionRead());
		assertFalse(user.isPermissionWrite());

		// create returns the new document's id, which getDocument then accepts.
		NuxeoDocument document = user.getDocument(user.create(bytes("x"), "NuxeoServiceTest-perm.txt", null));
		assertTrue(user.isPermissionRead(document));
		assertTrue(user.isPermissionWrite(document));
		assertFalse(admin.isPermissionRead(document));
		assertFalse(admin.isPermissionWrite(document));
	}

	@Test
	public void createAtTheRootAndInAFolderCreatedOnce() throws Exception {
		NuxeoService service = service("mdupont");
		File file = tmp.newFile("rapport.txt");
		Files.write(file.toPath(), bytes("rapport"));
		String atRoot = service.create(file, "un rapport");
		// The first create into Dossier makes the folder and the second reuses it, since the root
		// lists Dossier only once.
		service.create("Dossier", bytes("un"), "NuxeoServiceTest-1.txt", null);
		service.create("Dossier", file, null);

		assertEquals(atRoot, service.getDocument(null, "rapport.txt").id());
		// An empty folder name lists the root. Both listings follow creation order.
		assertEquals(java.util.Arrays.asList("rapport.txt", "Dossier"), titles(service.getDocuments("")));
		assertEquals(java.util.Arrays.asList("NuxeoServiceTest-1.txt", "rapport.txt"), titles(service.getDocuments("Dossier")));
		assertEquals("un", service.getDocument("Dossier", "NuxeoServiceTest-1.txt").getContent());
		// A missing title or folder gives null, and listing a missing folder gives an empty list,
		// not an exception.
		assertNull(service.getDocument("Dossier", "absent.txt"));
		assertNull(service.getDocument("Absent", "rapport.txt"));
		assertTrue(service.getDocuments("Absent").isEmpty());
		try {
			// A name containing ".." is refused; the message is on the cause, so the service wraps
			// the underlying exception.
			service.create(bytes("x"), "../NuxeoServiceTest-escape.txt", null);
			fail();
		} catch (Exception e) {
			assertEquals("Invalid file name: ../NuxeoServiceTest-escape.txt", e.getCause().getMessage());
		}
	}

	@Test
	public void documentDetailsUpdateAndDelete() throws Exception {
		long before = System.currentTimeMillis();
		NuxeoService service = service("mdupont");
		String id = service.create(bytes("première version"), "NuxeoServiceTest-doc.txt", "description");
		NuxeoDocument document = service.getDocument(id);
		assertEquals(id, document.id());
		assertEquals("NuxeoServiceTest-doc.txt", document.title());
		assertEquals("NuxeoServiceTest-doc.txt", document.getFileName());
		assertEquals("text/plain", document.getMimeType());
		assertEquals("project", document.state());
		assertFalse(document.isDeleted());
		assertEquals("mdupont", document.lastContributor());
		// lastModified is ISO-8601 text in UTC with optional fractional seconds. Its timestamp
		// form may be up to one second earlier than the test's start.
		assertTrue(document.lastModified().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(\\.\\d+)?Z"));
		assertTrue(document.lastModifiedTimestamp().getTime() >= before - 1000);
		assertEquals("première version", document.getContent());
		assertEquals("première version", new String(Files.readAllBytes(document.getFile().toPath()), StandardCharsets.UTF_8));

		// A client for another account updates the same id and gets that id back. The title,
		// content and last contributor then follow the update.
		assertEquals(id, service("jmartin").update(id, bytes("seconde version"), "NuxeoServiceTest-doc-v2.txt"));
		NuxeoDocument updated = service.getDocument(id);
		assertEquals("NuxeoServiceTest-doc-v2.txt", updated.title());
		assertEquals("seconde version", updated.getContent());
		assertEquals("jmartin", updated.lastContributor());

		service.delete(id);
		assertNull(service.getDocument(id));
		try {
			// A second delete fails with a wrapped cause, while getDocument on the deleted id just
			// gives null.
			service.delete(id);
			fail();
		} catch (Exception expected) {
			assertNotNull(expected.getCause());
		}
	}

	@Test
	public void rootUrl() throws Exception {
		assertEquals(url + "/nuxeo/nxdoc/default/ROOT-ID/view_documents",
				new NuxeoService(url, "ROOT-ID", "mdupont", null, null, null).getRootUrlViewDocuments());
	}
}
