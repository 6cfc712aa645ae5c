package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Search figures for one asset, with the search terms and facets.
 */
public interface AssetSearchMetric extends EObject {

	String getRank();

	void setRank(String value);

	/*
	 * This is the number of search that included the asset in the search results.
	 * 
	 * @return
	 */
	int getSearchCount();

	void setSearchCount(int value);

	/*
	 * This is the number of downloads for the asset based on a search.
	 * 
	 * @return
	 */
	int getDownloadCount();

	void setDownloadCount(int value);

	double getAverageAssetType();

	void setAverageAssetType(double value);

	/*
	 * This is the text used in the search.
	 * 
	 * @return
	 */
	String getTerms();

	void setTerms(String value);

	/**
	 * Raw EList with no declared element type.
	 */
	EList getFacets();
}
