/*
 * Adapts the client session manager to the rich client by answering metadata requests from a local
 * repository connection that matches the client. Each query method first calls
 * findRepositoryConnection, which looks up a connection by the client's web services path and user
 * name. If one is found, asset types, relationship types, communities, category schema URIs,
 * permissions and the cached resource set come from that connection's model. Otherwise the
 * inherited implementation answers. Session modification events that report changed metadata
 * schedule a background refresh of the matching connection, unless the session is suspended.
 */
package com.ibm.ram.internal.rich.core;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.util.RAMSessionModificationEvent;
import com.ibm.ram.internal.client.util.SessionManager;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.model.mappers.AssetRelationshipTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.AssetTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.PermissionMapper;
import com.ibm.ram.internal.rich.core.model.mappers.TeamspaceMapper;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class RichClientSessionManager extends SessionManager {

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.util.SessionManager#handleSessionModificationEvent(com.ibm.ram.internal.client.util.RAMSessionModificationEvent)
	 */
	public void handleSessionModificationEvent(RAMSessionModificationEvent event) {
		// A refresh is scheduled only when the session is not suspended and at least one of the
		// six metadata categories changed. An event that touches none of them, or that arrives for
		// a suspended session, is ignored.
		if(!isSuspended(event.getSession()) && (event.isAssetTypesModified() || event.isAttributesModified() || event.isCategorizationsModified() || event.isCommunitiesModified() ||
				event.isRelationshipTypesModified() || event.isUsersModified())) {
			kickOffTargetConnectionRefresh(event);
		}
		
	}
	
	private void kickOffTargetConnectionRefresh(RAMSessionModificationEvent event) {
		// The connection is looked up by the session's own identification, handed to a
		// RefreshRepositoryConnectionJob and scheduled; this method neither waits for nor inspects
		// the refresh.
		RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(event.getSession().getIdentification());
		RefreshRepositoryConnectionJob refresher = new RefreshRepositoryConnectionJob(connection);
		refresher.schedule();
	}
	
	/**
	 * @see com.ibm.ram.internal.client.util.SessionManager#getIdentification(AbstractRAMClient)
	 */
	public RepositoryIdentification getIdentification(AbstractRAMClient client) {
		RepositoryIdentification ret = null;
		if(ret == null) {
			// Any failure, including one from the inherited lookup, is rethrown as a
			// RAMRuntimeException that carries the original cause. When a local connection
			// matches, the identification combines that connection's id with the client's web
			// services path and user name.
			try {
				RepositoryConnection con = findRepositoryConnection(client);
				if(con == null) {
					ret = super.getIdentification(client);
				} else {
					ret = new RepositoryIdentification(con.getId(), client.getWebServicesPath(), client.getUserName());
				}
			} catch (Exception e) {
				throw new RAMRuntimeException("Could not create repository identification",e);
			}
		}
		return ret;
	}
	
	private RepositoryConnection findRepositoryConnection(AbstractRAMClient client) {
		RepositoriesManager repositoriesManager = RepositoriesManager.getInstance();
		// The lookup key has a null id and carries only the web services path and user name. Every
		// query method below uses this lookup, and a null result sends each of them to the
		// inherited behaviour.
		RepositoryConnection connection = repositoriesManager.findRepository(RepositoryUtilities.createRepositoryIdentification(null, client.getWebServicesPath(), client.getUserName()));
		return connection;
	}

	/** 
	 * Provides a resource set which will load the meta model information from the cache
	 * 
	 * @see com.ibm.ram.internal.client.util.SessionManager#createCachedResourceSet(com.ibm.ram.internal.client.AbstractRAMClient, java.util.Map, java.io.File)
	 */
	public ResourceSet createCachedResourceSet(AbstractRAMClient client, Map serverToLocalEMFURIResourceMap, File localStroageFolder) {
		RepositoryConnection connection = findRepositoryConnection(client);
		// With a matching connection the resource set comes from that connection, and the map and
		// storage folder arguments go unused; they matter only on the inherited path.
		if(connection != null) {
			return AssetFileUtilities.getCacheableResourceSet(connection);
		} else {
			return super.createCachedResourceSet(client, serverToLocalEMFURIResourceMap, localStroageFolder);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.util.SessionManager#getAllCatgeorySchemaURIs(com.ibm.ram.internal.client.AbstractRAMClient)
	 */
	public String[] getAllCatgeorySchemaURIs(AbstractRAMClient client) throws RAMRuntimeException {
		List categoryURIStrings = new ArrayList();
		RepositoryConnection connection = findRepositoryConnection(client);
		// URIs are copied as strings in the connection's list order. A null list yields an empty
		// array rather than null, unlike the getters below.
		if(connection != null) {
			List categoryURIs = connection.getCategoryURIs();
			if(categoryURIs != null) {
				Iterator catItr = categoryURIs.iterator();
				while(catItr.hasNext()) {
					CategoryURI uri = (CategoryURI)catItr.next();
					categoryURIStrings.add(uri.getURI());
				}
			}
			return (String[])categoryURIStrings.toArray(new String[categoryURIStrings.size()]);
		} else {
			return super.getAllCatgeorySchemaURIs(client);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.util.SessionManager#getAssetTypeCache(com.ibm.ram.internal.client.AbstractRAMClient)
	 */
	public AssetTypeSO[] getAssetTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		AssetTypeSO[] types = null;
		RepositoryConnection connection = findRepositoryConnection(client);
		if(connection != null) {
			List assetTypeList = connection.getAssetTypes();
			// When the connection holds no asset type list, null is returned rather than an empty
			// array, and the inherited cache is not consulted as a fallback.
			if(assetTypeList != null) {
				types = AssetTypeMapper.map((AssetType[])assetTypeList.toArray(new AssetType[assetTypeList.size()]));
			}
			return types;
		} else {
			return super.getAssetTypeCache(client);
		}
	}
	
	/**
	 * @see com.ibm.ram.internal.client.util.SessionManager#getRelationshipTypeCache(com.ibm.ram.internal.client.AbstractRAMClient)
	 */
	public RelationshipType[] getRelationshipTypeCache(AbstractRAMClient client) throws RAMRuntimeException {
		RelationshipType[] types = null;
		RepositoryConnection connection = findRepositoryConnection(client);
		// This follows the asset type cache: results are mapped from the connection's relationship
		// type list, or null is returned when that list is null.
		if(connection != null) {
			List assetTypeList = connection.getAssetRelationTypes();
			if(assetTypeList != null) {
				types = AssetRelationshipTypeMapper.map((AssetRelationshipType[])assetTypeList.toArray(new AssetRelationshipType[assetTypeList.size()]));
			}
			return types;
		} else {
			return super.getRelationshipTypeCache(client);
		}
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.util.SessionManager#getCommunitiesCache(com.ibm.ram.internal.client.AbstractRAMClient)
	 */
	public CommunityInformation[] getCommunitiesCache(AbstractRAMClient client) throws RAMRuntimeException {
		CommunityInformation[] communities = null;
		RepositoryConnection connection = findRepositoryConnection(client);
		// All teamspaces from getAllTeamspaces are mapped into community records; a null list
		// yields null.
		if(connection != null) {
			List allTeamspaces = connection.getAllTeamspaces();
			if(allTeamspaces != null) {
				communities = TeamspaceMapper.map((Teamspace[])allTeamspaces.toArray(new Teamspace[allTeamspaces.size()]));
			}
			return communities;
		} else {
			return super.getCommunitiesCache(client);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.util.SessionManager#getCommunityPermissions(com.ibm.ram.internal.client.AbstractRAMClient, int[])
	 */
	public GroupPermissionSO[] getCommunityPermissions(AbstractRAMClient client, int[] communityIds) {
		
		RepositoryConnection connection = findRepositoryConnection(client);
		// A null id array falls through to the inherited implementation even when a local
		// connection exists.
		if(connection != null && communityIds != null) {
			// Teamspaces are indexed by id so that each requested id is resolved by one lookup; if
			// two teamspaces share an id, the later one in the list wins.
			Map<Integer, Teamspace> idToTeamspaceMap = new HashMap();
			EList allTeamspaces = connection.getAllTeamspaces();
			if(allTeamspaces != null){
			for(int i = 0; i < allTeamspaces.size(); i++) {
				Teamspace t = (Teamspace)allTeamspaces.get(i);
				idToTeamspaceMap.put(t.getId(), t);
			}}
			// The result runs parallel to communityIds, so slot cc answers communityIds[cc]. For
			// example, with ids {5, 9} where only 5 is a known teamspace, slot 0 is set from
			// teamspace 5's permissions and slot 1 is null.
			GroupPermissionSO[] permissions = new GroupPermissionSO[communityIds.length];
			for(int cc = 0; cc < communityIds.length; cc++) {
				Teamspace t = (Teamspace)idToTeamspaceMap.get(communityIds[cc]);
				if(t != null) {
					EList<GroupPermission> permissions2 = t.getPermissions();
					// A teamspace whose permission list is null or empty leaves its slot at the
					// array default of null, the same as an unknown id.
					if(permissions2 != null) {
						for (GroupPermission groupPermission : permissions2) {
							GroupPermissionSO permissionSO = PermissionMapper.mapToGroupPermissionSO(groupPermission);
							permissions[cc] = permissionSO;
						}
					}
				} else {
					permissions[cc] = null;
				}
			}
			return permissions;
		} else {
			return super.getCommunityPermissions(client, communityIds);
		}
	
	}
}
