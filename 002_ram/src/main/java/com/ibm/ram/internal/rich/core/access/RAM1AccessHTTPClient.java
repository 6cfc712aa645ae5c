/*
 * Wraps RAMClient with Eclipse progress monitoring and status reporting, for downloading assets
 * and artifacts, uploading new or updated assets, validating the user and running searches.
 * Downloads go through downloadImpl, which hands the response stream to a caller-supplied callback
 * and releases the request in a finally block. Uploads go through a shared upload method that
 * turns percentage progress into monitor work and turns caught failures into an IStatus. The
 * search helpers build query and facet arguments and call the web service search either directly
 * or through doSearch, which returns only the asset array.
 */
package com.ibm.ram.internal.rich.core.access;

import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.FacetConverter;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.internal.rich.core.util.RunnableUtil;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Locale;

import javax.xml.rpc.ServiceException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RAM1AccessHTTPClient extends RAMClient {

	/** Facet name used for category searches. */
	public static final String SCHEMA_FACET = "Classification";
	/**
	 * These facet names are used to build FacetSelectionSO values; of the facet constants, only
	 * TYPE_FACET and SCHEMA_FACET are used by the searches in this class.
	 */
	public static final String				STATE_FACET					= "fState";
	public static final String				TYPE_FACET					= "fType";
	public static final String				GROUP_FACET					= "fGroup";
	public static final String				TAG_FACET					= "fTag";

	/**
	 * ASSET_DATE_SORT and RECENT_ASSETS set up getRecentlyUpdatedAssets, which sorts on last
	 * modification, newest first, and asks for at most RECENT_ASSETS results.
	 */
	public static final String	ASSET_DATE_SORT			= "lastModified";
	public static final String	SORT_DIRECTION_DESC		= "desc";
	public static final int		RECENT_ASSETS			= 10;
	
	/**
	 * The callback receives the download stream along with the response content length. An
	 * IOException it throws is carried back to the caller of the download method.
	 */
	public interface IDownloadCallback {
		public void download(InputStream content, long totalSize) throws IOException;
	}
	
	/**
	 * Holds the outcome of submitAsset or updateAsset. The upload method sets status whenever it
	 * returns, while response stays null when the upload failed with a caught exception.
	 */
	public static class UploadResult {
		public AbstractRAMClient.UploadResponse response = null;
		public IStatus status = null;
	};

	/**
	 * Package visible constructor
	 * 
	 * @param ramLocation fully qualified URL to RAM server
	 */
	RAM1AccessHTTPClient(final URL ramLocation) {
		super(ramLocation);
	}

	/**
	 * Package visible constructor
	 * 
	 * @param ramLocation fully qualified URL to RAM server
	 * @param userName username
	 * @param password password
	 */
	RAM1AccessHTTPClient(final URL ramLocation, final String userName, final String password) {
		super(ramLocation, userName, password, null);		
	}
	
	public IStatus downloadAsset(final String guid, final String version, boolean pendingAsset, final IDownloadCallback callback, IProgressMonitor monitor) throws IOException, RAMServiceException {
		// Two work units are declared here, and downloadImpl's finally block closes the monitor.
		// The asset download requires zip content, unlike the artifact download.
		monitor.beginTask(Messages.RAM1AccessHTTPClient_DownloadAssetBeginning, 2);
		URL downloadURL = getAssetDownloadURL(guid, version, pendingAsset);
		return downloadImpl(downloadURL, true, callback, monitor);
	}
	
	/**
	 * This overload returns the open response stream directly. Unlike the callback overload, it
	 * does not release the request here and does not mark the monitor done.
	 */
	public InputStream downloadAsset(final String guid, final String version, boolean pendingAsset, final IProgressMonitor monitor) throws IOException, RAMServiceException {
		monitor.beginTask(Messages.RAM1AccessHTTPClient_DownloadAssetBeginning, 2);
		URL downloadURL = getAssetDownloadURL(guid, version, pendingAsset);
		DownloadRequest request = super.downloadAsset(downloadURL, true);
		return request.getInputStream();
	}

	public IStatus downloadArtifact(final String artifactPath, final String assetId, final String assetVersion, boolean pendingAsset, final IDownloadCallback callback, final IProgressMonitor monitor)
			throws IOException, RAMServiceException {
		// No beginTask call is made here, so the caller's monitor setup stands; zip content is not
		// required for an artifact.
		URL downloadURL = getArtifactDownloadURL(artifactPath, assetId, assetVersion, pendingAsset);
		return downloadImpl(downloadURL, false, callback, monitor);
	}

	private IStatus downloadImpl(URL downloadURL, boolean requireZipContent, final IDownloadCallback callback, final IProgressMonitor monitor) throws RAMServiceException, IOException {
		// The returned status is always OK; failures reach the caller as RAMServiceException or
		// IOException rather than as an error status.
		IStatus downloadStatus = Status.OK_STATUS;
		DownloadRequest request = super.downloadAsset(downloadURL, requireZipContent);
		// The finally block releases the connection and completes the monitor whether the callback
		// returns normally or throws.
		try {
			invokeCallback(request.getInputStream(), callback, request.getContentLength(), monitor);
		} finally {
			request.releaseConnection();
			monitor.done();
		}
		return downloadStatus;
	}
	
	private void invokeCallback(final InputStream inputStream, final IDownloadCallback callback, final long totalSize, final IProgressMonitor monitor) throws IOException {
		// Runnable.run cannot throw the checked IOException, so the callback's exception is stored
		// in this one-element array and rethrown here after executeAsCancellable returns.
		final IOException[] ioeHolder = new IOException[1];
		RunnableUtil.executeAsCancellable(new Runnable() {
			public void run() {
				try {
					callback.download(inputStream, totalSize);
				} catch(IOException ioe) {
					ioeHolder[0] = ioe;
				}
			}
		}, monitor);
		if(ioeHolder[0] != null) {
			throw ioeHolder[0];
		}
	}
	
	/**
	 * Submit an asset to the server during an import/upload
	 */
	public UploadResult submitAsset(File assetFile, int groupID, String stateOption, String assetTags, String[] newOwnerIDs, IProgressMonitor progressMonitor) {
		// A plain submission passes isUpdate as false and nulls for the comment, original GUID and
		// version, with keepOlderAssetVersion and updatePendingAsset both false.
		return upload(assetFile, groupID, stateOption, assetTags, false, null, null, null, false, false, newOwnerIDs, progressMonitor);
	}
	
	/**
	 * Upload an updated asset version to the server
	 */
	public UploadResult updateAsset(File assetFile, int groupID, String stateOption, String assetTags, String updateComment, String originalGUID, String originalVersion, boolean keepOlderAssetVersion, boolean updatePendingAsset, String[] newOwnerIDs, IProgressMonitor progressMonitor) {
		// Both identifiers of the asset being replaced must be present; Assert.isNotNull throws
		// before any upload starts.
		Assert.isNotNull(originalGUID, Messages.RAM1AccessHTTPClient_UpdateAsset_OriginalGUIDNeeded);
		Assert.isNotNull(originalVersion, Messages.RAM1AccessHTTPClient_UpdateAsset_OriginalVersionNeeded);
		return upload(assetFile, groupID, stateOption, assetTags, true, updateComment, originalGUID, originalVersion, keepOlderAssetVersion, updatePendingAsset, newOwnerIDs, progressMonitor);
	}
	
	/**
	 * Shared upload implementation for submitting and updating assets
	 */
	private UploadResult upload(final File zippedFile, final int assetGroupID, final String stateOption, final String userAssetTags,
			final boolean isUpdate, final String updateComment, final String updateOriginalGUID, 
			final String updateOriginalVersion, final boolean keepOlderAssetVersion, final boolean updatePendingAsset, 
			final String[] newOwnerIDs, final IProgressMonitor monitor) {

		UploadResult result = new UploadResult();
		
		// The task is sized at 100 units so that the percentages reported by the upload map one to
		// one onto monitor work.
		monitor.beginTask(Messages.RAM1AccessHTTPClient_Uploading_Beginning, 100);
		
		try {
			result.response = super.uploadAsset(zippedFile, assetGroupID, stateOption, userAssetTags, false, isUpdate, updateComment, updateOriginalGUID, updateOriginalVersion, keepOlderAssetVersion, updatePendingAsset, newOwnerIDs, new IUploadProgress() {
				// lastWorked holds the highest percentage reported so far; setProgress forwards
				// only increases, as the difference from this value.
				int lastWorked = 0;
				
				public boolean isCanceled() {
					return monitor.isCanceled();
				}

				public void setProgress(int progress) {
					// Progress arrives as a running total, while worked expects increments.
					// Reports of 30 and then 55 add 30 and then 25 units, and a repeated or lower
					// value adds nothing. Reaching 100 switches the subtask text to waiting for
					// the server response.
					if(progress > lastWorked) {
						monitor.worked(progress - lastWorked);
						if(progress < 100) {
							monitor.subTask(MessageFormat.format(Messages.RAM1AccessHTTPClient_UploadProgress, progress));
						} else {
							monitor.subTask(Messages.RAM1AccessHTTPClient_UploadedAwaitingResponse);
						}
						lastWorked = progress;
					}
				}
			});
			// This line is reached only when uploadAsset returned without throwing.
			result.status = new Status(IStatus.OK, RichClientCorePlugin.getPluginId(), 0, "", null); //$NON-NLS-1$
		} catch (RAMServiceException e) {
			result.status = new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), e.getStatusCode(), e.getMessage(), e);
		} catch (FileNotFoundException e) {
			result.status = new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), 4, e.getMessage(), e);
		}
		return result;
	}
	
	/**
	 * Authenticate with selected RAM server
	 * 
	 * @return the user retrieved from the server
	 * @throws RAMServiceException
	 */
	public UserInformation validate() throws RAMServiceException {
		try {
			// Fetching the current user from the web service serves as the authentication check.
			return getRAM1Webservice().getUser();
		} catch (RAMServiceException re) {
			throw re;
		} catch (RAMException e) {
			// The exact logged-out message maps to code 10008. Any other RAMException becomes
			// 10003 when a license is available, or 10004 when none is.
			if("The repository connection is currently logged out".equals(e.getMessage())) { //$NON-NLS-1$
				throw new RAMServiceException(10008, e.getMessage(), e);
			} else {
				if(e.isLicenseAvailable()) {
					throw new RAMServiceException(10003, Messages.RAM1AccessHTTPClient_Validate_UnableToDetermineServerUser, e);
				} else {
					throw new RAMServiceException(10004, Messages.RAM1AccessHTTPClient_Validate_NoLicense, e);
				}
			}
		} catch (Exception e) {
			// Other exceptions get the same logged-out check; anything else maps to code 10006
			// with the invalid-user message.
			if("The repository connection is currently logged out".equals(e.getMessage())) { //$NON-NLS-1$
				throw new RAMServiceException(10008, e.getMessage(), e);
			} else {
				throw new RAMServiceException(10006, Messages.ERROR_RAMRepositoryClient_Invalid_User, e);
			}
		}
	}

	/**
	 * Get a collection of all assets which are currently in the repository.
	 * 
	 * @return asset collection
	 * @throws ServiceException
	 * @throws MalformedURLException
	 * @throws RemoteException
	 */
	public SearchAssetInformationSO[] getAllAssets() throws RemoteException, MalformedURLException, ServiceException {
		// An empty keyword produces null queries in getQueriesSearchParameter, so this runs an
		// unfiltered search with max -1.
		return searchKeyword(""); //$NON-NLS-1$
	}

	/**
	 * Get a collection of all assets which are currently in the repository.
	 * @param maxAssets the total number of assets to return. All are returned if the value is less than 0.
	 * @return asset collection
	 * @throws ServiceException
	 * @throws MalformedURLException
	 * @throws RemoteException
	 */
	public SearchAssetInformationSO[] getAllAssets(int maxAssets) throws RemoteException, MalformedURLException, ServiceException {
		String[] queries = null;
		FacetSelectionSO[] facetSelections = null;
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		// The limit is passed straight through. With no queries and no facets the search is
		// unfiltered and starts at index 0.
		int max = maxAssets;
		
		return doSearch(facetSelections, queries, sortAscending, sortVariable, index, max);
	}
	
	public SearchResult getAllSearchResultAssetsByKeyword(String keyword, boolean searchArtifactContents, boolean searchRemoteAssets, boolean searchForums) throws RemoteException, MalformedURLException, ServiceException, InvalidQueryException, RAMException, RAMServiceException {
		// A null keyword is treated as empty, which yields null queries and so an unrestricted
		// search. Unlike doSearch, this returns the whole SearchResult, computes search flags from
		// the three booleans and does not record the search.
		if(keyword == null) {
			keyword = ""; //$NON-NLS-1$
		}
		String[] queries = getQueriesSearchParameter(keyword);
		FacetSelectionSO[] facetSelections = null;
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		int max = -1;
		
		return getRAM1Webservice().search(queries, facetSelections, sortAscending, sortVariable,
				index, max, getSearchFlags(searchArtifactContents,searchRemoteAssets,searchForums), false, Locale.getDefault().toString());
	}
	
	public SearchAssetInformationSO[] searchKeyword(String keyword) throws RemoteException, MalformedURLException, ServiceException {
		// A blank or null keyword yields null queries. A max of -1 asks for all results, as the
		// getAllAssets(int) documentation describes for values below 0.
		String[] queries = getQueriesSearchParameter(keyword);
		FacetSelectionSO[] facetSelections = null;
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		int max = -1;
		
		return doSearch(facetSelections, queries, sortAscending, sortVariable,
				index, max);
	}
	
	public SearchAssetInformationSO[] searchType(String typeName) throws RemoteException, MalformedURLException, ServiceException {
		// A null type name is rejected with an IllegalArgumentException whose message is null. The
		// name is converted by FacetConverter and selected under the type facet, with no keyword
		// query.
		if(typeName == null)
			throw new IllegalArgumentException(typeName);
		
		String facetItemName = FacetConverter.convertFacetName(typeName);
		FacetSelectionSO facet = new FacetSelectionSO(TYPE_FACET, facetItemName);
		FacetSelectionSO[] facetSelections = { facet };
		String[] queries = null;
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		int max = -1;
		
		return doSearch(facetSelections, queries, sortAscending, sortVariable,
				index, max);
	}

	private SearchAssetInformationSO[] doSearch(FacetSelectionSO[] facetSelections, String[] queries, boolean sortAscending, String sortVariable, int index, int max) throws RemoteException, MalformedURLException, ServiceException {
		try {
		// Every search routed through here uses flags of -1 and a recordSearch of false; the
		// locale is the JVM default.
		SearchResult result = getRAM1Webservice().search(queries, facetSelections, sortAscending, sortVariable,
																index, max, -1, false, Locale.getDefault().toString());
		// Failures, including a bad cast, reach the caller as exceptions; other checked
		// exceptions are wrapped in a RemoteException.
		return (SearchAssetInformationSO[]) result.getAssets();
		} catch(Exception e) {
			// Each declared exception type, and any RuntimeException, is rethrown with its own
			// type, so callers can still catch it specifically.
			if(e instanceof RemoteException) throw (RemoteException) e;
			if(e instanceof MalformedURLException) throw (MalformedURLException) e;
			if(e instanceof ServiceException) throw (ServiceException) e;
			if(e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RemoteException(e.getMessage(), e);
		}
	}
	
	
	public SearchAssetInformationSO[] searchCategory(String categoryName) throws RemoteException, MalformedURLException, ServiceException {
		// This follows searchType, but the converted name is selected under the Classification
		// facet.
		if (categoryName == null)
			throw new IllegalArgumentException(categoryName);

		String facetItemName = FacetConverter.convertFacetName(categoryName);
		FacetSelectionSO facet = new FacetSelectionSO(SCHEMA_FACET, facetItemName);
		FacetSelectionSO[] facetSelections = { facet };
		String[] queries = null;
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		int max = -1;

		return doSearch(facetSelections, queries, sortAscending, sortVariable, index, max);
	}
	
	public SearchAssetInformationSO[] searchFacets(String keyword, FacetSelectionSO[] facetSelections) throws RemoteException, MalformedURLException, ServiceException {
		// Facet selections are passed through as given, so a null array with a blank keyword gives
		// an unfiltered search.
		String[] queries = getQueriesSearchParameter(keyword);
		boolean sortAscending = true;
		String sortVariable = ""; //$NON-NLS-1$
		int index = 0;
		int max = -1;
		
		return doSearch(facetSelections, queries, sortAscending, sortVariable, index, max);
	}
	
	private String[] getQueriesSearchParameter(String keyword) {
		String[] queries = null;
		
		// Blank input gives null rather than an empty array. A non-blank keyword is sent
		// untrimmed: " abc " becomes the single query " abc ", while "   " gives null.
		if (keyword != null && keyword.trim().length() > 0) {
			queries = new String[1];
			queries[0] = keyword;
		}
		return queries;
	}
	
	private int getSearchFlags(boolean searchArtifacts, boolean searchRemoteAssets, boolean searchForums) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		int flags = 0;
		// The artifact and forum flag bits come from the server's constants; if none are
		// available, those two requests are dropped without error.
		Constants constants = getWebServiceConstants();
		if (constants != null) {
			if (searchArtifacts) {
				flags |= constants.getSEARCH_FLAG_ARTIFACTS();
			}
			if (searchForums) {
				flags |= constants.getSEARCH_FLAG_FORUMS();
			}
		}
		// The remote-asset bit is fixed and is set even without server constants: asking for
		// artifacts and remote assets with no constants gives 0x8.
		if (searchRemoteAssets) {
			flags |= 0x8;
		}
		return flags;
	}

	public SearchResultSO search(FacetSelectionSO[] facetSelections, String[] queries, boolean sortAscending, String sortVariable,
			boolean searchArtifactContents, boolean searchRemoteAssets, boolean searchForums, boolean recordSearch, int index, int max) throws RemoteException,
			MalformedURLException, ServiceException, InvalidQueryException, RAMException, RAMServiceException {
		// Unlike doSearch, the caller chooses paging, sorting and whether the search is recorded,
		// and the full result object is returned.
		SearchResultSO result = null;
		result = getRAM1Webservice().search(queries, facetSelections, sortAscending, sortVariable, index,
				max, getSearchFlags(searchArtifactContents, searchRemoteAssets, searchForums), recordSearch, Locale.getDefault().toString());
		return result;
	}

	public SearchAssetInformationSO[] getRecentlyUpdatedAssets() throws RemoteException, MalformedURLException, ServiceException {
		String[] queries = null;
		FacetSelectionSO[] facetSelections = null;
		// The search sorts descending by last modification date and passes RECENT_ASSETS as the
		// maximum, so it requests at most 10 assets.
		boolean sortAscending = false;
		String sortVariable = ASSET_DATE_SORT;
		int index = 0;
		int max = RECENT_ASSETS;
		

		return doSearch(facetSelections, queries, sortAscending, sortVariable,
				index, max);
	}
	
	public int getWebServicesTimeout() {
		// The timeout is read from the plugin preferences on each call rather than being cached.
		return RichClientCorePlugin.getDefault().getPluginPreferences().getInt("WEB_SERVICE_TIMEOUT_KEY"); //$NON-NLS-1$
	}

	public URL getURL(String serverRelativePath) throws MalformedURLException {
		String path = getWebServicesPath();
		// When authentication is required, "/RAMSecure" is inserted between the web services path
		// and the relative path, so "/x" becomes the base path followed by "/RAMSecure/x". The
		// relative path is appended as it is, so it needs its own leading separator.
		if(isAuthenticationRequired()) {
			path = path + "/RAMSecure"; //$NON-NLS-1$
		}
		URL url = new URL(path + serverRelativePath);
		return url;
	}
	
}
