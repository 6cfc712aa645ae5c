package pagecode.admin.group;

/**
 * Page bean of the additional fields of a community's problem-tracking configuration.
 */
public class AdditionalFields {

	/** Session key of the problem-tracking configuration being edited */
	public static final String WORKING_COPY_CLEAR_QUEST_CONFIG_KEY = "workingCopyClearQuestConfig"; //$NON-NLS-1$
}
