/*
 * Wraps calls to the RAM web service for a RepositoryConnection and turns service failures into
 * HandlerException with a user-facing message. getRAM1 builds the service client through
 * createRAMAcessClient, and most other methods start by calling it. getAssetPermissions gets its
 * client from RAMServiceUtilities.getRAM1 instead. Asset types, relationship types, classification
 * schema URIs and the server path are cached on the connection: each getter calls the service only
 * when the cached value is empty, stores the result on the connection, then returns what the
 * connection holds. When a RAMException reports no available license, the methods that catch it
 * raise the no-license message instead of their usual error.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.model.mappers.AssetRelationshipTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.AssetTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.CategoryURIMapper;
import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.osgi.util.NLS;

/**
 * Static helpers that call the RAM web service for a repository connection.
 */
public class RichClientHandler {

	/**
	 * Fully qualified class name, used as the logger name and as a prefix in the debug traces
	 * below.
	 */
	protected static String className = RichClientHandler.class.getName();
	
	/**
	 * Shared by every static method here; output goes through log4j under this class's name.
	 */
	protected static Logger logger = Logger.getLogger(className);
	
	/**
	 * Creates a RAM1 access client from a RepositoryConnection.
	 * 
	 * @param repositoryConnection
	 * 
	 * @return RAM1AccessHTTPClient
	 * @throws MalformedURLException 
	 */
	public static RAM1AccessHTTPClient createRAMAcessClient(RepositoryConnection repositoryConnection) throws MalformedURLException{

		// Delegates client construction to RAM1AccessUtils, so a bad connection URL surfaces here
		// as MalformedURLException.
		RAM1AccessHTTPClient ram1Client = RAM1AccessUtils.createRAM1AccessClient(repositoryConnection); 

		return ram1Client;
		
		
	}

	/**
	 * A thin wrapper which creates a RAM1Access() and then returns the RAM1 interface.
	 * 
	 * @return RAM1
	 * @throws HandlerException
	 */
	public static RAM1 getRAM1(RepositoryConnection repositoryConnection) throws HandlerException {
		// Rejecting null before the try means the catch blocks below can safely read
		// repositoryConnection.getUrl() for their messages.
		if (repositoryConnection == null){
			throw new HandlerException(UIMessages.RichClientHandler_Connection_isNull);
		}
		RAM1 service = null;
		RAM1AccessHTTPClient ram1Client = null;
		try {
			ram1Client = createRAMAcessClient(repositoryConnection);
			service = ram1Client.getRAM1Webservice();
			return service;	
		}catch (MalformedURLException e) {
			// A malformed URL gets its own bound message, while RAMServiceException and every
			// other failure share the "failed to create connection" text, with the URL and a
			// closing quote appended.
			throw new HandlerException(NLS.bind(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED, new String[]{repositoryConnection.getUrl()}), e);
		} catch (RAMServiceException e) {
			throw new HandlerException(UIMessages.RichClientHandler_Failed_to_create_connection + repositoryConnection.getUrl() + '\'', e);
		} catch (Exception e) {
			throw new HandlerException(UIMessages.RichClientHandler_Failed_to_create_connection + repositoryConnection.getUrl() + '\'', e);
		}
		
	}
	
	/**
	 * Method requestTeamSpaceAccess (Called from ProgressMonitor)
	 *
	 * @param ramRepositoryName
	 * @param id
	 * @param version
	 * @param description
	 * @param monitor
	 * @throws HandlerException
	 */
	
	public static boolean requestTeamSpaceAccess(
		String ramRepositoryName,
		String id, 
		String version, 
		String description, 
		IProgressMonitor monitor) throws HandlerException {
		try{
			
			// Resolves the connection by display name; a null result makes getRAM1 throw before
			// any service call is made.
			RepositoryConnection repositoryConnection = RepositoryUtilities.findRepositoryByName(ramRepositoryName);
			
			RAM1 ram1 = getRAM1(repositoryConnection);
			// Passes the default locale as text, for example "en_US", so the server can localize
			// the task it creates.
			TaskSO todo = ram1.requestAssetAccess(id, version, description, Locale.getDefault().toString());

			logger.debug("Call Ram Service get back result successful.");
		
			// Reports success only as whether the service returned a task object; its contents are
			// not examined.
			return (todo != null ? true:false);
			
		}catch (OperationCanceledException ex) {
			throw ex;
		}catch (RAMException e) {
			logger.error(UIMessages.REQUEST_PERMISSION_ERROR_MESSAGE, e);
			// The same RAMException maps to one of two messages depending on whether the server
			// reported an available license.
			if(e.isLicenseAvailable()) {
				throw new HandlerException(UIMessages.REQUEST_PERMISSION_ERROR_MESSAGE, e);
			} else {
				throw new HandlerException(UIMessages.RichClientHandler_NoLicenseForRAM, e);
			}
			
		}catch (Exception ex) {
			logger.error(UIMessages.REQUEST_PERMISSION_ERROR_MESSAGE, ex);
			throw new HandlerException(UIMessages.REQUEST_PERMISSION_ERROR_MESSAGE);
		}finally {
			// Runs on every exit path. Unlike the other methods, the raw monitor is used without
			// ensureValidMonitor, so callers must pass a non-null one.
			monitor.done();
		}
		
	}

	/**
	 * Fetches the asset permissions.
	 * 
	 * @param repository
	 * @param assets
	 * @param monitor
	 * @throws HandlerException
	 */
	public static AssetPermissionSO[] getAssetPermissions(
		RepositoryConnection repository, 
		AssetIdentification [] assets, 
		IProgressMonitor monitor)
		throws HandlerException {
			
		// The subTask and done calls below act on the monitor returned here rather than on the
		// caller's argument.
		IProgressMonitor subMonitor = ProgressMonitorHelperUtil.ensureValidMonitor(monitor);
		
		try{
			logger.debug(
					"Call Ram Service..." + className + ".getAssetPermissions(RAM1AccessHTTPClient," +  //$NON-NLS-1$ //$NON-NLS-2$
					"AssetInformation[],IProgressMonitor)"); //$NON-NLS-1$
			
			
			// The client comes from RAMServiceUtilities rather than this class's getRAM1, so
			// connection errors follow that helper's handling.
			RAM1 ram1ws = RAMServiceUtilities.getRAM1(repository);
			subMonitor.subTask(UIMessages.ACCESSING_PERMISSIONS);
			// Asks for all the given assets in one request and returns the server's array as is.
			AssetPermissionSO[] assetPermissions = ram1ws.getAssetPermissionsByID(assets);
			
			logger.debug("Call Ram Service get back result successful.");
			
			return assetPermissions;
			
		}catch (RAMException e) {
			logger.error(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED, e);
			if(e.isLicenseAvailable()) {
				throw new HandlerException(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED, e);
			} else {
				throw new HandlerException(UIMessages.RichClientHandler_NoLicenseForRAM, e);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// The message is bound with an empty argument array, so unlike getServerPath it names
			// no repository URL.
			throw new HandlerException(NLS.bind(
					UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED,
					new String[]{}));
		} finally {
			subMonitor.done();
		}
	}

	
	/**
	 * This method returns the contextRoot of the specified server
	 * 
	 * @param ram1
	 * @param repositoryConnection
	 * @param monitor
	 * @return serverPath - This might look like /ram
	 * @throws HandlerException
	 */
	public static String getServerPath(RAM1 ram1, RepositoryConnection repositoryConnection, IProgressMonitor monitor)
	throws HandlerException {
		logger.debug(className + ".getServerPath(URL, String, String)"); //$NON-NLS-1$

		IProgressMonitor subMonitor = ProgressMonitorHelperUtil.ensureValidMonitor(monitor);
		String serverPath = null;
		// URL and login ID are read before the try so the catch blocks can put them into their
		// messages.
		String repositoryURL = repositoryConnection.getUrl();
		String username = repositoryConnection.getUser().getLoginID();
		repositoryConnection.getUser().getPassword();
		try {
			
			logger.debug("Call Ram Service ");
			// Uses the caller's client as given; this overload neither reads nor updates the
			// connection's cached server path.
			serverPath = ram1.getServerPath();
			logger.debug("Ram Service call successful.");
			return serverPath;
				
		}catch (RAMException e) {
			logger.error(e.getMessage(), e);
			String msg = NLS.bind(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED,
					new String[] {repositoryURL.toString()});
			if(e.isLicenseAvailable()) {
				throw new HandlerException(msg, e);
			} else {
				throw new HandlerException(UIMessages.RichClientHandler_NoLicenseForRAM, e);
			}
		} catch (RemoteException e) {
			logger.error(e.getMessage(), e);
			String msg = NLS.bind(UIMessages.SERVER_CONNECTION_CANNOT_BE_CREATED, new String[] {repositoryURL.toString()});
			// A RemoteException whose message contains "Unauthorized" is reported with the login
			// ID instead of the URL, so the user sees it as a credentials problem.
			if( e.getMessage().indexOf("Unauthorized") > -1 )//$NON-NLS-1$
				msg = NLS.bind(UIMessages.USER_UNAUTHORIZATION_FOR_CREATING_SERVER_CONNECTION, username);
			throw new HandlerException(msg);
		} finally {
			subMonitor.done();
		}
	}


	/**
	 * Caching overload. It returns "" for a null connection, or the connection's stored path when
	 * present. Otherwise it fetches the path once and stores it with setServerPath, so a later
	 * call returns it without a service call.
	 */
	public static String getServerPath(RepositoryConnection repositoryConnection, IProgressMonitor monitor) throws HandlerException {
		logger.debug(className + ".getServerPath(RepositoryConnection)"); //$NON-NLS-1$
		IProgressMonitor subMonitor = ProgressMonitorHelperUtil.ensureValidMonitor(monitor);
		String serverPath = ""; //$NON-NLS-1$
		if(repositoryConnection != null) {
			serverPath = repositoryConnection.getServerPath();
			try {
				// A null or empty stored path both count as not yet fetched.
				if (serverPath == null || serverPath.equals(""))  //$NON-NLS-1$
				{
					logger.debug("Server path was " + serverPath); //$NON-NLS-1$
						RAM1 ram1 = getRAM1(repositoryConnection);
						// Progress for the fetch goes to a child monitor of subMonitor, so both
						// share one progress display.
						serverPath = getServerPath(ram1, repositoryConnection, ProgressMonitorHelperUtil.getSubMonitor(subMonitor, -1));
						repositoryConnection.setServerPath(serverPath);
				}
			} finally {
				// done is called even when getRAM1 or the fetch throws, and the HandlerException
				// still reaches the caller.
				subMonitor.done();
			}
		}
		return serverPath;
	}


	/**
	 * This method returns asset types from RAM service
	 * 
	 * @param repositoryConnection
	 * @return the asset types cached in the repositoryConnection
	 * @throws HandlerException
	 */
	public static AssetType[] getAssetTypes(RepositoryConnection repositoryConnection)
		throws HandlerException {
		
		
		// The service is called only when the connection holds no asset types; a non-empty cache
		// is returned without contacting the server.
		if(repositoryConnection.getAssetTypes().size() == 0) {
			try {
				logger.debug(
					"Call Ram Service..." + //$NON-NLS-1$
					className + ".getAssetTypes(RepositoryConnection)"); //$NON-NLS-1$
				
				RAM1 ram1 = getRAM1(repositoryConnection);
				
				AssetTypeSO[] types = ram1.getAllAssetTypes();
				
				logger.debug("Call Ram Service get back result successful.");
				// Sorts by name with String.compareTo, which is case-sensitive: "Zeta" sorts
				// before "alpha". Null entries or null names are logged and compared as equal, so
				// they do not stop the sort.
				if (types != null) {
					// sort the AssetTypeSO array
					Arrays.sort(types, new Comparator() {
						public int compare(Object o1, Object o2) {
							if (o1 == null || o2 == null) {
								logger.error("Asset types returned from the server contains null.");
								return 0;
							}
							com.ibm.ram.common.data.AssetType type1 = (com.ibm.ram.common.data.AssetType) o1;
							com.ibm.ram.common.data.AssetType type2 = (com.ibm.ram.common.data.AssetType) o2;
							if (type1.getName() == null || type2.getName() == null) {
								logger.error("Asset types returned from the server contains null asset name(s).");
								return 0;
							}
							return type1.getName().compareTo(type2.getName());
							
						}
					});
				}
				// Stores the server's types on the connection; the method's result is always built
				// from the connection's cached list afterwards.
				AssetTypeMapper.map(repositoryConnection, types);
				
				
				
			}catch (RAMException e) {
				// Both RAMException and RemoteException are logged at warn level and raise the
				// same message unless the license is unavailable.
				logger.warn("Community not found", e);
				if(e.isLicenseAvailable()) {
					throw new HandlerException(UIMessages.NEW_ASSET_WIZARD_PAGE_1_ERROR_MSG_7, e);
				} else {
					throw new HandlerException(UIMessages.RichClientHandler_NoLicenseForRAM, e);
				}
			} catch (RemoteException e) {
				logger.warn(e.toString());
				throw new HandlerException(UIMessages.NEW_ASSET_WIZARD_PAGE_1_ERROR_MSG_7);
			}
		}
		
		
		// Converts the cached list into the AssetType array returned to the caller.
		return AssetTypeMapper.convert(repositoryConnection.getAssetTypes());
	}

	/**
	 * This method returns asset relationship types from RAM service
	 * 
	 * @param repositoryConnection
	 * @return the asset relationship types cached in the repositoryConnection
	 * @throws HandlerException
	 * @throws RemoteException 
	 * @throws RAMException 
	 */
	public static AssetRelationshipType[] getAssetRelationshipTypes(RepositoryConnection repositoryConnection)
		throws HandlerException, RAMException, RemoteException {

		
		// Same lazy caching as getAssetTypes, but with no catch clauses: RAMException and
		// RemoteException from the service reach the caller directly.
		if(repositoryConnection.getAssetRelationTypes().size() == 0) {
				// The relationshipTypes aren't cached in the repositoryConnection
	
			
				logger.debug(
					"Call Ram Service..." + //$NON-NLS-1$
					className + ".getAssetRelationshipTypes(RepositoryConnection)"); //$NON-NLS-1$
				
	
				RAM1 ram1 = getRAM1(repositoryConnection);
				
				RelationshipType[] assetRelationshipTypes = ram1.getAllAssetRelationTypes();
			
				logger.debug("Call Ram Service get back result successful.");
				
					// map them to local classes and cache them in the repositoryConnection
				
				AssetRelationshipTypeMapper.map(repositoryConnection, assetRelationshipTypes);
		}
		
		// Always returns the converted cached list, whether it was just filled or already present.
		return AssetRelationshipTypeMapper.convert(repositoryConnection.getAssetRelationTypes());
		
	}

	/**
	 * This method returns asset tags from RAM service for a asset specified.
	 * 
	 * @param assetId
	 * @return the asset's tags
	 * @throws HandlerException
	 * @throws EntitlementException
	 * @throws RAMException
	 * @throws AssetNotFoundException
	 * @throws RemoteException
	 */
	public static AssetTag[] getAssetTags(AssetIdentification assetId)
		throws HandlerException, EntitlementException, RAMException,
		AssetNotFoundException, RemoteException {
		
		logger.debug(
				"Call Ram Service..." + //$NON-NLS-1$
				className + ".getAssetTags(RepositoryConnection,String,String)"); //$NON-NLS-1$
			

			// The connection is found from the asset's own repository identification through the
			// RepositoriesManager singleton, so no connection argument is needed.
			RAM1 ram1 = getRAM1(RepositoriesManager.getInstance().findRepository(assetId.getRepositoryIdentification()));

		    // Fetches the full asset record with the default locale, but only its tags are used
		    // below.
		    AssetSO asset = ram1.getAssetByID(assetId, true, true, false, false, false, false, false, false, false, false, Locale.getDefault().toString());
			AssetTag[] tags = asset.getTags();
			
			logger.debug("Call Ram Service get back result successful.");

			return tags;
	}


	/**
	 * This method reads the available classification schemas from RAM service
	 * and returns the classification schemas defined in the RAM service.
	 * 
	 * @param repositoryConnection
	 * @return the classification schema URIs cached in the repositoryConnection
	 * @throws HandlerException
	 * @throws RemoteException 
	 * @throws RAMException 
	 */
	public static String[] getClassificationSchemaURIs(RepositoryConnection repositoryConnection)
		throws HandlerException, RAMException, RemoteException {
		
		// Fetches schema URIs only while the connection's cached category URI list is empty.
		if(repositoryConnection.getCategoryURIs().size() == 0) {

			String[] schemaURIs = null;
			
			logger.debug(
					"Call Ram Service..." + //$NON-NLS-1$
					className + ".getClassificationMap(RepositoryConnection,Asset)"); //$NON-NLS-1$
				
			RAM1 ram1 = getRAM1(repositoryConnection);
			
			schemaURIs = ram1.getAllClassificationSchemaURI();

			logger.debug("Call Ram Service get back result successful.");

			// The mapper stores the URIs on the connection, so the next call reads from the cache.
			CategoryURIMapper.map(repositoryConnection, schemaURIs);
		}		
			
		// Converts the cached list into the returned String array.
		return CategoryURIMapper.convert(repositoryConnection.getCategoryURIs());
	}	


}
