package fr.ellevia.dsi.fwkulr.serveur;

import org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion;
import org.cocktail.fwkcktlwebapp.server.version.CktlVersionJava;
import org.cocktail.fwkcktlwebapp.server.version.CktlVersionOracleServer;
import org.cocktail.fwkcktlwebapp.server.version.CktlVersionWebObjects;
import org.cocktail.fwkcktlwebapp.server.version.CktlVersionWonder;

/**
 * Version de FwkULR.
 */
public final class Version extends A_CktlVersion {

	/** Nom Long Appli */
	public static final String APPLICATIONFINALNAME = "FwkULR";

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

	/** Version : date (format MM/DD/YYYY) */
	public static final String VERSIONDATE = "09/12/2013";

	/** Version : commentaire */
	public static final String COMMENT = VersionMe.COMMENT;

	/** Version min de cktlWebApp laquelle depend FwkULR */
	private static final String CKTLWEBAPP_VERSION_MIN = "4.0.1";

	/** Version max de cktlWebApp laquelle depend FwkULR (non definie si null) */
	private static final String CKTLWEBAPP_VERSION_MAX = null;

	/** Version min de WebObjects laquelle depend FwkULR */
	private static final String WO_VERSION_MIN = "5.3.3.0";

	/** Version max de WebObjects laquelle depend FwkULR (non definie si null) */
	private static final String WO_VERSION_MAX = null;

	/** Version min de JRE laquelle depend FwkULR */
	private static final String JRE_VERSION_MIN = "1.5.0.0";

	/** Version max de JRE laquelle depend FwkULR (non definie si null) */
	private static final String JRE_VERSION_MAX = null;

	/** Versions min d'oracle server laquelle depend FwkULR */
	private static final String ORACLE_VERSION_MIN = "9.0";

	/** Versions max d'oracle server laquelle depend FwkULR (non definie si null) */
	private static final String ORACLE_VERSION_MAX = null;

	/** Version min a partir de Wonder */
	private static final String WONDER_VERSION_MIN = "5";

	/** Version max de Wonder de laquelle depend FwkULR (non definie si null) */
	private static final String WONDER_VERSION_MAX = null;

	/* (non-Javadoc)
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#name()
	 */
	public String name() {
		// Name reported to the version framework. It must stay consistent with VersionMe, which
		// holds the same values.
		return Version.APPLICATIONFINALNAME;
	}

	/* (non-Javadoc)
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#internalName()
	 */
	@Override
	public String internalName() {
		return Version.APPLICATIONINTERNALNAME;
	}

	/**
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#versionNumBuild()
	 */
	public int versionNumBuild() {
		// The four version numbers below mirror VersionMe, whose appliVersion formats them as
		// major.minor.patch.build, for example 0.1.1.0.
		return VERSIONNUMBUILD;
	}

	/**
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#versionNumMaj()
	 */
	public int versionNumMaj() {
		return VERSIONNUMMAJ;
	}

	/**
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#versionNumMin()
	 */
	public int versionNumMin() {
		return VERSIONNUMMIN;
	}

	/**
	 * @see org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion#versionNumPatch()
	 */
	public int versionNumPatch() {
		return VERSIONNUMPATCH;
	}

	/**
	 * Retourne la date de livraison du produit.
	 * 
	 * @return chaine contenant la date au format MM/DD/YYYY.
	 */
	public String date() {
		return VERSIONDATE;
	}

	/**
	 * Retourne le commentaire associe a la version. Util pour indiquer
	 * qu'il s'agit d'une version beta par exemple...
	 * 
	 * @return Un String decrivant le produit.
	 */
	public String comment() {
		// Taken from VersionMe.COMMENT, which is null, so the comment is null unless that constant
		// changes.
		return COMMENT;
	}

	/**
	 * Retourne la liste des dependances.
	 * 
	 * @return La liste des dépendances sous la forme d'un
	 * tableau d'objets de type CktlVersionRequirements.
	 */
	public CktlVersionRequirements[] dependencies() {
		// Each entry gives a component, a minimum version, a maximum version (null means no upper
		// bound) and a boolean flag. The Oracle server entry is the only one built with false; the
		// others use true. Keep this list in step with the constants above when changing a
		// minimum.
		return new CktlVersionRequirements[] {
				new CktlVersionRequirements(new CktlVersionWebObjects(), WO_VERSION_MIN, WO_VERSION_MAX, true), 
				new CktlVersionRequirements(new CktlVersionJava(), JRE_VERSION_MIN, JRE_VERSION_MAX, true), 
				new CktlVersionRequirements(new CktlVersionOracleServer(), ORACLE_VERSION_MIN, ORACLE_VERSION_MAX, false), 
				new CktlVersionRequirements(new org.cocktail.fwkcktlwebapp.server.version.Version(), CKTLWEBAPP_VERSION_MIN, CKTLWEBAPP_VERSION_MAX, true),
				new CktlVersionRequirements(new CktlVersionWonder(), WONDER_VERSION_MIN, WONDER_VERSION_MAX, true)
		};
	}

}
