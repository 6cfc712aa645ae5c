// Stand-in for the client library's com.ibm.ram.internal.client.batch.BatchChangesRoot: the root of the changes a batch
// upload makes (its targets).
package com.ibm.ram.internal.client.batch;

import java.util.ArrayList;
import java.util.List;

/**
 * The targets a batch upload changes.
 */
public class BatchChangesRoot {
	private final List<BatchTarget> targets = new ArrayList<BatchTarget>();

	/** @param target a target to change */
	public void addBatchTarget(BatchTarget target) {
		targets.add(target);
	}

	/** @return the targets */
	public BatchTarget[] getBatchTargets() {
		return targets.toArray(new BatchTarget[targets.size()]);
	}
}
