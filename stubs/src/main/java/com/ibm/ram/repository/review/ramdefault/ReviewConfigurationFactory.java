/*
 * Stand-in for the repository server's review definition reader
 * (com.ibm.ram.repository.review.ramdefault.ReviewConfigurationFactory).
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Reads review process definitions back from their serialized form.
 */
public class ReviewConfigurationFactory {

	/** The factory */
	public static final ReviewConfigurationFactory INSTANCE = new ReviewConfigurationFactory();

	/**
	 * @param map a serialized review process ({@link ReviewConfiguration#isReviewConfigurationXML(HashMap)})
	 * @return the definition, its conditions resolved against the stored asset types and categories
	 *         (conditions on removed ones are dropped)
	 * @throws UserNotFoundException when a review board member is no registered user
	 */
	public ReviewConfiguration createReviewConfiguration(HashMap map) throws UserNotFoundException {
		ReviewConfiguration config = ClearQuestReviewConfiguration.TYPE.equals(map.get(AbstractReviewConfiguration.TYPE_KEY)) ? new ClearQuestReviewConfiguration()
				: new ReviewConfiguration();
		config.deserialize(map);
		String[] board = (String[]) map.get(ReviewConfiguration.BOARD_KEY);
		IUserInformation[] users = new IUserInformation[board.length];
		for (int i = 0; i < board.length; i++) {
			IUser user = SecurityManager.getManager().getUser(board[i]);
			if (!user.isRegistered()) {
				throw new UserNotFoundException(board[i]);
			}
			users[i] = user;
		}
		config.setReviewBoardUsers(users);
		String[] ids = (String[]) map.get(ReviewConfiguration.CONDITIONS_KEY);
		List conditions = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			ReviewCondition condition = findCondition(ids[i]);
			if (condition != null) {
				conditions.add(condition);
			}
		}
		config.setConditions((ReviewCondition[]) conditions.toArray(new ReviewCondition[conditions.size()]));
		return config;
	}

	private ReviewCondition findCondition(String id) {
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			ReviewCondition c = new ReviewCondition((AssetType) it.next());
			if (c.getId().equals(id)) {
				return c;
			}
		}
		IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
		for (Iterator s = ram.getAllClassificationSchemas().getClassificationSchemas().iterator(); s.hasNext();) {
			ClassificationSchema schema = ram.getClassificationSchemaFromSchemaXMI((ClassificationSchema_sdo) s.next(), true);
			for (TreeIterator it = EcoreUtil.getAllContents(schema, false); it.hasNext();) {
				EObject o = (EObject) it.next();
				if (o instanceof NodeDescriptor) {
					ReviewCondition c = new ReviewCondition((NodeDescriptor) o);
					if (c.getId().equals(id)) {
						return c;
					}
				}
			}
		}
		return null;
	}
}
