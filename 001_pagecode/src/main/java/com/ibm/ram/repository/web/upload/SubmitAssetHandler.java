/*
 * Runs the submit, update, submit-like and new-version wizards for one session. initialize sets
 * the mode and the source asset and builds a ManifestBuilder, either fresh or taken from the
 * source asset. It stages the source files in a new temporary directory through a
 * DeltaAssetFileBuilder and creates the three page beans, which read and write this shared state
 * through the handler. Every getter for that state first calls ensureStarted, so touching a page
 * with no wizard running starts a plain submit. doFinishAction validates, collects the bytes of
 * each file artifact and stores the asset; it and doCancelAction end the wizard and delete the
 * temporary directory.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.DeltaAssetFileBuilder;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.ValidationError;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.RepositoryValidationManager;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Session bean of the submit and update wizards: which asset the wizard starts from and what it is to make of it
 * (a new asset, an update, a like asset, a new version), the manifest being built with its staged files, and the
 * wizard pages (general information, files, related assets). Finishing stores the asset in the repository.
 */
public class SubmitAssetHandler implements Serializable {

	private static final long serialVersionUID = 1L;

	/** A new asset from scratch */
	public static final int MODE_SUBMIT = 0;
	/** An update of the asset */
	public static final int MODE_UPDATE = 1;
	/** A new asset like the asset */
	public static final int MODE_SUBMIT_LIKE_ANOTHER = 2;
	/** A new version of the asset */
	public static final int MODE_CREATE_NEW_VERSION = 3;

	/**
	 * Mode and the other non-transient fields are written when the session bean is serialized. The
	 * builders, pages and temporary directory are transient and are not.
	 */
	private int mode = MODE_SUBMIT;
	private transient IAsset asset;
	private transient ManifestBuilder manifestBuilder;
	private transient DeltaAssetFileBuilder deltaAssetBuilder;
	private transient RepositoryValidationManager validationManager;
	private transient SubmitAssetInfo submitAssetInfo;
	private transient SubmitAssetFile submitAssetFile;
	private transient SubmitAssetRelationship submitAssetRelationship;
	private transient IAsset submittedAsset;
	/**
	 * Compared by identity only: getValidationManager and doFinishAction pass null in place of
	 * this object.
	 */
	private final transient AssetType dummyAssetType = new AssetTypeImpl("", ""); //$NON-NLS-1$ //$NON-NLS-2$
	private File uploadedFile;
	private Object reviewOptions;
	private String hiddenURL;
	private boolean pageChanges;
	/**
	 * True from initialize until finish or cancel. While it is false, the next getter call starts
	 * a new submit.
	 */
	private boolean active;
	private transient File tempDir;

	private void initialize(int newMode, IAsset from) {
		mode = newMode;
		asset = from;
		// Set first, so that page calls made later in initialize reach ensureStarted with active
		// already true and do not start the wizard again.
		active = true;
		uploadedFile = null;
		reviewOptions = null;
		hiddenURL = null;
		pageChanges = false;
		submittedAsset = null;
		manifestBuilder = from == null ? new ManifestBuilder(IRepositoryAccess.FACTORY.getInstance().getResourceSet(), true) : from.getManifestBuilder(true);
		// Submit and submit-like get a new random id, so the result is a distinct asset. Update
		// and new version keep whatever id the source asset's builder holds.
		if (newMode == MODE_SUBMIT || newMode == MODE_SUBMIT_LIKE_ANOTHER) {
			manifestBuilder.setId(UUID.randomUUID().toString());
		}
		manifestBuilder.manageDetails();
		// A new validation manager for each run. getValidationManager sets its asset type on every
		// call.
		validationManager = new RepositoryValidationManager();
		manifestBuilder.setValidationManager(validationManager);
		try {
			// Any directory from an earlier run is removed first, so each run stages into an empty
			// directory of its own.
			deleteTempDir();
			tempDir = Files.createTempDirectory("ramsubmit").toFile(); //$NON-NLS-1$
			deltaAssetBuilder = new DeltaAssetFileBuilder(manifestBuilder, tempDir);
		} catch (IOException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		// The pages are created after the builder and the staging area exist, because they reach
		// both through this handler.
		submitAssetInfo = new SubmitAssetInfo(this);
		submitAssetFile = new SubmitAssetFile(this);
		submitAssetRelationship = new SubmitAssetRelationship(this);
		if (from != null) {
			submitAssetInfo.rehydrate(from.getGroup(), from.getType());
			// A new version starts with no version, so isEnabled stays false until the user enters
			// one.
			if (newMode == MODE_CREATE_NEW_VERSION) {
				submitAssetInfo.setVersion(null);
			}
			// Files must be staged before recordStoredDetails, which reads them back from the
			// staging area to size them.
			submitAssetFile.copyAssetContentsToTempDir(from);
			recordStoredDetails();
		}
		// Called for a new asset too, with null.
		submitAssetRelationship.rehydrate(from);
	}

	/**
	 * Gives the files of the stored asset, staged by the files page, their sizes in the manifest being built.
	 */
	private void recordStoredDetails() {
		for (Iterator it = manifestBuilder.getFileArtifacts().iterator(); it.hasNext();) {
			Artifact artifact = (Artifact) it.next();
			long size = 0;
			// The size is the byte count of the staged copy, read in full, and a file that is not
			// staged counts as 0 bytes. Only called when there is a source asset, so asset is not
			// null below.
			try (InputStream in = deltaAssetBuilder.getArtifactStream(ManifestBuilder.getFolderPath(artifact), artifact.getName())) {
				size = in == null ? 0 : in.readAllBytes().length;
			} catch (IOException e) {
				throw new RAMmessageException(e.getLocalizedMessage());
			}
			// Every stored file gets the source asset's last-modified time.
			manifestBuilder.addArtifactDetail(artifact, size, new java.sql.Timestamp(asset.getLastModified().getTime()));
		}
	}

	/**
	 * Starts the submit wizard on a new asset.
	 */
	public void initializeForSubmit() {
		initialize(MODE_SUBMIT, null);
	}

	/**
	 * Starts the update wizard on an asset.
	 * 
	 * @param asset the asset to update
	 */
	public void initializeForUpdate(IAsset asset) {
		initialize(MODE_UPDATE, asset);
	}

	/**
	 * Starts the submit wizard on a copy of an asset.
	 * 
	 * @param asset the asset to copy
	 */
	public void initializeForSubmitLikeAnotherAsset(IAsset asset) {
		initialize(MODE_SUBMIT_LIKE_ANOTHER, asset);
	}

	/**
	 * Starts the submit wizard on a new version of an asset.
	 * 
	 * @param asset the asset of the former version
	 */
	public void initializeForCreateNewVersionAsset(IAsset asset) {
		initialize(MODE_CREATE_NEW_VERSION, asset);
	}

	/**
	 * @return the asset that the wizard starts from, or null for a new asset
	 */
	public IAsset getAssetForUpdate() {
		return asset;
	}

	/**
	 * @return MODE_SUBMIT, MODE_UPDATE, MODE_SUBMIT_LIKE_ANOTHER or MODE_CREATE_NEW_VERSION
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @return true when the wizard updates an asset
	 */
	public boolean isUpdateMode() {
		return mode == MODE_UPDATE;
	}

	/**
	 * @return true when the wizard submits an asset like another
	 */
	public boolean isSubmitLikeAnotherMode() {
		return mode == MODE_SUBMIT_LIKE_ANOTHER;
	}

	/**
	 * @return true when the wizard submits a new version of an asset
	 */
	public boolean isCreateNewVersionMode() {
		return mode == MODE_CREATE_NEW_VERSION;
	}

	/**
	 * @return true while a wizard is started and not finished
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Starts the submit wizard on a new asset unless a wizard is under way.
	 */
	private void ensureStarted() {
		// Example: after doFinishAction sets active to false, calling getSubmitAssetInfo starts a
		// fresh submit with a new id and an empty manifest, instead of returning the finished
		// pages.
		if (!active) {
			initializeForSubmit();
		}
	}

	/**
	 * @return the builder of the manifest of the asset being submitted
	 */
	public ManifestBuilder getManifestBuilder() {
		ensureStarted();
		return manifestBuilder;
	}

	/**
	 * @return the staged files of the asset being submitted
	 */
	public DeltaAssetFileBuilder getDeltaAssetBuilder() {
		ensureStarted();
		return deltaAssetBuilder;
	}

	/**
	 * @return the validation manager of the manifest, checking the constraints of the chosen asset type
	 */
	public ValidationManager getValidationManager() {
		ensureStarted();
		AssetType type = submitAssetInfo.getAssetType();
		// The type is refreshed on each call, so a type chosen on the general page since the last
		// call takes effect. The dummy type becomes null.
		validationManager.setAssetType(type == dummyAssetType ? null : type);
		return validationManager;
	}

	/**
	 * @return the general page
	 */
	public SubmitAssetInfo getSubmitAssetInfo() {
		ensureStarted();
		return submitAssetInfo;
	}

	/**
	 * @return the files page
	 */
	public SubmitAssetFile getSubmitAssetFile() {
		ensureStarted();
		return submitAssetFile;
	}

	/**
	 * @return the related assets page
	 */
	public SubmitAssetRelationship getSubmitAssetRelationship() {
		ensureStarted();
		return submitAssetRelationship;
	}

	/**
	 * @return the asset type standing for "no asset type chosen"
	 */
	public AssetType getDummyAssetType() {
		return dummyAssetType;
	}

	/**
	 * @return the management style of the asset the wizard starts from, standard for a new asset
	 */
	public ManagementStyle getManagementStyle() {
		ManagementStyle style = asset == null ? null : ManagementStyle.get(asset.getManagementStyle());
		// Also falls back to standard when ManagementStyle.get finds no style for the stored
		// value.
		return style == null ? ManagementStyle.STANDARD_LITERAL : style;
	}

	/**
	 * @return the file uploaded last, or null
	 */
	public File getUploadedFile() {
		return uploadedFile;
	}

	/**
	 * @param uploadedFile the file uploaded last
	 */
	public void setUploadedFile(File uploadedFile) {
		this.uploadedFile = uploadedFile;
	}

	/**
	 * @return the review options computed for the asset, or null when they are to be computed again
	 */
	public Object getReviewOptions() {
		return reviewOptions;
	}

	/**
	 * @param reviewOptions the review options, null to compute them again
	 */
	public void setReviewOptions(Object reviewOptions) {
		this.reviewOptions = reviewOptions;
	}

	/**
	 * @return the wizard page link that was clicked, or null
	 */
	public String getHiddenURL() {
		return hiddenURL;
	}

	/**
	 * @param hiddenURL the wizard page link that was clicked
	 */
	public void setHiddenURL(String hiddenURL) {
		this.hiddenURL = hiddenURL;
	}

	/**
	 * @return whether the related assets changed since the last check
	 */
	public boolean isPageChanges() {
		return pageChanges;
	}

	/**
	 * @param pageChanges whether the related assets changed
	 */
	public void setPageChanges(boolean pageChanges) {
		this.pageChanges = pageChanges;
	}

	/**
	 * @param newPage the view id of a wizard page, such as "/submit/submitAssetFile.faces"
	 * @return the outcome that leads there: "General", "File", "Relationship" or "Confirm"; null for another page
	 */
	public String goToPage(String newPage) {
		// Only the last path segment is matched: "/submit/submitAssetFile.faces" gives
		// "submitAssetFile.faces", which holds "AssetFile", so the outcome is "File". A view id
		// with no '/' is matched whole, since lastIndexOf returns -1.
		String page = newPage.substring(newPage.lastIndexOf('/') + 1);
		if (page.indexOf("AssetFile") != -1) { //$NON-NLS-1$
			return "File"; //$NON-NLS-1$
		} else if (page.indexOf("AssetRelationship") != -1) { //$NON-NLS-1$
			return "Relationship"; //$NON-NLS-1$
		} else if (page.indexOf("Confirm") != -1) { //$NON-NLS-1$
			return goToAssetConfirmPage();
		} else if (page.startsWith("index")) { //$NON-NLS-1$
			return "General"; //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * @return outcome "Confirm"
	 */
	public String goToAssetConfirmPage() {
		return "Confirm"; //$NON-NLS-1$
	}

	/**
	 * @return the user of the session
	 */
	public IUser getUser() {
		FacesContext context = getFacesContext();
		// Reads the session's login bean through a value binding on the application.
		Login login = (Login) context.getApplication().createValueBinding("#{loginUser}").getValue(context); //$NON-NLS-1$
		return login.getUser();
	}

	/**
	 * @return the faces context of the request
	 */
	public FacesContext getFacesContext() {
		return FacesContext.getCurrentInstance();
	}

	/**
	 * @return the locale of the page
	 */
	public Locale getLocale() {
		FacesContext context = getFacesContext();
		// Outside a Faces request, or before a view exists, the default locale of the JVM is used.
		return context != null && context.getViewRoot() != null ? context.getViewRoot().getLocale() : Locale.getDefault();
	}

	/**
	 * @return the asset stored by the last finish, or null
	 */
	public IAsset getSubmittedAsset() {
		return submittedAsset;
	}

	/**
	 * Adds an error message to the whole page (null client id) and returns "", so callers can
	 * return it as their outcome and stay on the page.
	 */
	private String error(String message) {
		getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, null));
		return ""; //$NON-NLS-1$
	}

	private void deleteTempDir() {
		if (tempDir != null) {
			deleteRecursively(tempDir);
			tempDir = null;
		}
	}

	private static void deleteRecursively(File file) {
		// A symbolic link is deleted without listing its contents, so deletion never follows it
		// out of the temporary directory. For a plain file listFiles gives null, and the file is
		// deleted directly.
		File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		// Children are removed first because a directory can only be deleted once it is empty.
		file.delete();
	}

	/**
	 * Stores the asset: its general fields, the manifest built, each file artifact from the staged files (else from
	 * the stored asset the wizard started from). The asset needs a name, a version, a community, and no blocking
	 * breach of its asset type's constraints.
	 * 
	 * @return "submitted", or "" to stay on the page with error messages
	 */
	public String doFinishAction() {
		ensureStarted();
		// Checks run in this order: general fields, then validation, then file contents. The first
		// stage that fails returns.
		if (!submitAssetInfo.isEnabled()) {
			return error(WebMessages.getString("submit_wiz_general_incomplete")); //$NON-NLS-1$
		}
		// Both artifact and relationship constraints are checked, and every blocking error is
		// reported before returning, not just the first. Non-blocking errors do not stop the
		// finish.
		ValidationError[][] errors = { getValidationManager().validateArtifactConstraints(), validationManager.validateRelationshipConstraints() };
		boolean blocked = false;
		for (int i = 0; i < errors.length; i++) {
			for (int j = 0; j < errors[i].length; j++) {
				if (errors[i][j].isBlocker()) {
					blocked = true;
					error(errors[i][j].getErrorMessage());
				}
			}
		}
		if (blocked) {
			return ""; //$NON-NLS-1$
		}
		IUser user = getUser();
		Map contents = new HashMap();
		for (Iterator it = manifestBuilder.getFileArtifacts().iterator(); it.hasNext();) {
			Artifact artifact = (Artifact) it.next();
			String path = ManifestBuilder.getFolderPath(artifact);
			try {
				// The staged copy is used first. The stored source asset is read only when the
				// staging area has no such file.
				InputStream in = deltaAssetBuilder.getArtifactStream(path, artifact.getName());
				if (in == null && asset != null) {
					in = AssetManager.getInstance().downloadArtifact(user, asset, path, artifact.getName(), false);
				}
				// Returns at the first missing file, so files already read are dropped and nothing
				// is stored.
				if (in == null) {
					return error(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidArtifact"), path + '/' + artifact.getName(), //$NON-NLS-1$
							manifestBuilder.getName(), manifestBuilder.getVersion()));
				}
				try {
					// Keys are paths without the leading slash: path "/" with file x.txt gives
					// "x.txt", and path "/a/b" gives "a/b/x.txt".
					contents.put(path.substring(1) + (path.length() > 1 ? "/" : "") + artifact.getName(), in.readAllBytes()); //$NON-NLS-1$ //$NON-NLS-2$
				} finally {
					in.close();
				}
			} catch (IRepositoryAccess.AssetNotFoundException e) {
				return error(e.getLocalizedMessage());
			} catch (IOException e) {
				return error(e.getLocalizedMessage());
			}
		}
		AssetType type = submitAssetInfo.getAssetType();
		// The manifest is copied with EcoreUtil, so later changes through the builder do not alter
		// what was stored.
		submittedAsset = AssetManager.getInstance().storeAsset(user, EcoreUtil.copy(manifestBuilder.getManifest()), contents,
				submitAssetInfo.getCommunity(), type == dummyAssetType ? null : type);
		// Only a successful store ends the wizard. After any earlier error return, the wizard and
		// its staged files remain for another try.
		active = false;
		deleteTempDir();
		return "submitted"; //$NON-NLS-1$
	}

	/**
	 * Leaves the wizard without storing anything.
	 * 
	 * @return outcome "home"
	 */
	public String doCancelAction() {
		active = false;
		// With the builder dropped and the wizard ended, the next getter call starts a fresh
		// submit.
		manifestBuilder = null;
		deleteTempDir();
		return "home"; //$NON-NLS-1$
	}
}
