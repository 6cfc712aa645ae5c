// Stand-in for the client library's com.ibm.ram.internal.client.batch.BatchUpdateSaveModel: the saved settings of a batch
// upload (target, mappings, sources), encoded with internal.common.util.Utilities into an .rbu file.
package com.ibm.ram.internal.client.batch;

import java.util.HashMap;

/**
 * Settings of a batch upload by key.
 */
public class BatchUpdateSaveModel extends HashMap {
	private static final long serialVersionUID = 1L;
}
