/*
 * Drives SubmitAssetHandler through the helpers of SubmitWizardSupport. The tests cover a full
 * submit followed by an update that adds a file, and ModifyArtifacts adding folders and expanding
 * a zip. They also check that finish is refused while general fields or required relationships are
 * missing, how a constraint on a deleted asset type shows, and submitting a new version of an
 * asset. Asset types are added to the AssetTypeManager singleton under unique names.
 */
package com.ibm.ram.repository.web.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import pagecode.includes.ModifyArtifacts;

/**
 * The submit and update wizard through its session bean and pages.
 */
public class SubmitAssetWizardTest extends SubmitWizardSupport {

	@Test
	public void submitsAnAssetWithFilesAZipAndARelatedAssetThenUpdatesItWithAFile() throws Exception {
		IAsset asset = submitThroughWizard("Parser");
		// Keys are path:name. a.txt and b.txt were uploaded directly, and lib.zip was expanded
		// into /docs:c.txt and /:d.txt without being stored itself. TreeMap puts "/:" before
		// "/docs:" because ':' sorts before 'd'.
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /docs:c.txt=C}", contents(asset).toString());
		RelatedAsset related = (RelatedAsset) asset.getManifestAccessor().getRelatedAssets().get(0);
		// The display name "Depends on", chosen in submitThroughWizard, is stored as the type
		// "dependency".
		assertEquals("dependency", related.getRelationshipType());
		assertEquals("What it does", asset.getManifestAccessor().getManifest().getDescription().getValue());

		handler.initializeForUpdate(asset);
		// The staging folder is captured before finish so its removal can be checked afterwards.
		File staging = handler.getDeltaAssetBuilder().getStagingFolder();
		ModifyArtifacts modify = new ModifyArtifacts();
		modify.setNewFileArtifact(upload("e.txt", "E".getBytes()));
		// An empty string is what a successful add returns here.
		assertEquals("", modify.doAddArtifactFile());
		assertEquals("submitted", handler.doFinishAction());
		assertFalse("the staged files are removed", staging.exists());
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /:e.txt=E, /docs:c.txt=C}", contents(asset).toString());
		// The update keeps the single related asset without duplicating it.
		assertEquals(1, asset.getManifestAccessor().getRelatedAssets().size());
	}

	@Test
	public void modifyArtifactsAddsFoldersAndExpandsZipsByTheUsersFileName() throws Exception {
		handler.getSubmitAssetInfo().setName("Tools");
		ModifyArtifacts modify = new ModifyArtifacts();
		// The surrounding spaces are trimmed, so the second "bin" is a duplicate; it adds a
		// message and no second folder.
		modify.setNewFolderArtifact(" bin ");
		modify.doAddArtifactFolder();
		modify.setNewFolderArtifact("bin");
		modify.doAddArtifactFolder();
		// This only shows that some message exists, not how many.
		assertEquals(1, facesContext.getMessages().hasNext() ? 1 : 0);
		File tmp = File.createTempFile("upload", ".tmp");
		Files.write(tmp.toPath(), zip("x.txt", "X", "y/z.txt", "Z"));
		HtmlFileupload field = new HtmlFileupload();
		// The zip is recognised by the user's file name "tools.zip"; its bytes are only in the
		// temporary file, since the ContentElement carries no content array.
		field.setFilename("tools.zip");
		field.setValue(new ContentElement("tools.zip", null, tmp.getPath(), null));
		modify = new ModifyArtifacts();
		modify.setNewFileArtifact(field);
		modify.doAddArtifactFile();
		// Top-level artifacts after expansion: the folder, x.txt, and folder y holding z.txt.
		assertEquals(Arrays.asList("bin", "x.txt", "y"), names(handler));
	}

	private static java.util.List names(SubmitAssetHandler handler) {
		java.util.List names = new java.util.ArrayList();
		for (Object a : handler.getManifestBuilder().getSolution().getArtifact()) {
			names.add(((com.ibm.ram.defaultprofile.Artifact) a).getName());
		}
		return names;
	}

	@Test
	public void finishKeepsTheWizardOpenWhileGeneralFieldsOrRequiredRelationshipsAreMissing() throws Exception {
		// nanoTime makes the type name unique, because the singleton keeps types from earlier
		// tests.
		AssetTypeImpl component = new AssetTypeImpl("Component " + System.nanoTime(), "types/component");
		RelationshipGrouping grouping = new RelationshipGrouping();
		// Requires exactly one "dependency" relationship and names no asset type.
		grouping.getConstraints().add(new RelationshipConstraint("dependency", null, 1, ConstraintMatch.EXACTLY_LITERAL));
		component.getGroupings().add(grouping);
		AssetTypeManager.getInstance().addAssetType(component);
		// An untouched wizard refuses to finish by returning an empty string.
		assertEquals("", handler.doFinishAction());
		describeAndUpload("Widget");
		handler.getSubmitAssetInfo().setAssetTypeName(component.getName());
		assertEquals(1, handler.getSubmitAssetRelationship().getConstraintsTableEntries().size());
		// Still refused because the required dependency is missing; one constraint error is
		// recorded and the wizard stays active.
		assertEquals("", handler.doFinishAction());
		assertTrue(handler.isActive());
		assertEquals(1, handler.getSubmitAssetRelationship().getRelationshipConstraintsErrors().size());
	}

	@Test
	public void aRequiredAssetTypeThatWasDeletedLeavesTheConstraintWithoutATypeName() throws Exception {
		AssetTypeImpl component = new AssetTypeImpl("Component " + System.nanoTime(), "types/component");
		RelationshipGrouping grouping = new RelationshipGrouping();
		// The required type id refers to a type that is never registered.
		grouping.getConstraints().add(new RelationshipConstraint("dependency", "types/deleted" + System.nanoTime(), 1, ConstraintMatch.EXACTLY_LITERAL));
		component.getGroupings().add(grouping);
		AssetTypeManager.getInstance().addAssetType(component);
		describeAndUpload("Gadget");
		handler.getSubmitAssetInfo().setAssetTypeName(component.getName());
		// The entry is still built, with a null type name.
		assertNull(((SubmitAssetRelationship.ConstraintsTableEntry) handler.getSubmitAssetRelationship().getConstraintsTableEntries().get(0)).getRequiredAssetTypeName());
	}

	@Test
	public void aNewVersionRelatesThePreviousVersionAndNeedsItsOwnVersion() throws Exception {
		IAsset asset = submitThroughWizard("Lexer");
		// Preparing a new version relates the old asset as "previousversion" and reuses its id.
		handler.initializeForCreateNewVersionAsset(asset);
		RelatedAsset previous = null;
		for (Object o : handler.getManifestBuilder().getRelatedAssets()) {
			if (asset.getId().equals(((RelatedAsset) o).getAssetId())) {
				previous = (RelatedAsset) o;
			}
		}
		assertNotNull(previous);
		assertEquals("previousversion", previous.getRelationshipType());
		assertEquals(asset.getId(), handler.getManifestBuilder().getId());
		// Finish is refused while the version is still the old "1.0" and succeeds once it changes.
		assertEquals("", handler.doFinishAction());
		handler.getSubmitAssetInfo().setVersion("2.0");
		assertEquals("submitted", handler.doFinishAction());
		// Version 2.0 is stored with the same artifacts as the first version.
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /docs:c.txt=C}", contents(AssetManager.getInstance().getAsset(user("owner"), asset.getId(), "2.0", false)).toString());
		assertFalse(handler.isActive());
	}
}
