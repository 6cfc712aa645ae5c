package pagecode.includes;

import com.ibm.ram.repository.security.UserResultEntry;

/**
 * Page bean of the user search dialog, which hands the users chosen to the page that opened it.
 */
public class UserSearchDialog {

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
}
