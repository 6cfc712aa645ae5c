// Stand-in for the client library's com.ibm.ram.internal.client.util.SessionManager: the process-wide manager that
// identifies repositories and caches their types, relationship types, communities and schema URIs for sessions.
package com.ibm.ram.internal.client.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.resource.ResourceSet;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMClientUtilities;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;

/**
 * Manager of sessions: one is installed process-wide and may be replaced by a subclass that answers from its own
 * caches. This base reads the repository and caches per repository and user until a session reports a change.
 */
public class SessionManager {
	private static SessionManager instance = new SessionManager();
	private final Set<RAMSession> suspended = Collections.newSetFromMap(new WeakHashMap<RAMSession, Boolean>());
	private final Map<String, Object> caches = new HashMap<String, Object>();

	/** @return the installed manager */
	public static synchronized SessionManager getSessionManager() {
		return instance;
	}

	/** @param manager the manager to install */
	public static synchronized void setSessionManager(SessionManager manager) {
		instance = manager;
	}

	/**
	 * @param session a session
	 * @return whether change reports of the session are held back
	 */
	public synchronized boolean isSuspended(RAMSession session) {
		return suspended.contains(session);
	}

	/**
	 * @param session a session
	 * @param value whether its change reports are held back
	 */
	public synchronized void setSuspended(RAMSession session, boolean value) {
		if (value) {
			suspended.add(session);
		} else {
			suspended.remove(session);
		}
	}

	/**
	 * Drops what is cached for the session's repository.
	 * @param event what the session changed
	 */
	public void handleSessionModificationEvent(RAMSessionModificationEvent event) {
		String prefix = key(event.getSession().getClient(), ""); //$NON-NLS-1$
		synchronized (caches) {
			caches.keySet().removeIf(k -> k.startsWith(prefix));
		}
	}

	/**
	 * @param client a client
	 * @return the repository's id (null if the repository does not exist yet), address and user
	 */
	public RepositoryIdentification getIdentification(AbstractRAMClient client) {
		String id = client.getRepository().exists() ? client.getRepository().getUniqueID() : null;
		return new RepositoryIdentification(id, client.getWebServicesPath(), client.getUserName());
	}

	/**
	 * @param client a client
	 * @param serverToLocalURIs server URI to local URI of classification schemas
	 * @param localStorageFolder the folder of local copies
	 * @return a resource set for manifests of the repository
	 */
	public ResourceSet createCachedResourceSet(AbstractRAMClient client, Map serverToLocalURIs, File localStorageFolder) {
		return RAMClientUtilities.createResourceSet(client.getWebServerPath() + "/", (RAMClient) client, serverToLocalURIs, false); //$NON-NLS-1$
	}

	private static String key(AbstractRAMClient client, String what) {
		return client.getWebServicesPath() + '\n' + client.getUserName() + '\n' + what;
	}

	private interface Reader {
		Object read(RAM1 service) throws Exception;
	}

	private Object cached(AbstractRAMClient client, String what, Reader reader) {
		String k = key(client, what);
		synchronized (caches) {
			if (!caches.containsKey(k)) {
				try {
					caches.put(k, reader.read(((RAMClient) client).getRAM1Webservice()));
				} catch (Exception e) {
					throw new RAMRuntimeException("Cannot read " + what + " of " + client.getWebServicesPath(), e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			return caches.get(k);
		}
	}

	/** @return the classification schema URIs of the client's repository */
	public String[] getAllCatgeorySchemaURIs(AbstractRAMClient client) throws RAMRuntimeException {
		return (String[]) cached(client, "schemas", s -> s.getAllClassificationSchemaURI()); //$NON-NLS-1$
	}

	/** @return the asset types of the client's repository */
	public AssetTypeSO[] getAssetTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		return (AssetTypeSO[]) cached(client, "types", s -> s.getAllAssetTypes()); //$NON-NLS-1$
	}

	/** @return the relationship types of the client's repository */
	public RelationshipType[] getRelationshipTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		return (RelationshipType[]) cached(client, "relationships", s -> s.getAllAssetRelationTypes()); //$NON-NLS-1$
	}

	/** @return the communities of the client's repository */
	public CommunityInformation[] getCommunitiesCache(AbstractRAMClient client) throws RAMRuntimeException {
		return (CommunityInformation[]) cached(client, "communities", s -> s.getMemberGroups()); //$NON-NLS-1$
	}

	/**
	 * @param client a client
	 * @param communityIds community ids
	 * @return the user's permissions in those communities (read each time)
	 */
	public GroupPermissionSO[] getCommunityPermissions(AbstractRAMClient client, int[] communityIds) {
		try {
			return ((RAMClient) client).getRAM1Webservice().getGroupPermission(communityIds);
		} catch (Exception e) {
			throw new RAMRuntimeException("Cannot read community permissions of " + client.getWebServicesPath(), e); //$NON-NLS-1$
		}
	}
}
