package com.ibm.ram.internal.rich.core.artifactcache;

import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * Wrapper for a copy artifact cache entry that also holds the project the entry belongs to.
 */
public class RAMCopyArtifactEntryWithProject extends RAMCopyArtifactEntry
{
	/**
	 * Stays null until setProject is called.
	 */
	IProject fTheProject = null;

	/**
	 * Constructor for a map
	 * 
	 * @param name
	 * @param data
	 */
	public RAMCopyArtifactEntryWithProject(String name, Map data)
	{
		super(name, data);
	}

	/**
	 * Constructor for a given RAMCopyArtifactEntry. All the fields except the project are copied.
	 * 
	 * @param entry
	 */
	public RAMCopyArtifactEntryWithProject(RAMCopyArtifactEntry entry)
	{
		// A null entry is accepted and yields an entry with none of these fields set.
		if (entry != null)
		{
			// Fields are copied one by one through the setters, so a field added to
			// RAMCopyArtifactEntry is not carried over unless it is also added here.
			setArtifactDestination(entry.getArtifactDestination());
			setArtifactPath(entry.getArtifactPath());
			setAssetName(entry.getAssetName());
			setConnectionInfo(entry.getConnectionInfo());
			setGuid(entry.getGuid());
			setLastUpdated(entry.getLastUpdated());
			setPreserveArtifactPath(entry.isPreserveArtifactPath());
			setVersion(entry.getVersion());
		}
	}

	/**
	 * Accessor for the project of this entry
	 * 
	 * @return the project of this entry.
	 */
	public IProject getProject()
	{
		return fTheProject;
	}

	/**
	 * Sets the project of this entry.
	 * 
	 * @param project
	 */
	public void setProject(IProject project)
	{
		fTheProject = project;
	}
}
