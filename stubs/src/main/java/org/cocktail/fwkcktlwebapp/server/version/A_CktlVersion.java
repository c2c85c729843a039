// Stand-in for Cocktail's org.cocktail.fwkcktlwebapp.server.version.A_CktlVersion: a component's
// version and its dependencies, checked the way the Cocktail host does at start-up.
package org.cocktail.fwkcktlwebapp.server.version;

public abstract class A_CktlVersion {

	public abstract String name();

	public String internalName() {
		return name();
	}

	public abstract int versionNumMaj();

	public abstract int versionNumMin();

	public abstract int versionNumPatch();

	public abstract int versionNumBuild();

	public CktlVersionRequirements[] dependencies() {
		return new CktlVersionRequirements[0];
	}

	/** @return the version as M.m.p.b, or null when it is unknown */
	public String version() {
		return versionNumMaj() + "." + versionNumMin() + "." + versionNumPatch() + "." + versionNumBuild();
	}

	/** @return false when a mandatory dependency's version is unknown or out of its range */
	public boolean checkDependencies() {
		for (CktlVersionRequirements requirement : dependencies()) {
			if (requirement.mandatory && !requirement.isSatisfied()) {
				return false;
			}
		}
		return true;
	}

	/** Compares two dotted versions number by number, a missing number counting as 0. */
	static int compare(String v1, String v2) {
		String[] a = v1.split("\\."), b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	public static class CktlVersionRequirements {

		private final A_CktlVersion version;
		private final String min, max;
		private final boolean mandatory;

		/** @param max null for no upper bound */
		public CktlVersionRequirements(A_CktlVersion version, String min, String max, boolean mandatory) {
			this.version = version;
			this.min = min;
			this.max = max;
			this.mandatory = mandatory;
		}

		public boolean isSatisfied() {
			String current = version.version();
			return current != null && compare(current, min) >= 0 && (max == null || compare(current, max) <= 0);
		}
	}
}
