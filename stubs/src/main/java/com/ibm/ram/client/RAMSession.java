// Stand-in for the client library's com.ibm.ram.client.RAMSession: a user's session with a repository (query, read and
// put assets), working on the local folder kept for the repository URL.
package com.ibm.ram.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.LocalRepository;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.util.RAMSessionModificationEvent;
import com.ibm.ram.internal.client.util.SessionManager;

/**
 * A session of a user with a repository.
 */
public class RAMSession {
	private final RAMClient client;
	private final String url;
	private final String loginId;

	/**
	 * @param url the repository URL
	 * @param loginId the user, null for anonymous
	 * @param password the password
	 */
	public RAMSession(String url, String loginId, String password) {
		this.url = url;
		this.loginId = loginId;
		try {
			this.client = new RAMClient(new URL(url), loginId, password, null);
		} catch (MalformedURLException e) {
			throw new RAMRuntimeException("Malformed repository URL: " + url, e); //$NON-NLS-1$
		}
	}

	/** @return the client of this session */
	public RAMClient getClient() {
		return client;
	}

	/** @return the client of this session (also found by reflection) */
	public AbstractRAMClient getRAMClient() {
		return client;
	}

	/** @return the repository URL */
	public String getRAMServerURL() {
		return url;
	}

	/** @return the user */
	public String getRAMServerLoginid() {
		return loginId;
	}

	/** @return the identification of the repository and user, as the session manager gives it */
	public RepositoryIdentification getIdentification() {
		return SessionManager.getSessionManager().getIdentification(client);
	}

	private void check() {
		try {
			client.checkSignedIn();
		} catch (RAMException e) {
			throw new RAMRuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * @param query the query text
	 * @return a query on this session
	 */
	public RAMAssetQueryBuilder createAssetQuery(String query) {
		return new RAMAssetQueryBuilder(this, query);
	}

	/**
	 * @param query a query
	 * @return the stored assets that match it
	 */
	public RAMAsset[] queryAssets(RAMAssetQueryBuilder query) {
		check();
		List<RAMAsset> result = new ArrayList<RAMAsset>();
		for (Iterator<Properties> it = client.getRepository().getAllAssets().iterator(); it.hasNext();) {
			Properties info = it.next();
			if (LocalRepository.matches(info, query.getQueryString())) {
				result.add(new RAMAsset(this, info));
			}
		}
		return result.toArray(new RAMAsset[result.size()]);
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return the stored asset
	 * @throws RAMRuntimeException if it is not stored
	 */
	public RAMAsset getAsset(String guid, String version) {
		check();
		Properties info = client.getRepository().getAssetInfo(guid, version);
		if (info == null) {
			throw new RAMRuntimeException("Asset not found: " + guid + " " + version); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return new RAMAsset(this, info);
	}

	/**
	 * @param id the asset identification
	 * @return the stored asset
	 */
	public RAMAsset getAsset(AssetIdentification id) {
		return getAsset(id.getGUID(), id.getVersion());
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return a new asset of this session, stored by {@link #put(RAMAsset, IProgressMonitor)}
	 */
	public RAMAsset createAsset(String guid, String version) {
		return new RAMAsset(this, guid, version);
	}

	/**
	 * Stores an asset (of this or another session) in this session's repository: its properties, its manifest (the
	 * one it has, with this asset's id, name and version, or one made from its fields) and its artifact files. New
	 * communities and asset types are recorded and reported to the session manager.
	 * @param asset the asset
	 * @param monitor progress, may be null
	 */
	public void put(RAMAsset asset, IProgressMonitor monitor) {
		// Here the asset is written into local files of this client's repository: properties,
		// manifest, and artifacts copied to a staging folder and then renamed over the old one.
		// The client library's put sends the asset to the repository server instead.
		check();
		IProgressMonitor mon = monitor == null ? new NullProgressMonitor() : monitor;
		LocalRepository repo = client.getRepository();
		String guid = asset.getGUID(), version = asset.getVersion();
		boolean typesModified = false, communitiesModified = false;
		synchronized (repo.getStoreLock()) { // one store of a repository folder at a time, as a server takes them
			List<String[]> files = new ArrayList<String[]>();
			collect(asset.getArtifactsRoot(), "", files); //$NON-NLS-1$
			mon.beginTask("Storing " + asset.getName() + " " + version, files.size() + 2); //$NON-NLS-1$ //$NON-NLS-2$
			Properties old = repo.getAssetInfo(guid, version);
			Properties info = old == null ? new Properties() : old;
			info.setProperty("guid", guid); //$NON-NLS-1$
			info.setProperty("version", version); //$NON-NLS-1$
			info.setProperty("name", String.valueOf(asset.getName())); //$NON-NLS-1$
			info.setProperty("shortDescription", asset.getShortDescription() == null ? "" : asset.getShortDescription()); //$NON-NLS-1$ //$NON-NLS-2$
			info.setProperty("description", asset.getDescription() == null ? "" : asset.getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
			String type = asset.getTypeName() == null ? "" : asset.getTypeName(); //$NON-NLS-1$
			info.setProperty("type", type); //$NON-NLS-1$
			Properties types = repo.load(LocalRepository.TYPES);
			if (type.length() > 0 && !types.containsKey(type)) {
				types.setProperty(type, ""); //$NON-NLS-1$
				repo.store(LocalRepository.TYPES, types);
				typesModified = true;
			}
			String community = asset.getCommunity() != null && asset.getCommunity().getName() != null ? asset.getCommunity().getName() : asset.getCommunityName();
			if (community != null && community.length() > 0) {
				communitiesModified = repo.getCommunityId(community, false) < 0;
				info.setProperty("communityId", String.valueOf(repo.getCommunityId(community, true))); //$NON-NLS-1$
				info.setProperty("community", community); //$NON-NLS-1$
			}
			info.setProperty("state", asset.getStateName() == null || asset.getStateName().length() == 0 ? info.getProperty("state", "Draft") : asset.getStateName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			StringBuffer owners = new StringBuffer();
			for (int i = 0; asset.getOwners() != null && i < asset.getOwners().length; i++) {
				owners.append(i > 0 ? "," : "").append(asset.getOwners()[i].getUid()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			info.setProperty("owners", owners.length() > 0 ? owners.toString() : info.getProperty("owners", loginId == null ? "" : loginId)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			info.setProperty("tags", String.join(",", asset.getTags())); //$NON-NLS-1$ //$NON-NLS-2$
			info.setProperty("lastModified", String.valueOf(System.currentTimeMillis())); //$NON-NLS-1$
			com.ibm.ram.defaultprofile.Asset manifest = manifest(asset);
			File target = repo.getArtifactsFolder(guid, version);
			File staging = new File(target.getParentFile(), "artifacts.new"); //$NON-NLS-1$
			try {
				LocalRepository.delete(staging);
				staging.mkdirs();
				for (Iterator<String[]> it = files.iterator(); it.hasNext();) {
					String[] f = it.next();
					Artifact a = asset.getArtifactsRoot().getChild(f[0]);
					InputStream in = a instanceof RAMArtifact ? ((RAMArtifact) a).getContents() : null;
					File out = new File(staging, f[0]);
					if (f[1] != null) {
						out.mkdirs();
					} else if (in != null) {
						LocalRepository.copy(in, out);
					}
					mon.worked(1);
				}
				repo.saveAssetInfo(info);
				try (OutputStream out = new FileOutputStream(repo.getManifestFile(guid, version))) {
					LocalRepository.writeManifest(manifest, out);
				}
				LocalRepository.delete(target);
				if (!staging.renameTo(target)) {
					throw new IOException("Cannot move " + staging + " to " + target); //$NON-NLS-1$ //$NON-NLS-2$
				}
				recordActivities(asset, repo);
			} catch (IOException e) {
				throw new RAMRuntimeException("Cannot store asset " + guid + " " + version + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			mon.worked(2);
			mon.done();
			asset.attach(this);
		}
		if (typesModified || communitiesModified) {
			SessionManager.getSessionManager().handleSessionModificationEvent(
					new RAMSessionModificationEvent(this, typesModified, false, false, communitiesModified, false, false));
		}
	}

	private static void recordActivities(RAMAsset asset, LocalRepository repo) {
		if (!asset.getRecordedActivities().isEmpty()) {
			File f = new File(repo.getAssetFolder(asset.getGUID(), asset.getVersion()), "activities.txt"); //$NON-NLS-1$
			try (java.io.Writer w = new java.io.OutputStreamWriter(new FileOutputStream(f, true), "UTF-8")) { //$NON-NLS-1$
				for (Iterator<AssetDevActivity> it = asset.getRecordedActivities().iterator(); it.hasNext();) {
					w.write(it.next().toString() + "\n"); //$NON-NLS-1$
				}
			} catch (IOException e) {
				throw new RAMRuntimeException("Cannot record activities: " + e.getMessage(), e); //$NON-NLS-1$
			}
			asset.getRecordedActivities().clear();
		}
	}

	/** Lists artifact paths below a folder: {path, "folder"} for folders, {path, null} for files. */
	private static void collect(FolderArtifact folder, String folderPath, List<String[]> result) {
		Artifact[] children = folder.getChildren();
		for (int i = 0; children != null && i < children.length; i++) {
			String path = folderPath + "/" + children[i].getName(); //$NON-NLS-1$
			boolean isFolder = children[i] instanceof FolderArtifact;
			result.add(new String[] { path, isFolder ? "folder" : null }); //$NON-NLS-1$
			if (isFolder) {
				collect((FolderArtifact) children[i], path, result);
			}
		}
	}

	/** @return a copy of the asset's manifest with its id, name and version, or one made from its fields */
	private static com.ibm.ram.defaultprofile.Asset manifest(RAMAsset asset) {
		DefaultprofileFactory f = DefaultprofileFactory.eINSTANCE;
		com.ibm.ram.defaultprofile.Asset source = asset.getManifest();
		com.ibm.ram.defaultprofile.Asset m = source == null ? f.createAsset() : (com.ibm.ram.defaultprofile.Asset) EcoreUtil.copy(source);
		m.setId(asset.getGUID());
		m.setVersion(asset.getVersion());
		m.setName(asset.getName());
		if (source == null) {
			m.setShortDescription(asset.getShortDescription());
			Description d = f.createDescription();
			d.setValue(asset.getDescription());
			m.setDescription(d);
			Solution s = f.createSolution();
			addArtifacts(asset.getArtifactsRoot(), s.getArtifact());
			m.setSolution(s);
			RAMRelationship[] relationships = asset.getRelationships();
			for (int i = 0; i < relationships.length; i++) {
				RelatedAsset r = f.createRelatedAsset();
				r.setName(relationships[i].getRelationshipTypeName());
				r.setAssetId(relationships[i].getChildAssetGUID());
				r.setAssetVersion(relationships[i].getChildAssetVersion());
				m.getRelatedAsset().add(r);
			}
		}
		return m;
	}

	private static void addArtifacts(FolderArtifact folder, List target) {
		Artifact[] children = folder.getChildren();
		for (int i = 0; children != null && i < children.length; i++) {
			com.ibm.ram.defaultprofile.Artifact a = DefaultprofileFactory.eINSTANCE.createArtifact();
			a.setName(children[i].getName());
			a.setType(children[i].getType());
			if (children[i] instanceof FolderArtifact) {
				addArtifacts((FolderArtifact) children[i], a.getArtifact());
			}
			target.add(a);
		}
	}
}
