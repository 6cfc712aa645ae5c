package com.ibm.ram.repository.web.navigation;

import java.util.List;

/**
 * A tab of a page's navigation, with the tabs under it.
 */
public interface INavigationLink {

	/**
	 * @return the view id of the page the tab opens; the tab is active when it is among the active views
	 */
	String getViewId();

	/**
	 * @return the URL the tab links to
	 */
	String getURL();

	/**
	 * @return the text of the tab
	 */
	String getLabel();

	/**
	 * @return whether the tab is shown
	 */
	boolean renderTab();

	/**
	 * @return whether the page of the tab shows its own content tabs instead of the child tabs
	 */
	boolean renderContentTabs();

	/**
	 * @return the tabs under this one ({@link INavigationLink}), or null
	 */
	List getChildren();
}
