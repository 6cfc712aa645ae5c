/*
 * Stand-in for the repository server's WSRR connection test (com.ibm.ram.repository.wsrr.TestWebServiceConnection):
 * it reads the server's URL over HTTP with the given credentials.
 */
package com.ibm.ram.repository.wsrr;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Tests whether a WSRR server answers.
 */
public class TestWebServiceConnection {

	/**
	 * @param url the server URL
	 * @param user the user to sign in with, or null
	 * @param password the password
	 * @throws java.net.UnknownHostException when the host is unknown
	 * @throws java.io.FileNotFoundException when the server has no such page
	 * @throws IOException when the server cannot be reached or refuses the credentials
	 */
	public static void testConnection(String url, String user, String password) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setInstanceFollowRedirects(false);
		if (user != null && user.length() > 0) {
			String auth = user + ':' + (password == null ? "" : password); //$NON-NLS-1$
			c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try (InputStream in = c.getInputStream()) {
			in.readAllBytes();
		} finally {
			c.disconnect();
		}
	}
}
