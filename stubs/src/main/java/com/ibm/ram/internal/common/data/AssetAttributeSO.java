/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetAttributeSO: an asset attribute definition and, on an asset, its values
 */
package com.ibm.ram.internal.common.data;

/** An asset attribute definition and, on an asset, its values */
public class AssetAttributeSO {
	private String fName;
	private String fDescription;
	private String fType;
	private String fURI;
	private String fConfiguration;
	private boolean fRestrictedSetting;
	private boolean fSingleSetting;
	private String[] fValidValues = new String[0];
	private String[] fValues = new String[0];

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the type */
	public String getType() {
		return fType;
	}
	/** @param value the type */
	public void setType(String value) {
		fType = value;
	}
	/** @return the uri */
	public String getURI() {
		return fURI;
	}
	/** @param value the uri */
	public void setURI(String value) {
		fURI = value;
	}
	/** @return the configuration */
	public String getConfiguration() {
		return fConfiguration;
	}
	/** @param value the configuration */
	public void setConfiguration(String value) {
		fConfiguration = value;
	}
	/** @return the restricted setting */
	public boolean isRestrictedSetting() {
		return fRestrictedSetting;
	}
	/** @param value the restricted setting */
	public void setRestrictedSetting(boolean value) {
		fRestrictedSetting = value;
	}
	/** @return the single setting */
	public boolean isSingleSetting() {
		return fSingleSetting;
	}
	/** @param value the single setting */
	public void setSingleSetting(boolean value) {
		fSingleSetting = value;
	}
	/** @return the valid values */
	public String[] getValidValues() {
		return fValidValues;
	}
	/** @param value the valid values */
	public void setValidValues(String[] value) {
		fValidValues = value;
	}
	/** @return the values */
	public String[] getValues() {
		return fValues;
	}
	/** @param value the values */
	public void setValues(String[] value) {
		fValues = value;
	}
}
