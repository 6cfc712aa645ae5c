/*
 * Converts server asset metrics into a client AssetMetric. It copies counts and times, turns the
 * rank into text and builds one AssetSearchMetric per server search metric. It also sums their
 * search counts into a total search number. A null input gives null.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.AssetMetricsSO;
import com.ibm.ram.internal.common.data.AssetSearchMetricSO;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

public class MetricsMapper {
	
	/**
	 * Maps AssetMetricsSO to AssetMetric object
	 * 
	 * @param assetMetrics -
	 *            AssetMetricsSO object
	 * @return - AssetMetric object
	 */
	public static AssetMetric map(AssetMetricsSO assetMetrics) {
		AssetMetric metric = null;
		if (assetMetrics != null) {
			metric = WsmodelFactory.eINSTANCE.createAssetMetric();
			metric.setArtifactBrowseCount(assetMetrics.getArtifactBrowseCnt());
			metric.setAverageDownloadForType(assetMetrics.getAverageDownloadForType());
			metric.setCreationTime(assetMetrics.getCreationTime());
			metric.setDownloadCnt(assetMetrics.getDownloadCnt());
			metric.setNumberOfAsset(assetMetrics.getNumberOfAssets());
			// Concatenating Messages.EmptyString turns the numeric rank into the String that
			// setRank takes.
			metric.setRank(assetMetrics.getRank()+Messages.EmptyString);

			metric.setUniqueDownloadCnt(assetMetrics.getUniqueDownloadCnt());
			metric.setUsageTime(assetMetrics.getUsageTime());

			// The search metrics array must be non-null. An empty one leaves the search number at
			// 0.
			double searchNumber = 0;AssetSearchMetricSO[] searchMetrics = assetMetrics.getSearchMetrics();
			for (int i = 0; i < searchMetrics.length; i++) {
				AssetSearchMetric assetSearchMetric = WsmodelFactory.eINSTANCE.createAssetSearchMetric();
				AssetSearchMetricSO currentServerMetric = searchMetrics[i];
				assetSearchMetric.setDownloadCount(currentServerMetric.getDownloadCount());
				assetSearchMetric.setTerms(currentServerMetric.getTerms());
				assetSearchMetric.setSearchCount(currentServerMetric.getSearchCount());
				
				String[] facets = currentServerMetric.getFacets();
				if(facets != null){
					// Facets are copied only when present, in their server order.
					for (int j = 0; j < facets.length; j++) {
						assetSearchMetric.getFacets().add(facets[j]);
					}
				}
				
				// The total reads back the count just copied, so counts of 3 and 5 give a search
				// number of 8.0.
				searchNumber  += assetSearchMetric.getSearchCount();
				metric.getSearchMetrics().add(assetSearchMetric);
			}
			
			metric.setSearchNumber(searchNumber);
			

		}
		return metric;
	}
}
