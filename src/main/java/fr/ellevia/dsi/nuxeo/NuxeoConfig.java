/*
 * Holds the connection settings for a Nuxeo server: URL, root document id, credentials, token and
 * secret. The constructor validates and normalises these values, then the getters and setters
 * expose them as plain mutable fields.
 */
package fr.ellevia.dsi.nuxeo;

import org.apache.commons.lang3.StringUtils;

public class NuxeoConfig {
	private String url;
	private String root;
	private String username;
	private String password;
	private String token;
	private String secret;

	public NuxeoConfig(String url, String root, String username, String password, String token, String secret) throws Exception {
		
		// StringUtils.isBlank rejects null, empty and whitespace-only values, so URL and username
		// are required, while root, password, token and secret may be null.
		if (StringUtils.isBlank(url) || StringUtils.isBlank(username))
			throw new Exception("NuxeoConfig needs at least URL and username");
		
		this.url = urlFix(url);
		this.root = root;
		this.username = username;
		this.password = password;
		this.token = token;
		this.secret = secret;
	}

	// L'URL doit obligatoirement finir par "/nuxeo"
	private String urlFix(String url) throws Exception {
		if (!url.endsWith("nuxeo")) {
			if (!url.endsWith("/")) 
				url += "/";
			url += "nuxeo";
		}
		
		return url;
	}

	public String url() {
		return url;
	}

	public void setUrl(String url) {
		// Stores the value as given; unlike the constructor, it does not append the "nuxeo"
		// suffix.
		this.url = url;
	}

	public String root() {
		return root;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public String username() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String password() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String secret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String token() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
