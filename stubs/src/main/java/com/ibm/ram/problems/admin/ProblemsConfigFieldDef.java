/*
 * Stand-in for the definition of a field of a problem-tracking record type
 * (com.ibm.ram.problems.admin.ProblemsConfigFieldDef).
 */
package com.ibm.ram.problems.admin;

/**
 * A field of a record type of a problem-tracking repository.
 */
public class ProblemsConfigFieldDef {

	private final String headerName;
	private final boolean readonly;

	/**
	 * @param headerName the field name
	 * @param readonly whether the field cannot be written
	 */
	public ProblemsConfigFieldDef(String headerName, boolean readonly) {
		this.headerName = headerName;
		this.readonly = readonly;
	}

	/**
	 * @return the field name
	 */
	public String getHeaderName() {
		return headerName;
	}

	/**
	 * @return true when the field cannot be written
	 */
	public boolean isReadonly() {
		return readonly;
	}
}
