/*
 * Stand-in for the repository server's session handler (com.ibm.ram.repository.core.RepositorySessionHandler):
 * it holds the cache shared by all sessions.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.cache.Cache;

/**
 * Holds what the repository server shares between sessions.
 */
public class RepositorySessionHandler {

	private static final RepositorySessionHandler INSTANCE = new RepositorySessionHandler();

	private final Cache cache = new Cache();

	/**
	 * @return the session handler of the repository
	 */
	public static RepositorySessionHandler getRepositorySessionHandler() {
		return INSTANCE;
	}

	/**
	 * @return the repository's shared cache
	 */
	public Cache getCache() {
		return cache;
	}
}
