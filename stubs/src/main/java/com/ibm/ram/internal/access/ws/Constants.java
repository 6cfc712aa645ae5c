// Stand-in for the client library's com.ibm.ram.internal.access.ws.Constants: constants of the repository web service (query fields, sort keys, search flags)
package com.ibm.ram.internal.access.ws;

/**
 * Constants of the repository web service (query fields, sort keys, search flags)
 */
public class Constants {
	private String QUERY_GUID;
	private String SORT_VERSION;
	private String SORT_LAST_MODIFIED;
	private String SORT_RATING;
	private String SORT_NAME;
	private int SEARCH_FLAG_ARTIFACTS;
	private int SEARCH_FLAG_FORUMS;

	/** @return the QUERY_GUID */
	public String getQUERY_GUID() {
		return QUERY_GUID;
	}
	/** @param value the QUERY_GUID */
	public void setQUERY_GUID(String value) {
		QUERY_GUID = value;
	}
	/** @return the SORT_VERSION */
	public String getSORT_VERSION() {
		return SORT_VERSION;
	}
	/** @param value the SORT_VERSION */
	public void setSORT_VERSION(String value) {
		SORT_VERSION = value;
	}
	/** @return the SORT_LAST_MODIFIED */
	public String getSORT_LAST_MODIFIED() {
		return SORT_LAST_MODIFIED;
	}
	/** @param value the SORT_LAST_MODIFIED */
	public void setSORT_LAST_MODIFIED(String value) {
		SORT_LAST_MODIFIED = value;
	}
	/** @return the SORT_RATING */
	public String getSORT_RATING() {
		return SORT_RATING;
	}
	/** @param value the SORT_RATING */
	public void setSORT_RATING(String value) {
		SORT_RATING = value;
	}
	/** @return the SORT_NAME */
	public String getSORT_NAME() {
		return SORT_NAME;
	}
	/** @param value the SORT_NAME */
	public void setSORT_NAME(String value) {
		SORT_NAME = value;
	}
	/** @return the SEARCH_FLAG_ARTIFACTS */
	public int getSEARCH_FLAG_ARTIFACTS() {
		return SEARCH_FLAG_ARTIFACTS;
	}
	/** @param value the SEARCH_FLAG_ARTIFACTS */
	public void setSEARCH_FLAG_ARTIFACTS(int value) {
		SEARCH_FLAG_ARTIFACTS = value;
	}
	/** @return the SEARCH_FLAG_FORUMS */
	public int getSEARCH_FLAG_FORUMS() {
		return SEARCH_FLAG_FORUMS;
	}
	/** @param value the SEARCH_FLAG_FORUMS */
	public void setSEARCH_FLAG_FORUMS(int value) {
		SEARCH_FLAG_FORUMS = value;
	}
}
