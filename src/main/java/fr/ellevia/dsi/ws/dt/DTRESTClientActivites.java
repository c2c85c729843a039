/*
 * Immutable record of one activity, built by Jackson through the annotated constructor from the
 * id, actLibelle, actChemin and type properties. A property missing from the JSON leaves its field
 * null.
 */
package fr.ellevia.dsi.ws.dt;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DTRESTClientActivites {

	private final Integer id;

	private final String actLibelle;

	private final String actChemin;

	private final String type;
	
	public DTRESTClientActivites(
			@JsonProperty("id") Integer id,
			@JsonProperty("actLibelle") String actLibelle,
			@JsonProperty("actChemin") String actChemin,
			@JsonProperty("type") String type) {
		this.id = id;
		this.actLibelle=actLibelle;
		this.actChemin=actChemin;
		this.type=type;
	}

	/**
	 * The type field is left out of the text; the other three fields appear by name.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", id)
				.append("actLibelle", actLibelle)
				.append("actChemin", actChemin)
				.toString();
	}

	public final Integer getId() {
		return id;
	}

	public final String getActLibelle() {
		return actLibelle;
	}

	public final String getActChemin() {
		return actChemin;
	}

	public final String getType() {
		return type;
	}

}
