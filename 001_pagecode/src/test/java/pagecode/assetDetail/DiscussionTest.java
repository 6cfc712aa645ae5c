/*
 * Drives the discussion page beans, CreateTopic and DiscussionTopic, over a forum created for an
 * approved asset before each test. newRequest swaps the user, view and request attributes for one
 * simulated request. The topicPage, post and createTopic helpers build the beans the way a page
 * would, always with a file upload component and a passed checkRender. Tests follow topics through
 * posts, replies, edits, deletes, refused input, stale edits and the error state of a forum tied
 * to a problems configuration, reading results back through the problem service.
 */
package pagecode.assetDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.problems.Forum;
import com.ibm.ram.problems.ForumImpl;
import com.ibm.ram.problems.ProblemConstants;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.problems.Post;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.Topic;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.web.upload.SubmitWizardSupport;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * Discussions of an asset through the topic pages: create and edit a topic, post, reply, edit and delete posts,
 * delete the topic.
 */
public class DiscussionTest extends SubmitWizardSupport {

	/**
	 * Created anew for each test on its own approved asset, so topics from earlier tests never
	 * show up.
	 */
	private Forum forum;

	@Before
	public void assetWithForum() throws Exception {
		RAMAsset asset = approved("Discussed asset");
		forum = ProblemServiceFactory.soleInstance.createProblemService().createForum(asset, user("owner"), "Questions");
	}

	/** Starts a new request of a user on a view, with the request attributes given as name, value pairs. */
	private void newRequest(String uid, String viewId, String... attributes) {
		// Attributes are cleared but parameters stay, so the beans read tid, fid and the rest from
		// the attributes set here.
		for (Iterator it = Collections.list(request.getAttributeNames()).iterator(); it.hasNext();) {
			request.removeAttribute((String) it.next());
		}
		// Attributes come as name, value pairs, so their count must be even.
		for (int i = 0; i < attributes.length; i += 2) {
			request.setAttribute(attributes[i], attributes[i + 1]);
		}
		facesContext.getViewRoot().setViewId(viewId);
		signIn(uid);
	}

	private DiscussionTopic topicPage(String uid, int tid, String... attributes) {
		// tid goes first, followed by any extra pairs such as post or d, all as request
		// attributes.
		String[] all = new String[attributes.length + 2];
		all[0] = "tid";
		all[1] = Integer.toString(tid);
		System.arraycopy(attributes, 0, all, 2, attributes.length);
		newRequest(uid, "/assetDetail/discussionTopic.jsp", all);
		DiscussionTopic page = new DiscussionTopic();
		page.setFeedbackUpload(new HtmlFileupload());
		assertNull(page.checkRender());
		return page;
	}

	private Post post(String uid, int tid, String text) {
		DiscussionTopic page = topicPage(uid, tid);
		page.setMessage(text);
		assertNull(page.doMakePost());
		// A fresh page of the same user reads back the post just made as its last updated post.
		return topicPage(uid, tid).getLastUpdated();
	}

	private int createTopic(String uid, String title, String text) {
		newRequest(uid, "/assetDetail/createTopic.jsp", "fid", Integer.toString(forum.getID()));
		CreateTopic page = new CreateTopic();
		page.setFeedbackUpload(new HtmlFileupload());
		// The filename carries a directory while the content element's name is plain; the stored
		// attachment is named trace.log.
		page.getFeedbackUpload().setValue(new ContentElement("trace.log", null, null, "log".getBytes()));
		page.getFeedbackUpload().setFilename("/tmp/trace.log");
		assertNull(page.checkRender());
		page.setTitle(title);
		page.setMessage(text);
		assertEquals("discussionTopic", page.doCreateTopic());
		// doCreateTopic leaves the new topic's id in the request attribute tid, where the forward
		// to the topic page reads it.
		return Integer.parseInt((String) request.getAttribute("tid"));
	}

	/**
	 * Returns the summary of the last queued message, so at least one message must have been
	 * queued.
	 */
	private String lastMessage() {
		FacesMessage last = null;
		for (Iterator it = facesContext.getMessages(); it.hasNext();) {
			last = (FacesMessage) it.next();
		}
		return last.getSummary();
	}

	@Test
	public void aTopicIsDiscussedEditedAndDeleted() throws Exception {
		// rater asks, so rater is the topic's author; owner answers.
		int tid = createTopic("rater", "Crash on start", "It crashes.");
		assertEquals("trace.log", topicPage("owner", tid).getTopic().getAttachment().getName());

		Post first = post("rater", tid, "Log attached.");
		// Writing Comment 1 makes the post a reply to the first post and turns those words into a
		// link to that post's anchor.
		Post reply = post("owner", tid, "See Comment 1 please");
		assertEquals(first.getID(), reply.getReplyToPost().getID());
		assertTrue(reply.getDescription().contains("<a href=\"#post" + first.getID() + "\">Comment 1</a>"));

		DiscussionTopic page = topicPage("rater", tid);
		page.setEditPostID(first.getID());
		page.setMessage("Log attached again.");
		assertEquals(null, page.doEditPost());
		// The edit keeps the new text and appends a note naming the editor.
		assertTrue(topicPage("rater", tid).getTopic().getPosts()[1].getDescription().startsWith("Log attached again.<br>** modified by rater"));

		// The post to delete is named by the post attribute: rater can't delete owner's reply, but
		// owner can.
		page = topicPage("rater", tid, "post", Long.toString(reply.getID()));
		assertNull(page.doDeletePost());
		assertEquals("You may only delete your own comments.", lastMessage());
		assertNull(topicPage("owner", tid, "post", Long.toString(reply.getID())).doDeletePost());
		assertEquals(1, topicPage("owner", tid).getNumPosts());

		// rater's delete returns an empty outcome; the owner's delete returns to the forum, and
		// afterwards the topic is gone.
		assertEquals("", topicPage("rater", tid).doDeleteTopic());
		assertEquals("discussionForum", topicPage("owner", tid).doDeleteTopic());
		assertNull(ProblemServiceFactory.soleInstance.createProblemService().fetchTopicById(tid));
	}

	@Test
	public void aTopicIsStartedOnAnAssetJustSubmittedAndOpenedFromItsTitle() throws Exception {
		IAsset asset = submitThroughWizard("Submitted asset");
		// Earlier parameters are cleared, so guid and v name only the newly submitted asset.
		request.getParameterMap().clear();
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		newRequest("owner", "/assetDetail/generalDetails.jsp");
		Forum[] forums = new GeneralDetails().getForums();
		assertEquals(1, forums.length);
		// the asset page's link that starts a topic in its forum
		request.addParameter("fid", Integer.toString(forums[0].getID()));
		newRequest("owner", "/assetDetail/createTopic.jsp");
		CreateTopic page = new CreateTopic();
		page.setFeedbackUpload(new HtmlFileupload());
		assertNull(page.checkRender());
		page.setTitle("First question");
		page.setMessage("How?");
		assertEquals("discussionTopic", page.doCreateTopic());
		// the topic's title on the asset page links to the topic page by its id
		newRequest("owner", "/assetDetail/generalDetails.jsp");
		Topic[] topics = new GeneralDetails().getDiscussionTopics();
		assertEquals("First question", topics[0].getTitle());
		assertEquals("How?", topicPage("owner", topics[0].getID()).getTopic().getDescription());
	}

	@Test
	public void aTopicJustStartedIsAnsweredFromThePageThatTheForwardRenders() throws Exception {
		int tid = createTopic("rater", "Started", "First words.");
		// the forward renders discussionTopic.jsp in the same request: its hidden field "tid" as the view writes it
		String jsp = new String(Files.readAllBytes(Paths.get("src/main/webapp/assetDetail/discussionTopic.jsp")), "UTF-8");
		// Captures the expression between ${ and }, which is then evaluated as a #{} binding.
		Matcher field = Pattern.compile("name=\"tid\" value=\"\\$\\{([^}]*)\\}\"").matcher(jsp);
		assertTrue(field.find());
		// Registered under its managed-bean name, so the binding resolves to this bean.
		request.setAttribute("pc_DiscussionTopic", new DiscussionTopic());
		Object posted = application.createValueBinding("#{" + field.group(1) + "}").getValue(facesContext);
		request.addParameter("tid", String.valueOf(posted));
		newRequest("owner", "/assetDetail/discussionTopic.jsp");
		DiscussionTopic page = new DiscussionTopic();
		page.setFeedbackUpload(new HtmlFileupload());
		assertNull(page.checkRender());
		page.setMessage("An answer.");
		assertNull(page.doMakePost());
		assertEquals("An answer.", ProblemServiceFactory.soleInstance.createProblemService().fetchTopicById(tid).getPosts()[0].getDescription());
	}

	@Test
	public void anEmptyPostOrTitleIsRefused() {
		int tid = createTopic("rater", "Question", "How?");
		DiscussionTopic page = topicPage("owner", tid);
		// A message of only a line break counts as empty, so the post is refused and none is
		// stored.
		page.setMessage("<br>");
		assertEquals("", page.doMakePost());
		assertEquals("Enter the text of your comment.", lastMessage());
		assertEquals(0, topicPage("owner", tid).getNumPosts());

		newRequest("rater", "/assetDetail/createTopic.jsp", "fid", Integer.toString(forum.getID()));
		CreateTopic create = new CreateTopic();
		create.setTitle("");
		create.setMessage("text");
		// An empty title is refused with an empty outcome and a message, even on a bean without an
		// upload component or checkRender.
		assertEquals("", create.doCreateTopic());
		assertEquals("Enter a title for the topic.", lastMessage());
	}

	@Test
	public void commentLinksPointAtTheNumberedPostWhenNewestFirst() {
		int tid = createTopic("rater", "Links", "x");
		Post one = post("rater", tid, "one");
		post("rater", tid, "two");
		// d=NEW lists the newest post first; Comment 1 must still link the first post made, not
		// the first one shown.
		DiscussionTopic page = topicPage("owner", tid, "d", "NEW");
		page.setMessage("As in Comment 1");
		assertNull(page.doMakePost());
		assertTrue(topicPage("owner", tid).getLastUpdated().getDescription().contains("#post" + one.getID() + "\""));
	}

	@Test
	public void theAuthorEditsTheTopicAndAStaleCopyCollides() throws Exception {
		int tid = createTopic("rater", "Old title", "text");
		// The tid attribute makes CreateTopic load that topic; this copy is taken before rater's
		// edit.
		newRequest("owner", "/assetDetail/createTopic.jsp", "fid", Integer.toString(forum.getID()), "tid", Integer.toString(tid));
		CreateTopic stale = new CreateTopic();
		stale.setFeedbackUpload(new HtmlFileupload());
		Topic staleTopic = stale.getTopic();

		newRequest("rater", "/assetDetail/createTopic.jsp", "fid", Integer.toString(forum.getID()), "tid", Integer.toString(tid));
		CreateTopic edit = new CreateTopic();
		edit.setFeedbackUpload(new HtmlFileupload());
		edit.setTitle("New title");
		// Passing 1 removes the topic's trace.log attachment, as the check below shows.
		edit.setDeleteAttachment(1);
		assertEquals("discussionTopic", edit.doEditTopic());
		Topic stored = ProblemServiceFactory.soleInstance.createProblemService().fetchTopicById(tid);
		assertEquals("New title", stored.getTitle());
		assertNull(stored.getAttachment());

		newRequest("owner", "/assetDetail/createTopic.jsp", "fid", Integer.toString(forum.getID()));
		stale = new CreateTopic();
		stale.setFeedbackUpload(new HtmlFileupload());
		// The stale topic is set on a new bean, so its edit collides with rater's stored change:
		// it returns null, posts a warning, and the stored title stays.
		stale.setTopic(staleTopic);
		stale.setTitle("Moderated title");
		assertNull(stale.doEditTopic());
		assertTrue(lastMessage().startsWith("Someone else changed the Topic"));
		assertEquals("New title", ProblemServiceFactory.soleInstance.createProblemService().fetchTopicById(tid).getTitle());
	}

	@Test
	public void aTopicOfAClearQuestForumKeepsItsReportErrorUntilIgnored() {
		// A forum tied to this configuration labels its topics Defect, and its new topic starts in
		// the error state; retrying and refreshing keep that state, and only ignoring the error
		// clears it.
		ProblemsConfigImpl config = new ProblemsConfigImpl("ClearQuest", 1);
		config.setEntityName("Defect");
		ProblemsAdminServiceImpl.storeDefectRepoConfig(config);
		((ForumImpl) forum).setProblemsConfigId(config.getId());
		int tid = createTopic("rater", "Broken", "It fails.");
		DiscussionTopic page = topicPage("rater", tid);
		assertEquals("Defect", page.getTopicLabel());
		assertEquals(ProblemConstants.MESSAGE_TYPE_ERROR, page.getTopic().getMessageType());
		assertEquals("", page.doRetryProblemNotify());
		assertEquals("", page.doRefreshState());
		assertEquals(ProblemConstants.MESSAGE_TYPE_ERROR, topicPage("rater", tid).getTopic().getMessageType());
		assertEquals("", topicPage("rater", tid).doIgnoreProblemError());
		assertEquals(ProblemConstants.MESSAGE_TYPE_NONE, topicPage("rater", tid).getTopic().getMessageType());
	}
}
