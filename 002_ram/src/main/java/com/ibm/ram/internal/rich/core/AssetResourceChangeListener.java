package com.ibm.ram.internal.rich.core;

import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RefreshAssetModelJob;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;

/**
 * AssetResourceChangeListener : Listens for POST_CHANGE resource change events and triggers an asset model refresh job
 */
public class AssetResourceChangeListener implements IResourceChangeListener {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */	
	public void resourceChanged(IResourceChangeEvent event) {
			// Only POST_CHANGE is handled, and every other event type is ignored. Each POST_CHANGE
			// event leads to exactly one refresh job.
			switch (event.getType()) {
			case IResourceChangeEvent.POST_CHANGE:
				processPostChange(event);
				break;
		}
	}

	/* 
	 * Processes the POST_CHANGE event
	 */
	private void processPostChange(IResourceChangeEvent event) {

		// resource changes collected from the event
		AssetResourceChanges changes = 
			new AssetResourceChanges(AssetManager.getSubmittingOrDownloadingAssetsCopy());
		
		// many deltas under single event
		processResourceDeltas(event.getDelta(), changes);
		
		// start loader job
		RefreshAssetModelJob job = new RefreshAssetModelJob(changes);
		// The job is scheduled even when no resource change was recorded.
		job.schedule();
	}

	/**
	 * Processes a resource delta. The delta can be composed of other deltas so the
	 * method is called recursively.
	 */
	private void processResourceDeltas(IResourceDelta delta, AssetResourceChanges changes) {
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			// NO_CHANGE is 0, so an add is recorded when it has no flags or has any flag besides
			// MARKERS. An add whose only flag is MARKERS is skipped.
			if ((delta.getFlags() <= IResourceDelta.NO_CHANGE) 
					|| ((delta.getFlags() & ~IResourceDelta.MARKERS) > 0)) {
				changes.addAddedResource(delta.getResource());
			}
			break;
		case IResourceDelta.REMOVED:
			changes.addRemovedResource(delta.getResource());			
			break;
		case IResourceDelta.CHANGED:
			// A change is recorded only if some flag other than MARKERS is set, so marker-only
			// changes never reach the refresh job.
			if ( (delta.getFlags() > IResourceDelta.NO_CHANGE) 
					&& ((delta.getFlags() & ~IResourceDelta.MARKERS) > 0)) {
				changes.addChangedResource(delta.getResource());
			}
			break;
		}
		// Children are visited after their parent, so parent entries come before child entries in
		// the collected list. Removed resources are recorded at every level.
		IResourceDelta[] children = delta.getAffectedChildren();
		if(children != null){
			for (int cc=0;cc<children.length;cc++) {
				processResourceDeltas(children[cc], changes);
			}
		}
	}
}
