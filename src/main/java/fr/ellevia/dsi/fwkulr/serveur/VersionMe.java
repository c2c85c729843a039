package fr.ellevia.dsi.fwkulr.serveur;

/**
 * Numero de version de FwkULR
 * <p>
 * FwkULR est une librairie de methodes utiles comprenant principalement des methodes liees a
 * l'etablissement (traitement des references externes, affichages, eo, etc.).
 */
public final class VersionMe {

	/** Nom Long Appli */
	static final String APPLICATIONFINALNAME = "FwkULR";

	/** Nom interne Appli */
	public static final String APPLICATIONINTERNALNAME = "FwkULR";

	/** String identifiant l'application */
	public static final String APPLICATION_STRID = "FWKULR";

	/** Numero technique de version pour serialisation */
	public static final long SERIALVERSIONUID = 72;

	/** Version : numero de version majeur */
	public static final int VERSIONNUMMAJ = 0;

	/** Version : numero de version mineur */
	public static final int VERSIONNUMMIN = 1;

	/** Version : numero de patchlevel */
	public static final int VERSIONNUMPATCH = 1;

	/** Version : numero de build */
	public static final int VERSIONNUMBUILD = 0;

	/** Version : release candidate (uniquement si VERSIONNUMBUILD == 0) */
	public static final int VERSIONNUMRC = 0;

	/** Version : date (format MM/DD/YYYY) */
	public static final String VERSIONDATE = "09/12/2013";

	/** Version : commentaire */
	public static final String COMMENT = null;

	/**
	 * Methode principale affichant dans la sortie standard la version sous la forme M.m.p.b.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Prints the version string only, for example 0.1.1.0. VERSIONNUMRC is not included.
		System.out.println(VersionMe.appliVersion());
	}

	/**
	 * @return le numero de version(M.m.p.b)
	 */
	public static String appliVersion() {
		// The leading empty string forces string concatenation, so the ints are joined with dots
		// instead of being added together.
		String appliVersion = "" + VERSIONNUMMAJ + "." + VERSIONNUMMIN + "." + VERSIONNUMPATCH + "." + VERSIONNUMBUILD;

		return appliVersion;
	}

	/**
	 * @return la chaine correspondant à la version formatée en HTML.
	 */
	public static String htmlAppliVersion() {
		String htmlAppliVersion = "<b>Version " + appliVersion();
		htmlAppliVersion += " du " + VERSIONDATE + "</b>";
		return htmlAppliVersion;
	}

	/**
	 * @return la chaîne correspondant à la version formatée en texte.
	 */
	public static String txtAppliVersion() {
		// Same text as htmlAppliVersion, without the bold tags.
		return "Version " + appliVersion() + " du " + VERSIONDATE;
	}

}
