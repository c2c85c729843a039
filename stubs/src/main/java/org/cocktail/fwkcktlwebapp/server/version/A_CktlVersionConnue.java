// Part of the Cocktail version stand-ins: a component whose name and version numbers are given.
package org.cocktail.fwkcktlwebapp.server.version;

abstract class A_CktlVersionConnue extends A_CktlVersion {

	private final String name;
	private final int[] numbers;

	/** @param numbers major, minor, patch and build numbers */
	A_CktlVersionConnue(String name, int... numbers) {
		this.name = name;
		this.numbers = numbers;
	}

	public String name() {
		return name;
	}

	public int versionNumMaj() {
		return numbers[0];
	}

	public int versionNumMin() {
		return numbers[1];
	}

	public int versionNumPatch() {
		return numbers[2];
	}

	public int versionNumBuild() {
		return numbers[3];
	}
}
