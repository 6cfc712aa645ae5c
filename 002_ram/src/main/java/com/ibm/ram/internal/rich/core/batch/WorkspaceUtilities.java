package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.IRepositoryIdentifier;

import java.util.Arrays;
import java.util.Comparator;

/**
 * <p>
 * This class provides utility methods used by batch apps.
 * </p>
 */
public class WorkspaceUtilities {
	/**
	 * Returns the name of the known connection that matches the identifier's URL and login ID.
	 * Returns null when no connection matches.
	 */
	public static String getRepositoryIdentifierLabel(IRepositoryIdentifier conn) {
		String text = null;
		
		// cherry picking here, define this as a URL/username pair (ignoring
		// password)
		RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(conn.getURL(), conn.getLoginID());
		if (connection != null) {
		    text = connection.getName();
		}
		
		return text;
	}
	
	/**
	 * Sort connections by display name.
	 * 
	 * @param connections
	 */
	public static void sort(IRepositoryIdentifier[] connections) {
		// Null and empty arrays are left untouched. The sort is in place and ignores case. Null
		// elements, and identifiers with no matching connection, are placed ahead of named ones.
		if (connections != null && connections.length > 0) {
			Comparator comComparator = new Comparator() {
				public int compare(Object n1, Object n2) {
					if (n1 == null) return -1;
					if (n2 == null) return 1;
					String con1 = getRepositoryIdentifierLabel((IRepositoryIdentifier)n1);
					String con2 = getRepositoryIdentifierLabel((IRepositoryIdentifier)n2);
					if (con1 == null) return -1;
					if (con2 == null) return 1;
					
					return con1.compareToIgnoreCase(con2);
				}
			};
			Arrays.sort(connections, comComparator);
		}
	}	
}
