// Part of the stand-in for the client library (com.ibm.ram.internal.client): the repository web service (RAM1)
// answered from the local folder kept for the connection URL.
package com.ibm.ram.internal.client;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.data.AssetEventSO;
import com.ibm.ram.internal.common.data.AssetMetricsSO;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetSearchMetricSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.common.util.FacetConverter;

/**
 * The web service of a local repository, for the user of one client.
 */
public class LocalRAM1Service implements RAM1 {

	/** Search flag: also match artifact names. */
	public static final int SEARCH_FLAG_ARTIFACTS = 1;
	/** Search flag: also match forums (none are kept). */
	public static final int SEARCH_FLAG_FORUMS = 2;
	/** Facets counted by a search: facet name and the asset property it counts. */
	private static final String[][] FACETS = { { "fType", "type" }, { "fState", "state" }, { "fGroup", "community" }, { "fTag", "tags" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	private final RAMClient client;
	private final LocalRepository repo;

	/**
	 * @param client the client whose user calls the service
	 */
	public LocalRAM1Service(RAMClient client) {
		this.client = client;
		this.repo = client.getRepository();
	}

	public String getUniqueID() throws RemoteException, RAMException {
		client.checkSignedIn();
		return repo.getUniqueID();
	}

	public String getVersion() throws RemoteException, RAMException {
		return client.getServerVersionString();
	}

	public String getServerPath() throws RemoteException, RAMException {
		client.checkSignedIn();
		return repo.getURL() + "/"; //$NON-NLS-1$
	}

	public UserInformation getUser() throws RemoteException, RAMException {
		client.checkSignedIn();
		return user(client.getUserName());
	}

	static UserInformation user(String uid) {
		UserInformation u = new UserInformation(uid, uid);
		u.setAnonymous(uid == null);
		u.setRegistered(uid != null);
		u.setRepositoryUser(uid != null);
		return u;
	}

	public Constants getConstants() throws RemoteException, RAMException {
		Constants c = new Constants();
		c.setQUERY_GUID("guid"); //$NON-NLS-1$
		c.setSORT_VERSION("version"); //$NON-NLS-1$
		c.setSORT_LAST_MODIFIED("lastModified"); //$NON-NLS-1$
		c.setSORT_RATING("rating"); //$NON-NLS-1$
		c.setSORT_NAME("name"); //$NON-NLS-1$
		c.setSEARCH_FLAG_ARTIFACTS(SEARCH_FLAG_ARTIFACTS);
		c.setSEARCH_FLAG_FORUMS(SEARCH_FLAG_FORUMS);
		return c;
	}

	public AssetSO getAsset(String guid, String version, boolean includeManifest, boolean includeTags, boolean includeDiscussions,
			boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean includePolicyResults, String locale) throws RemoteException, RAMException, AssetNotFoundException {
		return getAssetByID(new AssetIdentification(guid, version), includeManifest, includeTags, includeDiscussions, includeRatings,
				includePermissions, includeMetrics, includeEvents, includeArtifactDetails, includeVersions, includePolicyResults, locale);
	}

	public AssetSO getAssetByID(AssetIdentification id, boolean includeManifest, boolean includeTags, boolean includeDiscussions,
			boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean includePolicyResults, String locale) throws RemoteException, RAMException, AssetNotFoundException {
		client.checkSignedIn();
		Properties info = repo.getAssetInfo(id.getGUID(), id.getVersion());
		if (info == null) {
			throw new AssetNotFoundException(id.getGUID(), id.getVersion());
		}
		AssetSO so = new AssetSO();
		fill(so, info);
		so.setDescription(info.getProperty("description", "")); //$NON-NLS-1$ //$NON-NLS-2$
		so.setCommunity(community(info));
		List<UserInformation> owners = new ArrayList<UserInformation>();
		for (Iterator<String> it = list(info.getProperty("owners")).iterator(); it.hasNext();) { //$NON-NLS-1$
			owners.add(user(it.next()));
		}
		so.setOwners(owners.toArray(new UserInformation[owners.size()]));
		AssetTypeSO type = new AssetTypeSO();
		type.setName(info.getProperty("type", "")); //$NON-NLS-1$ //$NON-NLS-2$
		type.setURI(info.getProperty("type", "")); //$NON-NLS-1$ //$NON-NLS-2$
		so.setAssetType(type);
		so.setMainAssetId(so.getIdentification());
		if (includeManifest) {
			so.setManifest(repo.getManifestText(id.getGUID(), id.getVersion()));
		}
		if (includeTags) {
			List<AssetTag> tags = new ArrayList<AssetTag>();
			for (Iterator<String> it = list(info.getProperty("tags")).iterator(); it.hasNext();) { //$NON-NLS-1$
				AssetTag tag = new AssetTag();
				tag.setTag(it.next());
				tag.setLabel(tag.getTag());
				tags.add(tag);
			}
			so.setTags(tags.toArray(new AssetTag[tags.size()]));
		}
		if (includePermissions) {
			so.setPermission(permission(info));
		}
		if (includeArtifactDetails) {
			so.setArtifacts(((FolderArtifact) artifacts(id.getGUID(), id.getVersion(), "", repo.getArtifactsFolder(id.getGUID(), id.getVersion()))).getChildren()); //$NON-NLS-1$
		}
		if (includeMetrics) {
			AssetMetricsSO metrics = new AssetMetricsSO();
			metrics.setDownloadCnt(Integer.parseInt(info.getProperty("downloads", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
			metrics.setNumberOfAssets(repo.getAllAssets().size());
			metrics.setCreationTime(info.getProperty("lastModified", "0")); //$NON-NLS-1$ //$NON-NLS-2$
			metrics.setUsageTime(metrics.getCreationTime());
			metrics.setSearchMetrics(new AssetSearchMetricSO[0]);
			so.setMetrics(metrics);
		}
		if (includeRatings) {
			AssetRatings ratings = new AssetRatings();
			ratings.setFeedback(new AssetFeedback[0]); // the folder keeps the average rating only
			so.setRatings(ratings);
		}
		if (includeEvents) {
			// the one event the folder records: the last store of the asset, by its first owner
			AssetEventSO stored = new AssetEventSO();
			stored.setTitle("Asset stored"); //$NON-NLS-1$
			stored.setCategory("update"); //$NON-NLS-1$
			stored.setCreatedTime(Long.parseLong(info.getProperty("lastModified", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
			stored.setAuthor(user(owners.isEmpty() ? null : owners.get(0).getUid()));
			so.setEvents(new AssetEventSO[] {stored});
		}
		if (includeVersions) {
			List<AssetInformation> versions = new ArrayList<AssetInformation>();
			for (Iterator<String> it = repo.getVersions(id.getGUID()).iterator(); it.hasNext();) {
				AssetInformation v = new AssetInformation();
				fill(v, repo.getAssetInfo(id.getGUID(), it.next()));
				versions.add(v);
			}
			so.setAssetVersions(versions.toArray(new AssetInformation[versions.size()]));
		}
		return so;
	}

	/**
	 * Builds the artifact tree of a stored folder.
	 * @param guid the GUID
	 * @param version the version
	 * @param path the path of the folder in the solution ("" for the root)
	 * @param dir the folder
	 * @return the folder artifact with its children (each artifact's path is that of its folder)
	 */
	static Artifact artifacts(String guid, String version, String path, File dir) {
		File[] files = dir.listFiles();
		List<Artifact> children = new ArrayList<Artifact>();
		if (files != null) {
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				String p = path + "/" + files[i].getName(); //$NON-NLS-1$
				Artifact a = files[i].isDirectory() ? artifacts(guid, version, p, files[i]) : new Artifact();
				a.setName(files[i].getName());
				a.setPath(path);
				a.setType(files[i].isDirectory() ? "folder" : "file"); //$NON-NLS-1$ //$NON-NLS-2$
				a.setSize(files[i].length());
				a.setCreationDate(files[i].lastModified());
				a.setChecksum(files[i].lastModified() ^ files[i].length());
				children.add(a);
			}
		}
		FolderArtifact folder = new FolderArtifact();
		folder.setChildren(children.toArray(new Artifact[children.size()]));
		return folder;
	}

	/**
	 * Copies the stored properties of an asset into a bean.
	 * @param target the bean
	 * @param info the stored properties
	 */
	static void fill(AssetInformation target, Properties info) {
		target.setIdentification(new AssetIdentification(info.getProperty("guid"), info.getProperty("version"))); //$NON-NLS-1$ //$NON-NLS-2$
		target.setName(info.getProperty("name")); //$NON-NLS-1$
		target.setShortDescription(info.getProperty("shortDescription", "")); //$NON-NLS-1$ //$NON-NLS-2$
		target.setTypeName(info.getProperty("type", "")); //$NON-NLS-1$ //$NON-NLS-2$
		target.setCommunityName(info.getProperty("community", "")); //$NON-NLS-1$ //$NON-NLS-2$
		target.setStateName(info.getProperty("state", "")); //$NON-NLS-1$ //$NON-NLS-2$
		target.setLastModified(Long.parseLong(info.getProperty("lastModified", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
		target.setAverageRating(Double.parseDouble(info.getProperty("rating", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	static List<String> list(String commaSeparated) {
		List<String> result = new ArrayList<String>();
		String[] parts = commaSeparated == null ? new String[0] : commaSeparated.split(","); //$NON-NLS-1$
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].trim().length() > 0) {
				result.add(parts[i].trim());
			}
		}
		return result;
	}

	private CommunityInformation community(Properties info) {
		CommunityInformation c = new CommunityInformation(Integer.parseInt(info.getProperty("communityId", "-1"))); //$NON-NLS-1$ //$NON-NLS-2$
		c.setName(info.getProperty("community", "")); //$NON-NLS-1$ //$NON-NLS-2$
		return c;
	}

	private AssetPermissionSO permission(Properties info) {
		boolean owner = client.getUserName() != null && list(info.getProperty("owners")).contains(client.getUserName()); //$NON-NLS-1$
		boolean signedIn = client.getUserName() != null;
		AssetPermissionSO p = new AssetPermissionSO();
		p.setReadAssetDetailAllowed(true);
		p.setBrowseAssetAllowed(true);
		p.setBrowseArtifactsAllowed(true);
		p.setDownloadAssetAllowed(signedIn);
		p.setSubscribeAssetAllowed(signedIn);
		p.setDiscussionsAllowed(signedIn);
		p.setReviewAssetAllowed(signedIn && !owner);
		p.setAddArtifactAllowed(owner);
		p.setDeleteAssetAllowed(owner);
		p.setCreateNewVersionAllowed(owner);
		p.setForumAdministrationAllowed(owner);
		p.setIdentification(new AssetIdentification(info.getProperty("guid"), info.getProperty("version"))); //$NON-NLS-1$ //$NON-NLS-2$
		return p;
	}

	public AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] ids) throws RemoteException, RAMException {
		client.checkSignedIn();
		AssetPermissionSO[] result = new AssetPermissionSO[ids.length];
		for (int i = 0; i < ids.length; i++) {
			Properties info = repo.getAssetInfo(ids[i].getGUID(), ids[i].getVersion());
			result[i] = info == null ? null : permission(info);
		}
		return result;
	}

	public AssetAttributeSO[] getAllAttributes() throws RemoteException, RAMException {
		client.checkSignedIn();
		Properties p = repo.load("attributes.properties"); //$NON-NLS-1$
		List<AssetAttributeSO> result = new ArrayList<AssetAttributeSO>();
		for (Iterator it = new TreeSet(p.keySet()).iterator(); it.hasNext();) {
			AssetAttributeSO a = new AssetAttributeSO();
			a.setName((String) it.next());
			a.setDescription(p.getProperty(a.getName()));
			a.setType("string"); //$NON-NLS-1$
			a.setURI(repo.getURL() + "/attributes/" + a.getName()); //$NON-NLS-1$
			a.setValues(new String[0]);
			a.setValidValues(new String[0]);
			result.add(a);
		}
		return result.toArray(new AssetAttributeSO[result.size()]);
	}

	public AssetTypeSO[] getAllAssetTypes() throws RemoteException, RAMException {
		client.checkSignedIn();
		Map<String, String> types = new TreeMap<String, String>();
		for (Iterator<Properties> it = repo.getAllAssets().iterator(); it.hasNext();) {
			String t = it.next().getProperty("type", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (t.length() > 0) {
				types.put(t, ""); //$NON-NLS-1$
			}
		}
		Properties declared = repo.load(LocalRepository.TYPES);
		for (Iterator it = declared.keySet().iterator(); it.hasNext();) {
			String t = (String) it.next();
			types.put(t, declared.getProperty(t));
		}
		List<AssetTypeSO> result = new ArrayList<AssetTypeSO>();
		for (Iterator<Map.Entry<String, String>> it = types.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it.next();
			AssetTypeSO t = new AssetTypeSO();
			t.setId(result.size() + 1);
			t.setName(e.getKey());
			t.setDescription(e.getValue());
			t.setURI(e.getKey());
			t.setCommunityRelationships(new com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO[0]);
			result.add(t);
		}
		return result.toArray(new AssetTypeSO[result.size()]);
	}

	public RelationshipType[] getAllAssetRelationTypes() throws RemoteException, RAMException {
		client.checkSignedIn();
		Properties p = repo.load(LocalRepository.RELATIONSHIPS);
		List<RelationshipType> result = new ArrayList<RelationshipType>();
		for (Iterator it = new TreeSet(p.keySet()).iterator(); it.hasNext();) {
			RelationshipType r = new RelationshipType();
			r.setName((String) it.next());
			r.setDisplayName(r.getName());
			r.setReverseName(p.getProperty(r.getName()));
			r.setPreferredEnd(true);
			result.add(r);
		}
		return result.toArray(new RelationshipType[result.size()]);
	}

	public String[] getAllClassificationSchemaURI() throws RemoteException, RAMException {
		client.checkSignedIn();
		File[] files = new File(repo.getFolder(), "classif").listFiles(); //$NON-NLS-1$
		List<String> result = new ArrayList<String>();
		for (int i = 0; files != null && i < files.length; i++) {
			if (!files[i].getName().equals(RAMClientUtilities.ASSET_TYPES_SCHEMA)) {
				result.add(getServerPath() + "classif/" + files[i].getName() + "#/"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		java.util.Collections.sort(result);
		return result.toArray(new String[result.size()]);
	}

	public CategorySchemaSO[] getCategorySchemas(String[] uris, boolean includeContent) throws RemoteException, RAMException {
		client.checkSignedIn();
		CategorySchemaSO[] result = new CategorySchemaSO[uris.length];
		for (int i = 0; i < uris.length; i++) {
			result[i] = new CategorySchemaSO();
			result[i].setURI(uris[i]);
			String name = uris[i].replaceFirst("#.*$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			result[i].setName(name.substring(name.lastIndexOf('/') + 1));
			result[i].setSharingType(0);
			result[i].setCommunityIDs(new int[0]);
		}
		return result;
	}

	public CommunityInformation[] getMemberGroups() throws RemoteException, RAMException {
		return getCreateGroups();
	}

	public CommunityInformation[] getCreateGroups() throws RemoteException, RAMException {
		client.checkSignedIn();
		Properties p = repo.load(LocalRepository.COMMUNITIES);
		List<CommunityInformation> result = new ArrayList<CommunityInformation>();
		for (Iterator it = p.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			CommunityInformation c = new CommunityInformation(Integer.parseInt(id));
			c.setName(p.getProperty(id));
			c.setDescription(""); //$NON-NLS-1$
			result.add(c);
		}
		result.sort(Comparator.comparingInt(CommunityInformation::getId));
		return result.toArray(new CommunityInformation[result.size()]);
	}

	public GroupPermissionSO[] getGroupPermission(int[] communityIds) throws RemoteException, RAMException {
		client.checkSignedIn();
		AssetTypeSO[] types = getAllAssetTypes();
		String[] typeNames = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			typeNames[i] = types[i].getName();
		}
		Properties communities = repo.load(LocalRepository.COMMUNITIES);
		GroupPermissionSO[] result = new GroupPermissionSO[communityIds.length];
		for (int i = 0; i < communityIds.length; i++) {
			if (!communities.containsKey(String.valueOf(communityIds[i]))) {
				throw new com.ibm.ram.common.data.exception.ResourceGroupNotFoundException(communityIds[i]);
			}
			result[i] = new GroupPermissionSO();
			result[i].setGroupID(communityIds[i]);
			result[i].setUserID(client.getUserName());
			result[i].setCreateAssetAllowed(client.getUserName() != null);
			result[i].setGroupAdmin(false);
			result[i].setTypesForCreate(typeNames);
		}
		return result;
	}

	public MyInformationSO getMyInformation(int maxReview, int maxDownloads, long sinceTime, int maxUpdated, int maxSubscriptions, int maxTasks,
			boolean includeTags, String locale) throws RemoteException, RAMException {
		SearchResultSO recent = search(null, null, false, "lastModified", 0, maxUpdated, 0, false, locale); //$NON-NLS-1$
		MyInformationSO my = new MyInformationSO();
		my.setRecentUpdatedAssets(recent.getSearchAssets());
		my.setRecentDownloadedAssets(new com.ibm.ram.internal.common.data.RecentDownloadSO[0]);
		my.setRecentSubscriptions(new com.ibm.ram.common.data.Subscription[0]);
		List<TaskSO> tasks = tasks();
		my.setTotalTasks(tasks.size());
		my.setRecentTasks(tasks.subList(0, maxTasks < 0 ? tasks.size() : Math.min(maxTasks, tasks.size())).toArray(new TaskSO[0]));
		if (includeTags) {
			for (int i = 0; i < recent.getFacets().length; i++) {
				if ("fTag".equals(recent.getFacets()[i].getName())) { //$NON-NLS-1$
					my.setTags(recent.getFacets()[i]);
				}
			}
		}
		return my;
	}

	private List<TaskSO> tasks() {
		Properties p = repo.load("tasks.properties"); //$NON-NLS-1$
		List<TaskSO> result = new ArrayList<TaskSO>();
		for (Iterator it = new TreeSet(p.keySet()).iterator(); it.hasNext();) {
			String id = (String) it.next();
			String[] f = p.getProperty(id).split("\n", -1); //$NON-NLS-1$
			if (list(f[1]).contains(client.getUserName())) {
				TaskSO t = new TaskSO();
				t.setId(Integer.parseInt(id));
				t.setTodoOrigin(user(f[0]));
				List<UserInformation> targets = new ArrayList<UserInformation>();
				for (Iterator<String> u = list(f[1]).iterator(); u.hasNext();) {
					targets.add(user(u.next()));
				}
				t.setTargetUsers(targets.toArray(new UserInformation[targets.size()]));
				t.setTodoDescription(f[2]);
				t.setTodoLink(f[3]);
				t.setCreatedTime(Long.parseLong(f[4]));
				result.add(t);
			}
		}
		return result;
	}

	public SearchResultSO search(String[] queries, FacetSelectionSO[] facets, boolean sortAscending, final String sortBy, int start, int max,
			int searchFlags, boolean record, String locale) throws RemoteException, RAMException {
		client.checkSignedIn();
		List<Properties> hits = new ArrayList<Properties>();
		for (Iterator<Properties> it = repo.getAllAssets().iterator(); it.hasNext();) {
			Properties info = it.next();
			boolean ok = true;
			for (int i = 0; ok && queries != null && i < queries.length; i++) {
				ok = LocalRepository.matches(info, queries[i])
						|| (searchFlags > 0 && (searchFlags & SEARCH_FLAG_ARTIFACTS) != 0 && artifactMatches(info, queries[i]));
			}
			for (int i = 0; ok && facets != null && i < facets.length; i++) {
				ok = facetValues(info, facets[i].getFacetName()).contains(facets[i].getItemName());
			}
			if (ok) {
				hits.add(info);
			}
		}
		Comparator<Properties> order = Comparator.comparing(p -> p.getProperty("name", "").toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
		if ("lastModified".equals(sortBy) || "rating".equals(sortBy)) { //$NON-NLS-1$ //$NON-NLS-2$
			order = Comparator.comparingDouble(p -> Double.parseDouble(p.getProperty(sortBy, "0"))); //$NON-NLS-1$
		} else if ("version".equals(sortBy)) { //$NON-NLS-1$
			order = Comparator.comparing(p -> p.getProperty("version")); //$NON-NLS-1$
		}
		hits.sort(sortAscending ? order : order.reversed());
		SearchResultSO result = new SearchResultSO();
		List<SearchFilter> counted = new ArrayList<SearchFilter>();
		for (int f = 0; f < FACETS.length; f++) {
			Map<String, Integer> counts = new TreeMap<String, Integer>();
			for (Iterator<Properties> it = hits.iterator(); it.hasNext();) {
				for (Iterator<String> v = list(it.next().getProperty(FACETS[f][1])).iterator(); v.hasNext();) {
					String item = v.next();
					counts.put(item, counts.containsKey(item) ? counts.get(item) + 1 : 1);
				}
			}
			List<SearchFilterItem> items = new ArrayList<SearchFilterItem>();
			for (Iterator<Map.Entry<String, Integer>> it = counts.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, Integer> e = it.next();
				SearchFilterItem item = new SearchFilterItem();
				item.setFilterName(FACETS[f][0]);
				item.setItemName(FacetConverter.convertFacetName(e.getKey()));
				item.setDisplayName(e.getKey());
				item.setCount(e.getValue());
				items.add(item);
			}
			SearchFilter filter = new SearchFilter();
			filter.setName(FACETS[f][0]);
			filter.setDisplayName(FACETS[f][1]);
			filter.setItems(items.toArray(new SearchFilterItem[items.size()]));
			counted.add(filter);
		}
		result.setFacets(counted.toArray(new SearchFilter[counted.size()]));
		result.setTags(counted.get(3));
		result.setTotalResultsCount(hits.size());
		int from = Math.min(Math.max(0, start), hits.size());
		int to = max < 0 ? hits.size() : Math.min(hits.size(), from + max);
		SearchAssetInformationSO[] assets = new SearchAssetInformationSO[to - from];
		for (int i = from; i < to; i++) {
			assets[i - from] = new SearchAssetInformationSO();
			fill(assets[i - from], hits.get(i));
			assets[i - from].setDescription(hits.get(i).getProperty("description", "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		result.setSearchAssets(assets);
		return result;
	}

	private List<String> facetValues(Properties info, String facet) {
		List<String> result = new ArrayList<String>();
		for (int f = 0; f < FACETS.length; f++) {
			if (FACETS[f][0].equals(facet)) {
				for (Iterator<String> it = list(info.getProperty(FACETS[f][1])).iterator(); it.hasNext();) {
					result.add(FacetConverter.convertFacetName(it.next()));
				}
			}
		}
		return result;
	}

	private boolean artifactMatches(Properties info, String query) {
		String q = query == null ? "" : query.trim().toLowerCase(); //$NON-NLS-1$
		for (Iterator<String> it = repo.listArtifacts(info.getProperty("guid"), info.getProperty("version")).iterator(); it.hasNext();) { //$NON-NLS-1$ //$NON-NLS-2$
			if (it.next().toLowerCase().contains(q)) {
				return true;
			}
		}
		return false;
	}

	public TaskSO requestAssetAccess(String guid, String version, String description, String locale) throws RemoteException, RAMException {
		client.checkSignedIn();
		Properties info = repo.getAssetInfo(guid, version);
		if (info == null) {
			throw new RAMException("Asset not found: " + guid + " " + version); //$NON-NLS-1$ //$NON-NLS-2$
		}
		synchronized (LocalRAM1Service.class) {
			Properties tasks = repo.load("tasks.properties"); //$NON-NLS-1$
			int id = tasks.size() + 1;
			long now = System.currentTimeMillis();
			String link = client.getAssetDownloadURL(guid, version, false).toString();
			tasks.setProperty(String.format("%08d", id), client.getUserName() + "\n" + info.getProperty("owners", "") + "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					+ String.valueOf(description).replace('\n', ' ') + "\n" + link + "\n" + now); //$NON-NLS-1$ //$NON-NLS-2$
			repo.store("tasks.properties", tasks); //$NON-NLS-1$
			TaskSO t = new TaskSO();
			t.setId(id);
			t.setTodoOrigin(user(client.getUserName()));
			t.setTodoDescription(description);
			t.setTodoLink(link);
			t.setCreatedTime(now);
			return t;
		}
	}

	public boolean shouldSubmitAskReviewOptions(String manifest, String assetTypeURI, int communityId, String guid, String version)
			throws RemoteException, RAMException {
		client.checkSignedIn();
		Properties info = guid == null ? null : repo.getAssetInfo(guid, version);
		return info != null && !"Draft".equalsIgnoreCase(info.getProperty("state", "Draft")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
