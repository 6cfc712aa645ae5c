/*
 * Exercises the download servlet end to end on assets created through the submit wizard support,
 * by building mock requests, running doGet and reading the captured response body. The first test
 * follows the content page's links to stored artifacts, fetches the manifest and checks the error
 * for a missing path. It then stages an image in an update and checks the staged downloads and the
 * preview after submission. The other tests cover forum attachments by id and the related-assets
 * zip of the download page.
 */
package com.ibm.ram.repository.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ram.problems.ProblemService;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.web.upload.SubmitAssetFile;
import com.ibm.ram.repository.web.upload.SubmitWizardSupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockServletConfig;
import org.apache.myfaces.test.mock.MockServletOutputStream;
import org.junit.Test;

import pagecode.assetDetail.Content;
import pagecode.assetDetail.DownloadRelated;
import pagecode.assetDetail.GeneralDetails;

/**
 * Downloads of stored and staged artifacts, manifests and previews through the servlet, and of an asset with its
 * related assets through the download page.
 */
public class DownloadArtifactTest extends SubmitWizardSupport {

	/**
	 * Captures each response body; get replaces it on every call, so it always holds the latest
	 * download.
	 */
	private ByteArrayOutputStream body;
	/**
	 * The last response, kept so tests can read its content type and headers after get returns.
	 */
	private MockHttpServletResponse answer;

	private String get(String pathInfo) throws Exception {
		DownloadArtifact servlet = new DownloadArtifact();
		servlet.init(new MockServletConfig(servletContext));
		// The request URL is overridden to echo the path the test asked for.
		MockHttpServletRequest get = new MockHttpServletRequest(session) {
			public StringBuffer getRequestURL() {
				return new StringBuffer("http://localhost/ram").append(pathInfo);
			}
		};
		// Splits at the second slash: "/artifact/x/1.0/a.txt" gives servlet path "/artifact" and
		// path info "/x/1.0/a.txt".
		int slash = pathInfo.indexOf('/', 1);
		get.setPathElements("/ram", pathInfo.substring(0, slash), pathInfo.substring(slash), null);
		answer = new MockHttpServletResponse();
		answer.setOutputStream(new MockServletOutputStream(body = new ByteArrayOutputStream()));
		servlet.doGet(get, answer);
		// Decoding suits the text artifacts; binary bodies are checked through body instead.
		return body.toString("UTF-8");
	}

	@Test
	public void servesStoredAndStagedArtifactsTheManifestAndPreviews() throws Exception {
		IAsset asset = submitThroughWizard("Scanner");
		// the links of the content page: its view's param1 and param2, then each artifact's path and name
		request.getParameterMap().clear();
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		// Rendering the content page leaves the artifact list and the two link parameters in the
		// view attributes.
		new Content().checkRender();
		Map view = facesContext.getViewRoot().getAttributes();
		IArtifact[] artifacts = (IArtifact[]) view.get("artifacts");
		StringBuffer served = new StringBuffer();
		for (int i = 0; i < artifacts.length; i++) {
			// Artifacts at the top have path "/", which is dropped so the URL gets a single slash
			// before the name.
			String path = "/".equals(artifacts[i].getPath()) ? "" : artifacts[i].getPath();
			served.append(get("/artifact/" + view.get("param1") + "/" + view.get("param2") + path + "/" + artifacts[i].getName()));
		}
		// The bodies of all artifacts, fetched in list order and joined, must read "ABCD".
		assertEquals("ABCD", served.toString());
		String base = "/artifact/" + asset.getId() + "/1.0/";
		// The manifest is served as XML naming the asset.
		assertTrue(get(base + "._schema").contains("name=\"Scanner\""));
		assertEquals("text/xml;charset=utf-8", answer.getContentType());
		try {
			get(base + "docs/a.txt");
			fail("no such artifact");
		} catch (RAMmessageException e) {
			// The error message carries the requested path, here "/docs/a.txt".
			assertTrue(e.getMessage(), e.getMessage().contains("/docs/a.txt"));
		}

		// Starts an update of the same asset so a new file can be staged before it is stored.
		handler.initializeForUpdate(asset);
		SubmitAssetFile files = handler.getSubmitAssetFile();
		BufferedImage image = new BufferedImage(896, 100, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		files.setAssetZipUpload(upload("pic.png", png.toByteArray()));
		files.doUpload();
		// Staged files are reached through the upload's own two link parameters, not through the
		// asset id and version.
		String staged = "/artifact/" + files.getArtifactParam1() + "/" + files.getArtifactParam2() + "/";
		assertEquals("B", get(staged + "b.txt"));
		get(staged + "pic.png");
		// Comparing sizes shows the image is served byte for byte, which the text decode of get
		// would not show.
		assertEquals(png.size(), body.size());
		assertEquals("submitted", handler.doFinishAction());
		// The mime type is registered only now, after the staged download, so the preview response
		// can be typed image/png.
		servletContext.addMimeType("png", "image/png");
		get("/preview/" + asset.getId() + "/1.0/pic.png");
		assertEquals("image/png", answer.getContentType());
		// The upload is 896 pixels wide, and the preview must come back 448 pixels wide.
		assertEquals(448, ImageIO.read(new ByteArrayInputStream(body.toByteArray())).getWidth());
	}

	@Test
	public void servesDiscussionAttachmentsAndRefusesUnknownOnes() throws Exception {
		IAsset asset = approved("Forum asset");
		ProblemService problems = ProblemServiceFactory.soleInstance.createProblemService();
		TopicImpl topic = new TopicImpl();
		topic.setTitle("Notes");
		topic.setForum(problems.createForum(asset, user("owner"), "Questions"));
		topic.setAttachment(SDOFactory.eINSTANCE.createAttachment());
		topic.getAttachment().setName("notes.txt");
		topic.getAttachment().setFileInputStream(new ByteArrayInputStream("N".getBytes()));
		// Committed by a different user than the one who created the forum.
		int tid = problems.commitNewTopic(asset, user("rater"), topic).getID();
		// the topic page links its attachment by the id
		long id = problems.fetchTopicById(tid).getAttachment().getId();
		assertEquals("N", get("/attachment/" + id));
		assertEquals("filename=\"notes.txt\"", answer.getHeader("Content-Disposition"));
		try {
			get("/attachment/" + (id + 1000));
			fail("no such attachment");
		} catch (RAMmessageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("/attachment/"));
		}
	}

	@Test
	public void downloadRelatedZipsTheAssetWithTheAssetItDependsOn() throws Exception {
		IAsset asset = submitThroughWizard("Printer");
		request.getParameterMap().clear();
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		// The details page answers with the outcome to the download page, reading the same guid
		// and v parameters.
		assertEquals("downloadRelated", new GeneralDetails().doDownloadRelated());
		response.setOutputStream(new MockServletOutputStream(body = new ByteArrayOutputStream()));
		DownloadRelated page = new DownloadRelated();
		// The asset has exactly one related asset, which the zip holds under relatedAssets.
		assertEquals(1, page.getRelatedAssets().size());
		assertEquals(null, page.doDownloadAction());
		StringBuffer names = new StringBuffer();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body.toByteArray()))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				names.append(e.getName()).append(' ');
			}
		}
		// Entries come in a fixed order, and the related asset's manifest sits in a folder named
		// by its name and version.
		assertEquals("rmd.xml a.txt b.txt docs/c.txt d.txt relatedAssets/Library Printer[1.0]/rmd.xml ", names.toString());
		// The page marks the response complete so JSF renders no page after the zip.
		assertTrue(facesContext.getResponseComplete());
	}
}
