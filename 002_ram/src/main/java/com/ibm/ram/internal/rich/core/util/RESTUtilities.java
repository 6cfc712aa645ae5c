/*
 * Wraps single REST calls to a repository server for assets, users, lifecycles and state
 * histories. Each public method builds a new access client from the given repository connection,
 * performs one request (sometimes with follow-up requests) and returns the server's value.
 * Lifecycle and state-history reads also record the response's last-modified time in the local
 * asset cache under one of the three key constants. getAsset turns a manifest into a client-side
 * asset so that the server can calculate a lifecycle for it. State-history reads pass each history
 * through populateStateHistory, which resolves comment and user links with further server calls.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.PolicyResult;
import com.ibm.ram.internal.jaxb.Reviewer;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RESTCache;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.melmezo.asset.internal.CompactRendering;

/**
 * This class is a composite class for all of the REST access utilities. It is
 * responsible for initializing the client access and obtaining the specified
 * element.
 */
@SuppressWarnings("nls")
public class RESTUtilities {

	/**
	 * Keys into an asset cache's REST resource map; each names the kind of response whose
	 * retrieval time updateAssetCache records.
	 */
	public static String ASSETCACHE_LIFECYCLE = "com.ibm.ram.rich.asset.cache.rest.lifecycle"; //$NON-NLS-1$
	public static String ASSETCACHE_STATEHISTORIES = "com.ibm.ram.rich.asset.cache.rest.stateHistories"; //$NON-NLS-1$
	public static String ASSETCACHE_CURRENTSTATEHISTORY = "com.ibm.ram.rich.asset.cache.rest.currentStateHistory"; //$NON-NLS-1$
	
	/**
	 * This method will get the current lifecycle of the asset from the server.
	 * This implies that the asset represents an actual asset on the server.
	 * 
	 * @param asset
	 * @param repository
	 * @return
	 * @throws RAMServiceException
	 */
	public static Lifecycle getCurrentLifecycle(AssetFileObject asset, RepositoryConnection repository) throws RAMServiceException {
		// The cache entry is stamped only when a response comes back, so the retrieval time
		// is recorded whenever a response and a cache exist for the asset.
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// The server identification is derived from the local asset and the repository, so the
		// asset must map to one the server knows.
		Response<Lifecycle> lifecycleResource = client.getRestClient().getLifecycle(AssetFileUtilities.getServerAssetIdentification(asset, repository));
		if (lifecycleResource != null)
			updateAssetCache(asset, lifecycleResource, ASSETCACHE_LIFECYCLE); 
		// A null response yields null rather than an exception; server errors arrive as
		// RAMServiceException from the call above.
		return lifecycleResource!=null?(Lifecycle)lifecycleResource.getValue():null;
	}
	
	public static Permissions getAssetPermissions(AssetFileObject asset, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// Unlike the lifecycle read, this call stamps nothing in the asset cache.
		Permissions permissions = client.getRestClient().getAssetPermission(AssetFileUtilities.getServerAssetIdentification(asset, repository));	
		
		return permissions;
	}	
	
	/**
	 * This method will get the state id associated with a state on the server 
	 * for the given asset.
	 * 
	 * @param serverAssetIdentification
	 * @param repository
	 * @param stateName
	 * 
	 * @return state id
	 * 
	 * @throws RAMServiceException
	 */
	public static String getAssetStateID(AssetIdentification serverAssetIdentification, RepositoryConnection repository, String stateName) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// Fetches the full server asset only to read its state link.
		Asset serverAsset = client.getRestClient().getAsset(serverAssetIdentification);
		if(serverAsset != null){
			String stateIdentifier = JAXBLinksUtil.getStateIdentifier(serverAsset.getState());
			if(stateIdentifier != null)
				return stateIdentifier;
		}
		// Falls back to the caller's state name when the asset or its state identifier is missing,
		// so the result is null only if stateName is null.
		return stateName;
	}
	
	public static String getUserPreviewContent(UserInformation userInfo, RepositoryConnection repository, String previewType) throws RAMServiceException, MalformedURLException, IOException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// This creates a second access client inside getUserPreviewURL, separate from the one used
		// below to open the stream.
		String previewURL = getUserPreviewURL(userInfo, repository, previewType);
		StringBuffer content = new StringBuffer();
		// A missing preview URL gives null, while a URL whose stream is null gives the empty
		// string, so callers can tell the two cases apart.
		if(previewURL == null)
			return null;
		
		// The stream is opened through the access client rather than a plain URL connection, so
		// the request goes through that client.
		InputStream is = client.getInputStream(new URL(previewURL));
		if (is != null) {
			StringBuilder sb = new StringBuilder();
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// Line ends are normalised to "\n" and one is added after every line, so a
					// body "a\r\nb" becomes "a\nb\n".
					sb.append(line).append("\n");
				}
			} finally {
				// Closing the raw stream in finally releases the connection even when decoding
				// fails; the reader wraps this stream and holds nothing else to release.
				is.close();
			}
			content.append(sb.toString());
			return content.toString();
		}
		else {
			// Reached only when the client returns no stream for a non-null URL.
			return ""; //$NON-NLS-1$
		}
	}
	
	public static CompactRendering getUserCompactRendering(UserInformation userInfo, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		return client.getRestClient().getUserCompactRendering(userInfo);
	}
	
	public static String getUserPreviewURL(UserInformation userInfo, RepositoryConnection repository, String previewType) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		return client.getRestClient().getUserPreviewURL(userInfo, previewType);
	}

	
	public static CompactRendering getAssetCompactRendering(AssetIdentification asset, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		return client.getRestClient().getAssetCompactRendering(asset);
	}
	
	public static String getAssetPreviewURL(AssetIdentification asset, RepositoryConnection repository, String previewType) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		return client.getRestClient().getAssetPreviewURL(asset, previewType);
	}
	
	public static String getAssetPreviewIconURL(AssetIdentification asset, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		return client.getRestClient().getAssetPreviewIconURL(asset);
	}
	
	public static String getAssetPreviewContent(AssetIdentification asset, RepositoryConnection repository, String previewType) throws RAMServiceException, MalformedURLException, IOException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// Same flow as getUserPreviewContent: resolve the URL, return null if there is none, then
		// read the body as UTF-8 text.
		String previewURL = getAssetPreviewURL(asset, repository, previewType);
		StringBuffer content = new StringBuffer();
		if(previewURL == null)
			return null;
		
		InputStream is = client.getInputStream(new URL(previewURL));
		if (is != null) {
			StringBuilder sb = new StringBuilder();
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// As in the user preview, every line including the last ends in "\n".
					sb.append(line).append("\n");
				}
			} finally {
				is.close();
			}
			content.append(sb.toString());
			return content.toString();
		}
		else {
			return ""; //$NON-NLS-1$
		}
	}

	
	/**
	 * Records when a REST resource was retrieved for an asset that has a local cache; an asset
	 * without a cache is silently skipped.
	 */
	private static void updateAssetCache(AssetFileObject asset, Response resource, String key) {
		AssetCache findAssetCache = RepositoriesManager.getInstance().findAssetCache(asset);
		if(findAssetCache!=null){
			// The map holds one RESTCache per key constant, created on first use so that later
			// reads only overwrite the timestamp.
			Object object = findAssetCache.getRestResources().get(key);
			if(object == null){
				object = WsmodelFactory.eINSTANCE.createRESTCache();
				findAssetCache.getRestResources().put(key,object);
			}
			RESTCache rest = (RESTCache) object;
			// The stamp is the response's last-modified value, not the local clock, so it tracks
			// the server's version of the resource.
			rest.setRetreived(resource.getLastModified());
		}
	}
	
	/**
	 * Return the lifecycle the server calculates for a client-side asset built
	 * from the manifest.  A not found response yields <code>null</code>.
	 * 
	 * @param asset
	 * @param accessor
	 * @param repository
	 * @return
	 * @throws RAMServiceException
	 */
	public static Lifecycle getCalculatedLifecycle(AssetFileObject asset, ManifestAccessor accessor, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		AbstractRESTClient restClient = client.getRestClient();
		// An empty base URL is passed, so the type, schema and category links built in getAsset
		// carry no server prefix.
		Asset clientAsset = getAsset(asset, accessor, ""); //$NON-NLS-1$
		Lifecycle lifecycle = null;
		try {
			lifecycle = restClient.getLifecycle(clientAsset);			
		}
		catch(RAMServiceException e){
			// A 404 means the server could not calculate a lifecycle for this asset; it becomes a
			// null result, while every other status propagates.
			if (e.getStatusCode() != 404) {
				// only consume the not found, re-throw all others.
				throw e;
			}
		} 
		return lifecycle;
	}
		
	/**
	 * Return the lifecycle for the specified asset.  The logic to resolve the lifecycle
	 * is multiple step.  First, check for the current lifecycle on the server.  If that 
	 * fails, obtain the lifecycle from asset manager to load the local file cache.
	 * Should that still fail, try to recalculate the asset to acquire it.
	 * 
	 * @param asset
	 * @param inWorkspace
	 * @param repository
	 * @return
	 * @throws RAMServiceException
	 */
	public static Lifecycle getLifecycle(AssetFileObject asset, ManifestAccessor accessor, boolean inWorkspace, RepositoryConnection repository) throws RAMServiceException {
		// The server is always asked first; a RAMServiceException here ends the method before any
		// local fallback.
		Lifecycle lifecycle = RESTUtilities.getCurrentLifecycle(asset, repository);
		
		// Local fallbacks apply only to assets in the workspace; otherwise a missing server
		// lifecycle yields null.
		if(lifecycle==null  && inWorkspace){
			lifecycle = AssetManager.getInstance().getCalculatedLifecycle(asset);
			if (lifecycle==null) {
				// if the lifecycle didn't exist, recalculate
				AssetManager.getInstance().recalculateAssetLifecycle(asset, accessor, repository);
				// Reads the lifecycle again after recalculation, which may still be null if
				// recalculation produced none.
				lifecycle = AssetManager.getInstance().getCalculatedLifecycle(asset);				
			}
		}
		return lifecycle; 
	}	
	
	/**
	 * Build a client-side asset from the asset's manifest.
	 * 
	 * @param accessor
	 * @return
	 */
	public static Asset getAsset(AssetFileObject asset, ManifestAccessor accessor, String baseURL) {
		// Without an accessor one is built from the asset's own manifest with classifications
		// initialised, so the type and category data below are available.
		if (accessor==null) {
			accessor = new ManifestAccessor(asset.getAssetManifest(), null, null);
			accessor.initializeClassifications(true, Collections.EMPTY_LIST);
		}
		
		// create a dummy asset
		Asset clientAsset = new Asset();
		AssetID assetID = new AssetID();
		// GUID and version come from the manifest, so this asset identifies the local copy, which
		// may not exist on the server.
		assetID.setGUID(asset.getAssetManifest().getId());
		assetID.setVersion(asset.getAssetManifest().getVersion());
		clientAsset.setId(assetID);

		// set type based on the asset type map
		if (accessor.getAssetTypeURI()!=null) {
			// A type is set only when the manifest names an asset type URI; otherwise the asset
			// has no type link.
			AssetType type = new AssetType();
			type.setBase(baseURL);
			type.setIdentifier(accessor.getAssetTypeLocalized());
			// The href is taken from the generated link so that the type and its link agree.
			Link<AssetType> typeLink = JAXBLinksUtil.getLink(type);
			type.setHref(typeLink.getHref());
			clientAsset.setType(typeLink);
		}
		
		// add category based on the asset type map
		Map<URI,ManifestAccessor.ClassificationInfo> classificationInfos = accessor.getClassificationInfos();
		List<Link<Category>> categoriesList = clientAsset.getCategories();
		if (classificationInfos!=null && !classificationInfos.isEmpty()) {
			// Builds one category schema per classification entry, then one category per node
			// descriptor in that classification.
			Object[] uriArray = classificationInfos.keySet().toArray();
			for (int i = 0; i < uriArray.length; i++) {
				ManifestAccessor.ClassificationInfo cInfo = classificationInfos.get(uriArray[i]);
				CategorySchema schema = new CategorySchema();
				schema.setBase(baseURL);
				
				String id = cInfo.getURILocalized();
				// The slash is stripped before the hash, so "schema#/" becomes "schema", while
				// "schema/#" keeps its slash and becomes "schema/".
				if(id.endsWith("/"))
					id = id.substring(0,id.length()-1);
				if(id.endsWith("#"))
					id = id.substring(0,id.length()-1);
				
				schema.setIdentifier(id);
				schema.setName(cInfo.getSchema().getName());
				// The schema's source reference is built from the trimmed identifier.
				schema.setSource(JAXBLinksUtil.getResourceRef(id, "XMI Source"));
				Link<CategorySchema> schemaLink = JAXBLinksUtil.getLink(schema);
				schema.setHref(schemaLink.toString());
				
				Set<NodeDescriptor> nodeDescriptors = cInfo==null?null:cInfo.getNodeDescriptors();
				if (nodeDescriptors!=null && !nodeDescriptors.isEmpty()) {
					for (NodeDescriptor nodeDescriptor : nodeDescriptors) {
						Category category = new Category();
						category.setBase(baseURL);
						category.setCategorySchema(schemaLink);
						
						// The category identifier starts from the EMF URI of the node descriptor
						// and is then rewritten into a classification-schema URI string.
						String urlString = EcoreUtil.getURI(nodeDescriptor).toString();
						urlString = Utilities.getClassificationSchemaURIString(urlString, nodeDescriptor);
						category.setIdentifier(urlString);
						category.setName(nodeDescriptor.getName());
						
						// A display path is built only for named, resolved descriptors; proxies
						// keep just their name and identifier.
						if(nodeDescriptor.getName() != null && !nodeDescriptor.eIsProxy()){
							StringBuffer path = new StringBuffer(nodeDescriptor.getName());
							NodeDescriptor node = nodeDescriptor.getGeneral();
							while(node != null){
								// Walks up the general chain, prefixing each ancestor: leaf "Leaf"
								// under "Mid" under "Top" in schema "S" gives "S/Top/Mid/Leaf".
								path.insert(0, node.getName()+"/");
								node = node.getGeneral();
							}
							
							path.insert(0, cInfo.getSchema().getName()+"/");
							category.setDisplayPath(path.toString());
						}
						
						Link categoryLink = JAXBLinksUtil.getLink(category);
						category.setHref(categoryLink.getHref());
						categoriesList.add(categoryLink);
					}
				}				
			}
		}

		// The community is filled from the asset's teamspace id alone, with a placeholder name,
		// since only the id is known locally.
		Community community = new Community();
		community.setDbid(asset.getTeamspaceId());
		community.setIdentifier(Integer.toString(asset.getTeamspaceId()));
		community.setName(UIMessages.RESTUtilities_UnknownCommunity);
		Link<Community> communityLink = JAXBLinksUtil.getLink(community);
		clientAsset.setCommunity(communityLink);
		
		return clientAsset;
	}
	
	
	/**
	 * Get a list of all the state histories for the asset
	 */
	public static FeedIterator<StateHistory> getStateHistories(AssetFileObject asset, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		// The same asset link is used for the feed request and for building each history's comment
		// link.
		Link<Asset> assetLink = getAssetLink(asset, repository);

		Response<FeedIterator<StateHistory>> stateHistoriesResource = client.getRestClient().getStateHistories(assetLink);
		
		// The cache is stamped before the histories are populated.
		updateAssetCache(asset, stateHistoriesResource, ASSETCACHE_STATEHISTORIES);
		
		FeedIterator<StateHistory> stateHistories = (FeedIterator<StateHistory>)stateHistoriesResource.getValue();
		// Each history is populated in place, which may issue several server calls per history.
		while(stateHistories.hasNext()){
			StateHistory aStateHistory = stateHistories.next();
			populateStateHistory(aStateHistory, assetLink, client);	
		}
		// Resetting returns the iterator to its first element, so the caller sees the whole feed
		// and not an exhausted iterator.
		stateHistories.reset();
		return stateHistories;
	}
	
	public static StateHistory getCurrentStateHistory(AssetFileObject asset, RepositoryConnection repository) throws RAMServiceException {
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		Link<Asset> assetLink = getAssetLink(asset, repository);

		Response<StateHistory> stateHistoriesResource = client.getRestClient().getCurrentStateHistory(assetLink);
		// Stamped under its own key, separate from the full state-history list.
		updateAssetCache(asset, stateHistoriesResource, ASSETCACHE_CURRENTSTATEHISTORY);

		StateHistory stateHistory = (StateHistory)stateHistoriesResource.getValue();

		// A null current history passes through unchanged, because populateStateHistory returns at
		// once on null.
		populateStateHistory(stateHistory, assetLink, client);
		return stateHistory;
	}
	
	private static void populateStateHistory(StateHistory stateHistory, Link<Asset> assetLink, RAM1AccessHTTPClient client) throws RAMServiceException{
		if(stateHistory == null)
			return;
		
		Link<StateHistory> stateHistoryLink = JAXBLinksUtil.getStateHistoryLink(assetLink, stateHistory.getIdentifier());
		// All comments for the history are fetched once and then matched against the history's
		// comment links by identifier.
		FeedIterator<Comment> fullComments = client.getRestClient().getComments(stateHistoryLink);
		
		List<Link<Comment>> comments = stateHistory.getComments();
		// Comment links are resolved only when the feed has at least one comment; vote comments
		// below need only a non-null feed.
		if(comments != null && fullComments != null && fullComments.getSize()>0){
			for(Link<Comment> link : comments){
				if(link.getValue() == null){
					Comment fullComment = null;
					// A linear search per unresolved link; a link whose identifier is absent from
					// the feed gets a null value.
					while (fullComments.hasNext()){
						Comment fc = fullComments.next();
						if(fc.getIdentifier().equals(JAXBLinksUtil.getCommentIdentifier(link.getHref()))){
							fullComment = fc;
							break;
						}
					}
					// The reset is needed because the shared iterator was partly consumed; without
					// it a later link could miss comments that appear earlier in the feed.
					fullComments.reset();
					link.setValue(fullComment);	
					
					// A submitter is fetched only when the comment was found and its submitter
					// link exists but is unresolved.
					if(fullComment == null || fullComment.getSubmitter() == null || fullComment.getSubmitter().getValue() != null)
						continue;
						
					// Fetches one user per comment, so the number of server calls grows with the
					// number of comments.
					fullComment.getSubmitter().setValue(client.getRestClient().getUser(fullComment.getSubmitter()));				
				}
			}
		}
		
		List<Vote> votes = stateHistory.getVotes();
		for(Vote vote : votes){
			Link<Comment> commentLink = vote.getComment();
			// Matched against the same feed as above, and reset afterwards for the next vote.
			if(commentLink!=null && commentLink.getValue() == null && fullComments != null){
				Comment fullComment = null;
				while (fullComments.hasNext()){
					Comment fc = fullComments.next();
					if(fc.getIdentifier().equals(JAXBLinksUtil.getCommentIdentifier(vote.getComment().getHref()))){
						fullComment = fc;
						break;
					}
				}
				fullComments.reset();
				vote.getComment().setValue(fullComment);
			}
			
			// A vote's user is resolved independently of whether its comment was found.
			if(vote.getUser() != null && vote.getUser().getValue() == null){
				vote.getUser().setValue(client.getRestClient().getUser(vote.getUser()));
			}
		}
		
		// Only reviewers whose user link exists but is unresolved trigger a server call; already
		// resolved users are kept.
		Set<Reviewer> reviewers = stateHistory.getStateConfiguration().getReviewers();
		if(reviewers != null && reviewers.size() >0){
			for(Reviewer reviewer : reviewers){
				if(reviewer.getUser() == null || reviewer.getUser().getValue() != null)
					continue;
				reviewer.getUser().setValue(client.getRestClient().getUser(reviewer.getUser()));
			}
		}
		
		// Resolves the user who ran each policy, one server call per unresolved link.
		List<PolicyResult> policyResults = stateHistory.getPolicyResults();
		if(policyResults!=null){
			for(PolicyResult result : policyResults){
				if(result.getRunBy() != null && result.getRunBy().getValue() == null){
					result.getRunBy().setValue(client.getRestClient().getUser(result.getRunBy()));
				}						
			}
		}

	}
	
	private static Link<Asset> getAssetLink(AssetFileObject asset, RepositoryConnection repository){
		// The link is built from the server identification of the local asset, the same way for
		// reads and for cache clearing.
		Link<Asset> assetLink = JAXBLinksUtil.getAssetLink(AssetFileUtilities.getServerAssetIdentification(asset, repository));
		return assetLink;
	}
	
	public static void vote(StateHistory stateHistory, Vote vote, RepositoryConnection repository) throws RAMServiceException{
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		AbstractRESTClient restClient = client.getRestClient();
		// The target asset and history identifier are taken from the state history itself, so the
		// repository only selects the server.
		restClient.putVote(stateHistory.getAsset(), stateHistory.getIdentifier(), vote);
	}
	
	public static void clearStateHistoriesCache(AssetFileObject asset, RepositoryConnection repository) throws RAMServiceException{
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
		AbstractRESTClient restClient = client.getRestClient();
		// Uses the same asset link as the state-history reads, so the clear applies to the link
		// those reads use.
		restClient.clearStateHistoriesCache(getAssetLink(asset, repository));
	}
	
}
