// Stand-in for the RAM common EMF adapter com.ibm.ram.common.emf.util.ArtifactAdapter, which keeps a builder's
// ArtifactDetails in step with the artifacts of its manifest.

package com.ibm.ram.common.emf.util;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;

/**
 * Watches a manifest and records every artifact change into its {@link ArtifactDetails}.
 */
public class ArtifactAdapter extends EContentAdapter {

	private final ArtifactDetails details;
	private final Asset manifest;

	/**
	 * Starts watching a manifest.
	 * @param details the details to keep
	 * @param manifest the manifest
	 */
	public ArtifactAdapter(ArtifactDetails details, Asset manifest) {
		this.details = details;
		this.manifest = manifest;
		setupArtifactDetails(details, manifest);
		manifest.eAdapters().add(this);
	}

	/**
	 * Records the details of every artifact of a manifest, replacing what was recorded.
	 * @param details the details to fill
	 * @param manifest the manifest
	 */
	public static void setupArtifactDetails(ArtifactDetails details, Asset manifest) {
		details.getDetails().clear();
		if (manifest != null && manifest.getSolution() != null) {
			record(details, manifest.getSolution().getArtifact().iterator());
		}
	}

	private static void record(ArtifactDetails details, Iterator artifacts) {
		while (artifacts.hasNext()) {
			Artifact a = (Artifact) artifacts.next();
			details.getDetails().put(a.computePathInSolution("/"), //$NON-NLS-1$
					new String[] { a.getType(), a.getReference() == null ? null : a.getReference().getValue() });
			record(details, a.getArtifact().iterator());
		}
	}

	/**
	 * Records the artifacts again after any change in the manifest.
	 * @param notification the change
	 */
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (!notification.isTouch()) {
			setupArtifactDetails(details, manifest);
		}
	}

	/**
	 * @return the details kept
	 */
	public ArtifactDetails getArtifactDetails() {
		return details;
	}

	/**
	 * @param artifact an artifact of a manifest
	 * @return true for a folder artifact
	 */
	public static boolean isFolder(Artifact artifact) {
		return com.ibm.ram.common.util.ManifestAccessor.isFolder(artifact);
	}
}
