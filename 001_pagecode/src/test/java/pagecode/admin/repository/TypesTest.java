/*
 * Makes an asset type that both a review process and a role depend on. It checks that the Types
 * page refuses to delete the type and opens a dialog naming the dependencies, then removes the
 * type together with those dependencies. The atid parameter names the type for the page actions,
 * and the messages are read through summaries.
 */
package pagecode.admin.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.AssetTypeTest;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;

import org.junit.Test;

import pagecode.admin.group.CreateReview;

/**
 * The asset types page: list, refuse to delete a type that reviews or roles use, delete.
 */
public class TypesTest extends RepositoryAdminTestCase {

	@Test
	public void typeInUseByAReviewAndARoleIsRefusedThenDeletedWithItsDependencies() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		String name = "Service" + System.nanoTime();
		AssetType type = AssetTypeManager.getInstance().createAssetType(name, new String[0], new String[0], null);
		Types list = new Types();
		assertTrue(list.getTypeList().contains(type));
		int count = list.getTypeCount();

		ResourceGroup group = sm.createGroup(sm.getUser("admin"), "Typed " + name, null, new String[0]);
		ReviewConfiguration config = new ReviewConfiguration();
		config.setName("Service review");
		// The review condition on the type is the review-side dependency. The configuration is
		// serialized and encoded to a string before the review process is created for the
		// community.
		config.setConditions(new ReviewConfiguration.ReviewCondition[] { new ReviewConfiguration.ReviewCondition(type) });
		IRepositoryAccess access = IRepositoryAccess.FACTORY.getInstance();
		CreateReview.createReviewProcess(access, group, 1.0, Utilities.encodeToString(config.serialize()), -1);
		// The community's first role gets a test on the type's URI, which is the role-side
		// dependency.
		RepositoryRole role = sm.getRoles(group)[0];
		AssetTypeTest test = SDOFactory.eINSTANCE.createAssetTypeTest();
		test.setTypeURI(type.getURI());
		role.setRoleTest(test);

		request.addParameter("atid", String.valueOf(type.getId()));
		Types page = new Types();
		// The page lists the dependent review by its configured name.
		assertEquals("[Service review]", page.getReviewDependencyNames().toString());
		// Refusal returns null to stay on the page, opens the dialog and keeps the type, as the
		// unchanged count shows.
		assertNull(page.checkDeleteType());
		assertTrue(page.isDeleteDialogVisible());
		assertEquals(MessageFormat.format(WebMessages.getString("errorMessage_review_role_dependencies_exist"), name),
				summaries("deleteForm:deleteDialog").get(0));
		assertEquals(count, new Types().getTypeCount());

		// The remove action deletes the type even with dependents. It clears the role's test and
		// removes the community's review processes with it.
		new Types().doRemoveType();
		assertEquals(count - 1, new Types().getTypeCount());
		assertNull(role.getRoleTest());
		assertTrue(access.getReviewProcesses(group).getReviewProcesses().isEmpty());
		assertFalse(AssetTypeManager.getInstance().getAssetTypes().contains(type));
	}
}
