/*
 * Backs the asset-file step of a submit or update wizard: it takes a file from a file-upload
 * component or from a direct call, stages it on disk, and records it as artifacts in the handler's
 * manifest builder while also adding it to the handler's delta asset builder. Archives ending in
 * .zip, .ras, .war, .ear or .jar are expanded entry by entry under the current path, and any other
 * file becomes a single artifact. Removed artifacts are tracked as full paths in a set, and adding
 * an artifact at the same path takes it back out. The next, back and finish actions first run any
 * pending upload and then switch constraint messages from info to error severity. Page getters
 * cache the size string and contained assets, and view-root attributes are cleared when the
 * artifact list changes.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.common.util.ArtifactConstraintValidationError;
import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IArtifactUpdatable;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.RAMArtifactUpdatable;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.storage.FileSystemPersistenceAdapter;
import com.ibm.ram.repository.web.DownloadArtifact;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

import pagecode.includes.Artifacts;

/**
 * This class is the managed bean (in JSF parlance) for support of upload of assets to the repository
 */

public class SubmitAssetFile extends SubmitAssetPageBase {

	/**
	 * Created in the constructor under the SubmitAssetHandler category rather than this class.
	 */
	private Logger logger;
	
	/**
	 * Cached base name of the upload. doUpload() sets it to null before staging a new component
	 * upload so the getter derives it again, while addArtifactFile sets it directly.
	 */
	private String uploadedFilename;
	/**
	 * Cached display string, set to null by both doUpload methods so the getter recomputes it from
	 * the current artifacts.
	 */
	private String uploadedFileSizeString;
    protected HtmlFileupload assetZipUpload;
	/**
	 * Set when the staged file does not exist, or when the summed artifact size is zero.
	 */
	private boolean possibleNonExistentFile;
	/**
	 * Stays false until the first next, back or finish action, and selects the severity used in
	 * getArtifactConstraintsErrors.
	 */
	private boolean displayErrors;

	/**
	 * getZipFile opens a file as an archive only if its name ends with one of these; the suffix
	 * match is case-sensitive.
	 */
	private static final String[] expandedFileExtensions = new String[] {".zip", ".ras", ".war", ".ear", ".jar"};
	
    /**
     * Message patterns indexed by the scale chosen in getUploadedFilesSizeString: 0 for bytes up
     * to 3 for the largest unit.
     */
    private String[] units;
    private SubmitAssetHandler handler;
    /**
     * View-root attribute map captured by getArtifacts; while it is null the reset and clear
     * methods do nothing.
     */
    private Map viewAttributes;
    /**
     * Full paths, without a leading slash, of removed file artifacts; folders contribute only the
     * files they contain.
     */
    private Set artifactsToRemove;
    /**
     * Folder inside the asset where uploads land; "/" and null both mean the top level for
     * getArtifactFolder.
     */
    private String currentPath;
    /**
     * Cache for getContainedAssets, cleared by resetContainedAssets.
     */
    private RelatedAsset[] containedAssets;
	
    public SubmitAssetFile(SubmitAssetHandler handler) {
    	logger = Logger.getLogger(SubmitAssetHandler.class);
    	// Each pattern receives the formatted number as its first argument.
    	units = new String[] { WebMessages.getString("file_size_b"), WebMessages.getString("file_size_kb"), WebMessages.getString("file_size_mb"), WebMessages.getString("file_size_gb") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    	artifactsToRemove = new HashSet();
    	this.handler = handler;
    }
	
	/**
	 * @return Returns the filename or null if no file has been selected for upload
	 */
	public String getUploadedFilename() {
		// Worked out only once per upload and then served from the cache.
		if (null == uploadedFilename && null != getAssetZipUpload()) {
			String filename = getAssetZipUpload().getFilename();
			if (null != filename) {
				//		remove the path information if present (should always remove)
				String normalizeFilename = filename;
				// Both separators are mapped to the platform one so File.getName strips any
				// client-side directory, for example "C:\work\a.zip" gives "a.zip" on any
				// platform.
				normalizeFilename = normalizeFilename.replace('\\', File.separatorChar);
				normalizeFilename = normalizeFilename.replace('/', File.separatorChar);
				File normalizeFile = new File(normalizeFilename);
				File file = new File(normalizeFile.getName());
				uploadedFilename = file.getName();				
			}
		}
		
		return uploadedFilename;
	}

	/**
	 * Return the size of the uploaded files as a formated String.
	 */
	public String getUploadedFilesSizeString() {
		if(uploadedFileSizeString == null) {
			// Sums the sizes of every artifact in the manifest, not only those from the last
			// upload.
			IArtifactUpdatable[] artifacts = handler.getSubmitAssetFile().getArtifacts();
			// With no artifacts the string stays null, so the next call tries again.
			if(artifacts.length > 0) {
				double fileSize = 0;
				for(int i=0; i<artifacts.length; i++){
					fileSize += artifacts[i].getSize();
				}
				if(fileSize >= 0) {
					if (fileSize == 0) {
						setPossibleNonExistentFile(true);
					}
					int unitCount = 0; 
					// Divides by 1024 while the value exceeds 1000, never past the last unit. For
					// example, 1,500,000 bytes gives 1464.8 and then 1.43, so unit index 2 is used
					// with "1.4".
					while ((unitCount<units.length-1) && fileSize>1000) {
						unitCount++;
						fileSize = fileSize / 1024;
					}
	
					DecimalFormat formatter = new DecimalFormat("0.0"); //$NON-NLS-1$
					uploadedFileSizeString =  MessageFormat.format(units[unitCount], new Object[]{(formatter.format(fileSize))});
				} else {
					// Reached only when the summed sizes are negative.
					uploadedFileSizeString = "Error calculating file size";  //$NON-NLS-1$
				}
			}
			
		}
		return uploadedFileSizeString;
	}
	
	/**
	 * @param possibleNonExistentFile The possibleNonExistentFile to set.
	 */
	public void setPossibleNonExistentFile(boolean possibleNonExistentFile) {
		this.possibleNonExistentFile = possibleNonExistentFile;
	}
	
	/**
	 * Method to reset the possibleNonExistentFile to false
	 */
	public void doResetPossibleNonExistentFile() {
		this.possibleNonExistentFile = false;
	}
	
	/**
	 * @return Returns the possibleNonExistentFile.
	 */
	public boolean isPossibleNonExistentFile() {
		return possibleNonExistentFile;
	}
	
	/**
	 * @return Returns the uploadedFile file or null if one has not successfully been uploaded
	 */
	public File getUploadedFile() {
		return handler.getUploadedFile();
	}
	
	/**
	 * Processes the uploaded file and navigates to the requested wizard page.
	 * @return String Name of the next page, or the empty string to stay on this page
	 */ 
	public String doNextAction() {

		// The upload is processed first so the staged file is in place whichever page is chosen
		// next.
		processPageChanges();
	
		String wizardPage = handler.getHiddenURL();
		// A hidden URL not containing "AssetFile" jumps to that wizard page. It is cleared first
		// so it does not also apply to the next request.
		if (null != wizardPage && wizardPage.length() > 0 && wizardPage.indexOf("AssetFile") == -1) { //$NON-NLS-1$
			//	need to reset the hidden attribute
			handler.setHiddenURL(null);
			
			return handler.goToPage(wizardPage);					
		}
		else {
			handler.setHiddenURL(null);
			
			// A hidden URL naming this page keeps the user here by returning the empty outcome.
			if (null != wizardPage && wizardPage.length() > 0 && wizardPage.indexOf("AssetFile") != -1) { //$NON-NLS-1$
				// if anchor was clicked stay on the same page
				return ""; //$NON-NLS-1$
			}
			else {
				//	default is to go to the next page
				return "next"; //$NON-NLS-1$
			}
		}
	}	
	
	/**
	 * Used by every navigation action. After it runs, constraint errors are shown with error
	 * severity.
	 */
	private void processPageChanges () {
		// Process any pending upload
		doUpload();
		
		// From now on constraint violations are shown as errors
		displayErrors = true;
	}
	
	/**
	 * @return String
	 */
	public String goToAssetConfirmPage() {
		// Clearing the hidden URL makes doNextAction take its default branch. Its outcome is
		// discarded in favour of the confirm page.
		handler.setHiddenURL(null);
		doNextAction();
		return handler.goToAssetConfirmPage();
	}
	
	/**
	 * Runs artifact-constraint validation on each call and wraps each error in a FacesMessage.
	 * Severity is INFO before the first navigation action and ERROR afterwards.
	 */
	public List getArtifactConstraintsErrors(){
		ArtifactConstraintValidationError[] artifactErrors = handler.getValidationManager().validateArtifactConstraints();
		List errors = new ArrayList(artifactErrors.length);
		for(int i=0; i<artifactErrors.length; i++){
			FacesMessage message = new FacesMessage( artifactErrors[i].getErrorMessage());
			if (displayErrors) {
				message.setSeverity(FacesMessage.SEVERITY_ERROR);
			} else {
				message.setSeverity(FacesMessage.SEVERITY_INFO);
			}
			errors.add(message);
		}
		return errors;
	}
	
	/**
	 * A null value means it has not been set yet, and the getter then reports true.
	 */
	private Boolean usedAppletLast;

	public void setUsedAppletLast (boolean value) {
		this.usedAppletLast = new Boolean(value); 
	}
	
	public boolean getUsedAppletLast () {
		if (null != this.usedAppletLast) {
			return this.usedAppletLast.booleanValue();
		}
		else {
			// defaults to true when not yet set
			return true;
		}
	}
	
	/**
	 * Returns null for names without an archive extension; otherwise returns whatever
	 * FileSystemPersistenceAdapter.getZipFile gives back.
	 */
	public ZipFile getZipFile(File file) {
        for (int i = 0; i < expandedFileExtensions.length; i++) {
        	if (file.getName().endsWith(expandedFileExtensions[i])) {
                return FileSystemPersistenceAdapter.getZipFile(file);     		
        	}
        }
        
        return null;
	}
	
    /**
     * Makes the file the handler's uploaded file, clears the review options, and merges the file's
     * contents into the manifest at the current path.
     */
    public void doUpload(File uploadFile) {
    	handler.setUploadedFile(uploadFile);
    	handler.setReviewOptions(null);
    	possibleNonExistentFile = !uploadFile.exists();
		// Skipped when no FacesContext is bound to the current thread.
		if (null != FacesContext.getCurrentInstance())
			Artifacts.resetArtifactAttributes();
		
        // When the file is missing nothing is added and the cached size string is left unchanged.
        if (!isPossibleNonExistentFile()) {
        	if (null != uploadFile) {
        		String path = getCurrentPath();
                ManifestBuilder bldr = handler.getManifestBuilder();
                // Called once, before any artifact is replaced or added.
                bldr.manageDetails();
                ZipFile zipFile = getZipFile(uploadFile);
                if (null != zipFile) {
            		try {
                        Enumeration entries = zipFile.entries();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = (ZipEntry)entries.nextElement();
                            
                            // Only file entries become artifacts.
                            if (entry.isDirectory()) {
                            	continue;	                                
                            }
                            // An artifact already at this entry's path is replaced, so uploading
                            // the same archive again does not duplicate it. The new path is then
                            // taken off the removal set, so a file removed earlier and uploaded
                            // again is kept.
                            Artifact existing = bldr.getArtifact(entry, path);                            	
                            if (null != existing) {
                            	bldr.removeArtifact(existing);
                            }
                            Artifact newArtifact = bldr.addArtifact(entry, path);
                            if (newArtifact != null) { // addArtifact may return null
                            	artifactsToRemove.remove(getArtifactFullPath(path, newArtifact));
                            }
                        }                        		
            		}
            		finally {
            			// The archive is closed even if processing fails, and errors while closing
            			// are ignored.
            			try {
            				zipFile.close();
            			}
            			catch (IOException ex) {
            				// don't care
            			}
            		}
            		// The whole archive is added to the delta only after all of its entries are
            		// recorded.
            		handler.getDeltaAssetBuilder().addZipFileToDelta(uploadFile);                    		
                }
                else {
                	// A non-archive file becomes one artifact named after the uploaded file,
                	// inside the folder resolved from the current path. Its size and timestamp
                	// come from the file on disk.
                	Artifact artifact = bldr.getArtifact(path, getUploadedFilename());
                	if (null != artifact) {
                    	bldr.removeArtifact(artifact);                    		
                	}
            		Artifact newArtifact = bldr.addArtifact(getArtifactFolder(path), getUploadedFilename(), null, uploadFile.length(), new Timestamp(uploadFile.lastModified()));
                    artifactsToRemove.remove(getArtifactFullPath(path, newArtifact));
                    handler.getDeltaAssetBuilder().addFileToDelta(uploadFile);  
                }
        	}
        	
            // Drops the cached size so the next read includes the new artifacts.
            this.uploadedFileSizeString = null;
        }        	
    }
    
    /**
     * Looks the artifact up by folder path and name, and does nothing when it is not found.
     */
    public void removeArtifact(String name, String path) {
    	ManifestBuilder bldr = handler.getManifestBuilder();
    	Artifact artifact = bldr.getArtifact(path, name);
    	if (artifact != null) {
    		removeArtifact(artifact, path);
    	}
    }
    
    /**
     * Removes the artifact from the manifest first, then records the removed paths.
     */
    public void removeArtifact(Artifact artifact, String path) {
    	ManifestBuilder bldr = handler.getManifestBuilder();
    	if (artifact != null) {
    		bldr.removeArtifact(artifact);
    		addToArtifactsRemoveCollection(artifact, path);
    	}
    }
    
    /**
     * Recurses into folders and extends the path with each folder's name, recording only leaf
     * files. For example, removing folder "lib" at "/" that holds "a.jar" records "lib/a.jar".
     */
    protected void addToArtifactsRemoveCollection(Artifact artifact, String path) {
		if (ArtifactAdapter.isFolder(artifact)) {
			path = getArtifactFullPath(path, artifact);
			List children = artifact.getArtifact();
			Iterator iter = children.iterator();
			while (iter.hasNext()) {
				Artifact childArtifact = (Artifact) iter.next();
				addToArtifactsRemoveCollection(childArtifact, path);
			}
		} else {
			artifactsToRemove.add(getArtifactFullPath(path, artifact));			
		}
    }
    
	/**
	 * Examples: path "/" or empty with "A.java" gives "A.java"; "/src" gives "src/A.java"; "src"
	 * gives "src/A.java".
	 */
	protected String getArtifactFullPath(String path, Artifact artifact) {
		if ("/".equals(path) || Utilities.isEmptyString(path)) { //$NON-NLS-1$
			return artifact.getName();
		} else if (path.charAt(0) == '/') {
			return path.substring(1) + '/' + artifact.getName();
		} else {
			return path + '/' + artifact.getName();
		}
	}
    
    public void addArtifactFile(File file) {
    	// No upload component is involved here, so the name is taken straight from the file.
    	uploadedFilename = file.getName();
    	doUpload(file);
    }
    
    /**
     * URL artifacts are recorded with size 0 and the current time as their detail.
     */
    public void addArtifactUrl(String name, String value, String path) {
    	ManifestBuilder bldr = handler.getManifestBuilder();
    	Artifact folder = getArtifactFolder(path);
    	Artifact newArtifact = bldr.addArtifactUrl(folder, name, value);
    	bldr.addArtifactDetail(newArtifact, 0L, new Timestamp(System.currentTimeMillis()));
	    artifactsToRemove.remove(getArtifactFullPath(path, newArtifact));
    }
    
    /**
     * Adding a folder leaves the removal set untouched.
     */
    public void addArtifactFolder(String name, String path) {
    	ManifestBuilder bldr = handler.getManifestBuilder();
    	Artifact folder = getArtifactFolder(path);
    	bldr.addArtifactFolder(folder, name);
    }
    
	/**
	 * Splits the path at its last slash into parent and name: "/docs/img" looks up "img" in
	 * "/docs", and "/docs" looks up "docs" in "/". Returns null for null, "/", or a path with no
	 * slash.
	 */
	private Artifact getArtifactFolder(String path) {
		ManifestBuilder bldr = handler.getManifestBuilder();  	
    	Artifact folder = null;
    	if (path != null && !path.equals("/")) { //$NON-NLS-1$
    		int i = path.lastIndexOf('/');
    		if (i != -1) {
    			String topFolder = path.substring(i + 1);
    			String subFolders = path.substring(0, i);
    			if ("".equals(subFolders)) { //$NON-NLS-1$
    				subFolders = "/"; //$NON-NLS-1$
    			}
    			folder = bldr.getArtifact(subFolders, topFolder);
    		}
    	}
		return folder;
	}
    
    public Set getArtifactsToRemove() {
    	return artifactsToRemove;
    }
    
    /**
     * Returns null on success, or a string naming the IOException on failure. The component's
     * local value is a ContentElement; when one is present the filename cache is cleared and the
     * file is staged by uploadFile.
     */
    public String doUpload() {
		String result = null;
		try {
			uploadedFileSizeString = null;

			// Get the fileupload object and extract the file
			HtmlFileupload tempFileUpload = getAssetZipUpload();
			if (null != tempFileUpload) {
				ContentElement fileElement = (ContentElement) tempFileUpload.getLocalValue();
				if (null != fileElement) {
					uploadedFilename = null;
					handler.setUploadedFile(uploadFile(fileElement));
					handler.setReviewOptions(null);
				}
			}
			
			// Reset searchability
			FacesContext.getCurrentInstance().getViewRoot().getAttributes().put("searchableContents", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			logger.error("IO Exception handling asset", e); //$NON-NLS-1$
			result ="java.io.IOException:" + e.getMessage(); //$NON-NLS-1$
		}
		return result;
	}
    
    public String doBackAction () {
		processPageChanges();
		return "back"; //$NON-NLS-1$
    }
    
    /**
     * Sets searchableContents to "false" and drops the artifact list and parameter entries,
     * leaving the other cached keys in place.
     */
    public void clearArtifactAttributes() {
    	if (null != this.viewAttributes) {
        	this.viewAttributes.put("searchableContents", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        	this.viewAttributes.remove("artifacts"); //$NON-NLS-1$
        	this.viewAttributes.remove("param1"); //$NON-NLS-1$
        	this.viewAttributes.remove("param2"); //$NON-NLS-1$
        }    	
    }
    
	/**
	 * The content value read as a string may be a path where the component already saved the file.
	 * If no file exists there, the bytes are written to a new staging file from the delta builder.
	 * An existing staged file is then merged by doUpload(File).
	 */
	private File uploadFile(ContentElement element) throws IOException {
		// Cleared here so that only doUpload(File) below decides the flag for this upload.
		possibleNonExistentFile = false;
		File uploadedTmpFile = null;
        
		Artifacts.resetArtifactAttributes();	


		try {
			String path = element.getContentValueAsString();
			uploadedTmpFile = new File(path);
			if (!uploadedTmpFile.exists()) {
				byte[] zipContent = element.getContentValue();
				// Only names ending in ".zip" get a zip staging file. Every other name, including
				// .jar or .war, goes through createArtifactFile under the current path.
				uploadedTmpFile = getUploadedFilename().endsWith(".zip") ? //$NON-NLS-1$ 
					handler.getDeltaAssetBuilder().createZipFile(getCurrentPath()) :
					handler.getDeltaAssetBuilder().createArtifactFile(getCurrentPath(), getUploadedFilename());
				FileOutputStream fos = new FileOutputStream(uploadedTmpFile);
				try {
					fos.write(zipContent);
				}
				finally {
					try {
						fos.close();
					}
					catch (IOException ex) {
						// don't care just log
						this.logger.debug("Error on close of copy upload file", ex); //$NON-NLS-1$
					}
				}
			}
			
			if (isPossibleNonExistentFile()) {
				uploadedTmpFile = null;
			}
			else if (null != uploadedTmpFile && uploadedTmpFile.exists()){
				doUpload(uploadedTmpFile);
			}
		}
		catch (FileNotFoundException e) {
			logger.error("Unable to create temporary upload file for writing", e); //$NON-NLS-1$
		}
		return uploadedTmpFile;
	}
	
	/**
	 * Downloads the existing asset into a staging zip. The zip becomes the uploaded file and is
	 * added to the delta only if it opens and has more than one entry; otherwise the staging file
	 * is deleted. Missing-asset and I/O failures are rethrown as RAMmessageException.
	 */
	public void copyAssetContentsToTempDir(IAsset asset) {
		try {
			InputStream is = AssetManager.getInstance().downloadAsset(handler.getUser(), asset);
			DeltaAssetFileBuilder deltaBuilder = handler.getDeltaAssetBuilder();
			File uploadedFile = deltaBuilder.createZipFile(""); //$NON-NLS-1$
			FileOutputStream fos = new FileOutputStream(uploadedFile);
			byte[] buffer = new byte[40*1024];
			int c;
			try {
				// Copies in 40 KB chunks until read returns 0 or -1.
				while ((c = is.read(buffer)) > 0){
					fos.write(buffer, 0, c);
				}
			}
			finally {
				fos.close();
			}

			ZipFile zipFile = FileSystemPersistenceAdapter.getZipFile(uploadedFile);
			try {
				if (null != zipFile && (zipFile.size() > 1)) {
					handler.setUploadedFile(uploadedFile);
			        deltaBuilder.addZipFileToDelta(uploadedFile);
					// Set to null so the finally block keeps the file that is now in use.
					uploadedFile = null;
				}
			}
			finally {
				if (null != zipFile) {
					try {
						zipFile.close();
					}
					catch (IOException ex) {
						// ignore
					}
				}
				if (null != uploadedFile)
					uploadedFile.delete();
			}
		} catch (IRepositoryAccess.AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());			
		} catch (IOException e) {
			throw new RAMmessageException(e.getLocalizedMessage());						
		}
	}
	
	public HtmlFileupload getAssetZipUpload() {
		return assetZipUpload;
	}
	
    public String getCurrentPath() {
		return currentPath ;
	}
    
    public void setCurrentPath(String path) {
    	this.currentPath = path;
    }

	public void setAssetZipUpload(HtmlFileupload fileUpload) {
		this.assetZipUpload = fileUpload;
	}
	
	/**
	 * The step counts as complete when validation reports no artifact-constraint errors.
	 */
	public boolean isCompleted() {
		return getArtifactConstraintsErrors().isEmpty();
	}
	
	public boolean isEnabled() {
		return (handler.isUpdateMode() || handler.isSubmitLikeAnotherMode() || handler.getSubmitAssetInfo().isEnabled());
	}
	
	/**
	 * Submit mode means neither update mode nor submit-like-another mode.
	 */
	public boolean isSubmitMode() {
		if (handler.isUpdateMode() || handler.isSubmitLikeAnotherMode()) {
			return false;
		} else {
			return true;
		}
	}
	
    /**
     * Wraps each artifact detail of the manifest in a RAMArtifactUpdatable, or returns an empty
     * array after clearing cached view attributes.
     */
    public IArtifactUpdatable[] getArtifacts() {
    	
		// Compares by identity, so a new view root replaces the captured map and later resets act
		// on the current view.
		if (null == viewAttributes || handler.getFacesContext().getViewRoot().getAttributes() != viewAttributes) {
			viewAttributes= handler.getFacesContext().getViewRoot().getAttributes();
		}

    	ManifestBuilder bldr = handler.getManifestBuilder();
    	if (bldr.getArtifactDetails() != null) {
	    	List details = bldr.getArtifactDetails().getArtifactDetails();
	    	IArtifactUpdatable[] artifacts = new IArtifactUpdatable[details.size()];
	    	for (int i = 0; i < artifacts.length; i++) {
		    	artifacts[i] = new RAMArtifactUpdatable(null, (ArtifactDetail) details.get(i), bldr);
	    	}
	    	return artifacts;
    	}
    	else {
    		resetArtifactAttributes();
    		return new IArtifactUpdatable[0];
    	}
    }
    
    
    public String getArtifactParam1() {
    	// For an existing asset with no new upload, the asset id is used. With an upload, the
    	// staging URI plus the manifest id is used. Otherwise the result is empty.
    	if ((handler.isUpdateMode() || handler.isSubmitLikeAnotherMode()) && (handler.getUploadedFile() == null)) {
    		return handler.getAssetForUpdate().getId();
    	}
    	else {
        	if (handler.getUploadedFile() != null) {    		
        		// DownloadArtifact serves staged files under upload/<guid>/<version>/...
        		return DownloadArtifact.uploadStagingURI + '/' + handler.getManifestBuilder().getId();
        	}
	        else {
	        	return ""; //$NON-NLS-1$
	        }
    	}
    }
    /**
     * Version counterpart of getArtifactParam1, chosen under the same three cases.
     */
    public String getArtifactParam2() {
    	if ((handler.isUpdateMode() || handler.isSubmitLikeAnotherMode()) && (handler.getUploadedFile() == null)) {
    		return handler.getAssetForUpdate().getVersion();
    	}
    	else {
        	if (handler.getUploadedFile() != null) {    		
        		return handler.getManifestBuilder().getVersion();
        	}
	        else {
	        	return ""; //$NON-NLS-1$
	        }
    	}    	
    }
    public String getSearchableContents() {
    	// "true" only when an existing asset is being updated or copied and nothing new has been
    	// uploaded.
    	if ((handler.isUpdateMode() || handler.isSubmitLikeAnotherMode()) && (handler.getUploadedFile() == null)) {
    		return "true"; //$NON-NLS-1$
    	}

    	return "false"; //$NON-NLS-1$
    }
    
    public boolean isDisplayErrors() {
    	return this.displayErrors;
    }
    
    /**
     * Processes the pending upload before the handler finishes the wizard.
     */
    public String doFinishAction() {
		processPageChanges();
		
    	return handler.doFinishAction();
    }

    /**
     * Removes more cached keys than clearArtifactAttributes, including searchableContents, which
     * is removed here rather than set to "false".
     */
    protected void resetArtifactAttributes() {
    	if (null != viewAttributes) {
	    	viewAttributes.remove("artifacts"); //$NON-NLS-1$
	    	viewAttributes.remove("param1"); //$NON-NLS-1$
	    	viewAttributes.remove("param2"); //$NON-NLS-1$
	    	viewAttributes.remove("searchableContents"); //$NON-NLS-1$
	    	viewAttributes.remove("filteredArtifacts"); //$NON-NLS-1$
	    	viewAttributes.remove("currentArtifacts"); //$NON-NLS-1$
	    	viewAttributes.remove("currentFilter"); //$NON-NLS-1$
	    	viewAttributes.remove("currentContentSearch"); //$NON-NLS-1$
    	}
    }
    
	/**
	 * Empties the removal set in place; the set returned by getArtifactsToRemove is the same
	 * object.
	 */
	protected void clearModifiedArtifacts() {
		getArtifactsToRemove().clear();
	}

	/**
	 * The next getContainedAssets call rebuilds the list from the manifest.
	 */
	protected void resetContainedAssets() {
		if(null != viewAttributes) {
			viewAttributes.remove("containedAssets"); //$NON-NLS-1$
		}
		containedAssets = null;
	}
	
    public RelatedAsset[] getContainedAssets() {
    	// Built once from the manifest's related assets whose relationship type is exactly
    	// "parent". When there are none, an empty array is cached.
    	if (containedAssets == null) {
    		containedAssets = new RelatedAsset[0];
    		List raList = new ArrayList();
    		
    		if (!handler.getManifestBuilder().getRelatedAssets().isEmpty()){
    			Iterator iter = handler.getManifestBuilder().getRelatedAssets().iterator();
    		
    			while(iter.hasNext()) {
    				RelatedAsset ra = (RelatedAsset)iter.next();
    				if(ra.getRelationshipType().equals("parent")){ //$NON-NLS-1$
    					raList.add(ra);
    				}
    			}
    			
    			if (!raList.isEmpty()){
    				containedAssets = ((RelatedAsset[])raList.toArray(new RelatedAsset[raList.size()]));	        		    				
    			}
    		}


    	}
    	return containedAssets;
    }	
}
