/*
 * Mutable holder for what one artifact copy into a RAM project needs: the asset information, the
 * target container in the workspace, the path inside the project, the copy entry and the job doing
 * the work. There is no constructor logic or validation. Every field is null until its setter is
 * called, and each getter returns the stored reference unchanged, so callers sharing a request see
 * each other's changes.
 */
package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.common.data.AssetInformation;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Class representing the request for an artifact to be copied from a datastore
 * into a RAM project in the workspace.
 */
public class ArtifactCacheRequest {
		//instance vars for the given artifact in cache
		/**
		 * AssetInformation for the asset this request represents.
		 */
		private AssetInformation assetInfo;
		/**
		 * The folder that this artifact should be stored in
		 */
		private IContainer destinationFolder;
		/**
		 * The job associated with this request
		 */
		private Job job;		
		/**
		 * The path from within the RAM Project from which the artifact is to be copied
		 */
		private String path;			
		/**
		 * The {@link RAMCopyArtifactEntry} representing the artifact being copied
		 */
		private RAMCopyArtifactEntry entry;
		
		/**
		 * Setter for assetInfo
		 * @param assetInfo The new value of assetInfo
		 */
		public void setAssetInfo(AssetInformation assetInfo){
			this.assetInfo = assetInfo;
		}
		
		/**
		 * Sets the destination folder.
		 *
		 * @param finalDestinationFolderInProject the new destination folder
		 */
		public void setDestinationFolder(IContainer finalDestinationFolderInProject){
			// Any IContainer is accepted, so the target may be a folder or a project.
			this.destinationFolder = finalDestinationFolderInProject;
		}
		
		/**
		 * Sets this request's job.
		 * @param myJob the new job
		 */
		public void setJob(Job myJob){
			// Only the reference is stored; the request neither schedules nor cancels the job.
			this.job = myJob;
		}
		
		/**
		 * Setter for path
		 * @param currentPath
		 */
		public void setPath(String currentPath){
			this.path = currentPath;
		}
		
		/**
		 * Setter for entry
		 * @param entry The artifact entry representing the artifact being copied.
		 */
		public void setEntry(RAMCopyArtifactEntry entry){
			this.entry = entry;
		}
		
		/**
		 * Getter for assetInfo
		 * @return assetinfo
		 */
		public AssetInformation getAssetInfo(){
			return assetInfo; 
		}
		/**
		 * Getter for destinationFolder
		 * @return destinationfolder
		 */
		public IContainer getDestinationFolder(){
			return destinationFolder;
		}
		/**
		 * Getter for job
		 * @return the job
		 */
		public Job getJob(){
			return job;
		}
		/**
		 * Getter for path
		 * @return path
		 */
		public String getPath(){
			return path;
		}
		/**
		 * Getter for entry
		 * @return entry
		 */
		public RAMCopyArtifactEntry getEntry(){
			return entry;
		}
		
}
