package pagecode.includes;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.upload.FileNode;
import com.ibm.ram.repository.web.upload.FolderNode;
import com.ibm.ram.repository.web.upload.Node;
import com.ibm.ram.repository.web.upload.RootNode;
import com.ibm.ram.repository.web.upload.SubmitAssetHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

/**
 * Page code for modifying the artifacts of an asset being submitted or updated.
 * 
 */
public class ModifyArtifacts extends BrowseArtifacts {
	/**
	 * The logger is registered under SubmitAssetHandler's name, so this page's messages appear in
	 * that logger's category.
	 */
	private Logger logger = Logger.getLogger(SubmitAssetHandler.class);
	
	private static final String SECTION_FILE = "fileSectionContent";
	private static final String KEY_OPEN_SECTION = "openSection";
	private static final String KEY_FILE_UPLOAD = "fileUpload";
	private static final String KEY_ARTIFACT_NAME = "artifactName";
	private static final String KEY_APPLET_CURRENT_PATH = "applet_currentPath";
	private SubmitAssetHandler handler;

	private HtmlFileupload fileUpload;
	private String newUrlArtifact;
	private String newUrlName;
	private String newFolderArtifact;
	private String uploadedFilename;
	private String fileUploadSection;
	private String currentOpenSection;

	/**
	 * Looks up the managed bean on first use and caches it in this instance for later calls.
	 */
	public SubmitAssetHandler getSubmitAssetHandler() {
		if (handler == null) {
			handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
		}
		return handler;
	}

	/**
	 * Get the root path in the artifact tree.
	 * 
	 * @return currentPath
	 */
	public String getCurrentPath() {
		// Resolves the path only while no path is set. The applet key wins over the stored
		// "currentPath" and is removed once read, so it applies to one request only.
		if (currentPath == null) {
			/*
			 * A path handed over by the applet upload page in the session scope takes
			 * precedence; it is consumed once.
			 */
			if (getSessionScope().containsKey(KEY_APPLET_CURRENT_PATH)) {
				setCurrentPath((String) getSessionScope().get(KEY_APPLET_CURRENT_PATH));
				getSessionScope().remove(KEY_APPLET_CURRENT_PATH);
				return super.getCurrentPath();
			}
			/*
			 * outside the render phase, restore the path stored in the session scope.
			 */
			else if (!isRenderPhase() && getSessionScope().containsKey("currentPath")){
				setCurrentPath((String) getSessionScope().get("currentPath"));
				// setCurrentPath has just stored "currentPath" in the session again. This removal
				// drops that copy, so the path is kept in the field and the submit asset file.
				getSessionScope().remove("currentPath");
			}
		}
		return super.getCurrentPath();
	}

	/**
	 * Remove the selected artifact
	 * 
	 * @return navigationCase
	 */
	public String doRemoveAction() {
		// Name and path are read from the RAM context, which holds the row the user acted on, not
		// the tree's current selection.
		String name = (String) getRAMContext(KEY_ARTIFACT_NAME);
		/*
		 * Use the path from the RAM context rather than getCurrentPath.
		 */
		String path = (String) getRAMContext("currentPath");
		
		getSubmitAssetHandler().getSubmitAssetFile().removeArtifact(name, path);
	
		// refresh the children of the current node
		getCurrentNode().refreshChildren();

		return ""; // navigationCase
	}

	/**
	 * Remove all artifacts under the current folder
	 * 
	 * @return navigationCase
	 */
	public String doRemoveAllAction() {
		/*
		 * Use the path from the RAM context rather than getCurrentPath.
		 */
		String path = (String) getRAMContext("currentPath");
		// For the root, a missing solution leaves artifacts null and nothing is removed. For a
		// folder, its direct child artifacts are taken.
		Node currentNode = getRootNode().getChildNode(path);
		List artifacts = null;
		if (currentNode.isRoot()) {
			Solution solution = ((RootNode) currentNode).getManifestAccessor().getSolution();
			
			//get artifacts under solution root
			if (solution != null) {
				artifacts = solution.getArtifact();
			} 
		} else {
			//get artifacts under an artifact folder
			Artifact artifact =currentNode.getArtifact();
			artifacts = artifact.getArtifact();
		}
		if (artifacts != null) {
			//to avoid ConcurrentModificationException, clone the list before calling removeArtifact
			List copy = new ArrayList(artifacts.size());
			copy.addAll(artifacts);

			for (int i = 0; i < copy.size(); i++) {
				Artifact child = (Artifact) copy.get(i);
				// Only direct children are visited; each removal is given the folder path read
				// above.
				getSubmitAssetHandler().getSubmitAssetFile().removeArtifact(child, path);
			}
		}

		// refresh the children of the current node
		getCurrentNode().refreshChildren();

		return ""; // navigationCase
	}

	/**
	 * Add an empty artifact folder
	 * 
	 * @return navigationCase
	 */
	public String doAddArtifactFolder() {
		// Cleared on every call, including the early error returns below.
		currentNodes = null;

		String name = getNewFolderArtifact();
		// The setter trims, so a blank name is rejected too. The field is cleared on every outcome
		// so the next render starts empty.
		if (name == null || name.length() == 0) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
					WebMessages.getString("error_empty_folder_name"), null); //$NON-NLS-1$
			getFacesContext().addMessage(null, msg);
			setNewFolderArtifact(null);
			return ""; // navigationCase
		}

		// check if there is an existing folder artifact with the provided name
		Iterator artifacts = getCurrentNode().getChildren().iterator();
		Node artifact;
		while (artifacts.hasNext()) {
			artifact = (Node) artifacts.next();
			// Exact, case-sensitive match against folders among the current node's direct children
			// only; a file or URL with the same name does not block it.
			if (artifact.isFolder() && artifact.getName().equals(name)) {
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
						WebMessages.getString("error_duplicate_artifact"), null); //$NON-NLS-1$
				getFacesContext().addMessage(null, msg);
				setNewFolderArtifact(null);
				return ""; // navigationCase
			}
		}

		// add the artifact folder
		String path = getCurrentPath();
		getSubmitAssetHandler().getSubmitAssetFile().addArtifactFolder(name, path);
	
		// refresh the children of the current node
		getCurrentNode().refreshChildren();
		setNewFolderArtifact(null);
		return ""; // navigationCase
	}

	/**
	 * Add an URL artifact
	 * 
	 * @return navigationCase
	 */
	public String doAddArtifactUrl() {
		currentNodes = null;

		String urlString = getNewUrlArtifact();
		try {
			// The URL is built only to check its syntax and is then discarded; getNewUrlArtifact
			// never returns null.
			new URL(urlString);
		} catch (MalformedURLException e) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
					WebMessages.getString("error_malformed_url"), null); //$NON-NLS-1$
			getFacesContext().addMessage(null, msg);
			setNewUrlArtifact(null);
			setNewUrlName(null);
			return ""; // navigationCase
		}

		String name = getNewUrlName();
		if (name == null || name.length() == 0) {
			// Without a name, the full URL text is used as the artifact name and for the duplicate
			// check below.
			name = urlString;
		}

		// check if there is an existing url artifact with the provided name
		Iterator artifacts = getCurrentNode().getChildren().iterator();
		Node artifact;
		while (artifacts.hasNext()) {
			artifact = (Node) artifacts.next();
			// Only URL nodes are compared, so a folder or file with the same name is allowed.
			if (artifact.isUrl() && artifact.getName().equals(name)) {
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
						WebMessages.getString("error_duplicate_artifact"), null); //$NON-NLS-1$
				getFacesContext().addMessage(null, msg);
				setNewUrlArtifact(null);
				setNewUrlName(null);
				return ""; // navigationCase
			}
		}

	
		// add the artifact url
		String path = getCurrentPath();
		getSubmitAssetHandler().getSubmitAssetFile().addArtifactUrl(name, urlString, path);
		// refresh the children of the current node
		getCurrentNode().refreshChildren();

		setNewUrlArtifact(null);
		setNewUrlName(null);
		return ""; // navigationCase
	}

	/**
	 * Add all the file artifacts to the list of current nodes and recursively call this
	 * method for folders.
	 * 
	 * @param parent the artifact who may contain children artifacts
	 * @param map the map containing the list of artifacts
	 * @param path the current path
	 */
	private void addChildArtifacts(Artifact parent, Map map, String path) {
		// Files are grouped under their folder path; a folder that holds only subfolders adds no
		// key of its own. Example: file "a.txt" in "docs/api" is listed under "docs/api".
		Iterator iter = parent.getArtifact().iterator();
		List list = new ArrayList();
		while (iter.hasNext()) {
			Artifact child = (Artifact) iter.next();
			if ("folder".equals(child.getType())) { //$NON-NLS-1$
				// Child paths are joined with "/". String.valueOf turns a null path into "null"
				// instead of throwing.
				addChildArtifacts(child, map, new StringBuffer(String.valueOf(path)).append("/").append(child.getName()).toString()); //$NON-NLS-1$
			} else {
				list.add(child);
			}
		}
		if (!list.isEmpty()) {
			map.put(path, list);
		}
	}

	/**
	 * This method retrieves a map of all artifacts in the solution Each list is put into a map that has the reference path as
	 * key
	 * 
	 * @return the map containing the list of artifacts for each reference path
	 */
	protected Map getAllArtifacts() {
		// Top-level files go under "/", while top-level folders are keyed by their bare name, with
		// no leading slash. No solution gives an empty map.
		Map map = new HashMap();
		ManifestAccessor accessor = getRootNode().getManifestAccessor();
		Solution solution = accessor.getSolution();
		if (solution == null) {
			return map;
		}
		Iterator iter = solution.getArtifact().iterator();
		List list = new ArrayList();
		while (iter.hasNext()) {
			Artifact artifact = (Artifact) iter.next();
			if ("folder".equals(artifact.getType())) { //$NON-NLS-1$
				addChildArtifacts(artifact, map, artifact.getName());
			} else {
				list.add(artifact);
			}
		}
		if (!list.isEmpty()) {
			map.put("/", list); //$NON-NLS-1$
		}
		return map;
	}

	/**
	 * Return the asset that is being build/updated
	 */
	public IAsset getAsset() {
		return getSubmitAssetHandler().getAssetForUpdate();
	}

	/**
	 * Always returns <code>false</code>: this page modifies artifacts instead of browsing them
	 * 
	 * @see BrowseArtifacts#isBrowse()
	 */
	protected boolean isBrowse() {
		return false;
	}

	/**
	 * Method called to get all / the filtered nodes from the complete list of nodes
	 * 
	 * @see BrowseArtifacts#getFilteredNodes()
	 */
	public Node[] getFilteredNodes() {
		// in update or submit-like-another mode, use the standard listing
		if (isSearchable()) {
			return super.getFilteredNodes();
		}
		// normalize the name filter
		String filter = getNameFilter().toLowerCase();
		// strip leading '*' and '.' characters from the filter
		int index = 0;
		while (index < filter.length() && (filter.charAt(index) == '*' || filter.charAt(index) == '.')) {
			index++;
		}
		if (index < filter.length()) {
			filter = filter.substring(index);
		} else {
			filter = ""; //$NON-NLS-1$
		}

		Map map = getAllArtifacts();
		// map.size() counts paths, not artifacts, so it only sets the initial capacity.
		List list = new ArrayList(map.size());
		Iterator keys = map.keySet().iterator();
		RootNode root = getRootNode();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			List temp = (List) map.get(key);
			Iterator artifacts = temp.iterator();
			while (artifacts.hasNext()) {
				Artifact artifact = (Artifact) artifacts.next();
				// filter from list of artifacts
				if (artifact.getName().toLowerCase().indexOf(filter) >= 0) {
					// Only paths that resolve to a FolderNode produce results; artifacts under any
					// other path are left out.
					Node parent = root.getChildNode(key);
					if (parent != null && parent instanceof FolderNode) {
						Node node = new FileNode(artifact, (FolderNode) parent);
						list.add(node);
					}
				}
			}
		}

		return (Node[]) list.toArray(new Node[list.size()]);
	}

	/**
	 * Add an new FILE artifact, if valid
	 * 
	 * @return navigationCase
	 */
	public String doAddArtifactFile() {
		currentNodes = null;

		HtmlFileupload tempFileUpload = getNewFileArtifact();
		if (tempFileUpload != null) {
			// An empty local value means no file was chosen.
			ContentElement fileElement = (ContentElement) tempFileUpload.getLocalValue();
			if (fileElement == null) {
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
						WebMessages.getString("error_empty_file_name"), null); //$NON-NLS-1$
				getFacesContext().addMessage(null, msg);
				return ""; // navigationCase
			}

			// reset the uploaded filename
			uploadedFilename = null;
			File file = getUploadedFile(fileElement);
			// A failed copy returns null, and an empty upload has length 0; both give the same
			// message.
			if (file == null || file.length() == 0) {
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
						WebMessages.getString("error_invalid_file_name"), null); //$NON-NLS-1$
				getFacesContext().addMessage(null, msg);
				return ""; // navigationCase
			}

			getSubmitAssetHandler().getSubmitAssetFile().addArtifactFile(file);
			// refresh the children of the current node
			getCurrentNode().refreshChildren();
			
			//clear the review options so they are recomputed for the changed solution
			handler.setReviewOptions(null);
			
			
		}
		// cleanup the contents of the tree
		FacesContext.getCurrentInstance().getViewRoot().getAttributes()
				.put("searchableContents", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		// Runs even when there is no upload component, so the tree contents are reset either way.
		return ""; // navigationCase
	}

	/**
	 * Check if the file is a zip file.
	 * 
	 * @param file the file to be checked
	 * @return true if the file is a zip file; false otherwise
	 */
	private boolean isZipFile(File file) {
		// The user's file name decides, as in SubmitAssetFile.uploadFile: the temporary file's name may have no
		// extension. The content must open as a zip archive.
		String name = getUploadedFilename();
		java.util.zip.ZipFile zip = name != null && name.endsWith(".zip") ? com.ibm.ram.repository.storage.FileSystemPersistenceAdapter.getZipFile(file) : null; //$NON-NLS-1$
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException e) {
				logger.debug("Error closing zip file", e); //$NON-NLS-1$
			}
			return true;
		}
		return false;
	}

	/**
	 * This method will import the contents of the file, and handle its various types (zip, simple file)
	 * 
	 * @param element The file content
	 * @return the File that has been created with the contents of the uploaded file
	 */
	private File getUploadedFile(ContentElement element) {
		String path = element.getContentValueAsString();
		File uploadedTmpFile = new File(path);
		File file;
		// Zip uploads get a target from createZipFile, which is given only the path; other files
		// keep the client's file name.
		if (isZipFile(uploadedTmpFile)) {

			file = getSubmitAssetHandler().getDeltaAssetBuilder().createZipFile(getCurrentPath());
		} else {
			file = getSubmitAssetHandler().getDeltaAssetBuilder().createArtifactFile(getCurrentPath(), getUploadedFilename());
		}

		
		if (uploadedTmpFile.exists()) {
			FileInputStream in = null;
			FileOutputStream out = null;
			try {
				in = new FileInputStream(uploadedTmpFile);
				out = new FileOutputStream(file);

				FileChannel inChannel = in.getChannel();
				FileChannel outChannel = out.getChannel();

				// transferTo may copy fewer bytes than requested, so the loop moves start forward
				// until the whole length is copied.
				long bytesLeft = uploadedTmpFile.length(); 
				long start = 0;
				
				while (bytesLeft > 0) {
					long fileTransfered = inChannel.transferTo(start, bytesLeft, outChannel); 
					start += fileTransfered;
					bytesLeft -= fileTransfered;
				}

				// The finally block still runs after this return, so the temporary upload is
				// deleted on success and on failure.
				return file;
			} catch (IOException e) {
				logger.debug("Error copying temp file", e); //$NON-NLS-1$
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						logger.debug("Error closing file stream", e); //$NON-NLS-1$
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						logger.debug("Error closing file stream", e); //$NON-NLS-1$
					}
				}

				// delete the uploaded temporary file
				uploadedTmpFile.delete();
			}
		}
		// Null when the temporary file is missing or the copy failed.
		return null;
	}

	/**
	 * Returns the filename for the uploaded file. This information is not available in the file so we need to extract it
	 * ourselves. 
	 * 
	 * @return FileName from the uploaded file
	 */
	public String getUploadedFilename() {
		// The name is cached until doAddArtifactFile clears it.
		if (uploadedFilename == null && getNewFileArtifact() != null) {
			String filename = getNewFileArtifact().getFilename();
			if (filename != null) {
				// remove the path if there is one
				// support both windows (back-slashes) and linux (forward-slashes)

				String normalizeFilename = filename;
				// Both separators are mapped so that getName strips a client path from either
				// system. Example: "C:\docs\a.txt" gives "a.txt" on any server.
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
	 * Returns <code>true</code> in update or submit-like-another mode, <code>false</code> otherwise
	 * 
	 * @see BrowseArtifacts#isSearchable()
	 */
	protected boolean isSearchable() {

		// Searchable only in update or submit-like-another mode.
		if (!getSubmitAssetHandler().isUpdateMode() && !getSubmitAssetHandler().isSubmitLikeAnotherMode()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Set the current path in the tree, and update the currentPath (used by the tree control) with this value
	 * 
	 * @see BrowseArtifacts#setCurrentPath(java.lang.String)
	 */
	public void setCurrentPath(String path) {
		// The path is kept in three places: the superclass, the session (read back by
		// getCurrentPath outside the render phase), and the submit asset file.
		super.setCurrentPath(path);

		getSessionScope().put("currentPath", path);
		getSubmitAssetHandler().getSubmitAssetFile().setCurrentPath(path);
	}

	/**
	 * Get the FILE to be added to the solution
	 * 
	 * @return the file upload component
	 */
	public HtmlFileupload getNewFileArtifact() {
		return fileUpload;
	}

	/**
	 * Set the FILE to be added to the solution
	 * 
	 * @param tempfileUpload
	 */
	public void setNewFileArtifact(HtmlFileupload tempfileUpload) {
		fileUpload = tempfileUpload;
	}

	/**
	 * Get the URL to be added to the solution
	 * 
	 * @return newUrlArtifact
	 */
	public String getNewUrlArtifact() {
		if (newUrlArtifact == null) {
			// Default prefix shown in an empty field.
			newUrlArtifact = "http://"; //$NON-NLS-1$
		}
		return newUrlArtifact;
	}

	/**
	 * Set the URL to be added to the solution
	 * 
	 * @param url
	 */
	public void setNewUrlArtifact(String url) {
		if (url != null) {
			// Trimming turns a whitespace-only value into "".
			url = url.trim();
		}
		this.newUrlArtifact = url;
	}

	/**
	 * Get the name of the URL to be added to the solution
	 * 
	 * @return newUrlName
	 */
	public String getNewUrlName() {
		return newUrlName;
	}

	/**
	 * Set the name of the URL to be added to the solution
	 * 
	 * @param name
	 */
	public void setNewUrlName(String name) {
		if (name != null) {
			name = name.trim();
		}
		this.newUrlName = name;
	}

	/**
	 * Get the name for the new folder artifact to be added to the solution
	 * 
	 * @return newFolderArtifact
	 */
	public String getNewFolderArtifact() {
		return newFolderArtifact;
	}

	/**
	 * Set the name for the new folder artifact to be added to the solution
	 * 
	 * @param name
	 */
	public void setNewFolderArtifact(String name) {
		if (name != null) {
			name = name.trim();
		}
		this.newFolderArtifact = name;
	}

	/**
	 * Method to get the section FILE upload opened between tabs
	 * 
	 * @return the file upload section
	 */
	public String getFileUploadSection() {
		// Falls back to the session so the open section survives tab switches. Returns null if it
		// was never set.
		if (fileUploadSection == null && getSessionScope().containsKey(KEY_FILE_UPLOAD)) {
			fileUploadSection = (String) getSessionScope().get(KEY_FILE_UPLOAD);
		}
		return fileUploadSection;
	}

	/**
	 * Method to set the section File upload opened between tabs
	 * 
	 * @param value
	 */
	public void setFileUploadSection(String value) {
		this.fileUploadSection = value;
		getSessionScope().put(KEY_FILE_UPLOAD, value);
	}

	/**
	 * Get the current openSection
	 * 
	 * @return the current open section
	 */
	public String getCurrentOpenSection() {
		// Order: the applet flag, then the stored section, then the file section. The applet flag
		// is checked only when a section is stored, and it is reset once used.
		if (currentOpenSection == null) {
			if (getSessionScope().containsKey(KEY_OPEN_SECTION)) {
				/*
				 * if the applet was used last for file upload, open the file section
				 * and reset the flag.
				 */
				if (getSubmitAssetHandler().getSubmitAssetFile().getUsedAppletLast()) {
					this.currentOpenSection = SECTION_FILE;
					getSubmitAssetHandler().getSubmitAssetFile().setUsedAppletLast(false);
				} else {
					this.currentOpenSection = (String) getSessionScope().get(KEY_OPEN_SECTION);
				}
			} else {
				currentOpenSection = SECTION_FILE;
			}
		}
		return currentOpenSection;
	}

	/**
	 * Set the current openSection
	 * 
	 * @param sectionId
	 */
	public void setCurrentOpenSection(String sectionId) {
		// Null or empty ids are ignored, so the stored section is kept.
		if (sectionId == null || sectionId.length() == 0) {
			return;
		}
		this.currentOpenSection = sectionId;
		getSessionScope().put(KEY_OPEN_SECTION, sectionId);
	}

	/**
	 * Build the root node from the submit asset handler's manifest builder
	 */
	protected RootNode getRootNode() {
		// Built once per instance from the handler's manifest builder.
		if (root == null) {
			SubmitAssetHandler submitAssetHandler = getSubmitAssetHandler();
			root = new RootNode(submitAssetHandler.getManifestBuilder(), isBrowse(), submitAssetHandler.getManagementStyle());
		}
		return root;
	}
}
