/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.MyInformationSO: what the server knows about the current user's activity
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.Subscription;

/** What the server knows about the current user's activity */
public class MyInformationSO {
	private SearchFilter fTags;
	private Subscription[] fRecentSubscriptions = new Subscription[0];
	private int fTotalSubscriptions;
	private RecentDownloadSO[] fRecentDownloadedAssets = new RecentDownloadSO[0];
	private AssetInformation[] fRecentUpdatedAssets = new AssetInformation[0];
	private TaskSO[] fRecentTasks = new TaskSO[0];
	private int fTotalTasks;

	/** @return the tags */
	public SearchFilter getTags() {
		return fTags;
	}
	/** @param value the tags */
	public void setTags(SearchFilter value) {
		fTags = value;
	}
	/** @return the recent subscriptions */
	public Subscription[] getRecentSubscriptions() {
		return fRecentSubscriptions;
	}
	/** @param value the recent subscriptions */
	public void setRecentSubscriptions(Subscription[] value) {
		fRecentSubscriptions = value;
	}
	/** @return the total subscriptions */
	public int getTotalSubscriptions() {
		return fTotalSubscriptions;
	}
	/** @param value the total subscriptions */
	public void setTotalSubscriptions(int value) {
		fTotalSubscriptions = value;
	}
	/** @return the recent downloaded assets */
	public RecentDownloadSO[] getRecentDownloadedAssets() {
		return fRecentDownloadedAssets;
	}
	/** @param value the recent downloaded assets */
	public void setRecentDownloadedAssets(RecentDownloadSO[] value) {
		fRecentDownloadedAssets = value;
	}
	/** @return the recent updated assets */
	public AssetInformation[] getRecentUpdatedAssets() {
		return fRecentUpdatedAssets;
	}
	/** @param value the recent updated assets */
	public void setRecentUpdatedAssets(AssetInformation[] value) {
		fRecentUpdatedAssets = value;
	}
	/** @return the recent tasks */
	public TaskSO[] getRecentTasks() {
		return fRecentTasks;
	}
	/** @param value the recent tasks */
	public void setRecentTasks(TaskSO[] value) {
		fRecentTasks = value;
	}
	/** @return the total tasks */
	public int getTotalTasks() {
		return fTotalTasks;
	}
	/** @param value the total tasks */
	public void setTotalTasks(int value) {
		fTotalTasks = value;
	}
}
