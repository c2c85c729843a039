package fr.ellevia.dsi.fwkulr.serveur.easyid;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.cocktail.fwkcktlwebapp.common.util.DateCtrl;
import org.cocktail.fwkcktlwebapp.common.util.StringCtrl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelBadge extends _EOSquirelBadge {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelBadge.class);
	
	/**
	 * Retourne l'EO squirel image blob.
	 * @return l'EO squirel image blob ou <code>null</code> si non trouvé.
	 */
	public final EOSquirelImageBlob getEoSquirelImageBlob() {
		// The image is taken from the last element of the image-in-badge relationship. The result
		// is null if that list is empty, or if the last link has no image.
		EOSquirelImageBlob eo = null;
		if (tosSquirelImageIsInBadge().count() > 0 
				&& tosSquirelImageIsInBadge().lastObject().toSquirelImage() != null) {
			eo = tosSquirelImageIsInBadge().lastObject().toSquirelImage().toSquirelImageBlob();
		}

		return eo;
	}
	
	/**
	 * Retourne l'affichage de la carte dans une popup.
	 * @return affichage de la carte.
	 */
	public final String getAffichageDansPopUp() {
		String result = "";
		
		// Gives, for example, "Carte #42 [Valide]". It fails if the badge has no status.
		result += "Carte #" + badgeId();
		result += " [" + toSquirelBadgeStatus().getLibelle() + "]";
		
		return result;
	}

	/**
	 * Retourne l'affichage des technos de la carte.
	 * @return affichage des technos.
	 */
	public final String getAffichageTechno() {
		// Joins the internal labels of each serial number's technology with ", ", with no trailing
		// separator. An empty relationship gives "".
		String result = "";
		
		NSArray<EOSquirelBadgeSerialNumber> array = tosSquirelBadgeSerialNumber();
		if (array.count() > 0) {
			for (int i = 0; i < array.count() ; i++) {
				result += array.objectAtIndex(i).toHqcardCardTechno().internalLabel();
				
				if (i < (array.count() - 1)) {
					result += ", ";
				}
			}
		}
		else {
			return result;
		}
		
		return result;
	}
	
	/**
	 * Retourne le log de création.
	 * @return log de création (date et initiales du responsable de la création).
	 */
	public final String getCreationLog() {
		return getAffichageDateLogin(creationDate(), creationLogin());
	}
	
	/**
	 * Retourne le log de modification.
	 * @return log de modification (date et initiales du responsable de la modification).
	 */
	public final String getModificationLog() {
		return getAffichageDateLogin(modificationDate(), modificationLogin());
	}
	
	/**
	 * Retourne l'affichage de la validité de la carte.
	 * @return affichage de la validité de la carte.
	 */
	public final String getAffichageValidite() {
		return getAffichageValidite(beginDate(), endDate());
	}
	
	/**
	 * Retourne si la date de fin de validité est dépassé.
	 * @return <code>true</code> si la date de fin de validité est dépassé.
	 */
	public final boolean isExpire() {
		return isExpire(endDate());
	}
	
	/**
	 * Retourne l'affichage date et login (ceux de la création ou de la modification).
	 * @param date date.
	 * @param login login.
	 * @return affichage date et login.
	 */
	protected static final String getAffichageDateLogin(NSTimestamp date, String login) {
		String result = "";
		
		if (date != null) {
			// Output has the form "dd/MM/yy HH:mm (login)". Either part may be absent, and the
			// space is added only when both are present.
			result += DateCtrl.dateToString(date, "dd/MM/yy HH:mm");
		}
		if (!StringCtrl.isEmpty(login)) {
			if (result.length() > 0) {
				result += " ";
			}
			result += "(" + login + ")";
		}
		
		return result;
	}
	
	/**
	 * Retourne l'affichage de la validité de la carte.
	 * @param debut début.
	 * @param fin fin.
	 * @return affichage de la validité de la carte.
	 */
	protected static final String getAffichageValidite(NSTimestamp debut, NSTimestamp fin) {
		String result = "";
		
		if (debut != null) {
			// When only the end date is set, the result starts with a space, for example " au
			// 31/12/14".
			result += "du " + DateCtrl.dateToString(debut, "dd/MM/yy");
		}
		if (fin != null) {
			result += " au " + DateCtrl.dateToString(fin, "dd/MM/yy");
		}
		
		return result;
	}
	
	/**
	 * Retourne si la date de fin de validité est dépassé.
	 * @param fin fin.
	 * @return <code>true</code> si la date de fin de validité est dépassé.
	 */
	public static final boolean isExpire(NSTimestamp fin) {
		boolean isExpire = false;
		// A null end date means the badge never expires.
		if (fin != null && DateCtrl.isBefore(fin, DateCtrl.now()) ) {
			isExpire = true;
		}
		
		return isExpire;
	}
}
