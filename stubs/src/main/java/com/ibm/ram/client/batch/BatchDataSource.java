// Stand-in for the client library's com.ibm.ram.client.batch.BatchDataSource: a source of assets for a batch upload.
package com.ibm.ram.client.batch;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Asset;

/**
 * A source of assets for a batch upload, configured by a saved text.
 */
public interface BatchDataSource {

	/**
	 * @param monitor progress
	 * @return the assets of the source
	 */
	Asset[] fetchAssets(IProgressMonitor monitor);

	/** @param session the session of the upload target */
	void setTargetSession(RAMSession session);

	/** @param config the saved configuration (from {@link #save()}) */
	void initialize(String config);

	/** @return the configuration text */
	String save();

	/** @return the id of the source type */
	String getTypeId();
}
