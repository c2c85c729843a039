// Stand-in for Cocktail's CktlVersionJava: the running JVM's version (java.version).
package org.cocktail.fwkcktlwebapp.server.version;

public class CktlVersionJava extends A_CktlVersionConnue {

	public CktlVersionJava() {
		super("Java", numbers(System.getProperty("java.version")));
	}

	/** @return the first four numbers of a version such as 17.0.15 or 1.8.0_392, 0 for a missing one */
	private static int[] numbers(String version) {
		int[] numbers = new int[4];
		String[] parts = version.split("[^0-9]+");
		for (int i = 0; i < numbers.length && i < parts.length; i++) {
			numbers[i] = parts[i].isEmpty() ? 0 : Integer.parseInt(parts[i]);
		}
		return numbers;
	}
}
