/*
 * Drives the Review and CreateReview page beans for a community's review processes. Definitions
 * are created with asset type, category and reviewer conditions, then reordered, edited and
 * deleted, and an unnamed one is refused. A ClearQuest definition is built on its own connection,
 * and an as-is process is saved apart from the rest. community() fills the designs and component
 * fields and switches to alice with gid set, so every test calls it first. Beans reach each other
 * through request attributes named pc_ plus the bean name, and through the rpid, handler and uid
 * parameters, as separate requests would.
 */
package pagecode.admin.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

import org.junit.Test;

import pagecode.admin.AdminTestCase;
import pagecode.assetDetail.AssetTestSupport;
import pagecode.includes.EditAuthorizedUsers;
import pagecode.includes.UserSearchDialog;

/**
 * A community's review processes, driven through the page beans as the JSF lifecycle would.
 */
public class ReviewTest extends AdminTestCase {

	/**
	 * Set by community() and read by the tests.
	 */
	private ResourceGroup designs;
	private AssetType component;

	private void community() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		designs = sm.createGroup(sm.getUser("admin"), "Designs", null, new String[] { "alice" });
		// The type URI includes the community id, and -1 is passed as the id of a type that isn't
		// stored yet.
		component = new AssetTypeImpl(-1, "Component", "urn:type:component:" + designs.getId());
		AssetTypeManager.getInstance().updateAssetTypes(new AssetType[] { component }, sm.getUser("admin"));
		// The type is stored by admin. Everything after this runs as alice, who was made a member
		// when the community was created.
		as("alice");
		request.addParameter("gid", String.valueOf(designs.getId()));
	}

	/** Starts a new definition on the community's review page, which opens the definition page. */
	private CreateReview newDefinition(String type) {
		Review review = new Review();
		review.setNewReviewType(type);
		// Starting a definition moves the view to the definition page, and a fresh CreateReview
		// stands for the request on that page.
		review.doCreateReviewProcess();
		assertEquals("/admin/group/createReview.jsp", facesContext.getViewRoot().getViewId());
		return new CreateReview();
	}

	/**
	 * Joins the process names in table order, each followed by ';', for example
	 * "Components;Everything;".
	 */
	private String names(Review page) {
		StringBuffer sb = new StringBuffer();
		Review.ReviewProcessTableEntry[] rows = page.getReviews();
		for (int i = 0; i < rows.length; i++) {
			sb.append(rows[i].getReview().getReviewConfig().getName()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void definitionIsCreatedMovedUpEditedAndDeleted() throws Exception {
		community();
		ClassificationSchema schema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		schema.setName("Domains");
		// Builds the tree Domains > Finance > Banking inside the schema's own root node Domains.
		NodeDescriptor top = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		top.setName("Domains");
		NodeDescriptor finance = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		finance.setName("Finance");
		NodeDescriptor banking = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		banking.setName("Banking");
		finance.getDescriptor().add(banking);
		top.getDescriptor().add(finance);
		schema.getDescriptor().add(top);
		// The schema is placed in a resource with a URI. A category condition's id is that URI
		// followed by the node path, as the later assertion on the condition ids shows.
		new ResourceImpl(URI.createURI("urn:schema:" + designs.getId())).getContents().add(schema);
		IRepositoryAccess.FACTORY.getInstance().storeClassificationSchema(schema);
		CreateReview page = newDefinition("0");
		page.getReviewDefinitionInfo().getReviewConfig().setName("Components");
		page.setSelectedAssetType(component);
		page.doAddAssetTypeCondition();
		int categories = page.getAllCategories().size();
		// Categories are listed as slash-joined paths, with Banking, the deepest node, last.
		assertTrue(labels(page.getAllCategories()).endsWith("Domains/Finance, Domains/Finance/Banking]"));
		page.setSelectedCategory(banking);
		page.doAddCategoryCondition();
		// Once Banking is in a condition, it is no longer offered, so the list shrinks by exactly
		// one.
		assertEquals("a category in a condition is no longer offered", categories - 1, page.getAllCategories().size());
		// The dialog finds its handler by request attribute name, so both beans must be registered
		// under the names the handler parameter refers to.
		request.setAttribute("pc_CreateReview", page);
		UserSearchDialog dialog = new UserSearchDialog();
		request.setAttribute("pc_UserSearchDialog", dialog);
		dialog.setSearchText("*");
		UserResultEntry[] found = dialog.getSearchResults();
		for (int i = 0; i < found.length; i++) {
			// Exactly bob and carol are selected, and they later come back as the reviewers
			// "bob,carol,".
			found[i].setSelected(found[i].getUid().equals("bob") || found[i].getUid().equals("carol"));
		}
		request.addParameter("handler", "pc_CreateReview.userSearchDialogHandler");
		assertNull(dialog.doFinish());
		assertEquals("success", page.doCreateReview());
		// doCreateReview leaves the new process id as a String request attribute.
		int first = Integer.parseInt((String) request.getAttribute("rpid"));
		request.removeAttribute("rpid"); // the next request starts without it
		page = newDefinition("0");
		page.getReviewDefinitionInfo().getReviewConfig().setName("Everything");
		assertEquals("success", page.doCreateReview());

		Review review = new Review();
		assertEquals("Components;Everything;", names(review));
		// Row 1 is Everything, and moving it up puts it before Components.
		review.getReviews()[1].setSelected(true);
		review.doMoveUp();
		assertEquals("Everything;Components;", names(new Review()));

		// The rpid parameter makes the new CreateReview open the saved definition for editing.
		request.addParameter("rpid", String.valueOf(first));
		page = new CreateReview();
		ReviewDefinitionInfo info = page.getReviewDefinitionInfo();
		// Condition ids are joined with no separator: the asset type condition comes first, then
		// the Banking category.
		assertEquals("[type:" + component.getURI() + "category:urn:schema:" + designs.getId() + "#/Domains/Finance/Banking]", ids(info.getReviewConfig()));
		assertEquals("bob,carol,", uids(info));
		info.getReviewConfig().setName("Parts");
		info.doRemoveReviewer("carol");
		// Saving the edit keeps the definition in its place in the order, now second after the
		// earlier move.
		assertEquals("success", page.doCreateReview());
		review = new Review();
		assertEquals("Everything;Parts;", names(review));
		assertEquals("bob,", uids(review.getReviews()[1].getReview()));

		review.getReviews()[1].setSelected(true);
		review.doDeleteReviews();
		assertEquals("Everything;", names(new Review()));
	}

	@Test
	public void unnamedDefinitionIsRefused() throws Exception {
		community();
		CreateReview page = newDefinition("0");
		// A refused save returns an empty outcome rather than null and stores nothing.
		assertEquals("", page.doCreateReview());
		FacesMessage m = (FacesMessage) facesContext.getMessages("createForm:processName").next();
		assertEquals("This field is required.", m.getSummary());
		assertEquals(0, new Review().getReviewsCount());
	}

	@Test
	public void clearQuestDefinitionIsMadeOnItsPageAndOpenedAgain() throws Exception {
		community();
		// A WSRR problems connection exists first, so the page has a connection that must be left
		// out of the choices offered.
		ProblemsAdminServiceImpl.storeDefectRepoConfig(new ProblemsConfigImpl("WSRR", designs.getId()));
		SecurityManager sm = SecurityManager.getManager();
		UserGroup testers = sm.createUserGroup(sm.getUser("admin"), designs, "Testers", new String[] { "bob" }, new RepositoryRole[0]);
		CreateReview page = newDefinition("1");
		// A null from checkRender means the ClearQuest type, "1", may render this page.
		assertNull(page.checkRender());
		CQConnection form = page.getCqConnection();
		// There is no database named REVEIWS, so the connection isn't created and the dialog stays
		// open with a message.
		form.setSelectedDatabase("REVEIWS");
		form.setSelectedSchema("MAIN");
		form.setSelectedURL("http://cq.example.com/cqweb");
		page.doCreateConnectionAction();
		assertTrue(page.isShowCreateDialog());
		assertEquals("ClearQuest has no database REVEIWS in schema repository MAIN at http://cq.example.com/cqweb.",
				((FacesMessage) facesContext.getMessages("createConnectionForm:validateConnection").next()).getSummary());
		page = new CreateReview();
		// Only the database is entered again. The REVIEWS connection listed next shows that the
		// schema and URL carried over from the earlier request.
		page.getCqConnection().setSelectedDatabase("REVIEWS");
		page.doCreateConnectionAction();

		page = new CreateReview();
		assertEquals("only the ClearQuest connection can hold the review", "[REVIEWS]", labels(page.getRepoSelectItems()));
		// Picks the value of the first and only offered connection.
		page.setSelectedRepoId((String) ((SelectItem) page.getRepoSelectItems().get(0)).getValue());
		page.doSelectProblemsConfigAction();
		AdditionalFields fields = new AdditionalFields();
		// Registered under pc_AdditionalFields so the page can read its map when the definition is
		// saved.
		request.setAttribute("pc_AdditionalFields", fields);
		assertEquals("[ReviewRecord, Defect]", labels(page.getAllEnityDefNames()));
		page.getReviewDefinitionInfo().setSelectedEntityName("ReviewRecord");
		page.changeEntityAction();
		assertEquals("the writable fields", "[Headline, Note_Entry, Priority]", labels(page.getAllPossibleFieldMapNames()));
		ClearQuestReviewConfiguration cq = page.getReviewDefinitionInfo().getCQReviewConfig();
		cq.setName("Tracked");
		cq.setApprovedStateName("Approved");
		cq.setRejectedStateName("Closed");
		page.getFieldMap().put("Comments", "Note_Entry");
		page.setSelectedUserGroupForStateAccessId(String.valueOf(testers.getId()));
		// Unchecking row 1 for Testers leaves only Opened, which the reopened configuration lists
		// as [Opened].
		page.getStateAccessTableEntries()[1].setChecked(false);
		page.doSetStateAccess();
		fields.getAdditionalFieldsMap().put("Priority", "High");
		// Closed isn't a state of ReviewRecord, so the save returns "" with a message that has no
		// client id.
		assertEquals("", page.doCreateReview());
		assertEquals("The record type ReviewRecord has no state Closed.", ((FacesMessage) facesContext.getMessages(null).next()).getSummary());
		cq.setRejectedStateName("Rejected");
		assertEquals("success", page.doCreateReview());

		// Copies the id left by the save into a parameter, so the next CreateReview reopens that
		// definition.
		request.addParameter("rpid", (String) request.getAttribute("rpid"));
		cq = new CreateReview().getReviewDefinitionInfo().getCQReviewConfig();
		// Reads back, in order: the connection, the record type, the approved and rejected states,
		// the field mapped from Comments, the states allowed to Testers and the extra Priority
		// value.
		assertEquals("REVIEWS ReviewRecord Approved Rejected Note_Entry [Opened] High", cq.getDefectRepoConfig().getName() + " " + cq.getEntityName() + " "
				+ cq.getApprovedStateName() + " " + cq.getRejectedStateName() + " " + cq.getFieldsMap().get("Comments") + " "
				+ cq.getUserGroupStateRestricted().get(String.valueOf(testers.getId())) + " " + cq.getAdditionalFieldsMap().get("Priority"));
	}

	@Test
	public void usersAllowedToUseAClearQuestDefinitionAreEditedOnItsPage() throws Exception {
		community();
		SecurityManager sm = SecurityManager.getManager();
		UserGroup testers = sm.createUserGroup(sm.getUser("admin"), designs, "Testers", new String[] { "bob" }, new RepositoryRole[0]);
		ClearQuestReviewConfiguration cq = new ClearQuestReviewConfiguration();
		cq.setName("Tracked");
		cq.setDefectRepoId(AssetTestSupport.clearQuestConnection("DEFECTS").getId());
		cq.setEntityName("Defect");
		cq.setApprovedStateName("Resolved");
		cq.setRejectedStateName("Closed");
		// Stores the serialized configuration directly and returns the new process id, which is
		// then used as rpid.
		int id = CreateReview.createReviewProcess(IRepositoryAccess.FACTORY.getInstance(), designs, -1, Utilities.encodeToString(cq.serialize()), -1);
		request.addParameter("rpid", String.valueOf(id));
		CreateReview page = new CreateReview();
		page.getReviewDefinitionInfo(); // shares its ClearQuest review as the working copy of the authorized users
		// This bean edits the ClearQuest review shared by the call above.
		EditAuthorizedUsers users = new EditAuthorizedUsers();
		request.setAttribute("pc_EditAuthorizedUsers", users);
		UserSearchDialog dialog = new UserSearchDialog();
		request.setAttribute("pc_UserSearchDialog", dialog);
		dialog.setSearchText("*");
		select(dialog.getSearchResults(), "bob");
		select(dialog.getSearchResults(), "carol");
		// The handler parameter makes the dialog hand the selected users to EditAuthorizedUsers.
		request.addParameter("handler", "pc_EditAuthorizedUsers.userSearchDialogHandler");
		dialog.doFinish();
		users.setUserGroup(testers);
		users.doAddGroup();
		// The uid parameter carries the database id of carol's user record, not the userid
		// "carol".
		request.addParameter("uid", String.valueOf(((IInternalUser) sm.getUser("carol")).getDBUser().getId()));
		new EditAuthorizedUsers().doRemoveUser();
		new EditAuthorizedUsers().doRemoveUser(); // the link of a page shown before: a stale id removes nobody
		assertEquals("success", page.doCreateReview());

		// The definition is read again first, so the fresh users bean has the shared copy to show.
		new CreateReview().getReviewDefinitionInfo();
		users = new EditAuthorizedUsers();
		assertEquals("Testers", users.getGroups()[1].getName());
		// Only bob is left, because carol was removed before the save.
		assertEquals(1, users.getSelectedUsers().length);
		assertEquals("bob", users.getSelectedUsers()[0].getUser().getUserid());
	}

	@Test
	public void deletingAProcessStopsItsReviewsAndResubmitsTheAssets() throws Exception {
		community();
		CreateReview page = newDefinition("0");
		page.getReviewDefinitionInfo().getReviewConfig().setName("Components");
		page.setSelectedAssetType(component);
		page.doAddAssetTypeCondition();
		assertEquals("success", page.doCreateReview());
		SecurityManager sm = SecurityManager.getManager();
		// The asset is of the component type, so it matches the Components condition.
		IAsset asset = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Widget", "1.0", designs, component);
		assertTrue(ReviewManager.reviewSubmitForApproval(sm.getUser("alice"), asset));
		ReviewManager.getInstance().processInitialState(asset, sm.getUser("alice"));
		// Submitting the asset and processing its initial state puts it into review under the only
		// process.
		assertEquals(ReviewManager.REVIEW, asset.getState());
		// The review instance id is kept so the audit record can be checked below.
		long instance = AssetManager.getInstance().getAssetReviews(sm.getUser("alice"), asset).getCurrentReviewInstanceID();

		Review review = new Review();
		review.getReviews()[0].setSelected(true);
		review.doDeleteReviews();
		// Deleting the only process ends the open review and leaves the asset approved.
		assertEquals("no process is left to review it", ReviewManager.APPROVED, asset.getState());
		Object[] last = (Object[]) ActivityManager.getInstance().getActivities().get(ActivityManager.getInstance().getActivities().size() - 1);
		// The last recorded activity holds the code 277 in slot 0 and the stopped review instance
		// id in slot 4.
		assertEquals("[277, " + instance + "]", "[" + last[0] + ", " + last[4] + "]");
	}

	@Test
	public void asIsProcessIsSavedApartFromTheReviewProcesses() throws Exception {
		community();
		Review review = new Review();
		// No as-is process has been saved yet, so there is no entry.
		assertNull(review.getAsIsProcessInfo().getAsisEntry());
		review.getAsIsProcessInfo().addReviewer(SecurityManager.getManager().getUser("bob"));
		review.doSaveAsIs();
		review = new Review();
		assertNotNull(review.getAsIsProcessInfo().getAsisEntry());
		assertEquals("bob,", uids(review.getAsIsProcessInfo()));
		// The as-is process is saved apart from the review processes, so the count stays at zero.
		assertEquals(0, review.getReviewsCount());
	}

	/**
	 * Renders SelectItem labels as a bracketed, comma-separated list, for example "[REVIEWS]".
	 */
	private static String labels(java.util.List items) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < items.size(); i++) {
			sb.append(i > 0 ? ", " : "").append(((SelectItem) items.get(i)).getLabel());
		}
		return sb.append(']').toString();
	}

	/**
	 * Joins the condition ids inside brackets with no separator between them.
	 */
	private static String ids(ReviewConfiguration config) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < config.getConditions().length; i++) {
			sb.append(config.getConditions()[i].getId());
		}
		return sb.append(']').toString();
	}

	/**
	 * Joins reviewer uids, each followed by a comma, for example "bob,".
	 */
	private static String uids(UserAndUserGroupReviewProcessInfo info) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < info.getReviewers().length; i++) {
			sb.append(info.getReviewers()[i].getUid()).append(',');
		}
		return sb.toString();
	}
}
