/*
 * Drives the Attributes and Categories page beans as a signed-in repository administrator and
 * checks the results in AssetTypeManager and the repository store. Each test adds System.nanoTime
 * to its names so that attributes, types and schemas left by earlier runs never collide. Request
 * parameters such as value0, aid and suri stand for what the view posts, and are added to the
 * shared request before the action that reads them. Queued messages are read back through
 * summaries.
 */
package pagecode.admin.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.Test;

/**
 * The attributes and category schemas pages: create, edit and delete with the asset type checks.
 */
public class AttributesAndCategoriesTest extends RepositoryAdminTestCase {

	/**
	 * Builds a fresh page bean so the list reflects the latest store, and returns the id of the
	 * row whose attribute name matches exactly, or -1 when none does. The tests use this id both
	 * as a parameter and as an index into getAttributeList, so they depend on ids matching list
	 * positions.
	 */
	private static int row(String name) {
		Attributes.AttributeWrapper[] rows = new Attributes().getAttributeList();
		for (int i = 0; i < rows.length; i++) {
			if (rows[i].getAttribute().getName().equals(name)) {
				return rows[i].getId();
			}
		}
		return -1;
	}

	@Test
	public void attributeIsCreatedEditedAndDeletedOnceNoTypeUsesIt() throws Exception {
		String name = "Colour" + System.nanoTime();
		Attributes page = new Attributes();
		int before = page.getAttributeCount();
		page.setNewAttributeName(name);
		page.setNewAttributeDescription("paint");
		// value0 and value1 are the posted preset inputs, and the attribute keeps them in posted
		// order, as the [red, blue] check shows.
		request.addParameter("value0", "red");
		request.addParameter("value1", "blue");
		page.doCreateNewAttribute();
		assertEquals(before + 1, new Attributes().getAttributeCount());
		assertEquals("[red, blue]", Arrays.asList(new Attributes().getAttributeList()[row(name)].getAttribute().getValidSettings()).toString());

		Attributes duplicate = new Attributes();
		// The upper-cased name is refused with the exists message, which is formatted with the
		// name as typed, so the duplicate check ignores case.
		duplicate.setNewAttributeName(name.toUpperCase());
		duplicate.doCreateNewAttribute();
		assertEquals(MessageFormat.format(WebMessages.getString("form_admin_category_attribute_exists"), name.toUpperCase()), summaries(null).get(0));

		Attributes edit = new Attributes();
		// Loading an attribute that has preset values turns usePresetValues on, and saving through
		// the same create action updates that attribute in place.
		edit.setAttributeIdToEdit(String.valueOf(row(name)));
		assertTrue(edit.getUsePresetValues());
		edit.setNewAttributeDescription("paint colour");
		edit.doCreateNewAttribute();
		AssetTypeManager.Attribute attribute = new Attributes().getAttributeList()[row(name)].getAttribute();
		assertEquals("paint colour", attribute.getDescription());
		assertEquals("[red, blue]", Arrays.asList(attribute.getValidSettings()).toString());

		// A type that lists the attribute's URI is what blocks the delete below.
		AssetType type = AssetTypeManager.getInstance().createAssetType("Painting" + System.nanoTime(),
				new String[] { attribute.getUriString() }, new String[0], null);
		request.addParameter("aid", String.valueOf(row(name)));
		Attributes delete = new Attributes();
		// The check reads aid and finds the dependent type. It shows the dialog with the
		// dependencies message queued under the dialog's client id and deletes nothing, as the
		// unchanged count shows.
		delete.checkDeleteAttribute();
		assertTrue(delete.isDeleteDialogVisible());
		assertEquals(MessageFormat.format(WebMessages.getString("errorMessage_type_dependencies_exist"), name),
				summaries("deleteForm:deleteDialog").get(0));
		assertEquals(before + 1, new Attributes().getAttributeCount());

		// The remove action deletes the attribute even though the type still uses it, and also
		// drops it from the type's groupings.
		new Attributes().doRemoveAttribute();
		assertEquals(before, new Attributes().getAttributeCount());
		assertTrue(type.getGroupings().isEmpty());
	}

	@Test
	public void anEditWithTheClearOptionAndNoValuesRemovesThePresetValues() throws Exception {
		String name = "Finish" + System.nanoTime();
		// A restricted attribute with two preset values, made directly through the manager and not
		// through the page.
		AssetTypeManager.getInstance().addAttribute(name, "", true, new String[] { "matt", "gloss" }, null, null);
		Attributes edit = new Attributes();
		edit.setAttributeIdToEdit(String.valueOf(row(name)));
		// The clear option is the string "true". With no value parameters in this request, saving
		// leaves zero valid settings.
		edit.setClearAttributeValues("true");
		edit.doCreateNewAttribute();
		assertEquals(0, new Attributes().getAttributeList()[row(name)].getAttribute().getValidSettings().length);
	}

	@Test
	public void anAttributeMadeWithoutValuesIsNotRestricted() throws Exception {
		String name = "Weight" + System.nanoTime();
		Attributes page = new Attributes();
		page.setNewAttributeName(name);
		page.doCreateNewAttribute(); // the view posts no value parameter when every value input is empty
		AssetTypeManager.Attribute attribute = new Attributes().getAttributeList()[row(name)].getAttribute();
		// An attribute saved with no values comes out unrestricted with an empty settings array,
		// not restricted to nothing.
		assertFalse(attribute.isRestricted());
		assertEquals(0, attribute.getValidSettings().length);
	}

	@Test
	public void categorySchemaIsListedAndDeletedOnceNoTypeUsesIt() throws Exception {
		ClassificationSchema model = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		model.setName("Domains" + System.nanoTime());
		// The model is placed in a resource whose URI is built from its name before it is stored.
		new ResourceImpl(URI.createURI("urn:schema:" + model.getName())).getContents().add(model);
		ClassificationSchema_sdo schema = IRepositoryAccess.FACTORY.getInstance().storeClassificationSchema(model);
		Categories page = new Categories();
		int count = page.getCategoryCount();
		boolean listed = false;
		// Every entry is scanned because the test checks only that the schema is listed, with a
		// loaded instance that has a description, and not where it appears.
		for (int i = 0; i < count; i++) {
			Categories.TableEntry e = (Categories.TableEntry) page.getCategoryEntries().get(i);
			listed |= e.getSchema().getURI().equals(schema.getURI()) && e.getSchemaInstance().getDescription() != null;
		}
		assertTrue(listed);
		// Creating a schema only navigates, using the categoryEditor outcome.
		assertEquals("categoryEditor", page.doCreateSchema());

		AssetType type = AssetTypeManager.getInstance().createAssetType("Service" + System.nanoTime(),
				new String[0], new String[] { schema.getURI() }, null);
		request.addParameter("suri", schema.getURI());
		Categories delete = new Categories();
		// While a type uses the schema, the check returns null to stay on the page, opens the
		// dialog and keeps the schema.
		assertNull(delete.checkDeleteAttribute());
		assertTrue(delete.isDeleteDialogVisible());
		assertEquals(count, new Categories().getCategoryCount());

		AssetTypeManager.getInstance().deleteAssetTypes(new AssetType[] { type }, null);
		// Once the type is gone, the same check deletes the schema at once and queues no
		// unexpected-error message.
		new Categories().checkDeleteAttribute();
		assertEquals(count - 1, new Categories().getCategoryCount());
		assertFalse(summaries(null).contains(WebMessages.getString("error_unexpected")));
	}
}
