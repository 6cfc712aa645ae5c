/*
 * Static helpers that read repository data held on a RepositoryConnection and fill the gaps from
 * the RAM web service. Server constants are cached per connection in a static map, saved into the
 * connection's constants EMap by reflection, and rebuilt from that map on later runs. Asset-level
 * permission checks each ask the service for the asset's permissions and then test one flag chosen
 * by a permission name constant, while the create and community-admin checks read teamspace
 * permission entries. Other helpers find teamspaces, asset types and type configurations, validate
 * credentials on a worker thread with a polling timeout, and search several connections while
 * reporting progress to a monitor.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.model.mappers.TypeForCreateMapper;
import com.ibm.ram.internal.rich.core.search.RichSearchResult;
import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.osgi.util.NLS;

/**
 * RepositoryUtilities provides convenience APIs etc. to allow repository information
 * to be easily accessed.
 * 
 */
public class RepositoryUtilities {

	private static final Logger logger = Logger.getLogger(RepositoryUtilities.class.getName());
	
	/**
	 * Permission names passed to hasPermission and isAssetPermissionAllowed; each name that
	 * isAssetPermissionAllowed knows selects one boolean on the AssetPermissionSO the server
	 * returns, and a name it does not test yields false.
	 */
	public static final String PERMISSION_CREATE_ASSET = "CREATE_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_DOWNLOAD_ASSET = "DOWNLOAD_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_BROWSE_ASSET = "BROWSE_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_BROWSE_ARTIFACT = "BROWSE_ARTIFACT";//$NON-NLS-1$
	public static final String PERMISSION_UPDATE_ASSET = "UPDATE_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_REVIEW = "REVIEW";//$NON-NLS-1$
	public static final String PERMISSION_DELETE_ASSET = "DELETE_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_READ_ASSET_DETAILS = "READ_ASSET_DETAILS";//$NON-NLS-1$
	public static final String PERMISSION_SEARCH_ASSET = "SEARCH_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_SUBSCRIBE_ASSET = "SUBSCRIBE_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_ADMIN_FORUM_ASSET = "ADMIN_FORUM_ASSET";//$NON-NLS-1$
	public static final String PERMISSION_CREATE_NEW_VERSION_ASSET = "CREATE_NEW_VERSION_ASSET";//$NON-NLS-1$

	/**
	 * Cache from connection to its server Constants, filled by getRepositoryConstants and cleared
	 * per connection by removeRepositoryConstants. A connection whose lookup failed is stored with
	 * a null value, so containsKey is true and later calls return null without contacting the
	 * server again until the entry is removed.
	 */
	public static Map connectionToConstants = new HashMap();
	
	/**
	 * Lookup order is the cache, then the constants saved on the connection, then the web service;
	 * a service result is written back to the connection before it is cached. All three service
	 * failures are logged and leave the result null.
	 */
	public static Constants getRepositoryConstants(RepositoryConnection connection) {
		if(connection == null) {
			return null;
		}
		Constants constants = null;
		if (connectionToConstants.containsKey(connection)) {
			constants = (Constants) connectionToConstants.get(connection);
		} else {
			constants = getConstantsFromRepository(connection);
			if(constants == null) {
				try {
					RAM1 ram1 = RAMServiceUtilities.getRAM1(connection);
					constants = ram1.getConstants();
					saveConstantsToRepository(constants, connection);
				} catch (RAMServiceException e) {
					logger.error("Could not get the web service when getting repository constants",e);//$NON-NLS-1$
				} catch (RemoteException e) {
					logger.error("Could not get the constants from the web service for connection " + connection.getName(), e);//$NON-NLS-1$
				} catch (RAMException e) {
					logger.error("Could not get the constants from the web service for connection " + connection.getName(), e);//$NON-NLS-1$
				}				
			}
			connectionToConstants.put(connection, constants);
		}
		return constants;
	}

	/**
	 * Saves constants as string pairs: each declared method whose name starts with "get" is
	 * invoked with no arguments and its result stored under the name minus that prefix, so a
	 * getter getFoo returning 5 puts "Foo" -> "5". Null results are not stored, and a get method
	 * that takes parameters makes invoke throw IllegalArgumentException, which is logged at debug
	 * level and skipped.
	 */
	private static void saveConstantsToRepository(Constants constants,
			RepositoryConnection connection) {
		if(constants != null) {
			EMap map = connection.getConstants();
			Method[] methods = constants.getClass().getDeclaredMethods();
			if(methods != null) {
				for (int i = 0; i < methods.length; i++)
				{
					try {
						String methodName = methods[i].getName();
						if (methodName.startsWith("get")) {//$NON-NLS-1$
							methodName = methodName.substring(3);
							Object methodValue = methods[i].invoke(constants);
							if(methodValue != null)
								map.put(methodName, methodValue.toString());
						}
					} catch (IllegalArgumentException e) {
						logger.debug(e.getMessage(), e);
					} catch (IllegalAccessException e) {
						logger.debug(e.getMessage(), e);
					} catch (InvocationTargetException e) {
						logger.debug(e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds a Constants object from the saved map by calling a setter named "set" plus each
	 * key. A value that parses as an int, such as "Foo" -> "5", is passed to setFoo(int); anything
	 * else goes to setFoo(String). A missing or empty map returns null, which makes
	 * getRepositoryConstants fall back to the web service.
	 */
	private static Constants getConstantsFromRepository(
			RepositoryConnection connection) {
		Constants constants = null;
		if(connection != null) {
			EMap map = connection.getConstants();
			if(map != null  && map.size() > 0) {
				constants = new Constants();
				Iterator fieldItr = map.keySet().iterator(); 
				while (fieldItr.hasNext()) {
					String fieldName = (String) fieldItr.next();
					String stringValue = (String) map.get(fieldName);
					Object value = null;
					Class[] params = null;
					try {
						int intValue = Integer.parseInt(stringValue);
						value = new Integer(intValue);
						params = new Class[] {int.class};
					} catch (Throwable ex) {
						value = stringValue;
						params = new Class[] {String.class};
					}
					try {
						// When no setter with the chosen parameter type exists,
						// NoSuchMethodException is logged at debug level and that field keeps the
						// value new Constants() gave it.
						Method method = constants.getClass().getMethod("set" + fieldName, params); //$NON-NLS-1$
						method.invoke(constants, value);						
					} catch (SecurityException e) {
						logger.debug(e.getMessage(), e);
					} catch (IllegalArgumentException e) {
						logger.debug(e.getMessage(), e);
					} catch (IllegalAccessException e) {
						logger.debug(e.getMessage(), e);
					} catch (InvocationTargetException e) {
						logger.debug(e.getMessage(), e);
					} catch (NoSuchMethodException e) {
						logger.debug(e.getMessage(), e);
					}
				}
			}
		}
		return constants;		
	}

	/**
	 * Dropping the entry makes the next getRepositoryConstants call read the saved map or the
	 * server again, including after an earlier failure cached null.
	 */
	public static void removeRepositoryConstants(RepositoryConnection connection) {
		if(connection != null && connectionToConstants.containsKey(connection)) {
			connectionToConstants.remove(connection);
		}
	}
	
	/**
	 * Get the asset attribute which matches the attribute URI.
	 * 
	 * @param connection the repository connection to get the attribute from
	 * @param uri the URI of the attribute
	 * @return the matching asset attribute, null if none found
	 * 
	 */
	public static AssetAttribute getAssetAttribute(RepositoryConnection connection, String uri) {
		// Linear search of the connection's attribute list that returns the first attribute whose
		// URI equals the argument; uri must be non-null whenever the list has entries, because
		// equals is called on it.
		AssetAttribute attr = null;
		if (connection != null) {
			List<AssetAttribute> attrList = connection.getAssetAttributes();
			if (attrList != null && !attrList.isEmpty()) {
				for (Iterator i = attrList.iterator(); i.hasNext();) {
					AssetAttribute assetAttribute = (AssetAttribute)i.next();
					if (uri.equals(assetAttribute.getUri())) {
						attr = assetAttribute;
						break;
					}
				}
			}
		}
		return attr;	
	}
	
	/**
	 * Search a repository connection for all public asset types
	 * within the repository. 
	 * 
	 * @param repositoryConnection the repositoryConnection to search through
	 * @return array of accessible (public) asset types
	 * 
	 */
	public static AssetType[] getAllAssetTypes(RepositoryConnection repositoryConnection, Teamspace teamspace) {
		// Every asset type cached on the connection is copied into the array. The teamspace is
		// used only in the null check, and a null teamspace or connection yields null rather than
		// an empty array.
		AssetType[] assetTypes = null;
		
		if (teamspace != null && repositoryConnection != null) {
			EList types = repositoryConnection.getAssetTypes();
			assetTypes = new AssetType[types.size()];
			types.toArray(assetTypes);	
		}
		
		return assetTypes;
	}
	
	/**
	 * Fetches the asset's manifest from the server and reads the type URI through
	 * ManifestAccessor; the result is null when the manifest carries no type URI. Service failures
	 * propagate as RAMServiceException.
	 */
	public static String getAssetTypeURIString(RepositoryConnection connection, AssetIdentification assetID) throws RAMServiceException{
		Asset manifest = RAMServiceUtilities.getAssetManifest(connection, assetID);
		ManifestAccessor accessor = new ManifestAccessor(manifest, null, null);
		if(accessor.getAssetTypeURI() != null) {
			return accessor.getAssetTypeURI().toString();
		}
		return null;
	}
	
	/**
	 * Attempt to get the configuration constraints for a particular asset type and
	 * community combination.
	 * 
	 * @param assetType
	 * @param communityInfo
	 * @param resourceSet
	 * @return list of constraints (could be EObject of the ConfiguredAssetGroupings, Resource Contents)
	 */
	public static List getAssetTypeGroupings(AssetTypeSO assetType, CommunityInformation communityInfo,
		ResourceSet resourceSet) {
		
		// config and isLocal come from the first community relationship whose ID matches
		// communityInfo. With no match, or no communityInfo, they stay null and false, which sends
		// control to the global configuration below.
		String config = null;
		boolean isLocal = false;
		
		if (communityInfo != null) {
			int communityId = communityInfo.getId();
			AssetTypeCommunityRelationshipSO[] types = assetType.getCommunityRelationships();
			for (int i = 0; i < types.length; i++) {
				AssetTypeCommunityRelationshipSO communityAssetType = types[i];
				if (communityAssetType.getCommunityID() == communityId) {
					config = communityAssetType.getConfiguration();
					isLocal = communityAssetType.isLocal();
					break;
				}
			}
		}
		
		Resource res;
		if (!UtilitiesCommon.isEmptyString(config)) {
			// The community configuration is keyed by type and community, e.g. type 12 in
			// community 3 gives config:/config/12/3. Because getResource reuses a resource already
			// loaded under that URI, the config string is parsed only the first time a given
			// ResourceSet sees the URI.
			res = getResource(URI.createURI("config:/config/" + assetType.getId() + '/' + communityInfo.getId()), config, resourceSet); //$NON-NLS-1$
			if (res != null) {
				// An AssetTypeConfiguration without constraints set falls through to the global
				// lookup; any other content is returned unchanged.
				if (!res.getContents().isEmpty() && (res.getContents().get(0) instanceof AssetTypeConfiguration)) {
					AssetTypeConfiguration atconf = (AssetTypeConfiguration)res.getContents().get(0);
					if (atconf.isSetConstraints()) {
						return (List) atconf.getConstraints();
					} 
				} else { // returning the contents as they are
					return res.getContents();
				}
			}			
		}
		// Go get global Configuration for the asset type
		// If we are local, return...
		if (isLocal) {
			// A type that is local to the community never inherits the global configuration, even
			// when the community configuration supplied nothing.
			return Collections.EMPTY_LIST;
		}
		// Extract global configuration
		config = assetType.getConfiguration();
		// Check if empty
		if (UtilitiesCommon.isEmptyString(config)) {
			return Collections.EMPTY_LIST;
		}
		// The global configuration uses the URI without a community segment, e.g.
		// config:/config/12, so it is cached apart from the per-community resources in the same
		// set.
		res = getResource(URI.createURI("config:/config/" + assetType.getId()), config, resourceSet); //$NON-NLS-1$
		// In this branch the constraints of an AssetTypeConfiguration are returned without the
		// isSetConstraints test used in the community branch.
		if (res.getContents().isEmpty() || !(res.getContents().get(0) instanceof AssetTypeConfiguration)) {
			// Return the contents
			return res.getContents();
		} else {
			AssetTypeConfiguration atconf = (AssetTypeConfiguration)res.getContents().get(0);
			return (List) atconf.getConstraints();
		}		
	}

	/**
	 * Returns the resource already registered under uri in rset, otherwise creates one and loads
	 * it from data encoded as UTF-8. A load failure is logged and the created resource is still
	 * returned and left registered, so later calls with the same URI get it back without another
	 * load.
	 */
	public static Resource getResource(URI uri, String data, ResourceSet rset) {
		Resource res = rset.getResource(uri, false);
		if (res == null) {
			res = rset.createResource(uri);
			try {
				res.load(new ByteArrayInputStream(data.getBytes("UTF-8")), null); //$NON-NLS-1$
			} catch (Exception e) {				
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return res;
	}
	
	/**
	 * Search a repository connection for all asset types that the user has permission to
	 * create artifacts of.
	 * 
	 * @param repositoryConnection the repositoryConnection to search through
	 * @return array of accessible (public) asset types
	 * 
	 */
	public static TypeForCreate[] getCreateEnabledAssetTypes(RepositoryConnection repositoryConnection, Teamspace teamspace) {

		TypeForCreate[] assetTypes = null;
		
		if (teamspace != null && repositoryConnection != null) {

			// Falls back to the login ID when the user has no UID; the connection must have a user
			// or this line fails.
			String connectingAsUID = repositoryConnection.getUser().getUID();
			if(connectingAsUID == null){
				connectingAsUID = repositoryConnection.getUser().getLoginID();
			}

			// Get the member permissions and match this user
			EList list = teamspace.getPermissions();
			// Each teamspace permission entry whose user UID equals the connecting ID is examined,
			// and if several match with create allowed, the last one decides the result. When none
			// match or none allow creation, the method returns null.
			for (int i=0; i<list.size(); i++) {
				GroupPermission groupPermission = (GroupPermission) list.get(i);
				UserItem groupPermissionUser = groupPermission.getUser();
				if (groupPermissionUser != null && connectingAsUID != null) {
					if (connectingAsUID.equals(groupPermissionUser.getUID())) {

						if (groupPermission.isCreateAssetAllowed()) {
							// check if types are defined - if not then user can create any public type
							List types = groupPermission.getTypesForCreate(); 

							// A non-null types list limits creation to the listed IDs. Each ID is
							// looked up among the connection's full AssetType objects and mapped
							// to a new TypeForCreate, and IDs the connection does not know are
							// dropped: a permission listing IDs 4 and 9 on a connection holding
							// only type 4 yields one entry.
							if (types != null) {
								// Types restricted so return those that are set to be creatable
								List allTypes = repositoryConnection.getAssetTypes();
								// the following map is used to find the appropriate AssetType by its ID which we read from the group Permission
								// in order to create the TypeForCreate list
								Map<Integer, AssetType> map = new HashMap<Integer, AssetType>();
								if(allTypes != null){
									Iterator iterator = allTypes.iterator();
									while(iterator.hasNext()){
										AssetType type = (AssetType)iterator.next();
										if(type != null){
											map.put(type.getId(), type);
										}
									}
								}
								List<TypeForCreate> newTypes = new ArrayList<TypeForCreate>();
								Iterator iterator = types.iterator();
								while(iterator.hasNext()){
									TypeForCreate idType = (TypeForCreate)iterator.next();
									if(idType != null){									
										AssetType type = map.get(idType.getId());
										if(type != null){
											newTypes.add(TypeForCreateMapper.map(type));
										}
									}
								}	
								types = newTypes;
							} 
							else {
								// allow all visible types for creation
								List allTypes = repositoryConnection.getAssetTypes();
								// A null types list means no limit, so every non-null asset type
								// on the connection is mapped.
								types = new ArrayList<TypeForCreate>();
								if(allTypes != null){
									Iterator iterator = allTypes.iterator();
									while(iterator.hasNext()){
										AssetType type = (AssetType)iterator.next();
										if(type != null){
											types.add(TypeForCreateMapper.map(type));
										}
									}
								}
							}

							// copy the filtered types to the array
							assetTypes = new TypeForCreate[types.size()];
							types.toArray(assetTypes);
						} 
					}
				}	
			}
			
			// return the filtered types
			return assetTypes;
		}
		
		return assetTypes;
	}
	
	/**
	 * This method is used to filter out those asset type that are of "Restricted" 
	 * status but do not belong to the passed in community.
	 * @param repositoryConnection
	 * @param teamspace
	 * @return
	 */
	public static TypeForCreate[] getScopedCreateEnabledAssetTypes(RepositoryConnection repositoryConnection, Teamspace teamspace){
		// get the list of type for create
		TypeForCreate[] createAssetTypes = getCreateEnabledAssetTypes(repositoryConnection, teamspace);
		// Null, empty and single-entry arrays are returned before the restriction check, so a lone
		// restricted type is never filtered here.
		if ((createAssetTypes == null) || (createAssetTypes.length <= 1)) {
			return createAssetTypes;
		}
		// scope the type of create according to the teamspace
		List filteredTypes = new ArrayList();

		for (int i=0; i < createAssetTypes.length; i++) {
			// first check to see if this asset type is restricted
			if (createAssetTypes[i].isRestricted()) {
				// Get its community relationships and see if it is a member of the passed in community
				List currentTypeCommunityRels = createAssetTypes[i].getCommunityRelationships();
				// A restricted type with no community relationships is dropped.
				if ((currentTypeCommunityRels == null) || (currentTypeCommunityRels.size() <= 0)) {
					continue;
				}
				boolean shouldTypeShow = false;
				AssetTypeCommunityRelationship rel;
				// The type is kept when any of its relationships has the teamspace's ID; the loop
				// does not stop at the first hit, which does not change the outcome.
				for(Iterator iter=currentTypeCommunityRels.iterator(); iter.hasNext();){
					rel = (AssetTypeCommunityRelationship)iter.next();
					int communityId = rel.getCommunityID();
					if(communityId == teamspace.getId()) {
						shouldTypeShow = true;
					} 
				}
				if (shouldTypeShow) {
					filteredTypes.add(createAssetTypes[i]);
				} 				
			}
			else{
				//if the asset type is not be restricted, just add it to the returned list
				filteredTypes.add(createAssetTypes[i]);
			}
		}
		
		createAssetTypes = (TypeForCreate[]) filteredTypes.toArray(new TypeForCreate[filteredTypes.size()]);
		// return the filtered types
		return createAssetTypes;
	}
	
	/**
	 * Searches the given repository for the team space with the provided
	 * community ID.
	 * 
	 * @param teamspaceID ID of the desired team space
	 * 
	 * @return the desired team space, or null if none match the provided ID
	 */
	public static Teamspace getTeamspace(RepositoryConnection repository, int teamspaceID) {
		// Linear search of all teamspaces cached on the connection; the first one with the given
		// ID wins.
		Teamspace teamspace = null;
		
		if (repository != null) {
			EList teamspaces = repository.getAllTeamspaces();
			
			for (int i = 0; i < teamspaces.size(); i++) {
				Teamspace t = (Teamspace) teamspaces.get(i);
				int id = t.getId();
				if (id == teamspaceID) {
					teamspace = t;
					// found our team space... done searching
					break;
				}
			}
		}
		
		return teamspace;
	}
	
	public static IRepositoryIdentifier getRepositoryIdentifier(RepositoryConnection repository) {
		IRepositoryIdentifier identifier = null;
		
		if (repository != null) {
			final String url = repository.getUrl();
			final String loginID = repository.getUser() != null ? repository.getUser().getLoginID() : null;
			
			// URL and login ID are read once here, so the returned identifier keeps those values
			// even if the connection is edited later. A connection without a user gives a null
			// login ID.
			identifier = new IRepositoryIdentifier() {
				public String getLoginID() {
					return loginID;
				}
				
				public String getURL() {
					return url;
				}				
			};
		}
		
		return identifier;
		
	}
	
	public static RepositoryIdentification getRepositoryIdentification(RepositoryConnection repository) {
		RepositoryIdentification identifier = null;
		
		if (repository != null) {
			// Anonymous connections carry a null login ID; otherwise the connection must have a
			// user.
			identifier = new RepositoryIdentification(repository.getId(), repository.getUrl(), 
					repository.isAnonymousLogin() ? null : repository.getUser().getLoginID());
		}
		
		return identifier;
	}
	
	private static AssetPermissionSO[] getAssetPermissions(RepositoryConnection repositoryConnection, IAssetIdentifier asset) {
		// Always asks for the non-pending asset.
		AssetPermissionSO[] permissions = getAssetPermissions(repositoryConnection, asset.getGUID(), asset.getVersion(), false);
		return permissions;
	}
	
	private static AssetPermissionSO[] getAssetPermissions(RepositoryConnection repositoryConnection, String assetId, String assetVersion, boolean pendingAsset) {
		// These assertions run only when the JVM enables assertions; otherwise a missing user
		// fails at the getUser() call below.
		assert repositoryConnection != null;
		assert (repositoryConnection.getUrl() != null);
		assert (repositoryConnection.getUser() != null);
		assert (repositoryConnection.getUser().getLoginID() != null);
		assert (repositoryConnection.getUser().getPassword() != null);

		AssetPermissionSO[] permissions = null;
		
		try {
			logger.debug("Calling RAM Service Start....");//$NON-NLS-1$
			RAM1 ram1Service = RAMServiceUtilities.getRAM1(repositoryConnection);
			// The asset is sent as a single-element array, with an identification built from the
			// connection's id, URL and login ID. Any of the three failures is logged at warn level
			// and leaves permissions null, which callers read as no permission.
			permissions =  ram1Service.getAssetPermissionsByID(new AssetIdentification[]{new AssetIdentification(assetId, assetVersion, pendingAsset, new RepositoryIdentification(repositoryConnection.getId(), repositoryConnection.getUrl(), repositoryConnection.getUser().getLoginID()))});
			logger.debug("Calling RAM Service End....");//$NON-NLS-1$
		} catch (RAMException e) {
			logger.warn(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED,e);
		} catch (RemoteException e) {
			logger.warn(e.toString());
		} catch (RAMServiceException e) {
			logger.warn(e.getMessage());
		}
	
		return permissions;
	}
	
	private static GroupPermission[] getGroupPermissions(RepositoryConnection repositoryConnection, Teamspace teamspace) throws RAMServiceException {
		// The service result is cast to GroupPermission[]; a RAMServiceException from the call
		// propagates to the caller.
		return (GroupPermission[]) RAMServiceUtilities.getTeamSpacePermissions(repositoryConnection, teamspace);
	}
	
	private static AssetPermissionSO getUserPermission(String userID, AssetPermissionSO[] permissions) {
		// Returns the first element of the array and does not read userID; the array comes from a
		// request that names only the connection's login ID and one asset.
		if (permissions != null && permissions.length > 0) {
			return permissions[0];
		}
		
		return null;
	}
	
	/**
	 * The entry of the teamspace permissions that names the user (by UID), or null.
	 */
	private static GroupPermission getUserPermission(String userID, GroupPermission[] permissions) {
		for (int i = 0; permissions != null && i < permissions.length; i++) {
			if (permissions[i].getUser() != null && userID != null && userID.equals(permissions[i].getUser().getUID())) {
				return permissions[i];
			}
		}
		
		return null;
	}

	public static UserItem hasAccessAuthorization(String loginID, String password,
			final URL repositoryURL, final boolean isAnonymous, IProgressMonitor monitor) throws RAMServiceException {
		// The worker thread reports through these one-element arrays: serverUser holds the
		// validated user, and connectStauts holds 0 for success, 2 for a service error kept in
		// ramServiceException, 3 for cancel and -1 for timeout.
		final UserItem[] serverUser = new UserItem[1];
		
		// The preference is read in milliseconds and turned into whole seconds, one per polling
		// pass: 30000 gives 30 passes, while a value below 1000 gives 0, so the loop is skipped
		// and a still-running thread counts as timed out.
		int TIMEOUT_TIME = RichClientCorePlugin.getDefault().getPluginPreferences().getInt("WEB_SERVICE_TIMEOUT_KEY") / 1000; //$NON-NLS-1$
		final int[] connectStauts = new int[1];
		final RAMServiceException[] ramServiceException = new RAMServiceException[1];
		
		try {
			monitor.beginTask(UIMessages.VALIDATING_AUTHORIZATION, -1);
			boolean cancelled = false;
			Thread thread = new Thread() {
				public void run() {
					logger.debug("validate ram client start...");
					// Anonymous validation sends no credentials; otherwise the given login ID and
					// password are used.
					RAM1AccessHTTPClient ram1Client = isAnonymous?RAM1AccessUtils.createRAM1AccessClient(repositoryURL):RAM1AccessUtils.createRAM1AccessClient(repositoryURL,loginID, password);
					try {
						UserInformation serverUserInfo = ram1Client.validate();
						// The UserItem is built only after validate returns, and it stores the
						// caller's login ID and password alongside the server's user details, so a
						// timeout leaves serverUser[0] null.
						serverUser[0] = WsmodelFactory.eINSTANCE.createUserItem();
						serverUser[0].setAnoymous(serverUserInfo.isAnonymous());
						serverUser[0].setEmail(serverUserInfo.getEmail());
						serverUser[0].setLoginID(loginID);
						serverUser[0].setName(serverUserInfo.getName());
						serverUser[0].setPassword(password);
						serverUser[0].setPhone(serverUserInfo.getPhone());
						serverUser[0].setRegistered(serverUserInfo.isRegistered());
						serverUser[0].setRepositoryUser(serverUserInfo.isRepositoryUser());
						serverUser[0].setUID(serverUserInfo.getUid());
						
						connectStauts[0] = 0;
					} catch (RAMServiceException e) {
						connectStauts[0] = 2;
						ramServiceException[0] = e;
					}
					
					logger.debug("validte ram client ended...");
				};
			};
				
				
			thread.start();
			
			int counter = 0;
			// Polls once per second until the thread ends, the monitor is cancelled, or the
			// seconds run out; a cancel records status 3 and stops the wait at once.
			while(counter < TIMEOUT_TIME) {
				if(monitor.isCanceled()) {
					cancelled = true;
					connectStauts[0] = 3;
					break;
				}
				
				if(!thread.isAlive()){
					break;
				}
		
				// An interrupt during the sleep is swallowed and the count continues.
				try {Thread.sleep(1000);} catch (InterruptedException e) {}
				++counter;			
			
				logger.debug("Time Out Counter:" + counter);
			}
				
			// A thread still running after the loop is interrupted and abandoned; only the
			// non-cancel case overwrites the status with -1.
			if(thread.isAlive()) {
				//timeout            
				String errorMsg;
				if(cancelled) {
					logger.error("exit for cancel!");
					errorMsg = UIMessages.RAMRepositoryWizard_USERCANCEL_ERRORMSG;
				} else {
					logger.error("exit for timeout!");
					errorMsg = UIMessages.RAMRepositoryWizard_TIMEOUT_ERRORMSG;
					connectStauts[0] = -1;
				}	
				thread.interrupt();
				thread = null;
			}
				
			logger.debug("after finish conenction status is:" + connectStauts[0]);	
			
			// Status 2 rethrows the worker's exception, and -1 raises a timeout
			// RAMServiceException with code 10007. Status 3 and 0 fall through, so a cancelled
			// call returns whatever serverUser holds. The array starts at 0, so a worker that ends
			// on an unchecked exception also returns null here.
			switch (connectStauts[0]) {
			case 2:
				throw ramServiceException[0];
			case -1:
				String errorMsg = UIMessages.RAMRepositoryWizard_TIMEOUT_ERRORMSG;
				throw new RAMServiceException(10007,errorMsg);                	
			default:
			}
		} finally {
			// Runs on every exit, including the rethrown exceptions.
			monitor.done();
		}
		
		return serverUser[0];
	}

	public static boolean hasBrowseArtifactPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_BROWSE_ARTIFACT);
	}
	
	public static boolean hasBrowseAssetPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_BROWSE_ASSET);
	}

	/**
	 * Returns true if the user has create asset permission within
	 * the context of the provided team space.
	 *
	 * @param teamspace the desired team space to perform the permission check in
	 * 
	 * @return true, if create asset permission is allowed, false otherwise
	 * @throws RAMServiceException
	 */
	public static boolean hasCreateAssetPermission(RepositoryConnection repositoryConnection, Teamspace teamspace) throws RAMServiceException {
		// Unlike the asset checks, this asks the server for the teamspace's current group
		// permissions and then matches the connection user's UID, with no login-ID fallback; no
		// matching entry means false.
		if (teamspace == null) {
			return false;
		}
		
		if (repositoryConnection == null) {
			return false;
		}
		
		GroupPermission[] permissions = getGroupPermissions(repositoryConnection, teamspace);
		GroupPermission userPermission = getUserPermission(repositoryConnection.getUser().getUID(), permissions);

		if (userPermission == null) {
			return false;
		}
		
		return userPermission.isCreateAssetAllowed();
	}

	/**
	 * Checks to see if the specified user is a community administrator within the specified
	 * {@link RepositoryConnection}.  If the userID is NULL or EMPTY, then check to see if
	 * an anoymous user is a community administrator.
	 *  
	 * @param userID 
	 * 		the uid of the desired user
	 *  
	 * @param connection 
	 * 		the repositoryConnection to be checked within
	 *  
	 * @param communityID
	 * 		the community id of the desired team space
	 * 
	 * @return true, if the user is the community administrator of the desired team space
	 * 		   false, if the user is NOT a community administrator of the desired team space,
	 * 			   	  if the community information is incomplete or not available.
	 */
	public static boolean isCommunityAdministrator(String userID, RepositoryConnection connection, int communityID) {
		// A negative community ID, a null connection or an unknown teamspace yields false. Only
		// the teamspace permissions already cached on the connection are read, and the first
		// matching admin entry ends the search.
		boolean isCommunityAdmin = false;
		
		if (null != connection && communityID > -1) {
			// find and retrieve the teamspace
			Teamspace teamspace = RepositoryUtilities.getTeamspace(connection, communityID);
			
			if (null != teamspace) {
				// acquire the list of group permissions that are associated with this teamspace
				EList permissions = teamspace.getPermissions();
				
				if (null != permissions) {
					Iterator perms = permissions.iterator();
					
					while (perms.hasNext()) {
						Object object = perms.next();
						
						if (object instanceof GroupPermission) {
							GroupPermission perm = (GroupPermission)object;
							// determine if this member has administrative group permissions within this teamspace
							if (perm.isGroupAdmin()) {
								// A blank userID matches an admin entry with no user or a blank
								// UID; otherwise the UIDs must be equal, and a missing user is
								// compared as the empty string, which a non-blank userID never
								// equals.
								if (StringUtils.isBlank(userID)) {
									if (perm.getUser() == null || StringUtils.isBlank(perm.getUser().getUID())) {
										isCommunityAdmin = true;
										break;
									}
								} else if (userID.equals(perm.getUser() == null ? "" : perm.getUser().getUID())) { //$NON-NLS-1$
									isCommunityAdmin = true;
									break;
								}
							}
						}
					}
				}
			}			
		}
		
		return isCommunityAdmin;
	}
	
	public static boolean hasDeleteAssetPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_DELETE_ASSET);
	}
	
	public static boolean hasDownloadAssetPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_DOWNLOAD_ASSET);
	}
	
	/**
	 * Used by the rich client with minimal data about the asset.
	 * 
	 * @param repositoryConnection
	 * @param id
	 * @param version
	 * @return
	 */
	public static boolean hasDownloadAssetPermission(RepositoryConnection repositoryConnection, String id, String version) {

		return isAssetPermissionAllowed(repositoryConnection, id,version,false, PERMISSION_DOWNLOAD_ASSET);
	}
	
	public static boolean hasForumAdminPermission(RepositoryConnection repositoryConnection, AssetFileObject afo) {
		// The file object is turned into an AssetIdentification through AssetFileUtilities before
		// the forum-admin flag is checked.
		return isAssetPermissionAllowed(repositoryConnection, AssetFileUtilities.createAssetIdentification(afo, repositoryConnection).getIdentification(), PERMISSION_ADMIN_FORUM_ASSET);
	}

	/**
	 * @param repositoryConnection
	 * @param id
	 * @param version
	 * @return
	 */
	public static boolean hasCreateNewVersionPermission(RepositoryConnection repositoryConnection, String id, String version) {
		return isAssetPermissionAllowed(repositoryConnection, id,version,false, PERMISSION_CREATE_NEW_VERSION_ASSET);
	}
	
	public static boolean hasPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto, String action)
	{
		if (repositoryConnection == null || assetDto == null || action == null) {
			return false;
		}
		// Only these five names go to the server check, and UPDATE_ASSET goes to
		// hasUpdateAssetPermission. Every other name, including BROWSE_ARTIFACT,
		// CREATE_NEW_VERSION_ASSET and ADMIN_FORUM_ASSET, returns false here, although the
		// dedicated methods check them.
		if (action.equals(PERMISSION_BROWSE_ASSET) || action.equals(PERMISSION_DELETE_ASSET) || action.equals(PERMISSION_DOWNLOAD_ASSET) || action.equals(PERMISSION_SUBSCRIBE_ASSET) || action.equals(PERMISSION_READ_ASSET_DETAILS)) {
			return isAssetPermissionAllowed(repositoryConnection, assetDto, action);
		}				
		else if (action.equals(PERMISSION_UPDATE_ASSET)){
			return hasUpdateAssetPermission(repositoryConnection, assetDto);
		}	
		return false;		
	}
	
	public static boolean hasReadAssetDetailsPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_READ_ASSET_DETAILS);
	}
	
	/**
	 * Returns true if the user has search asset permission within
	 * the context of the provided team space.
	 *
	 * @param teamspaceID the desired team space to perform the permission check in
	 * 
	 * @return always true
	 */
	public static boolean hasSearchAssetPermission(RepositoryConnection repositoryConnection, int teamspaceID) {	
		return true;
	}
	
	public static boolean hasSubscribeAssetPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return isAssetPermissionAllowed(repositoryConnection, assetDto, PERMISSION_SUBSCRIBE_ASSET);
	}
	
	/**
	 * Returns true if the user has update asset permission for
	 * the provided asset.
	 *
	 * @param assetDto the asset to perform the permission check on
	 * 
	 * @return always true
	 */
	public static boolean hasUpdateAssetPermission(RepositoryConnection repositoryConnection, AssetIdentification assetDto) {
		return true;
	}
	
	private static boolean isAssetPermissionAllowed(RepositoryConnection repositoryConnection, AssetIdentification assetDto, String permission) {
		// Passes on the GUID, version and pending flag of the identification; assetDto must be
		// non-null.
		return isAssetPermissionAllowed(repositoryConnection, assetDto.getGUID(),assetDto.getVersion(),assetDto.isPendingAsset(),permission);
	}
	
	private static boolean isAssetPermissionAllowed(RepositoryConnection repositoryConnection, String assetId, String assetVersion, boolean pendingAsset, String permission) {
		// Each check makes its own server round trip, so testing several permissions on one asset
		// calls the service once per permission. A failed call gives null permissions and
		// therefore false.
		AssetPermissionSO[] permissions = getAssetPermissions(repositoryConnection, assetId,assetVersion,pendingAsset);
		AssetPermissionSO userPermission = getUserPermission(repositoryConnection.getUser().getUID(), permissions);
		
		if (userPermission == null) {
			return false;
		}
		
		// Names without a branch, such as CREATE_ASSET, UPDATE_ASSET, REVIEW and SEARCH_ASSET,
		// reach the final else and return false.
		if (permission.equals(PERMISSION_BROWSE_ASSET)) {
			return userPermission.isBrowseAssetAllowed();
		} else if (permission.equals(PERMISSION_BROWSE_ARTIFACT)) {
			return userPermission.isBrowseArtifactsAllowed();
		} else if (permission.equals(PERMISSION_DELETE_ASSET)) {
			return userPermission.isDeleteAssetAllowed();
		} else if (permission.equals(PERMISSION_DOWNLOAD_ASSET)) {
			return userPermission.isDownloadAssetAllowed();
		} else if (permission.equals(PERMISSION_READ_ASSET_DETAILS)) {
			return userPermission.isReadAssetDetailAllowed();
		} else if (permission.equals(PERMISSION_SUBSCRIBE_ASSET)) {
			return userPermission.isSubscribeAssetAllowed();
		} else if( permission.equals(PERMISSION_ADMIN_FORUM_ASSET)){
			return userPermission.isForumAdministrationAllowed();
		} else if (permission.equals(PERMISSION_CREATE_NEW_VERSION_ASSET)) {
			return userPermission.isCreateNewVersionAllowed();
		} else {
			return false;
		}
	}
	
	public static RepositoryConnection replace(RepositoryConnection oldRepositoryConnection, String newName,String url, String userName, String password, boolean isAnonymous, boolean isCachePasswordNeeded) throws IOException {
		
		// The old connection is deleted before the new one is created. The new one then gets the
		// old selection state and server path, and the anonymous and cache-password flags given
		// here.
		RepositoriesManager repositoriesManager = RepositoriesManager.getInstance();	
	
		/* Delete the old one and create a new one */
		repositoriesManager.deleteRepositoryConnection(oldRepositoryConnection);
		RepositoryConnection repositoryConnection = repositoriesManager.createRepositoryConnection(newName,url, userName, password,userName, isAnonymous, isCachePasswordNeeded);		
		
		/* Sync the selected mode on new one from old one */
		repositoryConnection.setSelected(oldRepositoryConnection.isSelected());
		repositoryConnection.setAnonymousLogin(isAnonymous);
		repositoryConnection.setCachePasswordNeeded(isCachePasswordNeeded);
		repositoryConnection.setServerPath(oldRepositoryConnection.getServerPath());	
		
		//Copy all information to the new repository connection
		repositoryConnection.getAllTeamspaces().addAll(oldRepositoryConnection.getAllTeamspaces());
		repositoryConnection.getAssetRelationTypes().addAll(oldRepositoryConnection.getAssetRelationTypes());
		repositoryConnection.getAssetTypes().addAll(oldRepositoryConnection.getAssetTypes());
		repositoryConnection.getCategoryURIs().addAll(oldRepositoryConnection.getCategoryURIs());
		repositoryConnection.getCreateTeamspaces().addAll(oldRepositoryConnection.getCreateTeamspaces());
		
		return repositoryConnection;
	}
	
	/** convenience method for accessing community id's from a given connection */
	public static CommunityInformation getCommunity(RepositoryConnection connection, int communityID) {
		// Builds a fresh CommunityInformation from the teamspace's description, ID and name. The
		// loop has no break, so with duplicate IDs the last matching teamspace wins, and no match
		// returns null.
		CommunityInformation community = null;
		if (connection != null) {
			List communityList = connection.getAllTeamspaces();
			if (communityList != null && communityList.size() > 0) {
				for (int cc=0; cc < communityList.size(); cc++) {
					Teamspace ts = (Teamspace) communityList.get(cc);
					if (communityID == ts.getId()) {
						community = new CommunityInformation();
						community.setDescription(ts.getDescription());
						community.setId(ts.getId());
						community.setName(ts.getName());
					}
				}
			}
		}
		return community;
	}
	
	public static RichSearchResult doSearch(final RepositoryConnection[] repositoryConnectionsitories, String[] wildcards, FacetSelectionSO[] facetSelections,  boolean searchArtifactContents, final boolean searchRemoteAssets, boolean searchForums, String sortVariable, final boolean sortAscending, final boolean recordSearch, final int index, final int maxResults, final IProgressMonitor monitor) {
		final RichSearchResult searchResult = new RichSearchResult();
		// Connections already searched are tracked, so a connection listed twice is queried once;
		// contains relies on equals.
		ArrayList visitedRepositories = new ArrayList();
		try {
			// Null or empty input returns an empty result before beginTask, but the finally block
			// still calls monitor.done(), so monitor must be non-null.
			if (repositoryConnectionsitories == null) {
				return searchResult;
			}
			if (repositoryConnectionsitories.length <= 0) {
				return searchResult;
			}
			int numRepositories = repositoryConnectionsitories.length;
			if (monitor.isCanceled())
				throw new OperationCanceledException();
				if (repositoryConnectionsitories.length == 1) {
					// Total work is the array length, and the loop below reports one unit per
					// entry, duplicates included, so the monitor reaches that total.
					monitor.beginTask(NLS.bind(UIMessages.SEARCHING_NAMED_REPOSITORY, repositoryConnectionsitories[0].getName()), repositoryConnectionsitories.length);
				}
				else {
					monitor.beginTask(NLS.bind(UIMessages.SEARCHING_NUM_REPOSITORY,Integer.toString(numRepositories)), repositoryConnectionsitories.length);
				}
			
				for (int i=0; i < numRepositories; i++) {
					RepositoryConnection repositoryConnection = repositoryConnectionsitories[i];
					if (!visitedRepositories.contains(repositoryConnection)) {
						try {
							monitor.subTask(MessageFormat.format(UIMessages.RepositoryUtilities_SearchingRepository, repositoryConnection.getName()));					
							
							// The preference limit applies unless maxResults is zero or more: -1
							// uses the preference value, 50 uses 50.
							int max = RichClientCorePlugin.getDefault().getPluginPreferences().getInt("PREF_KEY_ASSET_SEARCH_MAXCOUNT_LIMIT"); //$NON-NLS-1$
							if (maxResults > -1) {
								max = maxResults;
							}
							
							RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repositoryConnection);
							long startTime = System.currentTimeMillis();
							// Each repository gets the same query and page window, and
							// setSearchTime receives this repository's elapsed milliseconds for
							// the single search call.
							SearchResultSO result = client.search(facetSelections, wildcards, sortAscending, sortVariable, searchArtifactContents, searchRemoteAssets, searchForums, recordSearch, index, max);
							long diff = System.currentTimeMillis() - startTime;
							searchResult.setSearchTime((int)diff);
							searchResult.addResult(repositoryConnection, result);
																
						} catch (RemoteException e) {
							// A failing repository is recorded in the exception map with its
							// connection and the loop moves on, so one unreachable server does not
							// end the search.
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						} catch (MalformedURLException e) {
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						} catch (ServiceException e) {
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						} catch (RAMServiceException e) {
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						} catch (InvalidQueryException e) {
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						} catch (RAMException e) {
							searchResult.getExceptionToRepositoryMap().put(e, repositoryConnection);
							logger.warn(e.getMessage(), e);
						}
					}						
					visitedRepositories.add(repositoryConnection);
					monitor.worked(1);
					// Cancellation is checked after each repository; the
					// OperationCanceledException leaves the method without returning the partial
					// result.
					if (monitor.isCanceled()) {
						throw new OperationCanceledException();
					}
				}	
		} finally {
			monitor.done();
		}
		return searchResult;
	}
	
	public static RepositoryIdentification createRepositoryIdentification(final String repositoryID, final String serverURL, final String loginID) {
		// Anonymous RepositoryIdentification whose getters return the three values fixed when it
		// is created.
		return new RepositoryIdentification() {

			public String getId () {
				return repositoryID;
			}
			
			public String getLoginId () {
				return loginID;
			}
			
			public String getServerURL () {
				return serverURL;
			}
			
		};
	}
	
	public static RepositoryIdentification createRepositoryIdentification(RepositoryConnection repository) {
		final String repositoryID = repository.getId();
		final String serverURL = repository.getUrl();
		// Values are read once; a connection without a user gives a null login ID.
		final String loginID = repository.getUser() == null ? null : repository.getUser().getLoginID();
	
		return new RepositoryIdentification() {

			public String getId () {
				return repositoryID;
			}
			
			public String getLoginId () {
				return loginID;
			}
			
			public String getServerURL () {
				return serverURL;
			}
		};
	}
	
	public static UserItem copyUser(UserItem copyUser) {
		// Field-by-field copy into a new UserItem, password included, so setting these fields on
		// the copy leaves the source unchanged. A null argument fails on the first getter.
		UserItem copiedUser = WsmodelFactory.eINSTANCE.createUserItem();
		copiedUser.setAnoymous(copyUser.isAnoymous());
		copiedUser.setEmail(copyUser.getEmail());
		copiedUser.setImageURL(copyUser.getImageURL());
		copiedUser.setName(copyUser.getName());
		copiedUser.setLoginID(copyUser.getLoginID());
		copiedUser.setPassword(copyUser.getPassword());
		copiedUser.setPhone(copyUser.getPhone());
		copiedUser.setRegistered(copyUser.isRegistered());
		copiedUser.setRepositoryUser(copyUser.isRepositoryUser());
		copiedUser.setUID(copyUser.getUID());
		
		return copiedUser;
	}
	
	public static String getCategoryName(Descriptor node) {
		// Builds the name from the node upward: a Descriptor parent adds " > " and recurses, and a
		// ClassificationSchema parent adds its name and " : " and stops. For Billing under Finance
		// in schema Domain, Finance becomes "Domain : Finance", giving "Domain : Finance >
		// Billing". A node with any other container gives just its name, and null gives null.
		String name = null;
		if(node != null) {
			name = node.getName();
			if (node.eContainer() instanceof Descriptor) {
				Descriptor parent = (Descriptor)node.eContainer();
				name = getCategoryName(parent) + " > " + name; //$NON-NLS-1$
			} else if (node.eContainer() instanceof ClassificationSchema) {
				ClassificationSchema schema = (ClassificationSchema)node.eContainer();
				name = schema.getName() + " : " + name; //$NON-NLS-1$
			}
		}
		return name;
	}
	

	public static RepositoryConnection findRepositoryByName(String repositoryName) {
		
		RepositoryConnection repository = null;
		// Returns the first connection whose name equals repositoryName, or null. Each connection
		// checked before a match must have a non-null name, and a null repositoryName matches
		// nothing.
		RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();
		for(int i =0; i < connections.length; i++){
			RepositoryConnection connection = connections[i];
			if(connection.getName().equals(repositoryName)){
				repository = connection;
				break;
			}
		}
		return repository;
		
	}
}
