/*
 * Checks the personal summary page against data set up for the signed-in user: recently updated
 * assets, subscriptions, downloads, tag counts and to-dos, including completing a to-do through
 * the page. A second test checks that a reviewer's list of assets to review contains only assets
 * in the review state. All data is created through the managers before signIn, so the page reads
 * it when it is built.
 */
package pagecode.myAssets;

import static org.junit.Assert.assertEquals;

import com.ibm.fsearch.search.FacetItem;
import com.ibm.ram.common.emf.SubscriptionFrequency;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.subscription.SubscriptionManager;
import com.ibm.ram.repository.tasks.TODOManager;
import com.ibm.ram.repository.tasks.TODOObject;

import org.junit.Test;

import pagecode.UserPagesTestBase;

public class SummaryTest extends UserPagesTestBase {

	@Test
	public void dashboardListsAssetsSubscriptionsTagsAndCompletesToDo() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		IUser alice = sm.getUser("alice");
		ResourceGroup group = sm.createGroup(alice, "Dash", "", new String[] { "alice" });
		AssetManager am = AssetManager.getInstance();
		RAMAsset orders = am.submitAsset(alice, null, "Orders", "1.0", group, null);
		RAMAsset billing = am.submitAsset(alice, null, "Billing", "1.0", group, null);
		// finance is put on both assets and payments on one, so finance is expected as the first
		// tag item with a count of 2.
		am.tagAsset(alice, orders, "finance");
		am.tagAsset(alice, billing, "finance");
		am.tagAsset(alice, billing, "payments");
		SubscriptionManager.getInstance().addAssetSubscription(alice, orders, "Orders", SubscriptionFrequency.DAILY_LITERAL);
		SubscriptionManager.getInstance().addAssetSubscription(alice, billing, "Billing", SubscriptionFrequency.DAILY_LITERAL);
		am.recordDownload(alice, billing);
		// The to-do is created by bob and assigned to alice, so it shows up among alice's to-dos.
		TODOObject todo = new TODOObject("bob", new String[] { "alice" }, "Approve Orders");
		TODOManager.getInstance().addToDo(todo);
		signIn("alice");

		Summary page = new Summary();
		MyAssetWrapper[] mine = page.getRecentlyUpdatedAssets();
		// The names are put in a TreeSet so that the check does not depend on the order in which
		// the page lists the assets.
		assertEquals("[Billing, Orders]", new java.util.TreeSet(java.util.Arrays.asList(new String[] { mine[0].getName(), mine[1].getName() })).toString());
		assertEquals("Billing", page.getSubscriptions()[0].getName());
		assertEquals("Billing", page.getRecentlyDownloadedAssets()[0].getAsset().getName());
		FacetItem finance = (FacetItem) page.getTags().getItems().get(0);
		assertEquals("finance 2", finance.getItemName() + " " + finance.getCount());
		assertEquals(1, page.getMyTodos().length);
		// The value is the client id of the complete control in row 0 of the to-do table, which
		// tells the page which to-do to complete.
		page.setTodoCompleted("summary:todos:0:complete");
		page.setComments("Approved");
		// Completing the to-do removes it from the list and stores the comment set above on the
		// to-do object itself.
		page.doCompleteTodo();
		assertEquals(0, page.getMyTodos().length);
		assertEquals("Approved", todo.getComment());
	}

	@Test
	public void reviewersSeeAssetsUnderReviewOnly() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		IUser alice = sm.getUser("alice");
		ResourceGroup group = sm.createGroup(alice, "Reviewed", "", new String[] { "alice" });
		RAMAsset inReview = AssetManager.getInstance().submitAsset(alice, null, "Under review", "1.0", group, null);
		AssetManager.getInstance().submitAsset(alice, null, "Still draft", "1.0", group, null);
		// Only this asset is moved to the review state; the other asset stays a draft.
		AssetManager.getInstance().changeState(alice, inReview, ReviewManager.REVIEW);
		IUser bob = sm.getUser("bob");
		RepositoryRole reviewer = null;
		// Searches the group's roles for the one named "Asset Reviewer". If several match, the
		// last one wins; if none match, reviewer stays null.
		for (int i = 0; i < sm.getRoles(group).length; i++) {
			if ("Asset Reviewer".equals(sm.getRoles(group)[i].getName())) {
				reviewer = sm.getRoles(group)[i];
			}
		}
		bob.updateGroupRoles(alice, group, new RepositoryRole[] { reviewer });
		signIn("bob");
		// Only the asset in review is listed for bob; the draft is left out.
		assertEquals("Under review", new Summary().getAssetsToReview()[0].getName());
		assertEquals(1, new Summary().getAssetsToReviewSize());
	}
}
