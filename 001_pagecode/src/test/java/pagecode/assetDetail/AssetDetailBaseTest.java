/*
 * Exercises the GeneralDetails and Ratings page beans of the asset detail pages: ratings, tags,
 * subscriptions, mail, lifecycle states, ownership, download requests and forced state changes.
 * Assets come from AssetTestSupport's approved and submit helpers, and the tests treat uid "owner"
 * as the asset's owner. Each bean is built after signing in, so it reads that user and the shared
 * request, and checkRender runs first as it would in the lifecycle. Results are read back from
 * AssetManager, SubscriptionManager, PostOffice or the queued FacesMessages.
 */
package pagecode.assetDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetTag;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.mail.Letter;
import com.ibm.ram.repository.mail.PostOffice;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.sdo.Subscription;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.subscription.SubscriptionManager;
import com.ibm.ram.repository.web.RAMmessageException;

import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.validator.ValidatorException;

import org.junit.Test;

import pagecode.includes.UserSearchDialog;

/**
 * The jobs of the asset detail pages, through their page beans as the JSF lifecycle drives them.
 */
public class AssetDetailBaseTest extends AssetTestSupport {

	/** A page bean of a new request of the signed-in user, rendered as the phase listener does. */
	private GeneralDetails page(String uid) {
		// A null uid leaves the request anonymous, as the anonymous rating test uses it.
		signIn(uid);
		GeneralDetails page = new GeneralDetails();
		// Null means the user may view the page. Any other outcome fails the test before the bean
		// is used.
		assertNull(page.checkRender());
		return page;
	}

	/**
	 * Posts a rating and comment as the given user through the rating dialog's action, and returns
	 * that bean so callers can check the dialog state.
	 */
	private GeneralDetails rate(String uid, String rating, String comment) {
		GeneralDetails page = page(uid);
		page.setRating(rating);
		page.setComment(comment);
		page.doRateAction();
		return page;
	}

	@Test
	public void twoUsersRateAndOneRemovesTheRating() throws Exception {
		approved("Rated asset");
		rate("owner", "5", "fine");
		rate("rater", "2", "");
		Ratings ratings = new Ratings();
		ratings.checkRender();
		assertEquals(2, ratings.getFeedbackEntriesSize());
		// The ratings 5 and 2 average (5 + 2) / 2 = 3.5, and the plural text counts both.
		assertEquals(3.5, ratings.getAssetRatings().getAverageRating(), 0.01);
		assertEquals("2 ratings", ratings.getRatingsText());

		GeneralDetails page = page("owner");
		assertEquals("5", page.getRating());
		assertEquals("fine", page.getComment());
		// A returning rater sees their own rating and comment again, with update set, so a new
		// post replaces the old rating.
		assertTrue(page.getUpdate());
		page("rater").doRemoveRating();
		assertEquals(1, page("owner").getAssetRatings().getRatingCount());
		// After removal one rating is left, and the text turns singular.
		assertEquals("Average rating (1 rating)", page("owner").getAverageRatingText());
	}

	@Test
	public void anAnonymousRaterIsRememberedByACookie() throws Exception {
		RAMAsset asset = approved("Anonymously rated");
		rate(null, "4", "");
		// An anonymous rating ends the response itself, setting a cookie on the way.
		assertTrue(facesContext.getResponseComplete());
		// The cookie name is the URL-encoded asset id and version joined by "&", followed by fbID.
		// Sending it back lets the page find the earlier anonymous rating.
		request.addCookie(response.getCookie(java.net.URLEncoder.encode(asset.getId() + "&1.0", "UTF-8") + "fbID"));
		GeneralDetails page = page(null);
		assertEquals("4", page.getRating());
		page.setRating("2");
		page.doRateAction();
		// Rating again with the cookie replaces the rating and does not add one: the count is 1
		// and the average is 2.
		assertEquals(1, page(null).getAssetRatings().getRatingCount());
		assertEquals(2, page(null).getAssetRatings().getAverageRating(), 0.01);
	}

	@Test
	public void ratingsAreSortedByTheClickedHeader() throws Exception {
		approved("Sorted asset");
		rate("owner", "5", "b");
		rate("rater", "2", "a");
		request.addParameter("sortHeaderId", "sortRating");
		// With these sort parameters, the entry rated 2 comes before the one rated 5, and the
		// header reported as sorted is Rating.
		request.addParameter("sortOrder", "sortbiup");
		Ratings ratings = new Ratings();
		ratings.checkRender();
		assertEquals(2, ratings.getFeedbackEntries()[0].getRating());
		assertEquals("Rating", ratings.getHeaderSorted());
	}

	@Test
	public void aRatingOutOfRangeReopensTheDialogWithAMessage() throws Exception {
		approved("Badly rated asset");
		// A rating of 7 falls outside 1 to 5. The dialog is shown again, the message is queued on
		// the dialog's client id, and nothing is stored.
		GeneralDetails page = rate("rater", "7", "");
		assertTrue(page.isFeedbackDialogVisible());
		FacesMessage msg = (FacesMessage) facesContext.getMessages("viewFragment1:feedbackDialogForm:feedbackDialog").next();
		assertEquals("Choose a rating of 1 to 5 stars.", msg.getSummary());
		assertEquals(0, page("rater").getAssetRatings().getRatingCount());
	}

	@Test
	public void anAssetThatCannotBeRatedHasNoRatingsPage() throws Exception {
		RAMAsset asset = approved("Remote asset");
		// A remotely managed asset makes the Ratings page return entitlementError and not render.
		asset.setManagementStyle(com.ibm.ram.common.util.AssetUtil.MANAGEMENT_STYLE_REMOTE);
		signIn("owner");
		assertEquals("entitlementError", new Ratings().checkRender());
	}

	@Test
	public void tagsAreAddedListedSuggestedAndDeleted() throws Exception {
		approved("Tagged asset");
		GeneralDetails page = page("rater");
		// Comma-separated input becomes two tags in lower case, and suggestions are looked up by a
		// typed prefix such as "alp".
		page.setNewTag("Alpha, beta");
		page.addTag();
		page = page("rater");
		assertEquals("[alpha, beta]", page.getTags().toString());
		assertTrue(((List) page.getTagSuggestions().get("alp")).contains("alpha"));
		try {
			// Space-separated input is checked word by word, so "gamma beta" is refused because
			// beta already exists.
			page.validateNewTag(facesContext, null, "gamma beta");
			fail("an existing tag is refused");
		} catch (ValidatorException e) {
			assertEquals("The asset is already tagged \"beta\".", e.getFacesMessage().getSummary());
		}
		// deleteTag takes the tag to remove from the tag parameter.
		request.addParameter("tag", "alpha");
		page.deleteTag();
		assertEquals("[beta]", page("rater").getTags().toString());
		// A blank tag throws IllegalArgumentException and leaves only beta.
		page.setNewTag(" ");
		try {
			page.addTag();
			fail("an empty tag is refused");
		} catch (IllegalArgumentException e) {
			assertEquals(1, AssetManager.getInstance().getAssetTags(user("rater"), page.getAsset()).length);
		}
	}

	@Test
	public void anOwnerDeletesAnyonesTagOthersOnlyTheirOwn() throws Exception {
		RAMAsset asset = approved("Shared tags");
		AssetManager.getInstance().tagAsset(user("rater"), asset, "shared");
		AssetManager.getInstance().tagAsset(user("admin"), asset, "shared");
		// Deleting as rater removes only rater's own "shared" tag, leaving the admin's. The
		// owner's delete then removes the rest.
		AssetManager.getInstance().deleteTag(user("rater"), asset, "shared");
		assertEquals(1, AssetManager.getInstance().getAssetTags(user("rater"), asset).length);
		AssetManager.getInstance().deleteTag(user("owner"), asset, "shared");
		assertEquals(Arrays.asList(new AssetTag[0]), Arrays.asList(AssetManager.getInstance().getAssetTags(user("rater"), asset)));
	}

	@Test
	public void subscribeMailALinkAndReadTheFeedUrl() throws Exception {
		RAMAsset asset = approved("Shared asset");
		GeneralDetails page = page("rater");
		page.doSubscribeAction();
		List subscriptions = SubscriptionManager.getInstance().getSubscriptions(user("rater"));
		// The new subscription is the last in the user's list, named after the asset and holding
		// its id.
		Subscription s = (Subscription) subscriptions.get(subscriptions.size() - 1);
		assertEquals("Shared asset", s.getName());
		assertEquals(asset.getId(), s.getAssetId());

		// Comma-separated addresses become separate recipients. The body links to the detail page
		// with guid and v=1.0.
		page.setEmailTo("a@example.org, b@example.org");
		page.doEmailAction();
		Letter letter = (Letter) PostOffice.getSentLetters().get(PostOffice.getSentLetters().size() - 1);
		assertEquals("[a@example.org, b@example.org]", Arrays.asList(letter.getTo()).toString());
		assertEquals("Asset: Shared asset", letter.getSubject());
		assertTrue(letter.getBody().indexOf("/assetDetail/generalDetails.faces?guid=" + asset.getId() + "&v=1.0\">Shared asset</a>") > 0);

		// An approved asset's feed URL uses the plain feed path. A draft asset uses feed/secure,
		// as the lifecycle test shows.
		assertEquals("http://ws/ram/feed/asset/" + asset.getId() + "/1.0", page.getFeedUrl());
	}

	@Test
	public void subscribeToAForumAndATopic() throws Exception {
		RAMAsset asset = approved("Discussed asset");
		com.ibm.ram.problems.ProblemService problems = com.ibm.ram.problems.ProblemServiceFactory.soleInstance.createProblemService();
		com.ibm.ram.problems.Forum forum = problems.createForum(asset, user("owner"), "Questions");
		com.ibm.ram.problems.TopicImpl topic = new com.ibm.ram.problems.TopicImpl();
		topic.setTitle("How?");
		topic.setForum(forum);
		problems.commitNewTopic(asset, user("owner"), topic);
		request.addParameter("fid", String.valueOf(forum.getID()));
		request.addParameter("tid", String.valueOf(topic.getID()));
		// The view id tells the bean which page it is on: forum subscription is allowed on the
		// forum view, and topic subscription on the topic view, with fid and tid naming each one.
		facesContext.getViewRoot().setViewId("/assetDetail/discussionForum.jsp");
		GeneralDetails page = page("rater");
		assertTrue(page.isSubscribeForumAllowed());
		page.doSubscribeForumAction();
		facesContext.getViewRoot().setViewId("/assetDetail/discussionTopic.jsp");
		page = page("rater");
		assertTrue(page.isSubscribeTopicAllowed());
		page.doSubscribeTopicAction();
		assertEquals("http://ws/ram/feed/topic/" + asset.getId() + "/1.0/" + topic.getID(), page.getTopicFeedUrl());
		List subscriptions = SubscriptionManager.getInstance().getSubscriptions(user("rater"));
		Subscription f = (Subscription) subscriptions.get(subscriptions.size() - 2);
		Subscription t = (Subscription) subscriptions.get(subscriptions.size() - 1);
		// The forum subscription carries the forum id and topic id -1, and the topic subscription
		// follows it as the last entry.
		assertEquals("Questions " + forum.getID() + " -1", f.getName() + " " + f.getForumId() + " " + f.getTopicId());
		assertEquals("How? " + topic.getID(), t.getName() + " " + t.getTopicId());
	}

	@Test
	public void aMailWithoutOrWithBadAddressesStaysInTheDialog() throws Exception {
		approved("Mailed asset");
		int sent = PostOffice.getSentLetters().size();
		GeneralDetails page = page("rater");
		// The first send has no address and the second has a malformed one. Both messages queue on
		// the mail dialog in that order, the dialog stays open and no letter is sent.
		page.doEmailAction();
		page.setEmailTo("nobody");
		page.doEmailAction();
		assertTrue(page.isEmailDialogVisible());
		assertEquals(sent, PostOffice.getSentLetters().size());
		java.util.Iterator it = facesContext.getMessages("viewFragment1:emailDialogForm:emailDialog");
		assertEquals("Enter at least one e-mail address.", ((FacesMessage) it.next()).getSummary());
		assertEquals("Malformed e-mail address: nobody", ((FacesMessage) it.next()).getSummary());
	}

	@Test
	public void aDraftIsSubmittedRetiredArchivedAndDeleted() throws Exception {
		RAMAsset asset = submit("Lifecycle asset");
		assertEquals("http://ws/ram/feed/secure/asset/" + asset.getId() + "/1.0", page("owner").getFeedUrl());
		GeneralDetails page = page("owner");
		assertTrue(page.isSubmitForApprovalAllowed());
		// Here submitting takes the draft straight to Approved. Retiring follows, but only the
		// admin may archive it.
		page.doSubmitForApproval();
		assertEquals("Approved", asset.getStateStr());
		page = page("owner");
		assertTrue(page.isRetireAssetAllowed());
		page.doRetireAsset();
		assertEquals(ReviewManager.RETIRED, asset.getState());
		assertFalse(page("owner").isArchiveAssetAllowed());
		page("admin").doArchiveAsset();
		assertEquals(ReviewManager.ARCHIVED, asset.getState());
		// The delete action returns the deleteAsset outcome. Afterwards the asset cannot be found,
		// and the last queued message names it.
		assertEquals("deleteAsset", page("owner").doDeleteAction());
		try {
			AssetManager.getInstance().getAsset(user("owner"), asset.getId(), "1.0", false);
			fail("deleted");
		} catch (com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException e) {
			List messages = new java.util.ArrayList();
			facesContext.getMessages(null).forEachRemaining(messages::add);
			assertEquals("The asset Lifecycle asset was deleted.", ((FacesMessage) messages.get(messages.size() - 1)).getSummary());
		}
	}

	@Test
	public void onlyAnOwnerSubmitsADraftAndRevertsIt() throws Exception {
		RAMAsset asset = submit("Owned draft");
		try {
			// A non-owner's submit is refused with RAMmessageException, not with a page message.
			page("admin").doSubmitForApproval();
			fail("no owner");
		} catch (RAMmessageException e) {
			assertEquals("The asset cannot be submitted for approval.", e.getMessage());
		}
		// The owner can mark the draft as-is and then revert it to Draft.
		page("owner").doProvideASIS();
		assertEquals("As-is", asset.getStateStr());
		assertTrue(page("owner").isRevertToDraftAllowed());
		page("owner").doRevertToDraft();
		assertEquals("Draft", asset.getStateStr());
	}

	@Test
	public void theOwnerHandsTheAssetOnAndOthersAskForDownloads() throws Exception {
		RAMAsset asset = approved("Handed asset");
		GeneralDetails page = page("owner");
		assertTrue(page.getCanModifyOwner());
		// the user search dialog that the asset page includes, with its handler
		request.setAttribute("pc_GeneralDetails", page);
		UserSearchDialog dialog = new UserSearchDialog();
		dialog.setSearchText("rater");
		UserResultEntry[] found = dialog.getSearchResults();
		assertEquals(1, found.length);
		found[0].setSelected(true);
		request.addParameter("handler", "pc_GeneralDetails.changeOwnerDialogHandler");
		assertEquals("", dialog.doFinish());
		assertEquals("rater", asset.getOwners()[0].getUid());
		// After the owner hands the asset to rater, the old owner may no longer change owners.
		assertFalse(page("owner").getCanModifyOwner());

		page = page("admin");
		assertFalse(page.isDownloadAllowed());
		assertFalse(page.isDownloadRequestPending());
		// The admin has no download right, so it asks for permission. The request then shows as
		// pending, and the button text changes.
		page.doRequestDownloadPermission();
		assertTrue(page("admin").isDownloadRequestPending());
		assertEquals("Request pending", page("admin").getDownloadButtonText());
	}

	@Test
	public void anAdministratorForcesAState() throws Exception {
		RAMAsset asset = approved("Forced asset");
		GeneralDetails page = page("admin");
		page.setNewState("Draft");
		page.doForceStateChange();
		assertEquals("Draft", asset.getStateStr());
		page = page("owner");
		page.setNewState("Approved");
		try {
			// Only an administrator may force a state: the owner's attempt throws
			// RAMEntitlementException and leaves the state at Draft.
			page.doForceStateChange();
			fail("owners may not force states");
		} catch (com.ibm.ram.repository.security.RAMEntitlementException e) {
			assertEquals("Draft", asset.getStateStr());
		}
	}
}
