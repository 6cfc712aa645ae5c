/*
 * Converts server-side asset metrics, including their per-search statistics, into client metric
 * objects built by the model factory. The array form maps each element through the single-object
 * form, keeping positions.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.AssetMetricsSO;
import com.ibm.ram.internal.common.data.AssetSearchMetricSO;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

/**
 * Asset mapper class
 */
public class AssetMapper {
	
	/**
	 * map to client
	 * @param eol
	 * @return asset metric
	 */
	public static AssetMetric[] map(AssetMetricsSO[] eol) {
		AssetMetric[] metrics = null;
		// A null input array yields null rather than an empty array, and a null element yields a
		// null entry at the same index.
		if (eol != null) {
			metrics = new AssetMetric[eol.length];
			for (int i = 0; i < eol.length; i++) {
				metrics[i] = map(eol[i]);
			}
			return metrics;
		} else {
			return metrics;
		}
	}

	/**
	 * Map to client fields
	 * @param wa
	 * @return asset metric
	 */
	public static AssetMetric map(AssetMetricsSO wa) {
		AssetMetric client = null;
		if (wa != null) {
			client = WsmodelFactory.eINSTANCE.createAssetMetric();
			client.setArtifactBrowseCount(wa.getArtifactBrowseCnt());
			client.setAverageDownloadForType(wa.getAverageDownloadForType());
			client.setCreationTime(wa.getCreationTime());
			client.setDownloadCnt(wa.getDownloadCnt());
			client.setNumberOfAsset(wa.getNumberOfAssets());
			// Rank is stored as text, e.g. rank 3 becomes "3".
			client.setRank(String.valueOf(wa.getRank()));
			double searchNum = 0;
			// The search metrics array is read without a null check, so the server object must
			// supply one; an empty array gives a search number of 0.
			AssetSearchMetricSO[] asms = wa.getSearchMetrics();
			for (int i = 0; i < asms.length; i++) {
				AssetSearchMetric searchMetric = WsmodelFactory.eINSTANCE
				.createAssetSearchMetric();
				// Running total over all search metrics: counts 3 and 4 give a search number of
				// 7.0.
				searchNum += asms[i].getSearchCount();
				searchMetric.setDownloadCount(asms[i].getDownloadCount());
				searchMetric.setSearchCount(asms[i].getSearchCount());
				searchMetric.setTerms(asms[i].getTerms());
				String[] facets = asms[i].getFacets();
				// Null facets are skipped, leaving that search metric's facet list empty.
				if (facets != null) {
					for (int j = 0; j < facets.length; j++) {
						searchMetric.getFacets().add(facets[j]);
					}
				}
				client.getSearchMetrics().add(searchMetric);
			}
			client.setSearchNumber(searchNum);
			client.setUniqueDownloadCnt(wa.getUniqueDownloadCnt());
			client.setUsageTime(wa.getUsageTime());
			return client;
		} else {
			return client;
		}
	}
}
