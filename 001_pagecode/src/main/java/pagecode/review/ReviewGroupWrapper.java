/*
 * Wraps one reviewer group of a review, either the list of named reviewers or a user group, and
 * gathers the ReviewWrapper rows given for it. The constructor sets exactly one of the two group
 * fields, and group() returns whichever is set for the members common to both. Identity rests on
 * the key from the review utilities, so two wrappers built separately for the same group are equal
 * and share a hash code.
 */
package pagecode.review;

import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup;
import com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup;
import com.ibm.ram.repository.review.ramdefault.UsersReviewGroup;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A reviewer group of a review (the named reviewers, or a user group) with the reviews given for it.
 */
public class ReviewGroupWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private final UsersReviewGroup usersReviewGroup;
	private final UserGroupReviewGroup userGroupReviewGroup;
	/**
	 * Filled by addReview in call order; duplicates are kept.
	 */
	private final List reviews = new ArrayList();

	/**
	 * @param group the named reviewers
	 */
	public ReviewGroupWrapper(UsersReviewGroup group) {
		usersReviewGroup = group;
		userGroupReviewGroup = null;
	}

	/**
	 * @param group a user group whose members review
	 */
	public ReviewGroupWrapper(UserGroupReviewGroup group) {
		usersReviewGroup = null;
		userGroupReviewGroup = group;
	}

	/** @return true for a user group */
	public boolean isUserGroupGroup() {
		return userGroupReviewGroup != null;
	}

	/** @return the user group, or null for the named reviewers */
	public UserGroupReviewGroup getUserGroupReviewGroup() {
		return userGroupReviewGroup;
	}

	/** @return the named reviewers, or null for a user group */
	public UsersReviewGroup getUsersReviewGroup() {
		return usersReviewGroup;
	}

	private AbstractReviewGroup group() {
		// The cast gives both branches of the conditional the common supertype.
		return isUserGroupGroup() ? (AbstractReviewGroup) userGroupReviewGroup : usersReviewGroup;
	}

	/**
	 * @return the key that tells the group apart from the other groups of its review
	 */
	public String getKey() {
		// Recomputed on every call; equals and hashCode both go through it.
		return String.valueOf(Utilities.getGroupsToReviewsMapKey(group()));
	}

	/** @return the group's name */
	public String getName() {
		if (!isUserGroupGroup()) {
			// The named reviewers share one localized label, whoever they are.
			return WebMessages.getString("review_named_reviewers"); //$NON-NLS-1$
		}
		// Scans every user group of every repository group until the id matches, so the cost grows
		// with the number of groups and is paid again on each call.
		for (Iterator g = SecurityManager.getManager().getRepositoryGroups(null).iterator(); g.hasNext();) {
			for (Iterator it = SecurityManager.getManager().getUserGroups((com.ibm.ram.repository.sdo.ResourceGroup) g.next()).iterator(); it.hasNext();) {
				UserGroup ug = (UserGroup) it.next();
				if (ug.getId() == userGroupReviewGroup.getUserGroupID()) {
					return ug.getName();
				}
			}
		}
		// When no user group has the id, the id itself is shown, such as "42".
		return String.valueOf(userGroupReviewGroup.getUserGroupID());
	}

	/** @return the name with the number of reviewers, such as "Architects (3)" */
	public String getNameAndUserCount() {
		// The member count and the name lookup both run anew on each call.
		int count = com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.memberCount(group());
		return MessageFormat.format("{0} ({1})", new Object[] { getName(), Integer.valueOf(count) }); //$NON-NLS-1$
	}

	/** @return how many of the group must review; 0 for all */
	public int getThreshold() {
		return group().getThreshold();
	}

	/** @param review a review given for the group */
	public void addReview(ReviewWrapper review) {
		reviews.add(review);
	}

	/** @return the reviews given for the group */
	public ReviewWrapper[] getReviews() {
		// Returns a new array each time, so changing it leaves the collected reviews untouched.
		return (ReviewWrapper[]) reviews.toArray(new ReviewWrapper[reviews.size()]);
	}

	public boolean equals(Object o) {
		return o instanceof ReviewGroupWrapper && ((ReviewGroupWrapper) o).getKey().equals(getKey());
	}

	public int hashCode() {
		return getKey().hashCode();
	}
}
