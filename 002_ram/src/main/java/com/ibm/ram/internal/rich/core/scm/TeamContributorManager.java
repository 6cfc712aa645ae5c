/*
 * Finds TeamContributor implementations declared on this plugin's teamContributor extension point.
 * Lookup is keyed either by an artifact reference kind name or by the team repository provider id
 * of a resource's project. The constructor reads the extension registry once into two
 * key-to-element maps. getTeamContributor creates an extension lazily on first request and caches
 * the instance. isContributorDefined only consults the element maps and never instantiates
 * anything.
 */
package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.rich.core.RichClientCorePlugin;
import com.ibm.ram.rich.core.scm.TeamContributor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.team.core.RepositoryProvider;

public class TeamContributorManager {
	private static final String EXTENSION_POINT_NAME = "teamContributor"; //$NON-NLS-1$

	private static final String ELEMENT_REF_KIND_NAME = "artifactReferenceKind"; //$NON-NLS-1$
	private static final String ELEMENT_REPOSITORY_PROVIDER_ID = "teamRepositoryProviderID"; //$NON-NLS-1$

	/**
	 * Shared instance created by getInstance on first use. The public constructor can still make
	 * independent instances.
	 */
	private static TeamContributorManager manager = null;
	private static Logger logger = Logger.getLogger(TeamContributorManager.class.getName());

	/**
	 * Provider id to declaring element. When two elements declare the same id, the later one wins.
	 */
	private HashMap respositoryProviderToCEMap = new HashMap();

	private HashMap referenceKindToCEMap = new HashMap();
	/**
	 * Created contributors, keyed by provider id or by reference kind name; both key types share
	 * this one map.
	 */
	private HashMap contributorInstanceMap = new HashMap();
	/**
	 * Every declared kind in registry order, duplicates included.
	 */
	private List referenceKindStrings = new ArrayList();

	public static TeamContributorManager getInstance() {
		if (manager == null) {
			manager = new TeamContributorManager();
		}
		return manager;
	}

	public TeamContributorManager() {
		loadConfigurationElements();
	}

	/**
	 * One element can register several keys. Each artifactReferenceKind child's "kind" attribute
	 * and each teamRepositoryProviderID child's "repositoryProviderID" attribute become keys
	 * pointing at the parent element.
	 */
	private void loadConfigurationElements() {

		clearCache();
		IConfigurationElement[] ces = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(RichClientCorePlugin.getPluginId(),
						EXTENSION_POINT_NAME);
		if (ces != null) {
			for (int c = 0; c < ces.length; c++) {
				IConfigurationElement[] refKindChildren = ces[c].getChildren(ELEMENT_REF_KIND_NAME);
				if (refKindChildren != null) {
					for (int rkc=0; rkc < refKindChildren.length; rkc++) {
						String referenceKind = refKindChildren[rkc].getAttribute("kind"); //$NON-NLS-1$
						referenceKindToCEMap.put(referenceKind, ces[c]);
						referenceKindStrings.add(referenceKind);
					}
				}
				IConfigurationElement[] repositoryProviderChildren = ces[c].getChildren(ELEMENT_REPOSITORY_PROVIDER_ID);
				if (repositoryProviderChildren != null) {
					for (int rkc=0; rkc < repositoryProviderChildren.length; rkc++) {
						respositoryProviderToCEMap.put(repositoryProviderChildren[rkc].getAttribute("repositoryProviderID"), ces[c]); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * Goes from resource to project to RepositoryProvider. Returns null when any of these is
	 * missing, when no element matches the provider id, or when creation fails. Failures are not
	 * cached, so the next call tries creation again.
	 */
	public TeamContributor getTeamContributor(IResource resource) {
		TeamContributor contributor = null;
		if (resource != null) {
			IProject project = resource.getProject();
			if (project != null) {
				RepositoryProvider provider = RepositoryProvider.getProvider(project);
				if (provider != null) {
					if (contributorInstanceMap.containsKey(provider.getID())) {
						contributor = (TeamContributor) contributorInstanceMap
								.get(provider.getID());
					} else if (respositoryProviderToCEMap.containsKey(provider.getID())) {
						IConfigurationElement ce = (IConfigurationElement) respositoryProviderToCEMap
								.get(provider.getID());
						try {
							contributor = (TeamContributor) ce
									.createExecutableExtension("class"); //$NON-NLS-1$
							contributorInstanceMap.put(provider.getID(), contributor);
						} catch (InvalidRegistryObjectException e) {
							logger.warn("Unable to load contributor", e);
						} catch (CoreException e) {
							logger.warn("Unable to load contributor", e);
						}
					}
				}
			}
		}
		return contributor;
	}

	public TeamContributor getTeamContributor(ReferenceKind reference) {
		TeamContributor contributor = null;
		if (reference != null) {
			if (contributorInstanceMap.containsKey(reference.getName())) {
				contributor = (TeamContributor) contributorInstanceMap.get(reference.getName());
			} else if (referenceKindToCEMap.containsKey(reference.getName())) {
				IConfigurationElement ce = (IConfigurationElement) referenceKindToCEMap
						.get(reference.getName());
				try {
					contributor = (TeamContributor) ce.createExecutableExtension("class"); //$NON-NLS-1$
					// Wrappers receive the element, the property name "referenceKind" and the kind
					// name before being cached.
					if (contributor instanceof AbstractSCMArtifactContributorWrapper) {
						((AbstractSCMArtifactContributorWrapper) contributor)
								.setInitializationData(ce, "referenceKind", //$NON-NLS-1$
										reference.getName());
					}
					contributorInstanceMap.put(reference.getName(), contributor);
				} catch (InvalidRegistryObjectException e) {
					logger.warn("Unable to load contributor", e);
				} catch (CoreException e) {
					// contributor is already set here only if setInitializationData threw. A
					// wrapper whose contributorInstance is still null is discarded, and any other
					// wrapper is returned uncached.
					if (contributor instanceof AbstractSCMArtifactContributorWrapper) {
						AbstractSCMArtifactContributorWrapper wrapper = (AbstractSCMArtifactContributorWrapper) contributor;
						if (wrapper.contributorInstance == null) {
							contributor = null;
						}
					}
					logger.warn("Unable to load contributor", e);
				}
			}
		}
		return contributor;
	}

	/**
	 * Reports only whether an element is registered for the provider id. It neither creates a
	 * contributor nor checks that creation would succeed.
	 */
	public boolean isContributorDefined(IResource resource) {
		boolean defined = false;
		if (resource != null) {
			IProject project = resource.getProject();
			if (project != null) {
				RepositoryProvider provider = RepositoryProvider.getProvider(project);
				if (provider != null) {
					defined = respositoryProviderToCEMap.containsKey(provider.getID());
				}
			}
		}
		return defined;
	}

	public boolean isContributorDefined(ReferenceKind referenceKind) {
		boolean defined = false;
		if (referenceKind != null) {
			// Same map check by kind name, without instantiating anything.
			defined = referenceKindToCEMap.containsKey(referenceKind.getName());
		}
		return defined;
	}

	/**
	 * Resets both element maps and the kind list. Contributors already in contributorInstanceMap
	 * are kept.
	 */
	private void clearCache() {
		if (referenceKindToCEMap != null) {
			referenceKindToCEMap.clear();
		}
		if (respositoryProviderToCEMap != null) {
			respositoryProviderToCEMap.clear();
		}
		referenceKindToCEMap = new HashMap();
		respositoryProviderToCEMap = new HashMap();
		referenceKindStrings.clear();
	}
}
