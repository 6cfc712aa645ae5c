/*
 * Drives the asset review page beans through whole reviews against the in-memory repository, one
 * simulated request at a time. assetUnderReview stores a review process for a fresh community,
 * then submits an owner's draft into it and sends the draft for approval. newRequest and page
 * switch the signed-in user and view while clearing request and session state, and samePage builds
 * the next AssetReview bean of the same session. decide chains the asset page's Review action into
 * the review page, the way a reviewer reaches it. Each test then checks navigation outcomes,
 * header messages and the asset's state name as reviewers, board and owner act.
 */
package pagecode.assetDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.policy.ArtifactResultDetail;
import com.ibm.ram.policy.Policy;
import com.ibm.ram.policy.Result;
import com.ibm.ram.policy.ResultDetail;
import com.ibm.ram.problems.cq.CQServer;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.UserResultEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.myAssets.Summary;
import pagecode.review.ReviewWrapper;

/**
 * Reviews of an asset through the review page: reviewers claim and decide, the review board evaluates, the
 * owner edits the running review; the asset's state follows the review definition.
 */
public class AssetReviewTest extends AssetTestSupport {

	/**
	 * Static, so it keeps rising across every test of the JVM run; each assetUnderReview call
	 * takes the next id, giving every reviewed asset a community of its own, apart from group 1,
	 * which submit uses.
	 */
	private static int nextGroup = 900;

	/** A draft of a community of its own whose review process names the reviewers, threshold and board. */
	private RAMAsset assetUnderReview(int threshold, String... board) throws Exception {
		// Uses the default ReviewConfiguration; the overload below lets the
		// ClearQuestReviewConfiguration tests pass their own configuration.
		return assetUnderReview(new ReviewConfiguration(), threshold, board);
	}

	/**
	 * Fills the given configuration, stores it as the group's only review process with order 1,
	 * then submits the asset and sends it for approval as the owner. The asset's guid and version
	 * stay as request parameters, where every later page bean of the test finds the asset.
	 */
	private RAMAsset assetUnderReview(ReviewConfiguration rc, int threshold, String... board) throws Exception {
		ResourceGroup group = new ResourceGroupImpl(nextGroup++, "Reviewed");
		rc.setName("Peer review");
		rc.setConditions(new ReviewCondition[0]);
		rc.getUsersReviewerGroup().setUids(new String[] { "rev1", "rev2" });
		// Threshold 0 is used where both reviewers decide; 1 is used where one reviewer's claim
		// blocks the other.
		rc.getUsersReviewerGroup().setThreshold(threshold);
		// Board uids are looked up in the registry, so each one must be declared in the users file
		// that AssetTestSupport writes, as "board" is.
		IUserInformation[] members = new IUserInformation[board.length];
		for (int i = 0; i < board.length; i++) {
			members[i] = user(board[i]);
		}
		rc.setReviewBoardUsers(members);
		IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
		RAMDataRoot root = ram.getReviewProcesses(group);
		ReviewProcess rp = SDOFactory.eINSTANCE.createReviewProcess();
		rp.setResourceGroup(group);
		rp.setOrder(1);
		// The process keeps the configuration only as encoded serialized text, so changes made to
		// rc after this line never reach the stored process.
		rp.setReviewInfoXML(Utilities.encodeToString(rc.serialize()));
		root.getReviewProcesses().add(rp);
		// Applied before the asset is submitted, so the process already exists when the owner
		// sends the asset for approval below.
		ram.applyReviewProcessChanges(root);

		RAMAsset asset = AssetManager.getInstance().submitAsset(user("owner"), UUID.randomUUID().toString(), "Reviewed asset", "1.0", group, null);
		// Parameters survive newRequest, which clears only attributes, so GeneralDetails reads the
		// asset from them.
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		newRequest("owner", "/assetDetail/generalDetails.jsp");
		// Sending the draft for approval moves it into the process's first state, which the tests
		// read as "Plan review", "Review" or a record's state.
		new GeneralDetails().doSubmitForApproval();
		return asset;
	}

	/** A new request and session of a user on a view. */
	private void newRequest(String uid, String viewId) {
		// The names are copied into a list before any removal, so the enumeration is never walked
		// while the attributes change.
		for (Iterator it = Collections.list(request.getAttributeNames()).iterator(); it.hasNext();) {
			request.removeAttribute((String) it.next());
		}
		// Clearing the session drops what earlier beans kept there, such as the riInfo entries
		// that one test puts back on purpose; signIn then stores a fresh Login.
		for (Iterator it = Collections.list(session.getAttributeNames()).iterator(); it.hasNext();) {
			session.removeAttribute((String) it.next());
		}
		facesContext.getViewRoot().setViewId(viewId);
		// View-root attributes are cleared as well, so nothing an earlier bean stored on the view
		// leaks into the next user's page.
		facesContext.getViewRoot().getAttributes().clear();
		signIn(uid);
	}

	/**
	 * Switches to uid on the review page and returns a rendered bean; nothing from an earlier
	 * user's session is left.
	 */
	private AssetReview page(String uid) {
		newRequest(uid, "/assetDetail/assetReview.jsp");
		return samePage();
	}

	/** A page bean of the next request of the same user and session. */
	private AssetReview samePage() {
		// Dropping the previous bean's request attributes makes the new bean load afresh, while
		// the session, view and user stay.
		for (Iterator it = Collections.list(request.getAttributeNames()).iterator(); it.hasNext();) {
			request.removeAttribute((String) it.next());
		}
		AssetReview page = new AssetReview();
		// The bean needs a file upload component before it renders; saving a draft reads the
		// uploaded file from it.
		page.setFeedbackUpload(new HtmlFileupload());
		// Registered under its managed-bean name, so value bindings that resolve pc_AssetReview
		// reach this instance.
		request.setAttribute("pc_AssetReview", page);
		// checkRender returns null when the page may render; any navigation outcome here would
		// mean the bean refused the view.
		assertNull(page.checkRender());
		return page;
	}

	/** The reviewer opens the review page with the asset page's Review button, which claims the review, and decides. */
	private String decide(String uid, String comment, boolean accept) throws Exception {
		// Starts on the asset page, whose Review action claims the review and returns the
		// assetReview outcome.
		newRequest(uid, "/assetDetail/generalDetails.jsp");
		GeneralDetails details = new GeneralDetails();
		assertTrue(details.isSubmitReviewAllowed());
		assertEquals("assetReview", details.doReviewAction());
		// The mock context does not carry out the navigation, so the view id is switched by hand.
		facesContext.getViewRoot().setViewId("/assetDetail/assetReview.jsp");
		// A first bean loads the review instance info into the session, which the next bean of the
		// same session reads; a later test shows the key is riInfo plus the instance id.
		samePage().getReviewInstanceInfo();
		AssetReview page = samePage();
		// Release is allowed only while a claim holds, so this proves the Review button claimed
		// the review.
		assertTrue(page.isReleaseClaimAllowed());
		page.getReviewForSelectedGroup().setComment(comment);
		// Returns the decision's outcome: empty while the review goes on, and myAssets when this
		// decision ends the reviewers' part, as the tests expect.
		return accept ? page.doAccept() : page.doReject();
	}

	/**
	 * Joins the summaries of all queued faces messages, each followed by '|', so a test can find
	 * one message by substring.
	 */
	private String messages() {
		StringBuffer all = new StringBuffer();
		for (Iterator it = facesContext.getMessages(); it.hasNext();) {
			all.append(((FacesMessage) it.next()).getSummary()).append('|');
		}
		return all.toString();
	}

	@Test
	public void theBoardStartsTheReviewTwoReviewersDecideAndTheBoardAccepts() throws Exception {
		// With threshold 0 and a board, the asset waits in the planning state until the board
		// starts the review.
		RAMAsset asset = assetUnderReview(0, "board");
		assertEquals("Plan review", asset.getStateStr());
		AssetReview board = page("board");
		assertEquals("Plan the review, then start it.", board.getHeaderMessage());
		assertEquals("success", board.doStartReview());
		assertEquals("Review", asset.getStateStr());
		// The first decision returns an empty outcome and leaves the asset in review. The second,
		// a rejection, ends the reviewers' part, and because there is a board it moves the asset
		// to evaluation rather than back to draft.
		assertEquals("", decide("rev1", "Fine", true));
		assertEquals("Review", asset.getStateStr());
		assertEquals("myAssets", decide("rev2", "Needs docs", false));
		assertEquals("Evaluate review", asset.getStateStr());

		board = page("board");
		ReviewWrapper[] reviews = board.getReviews()[0].getReviews();
		// Adding the two statuses checks for one accepted and one rejected review without relying
		// on the order of the reviewers.
		assertEquals(ReviewWrapper.STATUS_ACCEPTED + ReviewWrapper.STATUS_REJECTED, reviews[0].getStatus() + reviews[1].getStatus());
		// Expects two non-waiting reviews, so the length less one is 1.
		assertEquals(1, board.getNonWaitingReviews().length - 1);
		assertEquals("The reviews are complete: evaluate them, then accept or reject the asset.", board.getHeaderMessage());
		board.setReviewBoardMemberComment("Docs follow");
		// The board's acceptance outweighs the rejection: the asset becomes Approved, and the
		// owner sees the instance's outcome as ACCEPTED.
		assertEquals("assetDetails", board.doAcceptReview());
		assertEquals("Approved", asset.getStateStr());
		assertEquals("ACCEPTED", page("owner").getReviewInstances()[0].getOutcome());
	}

	@Test
	public void withoutBoardOneRejectionSendsTheAssetBackToDraft() throws Exception {
		// No board is named, so members is empty and one rejection ends the review directly.
		RAMAsset asset = assetUnderReview(0);
		decide("rev1", "Fine", true);
		assertEquals("myAssets", decide("rev2", "No", false));
		assertEquals("Draft", asset.getStateStr());
	}

	@Test
	public void aThresholdOfOneLetsOnlyOneReviewerClaim() throws Exception {
		// With threshold 1, one claim is enough, so a second reviewer can't claim.
		RAMAsset asset = assetUnderReview(1);
		// rev1 opens the review page from the asset's link among the assets to review of My Assets
		newRequest("rev1", "/myAssets/summary.jsp");
		IAssetInformation[] toReview = new Summary().getAssetsToReview();
		// The parameters are cleared, then guid and v are added only for the matching entry, so
		// the page finds the asset only if the My Assets list offered it.
		request.getParameterMap().clear();
		for (int i = 0; i < toReview.length; i++) {
			if (toReview[i].getId().equals(asset.getId())) {
				request.addParameter("guid", toReview[i].getId());
				request.addParameter("v", toReview[i].getVersion());
			}
		}
		facesContext.getViewRoot().setViewId("/assetDetail/assetReview.jsp");
		AssetReview first = samePage();
		first.doClaimReview();
		AssetReview second = page("rev2");
		assertFalse(second.isClaimReviewWithGroupAllowed());
		// rev2's claim is attempted anyway, and the next bean of rev2 still has no claim to
		// release.
		second.doClaimReview();
		assertFalse(samePage().isReleaseClaimAllowed());

		first = page("rev1");
		// Releasing rev1's claim reopens claiming for rev2 without changing the asset's state.
		first.doReleaseReviewClaim();
		assertTrue(page("rev2").isClaimReviewWithGroupAllowed());
		assertEquals("Review", asset.getStateStr());
	}

	@Test
	public void reviewersAddedToOrRemovedFromTheRunningReviewCount() throws Exception {
		// rev1 decides before the reviewer list changes, so the added and removed reviewers must
		// count against the running review.
		RAMAsset asset = assetUnderReview(0);
		decide("rev1", "Fine", true);
		// A copy of the review info loaded now, before the changes, is kept to replay later as a
		// stale edit.
		AssetReview stale = page("owner");
		pagecode.review.ReviewInstanceInfo staleInfo = stale.getReviewInstanceInfo();
		UserResultEntry board = new UserResultEntry("board", "Board", null);
		board.setSelected(true);
		// The search dialog adds the selected user as a third reviewer; the empty outcome keeps
		// the page.
		assertEquals("", page("owner").getUserSearchDialogHandler().handleSearchResults(new UserResultEntry[] { board }));
		AssetReview owner = page("owner");
		assertEquals(3, owner.getReviewInstanceInfo().getReviewers().length);
		// doRemoveReviewer reads the reviewer from the reviewerID parameter; removing the
		// undecided rev2 leaves rev1's acceptance and board's pending review.
		request.addParameter("reviewerID", "rev2");
		owner.doRemoveReviewer();
		assertEquals("Review", asset.getStateStr());
		assertEquals(2, page("owner").getReviewInstanceInfo().getReviewers().length);
		// board's acceptance is then the last decision needed, so the asset is approved without
		// rev2.
		assertEquals("myAssets", decide("board", "Fine too", true));
		assertEquals("Approved", asset.getStateStr());

		newRequest("owner", "/assetDetail/assetReview.jsp");
		// Putting the stale copy back under its session key makes the next bean edit from outdated
		// info, which must be refused with the concurrent-change message.
		session.setAttribute("riInfo" + stale.getReviewInstanceId(), staleInfo);
		samePage().setGroupThresholds("users=1");
		assertTrue(messages().contains("|Someone else changed the review while you worked on it."));
	}

	@Test
	public void draftMaterialIsDownloadedAndPolicyResultsSummed() throws Exception {
		RAMAsset asset = assetUnderReview(0);
		AssetReview page = page("rev1");
		page.doClaimReview();
		page = samePage();
		// A file and a comment saved as a draft stay with the claimed review; the saved review's
		// uri then names the material to download.
		page.getFeedbackUpload().setValue(new ContentElement("notes.txt", null, null, "notes".getBytes()));
		page.getFeedbackUpload().setFilename("notes.txt");
		page.getReviewForSelectedGroup().setComment("Half done");
		assertEquals("", page.doSaveDraft());
		page = samePage();
		String uri = page.getReviewForSelectedGroup().getUri();
		assertEquals("Half done", page.getReviewForSelectedGroup().getComment());
		request.addParameter("uri", uri);
		// The download writes the file into the response and completes it, so it returns null and
		// sets an attachment header carrying the file's name.
		assertNull(page.doDownloadMaterial());
		assertTrue(facesContext.getResponseComplete());
		assertEquals("attachment; filename=\"notes.txt\"", response.getHeader("Content-Disposition"));

		// One policy with one artifact detail is recorded, so the summary counts 1 of 1 policies,
		// and the detail's path and file join under the asset's id and version into an artifact
		// URL.
		AssetManager.getInstance().recordPolicyResult(asset, new Result(new Policy("Docs"), "checked",
				new ResultDetail[] { new ArtifactResultDetail(1, "No readme", "/doc", "index.html"), new ResultDetail(0, "ok") }));
		page = samePage();
		assertEquals("1 of 1 policies gave warnings.", page.getPolicyComplianceOverallStatusMessage());
		assertEquals("artifact/" + asset.getId() + "/1.0/doc/index.html", page.getPolicyComplianceResults()[0].getDetails()[0].getArtifactURL());
	}

	@Test
	public void theReviewPageOfAnAssetNeverReviewedReturnsToTheAsset() throws Exception {
		// The asset goes into group 1, which has no review process here, so there is no review
		// instance and the page sends the user back to the asset.
		submit("Never reviewed");
		newRequest("owner", "/assetDetail/assetReview.jsp");
		assertEquals("assetDetails", new AssetReview().checkRender());
		assertTrue(messages().contains("This asset has not been reviewed yet.|"));
	}

	@Test
	public void aClearQuestReviewKeepsTheCommentItCouldNotSend() throws Exception {
		// This configuration names no connection, so the accept can't be sent and the comment
		// stays behind as one pending notify request.
		ClearQuestReviewConfiguration cq = new ClearQuestReviewConfiguration();
		cq.setEntityName("ReviewRecord");
		RAMAsset asset = assetUnderReview(cq, 0);
		AssetReview page = page("rev1");
		// This configuration does not use claims, so rev1 decides without claiming first.
		assertFalse(page.isUsingReviewClaims());
		page.getReviewForSelectedGroup().setComment("Fine");
		assertEquals("", page.doAccept());
		assertEquals(4, page.getCQReviewConfig().getMessageType());
		assertEquals(1, page.getCQReviewConfig().getCQNotifyRequests().getRequests().length);

		page = samePage();
		// Trying again returns null and leaves no pending request, while the message type and the
		// asset's Review state stay unchanged.
		assertNull(page.doCQTryAgain());
		assertEquals(0, page.getCQReviewConfig().getCQNotifyRequests().getRequests().length);
		assertEquals(4, page.getCQReviewConfig().getMessageType());
		assertEquals("Review", asset.getStateStr());
	}

	@Test
	public void stateAccessIsKeptWhenClearQuestCannotListTheStates() throws Exception {
		ClearQuestReviewConfiguration cq = new ClearQuestReviewConfiguration();
		cq.setEntityName("ReviewRecord");
		// State access for group 1 is set in advance; doSetStateAccess can't list the states here,
		// so it must post a message and keep this list unchanged.
		cq.getUserGroupStateRestricted().put("1", new ArrayList(Arrays.asList(new String[] { "Opened" })));
		assetUnderReview(cq, 0);
		AssetReview owner = page("owner");
		request.addParameter("groupID", "1");
		assertEquals("", owner.doSetStateAccess());
		assertFalse(messages().isEmpty());
		assertEquals("[Opened]", owner.getCQReviewConfig().getUserGroupStateRestricted().get("1").toString());
	}

	@Test
	public void aClearQuestReviewSendsTheCommentsToItsRecordAndEndsWithIt() throws Exception {
		// A stored connection, approved and rejected state names, and field maps: Comments are
		// written to Note_Entry, and Priority gets the fixed value High.
		ClearQuestReviewConfiguration cq = new ClearQuestReviewConfiguration();
		cq.setDefectRepoId(clearQuestConnection("REVIEWS").getId());
		cq.setEntityName("ReviewRecord");
		cq.setApprovedStateName("Approved");
		cq.setRejectedStateName("Rejected");
		cq.getFieldsMap().put("Comments", "Note_Entry");
		cq.getAdditionalFieldsMap().put("Priority", "High");
		RAMAsset asset = assetUnderReview(cq, 0);
		// With a record behind the review, the asset takes the record's state names instead of the
		// default review states.
		assertEquals("the record's first state", "Submitted", asset.getStateStr());
		AssetReview page = page("rev1");
		page.getReviewForSelectedGroup().setComment("Fine");
		assertEquals("", page.doAccept());
		page = page("rev2");
		page.getReviewForSelectedGroup().setComment("Needs docs");
		assertEquals("", page.doReject());
		String id = page.getCQReviewConfig().getBackendId();
		// Each decision's comment is appended as a new line of the mapped record field, in the
		// form uid, decision, asset name and comment.
		assertEquals("High: rev1 accepted Reviewed asset: Fine\nrev2 rejected Reviewed asset: Needs docs",
				CQServer.record(id).getField("Priority") + ": " + CQServer.record(id).getField("Note_Entry"));

		// The record is moved outside the page; the owner's refresh with loadCurrentState loads
		// the record's state and copies it to the asset.
		CQServer.moveRecord(id, "Opened");
		AssetReview owner = page("owner");
		request.addParameter("loadCurrentState", "true");
		assertNull(owner.doRefreshState());
		assertEquals(Boolean.TRUE, owner.getCQCurrentStateLoaded());
		assertEquals("Opened Opened", owner.getCQCurrentState() + " " + asset.getStateStr());
		// Once the record reaches the approved state name, a refresh approves the asset.
		CQServer.moveRecord(id, "Approved");
		assertNull(page("owner").doRefreshState());
		assertEquals("Approved", asset.getStateStr());
	}

	@Test
	public void aRejectingBoardSendsTheAssetBackToDraftOutOfItsSight() throws Exception {
		// With threshold 1 and a board, one acceptance ends the reviewers' part.
		RAMAsset asset = assetUnderReview(1, "board");
		assertEquals("success", page("board").doStartReview());
		assertEquals("myAssets", decide("rev1", "Fine", true));
		AssetReview board = page("board");
		board.setReviewBoardMemberComment("Not needed");
		// The board's rejection returns INFO and sends the asset back to Draft, with a message
		// naming the asset.
		assertEquals("INFO", board.doRejectReview());
		assertEquals("Draft", asset.getStateStr());
		assertTrue(messages().contains("The asset Reviewed asset was rejected.|"));
	}
}
