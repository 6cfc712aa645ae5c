/*
 * Stand-in for the review mails of the repository server (com.ibm.ram.repository.review.ramdefault.MailUtilities).
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.mail.Letter;
import com.ibm.ram.repository.mail.PostOffice;
import com.ibm.ram.repository.mail.RAMMailException;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Sends the mails of the default review process.
 */
public class MailUtilities {

	private static final Logger logger = Logger.getLogger(MailUtilities.class);

	/**
	 * Tells the named reviewers and the review board that a reviewer finished a review.
	 * 
	 * @param user the reviewer
	 * @param asset the asset
	 * @param accepted whether the reviewer accepted it
	 * @param groups the reviewer groups
	 * @param board the review board
	 */
	public static void sendReviewCompleteEmail(IUser user, IAsset asset, boolean accepted, AbstractReviewGroup[] groups, IUserInformation[] board) {
		Set to = new LinkedHashSet();
		for (int i = 0; i < groups.length; i++) {
			if (groups[i] instanceof UsersReviewGroup) {
				String[] uids = ((UsersReviewGroup) groups[i]).getUids();
				for (int j = 0; j < uids.length; j++) {
					to.add(SecurityManager.getManager().getUser(uids[j]).getEmail());
				}
			}
		}
		for (int i = 0; board != null && i < board.length; i++) {
			to.add(SecurityManager.getManager().getUser(board[i].getUid()).getEmail());
		}
		to.remove(null);
		if (to.isEmpty()) {
			return;
		}
		String body = user.getName() + (accepted ? " accepted " : " rejected ") + asset.getName() + " [" + asset.getVersion() + "]."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		try {
			PostOffice.send(new Letter((String[]) to.toArray(new String[to.size()]), "Review of " + asset.getName(), body, user)); //$NON-NLS-1$
		} catch (RAMMailException e) {
			logger.warn("Review mail not sent: " + e.getMessage()); //$NON-NLS-1$
		}
	}
}
