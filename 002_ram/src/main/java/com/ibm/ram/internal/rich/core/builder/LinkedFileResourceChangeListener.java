package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.internal.rich.core.util.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * <p>
 * This class listens for a resource change event and will process the added linked artifact.
 * </p>
 */
public class LinkedFileResourceChangeListener implements IResourceChangeListener {

    private static final Logger logger = Logger.getLogger(LinkedFileResourceChangeListener.class.getName());
    
    /**
     * Private so that instances come only from getInstance.
     */
    private LinkedFileResourceChangeListener()
    {
    	//Only allow this to be constructed locally
    }
    
    private static LinkedFileResourceChangeListener singleton = null;
    
    /**
     * The listeners to notify when a linked resource changes.
     */
    private ArrayList<IChangedLinkedFileListener> listeners = new ArrayList<IChangedLinkedFileListener>();
    
    /**
     * <p>
     * Return the listener instance.
     * </p>
     * 
     * @return The instance of the listener. 
     */
    public static LinkedFileResourceChangeListener getInstance() {
        // Created on the first call; later calls return the same instance.
        if (singleton == null) {
            singleton = new LinkedFileResourceChangeListener();
        }
        return singleton;
    }

    

    /**
     * <p>When a resource changes we need to search the change for added linked resources.</p>
     * <p>The added linked resources are then initialized or registered in a background job.</p>
     */
    public void resourceChanged(IResourceChangeEvent event) {

		// This list is filled on the notifying thread before the job is scheduled, and the job
		// only reads it afterward.
		final List<IResourceDelta> addedLinkedResources = new ArrayList<IResourceDelta>();

        // Only POST_CHANGE events are handled; other event types do nothing.
        switch (event.getType())
        {
        case IResourceChangeEvent.POST_CHANGE:
        	processResourceDeltas(event.getDelta(), addedLinkedResources);
	
			if (addedLinkedResources.size() > 0) { 
				// The setup work runs in a background job rather than inside the change
				// notification.
				Job addEntriesJob = new Job(Messages.LinkedFileResourceChangeListener_AddingLinkedArtifactJobName)
				{
					protected IStatus run(IProgressMonitor monitor) {
						Iterator resourceIter = addedLinkedResources.iterator();
						while (resourceIter.hasNext()){
							IResourceDelta delta = (IResourceDelta)resourceIter.next();
							IProject project = delta.getResource().getProject();
							try {
								// Projects without the RAM nature get a control file initialized
								// for the resource. Projects with it get the resource added as a
								// builder entry. A CoreException skips that delta, and the loop
								// continues.
								if (!project.hasNature("com.ibm.ram.rich.core.ramNature")){
									initializeNewLinkedArtifact(delta);
								} else {
									RAMBuilder.addResourceEntry(delta.getResource());
								}
							} catch (CoreException e){

							}
						}
						return Status.OK_STATUS;
					}
											
				};
				
				addEntriesJob.schedule();	
			}

            break;
        }
    }
    
    /**
     * <p>
     * This method recursively processes resource deltas underneath the modified
     * resource in order to collect the added linked resources. 
     * </p>
     * 
     * @param delta A snapshot of the resource that had been changed.
     * @param addedLinkedResources Collects the deltas of the added linked resources.
     */
    private void processResourceDeltas(IResourceDelta delta, List<IResourceDelta> addedLinkedResources) {

        switch (delta.getKind())
        {
		// An added resource qualifies only if it has builder properties and its project has no
		// control file yet. Its parent must also be either not derived, or derived but carrying
		// builder properties itself.
		case IResourceDelta.ADDED: {
			// a linked file was added -- need to check its parent for .ram*
			// files
			IResource addedResource = delta.getResource();
		    IProject project = addedResource.getProject();
		    boolean parentDerived = addedResource.getParent().isDerived();
		    boolean parentLinked = RAMBuilderUtilities.hasBuilderProperties(addedResource.getParent());
			
			if ((!parentDerived || (parentDerived && parentLinked)) && 
				 RAMBuilderUtilities.hasBuilderProperties(addedResource) && RAMBuilderUtilities.getProjectControlFile(project) == null) {
				addedLinkedResources.add(delta);
							
			}
			break;
		}
		case IResourceDelta.CHANGED: {
			// let the listeners redecorate the changed resource
			redecorate(delta.getResource());
			break;
		}

        }
        
        /*
         * FOLDER CASE (also project with potential linked files)
         */
        IResourceDelta[] children = delta.getAffectedChildren();
        
        // Children are visited for every delta kind, so added resources nested anywhere under the
        // change are found. Null children end the recursion.
        if (children == null) return;
        
        for (int cc = 0; cc < children.length; cc++)
        {
            processResourceDeltas(children[cc], addedLinkedResources);
        }
    }
    
	/**
	 * Listeners are called in registration order, on the thread that delivered the change event.
	 */
	private void redecorate(IResource resource) {
		// let all listeners know that this resource changed 
		Iterator<IChangedLinkedFileListener> iter = listeners.iterator();
		while (iter.hasNext()) {
			iter.next().refreshResource(resource);
		}
				
	}

	/**
	 * Errors reading the GUID or version, or initializing the control file, are logged and the
	 * resource is skipped.
	 */
	private void initializeNewLinkedArtifact(IResourceDelta delta) {
		// add the linked resource
		try {
			String guid = RAMBuilderUtilities.getGuidFromLinkedRAMResource(delta.getResource());

			String version = RAMBuilderUtilities.getVersionFromLinkedRAMResource(delta.getResource());
			
			RAMBuilder.initializeControlFileWithResource(delta.getResource(), 
					delta.getResource().getProjectRelativePath(), 
					guid, 
					version);	
		} catch (CoreException e) {
			logger.error("Error while initializing new linked artifact",  e); //$NON-NLS-1$
		}
	}
	
	/**
	 * <p>
	 * Listeners to redecorate added resources. 
	 * </p>
	 * @param listener	The listener to notify. 
	 */
	public void addDecoratorToNotify(IChangedLinkedFileListener listener) {
		// Null listeners are ignored. A listener added twice is notified twice.
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * <p>
	 * When the resource changes we need to listen to it. 
	 * </p>
	 */
	public interface IChangedLinkedFileListener {
		
		/**
		 * <p>
		 * Refresh the changed resource.
		 * </p>
		 * @param resource	The resource that had changes. 
		 */
		public void refreshResource(IResource resource);
	}
	
}
