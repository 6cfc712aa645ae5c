package com.ibm.ram.internal.rich.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;

/**
 * The Asset Resource Changes : Collection of resources that have been added, removed or changed in the workspace
 */
public class AssetResourceChanges {

	/**
	 * Raw list of ResourceChange entries, kept in the order they were added.
	 */
	private List changesList;
	/**
	 * Fully qualified names of assets being submitted or downloaded, as passed to the constructor.
	 */
	private final List<String> submittingOrDownloadingAssets;
	
	/**
	 * A single resource change
	 */
	public static class ResourceChange {
		
		/**
		 * Each ResourceChange carries exactly one of these three distinct values.
		 */
		public static final int TYPE_ADDED = 1;
		public static final int TYPE_REMOVED = 2;
		public static final int TYPE_CHANGED =4;
		private int type = -1;
		private IResource resource = null;
		
		/**
		 * The Resource Change
		 * @param type - the type of change ADDED/REMOVED/CHANGED
		 * @param resource
		 */
		public ResourceChange(int type, IResource resource){
			this.type = type;
			this.resource = resource;
		}
		
		/**
		 * Get the type of change ADDED/REMOVED/CHANGED
		 * @return - the type of change ADDED/REMOVED/CHANGED
		 */
		public int getType(){
			return this.type;
		}
		
		/**
		 * Get the IResource being changed
		 * @return - the IResource being changed
		 */
		public IResource getResource(){
			return this.resource;
		}
	}

	/**
	 * The Asset Resource Changes
	 * @param submittingOrDownloadingAssets - the fully qualified names of the asset that are being submitted or downloaded
	 * 											
	 */
	public AssetResourceChanges(List<String> submittingOrDownloadingAssets) {
		// The list is kept as the reference passed in, so later changes made by the caller show
		// through here.
		this.submittingOrDownloadingAssets = submittingOrDownloadingAssets;
		this.changesList = new ArrayList();
	}

	/**
	 * Add an IResource that has been added.
	 * @param resource
	 */
	public void addAddedResource(IResource resource) {			
		this.changesList.add(new ResourceChange(ResourceChange.TYPE_ADDED, resource));
	}

	/**
	 * Add an IResource that has been removed.
	 * @param resource
	 */
	public void addRemovedResource(IResource resource) {
		this.changesList.add(new ResourceChange(ResourceChange.TYPE_REMOVED, resource));
	}

	/**
	 * Add an IResource that has been changed.
	 * @param resource
	 */
	public void addChangedResource(IResource resource) {
		this.changesList.add(new ResourceChange(ResourceChange.TYPE_CHANGED, resource));
	}
	
	/**
	 * Get the list of ResourceChange objects which make up the changes of the resource change event
	 * @return
	 */
	public List getResourceChangesList() {
		// Returns the live list, so callers that modify it change the recorded changes themselves.
		return changesList;
	}
	
	/**
	 * Get the names of the assets that are being submitted or downloaded
	 * @return
	 */
	public List<String> getSubmittingOrDownloadingAssets() {
		return submittingOrDownloadingAssets;
	}
	
}
