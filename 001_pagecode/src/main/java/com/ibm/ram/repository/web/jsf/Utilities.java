/*
 * Helpers for the Faces pages. They find the page bean of the current view from its view id,
 * evaluate value binding expressions, and build the subscription frequency choices of select
 * lists.
 */
package com.ibm.ram.repository.web.jsf;

import com.ibm.ram.common.emf.SubscriptionFrequency;
import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import pagecode.PageCodeBase;

/**
 * Helpers of the Faces pages.
 */
public class Utilities {

	/** Prefix of the names of the page beans: the bean of "/a/myPage.jsp" is "pc_MyPage" */
	public static final String PAGE_BEAN_PREFIX = "pc_"; //$NON-NLS-1$

	/**
	 * Returns the page bean of the view that the current request shows.
	 * 
	 * @return the page bean, or null when the view has none
	 */
	public static PageCodeBase getCurrentPageCode() {
		FacesContext context = FacesContext.getCurrentInstance();
		// Early in the lifecycle, or outside a view, there may be no view root or view id to
		// derive a bean from.
		if (context.getViewRoot() == null || context.getViewRoot().getViewId() == null) {
			return null;
		}
		String viewId = context.getViewRoot().getViewId();
		// Only the file name of the view counts: "/assetDetail/assetReview.jsp" gives
		// "assetReview".
		String page = viewId.substring(viewId.lastIndexOf('/') + 1);
		if (page.indexOf('.') >= 0) {
			// The name is cut at its first dot, so "page.a.jsp" gives "page".
			page = page.substring(0, page.indexOf('.'));
		}
		// A view id such as "/" or "/.jsp" leaves no name to build a bean from.
		if (page.length() == 0) {
			return null;
		}
		// The first letter is upper-cased after the prefix: "assetReview" gives
		// "#{pc_AssetReview}".
		Object bean = getManagedBean(context, "#{" + PAGE_BEAN_PREFIX + Character.toUpperCase(page.charAt(0)) + page.substring(1) + "}"); //$NON-NLS-1$ //$NON-NLS-2$
		// A bean of another type under that name is treated as having no page bean.
		return bean instanceof PageCodeBase ? (PageCodeBase) bean : null;
	}

	/**
	 * Evaluates a value binding expression, creating the managed bean that it names if needed.
	 * 
	 * @param context the Faces context
	 * @param expression the expression, such as "#{loginUser}"
	 * @return its value
	 */
	public static Object getManagedBean(FacesContext context, String expression) {
		return context.getApplication().createValueBinding(expression).getValue(context);
	}

	/**
	 * Returns the subscription frequencies that a user may choose from.
	 * 
	 * @param user the user
	 * @param includeDefault whether the frequency of the user's preferences is offered
	 * @param includeImmediate whether immediate notification is offered
	 * @return SelectItems of SubscriptionFrequency
	 */
	public static List getSubscriptionFrequencies(IUser user, boolean includeDefault, boolean includeImmediate) {
		List items = new ArrayList();
		for (int i = 0; i < SubscriptionFrequency.VALUES.size(); i++) {
			SubscriptionFrequency f = (SubscriptionFrequency) SubscriptionFrequency.VALUES.get(i);
			// DEFAULT_LITERAL is offered only with includeDefault, and IMMEDIATE_LITERAL only with
			// includeImmediate. All other frequencies always appear, in the order of VALUES.
			if ((f != SubscriptionFrequency.DEFAULT_LITERAL || includeDefault) && (f != SubscriptionFrequency.IMMEDIATE_LITERAL || includeImmediate)) {
				// The label is the frequency's name. SubscriptionFrequencyConverter uses that same
				// name as the submitted value.
				items.add(new SelectItem(f, f.getName()));
			}
		}
		return items;
	}
}
