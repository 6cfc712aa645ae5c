// Stand-in for the client library's com.ibm.ram.internal.client.batch.BatchSourcesRoot: the data sources of a batch upload.
package com.ibm.ram.internal.client.batch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.ram.client.batch.BatchDataSource;

/**
 * The data sources of a batch upload. Saved as "SOURCE_CONNECTIONS": an array of maps with "SOURCE_TYPE_ID" and
 * "SOURCE_CONFIG".
 */
public class BatchSourcesRoot {
	/** Attribute of a batchDataSource extension giving the source type id. */
	public static final String ATTRIBUTE_ID_NAME = "id"; //$NON-NLS-1$
	/** Attribute of a batchDataSource extension giving the implementing class. */
	public static final String ATTRIBUTE_CLASS_NAME = "class"; //$NON-NLS-1$
	private final BatchTarget batchTarget;
	private final List<BatchDataSource> sources = new ArrayList<BatchDataSource>();

	/**
	 * @param batchTarget the target, may be null
	 * @param initMap the saved settings (sources are created by subclasses)
	 */
	public BatchSourcesRoot(BatchTarget batchTarget, Map initMap) {
		this.batchTarget = batchTarget;
	}

	/** @param source a source to add */
	public void addBatchDataSource(BatchDataSource source) {
		sources.add(source);
	}

	/** @param source a source to remove */
	public void removeBatchDataSource(BatchDataSource source) {
		sources.remove(source);
	}

	/** @return the target */
	public BatchTarget getBatchTarget() {
		return batchTarget;
	}

	/** @return the sources */
	public BatchDataSource[] getBatchDataSources() {
		return sources.toArray(new BatchDataSource[sources.size()]);
	}

	/**
	 * Writes the sources into saved settings.
	 * @param model the settings
	 */
	public void save(Map model) {
		Map[] saved = new Map[sources.size()];
		for (int i = 0; i < saved.length; i++) {
			saved[i] = new HashMap();
			saved[i].put("SOURCE_TYPE_ID", sources.get(i).getTypeId()); //$NON-NLS-1$
			saved[i].put("SOURCE_CONFIG", sources.get(i).save()); //$NON-NLS-1$
		}
		model.put("SOURCE_CONNECTIONS", saved); //$NON-NLS-1$
	}
}
