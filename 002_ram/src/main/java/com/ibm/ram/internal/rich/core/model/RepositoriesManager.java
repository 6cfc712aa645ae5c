package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.util.StatusUtil;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.util.WorkspaceUtil;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.osgi.framework.Bundle;

/**
 * Singleton that owns the repository connection store, kept in the core plug-in state location
 * under RepositoryConnections/ActiveConnections.rep.
 */
public class RepositoriesManager {
	
	/**
	 * Used by findRepository to pick among several URL- or id-matched connections when none was
	 * chosen by anonymity or login id.
	 */
	public static abstract class RepositoryConnectionMatcher {
		/**
		 * Choose the preferred connection among the candidates.
		 * 
		 * @param candidates
		 * @return the preferred connection, or null if none is preferred
		 */
		public abstract RepositoryConnection matches(List<RepositoryConnection> candidates);	
		
	}
	
	
	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(RepositoriesManager.class.getName());
	
	public static final String REPOSITORY_CONNECTIONS_DIRECTORY = "RepositoryConnections"; //$NON-NLS-1$
	
	public static final String REPOSITORY_CONNECTIONS_FILE = "ActiveConnections.rep"; //$NON-NLS-1$
	
	/**
	 * The id of the UI Plug-in
	 */
	private static final String UI_PLUGIN_ID = "com.ibm.ram.rich.ui.extension"; //$NON-NLS-1$
	
	/**
	 * Status value of a repository connection indicating that it is normal.
	 */
	public static final int REPOSITORY_CONNECTION_STATUS_NORMAL = 0;
	
	/**
	 * Status value of a repository connection indicating that it is refreshing.
	 */
	public static final int REPOSITORY_CONNECTION_STATUS_REFRESHING = 20000;
	
	/**
	 * Holder of the lazily created singleton
	 */
	private static class InternalRepositoriesManager {
		private static RepositoriesManager singleton = new RepositoriesManager();
	}
	
	/**
	 * Holds the CategorySchemas for the available repository connections
	 */
	private HashMap repositoryToCategorySchemasMap = new HashMap();
	
	/**
	 * Holds the loadErrorMessage
	 */
	private String loadErrorMessage = null;
	
	/**
	 * Job which will save the repositories model
	 */
	private Job repositoriesSaveJob = null;
	
	/**
	 * Get the singleton instance
	 * 
	 * @return RepositoriesManager
	 */
	public static synchronized RepositoriesManager getInstance(){
		// The holder class is initialised on first access, so the singleton is created on the
		// first call and never again.
		return InternalRepositoriesManager.singleton;
	}
	/**
	 * Default constructor of the singleton
	 */
	private RepositoriesManager(){
	}
	
	/**
	 * Object model for repositories
	 */
	private RepositoryStore repositoriesModel = null;
	
	/**
	 * Delay in milliseconds before the save job runs
	 */
	private long REPOSITORIES_MODEL_SAVE_INTERVAL = 5000;
	
	/**
	 * Get the managed repositories objectification of the configuration of the RepositoryConnections in the Eclipse
	 * workspace managed storage area.
	 * 
	 * @return RepositoryStore Current repositories model
	 * @throws IOException on Repositories model load errors
	 */
	public RepositoryStore getRepositoriesModel() throws IOException {
		// The model is loaded once, on first request, and the same instance is returned
		// afterwards.
		if (this.repositoriesModel == null) {
			this.repositoriesModel = loadRepositoriesModel();
		}
		return this.repositoriesModel;
	}
	
	/**
	 * Get the selected set of servers for getting or release an asset
	 * @return list of selected repositories
	 */
	public RepositoryConnection[] getSelectedRepositories() {
		List selectedList = new ArrayList();
		RepositoryConnection[] activeRepositories = getActiveRepositories();
		for (int i = 0; i < activeRepositories.length; i++) {
			RepositoryConnection conn = activeRepositories[i];
			if (conn.isSelected()) {
				selectedList.add(conn);
			}
		}
		// Make sure one connection is always selected if 1
		// is available in the repositories store
		if (selectedList.size() < 1 && activeRepositories.length > 0) {
			RepositoryConnection repositoryConnection = activeRepositories[0];
			repositoryConnection.setSelected(true);
			selectedList.add(repositoryConnection);
			try {
				save();
			} catch (IOException e) {
				logger.warn("Unable to persist atleast one connection selection", e);	
			}
		}
		return (RepositoryConnection[]) selectedList.toArray(new RepositoryConnection[selectedList.size()]);
	}
	
	/**
	 * Get all repositories in the model
	 * 
	 * @return RepositoryConnection[]
	 */
	public RepositoryConnection[] getAllRepositories() {
		// Reads the repositoriesModel field directly, so getRepositoriesModel must have loaded it
		// first. The same holds for the other methods that use the field.
		return (RepositoryConnection[]) repositoriesModel.getAllRepositoryConnections().toArray(new RepositoryConnection[repositoriesModel.getAllRepositoryConnections().size()]);
	}
	
	/**
	 * Get all the active repositories in the model
	 * 
	 * @return RepositoryConnection[]
	 */
	public RepositoryConnection[] getActiveRepositories(){
		List activeList = new ArrayList();
		List allRepositories = repositoriesModel.getAllRepositoryConnections();
		for (int rc = 0; rc < allRepositories.size(); rc++) {
			RepositoryConnection conn = (RepositoryConnection) allRepositories.get(rc);
			if (!conn.isLoggedOff()) {
				activeList.add(conn);
			}
		}
		return (RepositoryConnection[]) activeList.toArray(new RepositoryConnection[activeList.size()]);
	}
	
	/**
	 * Get the Repository Connections with the given ID
	 * 
	 * @return RepositoryConnection[]
	 */
	public RepositoryConnection[] getAllRepositoriesWithId(String repositoryId) {
		RepositoryConnection[] connections = getAllRepositories();
		if (connections != null) {
			ArrayList<RepositoryConnection> matchingConnections = new ArrayList<RepositoryConnection>();
			for (int i = 0; i < connections.length; i++) {
				if (connections[i].getId() != null && connections[i].getId().equals(repositoryId)) {
					matchingConnections.add(connections[i]);
				}
			}
			return matchingConnections.toArray(new RepositoryConnection[matchingConnections.size()]);
		}
		return new RepositoryConnection[0];
	}
	
	/**
	 * Loads the repositories information from the managed storage area of the eclipse workspace
	 * @return RepositoryStore
	 * @throws IOException on load error
	 */
	private synchronized RepositoryStore loadRepositoriesModel() throws IOException {
	    RepositoryStore repositoryStore = null;
		// Reset on every load, so getLoadErrorMessage reports only the most recent load.
		this.loadErrorMessage = null;
		IPath stateLocation = RichClientCorePlugin.getDefault().getStateLocation();
		IPath repositoryConnectionsPath = stateLocation.append(REPOSITORY_CONNECTIONS_DIRECTORY);
		File repositoryDirectory = new File(repositoryConnectionsPath.toPortableString());
		if (!repositoryDirectory.exists()) {
			repositoryDirectory.mkdir();
		}
		repositoryConnectionsPath = repositoryConnectionsPath.append(REPOSITORY_CONNECTIONS_FILE);
	    File file = repositoryConnectionsPath.toFile();
		String uriString = repositoryConnectionsPath.toPortableString();
		URI fileURI = null;
		ResourceSet rset = new ResourceSetImpl();
		fileURI = URI.createFileURI(uriString);
		Resource repositoriesResource = rset.createResource(fileURI);
		
		// The file doesn't exist, try copying the UI Repositories File
		if (!file.exists()) {
			File uiRepositoryModelFile = determineUIRepositoryModelFile();
			if (uiRepositoryModelFile != null && uiRepositoryModelFile.exists()) {
				copyFile(uiRepositoryModelFile, file);
				// Check to make sure it worked
				if (file.exists()) {
					repositoryStore = primLoadResource(repositoriesResource);
				}
			} else {
				// create a new empty model
				repositoryStore = createBlankModel(repositoriesResource);
			}
		} else {
			repositoryStore = primLoadResource(repositoriesResource);
		} 
		
		// Synchronize the loginID and the name
		boolean saveNeeded = false;
		if (repositoryStore != null) {
			EList allRepositoryConnections = repositoryStore.getAllRepositoryConnections();
			if (allRepositoryConnections != null && allRepositoryConnections.size() > 0) {
				for (int rc = 0; rc < allRepositoryConnections.size(); rc++) {
					RepositoryConnection conn = (RepositoryConnection) allRepositoryConnections.get(rc);
					if (conn != null) {
						// set the logged off/selected to match the autologin
						if (conn.isAutoLogin() && conn.isLoggedOff()) {
							conn.setLoggedOff(false);
							conn.setSelected(true);
							saveNeeded = true;
						} else if (!conn.isAutoLogin() && !conn.isLoggedOff()) {
							conn.setLoggedOff(true);
							conn.setSelected(false);
							saveNeeded = true;
						}
						// A user entry lacking a loginID gets its name as the loginID.
						if (conn.getUser() != null && conn.getUser().getLoginID() == null) {
							conn.getUser().setLoginID(conn.getUser().getName());
							saveNeeded = true;
						}
					}
				}
			}
		}
		if (saveNeeded) {
			// This direct save is needed because the save job writes the repositoriesModel field,
			// and that field is not assigned until getRepositoriesModel receives this return
			// value.
			save(repositoryStore);
		}
		return repositoryStore;
	}
	
	/**
	 * Create a brand new model with no data
	 * 
	 * @return RepositoryStore
	 * @throws IOException on create/write failure
	 */
	private RepositoryStore createBlankModel(Resource repositoriesResource) throws IOException{
		if (repositoriesResource.getContents() != null) {
			repositoriesResource.getContents().clear();
		}
		RepositoryStore repositoryStore = WsmodelFactory.eINSTANCE.createRepositoryStore();
		repositoryStore.setModelVersion("1.0.1.0"); //$NON-NLS-1$
		repositoriesResource.getContents().add(repositoryStore);
		// The blank store is written at once so the file exists on disk for the next load.
		repositoryStore.eResource().save(null);
		return repositoryStore;
	}
	
	/**
	 * Load the resource and handle any load errors
	 * 
	 * @param repositoriesResource
	 * @return RepositoryStore 
	 * @throws IOException on load failure
	 */
	private RepositoryStore primLoadResource(Resource repositoriesResource) throws IOException {
		// On a load failure the unreadable file is copied to a temporary ErrorRepositories*.rep
		// file in the same directory before a blank model overwrites it, so its contents are kept.
		// loadErrorMessage tells the UI the model was reset.
		try {
			repositoriesResource.load(null);
		} catch (IOException e) {
			this.loadErrorMessage = UIMessages.RepositoriesManager_CorruptModel;
			logger.error("Unable to load repositories model", e); //$NON-NLS-1$
			String originalFilePath = repositoriesResource.getURI().toFileString();
			File originalFile = new File(originalFilePath);
			File toErrorFile = File.createTempFile("ErrorRepositories", ".rep", originalFile.getParentFile()); //$NON-NLS-1$ //$NON-NLS-2$
			copyFile(originalFile, toErrorFile);
			createBlankModel(repositoriesResource);
		}
		// The store must be the first root object of the resource; createBlankModel clears the
		// contents to keep it at index 0.
		RepositoryStore repositoryStore = (RepositoryStore) repositoriesResource.getContents().get(0);
		return repositoryStore;
	}
	
	/**
	 * Copy the file below
	 * 
	 * @param from
	 * @param to
	 * @throws IOException on copy failure
	 */
	private void copyFile(File from, File to) throws IOException {
		if (from == null || to == null) {
			return;
		}
		if (!from.exists()) {
			return;
		}
		// The output stream is opened without append, so an existing target is overwritten. A
		// missing source returns without creating anything.
		if (!to.exists()) {
			to.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(to);
		FileInputStream fis = new FileInputStream(from);
		try {
			byte[] data = new byte[8192];
			int read = fis.read(data);
			// read returns -1 at end of input. Only the bytes actually read are written, so a
			// short final block is copied exactly.
			while (read > -1) {
				fos.write(data, 0, read);
				read = fis.read(data);
			}
		} finally {
			fos.close();
			fis.close();
		}
	}
	
	/**
	 * Determine the file organization location of the repositories on the UI
	 * 
	 * @return File
	 */
	private File determineUIRepositoryModelFile() {
		// Null when the UI bundle is absent or has no state location. The returned file may not
		// exist, and callers check that.
		File file = null;
		Bundle uiBundle = Platform.getBundle(UI_PLUGIN_ID);
		if (uiBundle != null) {
			IPath uiStateLocation = Platform.getStateLocation(uiBundle);
			if (uiStateLocation != null) {
				IPath uiRepositoriesPath = uiStateLocation.append(REPOSITORY_CONNECTIONS_DIRECTORY);
				uiRepositoriesPath = uiRepositoriesPath.append(REPOSITORY_CONNECTIONS_FILE);
				file = uiRepositoriesPath.toFile();
			}
		}
		return file;
	}
	
	/**
	 * Tries to find the ReposiotryConnection for the AssetFileObject.
	 * @param asset - AssetFileObject
	 * @return RepositoryConnection
	 */
	public RepositoryConnection findRepository(AssetFileObject asset){
		RepositoryConnection repository = null;
		if(asset!=null){
			String repositoryURI = asset.getRepositoryConnectionURI();
			String repositoryID = asset.getRepositoryConnectionID();
			// Without an AssetCache no user name is known, so null is returned even when an id and
			// URI are present.
			AssetCache assetCache = findAssetCache(asset);
			if (assetCache != null) {
				String userName = assetCache.getConnectionUserName();
				repository = findRepository(RepositoryUtilities.createRepositoryIdentification(repositoryID, repositoryURI, userName));
			}
		}
		return repository;
	}
	
	/**
	 * Find the AssetCache for the workspace asset
	 * @param workspaceAsset - WorkspaceAsset
	 * @return AssetCache
	 */
	public AssetCache findAssetCache (WorkspaceAsset workspaceAsset) {
		AssetCache cache = null;
		if (workspaceAsset != null && repositoriesModel != null) {
			IFile file = AssetManager.getInstance().getAssetFile(workspaceAsset);
			if (file != null) {
				// Finds a cache only if it was stored under this platform-resource URI form of the
				// asset file's workspace path.
				String uri = URI.createPlatformResourceURI(file.getFullPath().toString()).toString();
				Object[] data = repositoriesModel.getAllRepositoryConnections().toArray();
				// No break: if several connections hold a cache under this URI, the last one in
				// model order wins.
				for (int i = 0; i < data.length; i++) {
					RepositoryConnection repositoryConnection = (RepositoryConnection) data[i];
					AssetCache assetCache = repositoryConnection.findAssetCache(uri);
					if (assetCache != null) {
						cache = assetCache;
					}
				}
			}
		}
		return cache;
	}
	
	/**
	 * Find the AssetCache for the asset file object
	 * @param assetFileObject - AssetFileObject
	 * @return AssetCache
	 */
	public AssetCache findAssetCache (AssetFileObject assetFileObject) {
		AssetCache cache = null;
		if (assetFileObject != null && assetFileObject.eResource() != null && assetFileObject.eResource().getURI() != null) {
			cache = findAssetCache(assetFileObject.eResource().getURI().toString());
		}
		return cache;
	}
	
	/**
	 * Find the asset cache for an asset file
	 * @param platformRelativeAssetFileURIPath - String
	 * @return AssetCache
	 */
	public AssetCache findAssetCache (String platformRelativeAssetFileURIPath) {
		AssetCache cache = null;
		if (platformRelativeAssetFileURIPath != null && repositoriesModel != null) {
			Object[] data = repositoriesModel.getAllRepositoryConnections().toArray();
			for (int i = 0; i < data.length; i++) {
				RepositoryConnection repositoryConnection = (RepositoryConnection) data[i];
				AssetCache assetCache = repositoryConnection.findAssetCache(platformRelativeAssetFileURIPath);
				if (assetCache != null) {
					cache = assetCache;
				}
			}
		}
		return cache;
	}
	
	/**
	 * Find the RepositoryConnection for the repository URL and loginID
	 * @param repositoryURL
	 * @param loginID
	 * @return RepositoryConnection
	 */
	public RepositoryConnection findRepository(String repositoryURL, String loginID){
		return findRepository(RepositoryUtilities.createRepositoryIdentification(null, repositoryURL, loginID));
	}
	
	/**
	 * Find the RepositoryConnection using a RepositoryIdentification
	 * @param repositoryIdentification
	 * @return RepositoryConnection
	 */
	public RepositoryConnection findRepository(RepositoryIdentification repositoryIdentification){
		return findRepository(repositoryIdentification, null, true);
	}
	
	/**
	 * Find the repository connections using an abstract matcher and fallback to one based on the repository id
	 * if none match the matching strategy.  If matchOneAtleastOnID is true, one of the connections matching
	 * the id will be returned.  Otherwise, null can be returned.
	 * @param repositoryIdentification
	 * @param matcher
	 * @return RepositoryConnection
	 */
	public RepositoryConnection findRepository(RepositoryIdentification repositoryIdentification, RepositoryConnectionMatcher matcher, boolean matchOneAtleastOnID){
		RepositoryConnection repository = null;
		if(repositoryIdentification!=null){
			List<RepositoryConnection> matchedServers = new ArrayList<RepositoryConnection>();
			Object[] data = getAllRepositories();
			for (int i = 0; i < data.length; i++) {
				RepositoryConnection connection = (RepositoryConnection)data[i];
				if(!StringUtils.isBlank(repositoryIdentification.getId())){
					if(!StringUtils.isBlank(connection.getId())){
						if(repositoryIdentification.getId().equals(connection.getId())){
							matchedServers.add(connection);
						}
					}else if(!StringUtils.isBlank(repositoryIdentification.getServerURL())){
						if(repositoryIdentification.getServerURL().equals(connection.getUrl())||
						   repositoryIdentification.getServerURL().equals(StringUtils.stripSlashSuffix(connection.getServerPath()))||
						   repositoryIdentification.getServerURL().equals(connection.getServerPath())){
							matchedServers.add(connection);
						}
					}
				}else if(!StringUtils.isBlank(repositoryIdentification.getServerURL())){
					if(repositoryIdentification.getServerURL().equals(connection.getUrl())||
					   repositoryIdentification.getServerURL().equals(StringUtils.stripSlashSuffix(connection.getServerPath()))||
					   repositoryIdentification.getServerURL().equals(connection.getServerPath())){
						matchedServers.add(connection);
					}					
				}
			}
			
			if (matchedServers.size() > 0) {
				// With one match, a non-blank login id that differs from the stored user's loginID
				// yields null. The matcher and the id fallback are not tried.
				if (matchedServers.size() == 1) {
					if (matchedServers.get(0).isAnonymousLogin()) {
						// Special check to make sure that only one repository is returned if there is one
						// repository and it is marked as anonymous. This way we make sure that we do not return
						// multiple repositories if the incoming loginID matches one of the loginIDs on he stored repository/repositories
						// ie. the user is trying to get to a shared repository.
						if(StringUtils.isBlank(repositoryIdentification.getLoginId())) {
							repository = matchedServers.get(0);
						}
					}
					
					if (repository == null) {
						if (StringUtils.isBlank(repositoryIdentification.getLoginId())) {
							repository = matchedServers.get(0);
						} else {
							if (matchedServers.get(0).getUser() != null && matchedServers.get(0).getUser().getLoginID().equals(repositoryIdentification.getLoginId())) {
								repository = matchedServers.get(0);
							}
						}
					}
					// A single match is decided here, without the matcher or the id fallback
					return repository;
				} else {
					// With several matches, list order decides. The first logged-on anonymous
					// connection wins when no login id is given; otherwise the first connection
					// whose user loginID equals the requested one wins.
					for (int rc = 0; rc < matchedServers.size(); rc++) {
						RepositoryConnection connection = (RepositoryConnection) matchedServers.get(rc);
						
						
						if(matchedServers.get(rc).isAnonymousLogin()){
							if(StringUtils.isBlank(repositoryIdentification.getLoginId())) {
								if(!connection.isLoggedOff()) {
									repository = matchedServers.get(rc);
									break;									
								}
							}
						}
						if (matchedServers.get(rc).getUser() != null && matchedServers.get(rc).getUser().getLoginID().equals(repositoryIdentification.getLoginId())) {
							repository = matchedServers.get(rc);
							break;
						}
					}
				}

				if (repository == null) {
					// The matcher is consulted only when several connections matched and none was
					// picked by anonymity or login id.
					if (matcher != null) {
						repository = matcher.matches(matchedServers);
					}
				} 
				if (repository == null) {
					// Id fallback: the first logged-on connection with the requested id is
					// returned at once. If every such connection is logged off, the result is the
					// last one with that id. A null requested id never matches here.
					if( matchOneAtleastOnID ) {
						for (int rc = 0; rc < matchedServers.size(); rc++) {
							if (matchedServers.get(rc).getId() != null && matchedServers.get(rc).getId().equals( repositoryIdentification.getId() ) ) {
								repository = matchedServers.get(rc);
								if(!repository.isLoggedOff()) {
									return repository;
								}
							}
						}
					}
		    	}
	    	}
		}
		return repository;		
	}
	
	/**
	 * Find a repository for the IRepositoryIdentifier
	 * 
	 * @param repositoryIdentifier
	 * @return RepositoryConnection
	 */
	public RepositoryConnection findRepository(IRepositoryIdentifier repositoryIdentifier){
		// Only URL and login id are passed on, so id-based matching and the id fallback never
		// apply on this path.
		return findRepository(repositoryIdentifier.getURL(), repositoryIdentifier.getLoginID());
	}
	
	/**
	 * Create a repository connection and add a RepositoryConnection to the managed repositories model, saving the repositories model.
	 * 
	 * @param String repositoryName
	 * @param String webServicesPath
	 * @param String loginID
	 * @param String password
	 * @param String userID
	 * @param boolean isAnonymous
	 * @param boolean dontSavePassword
	 * @return RepositoryConnection 
	 */
	public RepositoryConnection createRepositoryConnection(String repositoryName, String webServicesPath, String loginID, String password, String userID, boolean isAnonymous, boolean dontSavePassword){
		return createRepositoryConnection(repositoryName, webServicesPath, loginID, password, userID, isAnonymous, dontSavePassword, true);
	}
	
	/**
	 * Create a repository connection and add a RepositoryConnection to the managed repositories model, saving the repositories model.
	 * 
	 * @param String repositoryName
	 * @param String webServicesPath
	 * @param String loginID
	 * @param String password
	 * @param String userID
	 * @param boolean isAnonymous
	 * @param boolean dontSavePassword
	 * @param boolean isAutoLogin
	 * @return RepositoryConnection 
	 */
	public RepositoryConnection createRepositoryConnection(String repositoryName, String webServicesPath, String loginID, String password, String userID, boolean isAnonymous, boolean dontSavePassword, boolean isAutoLogin){
		RepositoryConnection repositoryConnection = WsmodelFactory.eINSTANCE.createRepositoryConnection(); 
		repositoryConnection.setAnonymousLogin(isAnonymous);
		repositoryConnection.setCachePasswordNeeded(dontSavePassword);
		repositoryConnection.setName(repositoryName);
		repositoryConnection.setUrl(StringUtils.stripSlashSuffix(webServicesPath));
		
		repositoryConnection.setAutoLogin(isAutoLogin);
		
		UserItem userItem = WsmodelFactory.eINSTANCE.createUserItem(); 
		userItem.setLoginID(loginID);
		// When dontSavePassword is set, the persisted user item gets an empty password and the
		// real one goes to the password cache, keyed by the raw webServicesPath.
		userItem.setPassword((dontSavePassword) ? "" : password);	 //$NON-NLS-1$

		if (dontSavePassword) {
			RAM1AccessUtils.setCachedPassword(webServicesPath, loginID, password);
		}
		userItem.setUID(userID);
		repositoryConnection.setUser(userItem);		
		repositoriesModel.addRepositoryConnection(repositoryConnection);
		
		try {
			save();	
		} catch (IOException e) {
			logger.error("Unable to persist repositories", e); //$NON-NLS-1$
			// If save reports failure, the connection is taken back out of the model and null is
			// returned to the caller.
			repositoriesModel.getAllRepositoryConnections().remove(repositoryConnection);
			repositoryConnection = null;
		} 
		// The save runs later in a job, so the real password is put back only where it may be stored.
		if (!dontSavePassword) {
			userItem.setPassword(password);
		}
		return repositoryConnection;
	}
	
	/**
	 * Save the repositories manager model asynchronously
	 * @throws IOException
	 */
	public void save () throws IOException
	{		
		// A single job is created once and reused for every call. It writes whatever
		// repositoriesModel holds when it runs, so changes made after scheduling are still
		// included. A write failure inside the job is only logged, and the job still reports OK.
		if (repositoriesSaveJob == null) {
			repositoriesSaveJob = new Job("Save Asset Repositories Job") { //$NON-NLS-1$
				protected IStatus run(IProgressMonitor monitor) {
					// Save the repository connection model
					try {
						save(repositoriesModel);
					} catch (IOException e) {
						logger.warn("Unable to persist asset repositories model", e); //$NON-NLS-1$
					}
					return Status.OK_STATUS;
				}				
			};
		}
		// Changes reach disk after the job's delay (5000 ms), not when this method returns.
		WorkspaceUtil.scheduleJob(repositoriesSaveJob, REPOSITORIES_MODEL_SAVE_INTERVAL);
	}
	
	/**
	 * Save the model
	 * @param model
	 * @throws IOException
	 */
	private synchronized void save (RepositoryStore model) throws IOException {
		// The store's resource must be an XMIResource; UTF-8 is set again on each save. This
		// method is synchronized with loadRepositoriesModel.
		Resource resource = model.eResource();
		((XMIResource)resource).setEncoding("UTF-8"); //$NON-NLS-1$
		resource.save(null);
	}
	
	/**
	 * Create an AssetCache in the given RepositoryConnection for the asset file
	 * @param assetFileObject - AssetFileObject
	 * @param repositoryConnection - RepositoryConnection
	 * @return AssetCache
	 */
	public AssetCache createAssetCache (AssetFileObject assetFileObject, RepositoryConnection repositoryConnection) {
		AssetCache assetCache = null;
		if (assetFileObject != null && repositoryConnection != null) {
			AssetCache existingCache = findAssetCache(assetFileObject);
			if (existingCache == null) {
				assetCache = WsmodelFactory.eINSTANCE.createAssetCache();
				// An existing cache found under any connection is reused where it is, not moved to
				// repositoryConnection. Its submit status is reset, and its user name is taken
				// from repositoryConnection either way.
				assetCache.setSubmitStatus(SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL);
				// Nothing is saved here; the caller must schedule a save.
				repositoryConnection.addAssetCache(assetFileObject.eResource().getURI().toString(), assetCache);
			} else {
				assetCache = existingCache;
				assetCache.setSubmitStatus(SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL);
			}
			assetCache.setConnectionUserName(repositoryConnection.getUser().getLoginID());
		}
		return assetCache;
	}
	
	/**
	 * Remove the AssetCache of the asset file from every repository connection
	 * @param afo - AssetFileObject
	 * @return the removed AssetCache, or null
	 * @throws IOException
	 */
	public AssetCache removeAssetCache (AssetFileObject afo) throws IOException {
		AssetCache removed = null;
		if (afo != null) {
			Object[] data = repositoriesModel.getAllRepositoryConnections().toArray();
			for (int i = 0; i < data.length; i++) {
				RepositoryConnection repositoryConnection = (RepositoryConnection) data[i];
				AssetCache assetCache = repositoryConnection.findAssetCache(afo.eResource().getURI().toString());
				if (assetCache != null) {
					// The cache is removed from every connection that holds it, with a save
					// scheduled for each. The last removed cache is returned.
					repositoryConnection.getAssetCache().remove(afo.eResource().getURI().toString());
					save();
					removed = assetCache;
				}
			}
		}
		return removed;
	}
	
	/**
	 * Add a cache for the asset file onto the repository connection
	 * @param assetFileObject - AssetFileObject
	 * @param assetCache - AssetCache
	 * @param repositoryConnection - RepositoryConnection
	 * @throws IOException
	 */
	public void addAssetCache (AssetFileObject assetFileObject, AssetCache assetCache, RepositoryConnection repositoryConnection) throws IOException {
		if (assetFileObject != null && assetCache != null && repositoryConnection != null) {
			repositoryConnection.addAssetCache(assetFileObject.eResource().getURI().toString(), assetCache);
			save();
		}
	}
	
	/**
	 * Set all RepositoryConnections to be deselected. If a problem occurs,
	 * a RepositoryException will be thrown
	 * 
	 * @throws RepositoryException
	 */
	public void deselectAll() throws RepositoryException {
		try {
			// Only the in-memory flags change; nothing is saved here.
			Object[] data = repositoriesModel.getAllRepositoryConnections().toArray();
			for (int i = 0; i < data.length; i++) {
				RepositoryConnection connection = (RepositoryConnection) data[i];
				connection.setSelected(false);
			}	
		} catch (Exception e) {
			// Any failure, including an unloaded model, is reported as a RepositoryException.
			logger.error("Unable to deselect all repository connectios",e);
			throw new RepositoryException(StatusUtil.newError(UIMessages.RepositoryManager_9, e));
		}
	}
	
	/**
	 * Get all the WorkspaceAssets that are stored in this repository connection
	 * @param connection - RepositoryConnection
	 * @return WorkspaceAsset[]
	 */
	public WorkspaceAsset[] getWorkspaceAssets (RepositoryConnection connection) {
		List assets = new ArrayList();
		List wsAssets = AssetManager.getInstance().getAssetModel().getWorkspaceAssets();
		// An asset belongs to the connection when that connection holds a cache under the
		// platform-resource URI of the asset's workspace file.
		if (connection != null && wsAssets != null && wsAssets.size() > 0) {
			for (int wac = 0; wac < wsAssets.size(); wac++) {
				WorkspaceAsset wsAsset = (WorkspaceAsset) wsAssets.get(wac);
				IFile file = AssetManager.getInstance().getAssetFile(wsAsset);
				if (file != null) {
					String uri = URI.createPlatformResourceURI(file.getFullPath().toString()).toString();
					if (!StringUtils.isBlank(uri)) {
						AssetCache cache = connection.findAssetCache(uri);
						if (cache != null) {
							assets.add(wsAsset);
						}
					}
				}
			}
		}
		return (WorkspaceAsset[]) assets.toArray(new WorkspaceAsset[assets.size()]);
	}
	
	/**
	 * Remove a RepositoryConnection from the configuration, disconnecting it from the
	 * server if it is still logged in.
	 * 
	 * @param connection
	 */
	public void deleteRepositoryConnection(RepositoryConnection connection) throws IOException {
		if (connection != null) {
			try {
				// Cached classifications are cleared and the connection is removed from the model
				// before the server is contacted.
				AssetFileUtilities.clearCachedClassifications(connection, new NullProgressMonitor());
				repositoriesModel.getAllRepositoryConnections().remove(connection);
				RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(connection);
				URL ramLocation = new URL(connection.getUrl());
				String loginID = connection.getUser().getLoginID();
				String password = connection.getUser().getPassword();
				if(!client.isConnectionLoggedOut()) {
					String webWARPath = StringUtils.stripSlashSuffix(client.getWebServerPath());
					String webWSWARPath = StringUtils.stripSlashSuffix(client.getWebServicesPath());
					client.disconnect(true, null);
					RAM1AccessHTTPClient.removeCachedConnection(ramLocation, loginID, password, null);
					// The client knows both a web server path and a web services path. When the
					// connection URL equals one of them, the cached connection for the other is
					// dropped too, so no login survives under the sibling URL.
					URL brotherURL = null;
					try {
						if (webWSWARPath != null && ramLocation.toString().equals(webWARPath)) {
							brotherURL = new URL(webWSWARPath);
						} else if (webWARPath != null && ramLocation.toString().equals(webWSWARPath)) {
							brotherURL = new URL(webWARPath);
						}
					} catch (Exception e) {
						// Nothing possible to do here
					}
					if (brotherURL != null) {
						RAM1AccessHTTPClient.removeCachedConnection(brotherURL, loginID, password, null);
					}
				}
				RepositoryUtilities.removeRepositoryConstants(connection);
				// When exactly one connection remains, it is selected so that a selection always
				// exists.
				if (repositoriesModel.getAllRepositoryConnections().size() == 1) {
					((RepositoryConnection) repositoriesModel.getAllRepositoryConnections().get(0)).setSelected(true);
				}
				save();	
			} catch (MalformedURLException e) {
				logger.warn("Unable to remove the repository connection from the store", e); //$NON-NLS-1$	
			}
		}
	}
	
	/**
	 * Log out a RepositoryConnection. Function will fail silently if the connection
	 * is null.
	 * 
	 * @param connection
	 */
	public void logoutRepositoryConnection(RepositoryConnection connection) throws IOException {
		if (connection != null) {
			// A malformed URL throws here, before any flag is changed or any save is scheduled.
			URL url = new URL(connection.getUrl());
			String loginID = connection.getUser().getLoginID();
			String password = connection.getUser().getPassword();
			RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(url, loginID, password);
			String webWARPath = StringUtils.stripSlashSuffix(client.getWebServerPath());
			String webWSWARPath = StringUtils.stripSlashSuffix(client.getWebServicesPath());
			client.disconnect(true, null);
			RAM1AccessHTTPClient.removeCachedConnection(url, loginID, password, null);
			URL brotherURL = null;
			try {
				if (webWSWARPath != null && url.toString().equals(webWARPath)) {
					brotherURL = new URL(webWSWARPath);
				} else if (webWARPath != null && url.toString().equals(webWSWARPath)) {
					brotherURL = new URL(webWARPath);
				}
			} catch (Exception e) {
				// Nothing possible to do here
			}
			if (brotherURL != null) {
				RAM1AccessHTTPClient.removeCachedConnection(brotherURL, loginID, password, null);
			}
			connection.setLoggedOff(true);
			connection.setSelected(false);
			save();
		}
	}
	
	/**
	 * Log in a RepositoryConnection. Function will fail silently if the connection
	 * is null.
	 * 
	 * @param connection
	 */
	public void loginRepositoryConnection(RepositoryConnection connection) throws IOException {
		if (connection != null) {
			// The flags are set and a save is scheduled before the client status is updated, so
			// isLoggedOff() passed below is already false.
			connection.setLoggedOff(false);
			connection.setSelected(true);
			save();
			URL url = new URL(connection.getUrl());
			String loginID = connection.getUser().getLoginID();
			String password = connection.getUser().getPassword();
			RAM1AccessHTTPClient.setConnectionLogoutStatus(url, loginID, password, connection.isLoggedOff());
			RefreshRepositoryConnectionJob.refreshConnections(new RepositoryConnection[] {connection}, new NullProgressMonitor());
		}
	}
	
	/**
	 * Get the classification schemas of the connection, loading and caching them on first use
	 * 
	 * @param connection
	 * @return ClassificationSchema[]
	 */
	public ClassificationSchema[] getCategorySchemas(RepositoryConnection connection) {
		// Schemas are cached by connection name, so connections sharing a name share one entry.
		// The empty list is stored before loading, so a failed load is not retried until
		// clearCategorySchemas is called.
		List schemaList = (List)repositoryToCategorySchemasMap.get(connection.getName());
		if (schemaList == null) {
			schemaList = new ArrayList();
			repositoryToCategorySchemasMap.put(connection.getName(), schemaList);
			List uris = connection.getCategoryURIs();
			if(uris != null){
				ResourceSet rset = AssetFileUtilities.getCacheableResourceSet(connection);
				for(int uic=0; uic < uris.size(); uic++){
					try {
						CategoryURI uri = (CategoryURI)uris.get(uic);
						EObject eobject = rset.getEObject(URI.createURI(uri.getURI()), true);
						if(eobject instanceof ClassificationSchema){
							ClassificationSchema cs = (ClassificationSchema) eobject;
							schemaList.add(cs);
						}
					} catch (Throwable e) {
						logger.warn("Unable to load URI", e); //$NON-NLS-1$
					}
				}
			}
		}
		return (ClassificationSchema[])schemaList.toArray(new ClassificationSchema[schemaList.size()]);
	}
	
	/**
	 * Clear the category URIs for the connection
	 * 
	 * @param connection
	 */
	public void clearCategorySchemas(RepositoryConnection connection) {
		// The next getCategorySchemas call for this name reloads the schemas from the connection's
		// category URIs.
		repositoryToCategorySchemasMap.remove(connection.getName());
	}
	
	/**
	 * Get the error determined during loadRepositoriesModel
	 * @return String
	 */
	public String getLoadErrorMessage() {
		return this.loadErrorMessage;
	}
}
