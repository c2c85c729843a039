/*
 * Runs three independent demonstrations from main. First, a one-page PDF built in memory is
 * Base64-encoded, decoded back to a temporary file, rendered to JPEG bytes of its first page,
 * watermarked, and written to target/exemple.jpg; each step's output is the next call's input.
 * Next, the framework's name, version and dependency check are printed. Last, a person with one
 * card is created in a fresh editing context and looked up again by external reference, which only
 * finds what was inserted into that same context beforehand.
 */
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSTimestamp;

import fr.ellevia.dsi.codec.binary.Base64;
import fr.ellevia.dsi.fwkulr.serveur.Version;
import fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadge;
import fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelBadgeStatus;
import fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelPerson;
import fr.ellevia.dsi.fwkulr.serveur.easyid.EOSquirelPersonCompData;
import fr.ellevia.dsi.imagewatermark.Buffered;
import fr.ellevia.dsi.pdftoimage.PDFToImage;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Exemple : un PDF reçu en Base64 devient une image JPEG filigranée ; puis la version de FwkULR,
 * et une personne EasyId retrouvée par son numéro d'individu.
 */
public class Exemple {

	/** Un PDF d'une page (un rectangle bleu), écrit à la main avec sa table xref. */
	private static String pdfEnBase64() {
		// Content stream: it sets the fill colour to blue (RGB 0 0 1) and fills a 200 by 100
		// rectangle at 50,50. Its character count becomes the stream's /Length, which is exact
		// here because the text is ASCII.
		String dessin = "0 0 1 rg 50 50 200 100 re f";
		String[] objets = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Resources << >> /Contents 4 0 R >>",
				"<< /Length " + dessin.length() + " >>\nstream\n" + dessin + "\nendstream" };
		// The table opens with the free entry for object 0, and "0 5" declares five entries: that
		// free one plus the four objects below.
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
		for (int i = 0; i < objets.length; i++) {
			// The entry records the offset before the object is appended, so it points at the
			// object's first byte, zero-padded to ten digits. For example, the first object starts
			// at offset 9, just after the 9-character header.
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objets[i]).append("\nendobj\n");
		}
		// startxref must give the offset of the "xref" keyword, so the length is read before the
		// table is appended.
		int debutXref = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(debutXref).append("\n%%EOF\n");
		return java.util.Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.US_ASCII));
	}

	public static void main(String[] args) throws Exception {
		File pdf = Base64.decodeBase64ToTempFile(pdfEnBase64(), "exemple.pdf");
		// Start and end page are both 1, and a null output folder makes the conversion return the
		// JPEG bytes instead of writing files. Element 0 is therefore page 1.
		byte[] jpeg = PDFToImage.convertir(pdf.getPath(), null, 1, 1).get(0);
		File image = new File("target/exemple.jpg");
		ImageIO.write(Buffered.addWatermark(jpeg, "EXEMPLE", 20, 0.5f), "jpg", image);
		System.out.println("Image filigranée : " + image);

		Version version = new Version();
		System.out.println(version.name() + " " + version.version() + ", dépendances " + (version.checkDependencies() ? "satisfaites" : "non satisfaites"));

		// EasyId : une personne de l'établissement et sa carte dans un editing context
		EOEditingContext ec = new EOEditingContext();
		EOSquirelPerson personne = EOSquirelPerson.createSquirelPerson(ec, 1);
		personne.setDeleted(0);
		personne.setExternalReference("12345");
		personne.setLastname("DUPONT");
		personne.setFirstname("Marie");
		EOSquirelPersonCompData donnee = personne.createTosSquirelPersonCompDataRelationship();
		donnee.setDataId(1175);
		donnee.setValue("Université de La Rochelle");
		EOSquirelBadge carte = EOSquirelBadge.createSquirelBadge(ec, 42, 1, personne);
		carte.setBeginDate(new NSTimestamp());
		carte.setToSquirelBadgeStatusRelationship(EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, 1, 986));
		// The second external reference is null, so only "12345" is searched. filterEnVigueur then
		// reduces the matches to the single person in force, which is the one created just above.
		EOSquirelPerson trouvee = EOSquirelPerson.filterEnVigueur(EOSquirelPerson.findSquirelPersonForExternalReferences(ec, "12345", null));
		System.out.println(trouvee.getAffichageDansPopUp() + " : " + trouvee.getEoSquirelBadgeCourantOuDernier().getAffichageDansPopUp());
	}
}
