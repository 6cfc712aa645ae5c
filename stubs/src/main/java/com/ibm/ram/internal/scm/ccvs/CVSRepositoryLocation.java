// Stand-in for the RAM client library's CVS repository location com.ibm.ram.internal.scm.ccvs.CVSRepositoryLocation.

package com.ibm.ram.internal.scm.ccvs;

/**
 * Where a CVS repository is: host, port, connection method and root directory.
 */
public class CVSRepositoryLocation {

	private final String host;
	private final String port;
	private final String connectionMethod;
	private final String repositoryDirectory;

	/**
	 * @param host the server host
	 * @param port the port, as text
	 * @param connectionMethod the connection method, such as "ext" or "pserver"
	 * @param repositoryDirectory the root directory of the repository on the server
	 */
	public CVSRepositoryLocation(String host, String port, String connectionMethod, String repositoryDirectory) {
		this.host = host;
		this.port = port;
		this.connectionMethod = connectionMethod;
		this.repositoryDirectory = repositoryDirectory;
	}

	/**
	 * @return the server host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @return the port, as text
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @return the connection method
	 */
	public String getConnectionMethod() {
		return connectionMethod;
	}

	/**
	 * @return the root directory of the repository
	 */
	public String getRepositoryDirectory() {
		return repositoryDirectory;
	}
}
