// Stand-in for Cocktail's CktlVersionJava: the running JVM's version (java.version).
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionJava extends A_CktlVersion {

	private final String[] numbers = System.getProperty("java.version").split("[^0-9]+");

	private int number(int i) {
		return i < numbers.length && numbers[i].length() > 0 ? Integer.parseInt(numbers[i]) : 0;
	}

	public String name() {
		return "Java";
	}

	public int versionNumMaj() {
		return number(0);
	}

	public int versionNumMin() {
		return number(1);
	}

	public int versionNumPatch() {
		return number(2);
	}

	public int versionNumBuild() {
		return number(3);
	}
}
