// Stand-in for the client library's com.ibm.ram.internal.client.AbstractRESTClient: the REST client of a repository
// (users, asset resources, permissions, review state histories, artifact content, previews), answered from the local
// folder kept for the connection URL.
package com.ibm.ram.internal.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.melmezo.asset.internal.CompactRendering;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.rest.Response;

/**
 * REST client of one repository connection. Local repositories keep no lifecycle definitions, so lifecycle reads
 * answer none (404); the review state history of an asset is its current state with the votes recorded on it.
 */
public class AbstractRESTClient {

	private static final String VOTES = "votes.properties"; //$NON-NLS-1$
	private final RAMClient client;
	private final Map<String, List<StateHistory>> histories = new HashMap<String, List<StateHistory>>();

	/**
	 * @param client the connection
	 */
	public AbstractRESTClient(RAMClient client) {
		this.client = client;
	}

	private void check() throws RAMServiceException {
		try {
			client.checkSignedIn();
		} catch (RAMException e) {
			throw new RAMServiceException(RAMClient.LOGGED_OUT_MESSAGE.equals(e.getMessage()) ? 10008 : 401, e.getMessage(), e);
		}
	}

	private Properties info(String guid, String version) throws RAMServiceException {
		check();
		Properties info = client.getRepository().getAssetInfo(guid, version);
		if (info == null) {
			throw new RAMServiceException(404, "Asset not found: " + guid + " " + version); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return info;
	}

	/** @return the signed-in user with links to the user groups (communities) */
	public User getUser() throws RAMServiceException {
		check();
		User user = user(client.getUserName());
		Properties communities = client.getRepository().load(LocalRepository.COMMUNITIES);
		for (Iterator it = new TreeSet(communities.keySet()).iterator(); it.hasNext();) {
			String id = (String) it.next();
			UserGroup group = new UserGroup();
			group.setIdentifier(id);
			group.setName(communities.getProperty(id));
			user.getUserGroups().add(new Link<UserGroup>(client.getWebServicesPath() + JAXBLinksUtil.OSLC + "/userGroups/" + id, group)); //$NON-NLS-1$
		}
		return user;
	}

	private User user(String uid) {
		User user = new User();
		user.setUid(uid);
		user.setName(uid);
		return user;
	}

	/**
	 * @param link a user link
	 * @return the user it names
	 * @throws RAMServiceException 404 if the user is unknown
	 */
	public User getUser(Link<User> link) throws RAMServiceException {
		check();
		String href = link.getHref();
		String uid = JAXButil.urlDecode(href.substring(href.lastIndexOf('/') + 1));
		if (!client.getRepository().load(LocalRepository.USERS).containsKey(uid)) {
			throw new RAMServiceException(404, "User not found: " + uid); //$NON-NLS-1$
		}
		return user(uid);
	}

	/**
	 * @param id an asset
	 * @return its lifecycle resource: no value, as local repositories keep no lifecycles (modified when the asset was)
	 * @throws RAMServiceException if the connection may not be used
	 */
	public Response<Lifecycle> getLifecycle(AssetIdentification id) throws RAMServiceException {
		check();
		Properties info = client.getRepository().getAssetInfo(id.getGUID(), id.getVersion());
		return new Response<Lifecycle>(null, info == null ? 0 : Long.parseLong(info.getProperty("lastModified", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param asset an asset resource (possibly not stored)
	 * @return the lifecycle the repository would give it
	 * @throws RAMServiceException 404, as local repositories define no lifecycles
	 */
	public Lifecycle getLifecycle(Asset asset) throws RAMServiceException {
		check();
		throw new RAMServiceException(404, "No lifecycle is defined in this repository"); //$NON-NLS-1$
	}

	/**
	 * @param id an asset
	 * @return the permissions of the signed-in user on it ("get", and for owners "put/contributor", "delete")
	 * @throws RAMServiceException 404 if the asset is not stored
	 */
	public Permissions getAssetPermission(AssetIdentification id) throws RAMServiceException {
		Properties info = info(id.getGUID(), id.getVersion());
		Permissions p = new Permissions();
		p.getPermissions().add("get"); //$NON-NLS-1$
		if (client.getUserName() != null && LocalRAM1Service.list(info.getProperty("owners")).contains(client.getUserName())) { //$NON-NLS-1$
			p.getPermissions().add("put/contributor"); //$NON-NLS-1$
			p.getPermissions().add("delete"); //$NON-NLS-1$
		}
		return p;
	}

	/**
	 * @param id an asset
	 * @return its resource (id, name, state link), or null if not stored
	 * @throws RAMServiceException if the connection may not be used
	 */
	public Asset getAsset(AssetIdentification id) throws RAMServiceException {
		check();
		Properties info = client.getRepository().getAssetInfo(id.getGUID(), id.getVersion());
		if (info == null) {
			return null;
		}
		Asset asset = new Asset();
		AssetID aid = new AssetID();
		aid.setGUID(id.getGUID());
		aid.setVersion(id.getVersion());
		asset.setId(aid);
		asset.setName(info.getProperty("name")); //$NON-NLS-1$
		asset.setState(JAXBLinksUtil.getLink(state(info)));
		return asset;
	}

	private static State state(Properties info) {
		State state = new State();
		state.setIdentifier(info.getProperty("state", "")); //$NON-NLS-1$ //$NON-NLS-2$
		state.setName(state.getIdentifier());
		return state;
	}

	/**
	 * @param id an asset
	 * @param artifactPath the artifact path in the solution
	 * @return the artifact content
	 * @throws RAMServiceException 404 if there is no such artifact
	 */
	public InputStream getArtifactContent(AssetIdentification id, String artifactPath) throws RAMServiceException {
		info(id.getGUID(), id.getVersion());
		File f = client.getRepository().getArtifactFile(id.getGUID(), id.getVersion(), artifactPath);
		try {
			return new FileInputStream(f);
		} catch (IOException e) {
			throw new RAMServiceException(404, "Artifact not found: " + artifactPath, e); //$NON-NLS-1$
		}
	}

	/** @return the preview of a user (name as title) */
	public CompactRendering getUserCompactRendering(UserInformation user) throws RAMServiceException {
		check();
		CompactRendering r = new CompactRendering();
		r.setTitle(user.getName() == null ? user.getUid() : user.getName());
		r.setPreviewURL(getUserPreviewURL(user, "small")); //$NON-NLS-1$
		return r;
	}

	/** @return the address of the preview of a user */
	public String getUserPreviewURL(UserInformation user, String previewType) throws RAMServiceException {
		check();
		return client.getWebServicesPath() + JAXBLinksUtil.OSLC + "/users/" + JAXButil.urlEncode(user.getUid()) + "/preview?type=" + previewType; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the preview of an asset (name and version as title) */
	public CompactRendering getAssetCompactRendering(AssetIdentification id) throws RAMServiceException {
		Properties info = info(id.getGUID(), id.getVersion());
		CompactRendering r = new CompactRendering();
		r.setTitle(info.getProperty("name") + " " + id.getVersion()); //$NON-NLS-1$ //$NON-NLS-2$
		r.setPreviewURL(getAssetPreviewURL(id, "small")); //$NON-NLS-1$
		return r;
	}

	/** @return the address of the preview of an asset */
	public String getAssetPreviewURL(AssetIdentification id, String previewType) throws RAMServiceException {
		info(id.getGUID(), id.getVersion());
		return assetHref(id.getGUID(), id.getVersion()) + "/preview?type=" + previewType; //$NON-NLS-1$
	}

	/** @return the address of the preview icon of an asset */
	public String getAssetPreviewIconURL(AssetIdentification id) throws RAMServiceException {
		return getAssetPreviewURL(id, "icon"); //$NON-NLS-1$
	}

	private String assetHref(String guid, String version) {
		return client.getWebServicesPath() + JAXBLinksUtil.OSLC + "/assets/" + JAXButil.urlEncode(guid) + "/" + JAXButil.urlEncode(version); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String[] ids(Link<Asset> link) {
		String href = link.getHref();
		String[] seg = href.substring(href.indexOf("/oslc/assets/") + "/oslc/assets/".length()).split("/"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return new String[] { JAXButil.urlDecode(seg[0]), JAXButil.urlDecode(seg[1]) };
	}

	private synchronized List<StateHistory> histories(Link<Asset> link) throws RAMServiceException {
		String[] id = ids(link);
		String key = id[0] + '\n' + id[1];
		if (!histories.containsKey(key)) {
			Properties info = info(id[0], id[1]);
			StateHistory h = new StateHistory();
			h.setIdentifier(info.getProperty("state", "")); //$NON-NLS-1$ //$NON-NLS-2$
			h.setAsset(new Link<Asset>(assetHref(id[0], id[1]), null));
			StateConfiguration config = new StateConfiguration();
			config.setState(JAXBLinksUtil.getLink(state(info)));
			h.setStateConfiguration(config);
			Properties votes = LocalRepository.loadFile(new File(client.getRepository().getAssetFolder(id[0], id[1]), VOTES));
			for (Iterator it = new TreeSet(votes.keySet()).iterator(); it.hasNext();) {
				String uid = (String) it.next();
				String[] v = votes.getProperty(uid).split("\n", 2); //$NON-NLS-1$
				Vote vote = new Vote();
				vote.setValue(v[0]);
				vote.setUser(JAXBLinksUtil.getLink(user(uid)));
				if (v.length > 1 && v[1].length() > 0) {
					String href = h.getAsset().getHref() + "/stateHistories/" + JAXButil.urlEncode(h.getIdentifier()) + "/comments/" + JAXButil.urlEncode(uid); //$NON-NLS-1$ //$NON-NLS-2$
					vote.setComment(new Link<Comment>(href, null));
					h.getComments().add(new Link<Comment>(href, null));
				}
				h.getVotes().add(vote);
			}
			List<StateHistory> list = new ArrayList<StateHistory>();
			list.add(h);
			histories.put(key, list);
		}
		return histories.get(key);
	}

	/** @return the review state histories of an asset */
	public Response<FeedIterator<StateHistory>> getStateHistories(Link<Asset> asset) throws RAMServiceException {
		return new Response<FeedIterator<StateHistory>>(new FeedIterator<StateHistory>(histories(asset)), System.currentTimeMillis());
	}

	/** @return the state history of the asset's current state */
	public Response<StateHistory> getCurrentStateHistory(Link<Asset> asset) throws RAMServiceException {
		List<StateHistory> list = histories(asset);
		return new Response<StateHistory>(list.get(list.size() - 1), System.currentTimeMillis());
	}

	/** @return the comments given with the votes of a state history */
	public FeedIterator<Comment> getComments(Link<StateHistory> stateHistory) throws RAMServiceException {
		String href = stateHistory.getHref();
		String assetHref = href.substring(0, href.indexOf("/stateHistories/")); //$NON-NLS-1$
		String[] id = ids(new Link<Asset>(assetHref, null));
		info(id[0], id[1]);
		Properties votes = LocalRepository.loadFile(new File(client.getRepository().getAssetFolder(id[0], id[1]), VOTES));
		List<Comment> comments = new ArrayList<Comment>();
		for (Iterator it = new TreeSet(votes.keySet()).iterator(); it.hasNext();) {
			String uid = (String) it.next();
			String[] v = votes.getProperty(uid).split("\n", 2); //$NON-NLS-1$
			if (v.length > 1 && v[1].length() > 0) {
				Comment c = new Comment();
				c.setIdentifier(uid);
				c.setText(v[1]);
				c.setSubmitter(JAXBLinksUtil.getLink(user(uid)));
				comments.add(c);
			}
		}
		return new FeedIterator<Comment>(comments);
	}

	/**
	 * Records the signed-in user's vote (and its comment) on an asset's current state.
	 * @param asset the asset link
	 * @param stateHistoryId the state history voted on
	 * @param vote the vote
	 * @throws RAMServiceException if the asset is not stored or the state has changed
	 */
	public void putVote(Link<Asset> asset, String stateHistoryId, Vote vote) throws RAMServiceException {
		String[] id = ids(asset);
		Properties info = info(id[0], id[1]);
		if (!info.getProperty("state", "").equals(stateHistoryId)) { //$NON-NLS-1$ //$NON-NLS-2$
			throw new RAMServiceException(409, "The asset is no longer in state " + stateHistoryId); //$NON-NLS-1$
		}
		File f = new File(client.getRepository().getAssetFolder(id[0], id[1]), VOTES);
		Properties votes = LocalRepository.loadFile(f);
		Comment c = vote.getComment() == null ? null : vote.getComment().getValue();
		votes.setProperty(String.valueOf(client.getUserName()), String.valueOf(vote.getValue()) + "\n" + (c == null || c.getText() == null ? "" : c.getText())); //$NON-NLS-1$ //$NON-NLS-2$
		LocalRepository.storeFile(f, votes);
		clearStateHistoriesCache(asset);
	}

	/**
	 * Forgets the state histories read for an asset.
	 * @param asset the asset link
	 */
	public synchronized void clearStateHistoriesCache(Link<Asset> asset) {
		String[] id = ids(asset);
		histories.remove(id[0] + '\n' + id[1]);
	}
}
