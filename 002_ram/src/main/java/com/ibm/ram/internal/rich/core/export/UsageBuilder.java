package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Usage;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Builds and edits the usage section of an asset manifest: a list of artifact activities, each
 * holding activities identified by task type.
 */
public class UsageBuilder {

	private ManifestAccessor manifestAccessor;
	private Asset manifest;

	/**
	 * 
	 * @param manifest
	 */
	public UsageBuilder(Asset manifest) {
		this.manifest = manifest;
		// The accessor is built here from the manifest alone; the two null arguments are passed as
		// they stand.
		this.manifestAccessor = new ManifestAccessor(manifest, null, null);
	}

	/**
	 * 
	 * @param manifestAccessor manifest accessor
	 */
	public UsageBuilder(ManifestAccessor manifestAccessor) {
		this.manifestAccessor = manifestAccessor;
		// The manifest is taken from the accessor, so both fields always refer to the same asset.
		this.manifest = manifestAccessor.getManifest();
	}
	/**
	 * Add an activity task for a given artifact
	 * 
	 * @param artifact
	 * @param taskType
	 * @param taskName
	 * @param role
	 * @param description text or null
	 */
	public void addActivityTaskForArtifact(Artifact artifact, String taskType, String taskName, String role, String description) {       
		// make sure the usage is connected
		Usage usage = getUsageCreateIfNeeded();
		
		// Each call appends a new ArtifactActivity even if one already exists for this artifact,
		// so repeated calls add duplicate entries.
		ArtifactActivity artifactActivity = DefaultprofileFactory.eINSTANCE.createArtifactActivity();
		artifactActivity.setArtifact(artifact);
		usage.getArtifactActivity().add(artifactActivity);

		Activity activity = DefaultprofileFactory.eINSTANCE.createActivity();
		artifactActivity.getActivity().add(activity);
		activity.setTaskType(taskType);
		activity.setTask(taskName);
		activity.setRole(role);
		
		// A null description leaves the activity with no Description object at all, not an empty
		// one.
		if(description!=null){
			Description descriptionObj = DefaultprofileFactory.eINSTANCE.createDescription();
			descriptionObj.setValue(description);
			activity.setDescription(descriptionObj);
		}
	}
	/**
	 * Same as the full overload, with no role and no description.
	 */
	public void addActivityTaskForArtifact(Artifact artifact, String taskType, String taskName) {       
		addActivityTaskForArtifact(artifact, taskType, taskName, null, null);
		}

	/**
	 * Get the usage and create one if needed.
	 * 
	 * @return "usage" never null
	 */
	public Usage getUsageCreateIfNeeded() {
		// The manifest must be non-null here. An existing usage is reused, so its activities are
		// kept.
		if(manifest.getUsage()==null){
			manifest.setUsage(DefaultprofileFactory.eINSTANCE.createUsage());
		}
		return manifest.getUsage();
	}

	/**
	 * Find the activity for this task and type
	 * 
	 * @param artifact
	 * @param taskType
	 * @return activity or null
	 */
	public Activity findActivityForArtifact(Artifact artifact, String taskType) {
		if(manifest!=null){
			Usage usage = manifest.getUsage();
			if(usage!=null){
				EList artifactActivities = usage.getArtifactActivity();
				for (Iterator iter = artifactActivities.iterator();iter.hasNext();) {
					ArtifactActivity element = (ArtifactActivity)iter.next();
					// Artifacts are matched by identity, not equals. The first activity whose task
					// type matches is returned, and taskType must be non-null.
					if(element.getArtifact()==artifact){
						EList activities = element.getActivity();
						for (Iterator iterator = activities.iterator(); iterator
								.hasNext();) {
							Activity activity = (Activity) iterator.next();
							if(taskType.equals(activity.getTaskType())){
								return activity;
							}
						}
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * Remove all the activities from the manifest that reference this artifact
	 *  
	 * @param artifact
	 */
	public void removeAllActivity(Artifact artifact) {
		if (artifact == null) {
			throw new NullPointerException();
		}
		if (manifest == null || manifest.getUsage()== null) {
			//already removed
			return;
		}
		
		EList artifactActivities = manifest.getUsage().getArtifactActivity();
		for (Iterator iter = artifactActivities.iterator();iter.hasNext();) {
			ArtifactActivity artifactActivity = (ArtifactActivity) iter.next();
			// Unlike findActivityForArtifact, this uses equals. Entries with no artifact are
			// skipped.
			if(artifactActivity.getArtifact()!=null && artifactActivity.getArtifact().equals(artifact)){
				// Removing through the iterator keeps the loop valid while the list shrinks.
				iter.remove();
			}
		}
	}
	/**
	 * Clear the artifact activities
	 */
	public void clearUsage() {
		// The Usage object stays attached and only its artifact activities are emptied. The
		// manifest must be non-null.
		if(manifest.getUsage()!=null){
		manifest.getUsage().getArtifactActivity().clear();
		}
	}
}
