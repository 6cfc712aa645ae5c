/*
 * A base for the wizard tests. Before each test, startWizard signs "owner" in, makes sure the
 * shared community exists, and puts a new SubmitAssetHandler in the session. The helpers build
 * upload fields and zip bytes, fill the general and files pages, read back stored contents, and
 * run a whole submission. describeAndUpload leaves the zip in the upload field without uploading
 * it, so the files page's next action must follow for its entries to reach the asset.
 */
package com.ibm.ram.repository.web.upload;

import static org.junit.Assert.assertEquals;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;

import pagecode.assetDetail.AssetTestSupport;

/**
 * JSF test context with a submit wizard in the session of "owner", a community to submit to, and helpers that
 * upload files and submit assets through the wizard.
 */
public abstract class SubmitWizardSupport extends AssetTestSupport {

	/** The wizard of the session */
	protected SubmitAssetHandler handler;
	/** A community "owner" may submit to */
	protected static ResourceGroup community;

	@Before
	public void startWizard() {
		signIn("owner");
		// Static, so the group is created on the first test only and reused by every later test in
		// the JVM.
		if (community == null) {
			community = SecurityManager.getManager().createGroup(user("admin"), "Submitters", "", new String[] { "owner" });
		}
		handler = new SubmitAssetHandler();
		session.setAttribute("submitAssetHandler", handler);
	}

	/** @return an upload field holding a file of that name and content */
	protected static HtmlFileupload upload(String name, byte[] content) throws Exception {
		// The temporary file keeps the name as a suffix and holds the same bytes as the content
		// array passed below.
		File tmp = File.createTempFile("upload", "-" + name);
		Files.write(tmp.toPath(), content);
		HtmlFileupload field = new HtmlFileupload();
		// The field carries a full client path, yet stored artifacts are named a.txt and so on, so
		// only the last segment is kept.
		field.setFilename("C:\\client\\" + name);
		field.setValue(new ContentElement(name, null, tmp.getPath(), content));
		return field;
	}

	/** @return a zip file of the entries, name then content */
	protected static byte[] zip(String... entries) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// Arguments come in name/content pairs; an odd count throws at entries[i + 1] after
			// the last name's entry has been opened.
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
		// The general page must accept these fields before the files page is used.
		assertEquals("next", info.doNextAction());
		SubmitAssetFile files = handler.getSubmitAssetFile();
		String[][] uploads = { { "a.txt", "A" }, { "b.txt", "B" } };
		for (int i = 0; i < uploads.length; i++) {
			files.setAssetZipUpload(upload(uploads[i][0], uploads[i][1].getBytes()));
			// A successful upload returns null.
			assertEquals(null, files.doUpload());
		}
		// Left in the field; the doNextAction in submitThroughWizard processes it, which is how
		// c.txt and d.txt reach the asset.
		files.setAssetZipUpload(upload("lib.zip", zip("docs/c.txt", "C", "d.txt", "D")));
	}

	/** @return the stored contents of the asset by path */
	protected static Map contents(IAsset asset) throws Exception {
		// A TreeMap keeps keys sorted, so toString comparisons in tests are stable.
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
		// No sort is chosen, and the first search result is selected as the library; the check at
		// the end confirms the relationship points to it.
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
}
