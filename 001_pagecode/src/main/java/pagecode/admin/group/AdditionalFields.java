/*
 * Edits the values written into the writable fields of every ClearQuest review record. The review
 * being edited lives in the session under a fixed key. The field definitions of its record type
 * are read once from the ClearQuest admin service and cached on the bean until clearContext drops
 * them. defaultAdditionalFieldsMap rebuilds the value map from the cached definitions, so after
 * the record type changes clearContext must run first or the old type's fields come back.
 */
package pagecode.admin.group;

import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;
import com.ibm.ram.problems.cq.CQAdminServiceFactory;
import com.ibm.ram.problems.cq.CQInstallException;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.web.RAMmessageException;

import java.util.Map;

import pagecode.PageCodeBase;

/**
 * Page bean of the additional fields of a ClearQuest review: the values set on the writable fields of
 * every review record made in ClearQuest.
 */
public class AdditionalFields extends PageCodeBase {

	/** Session key of the problem-tracking configuration being edited */
	public static final String WORKING_COPY_CLEAR_QUEST_CONFIG_KEY = "workingCopyClearQuestConfig"; //$NON-NLS-1$

	private ProblemsConfigFieldDef[] allFieldDefs;

	/**
	 * @return the ClearQuest review being edited, or null
	 */
	public ClearQuestReviewConfiguration getClearQuestConfig() {
		Object config = getSessionScope().get(WORKING_COPY_CLEAR_QUEST_CONFIG_KEY);
		// Nothing under the key, or an object of another type, gives null; getAdditionalFieldsMap
		// then throws NullPointerException.
		return config instanceof ClearQuestReviewConfiguration ? (ClearQuestReviewConfiguration) config : null;
	}

	/**
	 * @return the fields of the review's record type
	 */
	public ProblemsConfigFieldDef[] getAllFieldDefs() {
		// A read that fails leaves the cache null, so the next call asks the service again.
		if (allFieldDefs == null) {
			try {
				allFieldDefs = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService().getFieldDefs(getClearQuestConfig());
			} catch (CQInstallException e) {
				// The install failure becomes an unchecked message exception that carries its
				// localized text.
				throw new RAMmessageException(e.getLocalizedMessage());
			}
		}
		return allFieldDefs;
	}

	/**
	 * @return field name -> value set on every new review record
	 */
	public Map getAdditionalFieldsMap() {
		return getClearQuestConfig().getAdditionalFieldsMap();
	}

	/**
	 * Starts the values over for the review's record type: every writable field, empty.
	 */
	void defaultAdditionalFieldsMap() {
		// Clearing first keeps values of fields from an earlier record type out of the map.
		getAdditionalFieldsMap().clear();
		ProblemsConfigFieldDef[] defs = getAllFieldDefs();
		for (int i = 0; i < defs.length; i++) {
			// Read-only fields get no entry; for example, three definitions with one read-only
			// give a map of two header names, each mapped to "".
			if (!defs[i].isReadonly()) {
				getAdditionalFieldsMap().put(defs[i].getHeaderName(), ""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Forgets the fields read, for a review whose record type changed.
	 */
	void clearContext() {
		allFieldDefs = null;
	}
}
