/*
 * Walks the artifacts of the manifest's solution. For each artifact whose reference value names a
 * workspace project, it adds a consume-project activity task through UsageBuilder unless
 * findActivityForArtifact already returns one for that task id.
 */
package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.rich.core.util.StatusUtil;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.EList;

public class ProjectActivityContributor extends AbstractSolutionContributor {

	public IStatus contributeToSolution(ManifestBuilder manifestBuilder) {
		// This status is never changed below, so both return paths give it back as created.
		MultiStatus status = StatusUtil.newOkMultiStatus();
		Solution solution = manifestBuilder.getSolution();
		if (solution != null){
		
			EList artifacts = solution.getArtifact();
			Iterator<Artifact> iter = artifacts.iterator();
			
			while (iter.hasNext()){
				Artifact artifact = iter.next();
				Reference reference = artifact.getReference();
				if (reference != null){
					String resourcePath = reference.getValue();
					// The reference value is looked up as a workspace path; missing members and
					// non-project resources are skipped.
					IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(resourcePath);
					if (resource != null && resource.getType() == IResource.PROJECT){
						UsageBuilder usageBuilder = new UsageBuilder(manifestBuilder.getManifest());
						if (usageBuilder.findActivityForArtifact(artifact, "com.ibm.ram.rich.ui.extension.consumeProjectTask") == null){
							usageBuilder.addActivityTaskForArtifact(artifact, "com.ibm.ram.rich.ui.extension.consumeProjectTask", "Consume Project");
						}
					}
				}
			}
			return status;
		}
		
		return status;
		
	}

	

}
