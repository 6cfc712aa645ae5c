/*
 * Holds the AS-IS process of one community while it is edited. The reviewer editing of the base
 * class works on an ASISReviewConfiguration, which is decoded from the XML stored on an existing
 * process or starts empty for a new one. The stored entry is kept beside it, so a caller can tell
 * a new process (null entry) from one to update.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ASISReviewConfiguration;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;

/**
 * The AS-IS process of a community being edited: who decides on requests to offer an asset as it
 * is, without review.
 */
public class ASISProcessInfo extends UserAndUserGroupReviewProcessInfo {

	private static final long serialVersionUID = 1L;

	private final ReviewProcess asisEntry;
	private final ResourceGroup group;

	/**
	 * @param rp the stored AS-IS process
	 * @param group its community
	 */
	public ASISProcessInfo(ReviewProcess rp, ResourceGroup group) {
		// Review type 0, so isClearQuestReview is false; the definition comes from the review info
		// XML stored on the process.
		super(0, new ASISReviewConfiguration(Utilities.decodeXML(rp.getReviewInfoXML())));
		asisEntry = rp;
		this.group = group;
	}

	/**
	 * A new AS-IS process.
	 * 
	 * @param group its community
	 */
	public ASISProcessInfo(ResourceGroup group) {
		super(0, new ASISReviewConfiguration());
		// A null entry marks a process that is not stored yet.
		asisEntry = null;
		this.group = group;
	}

	/**
	 * @return the community
	 */
	public ResourceGroup getGroup() {
		return group;
	}

	/**
	 * @return the stored process, or null when it is new
	 */
	public ReviewProcess getAsisEntry() {
		return asisEntry;
	}

	/**
	 * @return the AS-IS definition
	 */
	public ASISReviewConfiguration getConfiguration() {
		// The cast holds while the configuration is one of the AS-IS ones set by these
		// constructors; setConfiguration in the base class accepts any kind, and another kind
		// makes this throw ClassCastException.
		return (ASISReviewConfiguration) super.getConfiguration();
	}
}
