/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.SearchAssetInformationSO: an asset found by a search
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;

/** An asset found by a search. */
public class SearchAssetInformationSO extends AssetInformation {
	private String fDescription;

	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
}
