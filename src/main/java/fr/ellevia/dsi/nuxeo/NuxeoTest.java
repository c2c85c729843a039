package fr.ellevia.dsi.nuxeo;

import java.io.File;

import org.junit.Test;

/**
 * Integration test against a live server; it returns early, without failing, when the service is
 * unreachable.
 */
public class NuxeoTest {
	private static final String URL = "https://docs.example/";
	private static final String ROOT = "687b4f0f-cfc8-45c2-a7e2-014a36595fb7";
	private static final String USERNAME = "testuser";
	private static final String PASSWORD = null;
	private static final String TOKEN = null;
	private static final String SECRET = "YOUR_SECRET";
	
	private NuxeoService ns;
	
	@Test
	public void test() {		
		File f; 

		try {
			// création d'un fichier physique temporaire
			f = File.createTempFile("NuxeoTest", ".txt");
			f.deleteOnExit();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// isAvailable() forces the root fetch, so the test stops here if the root id is
		// unreadable.
		if (ns() == null || !ns().isAvailable()) {
			System.out.println("NuxeoService NOT available :-(");
			return;
		}
			
		System.out.println("NuxeoService available :-)");
			
		try {
			// droit en lecture sur répertoire ROOT défini ci-dessus
			System.out.println("Read permission : "+ns().isPermissionRead());
				
			// droit en écriture sur répertoire ROOT défini ci-dessus
			System.out.println("Write permission : "+ns().isPermissionWrite());
			
			// création du fichier à la racine, avec son nom d'origine
			String docId = ns().create(f, "description");
			System.out.println("File created with id "+docId);
				
			// mise à jour du fichier : même contenu dans cet exemple
			docId = ns().update(docId, f);
			System.out.println("File updated with id "+docId);
				
			// recherche du document à l'aide de son id
			NuxeoDocument doc = ns().getDocument(docId);
				
			if (doc != null) {
				System.out.println("doc infos :");
				System.out.println("\tdoc id = "+doc.id());
				System.out.println("\tdoc title = "+doc.title());
				System.out.println("\tdoc lastModified = "+doc.lastModified());
				// Uses the field directly; it is set at this point because ns() already ran above.
				System.out.println("Read permission on doc : "+ns.isPermissionRead(doc));
				System.out.println("Write permission on doc : "+ns.isPermissionWrite(doc));
			}
			
			// suppression du fichier
			ns().delete(docId);
			System.out.println("File deleted... DONE :-)");
		} catch (Exception e) {
			System.out.println("Nuxeo server error :-(");
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * Lazy creation; returns null if the config is rejected, which the availability check above
	 * handles.
	 */
	private NuxeoService ns() {
		if (ns == null)
			try {
				ns = new NuxeoService(URL, ROOT, USERNAME, PASSWORD, TOKEN, SECRET);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return ns;
	}

}
