/*
 * Collects summary data for one repository connection as an EMF object: integer totals for
 * reviews, downloads, subscriptions, tasks, tags and updated assets, a tags facet, and getter-only
 * lists of subscriptions, recent items, queries, most popular and submitted assets.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MyInformation extends EObject {

	int getTotalAssetsToReview();

	void setTotalAssetsToReview(int value);

	int getTotalRecentDownloads();

	void setTotalRecentDownloads(int value);

	int getTotalSubscriptions();

	void setTotalSubscriptions(int value);

	int getTotalTasks();

	void setTotalTasks(int value);

	Facet getTagsFacet();

	void setTagsFacet(Facet value);

	int getTotalTags();

	void setTotalTags(int value);

	int getTotalRecentAssetsToReview();

	void setTotalRecentAssetsToReview(int value);

	int getTotalRecentUpdatedAssets();

	void setTotalRecentUpdatedAssets(int value);

	/**
	 * These lists have no setters, so callers change them through the returned list, and the
	 * integer totals above are set separately from them.
	 */
	EList getSubscriptions();

	EList getRecentDownload();

	EList getRecentAssetsToReview();

	EList getRecentUpdatedAssets();

	EList getRecentTasks();

	RepositoryConnection getRepositoryConnection();

	void setRepositoryConnection(RepositoryConnection value);

	EList getQueries();

	EList getMostPopular();

	EList getRepositorySubmitted();
}
