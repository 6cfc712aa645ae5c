/*
 * Stores every search setting given to the constructor, then, when the Eclipse job framework runs
 * the job, passes them all to RepositoryUtilities.doSearch and keeps the returned RichSearchResult
 * for getSearchResult. Each run first clears the stored result, so a caller reading it during a
 * rerun sees null until the new search returns. The getters return the stored settings unchanged.
 */
package com.ibm.ram.internal.rich.core.search;

import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * <p>
 * A job to retrieve a <code>RichSearchResult</code>.
 * </p>
 * 
 */
public class SearchResultJob extends AbstractSearchResultJob {

	/** the SearchResults from the job */
	private RichSearchResult searchResult = null;

	/**
	 * The arrays given to the constructor are stored by reference, so changes the caller makes to
	 * them before a run reach that run's search.
	 */
	private RepositoryConnection[] connections;

	private String[] queries;

	private FacetSelectionSO[] facets;

	private boolean searchArtifacts;

	private boolean searchRemoteAssets;

	private boolean searchForums;

	private boolean recordSearch;
	
	private String sortVariable;
	
	private boolean sortAscending;

	/**
	 * index and maxResults go to doSearch unchanged, next to each other as its last two values
	 * before the monitor; the job does not check their range.
	 */
	private int index;

	private int maxResults;

	/**
	 * Constructor, sets the name of the job in the superclass and sets the
	 * priority to 10.
	 * 
	 * @param name
	 *            the name of the job
	 */
	public SearchResultJob(String name, RepositoryConnection[] connections, String[] queries,
			FacetSelectionSO[] facets, boolean searchArtifacts, boolean searchRemoteAssets, boolean searchForums,
			String sortVariable, boolean sortAscending, boolean recordSearch, int index, int maxResults) {
		super(name);
		this.connections = connections;
		this.queries = queries;
		this.facets = facets;
		this.searchArtifacts = searchArtifacts;
		this.searchRemoteAssets = searchRemoteAssets;
		this.searchForums = searchForums;
		this.recordSearch = recordSearch;
		this.sortVariable = sortVariable;
		this.sortAscending = sortAscending;
		this.index = index;
		this.maxResults = maxResults;
	}

	/**
	 * returns the result of the job, or null if it isn't finished
	 * 
	 * @return the result of the job.
	 */
	public RichSearchResult getSearchResult() {
		return searchResult;
	}

	public RepositoryConnection[] getConnections() {
		return connections;
	}

	protected IStatus run(IProgressMonitor monitor) {
		// If doSearch throws, the assignment below never happens, so the field stays null instead
		// of keeping the previous run's result.
		searchResult = null;
		searchResult = RepositoryUtilities.doSearch(connections, queries, facets, searchArtifacts,
				searchRemoteAssets, searchForums, sortVariable, sortAscending, recordSearch, index, maxResults, monitor);
		// The status comes from the inherited run, which checks only cancellation, so a cancelled
		// monitor gives CANCEL_STATUS even when a result has already been stored.
		return super.run(monitor);
	}

	public String[] getQueries() {
		return queries;
	}

	public FacetSelectionSO[] getFacets() {
		return facets;
	}

	public boolean isSearchArtifacts() {
		return searchArtifacts;
	}

	public boolean isSearchRemoteAssets() {
		return searchRemoteAssets;
	}

	public boolean isSearchForums() {
		return searchForums;
	}

	public boolean isRecordSearch() {
		return recordSearch;
	}

	public String getSortVariable() {
		return sortVariable;
	}

	public boolean isSortAscending() {
		return sortAscending;
	}

	public int getIndex() {
		return index;
	}

	public int getMaxResults() {
		return maxResults;
	}

}
