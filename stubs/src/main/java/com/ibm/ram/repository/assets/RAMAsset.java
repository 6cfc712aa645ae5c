/*
 * Stand-in for the repository server's stored asset (com.ibm.ram.repository.assets.RAMAsset), kept in the
 * memory of the AssetManager stand-in.
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An asset as the repository stores it.
 */
public class RAMAsset implements IAsset {

	private final String id;
	private final String version;
	private ResourceGroup group;
	private String name;
	private AssetType type;
	private State state;
	private int managementStyle = AssetUtil.MANAGEMENT_STYLE_STANDARD;
	private IUser[] owners;
	private final List artifacts = new ArrayList();
	private Date lastModified = new Date();
	private Date lastArtifactsUpdate = new Date();
	private final ManifestAccessor manifest;

	/**
	 * @param id the asset id
	 * @param version the asset version
	 * @param name the asset name
	 * @param group the community
	 * @param type the asset type, or null
	 * @param state the lifecycle state
	 * @param owner the submitter, the first owner
	 */
	public RAMAsset(String id, String version, String name, ResourceGroup group, AssetType type, State state, IUser owner) {
		this.id = id;
		this.version = version;
		this.name = name;
		this.group = group;
		this.type = type;
		this.state = state;
		this.owners = new IUser[] { owner };
		Asset m = DefaultprofileFactory.eINSTANCE.createAsset();
		m.setId(id);
		m.setName(name);
		m.setVersion(version);
		this.manifest = new ManifestAccessor(m);
	}

	public ManifestAccessor getManifestAccessor() {
		return manifest;
	}

	public String getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}

	public String getName() {
		return name;
	}

	public String getTypeStr() {
		return type == null ? null : type.getName();
	}

	public String getStateStr() {
		return state.getName();
	}

	public int getStateId() {
		return state.getId();
	}

	public String getGroupStr() {
		return group == null ? null : group.getName();
	}

	public State getState() {
		return state;
	}

	public int getManagementStyle() {
		return managementStyle;
	}

	public ResourceGroup getGroup() {
		return group;
	}

	/**
	 * @param group the community the asset moves to
	 */
	public void setGroup(ResourceGroup group) {
		this.group = group;
	}

	public AssetType getType() {
		return type;
	}

	public synchronized IArtifact[] getArtifacts() {
		return (IArtifact[]) artifacts.toArray(new IArtifact[artifacts.size()]);
	}

	public synchronized IUser[] getOwners() {
		return (IUser[]) owners.clone();
	}

	public Date getLastModified() {
		return lastModified;
	}

	/**
	 * @return when the artifacts last changed
	 */
	public Date getLastArtifactsUpdate() {
		return lastArtifactsUpdate;
	}

	/**
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name = name;
		lastModified = new Date();
	}

	/**
	 * @param managementStyle one of the AssetUtil MANAGEMENT_STYLE_ codes
	 */
	public void setManagementStyle(int managementStyle) {
		this.managementStyle = managementStyle;
	}

	/**
	 * Adds an artifact.
	 * 
	 * @param artifact the artifact
	 */
	public synchronized void addArtifact(IArtifact artifact) {
		artifacts.add(artifact);
		lastArtifactsUpdate = lastModified = new Date();
	}

	synchronized void setState(State state) {
		this.state = state;
		lastModified = new Date();
	}

	synchronized void setOwners(IUser[] owners) {
		this.owners = (IUser[]) owners.clone();
		lastModified = new Date();
	}

	/**
	 * @param user a user
	 * @return true when the user is one of the owners
	 */
	public synchronized boolean isOwner(IUser user) {
		for (int i = 0; i < owners.length; i++) {
			if (owners[i].getUid().equals(user.getUid())) {
				return true;
			}
		}
		return false;
	}

	public String toString() {
		return name + " [" + version + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @see com.ibm.ram.repository.assets.IAsset#getManifestBuilder(boolean)
	 */
	public com.ibm.ram.common.util.ManifestBuilder getManifestBuilder(boolean editable) {
		return new com.ibm.ram.common.util.ManifestBuilder(com.ibm.ram.repository.core.IRepositoryAccess.FACTORY.getInstance().getResourceSet(), editable);
	}
}
