/*
 * Batch target tied to a workspace repository connection. It is built either from a live
 * repository identifier or from a saved init map holding the connection URL, user id and mappings.
 * The session is created through the rich client core plugin. save writes the URL, login id and
 * mappings into a model that the map constructor can read back.
 */
package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.batch.BatchTarget;
import com.ibm.ram.internal.client.batch.BatchUpdateSaveModel;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.util.HashMap;

public class WorkspaceBatchTarget extends BatchTarget {

	private static final String CONNECTION_URL_KEY = "BATCH_TARGET.CONNECTION_URL"; //$NON-NLS-1$
	private static final String CONNECITON_USERID_KEY = "BATCH_TARGET.CONNECTION_USERID"; //$NON-NLS-1$


	private IRepositoryIdentifier fTaregtRepositoryIdentifier;

	public WorkspaceBatchTarget(final IRepositoryIdentifier connection) {
		super(((RichClientCorePlugin)RichClientCorePlugin.getDefault()).createClientSession(connection,true));
		fTaregtRepositoryIdentifier = connection;
	}

	/**
	 * Reads the URL and user id that save wrote, wraps them in a fixed identifier, creates the
	 * session, then loads the mappings from the same map. fTaregtRepositoryIdentifier stays null
	 * here.
	 */
	public WorkspaceBatchTarget(HashMap initMap) {
		super(initMap);
		final String URL = (String)initMap.get(CONNECTION_URL_KEY);
		final String USERID = (String)initMap.get(CONNECITON_USERID_KEY);

		IRepositoryIdentifier id = new IRepositoryIdentifier() {

			public String getLoginID() {
				return USERID;
			}

			public String getURL() {
				return URL;
			}

		};
		fTaregtSession = ((RichClientCorePlugin)RichClientCorePlugin.getDefault()).createClientSession(id,true);
		getMappings().load(initMap);
	}

	/**
	 * True only when both connection keys are present, which is what the map constructor needs to
	 * find a URL and user id.
	 */
	public static boolean isBatchTaregtSet(HashMap initMap) {
		if (initMap.containsKey(CONNECTION_URL_KEY) && initMap.containsKey(CONNECITON_USERID_KEY)) {
			return true;
		}

		return false;
	}

	public IRepositoryIdentifier getRepositoryIdentifier() {
		// Built lazily when no identifier was given. It reads the URL and login id from the
		// current session on every call.
		if (fTaregtRepositoryIdentifier == null) {
			fTaregtRepositoryIdentifier = new IRepositoryIdentifier () {
				public String getLoginID() {
					return fTaregtSession.getRAMServerLoginid();
				}
			
				public String getURL() {
					return fTaregtSession.getRAMServerURL();
				}
			
			};
		}
		
		return fTaregtRepositoryIdentifier;
	}

	public void setRepositoryConnection(IRepositoryIdentifier connection) {
		// A new session is created only when there is no identifier yet or the URL or login id
		// differs, so passing the same connection keeps the current session and mappings.
		if (fTaregtRepositoryIdentifier == null || !fTaregtRepositoryIdentifier.getURL().equals(connection.getURL()) || !fTaregtRepositoryIdentifier.getLoginID().equals(connection.getLoginID())) {
			
			RAMMappings oldMappings = null;
			if (fTaregtSession != null) {
				// The old mappings are captured before the session is replaced and then copied
				// through a temporary map. This happens only when there was a previous session.
				oldMappings = getMappings();
			}
			fTaregtRepositoryIdentifier = connection;
			fTaregtSession = ((RichClientCorePlugin)RichClientCorePlugin.getDefault()).createClientSession(connection,true);
			if (oldMappings != null) {
				HashMap model  = new HashMap();
				oldMappings.save(model);
				getMappings().load(model);
			}
		}
	}

	public void save(BatchUpdateSaveModel model) {
		// save connection data
		model.put(CONNECTION_URL_KEY, getRepositoryIdentifier().getURL());
		model.put(CONNECITON_USERID_KEY, getRepositoryIdentifier().getLoginID());
		getMappings().save(model);
	}

}
