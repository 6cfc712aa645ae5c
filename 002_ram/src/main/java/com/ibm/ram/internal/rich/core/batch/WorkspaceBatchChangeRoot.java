/*
 * Batch changes root that, when constructed, fetches the workspace repositories model from the
 * singleton repositories manager and exposes it through getRepositoryStore.
 */
package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.internal.client.batch.BatchChangesRoot;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;

import java.io.IOException;

import org.apache.log4j.Logger;

public class WorkspaceBatchChangeRoot extends BatchChangesRoot {
	private Logger logger = Logger.getLogger(WorkspaceBatchChangeRoot.class.getName());
	
	private RepositoryStore fRepositoriesModel = null;

	public WorkspaceBatchChangeRoot() {
		super();
		try {
			fRepositoriesModel = RepositoriesManager.getInstance().getRepositoriesModel();
		} catch (IOException e) {
			logger.warn("Unable to load repositories model",e);
			fRepositoriesModel = null;
		}
	}

	public RepositoryStore getRepositoryStore() {
		return fRepositoriesModel;
	}

}
