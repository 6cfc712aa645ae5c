package pagecode.admin.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;

import java.util.Iterator;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.admin.AdminTestCase;
import pagecode.includes.UserSearchDialog;

/**
 * A community's review processes, driven through the page beans as the JSF lifecycle would.
 */
public class ReviewTest extends AdminTestCase {

	private ResourceGroup designs;
	private AssetType component;

	private void community() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		designs = sm.createGroup(sm.getUser("admin"), "Designs", null, new String[] { "alice" });
		component = new AssetTypeImpl(-1, "Component", "urn:type:component:" + designs.getId());
		AssetTypeManager.getInstance().updateAssetTypes(new AssetType[] { component }, sm.getUser("admin"));
		as("alice");
		request.addParameter("gid", String.valueOf(designs.getId()));
	}

	/** Starts a new definition on the community's review page, which opens the definition page. */
	private CreateReview newDefinition(String type) {
		Review review = new Review();
		review.setNewReviewType(type);
		review.doCreateReviewProcess();
		assertEquals("/admin/group/createReview.jsp", facesContext.getViewRoot().getViewId());
		return new CreateReview();
	}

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
		CreateReview page = newDefinition("0");
		page.getReviewDefinitionInfo().getReviewConfig().setName("Components");
		page.setSelectedAssetType(component);
		page.doAddAssetTypeCondition();
		request.setAttribute("pc_CreateReview", page);
		UserSearchDialog dialog = new UserSearchDialog();
		request.setAttribute("pc_UserSearchDialog", dialog);
		dialog.setSearchText("*");
		UserResultEntry[] found = dialog.getSearchResults();
		for (int i = 0; i < found.length; i++) {
			found[i].setSelected(found[i].getUid().equals("bob") || found[i].getUid().equals("carol"));
		}
		request.addParameter("handler", "pc_CreateReview.userSearchDialogHandler");
		assertNull(dialog.doFinish());
		assertEquals("success", page.doCreateReview());
		int first = Integer.parseInt((String) request.getAttribute("rpid"));
		request.removeAttribute("rpid"); // the next request starts without it
		page = newDefinition("0");
		page.getReviewDefinitionInfo().getReviewConfig().setName("Everything");
		assertEquals("success", page.doCreateReview());

		Review review = new Review();
		assertEquals("Components;Everything;", names(review));
		review.getReviews()[1].setSelected(true);
		review.doMoveUp();
		assertEquals("Everything;Components;", names(new Review()));

		request.addParameter("rpid", String.valueOf(first));
		page = new CreateReview();
		ReviewDefinitionInfo info = page.getReviewDefinitionInfo();
		assertEquals("[type:" + component.getURI() + "]", ids(info.getReviewConfig()));
		assertEquals("bob,carol,", uids(info));
		info.getReviewConfig().setName("Parts");
		info.doRemoveReviewer("carol");
		assertEquals("success", page.doCreateReview());
		review = new Review();
		assertEquals("Everything;Parts;", names(review));
		assertEquals("bob,", uids(review.getReviews()[1].getReview()));

		review.getReviews()[1].setSelected(true);
		review.doDeleteReviews();
		assertEquals("Everything;", names(new Review()));
	}

	private static String ids(ReviewConfiguration config) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < config.getConditions().length; i++) {
			sb.append(config.getConditions()[i].getId());
		}
		return sb.append(']').toString();
	}

	private static String uids(ReviewProcessInfo info) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < info.getReviewers().length; i++) {
			sb.append(info.getReviewers()[i].getUid()).append(',');
		}
		return sb.toString();
	}
}
