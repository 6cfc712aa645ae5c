/*
 * Declares the client contract for a repository server reached through a RAM1 web service:
 * downloading assets and artifacts, submitting and updating archives, validating the user,
 * searching and building server URLs. Downloads come in two styles: the caller either passes an
 * IDownloadCallback that is handed the stream, or receives an InputStream to read itself. Search
 * methods surface web-service failures as the checked RemoteException, MalformedURLException and
 * ServiceException, which callers must handle. disconnect ends the client's use of the server.
 */
package com.ibm.ram.internal.rich.core.access;

import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.InvalidQueryException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.WriteServerDataCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IRAM1AccessClient {
	/**
	 * Receives the content stream of a download; an IOException thrown here matches the
	 * IOException declared by downloadAsset and downloadArtifact.
	 */
	public static interface IDownloadCallback {

		public void download(final InputStream inputStream) throws IOException ;
	}
	
	public IStatus downloadAsset(String assetId, String version, IDownloadCallback callback, IProgressMonitor monitor) throws IOException, RAMServiceException;
	
	/**
	 * Unlike the callback overload, the caller owns the returned stream and reads it.
	 */
	public InputStream downloadAsset(String assetId, String version, IProgressMonitor monitor) throws IOException, RAMServiceException;

	public IStatus downloadArtifact(String assetId, String version, String artifactPath, IDownloadCallback callback, IProgressMonitor monitor) throws IOException, RAMServiceException ;

	/**
	 * Neither submitAsset nor updateAsset declares checked exceptions, so expected failures must
	 * come back in the returned IStatus.
	 */
	public IStatus submitAsset(File archive, int type, String assetName, String description, String[] categoryIds, IProgressMonitor monitor);

	/**
	 * Here the asset id is an int, while the download methods take it as a String.
	 */
	public IStatus updateAsset(File archive, int assetId, String assetName, String description, String version, String updateOption, boolean updateVersion, String[] categoryIds, IProgressMonitor monitor);

	public RAM1 getRAM1Webservice() throws RAMServiceException;

	public UserInformation validate() throws RAMServiceException;

	public SearchAssetInformationSO[] getAllAssets() throws RemoteException, MalformedURLException, ServiceException;

	public SearchAssetInformationSO[] getAllAssets(int maxResults) throws RemoteException, MalformedURLException, ServiceException;

	public SearchAssetInformationSO[] searchKeyword(String query) throws RemoteException, MalformedURLException, ServiceException;

	public SearchAssetInformationSO[] searchType(String assetType) throws RemoteException, MalformedURLException, ServiceException;

	public SearchAssetInformationSO[] searchCategory(String category) throws RemoteException, MalformedURLException, ServiceException;

	public SearchAssetInformationSO[] searchFacets(String keywordQuery, FacetSelectionSO[] facetSelections) throws RemoteException, MalformedURLException, ServiceException;

	/**
	 * Paging uses startResultNumber with maxResults, and the three show flags widen results to
	 * drafts, retired or deleted assets; this overload also throws InvalidQueryException and
	 * RAMException.
	 */
	public SearchResultSO search(FacetSelectionSO[] facetSelections, String[] keywords, boolean and, String sortBy, boolean descending, boolean showDrafts, boolean showRetired, boolean showDeleted, int startResultNumber, int maxResults)
			throws RemoteException, MalformedURLException, ServiceException, InvalidQueryException, RAMException;

	public SearchAssetInformationSO[] getRecentlyUpdatedAssets() throws RemoteException, MalformedURLException, ServiceException;

	public static final String SUBMIT_OPTION_SAVE_AS_DRAFT = "saveAsDraft";
	final public static String SUBMIT_OPTION_SAVE_AS_IS = "saveAsIs"; 
	final public static String SUBMIT_OPTION_FOR_REVIEW = "saveAsNormal"; 
	/**
	 * The default aliases FOR_REVIEW, so both hold "saveAsNormal" and compare equal.
	 */
	final public static String SUBMIT_OPTION_DEFAULT = SUBMIT_OPTION_FOR_REVIEW;

	URL getAssetDownloadURL(String assetId, String version) throws MalformedURLException ;

	URL getArtifactDownloadURL(String assetId, String version, String artifactPath) throws MalformedURLException ;

	/**
	 * The three URL builders throw MalformedURLException when the given parts cannot form a valid
	 * URL.
	 */
	URL getURL(String urlPath) throws MalformedURLException ;

	public SearchResult getAllSearchResultAssetsByKeyword(String keyword, boolean isSearchDrafts, boolean isSearchRetired, boolean isSearchDeleted)
			throws RemoteException, MalformedURLException, ServiceException, InvalidQueryException, RAMException;

	public InputStream getInputStream(URL url) throws IOException ;

	/**
	 * The overload adds a WriteServerDataCallback when opening the connection.
	 */
	public InputStream getInputStream(URL url, WriteServerDataCallback callback) throws IOException ;

	/**
	 * Returns a boolean result of ending the session rather than throwing.
	 */
	public boolean disconnect();
}
