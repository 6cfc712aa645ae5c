// Stand-in for the client library's com.ibm.ram.internal.client.batch.Utilities: runs a planned batch upload, copying
// each selected source asset (properties, manifest, artifact files, relationships) into the target repository.
package com.ibm.ram.internal.client.batch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.client.RAMMappings;

/**
 * Batch upload.
 */
public class Utilities {

	/**
	 * Uploads the selected assets of a target. Failures of single assets are reported as status lines and the others
	 * still go on.
	 * @param target the planned target
	 * @param monitor progress; status lines go to a RAMStatusMonitor
	 * @return the number of assets stored
	 */
	public static int batchUpload(BatchTarget target, IProgressMonitor monitor) {
		BatchTarget.BatchAsset[] selected = target.getAssets().getSelectedAssets();
		monitor.beginTask("Uploading assets", selected.length * 10 + 1); //$NON-NLS-1$
		RAMSession session = target.getTargetSession();
		if (session == null) {
			BatchTarget.status(monitor, "batch upload", IStatus.ERROR, "No target repository connection"); //$NON-NLS-1$ //$NON-NLS-2$
			monitor.done();
			return 0;
		}
		int stored = 0;
		for (int i = 0; i < selected.length && !monitor.isCanceled(); i++) {
			BatchTarget.TargetAsset t = selected[i].getTargetAsset();
			try {
				session.put(copy(selected[i].getSourceAsset(), t, session, target.getMappings()), new SubProgressMonitor(monitor, 10));
				stored++;
				BatchTarget.status(monitor, t.getName() + " " + t.getVersion(), IStatus.INFO, //$NON-NLS-1$
						(t.isUpdate() ? "updated as " : "created as ") + t.getGUID()); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (RuntimeException e) {
				BatchTarget.status(monitor, t.getName() + " " + t.getVersion(), IStatus.ERROR, e.getMessage()); //$NON-NLS-1$
			}
		}
		monitor.done();
		return stored;
	}

	private static RAMAsset copy(Asset source, BatchTarget.TargetAsset t, RAMSession session, RAMMappings m) {
		RAMAsset copy = session.createAsset(t.getGUID(), t.getVersion());
		copy.setName(source.getName());
		copy.setShortDescription(source.getShortDescription());
		copy.setDescription(source.getDescription());
		copy.setTypeName(m.map(RAMMappings.TYPE, source.getTypeName()));
		String community = source.getCommunity() != null && source.getCommunity().getName() != null ? source.getCommunity().getName() : source.getCommunityName();
		CommunityInformation c = new CommunityInformation();
		c.setName(m.map(RAMMappings.COMMUNITY, community));
		copy.setCommunity(c);
		copy.setStateName(m.map(RAMMappings.STATE, source.getStateName()));
		UserInformation[] owners = source.getOwners() == null ? new UserInformation[0] : source.getOwners();
		UserInformation[] mapped = new UserInformation[owners.length];
		for (int i = 0; i < owners.length; i++) {
			String uid = m.map(RAMMappings.OWNER, owners[i].getUid());
			mapped[i] = new UserInformation(uid, uid);
		}
		copy.setOwners(mapped);
		if (source instanceof RAMAsset) {
			RAMAsset s = (RAMAsset) source;
			copy.setTags(s.getTags());
			copy.setManifest(s.getManifest());
			copy.setArtifactsRoot(s.getArtifactsRoot());
			RAMRelationship[] r = s.getRelationships();
			RAMRelationship[] rc = new RAMRelationship[r.length];
			for (int i = 0; i < r.length; i++) {
				rc[i] = new RAMRelationship(session, r[i].getRelationshipTypeName(), m.map(RAMMappings.GUID, r[i].getChildAssetGUID()), r[i].getChildAssetVersion());
			}
			copy.setRelationships(rc);
		} else {
			RAMFolderArtifact root = new RAMFolderArtifact();
			for (int i = 0; source.getArtifacts() != null && i < source.getArtifacts().length; i++) {
				root.addChild(source.getArtifacts()[i]);
			}
			copy.setArtifactsRoot(root);
		}
		return copy;
	}
}
