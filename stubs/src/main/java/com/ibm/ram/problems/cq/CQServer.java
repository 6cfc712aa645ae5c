/*
 * Plain stand-in for the ClearQuest host, which these machines lack: its databases, each with its schema
 * repository, URL and record types (their states and fields), come from a data file, the file that the system
 * property ram.clearquest names or else clearquest.properties beside this class; its records are kept in memory.
 * A record is moved to another state only by tests and tries (moveRecord), as a ClearQuest user would.
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The ClearQuest databases of the data file and their records.
 */
public class CQServer {

	/** The system property that names the data file */
	public static final String DATA_PROPERTY = "ram.clearquest"; //$NON-NLS-1$

	private static final Map records = new HashMap(); // record id -> Record
	private static int nextRecord = 1;

	/**
	 * A record of a ClearQuest database.
	 */
	public static class Record {

		private final String recordType; // "<database>.<record type>"
		private String state;
		private final Map fields = new HashMap();

		Record(String recordType, String state) {
			this.recordType = recordType;
			this.state = state;
		}

		/** @return the record's state */
		public String getState() {
			return state;
		}

		/**
		 * @param name a field of the record's type
		 * @return its value, or null when it was never written
		 */
		public String getField(String name) {
			return (String) fields.get(name);
		}
	}

	private static Properties data() throws CQInstallException {
		String file = System.getProperty(DATA_PROPERTY);
		try (InputStream in = file != null ? new FileInputStream(file) : CQServer.class.getResourceAsStream("clearquest.properties")) { //$NON-NLS-1$
			Properties p = new Properties();
			p.load(in);
			return p;
		} catch (IOException e) {
			throw new CQInstallException("The ClearQuest data file cannot be read: " + e.getMessage(), //$NON-NLS-1$
					"Name a readable data file with the system property " + DATA_PROPERTY + "."); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static List list(String key) throws CQInstallException {
		String value = data().getProperty(key, "").trim(); //$NON-NLS-1$
		return Arrays.asList(value.length() == 0 ? new String[0] : value.split("\\s*,\\s*")); //$NON-NLS-1$
	}

	/**
	 * @throws CQInstallException when the data file cannot be read
	 */
	static void check() throws CQInstallException {
		data();
	}

	/**
	 * @param connection a ClearQuest connection
	 * @return its database
	 * @throws CQInstallException unless its database, schema repository and URL name a database of the data file
	 */
	static String database(ProblemTrackingRepoConfig connection) throws CQInstallException {
		if (!(connection instanceof CQAdminTeamConfig)) {
			throw new CQInstallException(MessageFormat.format("{0} is no ClearQuest connection.", new Object[] { connection == null ? null : connection.getName() }), //$NON-NLS-1$
					"Choose a ClearQuest connection."); //$NON-NLS-1$
		}
		CQAdminTeamConfig c = (CQAdminTeamConfig) connection;
		Properties p = data();
		String db = c.getDatabase();
		if (!list("databases").contains(db) || !String.valueOf(c.getSchema()).equals(p.getProperty(db + ".schema")) || !String.valueOf(c.getURL()).equals(p.getProperty(db + ".url"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			throw new CQInstallException(MessageFormat.format("ClearQuest has no database {0} in schema repository {1} at {2}.", new Object[] { db, c.getSchema(), c.getURL() }), //$NON-NLS-1$
					"Name a database, its schema repository and its URL as ClearQuest lists them."); //$NON-NLS-1$
		}
		return db;
	}

	/**
	 * @param connection a ClearQuest connection
	 * @return the record types of its database
	 * @throws CQInstallException when the connection names no database of the data file
	 */
	static String[] recordTypes(ProblemTrackingRepoConfig connection) throws CQInstallException {
		return (String[]) list(database(connection) + ".recordTypes").toArray(new String[0]); //$NON-NLS-1$
	}

	private static String recordType(ProblemTrackingRepoConfig connection, String type) throws CQInstallException {
		if (!Arrays.asList(recordTypes(connection)).contains(type)) {
			throw new CQInstallException(MessageFormat.format("The ClearQuest database has no record type {0}.", new Object[] { type }), //$NON-NLS-1$
					"Choose one of the record types of the connection's database."); //$NON-NLS-1$
		}
		return database(connection) + "." + type; //$NON-NLS-1$
	}

	/**
	 * @param connection a ClearQuest connection
	 * @param type a record type of its database
	 * @return the states of the record type, the state of a new record first
	 * @throws CQInstallException when the connection or the record type is unknown
	 */
	static String[] states(ProblemTrackingRepoConfig connection, String type) throws CQInstallException {
		return (String[]) list(recordType(connection, type) + ".states").toArray(new String[0]); //$NON-NLS-1$
	}

	/**
	 * @param connection a ClearQuest connection
	 * @param type a record type of its database
	 * @return the fields of the record type
	 * @throws CQInstallException when the connection or the record type is unknown
	 */
	static ProblemsConfigFieldDef[] fields(ProblemTrackingRepoConfig connection, String type) throws CQInstallException {
		return fields(recordType(connection, type));
	}

	private static ProblemsConfigFieldDef[] fields(String recordType) throws CQInstallException {
		List names = list(recordType + ".fields"); //$NON-NLS-1$
		List readOnly = list(recordType + ".readOnlyFields"); //$NON-NLS-1$
		ProblemsConfigFieldDef[] defs = new ProblemsConfigFieldDef[names.size()];
		for (int i = 0; i < defs.length; i++) {
			defs[i] = new ProblemsConfigFieldDef((String) names.get(i), readOnly.contains(names.get(i)));
		}
		return defs;
	}

	/**
	 * Makes a record in the first state of its record type.
	 * 
	 * @param connection a ClearQuest connection
	 * @param type a record type of its database
	 * @param values field name -> value written to the new record (empty values are left out)
	 * @return the id of the new record
	 * @throws CQInstallException when the connection or the record type is unknown, or a field is not writable
	 */
	public static String createRecord(ProblemTrackingRepoConfig connection, String type, Map values) throws CQInstallException {
		Record record = new Record(recordType(connection, type), states(connection, type)[0]);
		for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (e.getValue() != null && e.getValue().toString().length() > 0) {
				write(record, (String) e.getKey(), e.getValue().toString());
			}
		}
		synchronized (records) {
			String id = database(connection) + nextRecord++;
			records.put(id, record);
			return id;
		}
	}

	private static void write(Record record, String field, String value) throws CQInstallException {
		ProblemsConfigFieldDef[] defs = fields(record.recordType);
		for (int i = 0; i < defs.length; i++) {
			if (defs[i].getHeaderName().equals(field) && !defs[i].isReadonly()) {
				record.fields.put(field, value);
				return;
			}
		}
		throw new CQInstallException(MessageFormat.format("{0} is no writable field of {1}.", new Object[] { field, record.recordType }), //$NON-NLS-1$
				"Map the review to a writable field of its record type."); //$NON-NLS-1$
	}

	/**
	 * @param id a record id
	 * @return the record
	 * @throws CQInstallException when there is no record of that id
	 */
	public static Record record(String id) throws CQInstallException {
		synchronized (records) {
			Record record = (Record) records.get(id);
			if (record == null) {
				throw new CQInstallException(MessageFormat.format("ClearQuest has no record {0}.", new Object[] { id }), //$NON-NLS-1$
						"The record was never made; send the review to ClearQuest again."); //$NON-NLS-1$
			}
			return record;
		}
	}

	/**
	 * Adds a line to a field of a record.
	 * 
	 * @param id a record id
	 * @param field a writable field of the record's type
	 * @param line the line
	 * @throws CQInstallException when there is no such record or writable field
	 */
	static void addLine(String id, String field, String line) throws CQInstallException {
		Record record = record(id);
		synchronized (records) {
			String before = record.getField(field);
			write(record, field, before == null ? line : before + "\n" + line); //$NON-NLS-1$
		}
	}

	/**
	 * Moves a record to another state, as a ClearQuest user would; only tests and tries call it.
	 * 
	 * @param id a record id
	 * @param state a state of the record's type
	 * @throws CQInstallException when there is no such record, or its record type lacks the state
	 */
	public static void moveRecord(String id, String state) throws CQInstallException {
		Record record = record(id);
		if (!list(record.recordType + ".states").contains(state)) { //$NON-NLS-1$
			throw new CQInstallException(MessageFormat.format("The record type {0} has no state {1}.", new Object[] { record.recordType, state }), //$NON-NLS-1$
					"Move the record to a state of its record type."); //$NON-NLS-1$
		}
		synchronized (records) {
			record.state = state;
		}
	}
}
