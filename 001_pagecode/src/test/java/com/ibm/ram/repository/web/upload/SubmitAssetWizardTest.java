package com.ibm.ram.repository.web.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.SecurityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

import pagecode.assetDetail.AssetTestSupport;
import pagecode.includes.ModifyArtifacts;

/**
 * The submit and update wizard through its session bean and pages.
 */
public class SubmitAssetWizardTest extends AssetTestSupport {

	/** The wizard of the session */
	protected SubmitAssetHandler handler;
	/** A community "owner" may submit to */
	protected static ResourceGroup community;

	@Before
	public void startWizard() {
		signIn("owner");
		if (community == null) {
			community = SecurityManager.getManager().createGroup(user("admin"), "Submitters", "", new String[] { "owner" });
		}
		handler = new SubmitAssetHandler();
		session.setAttribute("submitAssetHandler", handler);
	}

	/** @return an upload field holding a file of that name and content */
	protected static HtmlFileupload upload(String name, byte[] content) throws Exception {
		File tmp = File.createTempFile("upload", "-" + name);
		Files.write(tmp.toPath(), content);
		HtmlFileupload field = new HtmlFileupload();
		field.setFilename("C:\\client\\" + name);
		field.setValue(new ContentElement(name, null, tmp.getPath(), content));
		return field;
	}

	/** @return a zip file of the entries, name then content */
	protected static byte[] zip(String... entries) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 0; i < entries.length; i += 2) {
				zip.putNextEntry(new ZipEntry(entries[i]));
				zip.write(entries[i + 1].getBytes());
			}
		}
		return bytes.toByteArray();
	}

	/** Fills the general page and uploads two files and a zip file on the files page. */
	protected void describeAndUpload(String name) throws Exception {
		SubmitAssetInfo info = handler.getSubmitAssetInfo();
		info.setName(name);
		info.setVersion("1.0");
		info.setDescription("What it does");
		info.setCommunityId(community.getId());
		assertEquals("next", info.doNextAction());
		SubmitAssetFile files = handler.getSubmitAssetFile();
		String[][] uploads = { { "a.txt", "A" }, { "b.txt", "B" } };
		for (int i = 0; i < uploads.length; i++) {
			files.setAssetZipUpload(upload(uploads[i][0], uploads[i][1].getBytes()));
			assertEquals(null, files.doUpload());
		}
		files.setAssetZipUpload(upload("lib.zip", zip("docs/c.txt", "C", "d.txt", "D")));
	}

	/** @return the stored contents of the asset by path */
	protected static Map contents(IAsset asset) throws Exception {
		Map map = new TreeMap();
		IArtifact[] artifacts = asset.getArtifacts();
		for (int i = 0; i < artifacts.length; i++) {
			map.put(artifacts[i].getPath() + ":" + artifacts[i].getName(), new String(((RAMAsset) asset).getContent(artifacts[i])));
		}
		return map;
	}

	/** Submits a related asset "Library" and the asset of that name through the wizard, relating the two. */
	protected IAsset submitThroughWizard(String name) throws Exception {
		RAMAsset library = approved("Library " + name);
		describeAndUpload(name);
		assertEquals("next", handler.getSubmitAssetFile().doNextAction());
		SubmitAssetRelationship relationships = handler.getSubmitAssetRelationship();
		relationships.setSortText(relationships.getNoSort());
		relationships.setSearchText("Library " + name);
		relationships.search();
		((SubmitAssetRelationship.RelationshipResult) relationships.getSearchResults().get(0)).setSelected(true);
		relationships.createRelationships();
		((SubmitAssetRelationship.RelatedAssetTableEntry) relationships.getRelatedAssetTableEntries().get(0)).setRelationshipDisplayName("Depends on");
		assertEquals("next", relationships.doNextAction());
		assertEquals("submitted", handler.doFinishAction());
		assertEquals(library.getId(), ((RelatedAsset) handler.getSubmittedAsset().getManifestAccessor().getRelatedAssets().get(0)).getAssetId());
		return handler.getSubmittedAsset();
	}

	@Test
	public void submitsAnAssetWithFilesAZipAndARelatedAssetThenUpdatesItWithAFile() throws Exception {
		IAsset asset = submitThroughWizard("Parser");
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /docs:c.txt=C}", contents(asset).toString());
		RelatedAsset related = (RelatedAsset) asset.getManifestAccessor().getRelatedAssets().get(0);
		assertEquals("dependency", related.getRelationshipType());
		assertEquals("What it does", asset.getManifestAccessor().getManifest().getDescription().getValue());

		handler.initializeForUpdate(asset);
		ModifyArtifacts modify = new ModifyArtifacts();
		modify.setNewFileArtifact(upload("e.txt", "E".getBytes()));
		assertEquals("", modify.doAddArtifactFile());
		assertEquals("submitted", handler.doFinishAction());
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /:e.txt=E, /docs:c.txt=C}", contents(asset).toString());
		assertEquals(1, asset.getManifestAccessor().getRelatedAssets().size());
	}

	@Test
	public void modifyArtifactsAddsFoldersAndExpandsZipsByTheUsersFileName() throws Exception {
		handler.getSubmitAssetInfo().setName("Tools");
		ModifyArtifacts modify = new ModifyArtifacts();
		modify.setNewFolderArtifact(" bin ");
		modify.doAddArtifactFolder();
		modify.setNewFolderArtifact("bin");
		modify.doAddArtifactFolder();
		assertEquals(1, facesContext.getMessages().hasNext() ? 1 : 0);
		File tmp = File.createTempFile("upload", ".tmp");
		Files.write(tmp.toPath(), zip("x.txt", "X", "y/z.txt", "Z"));
		HtmlFileupload field = new HtmlFileupload();
		field.setFilename("tools.zip");
		field.setValue(new ContentElement("tools.zip", null, tmp.getPath(), null));
		modify = new ModifyArtifacts();
		modify.setNewFileArtifact(field);
		modify.doAddArtifactFile();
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
		AssetTypeImpl component = new AssetTypeImpl("Component " + System.nanoTime(), "types/component");
		RelationshipGrouping grouping = new RelationshipGrouping();
		grouping.getConstraints().add(new RelationshipConstraint("dependency", null, 1, ConstraintMatch.EXACTLY_LITERAL));
		component.getGroupings().add(grouping);
		AssetTypeManager.getInstance().addAssetType(component);
		assertEquals("", handler.doFinishAction());
		describeAndUpload("Widget");
		handler.getSubmitAssetInfo().setAssetTypeName(component.getName());
		assertEquals(1, handler.getSubmitAssetRelationship().getConstraintsTableEntries().size());
		assertEquals("", handler.doFinishAction());
		assertTrue(handler.isActive());
		assertEquals(1, handler.getSubmitAssetRelationship().getRelationshipConstraintsErrors().size());
	}

	@Test
	public void aNewVersionRelatesThePreviousVersionAndNeedsItsOwnVersion() throws Exception {
		IAsset asset = submitThroughWizard("Lexer");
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
		assertEquals("", handler.doFinishAction());
		handler.getSubmitAssetInfo().setVersion("2.0");
		assertEquals("submitted", handler.doFinishAction());
		assertEquals("{/:a.txt=A, /:b.txt=B, /:d.txt=D, /docs:c.txt=C}", contents(AssetManager.getInstance().getAsset(user("owner"), asset.getId(), "2.0", false)).toString());
		assertFalse(handler.isActive());
	}
}
