/*
 * Stand-in for the repository API class com.ibm.ram.common.data.ArtifactReference: the reference (value, kind, description) of an artifact kept outside the asset
 */
package com.ibm.ram.common.data;

/** The reference (value, kind, description) of an artifact kept outside the asset */
public class ArtifactReference {
	private String fValue;
	private String fKind;
	private String fDescription;

	/** @return the value */
	public String getValue() {
		return fValue;
	}
	/** @param value the value */
	public void setValue(String value) {
		fValue = value;
	}
	/** @return the kind */
	public String getKind() {
		return fKind;
	}
	/** @param value the kind */
	public void setKind(String value) {
		fKind = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
}
