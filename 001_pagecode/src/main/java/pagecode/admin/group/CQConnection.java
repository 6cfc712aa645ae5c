/*
 * Keeps the state of the dialog that creates a ClearQuest connection. The admin team configuration
 * being built is fixed when the object is made. The chosen database, schema repository and web
 * server URL stay null until their setters run, and nothing here checks them against each other.
 */
package pagecode.admin.group;

import com.ibm.ram.problems.cq.CQAdminTeamConfig;

import java.io.Serializable;

/**
 * What the dialog that creates a ClearQuest connection holds: the connection being made and the
 * database, schema repository and web server chosen.
 */
public class CQConnection implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Final: the dialog edits this one working copy in place, and the reference never changes.
	 */
	private final CQAdminTeamConfig adminTeamConfigWorkingCopy;
	/**
	 * Set only through setSelectedDatabase; null until the user picks one.
	 */
	private String selectedDatabase;
	private String selectedSchema;
	private String selectedURL;

	/**
	 * @param workingCopy the connection being made
	 */
	public CQConnection(CQAdminTeamConfig workingCopy) {
		// The working copy is kept as given and is not copied.
		adminTeamConfigWorkingCopy = workingCopy;
	}

	/**
	 * @return the connection being made
	 */
	public CQAdminTeamConfig getAdminTeamConfigWorkingCopy() {
		return adminTeamConfigWorkingCopy;
	}

	/**
	 * @return the ClearQuest database chosen
	 */
	public String getSelectedDatabase() {
		return selectedDatabase;
	}

	/**
	 * @param database the ClearQuest database chosen
	 */
	public void setSelectedDatabase(String database) {
		selectedDatabase = database;
	}

	/**
	 * @return the schema repository chosen
	 */
	public String getSelectedSchema() {
		return selectedSchema;
	}

	/**
	 * @param schema the schema repository chosen
	 */
	public void setSelectedSchema(String schema) {
		selectedSchema = schema;
	}

	/**
	 * @return the URL of the ClearQuest web server
	 */
	public String getSelectedURL() {
		return selectedURL;
	}

	/**
	 * @param url the URL of the ClearQuest web server
	 */
	public void setSelectedURL(String url) {
		selectedURL = url;
	}
}
