/*
 * Backs a user search dialog whose results live in the session, so they survive the separate
 * requests of searching, ticking and finishing. getSearchResults runs the search only when no
 * cached results exist, and doSearch clears the cache to force a fresh one. doFinish hands the
 * cached results to a handler bean named by the request, then clears them. The mode from the
 * request is also kept in the session, so later requests of the same dialog that omit it still see
 * it.
 */
package pagecode.includes;

import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import pagecode.PageCodeBase;

/**
 * Page bean of the user search dialog, which hands the users chosen to the page that opened it. The
 * opening page names the dialog's mode (request parameter "searchMode", such as "reviewBoard") and its
 * handler (request parameter "handler", a bean property such as "pc_CreateReview.userSearchDialogHandler").
 */
public class UserSearchDialog extends PageCodeBase {

	/** Session key of the results of the search */
	public static final String RESULT_KEY = "userSearchDialogResults"; //$NON-NLS-1$

	/**
	 * Session key holding the last mode passed in by the opening page.
	 */
	private static final String MODE_KEY = "userSearchDialogMode"; //$NON-NLS-1$

	private String searchText;
	private boolean searchLDAP;

	/**
	 * Takes the users chosen in the dialog.
	 */
	public interface UserSearchDialogHandler {

		/**
		 * @param results the users found, ticked or not
		 * @return the navigation outcome
		 * @throws Exception when the users cannot be taken
		 */
		String handleSearchResults(UserResultEntry[] results) throws Exception;
	}

	/**
	 * @return what the users are searched for, as the opening page named it; kept for the dialog's session
	 */
	public String getSearchMode() {
		String mode = (String) getRequestParam().get("searchMode"); //$NON-NLS-1$
		if (mode != null) {
			// Stored each time the parameter arrives, so a later request without it reads back the
			// last one; a new value replaces the old.
			getSessionScope().put(MODE_KEY, mode);
		}
		return (String) getSessionScope().get(MODE_KEY);
	}

	/**
	 * @return the text searched for
	 */
	public String getSearchText() {
		return searchText;
	}

	/**
	 * @param text the text searched for
	 */
	public void setSearchText(String text) {
		searchText = text;
	}

	/**
	 * @return true to search the custom user registry too
	 */
	public boolean getSearchLDAP() {
		return searchLDAP;
	}

	/**
	 * @param searchLDAP whether to search the custom user registry too
	 */
	public void setSearchLDAP(boolean searchLDAP) {
		this.searchLDAP = searchLDAP;
	}

	/**
	 * @return true when a custom user registry can be searched
	 */
	public boolean isShowSearchScopeOption() {
		return CustomUserInformationManager.isValidCustomUserInformation();
	}

	/**
	 * @return the users found, kept in the session until the dialog finishes; null before a search
	 */
	public UserResultEntry[] getSearchResults() {
		UserResultEntry[] results = (UserResultEntry[]) getSessionScope().get(RESULT_KEY);
		// Cached results win even when the search text has since changed; only doSearch or
		// doFinish clear them. With no cache and an empty or null text, null is returned and
		// nothing is stored.
		if (results == null && searchText != null && searchText.length() > 0) {
			results = UserSearchUtilities.searchUsers(searchText, searchLDAP);
			getSessionScope().put(RESULT_KEY, results);
		}
		return results;
	}

	/**
	 * Searches again with the text entered.
	 * 
	 * @return null to stay on the page
	 */
	public String doSearch() {
		// Removing first forces getSearchResults to query again with the current text and registry
		// flag.
		getSessionScope().remove(RESULT_KEY);
		getSearchResults();
		return null;
	}

	/**
	 * Hands the results to the opening page's handler and closes the search.
	 * 
	 * @return the handler's navigation outcome
	 * @throws Exception when the handler cannot take the users
	 */
	public String doFinish() throws Exception {
		String handler = (String) getRequestParam().get("handler"); //$NON-NLS-1$
		// Only values shaped like a page-code bean property ending in DialogHandler pass, for
		// example "pc_CreateReview.userSearchDialogHandler"; anything else, or a missing
		// parameter, throws before any bean is looked up.
		if (handler == null || !handler.matches("pc_\\w+\\.\\w+DialogHandler")) { //$NON-NLS-1$
			throw new IllegalArgumentException(handler);
		}
		UserResultEntry[] results = getSearchResults();
		// Cleared before the handler runs, so the next opening of the dialog starts without
		// results even when the handler throws.
		getSessionScope().remove(RESULT_KEY);
		// The named bean must implement UserSearchDialogHandler, or the cast throws
		// ClassCastException.
		return ((UserSearchDialogHandler) getManagedBean("#{" + handler + "}")).handleSearchResults(results); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
