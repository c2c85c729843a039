package fr.ellevia.dsi.nuxeo;

import com.webobjects.foundation.NSData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.nuxeo.client.api.NuxeoClient;
import org.nuxeo.client.api.objects.Document;
import org.nuxeo.client.api.objects.Documents;
import org.nuxeo.client.api.objects.Repository;
import org.nuxeo.client.api.objects.acl.ACE;
import org.nuxeo.client.api.objects.acl.ACL;
import org.nuxeo.client.api.objects.upload.BatchUpload;

/**
 *	Service Nuxeo
 *	<br>Utilise nuxeo-java-client
 */
public class NuxeoService {
	static final String ACE_PERMISSION_READ = "Read";
	static final String ACE_PERMISSION_READ_WRITE = "ReadWrite";
	static final String ACE_PERMISSION_EVERYTHING = "Everything";
	static final String ACE_STATUS_EFFECTIVE = "effective";
	
	private NuxeoConfig config;

	private NuxeoClient  client;

	// Racine = affectation paresseuse dans méthode root()
	// Récupérable si besoin par root().getId()
	private Document root;

	public NuxeoService(String url, String root, String username, String password, String token, String secret) throws Exception {
		this.config = new NuxeoConfig(url, root, username, password, token, secret);
	}

	// etat du service : permission READ sur root
	public boolean isAvailable() {
		try {
			if (root() != null)
				return true;
			else
				return false;
		} catch (Exception e) {
			System.err.println(e.getMessage());
			return false;
		}
	}

	// permission READ sur root ?
	public boolean isPermissionRead() throws Exception {
		// Read access means at least one effective ACE for the configured username, whatever its
		// permission.
		List<ACE> aces = getACEsFor(root());
		return !aces.isEmpty() ? true : false;
	}
	
	// permission READ sur doc ?
	public boolean isPermissionRead(NuxeoDocument doc) throws Exception {
		List<ACE> aces = getACEsFor(doc.doc());
		return !aces.isEmpty() ? true : false;
	}
	
	// permission WRITE sur root ?
	public boolean isPermissionWrite() throws Exception {
		List<ACE> aces = getACEsFor(root());
		for (ACE ace : aces) {
			// Only "Everything" or "ReadWrite" grant write; a plain "Read" ACE does not.
			if (ace.getPermission().equals(ACE_PERMISSION_EVERYTHING)
				|| ace.getPermission().equals(ACE_PERMISSION_READ_WRITE))
				return true;
		}
		return false;
	}
	
	// permission WRITE sur doc ?
	public boolean isPermissionWrite(NuxeoDocument doc) throws Exception {
		List<ACE> aces = getACEsFor(doc.doc());
		for (ACE ace : aces) {
			if (ace.getPermission().equals(ACE_PERMISSION_EVERYTHING)
				|| ace.getPermission().equals(ACE_PERMISSION_READ_WRITE))
				return true;
		}
		return false;
	}
	
	// création d'un document à la racine
	public String create(byte[] fileData, String fileName, String description) throws Exception {
		return create(null, fileData, fileName, description);
	}

	// création d'un document sous le répertoire "parentTitle"
	// succès => id du document
	// échec => Exception
	public String create(String parentTitle, byte[] fileData, String fileName, String description) throws Exception {
		try {
			// tempFile rejects names that leave the system temp directory, so a fileName such as
			// "../x" fails before anything is written.
			File f = tempFile(fileName);
			f.deleteOnExit();
			NSData data = new NSData(fileData);
			try (FileOutputStream out = new FileOutputStream(f)) {
				data.writeToStream(out);
			}
			return create(parentTitle, f, description);
		} catch(Exception e) {
			throw new Exception("File creation failed !", e);
		}
	}

	// création d'un document à la racine
	public String create(File f, String description) throws Exception {
		return create(null, f, description);
	}

	// création d'un document sous le répertoire "parentTitle"
	// avec création du répertoire s'il n'existe pas
	// succès => id du document
	// échec => Exception
	public String create(String parentTitle, File f, String description) throws Exception {
		try {
			Document folder = root();
			
			// si on a un nom de dossier, on le cherche/crée
			if (StringUtils.isNotBlank(parentTitle)) {
				try {
					// getChild throws when no child has this title, and that exception is the
					// signal to create the folder.
					folder = getChild(root().getId(), parentTitle);
				} catch(Exception e) {
					// création du répertoire
					folder = new Document(parentTitle, "Folder");
	
		            // The folder is created directly under root, so parentTitle names a single
		            // level, not a path.
		            folder = repository().createDocumentById(root().getId(), folder);
		            folder.set("dc:title", parentTitle);
		            folder = folder.updateDocument();
				}
			}			
			
			// création du document
			Document doc = new Document(f.getName(), "File");
			
	        doc = repository().createDocumentById(folder.getId(), doc);
			doc.set("dc:title", f.getName());
			if (description != null)
				doc.set("dc:description", description);

			BatchUpload batchUpload = client().fetchUploadManager();
			// The file is uploaded into a batch at index "1", then bound to file:content; the
			// document already exists before its content is attached.
			batchUpload = batchUpload.upload(
					f.getName(), 
					f.length(), 
					FilenameUtils.getExtension(f.getName()),  
					batchUpload.getBatchId(), 
					"1", 
					f
					);
			
			// If any step after creation fails, the already created document stays on the server.
			doc.set("file:content", batchUpload.getBatchBlob());
			doc.set("file:filename", f.getName());
			doc = doc.updateDocument();
			
			return doc.getId();
		} catch(Exception e) {
			throw new Exception("File creation failed !", e);
		}
	}

	// renvoi le document dont l'id est celui fourni
	public NuxeoDocument getDocument(String id) {
		try {
			// Returns null instead of throwing when the id cannot be fetched.
			return new NuxeoDocument(repository().fetchDocumentById(id));
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// renvoi le document de nom "fileName" sous le répertoire "parentTitle"
	// si "parentTitle" est vide : cherche directement à la racine
	public NuxeoDocument getDocument(String parentTitle, String fileName) {
		try {			
			// A blank parentTitle looks up fileName directly under root; a missing folder or file
			// returns null.
			if (StringUtils.isBlank(parentTitle))
				return new NuxeoDocument(getChild(root().getId(), fileName));
			else {
				Document folder = getChild(root().getId(), parentTitle);
				return new NuxeoDocument(getChild(folder.getId(), fileName));
			}
		} catch(Exception e) {
			return null;
		}
	}

	// tous les documents du répertoire dont le titre est indiqué
	// si le titre est vide, alors on cherche à la racine
	public List<NuxeoDocument> getDocuments(String parentTitle) {
		try {
			Document folder = root();
			if (StringUtils.isNotBlank(parentTitle)) 
				folder = getChild(root().getId(), parentTitle);
			
			// Any failure, including an unknown parentTitle, gives an empty list rather than an
			// exception.
			Documents docs = folder.fetchChildren();
			ArrayList<NuxeoDocument> l = new ArrayList<>();
			for(Document doc : docs.getDocuments()) {
				l.add(new NuxeoDocument(doc));
			}
			return l;
		} catch(Exception e) {
			return new ArrayList<NuxeoDocument>();
		}
	}

	// mise à jour du fichier "id" avec le fichier "fileData"
	public String update(String id, byte[] fileData, String fileName) throws Exception {
		try {
			File f = tempFile(fileName);
			f.deleteOnExit();
			NSData data = new NSData(fileData);
			try (FileOutputStream out = new FileOutputStream(f)) {
				data.writeToStream(out);
			}
			return update(id, f);
		} catch(Exception e) {
			throw new Exception("File update failed !", e);
		}
	}

	// mise à jour du fichier "id" avec le fichier "f"
	public String update(String id, File f) throws Exception {
		try {
			Document doc = repository().fetchDocumentById(id);
			// The title is reset to the new file name, so a later title lookup must use that name.
			doc.set("dc:title", f.getName());

			BatchUpload batchUpload = client().fetchUploadManager();
			batchUpload = batchUpload.upload(
					f.getName(), 
					f.length(), 
					FilenameUtils.getExtension(f.getName()),  
					batchUpload.getBatchId(), 
					"1",
					f
					);

			doc.set("file:content", batchUpload.getBatchBlob());
			doc.set("file:filename", f.getName());
			doc = doc.updateDocument();

			return doc.getId();
		} catch(Exception e) {
			throw new Exception("File update failed !", e);
		}
	}

	// suppression du fichier dont l'id est indiqué
	public void delete(String id) throws Exception {
		try {
			repository().deleteDocument(id);
		} catch(Exception e) {
			throw new Exception("File deletion failed !", e);
		}
		
	}
	
	// fichier temporaire "fileName" dans le répertoire temporaire du système
	private File tempFile(String fileName) throws IOException {
		// Both paths are made canonical before comparing, so ".." segments and links cannot place
		// the file outside tmpdir, and the tmpdir itself is refused.
		File dir = new File(System.getProperty("java.io.tmpdir"));
		File f = new File(dir, fileName);
		Path dirPath = dir.getCanonicalFile().toPath();
		Path filePath = f.getCanonicalFile().toPath();
		if (!filePath.startsWith(dirPath) || filePath.equals(dirPath))
			throw new IOException("Invalid file name: " + fileName);
		return f;
	}

    // renvoi l'URL de la racine
	public String getRootUrlViewDocuments() {
		// Built from the raw config root; a null root gives the literal "null" in the URL.
		return config.url()+"/nxdoc/default/"+config.root()+"/view_documents";
	}
	
	// GETTER racine : accès paresseux au service
	private Document root() throws Exception {
		// Root is fetched once and cached; a failed fetch leaves it null so the next call retries.
		if (root == null) {
			try {
				// A configured root id takes precedence; otherwise the repository root is used.
				if (config.root() != null)
					root = repository().fetchDocumentById(config.root());
				else
					root = repository().getDocumentRoot();
			} catch(Exception e) {
				throw new Exception("Root folder not found or not readable, NuxeoService not avalaible", e);
			}
		}

		return root;
	}

	// GETTER client
	private NuxeoClient client() throws Exception {
		// The client is created lazily on first use and then reused for all calls.
		if (client == null) {
			client = new NuxeoClient(config.url(), config.username(), config.password(), config.token(), config.secret());
			if (client == null)
				throw new Exception("No authentication credentials supplied, NuxeoService not avalaible");
		}
		return client;
	}

	// GETTER repository via client
	private Repository repository() throws Exception {
		return client().repository();
	}

	// accès à Nuxeo pour trouver un document
	private Document getChild(String parentId, String docTitle) throws Exception {
		// A blank parentId falls back to root.
		Document parent = root();

		if (StringUtils.isNotBlank(parentId))
			parent = repository().fetchDocumentById(parentId);

		Documents docs = repository().fetchChildrenById(parent.getId());
		
		for(Document d : docs.getDocuments())
			if (d.getTitle().equals(docTitle))
				return d;
		
		throw new Exception("Child "+docTitle+" not found"+(StringUtils.isNotBlank(parentId) ? " in "+parentId : ""));
	}
	
    // liste des ACEs
	private List<ACE> getACEsFor(Document doc) {
		List<ACL> acls = doc.fetchPermissions().getAcls();
		ArrayList<ACE> res = new ArrayList<ACE>();
		
		for (ACL acl : acls) {
	        List<ACE> aces = acl.getAces();
	        for (ACE ace : aces) {
	        	// Only ACEs naming the configured username exactly and marked effective are kept;
	        	// group grants are ignored.
	        	if (ace.getUsername().equals(config.username())
	        		&& ace.getStatus().equals(ACE_STATUS_EFFECTIVE))
	        		res.add(ace);
	        }
		}
		
		return res;
	}
}
