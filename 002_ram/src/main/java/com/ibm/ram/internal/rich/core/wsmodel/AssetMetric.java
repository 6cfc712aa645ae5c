/*
 * Holds usage metrics for one asset as an EMF object: download, unique download and browse counts,
 * a rank string, asset count, average downloads for its type, creation and usage times kept as
 * strings, and search metrics in a getter-only list.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssetMetric extends EObject {

	String getRank();

	void setRank(String value);

	double getAverageDownloadForType();

	void setAverageDownloadForType(double value);

	int getNumberOfAsset();

	void setNumberOfAsset(int value);

	/*
	 * This retrieves the metric value.
	 * 
	 * @return double
	 */
	double getSearchNumber();

	void setSearchNumber(double value);

	int getArtifactBrowseCount();

	void setArtifactBrowseCount(int value);

	String getCreationTime();

	void setCreationTime(String value);

	int getDownloadCnt();

	void setDownloadCnt(int value);

	int getUniqueDownloadCnt();

	void setUniqueDownloadCnt(int value);

	String getUsageTime();

	void setUsageTime(String value);

	EList getSearchMetrics();
}
