/*
 * Stand-in for the repository API class com.ibm.ram.common.data.SearchQuery: a search request for assets
 */
package com.ibm.ram.common.data;

import java.util.Objects;

/** A search request for assets */
public class SearchQuery {
	private String fQueryString;
	private int fResultsStartIndex;
	private int fMaxResults;
	private int fSearchModes;
	private String fSortByField;
	private boolean fSortAscending;
	private boolean fThisSearchRecorded;

	/** Equal when all settings are equal. */
	public boolean equals(Object o) {
		if (!(o instanceof SearchQuery)) {
			return false;
		}
		SearchQuery q = (SearchQuery) o;
		return Objects.equals(fQueryString, q.fQueryString) && fResultsStartIndex == q.fResultsStartIndex && fMaxResults == q.fMaxResults
				&& fSearchModes == q.fSearchModes && Objects.equals(fSortByField, q.fSortByField) && fSortAscending == q.fSortAscending
				&& fThisSearchRecorded == q.fThisSearchRecorded;
	}

	/** Hash of the query string, start and sort field. */
	public int hashCode() {
		return Objects.hash(fQueryString, Integer.valueOf(fResultsStartIndex), fSortByField);
	}

	/** @return the query string */
	public String getQueryString() {
		return fQueryString;
	}
	/** @param value the query string */
	public void setQueryString(String value) {
		fQueryString = value;
	}
	/** @return the results start index */
	public int getResultsStartIndex() {
		return fResultsStartIndex;
	}
	/** @param value the results start index */
	public void setResultsStartIndex(int value) {
		fResultsStartIndex = value;
	}
	/** @return the max results */
	public int getMaxResults() {
		return fMaxResults;
	}
	/** @param value the max results */
	public void setMaxResults(int value) {
		fMaxResults = value;
	}
	/** @return the search modes */
	public int getSearchModes() {
		return fSearchModes;
	}
	/** @param value the search modes */
	public void setSearchModes(int value) {
		fSearchModes = value;
	}
	/** @return the sort by field */
	public String getSortByField() {
		return fSortByField;
	}
	/** @param value the sort by field */
	public void setSortByField(String value) {
		fSortByField = value;
	}
	/** @return the sort ascending */
	public boolean isSortAscending() {
		return fSortAscending;
	}
	/** @param value the sort ascending */
	public void setSortAscending(boolean value) {
		fSortAscending = value;
	}
	/** @return the this search recorded */
	public boolean isThisSearchRecorded() {
		return fThisSearchRecorded;
	}
	/** @param value the this search recorded */
	public void setThisSearchRecorded(boolean value) {
		fThisSearchRecorded = value;
	}
}
