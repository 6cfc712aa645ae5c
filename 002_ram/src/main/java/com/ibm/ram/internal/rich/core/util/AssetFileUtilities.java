package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestAccessor.ClassificationInfo;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMClientUtilities;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.util.SerializationHelper;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.search.RepositorySearchAsset;
import com.ibm.ram.internal.rich.core.validation.RichClientValidationManager;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetState;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.SyncStatus;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.SAXParser;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xml.type.AnyType;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Utilities class for working with AssetFileObjects
 */
public class AssetFileUtilities {
	
	/**
	 * This delimiter separates entries in the asked-version list stored in the asset cache.
	 */
	private static final String ASKEDVER_DELIM = ",";

	private static final Logger logger = Logger.getLogger(AssetFileUtilities.class.getName());

	/**
	 * This is the suffix added to a repository name to form the preference key for its cached URI
	 * list.
	 */
	private static String URI_FILE_NAMES = ".uriFileNames";
	
	/**
	 * Creates an in memory model object for a local asset file
	 * @param file local asset file to load
	 * @return in memory asset model for file
	 */
	public static AssetFileObject loadAsset(IFile file) {
		AssetFileObject asset = null;
		if (file != null) {
            URI fileURI = URI.createPlatformResourceURI(file.getFullPath().toString());
            if (file.exists()){
            	// Element 0 is the connection ID and element 1 is the URL. Either can be null if
            	// the file does not carry it.
            	String[] repositoryIDAndURL = getServerConnectionIDAndURL(file);
            	AssetCache cache = RepositoriesManager.getInstance().findAssetCache(fileURI.toString());
            	// The login ID comes from the asset cache, so a file with no cache looks up the
            	// repository with a null login.
            	String loginID = null;
            	if (cache != null){
            		loginID = cache.getConnectionUserName();
            	}
            	RepositoryConnection assetRepository = RepositoriesManager.getInstance().findRepository(
            			RepositoryUtilities.createRepositoryIdentification(repositoryIDAndURL[0], repositoryIDAndURL[1], loginID));
	            try{
	            	// Refreshing first keeps getContents from throwing when the workspace is out
	            	// of sync with the file system.
	            	file.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
	            	asset = loadAsset(file.getContents(), fileURI, assetRepository);
	            
	            	
	            	if ((asset != null) && (asset.getRepositoryConnectionID() == null) && (assetRepository != null) && (assetRepository.getId() != null)) {
	    	            // takes care of case where content types are not associated with project, thus asset files are not tagged with repository ID
	    	            asset.setRepositoryConnectionID(assetRepository.getId());
	                }
	            } catch (Exception e){
	            	logger.warn("Unable to load resource from stream", e);  //$NON-NLS-1$
	            }
            }
        }else{
		    logger.error("Failed to load load manifest since iFile passed in was null"); //$NON-NLS-1$
		}
		return asset;
	}
	
	
	/**
	 * Creates an in memory model object for a local asset file
	 * @param is InputStream for the file to be loaded
	 * @param fileURI test URI for the location of the input stream
	 * @param newLocationRepository repository where the file needs to be located
	 * @return in memory asset model for file
	 */
	public static AssetFileObject loadAsset(InputStream is, URI fileURI, RepositoryConnection newLocationRepository) {
		AssetFileObject asset = null;
		if (is != null) {
			RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(newLocationRepository);
			ResourceSet resourceSet = RAMClientUtilities.createResourceSet(
					(newLocationRepository != null) ? newLocationRepository.getServerPath() : null, client, new HashMap(), false);
			
			Resource localAssetFileRes = null;
			
			// create and load a resource for the entry in the new file location
			if (newLocationRepository != null){
				// The resource is first created under the server path, so relative references in
				// the file resolve against the repository. Once loading finishes, it is renamed
				// back to fileURI.
				URI newURI = URI.createURI(newLocationRepository.getServerPath());
				localAssetFileRes = resourceSet.createResource(newURI);
				try {
					try{
						// By default the resource is optimized to support features that don't need required resolution.  The feature
						// "RECORD_UNKNOWN_FEATURE" overrides that to record any unresolved cross references.
						if (localAssetFileRes instanceof XMLResource) {
							XMLResource xmlResource = (XMLResource) localAssetFileRes;
							// This makes unknown elements be kept in the extension map, which
							// logMissingFeatures then reports.
							xmlResource.getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
						}
						localAssetFileRes.load(is, null);
						((XMIResource) localAssetFileRes).setEncoding("UTF-8");
						// once loaded, set the URI back to the original URI
						localAssetFileRes.setURI(fileURI);
						logMissingFeatures(localAssetFileRes);
					}finally{
						// The stream is closed only on this path. It is closed after the load,
						// whether the load succeeds or fails.
						is.close();
					}
				}catch (Exception e){
					// A failed load is discarded so that the fallback below loads from fileURI
					// instead.
					localAssetFileRes = null;
					logger.warn("Unable to load resource from stream", e);  //$NON-NLS-1$
				}
			}
			
			// The fallback is used when there is no repository, when the stream load failed, or
			// when it produced no content.
			if ( localAssetFileRes == null || localAssetFileRes.getContents().isEmpty()) {
				//fall back to loading the resource from the file URI
				localAssetFileRes = resourceSet.getResource(fileURI, true);
				((XMIResource)localAssetFileRes).setEncoding("UTF-8");
			}
			
			//update the asset if it is available
			if (!localAssetFileRes.getContents().isEmpty()){
				// The first root object is taken to be the AssetFileObject. Any other root type
				// makes this cast throw.
				AssetFileObject localAssetFile = (AssetFileObject) localAssetFileRes.getContents().get(0);
				RepositoryConnection repositoryConnection = RepositoriesManager.getInstance().findRepository(localAssetFile);
				if (repositoryConnection != null){
					String serverPath = repositoryConnection.getServerPath();
					//we need to re-initialize the resource set since
					//it should always point to local categories to resolve
					//all classifications
					RAMClientUtilities.initializeResourceSet(resourceSet, serverPath, AssetFileUtilities.getCachedCategoryMap(repositoryConnection.getName()));
				}
				asset = localAssetFile;
				if (repositoryConnection != null){
					//now that we have loaded the asset, make sure the cross references 
					//point to the new server
					try{
						URI assetRepositoryURI = URI.createURI(asset.getRepositoryConnectionURI());
						URI currentRepositoryURI = URI.createURI(repositoryConnection.getServerPath());
						URI normalizedAssetRepositoryURI = normalizeServerLocation(assetRepositoryURI);
						URI normalizedCurrentRepositoryURI = normalizeServerLocation(currentRepositoryURI);
						// Cross references are rewritten only when the server recorded in the
						// asset file and the current connection differ in scheme or authority.
						if ( ! normalizedAssetRepositoryURI.equals(normalizedCurrentRepositoryURI)){
							//we need to loop through all the cross references and alter server location as needed
							Map map = EcoreUtil.ProxyCrossReferencer.find(asset);
							Iterator iter = map.keySet().iterator();
							while (iter.hasNext()){
								InternalEObject proxy = (InternalEObject)iter.next();
								URI proxyURI = EcoreUtil.getURI(proxy);
								if (proxy.eIsProxy()){
									URI normalizedProxyURI = normalizeServerLocation(proxyURI);
									if (normalizedAssetRepositoryURI.equals(normalizedProxyURI)){
										proxyURI = proxyURI.replacePrefix(normalizedProxyURI, normalizedCurrentRepositoryURI);
										if (proxyURI != null){
											proxy.eSetProxyURI(proxyURI);
										}
									}
								}							
							}
						}
					}catch (Exception e){
						// If rewriting fails, the proxies stay as they were loaded, but the asset
						// is still returned.
						logger.warn("Unable to correct paths to new servers", e);  //$NON-NLS-1$
					}
				}
			}
		}
		return asset;
	}
	
	private static void logMissingFeatures(Resource localAssetFileRes) {
		if (localAssetFileRes instanceof XMLResource){
			XMLResource xr = (XMLResource)localAssetFileRes;
			// This map is filled only because OPTION_RECORD_UNKNOWN_FEATURE was set before
			// loading. Each entry is logged as a warning.
			Map<EObject, AnyType> extensionMap = xr.getEObjectToExtensionMap();
			if (extensionMap != null){
				Set nodes = extensionMap.keySet();
				if ( ! nodes.isEmpty()){
					Iterator it = nodes.iterator();
					while (it.hasNext()){
						Object eo = it.next();
						logger.warn(new StringBuilder("Unresolved element:").append(((EObject)eo).eClass().getName()).append(" > ").append(extensionMap.get(eo).toString()).toString());
					}
				}
			}
		}
	}


	private static String[] getServerConnectionIDAndURL(IFile file) {
		// Index 0 holds the repository connection ID and index 1 the repository URL. Both stay
		// null if no matching element or attribute is found.
		final String[] serverIDs = new String[2];
		InputStream is = null;
		SAXParser parser = null;
		try{
			is = file.getContents(true);
			parser = SerializationHelper.getSAXParser();
			parser.parse(is, new DefaultHandler(){

				public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
					// Scanning stops at the first AssetFileObject element that carries an ID
					// attribute. Later elements are then ignored, including by the superclass
					// handler.
					if (serverIDs[0] == null){
						// The element name must carry a namespace prefix. The match is on
						// ":AssetFileObject" at the end of the qualified name.
						if (name.endsWith(":" + WsmodelPackage.eINSTANCE.getAssetFileObject().getName()) && attributes != null){  //$NON-NLS-1$
							String idValue = attributes.getValue(WsmodelPackage.eINSTANCE.getAssetFileObject_RepositoryConnectionID().getName());
							if (idValue != null){
								serverIDs[0] = idValue;
							}
							String urlValue = attributes.getValue(WsmodelPackage.eINSTANCE.getAssetFileObject_RepositoryConnectionURI().getName());
							if (urlValue != null){
								serverIDs[1] = urlValue;
							}
						}
						super.startElement(uri, localName, name, attributes);
					}
				}
			});
		}catch (Exception e){
			logger.warn("Unable to determine server path in asset file", e);  //$NON-NLS-1$
		}finally    {
			if (is != null){
				try {
					is.close();
				} catch (IOException e) {
					//ignore
				}
			}
			// The pooled parser is handed back even when parsing failed. A null parser is passed
			// if acquiring one threw.
			SerializationHelper.returnSAXParser(parser);
		}
		return serverIDs;
	}
	
	/**
	 * All path segments, the query and the fragment are dropped, leaving only the scheme and
	 * authority. Two URIs compare equal here when only their server host and port match, whatever
	 * their paths are.
	 */
	private static URI normalizeServerLocation(URI uri){
		URI normalized = uri.trimSegments(uri.segmentCount())
								.trimQuery()
								.trimFileExtension()
								.trimFragment();
		return normalized;
	}

	/**
	 * Serializes a given asset file to xml and returns the xml content in a String
	 * @param afo AssetFileObject to be serialized
	 * @param repository associated RepositoryConnection object for the asset file
	 * @return xml content of asset file
	 * @throws IOException
	 */
	public static String serialize(AssetFileObject afo, RepositoryConnection repository) throws IOException {
		ResourceSet cacheableResourceSet = AssetFileUtilities.getCacheableResourceSet(repository);

		URI newURI = (repository != null) ? URI.createURI(repository.getServerPath()) : null;
		Resource createResource = cacheableResourceSet.createResource(newURI);
		// A copy is added because adding afo itself to another resource's contents would remove it
		// from its own resource.
		createResource.getContents().add(EcoreUtil.copy(afo));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		createResource.save(bos, null);
		createResource.unload();
		createResource = null;
		cacheableResourceSet = null;
		return bos.toString("UTF-8");
	}

	/**
	 * Returns a mapping of categories located in a repository to local file locations for cached repository
	 * @param repositoryName name of repository to retrieve mapping for
	 * @return Map of categories to local file paths
	 */
	public static Map getCachedCategoryMap(String repositoryName) {
		HashMap map = new HashMap();
		Preferences preferences = RichClientCorePlugin.getDefault().getPluginPreferences();
		// The preference key is the repository name plus ".uriFileNames". Its value is a comma
		// list of server URIs, and each of those URIs is itself a preference key whose value is
		// the local file path.
		String uriFileNames = preferences.getString(repositoryName + URI_FILE_NAMES);
		
		if(!StringUtils.isBlank(uriFileNames)){
			// StringTokenizer skips empty tokens, so the trailing comma written by
			// saveCacheableResourceSet adds no entry.
			StringTokenizer tokenizer = new StringTokenizer(uriFileNames, ",");
			while (tokenizer.hasMoreElements()){
				String uriFileName = (String)tokenizer.nextElement();
				String localFileName = preferences.getString(uriFileName);
				// Entries with no stored local path are skipped. The result is an empty map, never
				// null.
				if(!StringUtils.isBlank(uriFileName) && !StringUtils.isBlank(localFileName)){
					map.put(URI.createURI(uriFileName), URI.createFileURI(localFileName));
				}
			}
		}
		return map;
	}
	
	/**
	 * Removes all cached categories and asset type files for the given repository
	 * @param repositoryConnection RepositoryConection object for repository to clear cache
	 * @param monitor IProgressMonitor to show progress of cache clearing operation
	 */
	public static void clearCachedClassifications(RepositoryConnection repositoryConnection, IProgressMonitor monitor) {
		// repositoryConnection and monitor must not be null.
		String repositoryName = repositoryConnection.getName();
		// The 100 units are split into two halves of 50. One covers the mapped cache files and the
		// other covers the repository's cache directory. Both halves run only when a URI list is
		// stored.
		monitor.beginTask(MessageFormat.format(UIMessages.AssetFileUtilities_ClearingCachedCategorizations, repositoryName), 100);
		Preferences preferences = RichClientCorePlugin.getDefault().getPluginPreferences();
		
		String uriFileNames = preferences.getString(repositoryName + URI_FILE_NAMES);
		if(!StringUtils.isBlank(uriFileNames)){
			StringTokenizer tokenizer = new StringTokenizer(uriFileNames, ",");
			while (tokenizer.hasMoreElements()){
				String uriFileName = (String)tokenizer.nextElement();
				String localFileName = preferences.getString(uriFileName);
				try{
					monitor.subTask(MessageFormat.format(UIMessages.AssetFileUtilities_DeletingFile, localFileName));
					File file = new File(localFileName);
					if (file.exists()){
						file.delete();
					}
				}catch (Exception e){
					logger.warn("Not able to delete repository cache file: " + localFileName, e);  //$NON-NLS-1$
				}
				// The per-URI preference is reset even if deleting its file failed.
				preferences.setToDefault(uriFileName);
			}
			monitor.worked(50);
			
			IPath state = RichClientCorePlugin.getDefault().getStateLocation();
			String portableString = state.toPortableString();
			// The per-repository folder sits under "RepositoryConnections" in the plugin state
			// location. saveCacheableResourceSet passes that same parent folder.
			String repositoryDirectoryPath = portableString + "/" + "RepositoryConnections" + "/" + repositoryName; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try{
				File dir = new File(repositoryDirectoryPath);
				if (dir.exists() && dir.isDirectory()){
					File[] files = dir.listFiles();
					if (files != null){
						for (int i = 0; i < files.length; i++){
							try{
								monitor.subTask(MessageFormat.format(UIMessages.AssetFileUtilities_DeletingCachedCategories, files[i].getAbsolutePath()));	
								File file = files[i];
								file.delete();
							}catch (Exception e){
								logger.warn("Not able to delete repository cache directory: " + repositoryDirectoryPath, e);  //$NON-NLS-1$
							}
						}
					}
					dir.delete();
				}
			}catch (Exception e){
				logger.warn("Not able to delete repository cache directory: " + repositoryDirectoryPath, e);  //$NON-NLS-1$
			}
			monitor.worked(50);
		}
		// The URI list is reset and the preferences are saved even when the list was blank.
		preferences.setToDefault(repositoryName + URI_FILE_NAMES);
		RichClientCorePlugin.getDefault().savePluginPreferences();
		monitor.done();
	}
	
	/**
	 * Saves and sets new file location within the mappings for the given set of categories and asset types.
	 * @param repositoryConnection
	 * @param client
	 * @param monitor
	 * @throws IOException
	 */
	public static void saveCacheableResourceSet(RepositoryConnection repositoryConnection, RAM1AccessHTTPClient client, IProgressMonitor monitor) throws IOException {
		Preferences preferences = RichClientCorePlugin.getDefault().getPluginPreferences();
        StringBuffer URIs = new StringBuffer();
		IPath state = RichClientCorePlugin.getDefault().getStateLocation();
		String portableString = state.toPortableString();
		String localStoragePath = portableString + 
							"/" +  //$NON-NLS-1$
							"RepositoryConnections"; //$NON-NLS-1$
		List serverURIList = new ArrayList();
		Iterator resourcesIt = repositoryConnection.getCategoryURIs().iterator();
		
		while (resourcesIt.hasNext()) {
			CategoryURI uri = (CategoryURI) resourcesIt.next();
			String remoteFileName = uri.getURI();
			serverURIList.add(remoteFileName);
		}
		
		// The asset type schema is always appended last, after the category URIs. The same suffix
		// is what getClassificationInfos filters out.
		String remoteAssetTypeURI = repositoryConnection.getServerPath() + "classif/assetTypesSchema.xmi" + "#/";		 //$NON-NLS-1$ //$NON-NLS-2$
		serverURIList.add(remoteAssetTypeURI);
		
		String[] serverURIs = (String[])serverURIList.toArray(new String[serverURIList.size()]);		
		String[] localURIs = RAMClientUtilities.saveServerCategorySchemaFiles(repositoryConnection.getName(), serverURIs, client, new File(localStoragePath), monitor);
		
		
		if (localURIs != null){
			// localURIs[i] is assumed to be the local copy of serverURIs[i]. Each server URI
			// becomes a preference key whose value is its local path.
			for (int i = 0; i < localURIs.length; i++){
				// This writes a trailing comma, for example "a#/,b#/,", which the readers
				// tolerate.
				URIs.append(serverURIs[i]).append(",");
				preferences.setValue(serverURIs[i], localURIs[i]);
			}
		}
		
		String uriFileNames = URIs.toString();
		// If nothing was saved, the previous URI list for this repository is left in place.
		if(!StringUtils.isBlank(uriFileNames)){
			preferences.setValue(repositoryConnection.getName() + URI_FILE_NAMES, uriFileNames);
		}
        RichClientCorePlugin.getDefault().savePluginPreferences();
	}
	
	/**
	 * Creates an AssetFileObject object.  The file will be created either in the ASSETS folder (if a server asset is opened in the client) or
	 * in the project folder (if an asset is added to a project in the workspace)
	 * @param assetId asset identification for which the file will be created for
	 * @param repositoryConnection connection where the asset is located either on the server or in and associated workspace project.
	 * @param targetProject project folder which the asset file will be
	 * @param monitor progress monitor indicating the progress of the method
	 * @return AssetFileObject that was created
	 * @throws CoreException
	 */
	public static AssetFileObject createAFO(AssetIdentification assetId, RepositoryConnection repositoryConnection,  IProject targetProject, IProgressMonitor monitor) throws CoreException {
		ResourceSet resourceSet = AssetFileUtilities.getCacheableResourceSet(repositoryConnection);
		Resource assetFileResource;
		if (targetProject == null){
			IPath stateLocation = RichClientCorePlugin.getDefault().getStateLocation();
			// this is for transient assets
			IPath mainAssetFilesPath = stateLocation.append("Assets"); //$NON-NLS-1$
			File mainAssetFilesDFolder = new File(mainAssetFilesPath.toPortableString());
			if ( ! mainAssetFilesDFolder.exists()){
				// mkdir creates only this last folder, which relies on the state location already
				// existing.
				mainAssetFilesDFolder.mkdir();
			}
			// Transient asset files are named from GUID, version and pending flag, for example
			// "G1_1.0_false.asset", so each version and pending state gets its own file.
			String fileName = StringUtils.cleanFromUnsuitableFilechars(assetId.getGUID() + "_" +assetId.getVersion() + "_" + assetId.isPendingAsset())+".asset"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			mainAssetFilesPath = mainAssetFilesPath.append(fileName);
			String uriString = mainAssetFilesPath.toPortableString();
			URI fileURI = URI.createFileURI(uriString);
			assetFileResource = resourceSet.createResource(fileURI);
		}
		else{
			IFile replacingWSAssetFile = null; 
			List<IFile> findAssetsIFiles = PersistenceHelper.findAssetsIFiles(targetProject);
			if (findAssetsIFiles != null){
				for (IFile file : findAssetsIFiles) {
					WorkspaceAsset workspaceAsset = AssetManager.getInstance().getWorkspaceAsset(file);
					if (workspaceAsset != null){
						// An existing workspace asset file with the same GUID and version is
						// reused as the resource URI, so the new object takes its place instead of
						// getting a numbered name.
						if (workspaceAsset.getId() != null && workspaceAsset.getId().equals(assetId.getGUID())){
							if (workspaceAsset.getVersion() != null && workspaceAsset.getVersion().equals(assetId.getVersion())){
								replacingWSAssetFile = file;
								break;
							}
						}
					}
				}
			}
			URI uri;
			if (replacingWSAssetFile == null){
				uri = createAssetURI(assetId.getGUID(), targetProject);			
			}
			else{
				uri = URI.createPlatformResourceURI(replacingWSAssetFile.getFullPath().toString());
			}
			assetFileResource = resourceSet.createResource(uri);
		}

		// create the appropriate AssetFileObject object
		AssetFileObject assetFileObject = WsmodelFactory.eINSTANCE.createAssetFileObject();
		// The new object carries only the asset ID in its manifest. Callers such as
		// loadRemoteAsset replace the manifest afterwards.
		assetFileObject.setModelVersion("1.0.1.0");  //$NON-NLS-1$
		Asset manifest = DefaultprofileFactory.eINSTANCE.createAsset();
		manifest.setId(assetId.getGUID());
		assetFileObject.setAssetManifest(manifest);
		assetFileObject.setRepositoryConnectionURI(repositoryConnection.getUrl());
		assetFileObject.setRepositoryConnectionID(repositoryConnection.getId());
		assetFileResource.getContents().add(assetFileObject);
		// The asset cache is created only after the object is in a resource. Callers rely on it
		// existing once this returns.
		RepositoriesManager.getInstance().createAssetCache(assetFileObject, repositoryConnection);
		return assetFileObject;
	}
	
	/**
	 * Returns a URI for an asset file that will be saved in a project
	 * @param assetGUID GUID of the asset to be saved in the project
	 * @param targetProject target project for which the URI will be used
	 * @return URI for the asset file
	 * @throws CoreException
	 */
	public static URI createAssetURI(String assetGUID, IProject targetProject) throws CoreException{
		// A null GUID falls back to the prefix "AssetFile". Characters unsuitable for file names
		// are removed first.
		String filePrefix = StringUtils.cleanFromUnsuitableFilechars(assetGUID == null ? "AssetFile" : assetGUID); //$NON-NLS-1$
		IFolder dotSettingsFolder = PersistenceHelper.getReservedFolder(targetProject);
		IFile ifile = null;
		int count = 0;
		while (true){
			// count++ runs after the comparison, so the names tried are prefix.asset, then
			// prefix2.asset, then prefix3.asset and so on. The first name that is not accessible
			// is used.
			String countString = (count++ > 0) ? Integer.toString(count) : "";	 //$NON-NLS-1$
			String fileName = filePrefix + countString +".asset"; //$NON-NLS-1$
			ifile = dotSettingsFolder.getFile(fileName);
			if (ifile.isAccessible()){
	            continue;
	        } 
	        break;
		}
		URI fileURI = URI.createPlatformResourceURI(ifile.getFullPath().toString());
		return fileURI;
	}

	/**
	 * Creates a ResourceSet initialized for the given RepositoryConnection containing all necessary references used to load assets.
	 * @param connection RepositoryConnection for the repository that the asset will be loaded
	 * @return initialized ResourceSet
	 */
	public static ResourceSet getCacheableResourceSet(RepositoryConnection connection) {
		RAMClient client = RAM1AccessUtils.createRAM1AccessClient(connection);
		// connection must not be null. The cached category map points category URIs at local
		// files, so classifications resolve without the server.
		ResourceSet resourceSet = RAMClientUtilities.createResourceSet(connection.getServerPath(), client, AssetFileUtilities.getCachedCategoryMap(connection.getName()), false);
		return resourceSet;
	}
	
	/**
	 * Loads an asset manifest from an input stream containing the XML content.
	 * @param repositoryConnection RepositoryConnection specifying the repository where the asset will be loaded
	 * @param uriString representation of the location of the content for the input stream
	 * @param manifestIs input stream of manifest content
	 * @return the loaded Asset manifest model
	 * @throws IOException
	 */
	public static Asset loadManifestFromStream(RepositoryConnection repositoryConnection, String uriString, InputStream manifestIs) throws IOException{
		Asset asset = null;
		// There is no load if no connection is given or the stream reports no available bytes.
		// Null is returned in that case. manifestIs must not be null.
		if (repositoryConnection != null && manifestIs.available() != 0){
			ResourceSet resourceSet = AssetFileUtilities.getCacheableResourceSet(repositoryConnection);
			asset = loadManifestUsingResourceSet( uriString,  manifestIs, resourceSet);
		}
		return asset;
	}



	/**
	 * Loads an asset manifest from an input stream containing the XML content.
	 * @param uriString representation of the location of the content for the input stream
	 * @param manifestIs input stream of manifest content
	 * @param resourceSet ResourceSet to be used when loading the manifest
	 * @return the loaded Asset manifest model
	 * @throws IOException
	 */
	public static Asset loadManifestUsingResourceSet(String uriString, InputStream manifestIs, ResourceSet resourceSet) throws IOException {
		Asset asset = null;
		Resource manifestRes = resourceSet.createResource(URI.createURI(uriString));
		// By default the resource is optimized to support features that don't need required resolution.  The feature
		// "RECORD_UNKNOWN_FEATURE" overrides that to record any unresolved cross references.
		if (manifestRes instanceof XMLResource) {
			XMLResource xmlResource = (XMLResource) manifestRes;
			xmlResource.getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
		}
		((XMIResource)manifestRes).setEncoding("UTF-8");
		manifestRes.load(manifestIs, null);

		if (manifestRes.getContents() != null){
			// The stream must yield at least one root object. An empty resource makes get(0) throw
			// IndexOutOfBoundsException.
			asset = (Asset)manifestRes.getContents().get(0);
		}
		logMissingFeatures(manifestRes);
		return asset;
	}
	
	/**
	 * Loads an asset manifest from an AssetSO object
	 * @param repositoryConnection RepositoryConnection specifying the repository where the asset will be loaded
	 * @param assetFromServer AssetSO containing the details of the asset
	 * @return the loaded Asset manifest model
	 * @throws IOException
	 */
	public static Asset loadManifestFromAssetManifest(RepositoryConnection repositoryConnection, AssetSO assetFromServer) throws IOException {
		Asset asset = null;		
		String manifestString = assetFromServer.getManifest();		
		if ( manifestString != null){
			asset = loadManifestFromStream(repositoryConnection, "ram://create"+assetFromServer.getIdentification().getGUID()+assetFromServer.getIdentification().getVersion(), new ByteArrayInputStream(manifestString.getBytes("UTF-8")));  //$NON-NLS-1$
		}
		return asset;
	}
	
	/**
	 * Returns the asset type that an asset file belongs to
	 * @param asset asset file for which the type will be retrieved
	 * @param inConnection repository where the asset type is located
	 * @return asset type for the asset file
	 */
	public static AssetType getAssetType(AssetFileObject asset, RepositoryConnection inConnection) {
		AssetType type = null;
		if (inConnection == null){
			// Without a given connection, the one the asset file is bound to is used. If none is
			// found, the result is null.
			inConnection = RepositoriesManager.getInstance().findRepository(asset);
		}
		if (inConnection != null){
			type = getAssetType(asset.getAssetManifest(), inConnection);
		}
		return type;
	}
	
	/**
	 * Returns the asset type that an asset belongs to
	 * @param asset asset for which the type will be retrieved
	 * @param inConnection repository where the asset type is located
	 * @return asset type for the asset
	 */
	public static AssetType getAssetType(Asset asset, RepositoryConnection inConnection) {
		AssetType type = null;
		try{
			ManifestBuilder mBuilder = new ManifestBuilder(asset, null, null);
			mBuilder.setValidationManager(new RichClientValidationManager(inConnection));
			// A manifest with no asset type URI is looked up with an empty string rather than
			// null.
			String uriString = (mBuilder.getAssetTypeURI() != null) ? mBuilder.getAssetTypeURI().toString() : "";
			type = getAssetType(inConnection, uriString);
	    }catch (RuntimeException e){
	    	logger.warn("Unable to determine asset type", e);  //$NON-NLS-1$
		}
		return type;
	}
	
	/**
	 * Returns the asset type that an asset belongs to based on the asset type URI
	 * @param inConnection repository where the asset type is located
	 * @param uriString string representation of the asset type URI
	 * @return asset type
	 */
	public static AssetType getAssetType(RepositoryConnection inConnection, String uriString) {
		AssetType type = null;
		EList assetTypes = inConnection.getAssetTypes();
		for (int i = 0; i < assetTypes.size(); i++){
			AssetType assetType = (AssetType)assetTypes.get(i);
			if (StringUtils.equals(assetType.getUri(), uriString)){
				type = assetType;
				break;
			}
		}
		return type;
	}


	/**
	 * Sets the submission state of the asset represented by the asset file
	 * @param asset asset file for which the state will be set
	 * @param submitStatus new state of the asset
	 * @throws RepositoryException
	 */
	public static void setSubmitStatus(AssetFileObject asset, SubmitStatus submitStatus) throws RepositoryException {
		// A null status is a no-op. Any failure, including unchecked ones, is wrapped in a
		// RepositoryException.
		if (submitStatus == null){
			return;
		}
		
		try {
			AssetCache assetCache = getAssetCache(asset);
			if (assetCache != null){
				assetCache.setSubmitStatus(submitStatus);
			}
		} catch (Exception e) {
			throw new RepositoryException(StatusUtil.newError(UIMessages.RepositoryManager_8, e));
		}
	}
	
	/**
	 * Returns the current submission state of the given asset
	 * @param asset asset for which the state will be retrieved
	 * @return submission state of the given asset
	 * @throws RepositoryException
	 */
	public static SubmitStatus getSubmitStatus(AssetFileObject asset) throws RepositoryException {
		AssetCache assetCache = getAssetCache(asset);
		if (assetCache != null){
			return assetCache.getSubmitStatus();
		}
		return null;
	}
	
	/**
	 * Tests to see if a given IResource is an asset file
	 * @param res IResource to test
	 * @return true if the IResource represents an asset file
	 */
	public static boolean isAssetFile(IResource res){
		if (res == null){
			return false;
		}
		// Both conditions must hold: the resource is a file ending in ".asset", and its parent is
		// an asset file container.
		if (res.getType() == IResource.FILE && res.getName().endsWith(".asset")){  //$NON-NLS-1$
			if (PersistenceHelper.isAssetFileContainer(res.getParent())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Simple helper class to group the loaded model and manifest builder
	 *
	 */
	public static class LoadedAsset{
		/** The model representation of the asset */
		public AssetFileObject asset = null;
		/** Helper class used to manipulate the loaded asset */
		public ManifestBuilder builder = null;
	}

	/**
	 * Creates the local asset model from the AssetSO object representing the asset deployed to a repository.
	 * @param repositoryConnection RepositoryConnection specifying the repository where the asset will be loaded
	 * @param serverAsset AssetSO whos details will be used to create the local asset model
	 * @param monitor IProgressMonitor indicating the progress of the creation of the asset model
	 * @return LoadedAsset object representing the newly created asset model
	 * @throws IOException
	 * @throws CoreException
	 */
	public static LoadedAsset loadRemoteAsset(RepositoryConnection repositoryConnection, AssetSO serverAsset, IProgressMonitor monitor) throws IOException, CoreException {
		try{
			Asset asset = loadManifestFromAssetManifest(repositoryConnection, serverAsset);
			CommunityInformation group = serverAsset.getCommunity();
			// createAFO creates the asset cache. setSubmitStatus and findAssetCache below depend
			// on that having happened first.
			AssetFileObject assetFileObject = createAFO(
					serverAsset.getIdentification(),
					repositoryConnection,
					null,
					new SubProgressMonitor(monitor, 10));
			
			setSubmitStatus(assetFileObject, SubmitStatus.SUBMITTED_LITERAL);
			// The asset must belong to a community, because group is dereferenced without a check.
			assetFileObject.setTeamspaceId(group.getId());
			assetFileObject.setManagementStyle(ManagementStyle.get(serverAsset.getManagementStyle()));
			
			ManifestBuilder mBuilder = new ManifestBuilder(asset, null, group);
			mBuilder.setName(serverAsset.getName());
			mBuilder.setShortDescription(serverAsset.getShortDescription());
			mBuilder.setDescription(serverAsset.getDescription());
			assetFileObject.setAssetManifest(asset);
			AssetState serverState = WsmodelFactory.eINSTANCE.createAssetState();
			serverState.setName(serverAsset.getStateName());
			
			AssetCache cache = RepositoriesManager.getInstance().findAssetCache(assetFileObject);
			if (cache != null){
				cache.setServerState(serverState);
			}
			mBuilder.initializeCustomAttributes(true, Collections.EMPTY_LIST, false);
			mBuilder.setValidationManager(new RichClientValidationManager(repositoryConnection, assetFileObject));
			monitor.beginTask(UIMessages.LOAD_ASSET_MANIFEST_INFORMATION_TO_DTO, IProgressMonitor.UNKNOWN);
			if (serverAsset.getAssetType() != null){
				mBuilder.setAssetTypeURI(URI.createURI(serverAsset.getAssetType().getURI()));
			}
			
			LoadedAsset loaded = new LoadedAsset();
			loaded.asset = assetFileObject;
			loaded.builder = mBuilder;
			return loaded;
		}finally{
			// The monitor is marked done even when loading or creation throws.
			monitor.done();
		}		
	}
	
	/**
	 * Converts and AssetInformation object to an AssetIdentifier object
	 * @param asset AssetInformation object to create the AssetIdentifier object from
	 * @return AssetIdentifier object which reflects the data contained in the given AssetInformation object
	 */
	public static AssetIdentifier createAssetIdentifier(AssetInformation asset){
		AssetIdentifier assetIdentifier = null;
		if (asset != null){
			String url = (asset.getRepositoryConnection() != null)? asset.getRepositoryConnection().getUrl() : null;
			// When a connection is present, it must have a user. A missing connection leaves URL,
			// user and repository ID null.
			String user = (asset.getRepositoryConnection() != null)? asset.getRepositoryConnection().getUser().getLoginID() : null;
			String repID = (asset.getRepositoryConnection() != null)? asset.getRepositoryConnection().getId() : null;
			
			assetIdentifier = new AssetIdentifier(asset.getId(), 
					asset.getVersion(), 
					asset.isPending(), 
					asset.getName(), 
					asset.getStateName(), 
					repID,
					url, 
					user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Converts an AssetInformation object into an AssetIdentifcation object
	 * @param asset AssetInformation to convert
	 * @return AssetIdentification representing the given AssetInformation object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(AssetInformation asset){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		if (asset != null){
			String ID = asset.getId();
			String version = asset.getVersion();
			String name = asset.getName();
			// Unlike the AssetIdentifier variant, this one requires a repository connection and
			// its user.
			String url = asset.getRepositoryConnection().getUrl();
			boolean pending = asset.isPending();
			String user = asset.getRepositoryConnection().getUser().getLoginID();
			String state = asset.getStateName();
			String repid = asset.getRepositoryConnection().getId();
			assetIdentifier = createAssetIdentification(ID, version, name, state, pending, repid, url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Converts an AssetIdentification object into an AssetIdentifcation object
	 * @param assetId asset id to convert
	 * @return AssetIdentification representing the given AssetIdentification object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(AssetIdentification assetId){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		if (assetId != null){
			String ID = assetId.getGUID();
			String version = assetId.getVersion();
			String name = null;
			String url = assetId.getRepositoryIdentification().getServerURL();
			String user = assetId.getRepositoryIdentification().getLoginId();
			String state = null;
			String repid = assetId.getRepositoryIdentification().getId();
			assetIdentifier = createAssetIdentification(ID, version, name, state, false, repid, url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Converts an RAMAsset object into an AssetIdentifcation object
	 * @param asset RAMAsset to convert
	 * @return AssetIdentification representing the given RAMAsset object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(RAMAsset asset){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		if (asset != null){
			String ID = asset.getIdentification().getGUID();
			String version = asset.getIdentification().getVersion();
			String name = asset.getName();
			String url = asset.getIdentification().getRepositoryIdentification().getServerURL();
			boolean pending = (asset.getPendingAssetId() != null);
			String user = asset.getIdentification().getRepositoryIdentification().getLoginId();
			String state = asset.getStateName();
			String repid = asset.getIdentification().getRepositoryIdentification().getId();
			assetIdentifier = createAssetIdentification(ID, version, name, state, pending, repid, url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Converts an RecentDownload object into an AssetIdentifier object
	 * @param asset RecentDownload object to convert
	 * @return AssetIdentifier representing the given RecentDownload object
	 */
	public static AssetIdentifier createAssetIdentifier(RecentDownload asset){
		AssetIdentifier identifier = null;
		if (asset != null){
			identifier = createAssetIdentifier(asset.getAssetInformation());
		}
		return identifier;
	}
	
	/**
	 * Converts an array of AssetInformation objects to an array of AssetIdentifier objects
	 * @param assets asset info objects to convert
	 * @return AssetIdentifier[] representing the given AssetInformation[] objects
	 */
	public static AssetIdentifier [] createAssetIdentifiers(AssetInformation [] assets){
		// A null array yields null. Elements are null where an input element is null.
		AssetIdentifier identifiers[] = null;
		if (assets != null){
			identifiers = new AssetIdentifier[assets.length];
			for (int i = 0; i < identifiers.length; i++){
				identifiers[i] = createAssetIdentifier(assets[i]);
			}
		}
		return identifiers;
	}
	
	public static AssetIdentifier createAssetIdentifier(RepositoryConnection connection, String assetID, String assetVersion, String assetName, String stateName){
		
		String url = (connection != null) ? connection.getUrl() : null;
		String user = (connection != null) ? connection.getUser().getLoginID() : null;
		String repID = (connection != null) ? connection.getId() : null;
		return new AssetIdentifier(assetID, 
						assetVersion, 
						false, 
						assetName,
						stateName,
						repID,
						url, 
						user);
	}
	

	
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(RepositoryConnection connection, String assetID, String assetVersion, boolean pending, String assetName, String stateName){
		RepositoryIdentification repIdentification = new RepositoryIdentification(connection.getId(), 
										  connection.getUrl(), 
										  (connection.isAnonymousLogin())? null : connection.getUser().getLoginID());

		com.ibm.ram.common.data.AssetInformation asset = new com.ibm.ram.common.data.AssetInformation();
		asset.setName(assetName);
		asset.setStateName(stateName);
		AssetIdentification identification = new AssetIdentification(assetID, 
												 assetVersion, 
												 pending, 
												 repIdentification);
		asset.setIdentification(identification);
		return asset;
	}
	
	public static AssetIdentifier createAssetIdentifier( IRepositoryIdentifier connection, String assetID, String assetVersion, String assetName){
		// The repository ID and state are left null, and the asset is never pending.
		return new AssetIdentifier(assetID, 
										assetVersion, 
										false,
										assetName, 
										null,
										null,
										connection.getURL(), 
										connection.getLoginID());
	}
	
	/**
	 * Create an asset identifier object based on a workspace asset
	 * @param asset WorkspaceAsset to test
	 * @return AssetIdentifier object representing the given WorkspaceAsset object
	 */
	public static AssetIdentifier createAssetIdentifier(WorkspaceAsset asset){
		AssetIdentifier assetIdentifier = null;
		AssetFileObject afo = AssetManager.getInstance().getAsset(asset);
		RepositoryConnection connection = (afo == null) ? null : RepositoriesManager.getInstance().findRepository(afo);
		if (afo != null && connection != null){
			String ID = asset.getId();
			String version = asset.getVersion();
			String name = asset.getName();
			String url = connection.getUrl();
			String user = connection.getUser().getLoginID();
			
			assetIdentifier = new AssetIdentifier(ID, 
															version, 
															asset.isPending(), 
															name, 
															null,
															connection.getId(),
															url, 
															user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Create an asset identification object based on a workspace asset
	 * @param asset WorkspaceAsset to test
	 * @return AssetIdentification object representing the given WorkspaceAsset object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(WorkspaceAsset asset){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		AssetFileObject afo = AssetManager.getInstance().getAsset(asset);
		RepositoryConnection connection = (afo == null) ? null : RepositoriesManager.getInstance().findRepository(afo);
		if (afo != null && connection != null){
			String ID = asset.getId();
			String version = asset.getVersion();
			String name = asset.getName();
			String url = connection.getUrl();
			String user = connection.getUser().getLoginID();
			String repID = connection.getId();
			boolean pending = asset.isPending();
			assetIdentifier = createAssetIdentification(ID, version, name, null, pending, repID, url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * Returns an exact copy of AssetIdentification instance.
	 * @param asset The instance to copy
	 * @return A copy of the given asset identification, or null if given asset identification is null.
	 */
	public static AssetIdentification copy(AssetIdentification asset){
		AssetIdentification copy = null;
		if (asset != null){
			copy = new AssetIdentification();
			copy.setGUID(asset.getGUID());
			copy.setPendingAsset(asset.isPendingAsset());
			RepositoryIdentification rep = null;
			if (asset.getRepositoryIdentification() != null){
				// The repository identification is rebuilt field by field. A null one stays null.
				rep = new RepositoryIdentification();
				rep.setId(asset.getRepositoryIdentification().getId());
				rep.setLoginId(asset.getRepositoryIdentification().getLoginId());
				rep.setServerURL(asset.getRepositoryIdentification().getServerURL());
			}
			copy.setRepositoryIdentification(rep);			
			copy.setVersion(asset.getVersion());
		}
		return copy;
	}
	
	/**
	 * Create an asset identification object based on a recent asset
	 * @param asset RecentDownload to test
	 * @return AssetIdentification object representing the given RecentDownload object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(RecentDownload asset){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		// asset.getAssetInformation() must not be null when asset is given.
		RepositoryConnection connection = (asset == null) ? null : asset.getAssetInformation().getRepositoryConnection();
		if (asset != null && connection != null){
			String ID = asset.getAssetInformation().getId();
			String version = asset.getAssetInformation().getVersion();
			String name = asset.getAssetInformation().getName();
			String url = connection.getUrl();
			String user = connection.getUser().getLoginID();
			String repID = connection.getId();
			assetIdentifier = createAssetIdentification(ID, version, name, null, false, repID, url, user);
		}
		return assetIdentifier;
	}	

	
	/**
	 * Create an asset identifier object based on a com.ibm.ram.common.data.AssetInformation object
	 * @param assetInfo AssetInformation to test
	 * @return AssetIdentifier object representing the given AssetInformation object
	 */
	public static AssetIdentifier createAssetIdentifier(com.ibm.ram.common.data.AssetInformation assetInfo){
		AssetIdentification asset = assetInfo.getIdentification();
		String guid = asset.getGUID();
		String version = asset.getVersion();
		String state = assetInfo.getStateName();
		String name = assetInfo.getName();
		String url = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getServerURL() : null;
		String user = (asset.getRepositoryIdentification() != null) ?  asset.getRepositoryIdentification().getLoginId() : null;
		String repID = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getId() : null;
		return new AssetIdentifier(guid, version, asset.isPendingAsset(), name, state, repID,url, user);
	}
	
	/**
	 * Create an asset identifier object based on a com.ibm.ram.common.data.AssetIdentification object
	 * @param asset The important stuff to be converted to an AssetIdentifier
	 * @return AssetIdentifier object representing the given AssetIdentification object
	 */
public static AssetIdentifier createAssetIdentifier(AssetIdentification asset) {
		String url = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getServerURL() : null;
		String user = (asset.getRepositoryIdentification() != null) ?  asset.getRepositoryIdentification().getLoginId() : null;
		String repID = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getId() : null;
		return new AssetIdentifier(asset.getGUID(), asset.getVersion(), asset.isPendingAsset(),null, null,repID,url, user);
	}

public static AssetIdentifier createAssetIdentifier(AssetIdentification asset, String assetName) {
	String url = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getServerURL() : null;
	String user = (asset.getRepositoryIdentification() != null) ?  asset.getRepositoryIdentification().getLoginId() : null;
	String repID = (asset.getRepositoryIdentification() != null) ? asset.getRepositoryIdentification().getId() : null;
	return new AssetIdentifier(asset.getGUID(), asset.getVersion(), asset.isPendingAsset(),assetName, null,repID,url, user);
}
	
	/**
	 * Create an asset identification object based on inputted arguments
	 * @param assetID
	 * @param assetVersion
	 * @param assetName
	 * @param assetStateName
	 * @param pending
	 * @param repositoryID
	 * @param repositoryURL
	 * @param repositoryLoginID
	 * @return AssetInformation object built from the given arguments
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(String assetID, String assetVersion, String assetName, String assetStateName, boolean pending, String repositoryID, String repositoryURL, String repositoryLoginID){
		com.ibm.ram.common.data.AssetInformation assetInfo = new com.ibm.ram.common.data.AssetInformation();
		assetInfo.setName(assetName);
		assetInfo.setStateName(assetStateName);
		RepositoryIdentification repositoryIdentification = new RepositoryIdentification(repositoryID, 
																 repositoryURL, 
																 repositoryLoginID);
		assetInfo.setIdentification(new AssetIdentification(assetID, 
												 assetVersion,
												 pending,
												 repositoryIdentification));
		return assetInfo;
	}
	
	/**
	 * Creates an AssetInformation object from an asset file and its repository connection
	 * @param asset asset file to convert
	 * @param repository associated RepositoryConnection object
	 * @return AssetInformation object representing the given asset file
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(AssetFileObject asset, RepositoryConnection repository){
		com.ibm.ram.common.data.AssetInformation assetInfo = new com.ibm.ram.common.data.AssetInformation();
		// A non-null asset must have a manifest.
		String guid = (asset == null)? null : asset.getAssetManifest().getId();
		String version = (asset == null)? null : asset.getAssetManifest().getVersion();
		String name = (asset == null)? null : asset.getAssetManifest().getName();
		// A non-main asset file is reported as pending. A null asset still yields an
		// identification, with null fields.
		boolean pending = (asset == null)? false : ! asset.isMainAsset();
		String url = (repository == null)? null : repository.getUrl();
		String user = (repository == null)? null : repository.getUser().getLoginID();
		String repID = (repository == null)? null : repository.getId();
		RepositoryIdentification repositoryIdentification = new RepositoryIdentification(repID, 
										                         url, 
										                         user);
		assetInfo.setIdentification(new AssetIdentification(guid, 
												 version,
												 pending,
												 repositoryIdentification));
		assetInfo.setName(name);
		return assetInfo;
	}
	
	/**
	 * Create an asset identifier object based on asset information returned from a search
	 * @param asset SearchAssetInformationSO to test
	 * @param repository RepositoryConnection to apply to the created AssetIdentifier object
	 * @return AssetIdentifier object representing the given AssetInformation and RepositoryConnection objects
	 */
	public static AssetIdentifier createAssetIdentifier(SearchAssetInformationSO asset, RepositoryConnection repository){
		String guid = asset.getIdentification().getGUID();
		String version = asset.getIdentification().getVersion();
		boolean pending = asset.getIdentification().isPendingAsset();
		String name = asset.getName();
		String state = asset.getStateName();
		String url = repository.getUrl();
		String user = repository.getUser().getLoginID();
		String repID = repository.getId();
		return new AssetIdentifier(guid, version, pending, name, state, repID,url, user);
	}
	
	/**
	 * Creates an AssetIdentifier object based on a RelatedAsset object
	 * @param relatedAsset RelatedAsset object to create the AssetIdentifier object from
	 * @param connection associated RepositoryConnection object
	 * @return AssetIdentifier object reflecting the given RelatedAsset object
	 */
	public static AssetIdentifier createAssetIdentifier(RelatedAsset relatedAsset, RepositoryConnection connection){
		String guid = relatedAsset.getAssetId();
		String version = relatedAsset.getAssetVersion();
		String name = relatedAsset.getName();
		String url = connection.getUrl();
		String user = connection.getUser().getLoginID();
		String repID = connection.getId();
		return new AssetIdentifier(guid, version, false, name, null, repID, url, user);
	}
	
	/**
	 * Creates an AssetIdentification object based on a RelatedAsset object
	 * @param relatedAsset RelatedAsset object to create the AssetIdentifier object from
	 * @param connection associated RepositoryConnection object
	 * @return AssetIdentification object reflecting the given RelatedAsset object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(RelatedAsset relatedAsset, RepositoryConnection connection){
		return createAssetIdentification(connection,
				relatedAsset.getAssetId(), 
				relatedAsset.getAssetVersion(),
				false,
				relatedAsset.getName(),
				null);
	}
	
	
	/**
	 * Returns a ws asset based on an id and version.
	 * @param assetID
	 * @param assetVersion
	 * @param pending flag to indicate if asset is pending submission to a repository
	 * @return corresponding WorkspaceAsset instance for an asset located in target project
	 */
	public static WorkspaceAsset getWorkspaceAsset(String assetID, String assetVersion, boolean pending){
		WorkspaceAsset asset = null;
		if(assetID != null) {
			List wsAssets = AssetManager.getInstance().getAssetModel().getWorkspaceAssets();
			if (wsAssets != null && wsAssets.size() > 0){
				Iterator wsItr = wsAssets.iterator();
				while (wsItr.hasNext()){
					WorkspaceAsset wsAsset = (WorkspaceAsset) wsItr.next();
					if (assetID.equals(wsAsset.getId())){
						// A null version matches only a workspace asset with a null version, and
						// the pending flag is ignored. Otherwise version and pending must both
						// match. The first match wins.
						if (assetVersion == null){
							if (wsAsset.getVersion() == null){
								asset = wsAsset;
								break;
							}
						}else if (assetVersion.equals(wsAsset.getVersion()) && wsAsset.isPending() == pending){
							asset = wsAsset;
							break;
						}
					}
				}
			}
		}
		return asset;
	}
	
	/**
	 * converts a repository ram search asset into an IAssetIdentifier object
	 * repositorySearchAsset
	 * @return AssetIdentifier object
	 */
	public static AssetIdentifier createAssetIdentifier(RepositorySearchAsset asset){
		AssetIdentifier assetIdentifier = null;
		if (asset != null && asset.getAsset() != null && asset.getRepository() != null){
			String ID = asset.getAsset().getIdentification().getGUID();
			String version = asset.getAsset().getIdentification().getVersion();
			boolean pending = asset.getAsset().getIdentification().isPendingAsset();
			String name = asset.getAsset().getName();
			String repID = asset.getRepository().getId();
			String url = asset.getRepository().getUrl();
			String user = asset.getRepository().getUser().getLoginID();
			String state = asset.getAsset().getStateName();
			assetIdentifier = new AssetIdentifier(
					ID, version, pending, name, state, repID,url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * converts a repository ram search asset into an AssetInformation object
	 * repositorySearchAsset
	 * @return AssetInformation object
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(RepositorySearchAsset asset){
		com.ibm.ram.common.data.AssetInformation assetIdentifier = null;
		if (asset != null && asset.getAsset() != null && asset.getRepository() != null){
			String ID = asset.getAsset().getIdentification().getGUID();
			String version = asset.getAsset().getIdentification().getVersion();
			String name = asset.getAsset().getName();
			String repID = asset.getRepository().getId();
			String url = asset.getRepository().getUrl();
			String user = asset.getRepository().getUser().getLoginID();
			String state = asset.getAsset().getStateName();
			boolean pending = asset.getAsset().getIdentification().isPendingAsset();
			assetIdentifier = createAssetIdentification(
					ID, version, name, state, pending, repID, url, user);
		}
		return assetIdentifier;
	}
	
	/**
	 * @return AssetInformation objects
	 */
	public static com.ibm.ram.common.data.AssetInformation[] createAssetIdentifications(RepositorySearchAsset [] assets){
		com.ibm.ram.common.data.AssetInformation assetIdentifiers[] = null;
		if (assets != null){
			assetIdentifiers = new com.ibm.ram.common.data.AssetInformation[assets.length];
			for (int i = 0; i < assets.length; i++){
				assetIdentifiers[i] = createAssetIdentification(assets[i]);
			}
		}
		return assetIdentifiers;
	}

	/**
	 * Returns the classification infos of a manifest, without the asset type classification
	 * @param accessor manifest accessor to read the classifications from
	 * @return classification infos
	 */
	public static ClassificationInfo[] getClassificationInfos(ManifestAccessor accessor) {
		List<ClassificationInfo> childrenList = new ArrayList<ClassificationInfo>();
		Map<URI, ClassificationInfo> classificationMap = accessor.getClassificationInfos();
		if (classificationMap != null && classificationMap.size() > 0){
			Iterator classificationMapKeyIterator = classificationMap.entrySet().iterator();
			while (classificationMapKeyIterator.hasNext()){
				Map.Entry entry = (Map.Entry) classificationMapKeyIterator.next();
				ClassificationInfo classificationInfo = (ClassificationInfo) entry.getValue();
				String classificationInfoURI = classificationInfo.getURI().toString();
				// The asset type schema is excluded by its URI suffix. The result is never null.
				if(classificationInfoURI.endsWith("classif/assetTypesSchema.xmi#/") == false) { //don't include the asset type classification //$NON-NLS-1$
					childrenList.add(classificationInfo);
				}
			}
		}
		ClassificationInfo[] classificationInfos = (ClassificationInfo[])childrenList.toArray(new ClassificationInfo[childrenList.size()]);
		return classificationInfos;
	}
	
	/**
	 * Returns the non-empty classification schemas, without the asset type classification
	 * @param classificationInfos
	 * @return classification schemas
	 */
	public static ClassificationSchema[] getClassificationSchemas(ClassificationInfo[] classificationInfos) {
		List<ClassificationSchema> childrenList = new ArrayList<ClassificationSchema>();
		// classificationInfos must not be null. Schemas with no descriptors are dropped.
		if (classificationInfos.length > 0){
			for(int i = 0; i < classificationInfos.length; i++) {
				ClassificationInfo classificationInfo = classificationInfos[i];
				String classificationInfoURI = classificationInfo.getURI().toString();
				if(classificationInfoURI.endsWith("classif/assetTypesSchema.xmi#/") == false) { //don't include the asset type classification //$NON-NLS-1$
					ClassificationSchema schema = classificationInfo.getSchema();
					if ( ! schema.getDescriptor().isEmpty()){
						childrenList.add(schema);
					}
				}
			}
		}
		
		ClassificationSchema[] classificationSchemas = (ClassificationSchema[])childrenList.toArray(new ClassificationSchema[childrenList.size()]);
		return classificationSchemas;
	}
	
	/**
	 * Converts an IAssetIdentifier into an AssetInformation object
	 * @param asset asset identifier to convert
	 * @return AssetInformation object, or null if the given asset is null
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(IAssetIdentifier asset) {
		com.ibm.ram.common.data.AssetInformation assetInfo = null;
		if(asset != null){
			assetInfo = new com.ibm.ram.common.data.AssetInformation();
			assetInfo.setName(asset.getName());
			assetInfo.setStateName(asset.getStateName());
			RepositoryIdentification repositoryIdentification = null;
			IRepositoryIdentifier repository = asset.getRepository();
			if(repository != null){
				// The repository ID comes from a connection matching URL and login, and is null if
				// no connection matches. Pending is always false.
				RepositoryConnection connection = 
					RepositoriesManager.getInstance().findRepository(repository.getURL(), repository.getLoginID());
				String repoId = null;
				if (connection != null){
					repoId = connection.getId();
				}
				repositoryIdentification = new RepositoryIdentification(repoId, repository.getURL(), repository.getLoginID());
			}
			assetInfo.setIdentification(new AssetIdentification(asset.getGUID(), asset.getVersion(), false, repositoryIdentification));
		}
		return assetInfo;
	}
	
	/**
	 * Converts an AssetIdentifier into an AssetInformation object
	 * @param asset asset identifier to convert
	 * @return AssetInformation object, or null if the given asset is null
	 */
	public static com.ibm.ram.common.data.AssetInformation createAssetIdentification(AssetIdentifier asset) {
		com.ibm.ram.common.data.AssetInformation assetInfo = null;
		if(asset != null){
			assetInfo = new com.ibm.ram.common.data.AssetInformation();
			assetInfo.setName(asset.getName());
			assetInfo.setStateName(asset.getStateName());
			// A null identification is left unset rather than copied.
			if (asset.getIdentification() != null){
				assetInfo.setIdentification(asset.getIdentification());
			}
		}
		return assetInfo;
	}
	
	/**
	 * Takes an array of AssetIdentifiers and maps each one to an AssetIdentification object.
	 */
	public static com.ibm.ram.common.data.AssetInformation [] createAssetIdentifications( IAssetIdentifier [] assets){
		com.ibm.ram.common.data.AssetInformation copy[] = null;
		if (assets != null){
			copy = new com.ibm.ram.common.data.AssetInformation[assets.length];
			for (int i = 0; i < assets.length; i++){
				copy[i] = createAssetIdentification(assets[i]);
			}
		}
		return copy;
	}
	
	/**
	 * Tests to see if this asset represents one that is on the repository.
	 * @param assetFileObject The asset file object to check
	 * @return true if the asset has been submitted to the repository
	 */
	public static boolean isAssetOnServer(AssetFileObject assetFileObject) {
		boolean onServer = false;
		if (assetFileObject != null) {
			try{
				SubmitStatus submitStatus = getSubmitStatus(assetFileObject);
				if (submitStatus != null){
					// With no cache or no status, both this and isAssetLocalOnly return false.
					// They are not complements of each other.
					onServer = SubmitStatus.SUBMITTED_LITERAL.equals(submitStatus);
				}	
			}catch (RepositoryException e){
				logger.warn("Unable to determine asset cache", e); //$NON-NLS-1$
			}
		}
		return onServer;
	}
	
	/**
	 * Tests to see if this asset represents a local only asset (i.e. it has not been submitted to a repository).
	 * @param assetFileObject The asset file object to check
	 * @return true if the asset has not been submitted to the repository
	 */
	public static boolean isAssetLocalOnly(AssetFileObject assetFileObject) {
		boolean localOnly = false;
		if (assetFileObject != null) {
			try{
				SubmitStatus submitStatus = getSubmitStatus(assetFileObject);
				if (submitStatus != null){
					// NEW and UNKNOWN_REPOSITORY_EXISTENCE both count as local only.
					localOnly = SubmitStatus.NEW_LITERAL.equals(submitStatus) || 
					      SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL.equals(submitStatus);
				}	
			}catch (RepositoryException e){
				logger.warn("Unable to determine asset cache", e); //$NON-NLS-1$
			}
		}
		return localOnly;
	}

	/**
	 * Tests to see if this asset file is associated to a repository connection
	 * @param assetFileObject asset file to test
	 * @return true if the asset is associated to a repository connection; otherwise false
	 */
	public static boolean isAssetAssociatedWithRepository(AssetFileObject assetFileObject) {
		AssetCache assetCache = getAssetCache(assetFileObject);
		if (assetCache != null){
			return true;
		}
		return false;
	}
	/**
	 * Returns the AssetCache object associated to an AssetFileObject
	 * @param assetFileObject to get associated AssetCache for
	 * @return AssetCache that is associated to the asset file
	 */
	private static AssetCache getAssetCache(AssetFileObject assetFileObject) {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(assetFileObject);
		return assetCache;
	}

	/**
	 * Creates and asset file object including the Asset manifest object, but not the relationships content objects.
	 * @param asset asset manifest to be associated to the model
	 * @param communityID the team area id to be associated to the object
	 * @param repository RepositoryConnection to be associated to the object
	 * @param resourceSet ResourceSet to associate the model to
	 * @return AssetFileObject object
	 */
	public static AssetFileObject createDummyAssetFileObject(Asset asset, int communityID, RepositoryConnection repository, ResourceSet resourceSet) {
		AssetFileObject afo = null;
		if (resourceSet == null){
			// If no resource set is passed, repository must not be null, because the cacheable set
			// is built from it.
			resourceSet = AssetFileUtilities.getCacheableResourceSet(repository);
		}
		Resource localAssetFileRes = null;
		// A null repository returns null, and no object is created.
		if (repository != null){
			URI newURI = URI.createURI(repository.getServerPath());
			localAssetFileRes = resourceSet.createResource(newURI);
			
			afo = WsmodelFactory.eINSTANCE.createAssetFileObject();
			localAssetFileRes.getContents().add(afo);
			afo.setModelVersion("1.0.1.0");  //$NON-NLS-1$
			afo.setAssetManifest(asset);
			afo.setRepositoryConnectionURI(repository.getUrl());
			afo.setRepositoryConnectionID(repository.getId());
			afo.setTeamspaceId(communityID);
		}
		return afo;
	}

	public static AssetCache disposeAssetWorkspaceAssociation(AssetFileObject afo){
		AssetCache cache = null;
		if (afo != null){
			try{
				// The calculated lifecycle is removed only if removing the cache did not throw.
				cache = RepositoriesManager.getInstance().removeAssetCache(afo);
				AssetManager.getInstance().removeCalculatedLifecycle(afo);
			}catch (IOException e){
				logger.warn("Error disposing asset form workspace", e); //$NON-NLS-1$
			}
		}
		return cache;
	}
	
	/**
	 * Gets and returns the AssetIdentification object used to locate the asset on the server using a AssetFileObject object
	 * @param asset is the AssetFileObject we are using to retrieve the AssetIdentification
	 * @param repository is the RepositoryConnection object that contains the server information required to uniquely identify the asset
	 * @return AssetIdentification object containing guid, repository url, and version of the asset we are refering to
	 */
	public static AssetIdentification getServerAssetIdentification(AssetFileObject asset, RepositoryConnection repository){
		com.ibm.ram.common.data.AssetInformation id = createAssetIdentification(asset, repository);
		boolean currentVersionFound = false;
		AssetCache assetCache = getAssetCache(asset);
		if (assetCache != null){
			// When a cache exists, the manifest must have a version, because equals is called on
			// it.
			String currentVersion = asset.getAssetManifest().getVersion();
			List<AssetInformation> assetVersions = assetCache.getAssetVersions();
			if (assetVersions != null){
				for (AssetInformation assetInformation : assetVersions) {
					if (currentVersion.equals(assetInformation.getVersion())){
						currentVersionFound = true;
						break;
					}
				}
			}
		}
		// The version is resolved in this order: the manifest version if the cache knows it, then
		// the manifest version if it is transient, then the last known server version if it is not
		// blank. Otherwise the manifest version stays as set by createAssetIdentification.
		if (currentVersionFound == false){
			if (AssetManager.getInstance().isTransientVersion(id.getIdentification().getGUID(), asset.getAssetManifest().getVersion())){
				id.getIdentification().setVersion(asset.getAssetManifest().getVersion());
				currentVersionFound = true;
			}
		}
		if ( ! currentVersionFound){
			if ( ! StringUtils.isBlank(asset.getLastKnownServerVersion())){
				id.getIdentification().setVersion(asset.getLastKnownServerVersion());
			}
		}
		
		return id.getIdentification();
	}
	
	private static File getSyncAssetsFolder(){
		File file = new File(RichClientCorePlugin.getTemporaryFolder(),"Synchronization"); //$NON-NLS-1$
		if ( ! file.exists() && !file.mkdirs()){
			logger.warn("Unable to create persistence folder for synchronization data"); //$NON-NLS-1$
		}
		return file;
	}

	/**
	 * Tracks the server manifest for synchronization purposes.
	 * @param assetCache  asset cache
	 * @param communityID teamspace ID context in which to parse the manifest
	 * @param manifest the content to store
	 */
	public static void setLastKnownServerManifest(AssetCache assetCache, int communityID, String manifest){
		if (assetCache != null){
			// A null manifest clears the tracked value, and no file is touched.
			if (manifest == null){
				assetCache.setLastKnownServerManifest(null);
			}else{
				String existingPath = getLastKnownServerManifestManifest(assetCache);
				try {
					File file = (!StringUtils.isBlank(existingPath)) ? new File(getSyncAssetsFolder(), existingPath) : null;
					if (file == null || ! file.exists()){
						String name = (assetCache.getMainAsset() != null) ? StringUtils.cleanFromUnsuitableFilechars(assetCache.getMainAsset().getId()) : "manifest"; //$NON-NLS-1$
						if (StringUtils.isBlank(name)){
							name = "manifest"; //$NON-NLS-1$
						}
						// The file name is made unique inside the synchronization folder. Its
						// prefix is the cleaned main asset ID, or "manifest" if there is none or
						// it is blank.
						file = File.createTempFile(name, ".xml", getSyncAssetsFolder()); //$NON-NLS-1$
					}
					FileOutputStream fos = new FileOutputStream(file);
					UtilitiesCommon.copyStreams(new ByteArrayInputStream(manifest.getBytes("UTF-8")), fos, new byte[10000], true, true); //$NON-NLS-1$
					manifest = file.getName();
				} catch (IOException e) {
					logger.warn("Unable to persist manifest for synchronization", e);	//$NON-NLS-1$
				}
				// The stored value is "<communityID> <payload>", for example "42 G1abc123.xml". On
				// an IOException, the payload is the whole manifest text rather than a file name.
				assetCache.setLastKnownServerManifest(communityID + " " + manifest); //$NON-NLS-1$
			}
		}
	}
	
	public static String getLastKnownServerManifestManifest(AssetCache assetCache){
		String manifest = null;
		if (assetCache != null){
			String lastKnownServerManifest = assetCache.getLastKnownServerManifest();
			if (lastKnownServerManifest != null){
				int spaceIndex = lastKnownServerManifest.indexOf(" "); //$NON-NLS-1$
				if (spaceIndex > -1){
					String idString = lastKnownServerManifest.substring(0, spaceIndex);
					try {
						// The part before the first space must parse as an integer, or the method
						// returns null. Only the parse result's success matters; its value is
						// ignored here.
						Integer.parseInt(idString);
						manifest = lastKnownServerManifest.substring(spaceIndex + " ".length()); //$NON-NLS-1$
						// If the named file exists, its UTF-8 content is returned. If it does not,
						// the stored text after the space is returned as is, which covers
						// manifests stored inline. If reading fails, the file name itself is
						// returned.
						File file = new File(getSyncAssetsFolder(), manifest);
						try{
							if (file.exists()){
								byte[] content = WorkspaceUtil.getFileContents(file);
								manifest = new String(content, "UTF-8"); //$NON-NLS-1$
							}
						}catch (IOException e){
							logger.debug("Unable to read cached asset manifest", e); //$NON-NLS-1$
						}
					} catch (Throwable e) {logger.debug(e.getMessage(), e);} //if it is not a number, we do not have the server mnanifest
				}
			}
		}
		return manifest;
	}

	public static int getLastKnownServerManifestCommunity(AssetCache assetCache){
		// The result is -1 when there is no cache, no stored value, no space, or a non-numeric
		// prefix.
		int id = -1;
		if (assetCache != null){
			String lastKnownServerManifest = assetCache.getLastKnownServerManifest();
			if (lastKnownServerManifest != null){
				int spaceIndex = lastKnownServerManifest.indexOf(" "); //$NON-NLS-1$
				if (spaceIndex > -1){
					String idString = lastKnownServerManifest.substring(0, spaceIndex);
					try {
						id = Integer.parseInt(idString);
					} catch (Throwable e) {logger.debug(e.getMessage(), e);} //if it is not a number, we do not have the server mnanifest
				}
			}
		}
		return id;
	}
	
	public static String getKey(WorkspaceAsset wsAsset) {
		// Keys take the form "id:::version:::pending", for example "G1:::1.0:::false".
		return wsAsset.getId() + ":::" + wsAsset.getVersion() + ":::" + wsAsset.isPending();
	}
	
	public static String getKey(AssetFileObject asset) {
		// Pending is the negation of isMainAsset, matching the other getKey variants. An asset
		// file with no manifest yields the empty key.
		return (asset.getAssetManifest() == null) ? "" : asset.getAssetManifest().getId() + ":::" + asset.getAssetManifest().getVersion() + ":::" + (!asset.isMainAsset()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	public static String getKey(AssetIdentification wsAsset) {
		return wsAsset.getGUID() + ":::" + wsAsset.getVersion() + ":::" + wsAsset.isPendingAsset(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Tests to see if an asset is dirty and needs to synchronized with the server.
	 * @param asset AssetFileObject to check
	 * @return true if the asset is dirty; otherwise false
	 */
	public static boolean isDirty(AssetFileObject asset) {
		AssetCache cache = getAssetCache(asset);
		boolean dirty = isDirty(cache);
		return dirty;
	}
	/**
	 * Tests to see if an asset is dirty and needs to be synchronized with the server.
	 * @param cache AssetCache to check
	 * @return true if the asset is dirty; otherwise false
	 */
	private static boolean isDirty(AssetCache cache) {
		// An asset with no cache is always treated as dirty. Any status other than IN_SYNCH also
		// counts as dirty.
		boolean dirty = true;
		if (cache != null) {
			dirty = !SyncStatus.IN_SYNCH_LITERAL.equals(cache.getSyncStatus());
		}
		return dirty;
	}

	/**
	 * Sets the dirty state of an asset
	 * @param asset AssetFileObject to set dirty state
	 * @param dirty new dirty state
	 */
	public static void setDirty(AssetFileObject asset, boolean dirty) {
		AssetCache cache = getAssetCache(asset);
		if (cache != null){
			// Without a cache this does nothing, so isDirty would still report true.
			cache.setSyncStatus(dirty ? SyncStatus.LOCALLY_MODIFIED_LITERAL : SyncStatus.IN_SYNCH_LITERAL);
		}
	}

	/**
	 * Tests to see if a ws asset has an associated asset file that will need to be synchronized with the server
	 * @param asset WorkspaceAsset to test
	 * @return true if the asset is dirty and needs to be synchronized; otherwise false
	 */
	public static boolean isDirty(WorkspaceAsset asset) {
		AssetCache cache = RepositoriesManager.getInstance().findAssetCache(asset);
		boolean dirty = isDirty(cache);
		return dirty;
	}
	
	/**
	 * Records in the asset cache that the user has been asked about the given version.
	 * @param asset
	 * @param version
	 */
	public static void addAskedVersion(AssetFileObject asset, String version) {
		if (asset != null) {
			// The asset must already have an asset cache. getAssetCache is dereferenced without a
			// null check here, in removeAskedVersion and in askedVersion.
			String askedVersions = getAssetCache(asset).getAskedVersionChanges();
			if(askedVersions == null) askedVersions = new String();
			// A version is appended only if it is not already recorded, so no entry appears twice.
			// Starting from null, adding "1.0" and then "2.0" gives ",1.0" and then ",1.0,2.0". A
			// version must not contain a comma, or it would split into separate entries when read
			// back.
			if(!askedVersion(asset, version))
				getAssetCache(asset).setAskedVersionChanges(askedVersions.concat(ASKEDVER_DELIM + version));
		}
	}

	/**
	 * Removes the given version from the asked versions recorded in the asset cache.
	 * @param asset
	 * @param version
	 */
	public static void removeAskedVersion(AssetFileObject asset, String version) {
		if (asset != null) {
			String askedVersions = getAssetCache(asset).getAskedVersionChanges();
			if (askedVersions == null)
				askedVersions = new String();
			if (askedVersion(asset, version)) {
				StringBuffer newAsked = new StringBuffer();
				// Entries are stored as a comma list that starts with a delimiter, for example
				// ",1.0,2.0". Splitting it yields a leading empty entry, which every reader skips.
				// Removing "1.0" rebuilds ",2.0," and the trailing delimiter is trimmed to give
				// ",2.0".
				String[] versions = askedVersions.split(ASKEDVER_DELIM);
				for (int i = 0; i < versions.length; i++)
					if (!versions[i].equals(version))
						newAsked.append(versions[i] + ASKEDVER_DELIM);
				String untrimmed = newAsked.toString();
				if (untrimmed.endsWith(ASKEDVER_DELIM))
					untrimmed = untrimmed.substring(0, untrimmed.length()
							- ASKEDVER_DELIM.length());
				getAssetCache(asset).setAskedVersionChanges(untrimmed);
			}
		}
	}

	/**
	 * Removes asked versions that are no longer among the known versions of the asset.
	 * @param asset
	 */
	public static void cleanAskedVersions(AssetFileObject asset) {
		// Each asked version that is no longer among the cache's known asset versions is dropped.
		// Without a cache, nothing happens.
		AssetCache cache = getAssetCache(asset);
		if (cache != null){
			EList assetVersions = cache.getAssetVersions();
			String askedVersions = getAssetCache(asset).getAskedVersionChanges();
			if (askedVersions == null) {
				askedVersions = new String();
			}
			String[] versions = askedVersions.split(ASKEDVER_DELIM);
			for (int i = 0; i < versions.length; i++) {
				if (!versions[i].equals("")) { //$NON-NLS-1$
					boolean versionExists = false;
					for (Object assetVersion : assetVersions) {
						if (versions[i].equals(((AssetInformation) assetVersion).getVersion())) {
							versionExists = true;
							break;
						}
					}
					if (!versionExists) {
						// removeAskedVersion rereads and rewrites the cache each time it is
						// called. The array iterated here is a snapshot taken before any removal.
						removeAskedVersion(asset, versions[i]);
					}
				}
			}
		}
	}
	
	public static boolean askedVersion(AssetFileObject asset, String version) {
		if(asset == null)
			return false;
		String askedVersions = getAssetCache(asset).getAskedVersionChanges();
		if(askedVersions == null)
			askedVersions = new String();
		// Matching is exact string equality, and empty entries are skipped. A null version
		// therefore never counts as asked.
		String[] versions = askedVersions.split(ASKEDVER_DELIM);
		boolean asked = false;
		for (int i = 0; i < versions.length; i++)
			if(!versions[i].equals("")) //$NON-NLS-1$
				if(versions[i].equals(version))
					asked=true;
		return asked;
	}
	
}
