package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.util.ParallelOutputStreamInputStream;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Static helpers for the reserved ".settings" folder that holds asset files, the ".ramtemp" import
 * project, the local download folders and string encryption. The private constructor keeps the
 * class from being instantiated.
 */
public class PersistenceHelper {

	/**
	 * The name of the temporary folder used for download assets.
	 */
	private static final String TEMP_DOWNLOAD_FOLDER = "tempDownload";

	/**
	 * A reserved folder for rich client related files, such as the asset files.
	 */
	private static final String DOT_SETTINGS = ".settings"; //$NON-NLS-1$

	/**
	 * The temporary project used in process of extracting of assets.
	 */
	private static final String RAM_TEMP_PROJECT = ".ramtemp"; //$NON-NLS-1$
	
	private static final String	ASSET_FILE_EXTENSION = "asset"; //$NON-NLS-1$
	
	/**
	 * Char plus String concatenation yields the String ".asset".
	 */
	static final String ASSET_FILE_DOT_EXTENSION = '.' + ASSET_FILE_EXTENSION;

	public static final String DIRECTORY_TOKEN_CHAR ="/";
	
	private PersistenceHelper() {
	}

	/**
	 * Both encrypt and decrypt build their helper from this same key.
	 */
	private static	final char[] passwordKey = { 'X', 'X', 'X', 'X' };

	private static EncryptionHelper encryptionHelper = new EncryptionHelper(passwordKey);

	private static final Logger logger = Logger.getLogger(PersistenceHelper.class.getName());
	
	
	/**
	 * True only for the ".settings" folder directly under the project root. A nested folder with
	 * the same name does not match, unlike isAssetFileContainer, which checks the name alone.
	 */
	public static boolean isFolderReservedForAssets(IFolder folder) {
		IFolder dotSettingsFolder = folder.getProject().getFolder(new Path(DOT_SETTINGS));
		return dotSettingsFolder.equals(folder);
	}

	/**
	 * Delete the reserved folder when there are no members inside of it
	 * 
	 * @param project
	 * @throws CoreException
	 */
	public static void removeReservedFolder(IProject project) throws CoreException {

		IFolder dotSettingsFolder = project.getFolder(DOT_SETTINGS);
		if (!dotSettingsFolder.exists()) {
			return;
		}

		// Only an empty folder is deleted, so asset files inside it are never removed here.
		if (!(dotSettingsFolder.members().length > 0)) {
			dotSettingsFolder.delete(true, null);
		}
	}

	/**
	 * Deletes the temporary project being used in the import of assets in RAM.
	 * 
	 * @param monitor
	 * @throws CoreException
	 */
	public static void deleteTempProject(IAdaptable obj, IProgressMonitor monitor) throws CoreException {
		IResource res;

		// Precondition: obj must adapt to IResource, because res is dereferenced without a null
		// check.
		res = (IResource) obj.getAdapter(IResource.class);

		// Only a resource inside ".ramtemp" triggers deletion, and then the whole project goes,
		// not just res.
		if (RAM_TEMP_PROJECT.equals(res.getProject().getName())) {
			res.getProject().delete(true, true,monitor);
		}
	}

	public static void deleteTempProject(IProgressMonitor monitor) throws CoreException {
		IProject proj = ResourcesPlugin.getWorkspace().getRoot().getProject(RAM_TEMP_PROJECT);
		if (proj.exists()) {
			proj.delete(true, true, monitor);
		}
	}

	/**
	 * Save the asset file contents to disk.
	 * 
	 * @param assetFile
	 * @throws AssetFileException
	 */
	public static void save(AssetFileObject assetFile) throws AssetFileException {
		try {
			IResource resource = (IResource) assetFile.getAdapter(IResource.class);
			Resource assetResource = assetFile.eResource();
			IFile resourceFile = (IFile) resource;
			RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(assetFile);
			// The stream path needs an existing IFile, an existing parent folder and a known
			// repository connection. Otherwise the resource saves through its own URI.
			if ((resourceFile) != null && resourceFile.getParent().exists() && connection != null) {
				URI originalURI = assetResource.getURI();
				URI newURI = URI.createURI(connection.getServerPath());
				// Serialization runs while the URI points at the connection's server path. The
				// finally block restores the original URI even if writing fails, so the in-memory
				// resource keeps its location.
				assetResource.setURI(newURI);
				/*
				 * The ParallelOutputStreamInputStream provides the serialized
				 * resource as an input stream for the file contents.
				 */
				ParallelOutputStreamInputStream is = new ParallelOutputStreamInputStream(assetResource);
				try {
					if (resourceFile.exists()) {
						// The flags are force=true and keepHistory=true.
						resourceFile.setContents(is, true, true, new NullProgressMonitor());
					} else {
						resourceFile.create(is, true, new NullProgressMonitor());
					}
				} finally {
					
					assetResource.setURI(originalURI);
				}

			} else {
				assetFile.eResource().save(null);
			}
			assetResource.getResourceSet();


		} catch (Resource.IOWrappedException ieee) {

			/*
			 * At this point, we want to wrap this exception with the reason well
			 * formated for user consumption.
			 */
			String message = ieee.getLocalizedMessage();

			// Fallback order is the localized message, then the raw message, then a fixed text.
			if (message == null) {
				message = ieee.getMessage();
			}

			if (message == null) {
				message = "Resource exist on disk. Enable overwrite option to replace contents on disk";
			}

			throw AssetFileException.wrapAsAssetFilerException(
					message, ieee);

		} catch (Exception e) {
			throw AssetFileException.wrapAsAssetFilerException(e);
		}
	}

	public static List<IFile> findAssetsIFiles(IProject project) throws CoreException {
		IFolder dotSettings = project.getFolder(DOT_SETTINGS);
		// Not accessible covers a missing folder as well as a closed project. The returned empty
		// list is immutable, so callers must not add to it.
		if (!dotSettings.isAccessible()) {
			return Collections.emptyList();
		}

		List<IFile> result = new ArrayList<IFile>();
		IResource[] members = dotSettings.members();

		// Only direct file members are checked; subfolders of ".settings" are not searched.
		for (int i = 0; i < members.length; i++) {
			if (members[i].getType() == IResource.FILE) {

				IFile file = (IFile) members[i];
				if (AssetFileUtilities.isAssetFile(file)) {
					result.add(file);
				}
			}
		}
		return result;
	}

	public static boolean isAssetFileContainer(IContainer container) {
		if (container == null) {
			return false;
		}
		// Matches by name at any depth, and null gives false.
		return DOT_SETTINGS.equals(container.getName());
	}

	/**
	 * Decrypt a String, made easy!
	 * @param pwdstrENC
	 * 		the string that is to be decrypted
	 * @return
	 * 			the result
	 */
	public static String decrypt( String pwdstrENC) { 

		// The field is set at class load; this recreates it only if it has become null.
		if ( encryptionHelper == null ) {
			encryptionHelper = new EncryptionHelper(passwordKey);
		}

		try {
			return encryptionHelper.decryptFromBase64(pwdstrENC);
		} catch (Exception e) {
			logger.error("decrypt failed", e);
		}

		// A failure is logged and yields "", so callers cannot tell it apart from a successful
		// empty result.
		return "";

	}

	/**
	 * Encrypt a String, made easy!
	 * @param pwdstr
	 * 			the string that is to be encrypted
	 * @return
	 * 			the result
	 */
	public static String encrypt( String pwdstr ) {  
		if ( encryptionHelper == null ) {
			encryptionHelper = new EncryptionHelper(passwordKey);
		}
		try {
			return encryptionHelper.encryptToBase64(pwdstr);
		} catch (Exception e) {
			logger.error("encrypt failed", e);
		}

		// A failure is logged and yields "", as in decrypt.
		return "";
	}

	static IFolder getReservedFolder(IProject project) throws CoreException {
		IFolder dotSettingsFolder = project.getFolder(DOT_SETTINGS);
		if (!dotSettingsFolder.exists()) {
			// The folder is created on demand, with force=true and local=true.
			dotSettingsFolder.create(true, true, null);
		}
		return dotSettingsFolder;
	}
	
	/**
	 * Get the location for the temporary files to be downloaded
	 * 
	 * @return File
	 */
	public static File getTemporaryFolder() {
		IPath stateLocation = RichClientCorePlugin.getDefault().getStateLocation();
		IPath tempFolderPath = stateLocation.append(TEMP_DOWNLOAD_FOLDER);
		File file = tempFolderPath.toFile();
		// Created on first use under the plugin's state location.
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * Gets temp folder for repository, creates it if not already exists
	 * @param repository
	 * @return
	 */
	public static File getRepositoryTemporaryFolder(RepositoryIdentification repository) {
		File repTemp;
		if (repository!=null){
			String repositoryName = "unknown-repository";
			String userName = "unknown-user";
			if (!StringUtils.isBlank(repository.getId())){
				repositoryName = repository.getId();
			}
			else if (!StringUtils.isBlank(repository.getServerURL())){
				repositoryName = repository.getServerURL();
			}
			if (!StringUtils.isBlank(repository.getLoginId())){
				userName = repository.getLoginId();
			}
			// Unsuitable file characters are stripped so a URL can serve as a folder name.
			String fileName = StringUtils.cleanFromUnsuitableFilechars(repositoryName+"_"+userName);
			repTemp= new File(getTemporaryFolder(), fileName);
			if (!repTemp.exists()) repTemp.mkdirs();
		} else {
			// Every null repository shares the single "no-repository" folder.
			repTemp= new File(getTemporaryFolder(), "no-repository");
			if (!repTemp.exists()) repTemp.mkdirs();
		}
		return repTemp;
	}

	/**
	 * Gets temp folder for asset inside the repository temp folder, which is
	 * created if not already exists
	 * @param asset
	 * @return
	 */
	public static File getAssetTemporaryFolder(AssetIdentification asset) {
		// Returns null for a null asset. Only the repository folder is created here, not the asset
		// folder itself.
		File assetTemp = null;
		if (asset!=null){
			String assetID = "asset-id";
			String assetVersion = "asset-version";
			if (!StringUtils.isBlank(asset.getGUID())){
				assetID = asset.getGUID();
			}
			if (!StringUtils.isBlank(asset.getVersion())){
				assetVersion = asset.getVersion();
			}
			// For example, GUID "g1" and version "2.0" give "g1_2.0" inside the repository's
			// temporary folder.
			assetTemp = new File(getRepositoryTemporaryFolder(asset.getRepositoryIdentification()), StringUtils.cleanFromUnsuitableFilechars(assetID+"_"+assetVersion));
		}
		return assetTemp;
	}
}
