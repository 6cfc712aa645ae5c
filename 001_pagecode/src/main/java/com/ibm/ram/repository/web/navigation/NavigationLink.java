/*
 * Holds the settings of one navigation tab as plain bean properties, so a tab tree can be declared
 * through managed-bean configuration and read through INavigationLink. Each getter returns exactly
 * what its setter stored. renderTab reports the rendered property and renderContentTabs reports
 * the contentTabs property, so the interface names differ from the bean property names.
 */
package com.ibm.ram.repository.web.navigation;

import java.util.List;

/**
 * A tab of a page's navigation, set up as a managed bean.
 */
public class NavigationLink implements INavigationLink {

	private String viewId;
	private String url;
	private String label;
	/**
	 * A tab is shown unless it is configured otherwise, while contentTabs defaults to false.
	 */
	private boolean rendered = true;
	private boolean contentTabs;
	/**
	 * The list is stored as given, and it stays null when it is never set, which the interface
	 * allows for a tab with no sub-tabs.
	 */
	private List children;

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#getViewId()
	 */
	public String getViewId() {
		return viewId;
	}

	/**
	 * @param viewId the view id of the page the tab opens
	 */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#getURL()
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @param url the URL the tab links to
	 */
	public void setURL(String url) {
		this.url = url;
	}

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#getLabel()
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label the text of the tab
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#renderTab()
	 */
	public boolean renderTab() {
		return rendered;
	}

	/**
	 * @param rendered whether the tab is shown
	 */
	public void setRendered(boolean rendered) {
		this.rendered = rendered;
	}

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#renderContentTabs()
	 */
	public boolean renderContentTabs() {
		return contentTabs;
	}

	/**
	 * @param contentTabs whether the page of the tab shows its own content tabs instead of the child tabs
	 */
	public void setContentTabs(boolean contentTabs) {
		this.contentTabs = contentTabs;
	}

	/**
	 * @see com.ibm.ram.repository.web.navigation.INavigationLink#getChildren()
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * @param children the tabs under this one
	 */
	public void setChildren(List children) {
		this.children = children;
	}
}
