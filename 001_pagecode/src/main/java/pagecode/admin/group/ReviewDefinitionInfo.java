/*
 * Holds one review process of a community while it is created or edited. A stored process is
 * rebuilt from its review XML by the configuration factory, and its id, order and community come
 * from the record. A new process starts from an empty definition of the given type, with id -1 and
 * order -1. setReviewProcessID records the id once the process is stored; the order and community
 * never change. Review board members come from the base class's current selection, and
 * displayingWarning lets a page ask for a second save.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ReviewConfigurationFactory;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.security.SecurityManager;

/**
 * A review process of a community being created or edited: its definition, its id (-1 until it is
 * stored) and its place in the community's order (negative until it is stored).
 */
public class ReviewDefinitionInfo extends ReviewProcessInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Not final: setReviewProcessID writes the id a new process gets when it is stored.
	 */
	private int reviewProcessID;
	private final ResourceGroup group;
	/**
	 * Final, so storing a new process does not change it here; a negative value means not stored.
	 */
	private final double order;
	private boolean displayingWarning;

	/**
	 * A stored review process.
	 * 
	 * @param rp the process
	 * @throws UserNotFoundException when a member of its review board is no registered user
	 */
	public ReviewDefinitionInfo(ReviewProcess rp) throws UserNotFoundException {
		// The factory chooses the configuration kind from the decoded XML.
		super(ReviewConfigurationFactory.INSTANCE.createReviewConfiguration(Utilities.decodeXML(rp.getReviewInfoXML())));
		reviewProcessID = rp.getId();
		order = rp.getOrder();
		// The community is looked up by the process's group id, not passed in.
		group = SecurityManager.getManager().getGroup(rp.getGroupId());
	}

	/**
	 * A new review process.
	 * 
	 * @param group its community
	 * @param reviewType 0 for a standard review, another value for a ClearQuest review
	 */
	public ReviewDefinitionInfo(ResourceGroup group, int reviewType) {
		super(reviewType);
		this.group = group;
		reviewProcessID = -1;
		// Stored as the double -1.0, which getOrder returns for every new process.
		order = -1;
	}

	/**
	 * @return the process id, -1 until it is stored
	 */
	public int getReviewProcessID() {
		return reviewProcessID;
	}

	/**
	 * @param id the stored process id
	 */
	public void setReviewProcessID(int id) {
		reviewProcessID = id;
	}

	/**
	 * @return the community
	 */
	public ResourceGroup getGroup() {
		return group;
	}

	/**
	 * @return the community whose user groups may review
	 */
	public ResourceGroup getSelectedReviewTeamspace() {
		// Same object as getGroup: the user groups that may review come from the community itself.
		return group;
	}

	/**
	 * @return the place in the community's order, negative until it is stored
	 */
	public double getOrder() {
		return order;
	}

	/**
	 * @return true while the page shows a warning that a second save overrides
	 */
	public boolean isDisplayingWarning() {
		return displayingWarning;
	}

	/**
	 * @param displayingWarning whether the page shows a warning that a second save overrides
	 */
	public void setDisplayingWarning(boolean displayingWarning) {
		this.displayingWarning = displayingWarning;
	}

	/**
	 * Puts the user chosen from the list on the review board.
	 */
	public void doAddReviewBoardMember() {
		// With no user chosen, nothing happens; after adding, the choice is cleared so the same
		// post does not add the user again.
		if (getSelectedNewReviewBoarder() != null) {
			addReviewBoardMember(getSelectedNewReviewBoarder());
			setSelectedNewReviewBoarder(null);
		}
	}
}
