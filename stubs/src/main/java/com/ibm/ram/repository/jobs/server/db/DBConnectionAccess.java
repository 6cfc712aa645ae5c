/*
 * Stand-in for the repository job server's database access (com.ibm.ram.repository.jobs.server.db.DBConnectionAccess).
 * The database is a plain stand-in: it signs in any user, and nobody without a user name.
 */
package com.ibm.ram.repository.jobs.server.db;

import com.ibm.ram.repository.configuration.ConfigurationManager;

/**
 * Connects to the repository database with the configured credentials.
 */
public class DBConnectionAccess {

	/**
	 * @return true when the database accepts the configured credentials: no password at all, or a
	 *         password with a user name
	 */
	public static boolean testConnection() {
		ConfigurationManager config = ConfigurationManager.getInstance();
		String user = config.getProperty("com.ibm.ram.db.user"); //$NON-NLS-1$
		String password = config.getProperty("com.ibm.ram.db.password"); //$NON-NLS-1$
		return password == null || password.length() == 0 || (user != null && user.trim().length() > 0);
	}
}
