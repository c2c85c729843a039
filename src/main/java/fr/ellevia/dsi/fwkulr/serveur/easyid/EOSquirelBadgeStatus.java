/*
 * Turns a badge status record's numeric status id into a French display label, and its status
 * group id into a CSS class name, using two static maps that are filled once in static blocks and
 * only read afterward. Lookups that miss fall back to Inconnu and default. isEtatValide reports
 * whether the group is the valid one, and EOSquirelPerson.filterEnVigueur reaches it by key path
 * from a badge to keep persons holding a badge in that group.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EOSquirelBadgeStatus extends _EOSquirelBadgeStatus {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelBadgeStatus.class);

	/**
	 * Each id here is paired with the label of the same suffix in the static block below; an id
	 * added here but not mapped there is shown as Inconnu.
	 */
	private static final int ID_NON_PERSONNALISE = 985;
	private static final int ID_VALIDE = 986;
	private static final int ID_PERSONNALISE = 988;
	private static final int ID_ENDOMMAGE = 993;
	private static final int ID_RESTITUE = 994;
	private static final int ID_EN_OPPOSITION = 995;
	private static final int ID_PERDU = 996;
	private static final int ID_VOLE = 997;
	private static final int ID_DEFECTEUX = 998;
	private static final int ID_INCHANGE = 999;
	private static final int ID_FIN_VALIDITE_MONEO = 1000;

	private static final String LABEL_INCONNU = "Inconnu";
	private static final String LABEL_NON_PERSONNALISE = "Non personnalisé";
	private static final String LABEL_VALIDE = "Valide";
	private static final String LABEL_PERSONNALISE = "Personnalisé";
	private static final String LABEL_ENDOMMAGE = "Endommagé";
	private static final String LABEL_RESTITUE = "Restitué";
	private static final String LABEL_EN_OPPOSITION = "En opposition";
	private static final String LABEL_PERDU = "Perdu";
	private static final String LABEL_VOLE = "Volé";
	private static final String LABEL_DEFECTEUX = "Défectueux";
	private static final String LABEL_INCHANGE = "Inchangé";
	private static final String LABEL_FIN_VALIDITE_MONEO = "Fin de validité Monéo";

	private static final HashMap<Integer, String> MAP_ID_LABEL = new HashMap<Integer, String>();

	static {
		MAP_ID_LABEL.put(ID_NON_PERSONNALISE, LABEL_NON_PERSONNALISE);
		MAP_ID_LABEL.put(ID_VALIDE, LABEL_VALIDE);
		MAP_ID_LABEL.put(ID_PERSONNALISE, LABEL_PERSONNALISE);
		MAP_ID_LABEL.put(ID_ENDOMMAGE, LABEL_ENDOMMAGE);
		MAP_ID_LABEL.put(ID_RESTITUE, LABEL_RESTITUE);
		MAP_ID_LABEL.put(ID_EN_OPPOSITION, LABEL_EN_OPPOSITION);
		MAP_ID_LABEL.put(ID_PERDU, LABEL_PERDU);
		MAP_ID_LABEL.put(ID_VOLE, LABEL_VOLE);
		MAP_ID_LABEL.put(ID_DEFECTEUX, LABEL_DEFECTEUX);
		MAP_ID_LABEL.put(ID_INCHANGE, LABEL_INCHANGE);
		MAP_ID_LABEL.put(ID_FIN_VALIDITE_MONEO, LABEL_FIN_VALIDITE_MONEO);
	}

	/**
	 * Group ids form a separate range read through badgeStatusGroupId(), not badgeStatusId();
	 * getClassCss and isEtatValide depend only on these.
	 */
	private static final int ID_GROUP_NON_PERSONNALISE = 0;
	private static final int ID_GROUP_VALIDE = 1;
	private static final int ID_GROUP_ATTENTE = 2;
	private static final int ID_GROUP_INVALIDE = 3;

	/**
	 * The unknown and non-personalised groups both map to default, so the CSS class alone cannot
	 * tell them apart.
	 */
	private static final String CLASS_CSS_GROUP_INCONNU = "default";
	private static final String CLASS_CSS_GROUP_NON_PERSONNALISE = "default";
	private static final String CLASS_CSS_GROUP_VALIDE = "success";
	private static final String CLASS_CSS_GROUP_ATTENTE = "warning";
	private static final String CLASS_CSS_GROUP_INVALIDE = "danger";

	private static final HashMap<Integer, String> MAP_GROUP_ID_CLASS_CSS = new HashMap<Integer, String>();

	static {
		MAP_GROUP_ID_CLASS_CSS.put(ID_GROUP_NON_PERSONNALISE, CLASS_CSS_GROUP_NON_PERSONNALISE);
		MAP_GROUP_ID_CLASS_CSS.put(ID_GROUP_VALIDE, CLASS_CSS_GROUP_VALIDE);
		MAP_GROUP_ID_CLASS_CSS.put(ID_GROUP_ATTENTE, CLASS_CSS_GROUP_ATTENTE);
		MAP_GROUP_ID_CLASS_CSS.put(ID_GROUP_INVALIDE, CLASS_CSS_GROUP_INVALIDE);
	}

	/**
	 * Retourne le libelle du status.
	 * @return libellé du status.
	 */
	public final String getLibelle() {
		String libelle = "";

		// A lookup miss returns null rather than throwing: a status id of 995 gives En opposition,
		// while 1001 gives null and then Inconnu.
		libelle = MAP_ID_LABEL.get(badgeStatusId());
		if (libelle == null) {
			libelle = LABEL_INCONNU;
		}

		return libelle;
	}

	/**
	 * Retourne la classe css associé au status.
	 * @return classe css.
	 */
	public final String getClassCss() {
		String classCss = "";

		// Same fallback pattern: group 3 gives danger, while an unmapped group such as 4 gives
		// default.
		classCss = MAP_GROUP_ID_CLASS_CSS.get(badgeStatusGroupId());
		if (classCss == null) {
			classCss = CLASS_CSS_GROUP_INCONNU;
		}

		return classCss;
	}

	/**
	 * Clé qui donne si le status est valide.
	 */
	public static final String IS_ETAT_VALIDE_KEY = "isEtatValide";

	/**
	 * Retourne si le statut de la carte est valide.
	 * @return <code>true</code> si le statut de la carte est valide.
	 */
	public final boolean isEtatValide() {

		// This method is reached by key path through IS_ETAT_VALIDE_KEY.
		if (badgeStatusGroupId() == ID_GROUP_VALIDE) {
			// Only group 1 counts as valid, so badges in the waiting or invalid groups fail the
			// badge qualifier built in filterEnVigueur.
			return true;
		}
		return false;
	}
}
