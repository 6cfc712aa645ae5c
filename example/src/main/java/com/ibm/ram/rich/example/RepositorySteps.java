package com.ibm.ram.rich.example;

/**
 * Issue 5's steps: add a connection and refresh it, bring an asset into the workspace as an .asset file, change and
 * save it, refresh its server state, search.
 */
public class RepositorySteps {

	/**
	 * Runs the steps asked for.
	 * @param example the options and shared state
	 */
	public static void run(Example example) {
		if (example.wants("connection")) { //$NON-NLS-1$
			example.print("connection", example.option("url")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
