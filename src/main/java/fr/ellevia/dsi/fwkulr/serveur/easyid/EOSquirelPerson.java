package fr.ellevia.dsi.fwkulr.serveur.easyid;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import er.extensions.eof.ERXQ;

import org.cocktail.fwkcktlwebapp.common.util.NSArrayCtrl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EO subclass for a person, with badge lookup, profile and display helpers.
 */
public class EOSquirelPerson extends _EOSquirelPerson {

	private static final Logger log = LoggerFactory.getLogger(EOSquirelPerson.class);

	// Attribut pour savoir si la personne présente dans la base Squirel est une personne en Personnel (True) ou une personne en Étudiant (False)
	public boolean isPersonnel;

	// Qualifier pour l'ID de l'entité SQUIREL_PERSON_COMP_DATA ainsi que pour son VALUE (qui doit contenir le nom de l'établissement)
	// => Il faut trouver un autre moyen pour vérifier que nous avons affaire à quelqu'un de l'établissement
	private static final EOQualifier QUAL_LA_ROCHELLE = ERXQ.and(
			EOSquirelPersonCompData.DATA_ID.eq(1175),
			EOSquirelPersonCompData.VALUE.contains("Université de La Rochelle")
			);

	/**
	 * Retourne la liste triée des EO squirel badge.
	 * @return liste triée des EO squirel badge.
	 */
	public final NSArray<EOSquirelBadge> tosSquirelBadgeSorted() {
		// Badges sorted by ascending begin date, so the last element is the most recently started
		// badge.
		return tosSquirelBadge(null, EOSquirelBadge.BEGIN_DATE.ascs(), true);
	}

	/**
	 * Retourne le profil de la personne (personnel ou étudiant).
	 * @return profil de la personne.
	 */
	public final String getProfil() {
		
		String profil = "";
		
		// isPersonnel is a non-persistent field, set only by
		// findSquirelPersonForExternalReferences. On any other instance it stays false, so
		// getProfil reports ETUDIANT.
		if (isPersonnel) {
			profil = "PERSONNEL";
		} else {
			profil = "ETUDIANT";
		}
		
		return profil;
	}
	
	/**
	 * Retourne la clé expire.
	 */
	public static final String IS_EXPIRE_KEY = "isExpire";

	/**
	 * Retourne l'affichage de la personne dans une popup.
	 * @return affichage de la personne.
	 */
	public final String getAffichageDansPopUp() {
		String result = "";

		result += lastname() + " " + firstname();
		result += " [" + getProfil() + "]";

		return result;
	}

	/**
	 * Retourne les EO squirel person correspondant aux références 
	 * (numéro d'individu correspondant au personnel, numéro d'étudiant correspondant à l'étudiant de l'établissement).
	 * 
	 * Une référence <code>null</code> est ignorée.
	 * 
	 * @param ec
	 *		editing context permettant de récupérer l'objet squirel person.
	 * @param externalReferenceNoIndividu
	 *		référence correspondant au numéro d'individu
	 * @param externalReferenceEtudNumero
	 *		référence correspondant au numéro d'étudiant
	 * @return
	 *		la liste des EO squirel person trouvés (éventuellement vide)
	 */
	public static final NSArray<EOSquirelPerson> findSquirelPersonForExternalReferences(EOEditingContext ec, 
			String externalReferenceNoIndividu, String externalReferenceEtudNumero) {

		// The result holds 0, 1 or 2 persons, with the staff match first. If both references
		// resolve to the same EO, it appears twice, and its isPersonnel flag ends up false because
		// the student lookup runs second.
		NSArray<EOSquirelPerson> array = new NSArray<EOSquirelPerson>();

		// ---------------------------------------------------------------------------------
		// Commençons par rechercher une personne correspondant au numéro d'individu éventuel
		// ---------------------------------------------------------------------------------
		if (externalReferenceNoIndividu != null) {
			EOSquirelPerson personNoIndividu = findSquirelPersonForExternalReference(ec, externalReferenceNoIndividu);

			// Si nous trouvons une personne correspondant au numéro d'individu, alors nous l'ajoutons à la liste des personnes
			// qui sera retournée par cette méthode
			if (personNoIndividu != null) {
				personNoIndividu.isPersonnel = true;
				array = array.arrayByAddingObject(personNoIndividu);
			}
		}
		// -----------------------------------------------------------------------------------------
		// Puis nous faisons de même pour chercher une personne correspondant au numéro d'étudiant éventuel
		// -----------------------------------------------------------------------------------------
		if (externalReferenceEtudNumero != null) {
			EOSquirelPerson personEtudNumero = findSquirelPersonForExternalReference(ec, externalReferenceEtudNumero);

			// Si nous trouvons une personne correspondant au numéro d'étudiant, alors nous l'ajoutons à la liste des personnes
			// qui sera retournée par cette méthode
			if (personEtudNumero != null) {
				personEtudNumero.isPersonnel = false;
				array = array.arrayByAddingObject(personEtudNumero);
			}
		}

		return array;
	}

	/**
	 * Retourne l'EO squirel person correspondant à une référence (référence élève ou numéro d'individu correspondant à l'étudiant ou au personnel de l'établissement).
	 * @param ec editing context permettant de récupérer l'objet squirel person.
	 * @param externalReference référence (référence élève ou numéro d'individu correspondant à l'étudiant ou au personnel de l'établissement).
	 * @return l'EO squirel person qui correspond à la référence ou <code>null</code> si non trouvé.
	 */
	private static final EOSquirelPerson findSquirelPersonForExternalReference(EOEditingContext ec, String externalReference) {
		EOSquirelPerson eo = null;
		// Only non-deleted persons with an exactly equal external reference are candidates.
		EOQualifier qual = ERXQ.and(
				DELETED.eq(0),
				EXTERNAL_REFERENCE.eq(externalReference)
				);

		NSArray<EOSquirelPerson> array = EOSquirelPerson.fetchSquirelPersons(ec, qual, null);

		// Si nous trouvons des personnes dans la base de données correspondant à la référence en entrée de cette méthode,
		// alors nous devons retenir celle rattachée à l'établissement
		if (array.count() > 0) {
			
			// On va boucler sur les personnes trouvées dans la base de données
			for (int i = 0 ; eo == null && i < array.count() ; i++) {
				EOSquirelPerson eoPerson = array.objectAtIndex(i);
				
				// Si la personne a au moins un objet EOSquirelPersonCompData avec un dataId égal à 1175 et dont la valeur
				// contient le nom de l'établissement, c'est cet EO qui va nous intéresser
				if (eoPerson.tosSquirelPersonCompData(QUAL_LA_ROCHELLE).count() > 0) {
					eo = eoPerson;
				}
			}
		}
		
		return eo;
	}
	
	/**
	 * Retourne l'EO squirel badge courant si existe ou le dernier sinon.
	 * @return l'EO squirel badge courant si existe ou le dernier ou <code>null</code> si non trouvé.
	 */
	public final EOSquirelBadge getEoSquirelBadgeCourantOuDernier() {
		EOSquirelBadge eo = null;
		// Same sort as tosSquirelBadgeSorted. The last badge by begin date is returned, whether or
		// not it is still current.
		NSArray<EOSquirelBadge> array = tosSquirelBadge(null, EOSquirelBadge.BEGIN_DATE.ascs(), true);

		if (array.count() > 0) {
			eo = array.lastObject();
		}

		return eo;
	}

	/**
	 * Retourne l'EO squirel person que l'on va sélectionner dans le cas où plusieurs personnes existent.
	 * @param personArray tableau de personnes.
	 * @return la personne retenue, <code>null</code> si le tableau est vide.
	 */
	public static final EOSquirelPerson filterEnVigueur(
			NSArray<EOSquirelPerson> personArray) {
		
		EOSquirelPerson eo = null;
		
		// ---------------------------------------------------------------------------------------
		// On suppose que la liste des personnes en entrée ne contient que des personnes non supprimées
		// ---------------------------------------------------------------------------------------
		if (!NSArrayCtrl.isEmpty(personArray)) {

			// ----------------------------------------------------------------------------
			// Nous allons commencer par rechercher les personnes toujours en cours de validité
			// ----------------------------------------------------------------------------
			EOQualifier qual = ERXQ.isFalse(IS_EXPIRE_KEY);
			// The key path isExpire resolves to the isExpire() method, so a person with no end
			// date counts as not expired.
			NSArray<EOSquirelPerson> array = EOQualifier.filteredArrayWithQualifier(personArray, qual);

			// Si nous ne trouvons aucune personne toujours valide
			if (array.count() == 0) {
				// Alors nous prenons une personne (la première de la liste en entrée) et nous la retournons
				eo = personArray.objectAtIndex(0);
			}
			// Sinon, si nous ne trouvons qu'une seule personne valide, alors nous prenons celle-ci
			else if (array.count() == 1) {
				eo = array.objectAtIndex(0);
			}
			// Enfin, s'il reste plusieurs personnes toujours valides
			else {
				// --------------------------------------------------------------------------------------------------------------------
				// Nous allons parcourir le tableau des personnes valides
				// et retenir la première ayant au moins une carte non expirée et à l'état valide
				// --------------------------------------------------------------------------------------------------------------------
				
				// Nous allons construire le qualifier à appliquer pour savoir si nous retenons cette personne
				// => Le qualifier va vérifier si les cartes ne sont pas expirées et si l'état de la carte est valide
				qual = ERXQ.and(
						qual,
						ERXQ.isTrue(EOSquirelBadge.TO_SQUIREL_BADGE_STATUS_KEY + "." + EOSquirelBadgeStatus.IS_ETAT_VALIDE_KEY)
						);

				// Stops at the first valid person owning such a badge, so the order of the input
				// array decides ties.
				for (int i = 0 ; i < array.count() && eo == null ; i++) {
					if (array.objectAtIndex(i).tosSquirelBadge(qual).count() > 0) {
						eo = array.objectAtIndex(i);
					}
				}

				// S'il reste plusieurs personnes toujours valides et qu'aucune n'a de carte valide
				if (eo == null) {

					// --------------------------------------------------------------------------------------------------------------------------
					// Nous prenons la première personne toujours valide
					// --------------------------------------------------------------------------------------------------------------------------
					eo = array.objectAtIndex(0);
				}
			}
		}

		return eo;
	}

	/**
	 * Retourne le log de création.
	 * @return log de création (date et initiales du responsable de la création).
	 */
	public final String getCreationLog() {
		// Reuses the badge formatting, so persons and badges display their logs identically.
		return EOSquirelBadge.getAffichageDateLogin(creationDate(),
													creationLogin());
	}
	
	/**
	 * Retourne le log de modification.
	 * @return log de modification (date et initiales du responsable de la modification).
	 */
	public final String getModificationLog() {
		return EOSquirelBadge.getAffichageDateLogin(modificationDate(),
													modificationLogin());
	}
	
	/**
	 * Retourne l'affichage de la validité de la carte.
	 * @return affichage de la validité de la carte.
	 */
	public final String getAffichageValidite() {
		return EOSquirelBadge.getAffichageValidite(beginDate(),
												   endDate());
	}
	
	/**
	 * Retourne si la date de fin de validité est dépassé.
	 * @return <code>true</code> si la date de fin de validité est dépassé.
	 */
	public final boolean isExpire() {
		return EOSquirelBadge.isExpire(endDate());
	}
	
}
