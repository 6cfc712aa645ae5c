/*
 * Plain stand-in for a WSRR server together with the repository's AssetPublisher web service in front
 * of it: a small HTTP server that answers connection tests and keeps what is published in memory.
 */
package com.ibm.ram.wsrr;

import com.ibm.ram.repository.wsrr.publish.PublishAssetObject;
import com.ibm.ram.repository.wsrr.publish.PublishAssetSerializer;
import com.ibm.ram.repository.wsrr.publish.PublishStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WSRR server on 127.0.0.1: "/wsrr" answers connection tests and "/AssetPublisher?publishinfo=xml"
 * publishes. When users are added, both ask for one of them.
 */
public class WSRRServer {

	private final HttpServer server;
	private final Map users = new HashMap();
	private final List published = Collections.synchronizedList(new ArrayList());

	private WSRRServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); //$NON-NLS-1$
		server.createContext("/wsrr", e -> answer(e, signedIn(e.getRequestHeaders().getFirst("Authorization")) ? 200 : 401, "WSRR")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		server.createContext("/AssetPublisher", this::publish); //$NON-NLS-1$
		server.start();
	}

	/**
	 * @param port the port, 0 for any free one
	 * @return the running server
	 * @throws IOException when the port cannot be used
	 */
	public static WSRRServer start(int port) throws IOException {
		return new WSRRServer(port);
	}

	/**
	 * Stops the server.
	 */
	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the base URL, where the AssetPublisher service is
	 */
	public String getBaseURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort(); //$NON-NLS-1$
	}

	/**
	 * @return the URL of the WSRR server itself
	 */
	public String getURL() {
		return getBaseURL() + "/wsrr"; //$NON-NLS-1$
	}

	/**
	 * @param user a user who may sign in
	 * @param password its password
	 */
	public synchronized void addUser(String user, String password) {
		users.put(user, password);
	}

	/**
	 * @return the publish requests ({@link PublishAssetObject}) the server accepted, oldest first
	 */
	public List getPublished() {
		return new ArrayList(published);
	}

	private synchronized boolean signedIn(String user, String password) {
		return users.isEmpty() || (password != null && password.equals(users.get(user)));
	}

	private boolean signedIn(String authorization) {
		if (authorization == null || !authorization.startsWith("Basic ")) { //$NON-NLS-1$
			return signedIn(null, null);
		}
		String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2); //$NON-NLS-1$
		return signedIn(pair[0], pair.length > 1 ? pair[1] : ""); //$NON-NLS-1$
	}

	private void publish(HttpExchange e) throws IOException {
		String query = e.getRequestURI().getRawQuery();
		PublishStatus status;
		try {
			String xml = URLDecoder.decode(query.substring(query.indexOf("publishinfo=") + 12), StandardCharsets.UTF_8); //$NON-NLS-1$
			PublishAssetObject request = new PublishAssetSerializer().parse(xml);
			if (!getURL().equals(request.getServerURL())) {
				status = new PublishStatus(PublishStatus.ERROR, "Unknown WSRR server: " + request.getServerURL()); //$NON-NLS-1$
			} else if (!signedIn(request.getUser(), request.getPassword())) {
				status = new PublishStatus(PublishStatus.ERROR, "WSRR refused the credentials of " + request.getUser()); //$NON-NLS-1$
			} else {
				published.add(request);
				status = new PublishStatus(PublishStatus.OK, request.getAsset().getArtifacts().size() + " documents published"); //$NON-NLS-1$
			}
		} catch (Exception ex) {
			status = new PublishStatus(PublishStatus.ERROR, "Bad publish request: " + ex.getMessage()); //$NON-NLS-1$
		}
		answer(e, 200, status.toString());
	}

	private static void answer(HttpExchange e, int code, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		e.sendResponseHeaders(code, body.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(body);
		}
	}
}
