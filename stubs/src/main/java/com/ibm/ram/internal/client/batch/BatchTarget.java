// Stand-in for the client library's com.ibm.ram.internal.client.batch.BatchTarget: the target repository of a batch
// upload and the plan of which source asset creates or updates which target asset.
package com.ibm.ram.internal.client.batch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.internal.client.RAMMappings;

/**
 * Target of a batch upload: its session, the value mappings and the assets planned for upload.
 */
public class BatchTarget {

	/** The asset a source asset becomes in the target. */
	public static class TargetAsset {
		private final RAMSession session;
		private final String guid, version, name;
		private final boolean update;

		TargetAsset(RAMSession session, String guid, String version, String name, boolean update) {
			this.session = session;
			this.guid = guid;
			this.version = version;
			this.name = name;
			this.update = update;
		}

		/** @return true if the target already holds this asset version */
		public boolean isUpdate() {
			return update;
		}

		/** @return the target session */
		public RAMSession getSession() {
			return session;
		}

		/** @return the target GUID */
		public String getGUID() {
			return guid;
		}

		/** @return the target version */
		public String getVersion() {
			return version;
		}

		/** @return the asset name */
		public String getName() {
			return name;
		}
	}

	/** A source asset planned for upload. */
	public static class BatchAsset {
		private Asset source;
		private TargetAsset target;
		private boolean selected;

		BatchAsset(Asset source, TargetAsset target) {
			this.source = source;
			this.target = target;
		}

		/** @return the source asset */
		public Asset getSourceAsset() {
			return source;
		}

		/** @return the target asset */
		public TargetAsset getTargetAsset() {
			return target;
		}

		/** @return whether it is uploaded */
		public boolean isSelected() {
			return selected;
		}

		/** @param value whether it is uploaded */
		public void setSelected(boolean value) {
			selected = value;
		}
	}

	/** The planned assets. */
	public static class AssetContainer {
		private final List<BatchAsset> assets = new ArrayList<BatchAsset>();

		/** @return the planned assets */
		public BatchAsset[] getAssets() {
			return assets.toArray(new BatchAsset[assets.size()]);
		}

		/** @return the planned assets that are selected */
		public BatchAsset[] getSelectedAssets() {
			List<BatchAsset> result = new ArrayList<BatchAsset>();
			for (int i = 0; i < assets.size(); i++) {
				if (assets.get(i).isSelected()) {
					result.add(assets.get(i));
				}
			}
			return result.toArray(new BatchAsset[result.size()]);
		}

		/** @param asset a planned asset to drop */
		public void remove(BatchAsset asset) {
			assets.remove(asset);
		}
	}

	/** The target session. */
	protected RAMSession fTaregtSession;
	private final RAMMappings mappings = new RAMMappings();
	private final AssetContainer container = new AssetContainer();

	/**
	 * @param session the target session
	 */
	public BatchTarget(RAMSession session) {
		fTaregtSession = session;
	}

	/**
	 * A target to be connected by a subclass from saved settings.
	 * @param initMap the saved settings
	 */
	public BatchTarget(HashMap initMap) {
		this((RAMSession) null);
	}

	/** @return the value mappings */
	public RAMMappings getMappings() {
		return mappings;
	}

	/** @return the target session, null if not connected */
	public RAMSession getTargetSession() {
		return fTaregtSession;
	}

	/** @return the planned assets */
	public AssetContainer getAssets() {
		return container;
	}

	/**
	 * Plans a source asset: it updates the target asset with the (mapped) GUID and version when the target holds it,
	 * else it creates it. A source planned again replaces the earlier plan for the same target asset.
	 * @param source the source asset
	 * @param monitor progress; status lines go to a RAMStatusMonitor
	 */
	public void addAsset(Asset source, IProgressMonitor monitor) {
		monitor.beginTask(String.valueOf(source.getName()), 2);
		String guid = mappings.map(RAMMappings.GUID, source.getGUID());
		boolean update = false;
		if (fTaregtSession == null) {
			status(monitor, source, IStatus.ERROR, "No target repository connection"); //$NON-NLS-1$
		} else {
			update = fTaregtSession.getClient().getRepository().getAssetInfo(guid, source.getVersion()) != null;
		}
		monitor.worked(1);
		TargetAsset target = new TargetAsset(fTaregtSession, guid, source.getVersion(), source.getName(), update);
		for (int i = 0; i < container.assets.size(); i++) {
			TargetAsset t = container.assets.get(i).getTargetAsset();
			if (t.getGUID().equals(guid) && t.getVersion().equals(source.getVersion())) {
				container.assets.remove(i);
				break;
			}
		}
		container.assets.add(new BatchAsset(source, target));
		status(monitor, source, IStatus.INFO, update ? "updates the target asset " + guid : "creates the target asset " + guid); //$NON-NLS-1$ //$NON-NLS-2$
		monitor.done();
	}

	static void status(IProgressMonitor monitor, Object target, int severity, String message) {
		if (monitor instanceof RAMStatusMonitor) {
			((RAMStatusMonitor) monitor).appendStatus(target, severity, 0, message, null);
		}
	}

	/**
	 * Saves the settings of this target.
	 * @param model the saved settings
	 */
	public void save(BatchUpdateSaveModel model) {
		mappings.save(model);
	}
}
