/*
 * Backs an admin page that lists the repository's asset types, sorted by name, and deletes a
 * selected type after dealing with whatever depends on it. The selected type comes from the "atid"
 * context value, matched by id against the cached sorted list. Role and review dependencies are
 * found by scanning every resource group, and they stay cached in fields until a delete clears
 * them. checkDeleteType either queues a warning that keeps the delete dialog open, or removes the
 * type at once through doRemoveType. doRemoveType deletes dependent review processes, then strips
 * matching tests from roles, then deletes the type.
 */
package pagecode.admin.repository;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.review.ramdefault.ReviewConfigurationFactory;
import com.ibm.ram.repository.sdo.AbstractRoleTest;
import com.ibm.ram.repository.sdo.AggregationTest;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.AssetTypeTest;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import commonj.sdo.DataObject;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;

import pagecode.PageCodeBase;

/**
 * The Types class is used for asset types to populate and manage the page or rows per page.
 */
public class Types extends PageCodeBase {
	
	/**
	 * The dialog shows when it was opened explicitly or when any message is queued for the dialog
	 * component in the current request, so a warning added by checkDeleteType keeps it visible.
	 */
	public boolean isDeleteDialogVisible() {
		if (dialogVisisble) {
			return true;
		}else{
			Iterator mi = getFacesContext().getMessages("deleteForm:deleteDialog");
			if( mi.hasNext()){
				return true;
			}
		}
		return false;
	}

	public void setDeleteDialogVisible(boolean showing) {
		dialogVisisble = showing;
	}

	/**
	 * Set to true by checkDeleteType when dependencies block an immediate delete.
	 */
	private boolean dialogVisisble = false;

	@SuppressWarnings("unchecked")
	private List typeList;

	@SuppressWarnings("unchecked")
	private Map reviewDeps;

	@SuppressWarnings("unchecked")
	private List roleDeps;

	private AssetType type;

	public static final String ASSETCONFIG_SESSION_KEY = "_Persist_AssetConfig";

	public String doUpdateType() {
		return "createType";
	}

	/**
	 * Used to populate the contents of the dialog. The dialog checks to see how big this list is
	 * to determine if a popup appears or not.
	 * @return Map of dependencies.
	 */
	@SuppressWarnings("unchecked")
	public Map getReviewDependencies() {
		if (reviewDeps == null) {
			initializeReviewDependencies();
		}
		return reviewDeps;
	}

	/**
	 * Collects the repository roles whose tests refer to the selected asset type.
	 * @return List of dependent roles, or null if no asset type is selected.
	 */
	@SuppressWarnings("unchecked")
	public List getRoleDependencies() {
		// A role matches when its test is an AssetTypeTest for the selected type's URI, or an
		// AggregationTest holding such a subtest; an aggregation with two matching subtests adds
		// the same role twice.
		if (roleDeps == null) {
			AssetType type = getAssetType();
			if (type == null) {
				// Nothing is cached here, so a later call with a selected type still computes the
				// list.
				return null;
			}
			IRepositoryAccess repo = IRepositoryAccess.FACTORY.getInstance();
			Iterator groups = repo.getResourceGroups().iterator();
			roleDeps = new ArrayList();
			while (groups.hasNext()) {
				RepositoryRole[] roles = SecurityManager.getManager().getRoles((ResourceGroup) groups.next());
				for (int i = 0; i < roles.length; i++) {
					AbstractRoleTest test = roles[i].getRoleTest();
					if (test instanceof AggregationTest) {
						Iterator subtests = ((AggregationTest) test).getTests().iterator();
						while (subtests.hasNext()) {
							AbstractRoleTest subtest = (AbstractRoleTest) subtests.next();
							if (subtest instanceof AssetTypeTest
									&& getAssetType().getURI().equals(((AssetTypeTest) subtest).getTypeURI())) {
								roleDeps.add(roles[i]);
							}
						}
					} else if (test instanceof AssetTypeTest
							&& getAssetType().getURI().equals(((AssetTypeTest) test).getTypeURI())) {
						roleDeps.add(roles[i]);
					}
				}
			}
		}
		return roleDeps;
	}

	public AssetType getAssetType() {
		if (type == null) {
			String typeId = getRAMContext("atid");
			if (typeId == null) {
				return null;
			}
			try {
				// A non-numeric id is swallowed by the catch, and an id with no match also leaves
				// type null, so each later call searches again.
				int id = Integer.parseInt(typeId);
				List taxList = getTypeList();
				Iterator types = taxList.iterator();
				while (types.hasNext()) {
					AssetType at = (AssetType) types.next();
					if (at.getId() == id) {
						type = at;
						break;
					}
				}
			} catch (NumberFormatException nfe) {
				//ignore
			}
		}
		return type;
	}

	@SuppressWarnings("unchecked")
	private void initializeReviewDependencies() {
		AssetType type = getAssetType();
		// Returns leaving reviewDeps and reviewNames null, so getReviewDependencies and
		// getReviewDependencyNames return null when no type is selected.
		if (type == null) {
			return;
		}
		IRepositoryAccess repo = IRepositoryAccess.FACTORY.getInstance();
		// Keys are the per-group RAMDataRoot objects that own the processes, which lets
		// deleteReviews apply its changes once per root.
		reviewDeps = new HashMap();
		reviewNames = new ArrayList();
		Iterator groups = repo.getResourceGroups().iterator();
		while (groups.hasNext()) {
			ResourceGroup group = (ResourceGroup) groups.next();
			RAMDataRoot root = repo.getReviewProcesses(group);
			Iterator processes = root.getReviewProcesses().iterator();
			while (processes.hasNext()) {
				ReviewProcess process = (ReviewProcess) processes.next();
				ReviewConfiguration config;
				try {
					// The process's review info XML is decoded and parsed; a process with no
					// configuration is skipped, and a UserNotFoundException drops only that
					// process.
					config = ReviewConfigurationFactory.INSTANCE.createReviewConfiguration(Utilities
							.decodeXML(process.getReviewInfoXML()));
					if (config == null) {
						continue;
					}
					ReviewCondition[] conditions = config.getConditions();
					if (conditions != null) {
						for (int i = 0; i < conditions.length; i++) {
							// condition type 1 refers to an asset type
							if (conditions[i].isConditionType(1)
									&& conditions[i].getAssetType().getId() == type.getId()) {
								// Get-or-create the list for this root; a process with several
								// matching conditions is added once per condition, and its name is
								// added once per condition too.
								List list = (List) reviewDeps.get(root);
								if (list == null) {
									list = new ArrayList();
								}
								list.add(process);
								reviewDeps.put(root, list);
								reviewNames.add(config.getName());
							}
						}
					}
				} catch (UserNotFoundException e) {
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List getReviewDependencyNames() {
		if (reviewNames == null) {
			initializeReviewDependencies();
		}
		return reviewNames;
	}

	@SuppressWarnings("unchecked")
	private List reviewNames;

	@SuppressWarnings("unchecked")
	private void deleteReviews() throws AssetNotFoundException {
		// Empty or null (no selected type) dependencies mean there is nothing to delete.
		Map reviewMap = getReviewDependencies();
		if (reviewMap == null || reviewMap.isEmpty()) {
			return;
		}
		IRepositoryAccess repo = IRepositoryAccess.FACTORY.getInstance();
		Iterator roots = reviewMap.keySet().iterator();
		List assetList = new ArrayList();
		while (roots.hasNext()) {
			boolean removed = false;
			RAMDataRoot root = (RAMDataRoot) roots.next();
			Iterator reviews = ((List) reviewMap.get(root)).iterator();
			while (reviews.hasNext()) {
				ReviewProcess rp = (ReviewProcess) reviews.next();
				//Move assets to initial state
				IAsset[] assetsUnderReview = Utilities.getAssetsUnderReview(rp.getId(), getRAMUser());
				for (int i = 0; i < assetsUnderReview.length; i++) {
					AssetReviews assetReviews = AssetManager.getInstance().getAssetReviews(getRAMUser(),
							assetsUnderReview[i]);
					ActivityManager.getInstance().recordActivity(277, null,
							assetsUnderReview[i], getRAMUser(), assetReviews.getCurrentReviewInstanceID(),
							"open", null);
					IAsset parent = ReviewManager.getInstance().processStateChange(assetsUnderReview[i], getRAMUser());
					assetList.add(parent);
				}
				// The process is removed from the cached list through the iterator before it is
				// deleted as a DataObject.
				reviews.remove();
				((DataObject) rp).delete();
				removed = true;
			}
			// Changes are applied to a root only when at least one of its processes was deleted.
			if (removed) {
				repo.applyReviewProcessChanges(root);
			}
		}
		// resubmit each of the assets found earlier for review
		Iterator assets = assetList.iterator();
		// Resubmission runs only after every root has been updated; the first asset that cannot be
		// submitted throws a RAMmessageException, and any assets after it are not resubmitted.
		while (assets.hasNext()) {
			IAsset parent = (IAsset) assets.next();
			try {
				boolean submittedForReview = ReviewManager.reviewSubmitForApproval(getRAMUser(), parent);
				if (submittedForReview) {
					ReviewManager.getInstance().processInitialState(parent, getRAMUser());
				} else {
					throw new RAMmessageException(WebMessages.getString("errorMessage_uanble_submit"));
				}
			} catch (AssetNotFoundException e) {
				throw new RAMmessageException(e.getLocalizedMessage());
			}
		}
		// Clearing the cache makes the next getReviewDependencies rescan the repository.
		reviewDeps = null;// Reinitialize list
	}

	@SuppressWarnings("unchecked")
	private void updateRoles() {
		List roles = getRoleDependencies();
		if (roles == null || roles.isEmpty()) {
			return;
		}
		Iterator iter = roles.iterator();
		while (iter.hasNext()) {
			RepositoryRole role = (RepositoryRole) iter.next();
			AbstractRoleTest test = role.getRoleTest();
			// Matching AssetTypeTest subtests are pruned from an aggregation and the test is set
			// back on the role; any other test, which for a dependent role is a direct test on
			// this type, is cleared to null.
			if (test instanceof AggregationTest) {
				Iterator subtests = ((AggregationTest) test).getTests().iterator();
				while (subtests.hasNext()) {
					AbstractRoleTest subtest = (AbstractRoleTest) subtests.next();
					if (subtest instanceof AssetTypeTest) {
						AssetTypeTest att = (AssetTypeTest) subtest;
						if (att.getTypeURI().equals(getAssetType().getURI())) {
							subtests.remove();
						}
					}
				}
				role.setRoleTest(test);
			} else {
				role.setRoleTest(null);
			}
		}
		// Clearing the cache makes the next getRoleDependencies rescan the roles.
		roleDeps = null;
	}

	/**
	 * Removes the currently selected asset type, first deleting dependent reviews and
	 * removing dependent role tests.
	 *
	 * @return String containing the navigation outcome
	 */
	public String doRemoveType() throws AssetNotFoundException {
		// Dependents are handled while getAssetType still resolves the type; afterwards both
		// caches are cleared, so the next access reloads the list from AssetTypeManager.
		if (getAssetType() != null) {
			deleteReviews();
			updateRoles();
			AssetTypeManager.getInstance().deleteAssetTypes(new AssetType[]{getAssetType()}, getRAMUser());
			type = null;
			typeList = null;
		}
		return null;
	}

	/**
	 * Picks one warning by dependency kind: reviews and roles give the combined message, reviews
	 * alone or roles alone give their own message, and either way the dialog stays open instead of
	 * deleting.
	 */
	public String checkDeleteType() throws AssetNotFoundException {
		AssetType type = getAssetType();
		if (type == null) {
			return null;
		}
		if (!getReviewDependencies().isEmpty() && !getRoleDependencies().isEmpty()) {
			String msg = MessageFormat.format(
					WebMessages.getString("errorMessage_review_role_dependencies_exist"),
					new Object[]{type.getName()});

			getFacesContext().addMessage("deleteForm:deleteDialog",
					new FacesMessage(FacesMessage.SEVERITY_WARN, msg, null));
			setDeleteDialogVisible(true);
		} else if (!getReviewDependencies().isEmpty()) {
			String msg = MessageFormat.format(WebMessages.getString("errorMessage_review_dependencies_exist"),
					new Object[]{type.getName()});

			getFacesContext().addMessage("deleteForm:deleteDialog",
					new FacesMessage(FacesMessage.SEVERITY_WARN, msg, null));

			setDeleteDialogVisible(true);
		} else if (!getRoleDependencies().isEmpty()) {
			String msg = MessageFormat.format(WebMessages.getString("errorMessage_role_dependencies_exist"),
					new Object[]{type.getName()});

			getFacesContext().addMessage("deleteForm:deleteDialog",
					new FacesMessage(FacesMessage.SEVERITY_WARN, msg, null));

			setDeleteDialogVisible(true);
		} else {
			// With no dependencies of either kind, the type is deleted at once and no dialog is
			// shown.
			doRemoveType();
		}
		return null;
	}

	/**
	 * doDuplicateType
	 * <br>
	 * Navigates to the asset type creation page.
	 *
	 * @return String containing the navigation outcome
	 */
	public String doDuplicateType() {
		return "createType";
	}

	/**
	 *  Returns the total count of Asset Types
	 */
	public int getTypeCount() {
		return getTypeList().size();
	}

	/**
	 * Returns the max number of rows per page to display. This is to force the number of rows to always be 25 and not changeable by the user.
	 *
	 * @return rows per page to display in the data table
	 */
	public int getRowsPerPage() {
		return 25;
	}

	/**
	 * Access a sorted list of the defined AssetTypes
	 * @return list of asset types sorted by name
	 */
	@SuppressWarnings("unchecked")
	public List getTypeList() {
		// The manager's list is copied into a new ArrayList before sorting, and a Collator for the
		// page locale orders names by that locale's rules rather than by raw character codes.
		if (typeList == null) {
			List l = AssetTypeManager.getInstance().getAssetTypes();
			typeList = new ArrayList(l.size());
			typeList.addAll(l);
			Collections.sort(typeList, new Comparator() {
				Collator c = Collator.getInstance(getLocale());

				public int compare(Object o1, Object o2) {
					return c.compare(((AssetType) o1).getName(), ((AssetType) o2).getName());
				}
			});
		}
		return typeList;
	}
}
