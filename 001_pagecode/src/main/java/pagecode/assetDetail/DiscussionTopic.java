/*
 * Backs the page that shows one discussion topic of an asset and lets users post, edit and delete
 * comments on it, and ask the problem-tracking backend to retry, ignore or refresh the topic. The
 * posts of the topic are wrapped once into DiscussionPostUIWrapper objects held in discussionPosts
 * and in commentMap, keyed by post id. The post list, the comment map, the comment-number lookups
 * and the "link_comment N" rewriting of message text all rely on this one cached build. The action
 * methods change the backend through ProblemService and then set the post and topic to null or
 * reset them, so later getters load fresh data. Edit mode is carried across requests by
 * editPostID, editOCC and the two panel style strings.
 */
package pagecode.assetDetail;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.common.util.Utilities;
import com.ibm.ram.problems.ForumImpl;
import com.ibm.ram.problems.Post;
import com.ibm.ram.problems.PostImpl;
import com.ibm.ram.problems.ProblemConstants;
import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.ProblemService;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.problems.cq.CQAdminService;
import com.ibm.ram.problems.cq.CQAdminServiceFactory;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingConfigurationNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

/**
 * Page bean that reads the current asset, user and topic from AssetDetailBase and uses
 * facesContext to add user-facing messages.
 */
public class DiscussionTopic extends AssetDetailBase implements ProblemConstants {
	// Logger for this class
	private Logger logger = Logger.getLogger(DiscussionTopic.class);

    /**
     * Sort codes used both as SelectItem values and as the value of the "d" request parameter; any
     * other value counts as oldest first.
     */
    private static final String OLDEST_FIRST = "OLD";
    private static final String NEWEST_FIRST = "NEW";

	private ProblemService fProblemService;
	private String message;

	protected com.ibm.faces.component.html.HtmlFileupload feedbackUpload;
	private String img;
	private String userImage;
	/**
	 * Optimistic-concurrency counter of the post being edited; -1 means it is not yet known, and
	 * getEditOCC then loads it from the post.
	 */
	private int editOCC = -1;
	/**
	 * Cache of user id to image URL. getDiscussionPosts fills it, so each user is looked up at
	 * most once while this bean lives, even when the list is rebuilt.
	 */
	private Map imageMap;
	/**
	 * Post id (as a Long) to its wrapper. It is built together with discussionPosts, and setting
	 * either one to null makes getDiscussionPosts rebuild both.
	 */
	private Map commentMap;
	private List discussionPosts;

	private List sortSelections;
	private String selectedSort;

	/**
	 * Id of the post in edit mode; -1 means no post is being edited, and getPost then returns
	 * null.
	 */
	private long editPostID = -1;
	/**
	 * -2 means not chosen yet, which getReplyPostID turns into the last updated post id; -1 means
	 * the reply is to the topic itself.
	 */
	private long replyPostID = -2;

	/**
	 * Any value above zero makes doEditPost remove the current attachment when no new file is
	 * uploaded.
	 */
	private int deleteAttachment = 0;

	/**
	 * Post loaded for editing; setPost keeps editOCC and editPostID in step with it.
	 */
	private Post post;

	/**
	 * Inline CSS used to show or hide the create and edit button panels; only one of the two is
	 * visible at a time.
	 */
	private static String VISBALE_STYLE = "width:100%; text-align: right";
	private static String NOT_VISIBLE_STYLE = "width:100%; text-align: right; display: none";

	private String createButtonGroupPanelStyle;
	private String editButtonGroupPanelStyle;

	/**
	 * Class for creating a representation of a post for rendering on the UI.
	 * This provides an additional index numbers and user image that will be
	 * used for data table rendering.
	 */
	public class DiscussionPostUIWrapper {

		/**
		 * One-based comment number, which stays the same whatever the sort order.
		 */
		private int index;
		private Post post;
		private String url;
		/**
		 * Cached icon path, computed on first call; when the post has no usable attachment it
		 * stays null and is worked out again on each call.
		 */
		private String attachmentImg;

		/**
		 * Creates a representation of a post for rendering on the UI.
		 * This provides an additional index numbers that will be used for data
		 * table rendering.
		 */
		public DiscussionPostUIWrapper(int index, Post post) {
			this.index = index;
			this.post = post;
		}

		/**
		 * Creates a representation of a post for rendering on the UI.
		 * This provides an additional index numbers and user image that will be
		 * used for data table rendering.
		 */
		public DiscussionPostUIWrapper(int index, Post post, String imgURL) {
			this.index = index;
			this.post = post;
			this.url = imgURL;
		}


		/**
		 * @return the index
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * @return the post
		 */
		public Post getDiscussionPost() {
			return post;
		}

		/**
		 * @return the user image
		 */
		public String getUserImage() {
			// A null url means getDiscussionPosts could not find the image, so the lookup is tried
			// again here when the page renders, falling back to the default image if the user no
			// longer exists.
			if (url == null) {
				try {
					url = PreferenceManager.getUserImageURL(SecurityManager
							.getManager().getUserUpdate(post.getUser().getUserid()));
				} catch (UserNotFoundException e) {
					logger.error("Error retreiving user for post: "+post.getID());
					url = PreferenceManager.getDefaultUserImage();
				}
			}

			return url;
		}

		public String getAttachmentIcon() {
			if (attachmentImg == null) {
				if (post.getAttachment() == null) {
					return null;
				}
				String type = post.getAttachment().getName();
				if (type == null) {
					return null;
				}
				// Takes the text after the last dot as the file type, so "report.pdf" gives "pdf";
				// a name with no dot, or one whose only dot is the first character such as
				// ".project", is passed on whole.
				int lastDot = type.lastIndexOf(".");
				if (lastDot > 0) {
					type = type.substring(lastDot+1);
				}
				attachmentImg = RAMImageRegistry.getFileImagePath(type);
			}
			return attachmentImg;
		}

		/**
		 * Returns the UI string for display in the comment header that indicates
		 * which comment (or topic) this comment is in reply to.
		 */
		public String getReplyToComment() {
			String retVal = null;
			// A post with no reply target answers the topic, so the topic title is shown;
			// otherwise the replied-to post's comment number is looked up through the comment map,
			// giving text such as the link_comment label followed by "3".
			if (post.getReplyToPost() == null) {
				retVal = post.getTopic().getTitle();
			} else {
				retVal = WebMessages.getString("link_comment") + " "
						+ ((DiscussionPostUIWrapper)getCommentMap().get(new Long(post.getReplyToPost().getID()))).getIndex();
			}
			return retVal;
		}
	}


	public DiscussionTopic() {
		// A new bean starts in create mode: create panel shown, edit panel hidden.
		createButtonGroupPanelStyle = VISBALE_STYLE;
		editButtonGroupPanelStyle = NOT_VISIBLE_STYLE;
	}

	/**
	 * @return map to provide cache for user image URLs
	 */
	public Map getImageMap() {
		// Created lazily so that every caller shares the same cache instance.
		if(imageMap == null){
			imageMap = new HashMap();
		}
		return imageMap;
	}

	/**
	 * This provides a map of post IDs to DiscussionPostUIWrapper which may be
	 * consumed by the UI to retreive additional post data that is not built
	 * into the Post bean (example: comment index). This value will change as
	 * posts are deleted or created. It is important to note that this map is
	 * backed by the value from getDiscussionPosts, so this getDiscussionPosts
	 * should be called as necessary to refresh this value.
	 *
	 * @return Map
	 */
	public Map getCommentMap() {
		// Calling getDiscussionPosts first makes sure commentMap is built, because the two are
		// only ever filled together.
		getDiscussionPosts();
		return commentMap;
	}

	/**
	 * A list of all discussion posts for the selected topic wrapped in the
	 * DiscussionPostUIWrapper. The wrapped posts provide a per instance
	 * index used to identify posts on the UI. The ordering of the posts is
	 * determined by the users sort selection such that the oldest or newest
	 * comments are at the top of the list. This would be the order instance in
	 * which they are indexed.
	 *
	 * @return the discussionPosts
	 */
	public List getDiscussionPosts() {
		// Rebuilds only when a cache was cleared, so the backend is read at most once per build; a
		// new post or a changed sort order shows only after both caches are cleared or the bean is
		// new.
		if (discussionPosts == null || commentMap == null) {
			// With no topic both caches become the shared immutable empty collections, and callers
			// see zero posts.
			if (getTopic() == null) {
				discussionPosts = Collections.EMPTY_LIST;
				commentMap = Collections.EMPTY_MAP;
				return discussionPosts;
			}
			discussionPosts = new ArrayList();
			commentMap = new HashMap();

			Post[] posts = getTopic().getPosts();
			// Newest-first keeps the array order, while the other branch walks it backwards; in
			// both branches posts[k] gets number posts.length-k, so each post keeps its comment
			// number in either sort order.
			if (NEWEST_FIRST.equals(getSelectedSort())) {
				for (int i = 0; i < posts.length; i++) {
					String url = null;
					try {
						if (getImageMap().containsKey(
								posts[i].getUser().getUserid())) {
							url = (String) getImageMap()
									.get(posts[i].getUser().getUserid());
						} else {
							url = PreferenceManager
									.getUserImageURL(SecurityManager
											.getManager().getUserUpdate(
													posts[i].getUser()
															.getUserid()));
							getImageMap().put(posts[i].getUser().getUserid(),
									url);
						}

					} catch (Exception e) {
						// Any lookup failure is only logged: the wrapper gets a null URL and
						// resolves the image itself later, and nothing is cached for that user, so
						// the next rebuild tries again.
						logger.error("Error fetching user image: "+e.getMessage());
					}
					DiscussionPostUIWrapper curPost = new DiscussionPostUIWrapper(
							posts.length-i, posts[i], url);
					discussionPosts.add(curPost);
					commentMap.put(new Long(posts[i].getID()), curPost);
				}
			} else {
				// Loop through array backwards to show order oldest post to newest
				for (int i = posts.length - 1; i >= 0; i--) {
					String url = null;
					try {
						if (getImageMap().containsKey(
								posts[i].getUser().getUserid())) {
							url = (String) getImageMap()
									.get(posts[i].getUser().getUserid());
						} else {
							url = PreferenceManager
									.getUserImageURL(SecurityManager
											.getManager().getUserUpdate(
													posts[i].getUser()
															.getUserid()));
							getImageMap().put(posts[i].getUser().getUserid(),
									url);
						}

					} catch (Exception e) {
						logger.error("Error fetching user image: "+e.getMessage());
					}

					// Example with 4 posts: i runs 3,2,1,0, so posts[3] is listed first as comment
					// 1 and posts[0] is listed last as comment 4.
					DiscussionPostUIWrapper curPost = new DiscussionPostUIWrapper(
							posts.length-i, posts[i], url);
					discussionPosts.add(curPost);
					commentMap.put(new Long(posts[i].getID()), curPost);
				}
			}

		}
		return discussionPosts;
	}

	/**
	 * Returns the total number of comments for this topic.
	 * @return the number of comments on this topic
	 */
	public int getNumPosts() {
		// Counts the wrapped posts, which builds the caches if they are not built yet.
		return getDiscussionPosts().size();
	}

	/**
	 * Accesses the comment at the given position on the display. This would
	 * return the first comment in the list if commentNumber was 1. Note this
	 * returns the comment at the given sort position which may be sorted old
	 * comments first or newest comments first.
	 *
	 * @param commentNumber the index of the comment to retrieve
	 * @return the post at the given position
	 */
	public Post getDiscussionPost(int commentNumber) {
		Post retVal = null;
		try {
			// Turns a comment number into a list position for the current sort. With 5 posts and
			// comment 2, newest-first gives position 5-2=3 and oldest-first gives position 1, and
			// both positions hold posts[3], whose number is 2.
			retVal = ((DiscussionPostUIWrapper)getDiscussionPosts().get(NEWEST_FIRST.equals(getSelectedSort()) ? getDiscussionPosts().size()-commentNumber : commentNumber-1)).getDiscussionPost();
		} catch (Exception e) {
			// A number outside 1..size throws here, and the method returns null; the callers that
			// rewrite links rely on this null.
			if (logger.isDebugEnabled()) {
				logger.debug("No post found with comment number: "+commentNumber+": "+e.getLocalizedMessage());
			}
		}
		return retVal;
	}


	/**
	 * @return the feedback message section.
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	protected ProblemService getProblemService() {
		if (fProblemService == null) {
			// Created on first use and then reused for the life of this bean.
			fProblemService = ProblemServiceFactory.soleInstance.createProblemService();
		}
		return fProblemService;
	}

	private boolean validatePost() {
		// The two checks are independent, so one message can add both the empty-text error and the
		// length error.
		boolean ret = true;

		// Error message for empty post
		String emptyMessageError = WebMessages.getString("error_provide_post_text");
		// Check that a comment actually exists
		if (getMessage() == null || getMessage().length() == 0 || "<br>".equals(getMessage())) {
	        FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, emptyMessageError, emptyMessageError);
	        facesContext.addMessage(null, msg);
	        ret = false;
		}

		String comments = getMessage();
		String commentsIgnoreHTML = Utilities.stripHTML(comments);
		// The 4000-character limit counts only the text left after HTML tags are removed, so
		// markup does not count against it.
		if (commentsIgnoreHTML.length() > 4000) {
			FacesMessage msg = new FacesMessage();
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			msg.setSummary("Please limit the post to 4000 characters.  Currently your post is "
					+ commentsIgnoreHTML.length()
					+ " characters long.  You may add an attachment to include additional comments.");
			facesContext.addMessage(null, msg);
			ret = false;
		}
		return ret;
	}

	public String doMakePost() {
		// The discuss permission is checked before anything else, so a user who may not discuss
		// never reaches validation or upload handling.
		AssetManager.getInstance().assertDiscuss(getUser(), getAsset());

		if (!validatePost()) {
			return "";
		}

		InputStream uploadedContent = null;
		String fileName = null;
		File uploadedFile = null;
		try {
            // The upload component's value is a ContentElement only when a file was submitted;
            // otherwise no attachment is made.
            Object localValue = getFeedbackUpload().getLocalValue();
            if (localValue instanceof ContentElement) {
                ContentElement ce = (ContentElement)localValue;
                String value = ce.getContentValueAsString();
                uploadedFile = new File(value);

                // The content value is first tried as a path to a file stored on the server; if no
                // such file exists, the raw bytes held in the element are used.
                if (uploadedFile.exists()) {
                	// A file that exists but has zero length is rejected when a file name was
                	// given; the exception goes to the catch below and is shown as a page message.
                	if (getFeedbackUpload().getFilename() != null && uploadedFile.length() == 0) {
                        throw new ProblemException("The file "+getFeedbackUpload().getFilename()+" does not exist or is empty");
                    }
                	try {
                		uploadedContent = new FileInputStream(uploadedFile);
                	} catch (FileNotFoundException e) {
                		throw new RAMmessageException(e.getLocalizedMessage());
                	}
                } else {
                    // Empty or missing bytes are rejected the same way as an empty file.
                    byte[] contentValueBytes = ce.getContentValue();
                    if (contentValueBytes == null || contentValueBytes.length <= 0) {
                        throw new ProblemException("The file "+getFeedbackUpload().getFilename()+" does not exist or is empty");
                    }
                    uploadedContent = new ByteArrayInputStream(contentValueBytes);
                }
	            // File.getName drops any directory part of the submitted name, so "dir/a.txt" is
	            // stored as "a.txt".
	            fileName = getFeedbackUpload().getFilename();
	            File fileRef = new File(fileName);
	            fileName = fileRef.getName();
	        }

			Attachment attachment = null;
			// An attachment is made only when both the stream and the name exist; otherwise the
			// post is saved without one.
			if (uploadedContent != null && fileName != null) {
				attachment = SDOFactory.eINSTANCE.createAttachment();
				attachment.setName(fileName);
				attachment.setFileInputStream(uploadedContent);
			}

			StringBuffer modifiedMessage = new StringBuffer();
			// Matches the link_comment word followed by a number as a whole word. The negative
			// lookahead skips a match that is followed by "</a>" with only letters or spaces
			// between, so references already inside a link are not wrapped again.
			Pattern pattern = Pattern.compile("\\b"+WebMessages.getString("link_comment")+" [0-9]+\\b(?![a-zA-Z\\s]*</a>)");
			Matcher matcher = pattern.matcher(getMessage());
			while (matcher.find()) {
				try {
					// Takes the second space-separated token as the number; if that token is not a
					// number, the catch below keeps the text unchanged.
					int commentIndex = Integer.parseInt(matcher.group().split(" ")[1]);
					StringBuffer replacement = new StringBuffer("<a href=\"#post");
					// A reference to a comment number that does not exist makes getDiscussionPost
					// return null, so getID throws and the reference stays plain text.
					replacement.append(getDiscussionPost(commentIndex).getID());
					replacement.append("\">");
					replacement.append(WebMessages.getString("link_comment"));
					replacement.append(" ");
					replacement.append(commentIndex);
					replacement.append("</a>");
					matcher.appendReplacement(modifiedMessage, replacement.toString());
				} catch (Exception e) {
					// Keep the unresolved reference as plain text
					matcher.appendReplacement(modifiedMessage, Matcher.quoteReplacement(matcher.group()));
					if (logger.isDebugEnabled()) {
						logger.debug("Problem converting comment reference to link: "+e.getLocalizedMessage());
					}
				}
			}
			// Copies the text after the last match, so a message with no references comes out
			// unchanged.
			matcher.appendTail(modifiedMessage);

			PostImpl post = new PostImpl();
			post.setDescription(modifiedMessage.toString());
			post.setAttachment(attachment);
			// The topic's forum is given the current asset before the commit.
			post.setTopic(getTopic());
			((ForumImpl)post.getTopic().getForum()).setAsset(getAsset());

			// If replyPostID is -1, this means the original topic is being responded to
			if (getReplyPostID() != -1) {
				// A reply id not found among the topic's posts leaves the new post with no reply
				// target, so it counts as a reply to the topic.
				Post[] posts = getTopic().getPosts();
				// Find post which this one is responding too
				for (int i = 0; i < posts.length; i++) {
					if (posts[i].getID() == getReplyPostID()) {
						post.setReplyToPost(posts[i]);
						break;
					}
				}
			}

			// The stream is read by the commit, before the finally block below closes it.
			getProblemService().commitNewPost(post, getUser());

			// A null outcome keeps the user on the same view, which then shows the new post.
			return null;
		}
		catch (Exception e) {
			// Every failure, from the upload checks or from the commit, becomes one error message
			// built from the exception text.
			String invalidComment = e.getMessage();
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, invalidComment, invalidComment);
			facesContext.addMessage(null, msg);
			return null;
		} finally {
            // Runs on success and on failure, so the stream is always closed.
            if (uploadedContent != null) {
                try {
                    uploadedContent.close();
                } catch (IOException e) {
                    logger.warn("Error closing content input stream: "+e.getMessage());
                }
                uploadedContent = null;
            }
            // The uploaded file on the server is always deleted after the attempt, whether it
            // succeeded or failed.
            if (uploadedFile != null) {
                uploadedFile.delete();
                uploadedFile = null;
            }
        }
	}

	/**
	 * Returns the delete dialog title for the given topic based on the
	 * backend entity name.
	 *
	 * @return the feedback topic delete dialog title.
	 */
	public String getDeleteDialogTitle() {
		String topicLabel = WebMessages.getString("common_delete_object_topic");
		try {
			// Uses the entity name from the problem-tracking configuration when there is one; a
			// missing configuration, whether null or thrown, keeps the generic label.
			if (getTopic().getForum().getProblemsConfig() != null) {
				topicLabel = MessageFormat.format(WebMessages.getString("common_delete_object"),
						getTopic().getForum().getProblemsConfig().getEntityName());
			}
		} catch (ProblemTrackingConfigurationNotFoundException e) {
			logger.debug("failed to get problems config" , e);
		}
		return topicLabel;
	}

	/**
	 * Returns the label for the given topic based on the backend entity name.
	 *
	 * @return the feedback topic label.
	 */
	public String getTopicLabel() {
		String topicLabel = WebMessages.getString("common_object_label_topic");
		try {
			if (getTopic().getForum().getProblemsConfig() != null) {
				topicLabel = MessageFormat.format(WebMessages.getString("common_object_label"),
						getTopic().getForum().getProblemsConfig().getEntityName());
			}
		} catch (ProblemTrackingConfigurationNotFoundException e) {
			logger.debug("failed to get problems config" , e);
		}
		return topicLabel;
	}

	protected String getEntityName() {
		String entityName = WebMessages.getString("column_topic");
		try {
			// Same fallback rule as the two label methods: the entity name if it is configured,
			// otherwise the generic topic column text.
			if (getTopic().getForum().getProblemsConfig() != null) {
				entityName = getTopic().getForum().getProblemsConfig().getEntityName();
			}
		} catch (ProblemTrackingConfigurationNotFoundException e) {
			logger.debug("failed to get problems config" , e);
		}
		return entityName;
	}

	public String doIgnoreProblemError() throws ProblemException {
		try {
			// A failure is only logged at debug level; the page is shown again either way.
			getProblemService().ignoreTopicError(getAsset(), getUser(), getTopic());
		} catch (ProblemException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Failed to ignore problem error : "+e.getLocalizedMessage());
			}
		}
		return "";
	}

	public String doRefreshState() {
		String state = getTopic().getState();
		// Only topics on the ClearQuest backend are refreshed; for other backends this method does
		// nothing.
		if ("ClearQuest".equals(getTopic().getBackendType())) {
			CQAdminService service = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();
			try {

				String curState = service.getCurrentEntityState(getTopic().getForum().getProblemsConfig(), getTopic());
				// The topic is written back only when the backend state differs from the stored
				// one.
				if (!curState.equals(state)) {
					((TopicImpl)getTopic()).setState(curState);
					getProblemService().updateTopic(getAsset(), getUser(), getTopic(), getTopic().getAttachment());
				}
				state = curState;
			} catch (Throwable e) {
				// Any failure, including a null state from the backend, is swallowed, and the
				// stored state stays as it was.
				state = "Error";
			}
		}
		return "";
	}

	public String doRetryProblemNotify() throws ProblemException {
		try {
			// The topic returned by the backend replaces the current one, so the page shows its
			// updated fields.
			setTopic(getProblemService().notifyBackendNewProblem(getAsset(), getUser(), getTopic()));
		} catch (ProblemException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Problem response creation failed, asset not found: "+getAsset().getName());
			}
		}
		return "";
	}

	public String doRetryProblemResponseNotify() throws ProblemException {
		try {
			// The response to notify about is named by the "post" request parameter, as a numeric
			// id.
			String responseId = getRAMContext("post");
			long id = Long.parseLong(responseId);
			Post responseEntry = null;
			// Scans every post without stopping early, so the last post with a matching id wins.
			for (int i = 0; i < getTopic().getPosts().length; i++) {
				if (getTopic().getPosts()[i].getID() == id) {
					responseEntry = getTopic().getPosts()[i];
				}
			}
			if (responseEntry == null) {
				throw new ProblemException(MessageFormat.format(WebMessages.getString("error_not_found_response"),responseId));
			}
			// An id with no matching post takes the same path as a backend failure: it is logged
			// at debug level and nothing else happens.
			getProblemService().notifyBackendNewProblemResponse(getAsset(), getUser(), responseEntry);
		} catch (ProblemException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage());
			}
		}
		return "";
	}

	public String doDeleteTopic() {
		try {
			// User can delete topic if they are moderator or topic starter with
			// no posts
			if (isModerator()
					|| (getUser().getUid()
							.equals(getTopic().getUser().getUserid()) && getTopic()
							.getNumPosts() == 0)) {
				// Deleting is allowed for a moderator, or for the user who started the topic while
				// it has no posts; on success the user goes back to the forum view.
				getProblemService().deleteTopic(getTopic(), getUser());
				return "discussionForum";
			}

			String error = WebMessages
					.getString("error_delete_topic_permission");
			FacesMessage msg = new FacesMessage(
					FacesMessage.SEVERITY_ERROR, error, error);
			facesContext.addMessage("", msg);
			if (logger.isDebugEnabled()) {
				logger
						.debug("User does not have permission to delete topic with id: "
								+ getRAMContext("post"));
			}
			// Denied: an error message is shown and the page stays where it is.
			return "";
		} catch (UserNotFoundException e) {
			logger.debug("Cannot find user associated with topic id: "
					+ getTopic().getID());
		}
		// If the topic's user cannot be found, the user is sent back to the forum view without
		// anything being deleted.
		return "discussionForum";

	}

	public String doEditPost() {
		// Built from editPostID before getPost runs; getPost itself throws when a non-default id
		// cannot be loaded.
		String notFound = MessageFormat.format(WebMessages.getString("error_not_found_post"),Long.toString(getEditPostID()));

		Post post = getPost();
		String origMessage = getMessage();

		// Null only when editPostID is -1, meaning no post is in edit mode.
		if (post == null) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, notFound, notFound);
			facesContext.addMessage("", msg);
			if (logger.isDebugEnabled()) {
				logger.debug("Unable to find post with id: "+getRAMContext("post"));
			}
			return null;
		}

		InputStream uploadedContent = null;
		String fileName = null;
		File uploadedFile = null;
		try {
			// User can edit if they posted or are a moderator
			if (getUser().getUid().equals(post.getUser().getUserid()) || isModerator()) {

				// When validation fails, this block is skipped and the code after it keeps the
				// edit panel open with the same post, so the user can correct the text.
				if (validatePost()) {

					StringBuffer modifiedMessage = new StringBuffer();
					Pattern pattern = Pattern.compile("\\b"+WebMessages.getString("link_comment")+" [0-9]+\\b(?![a-zA-Z\\s]*</a>)");
					Matcher matcher = pattern.matcher(getMessage());
					while (matcher.find()) {
						try {
							int commentIndex = Integer.parseInt(matcher.group().split(" ")[1]);
							StringBuffer replacement = new StringBuffer("<a href=\"#post");
							replacement.append(getDiscussionPost(commentIndex).getID());
							replacement.append("\">");
							replacement.append(WebMessages.getString("link_comment"));
							replacement.append(" ");
							replacement.append(commentIndex);
							replacement.append("</a>");
							matcher.appendReplacement(modifiedMessage, replacement.toString());
						} catch (Exception e) {
							// Keep the unresolved reference as plain text
							matcher.appendReplacement(modifiedMessage, Matcher.quoteReplacement(matcher.group()));
							if (logger.isDebugEnabled()) {
								logger.debug("Problem converting comment reference to link: "+e.getLocalizedMessage());
							}
						}
					}
					matcher.appendTail(modifiedMessage);
					// Adds a footer naming the editor and the current date and time in medium
					// format.
					modifiedMessage.append("<br>** ");
					modifiedMessage.append(MessageFormat.format(WebMessages.getString("text_modified_post_message"), getUser().getName()));
					modifiedMessage.append(SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM).format(new Timestamp(
							System.currentTimeMillis())));
					modifiedMessage.append(" **");
					// The bean's message now holds the footer version; on a collision it is set
					// back to origMessage so the footer is not added twice.
					this.message = modifiedMessage.toString();
					((PostImpl)post).setDescription(this.message);
					((PostImpl)post).setOCC(getEditOCC());

		            // Upload handling is the same as in doMakePost, but it runs after the
		            // description and OCC have already been set on the post.
		            Object localValue = getFeedbackUpload().getLocalValue();
		            if (localValue instanceof ContentElement) {
		                ContentElement ce = (ContentElement)localValue;
		                String value = ce.getContentValueAsString();
		                uploadedFile = new File(value);

		                if (uploadedFile.exists()) {
		                	if (getFeedbackUpload().getFilename() != null && uploadedFile.length() == 0) {
		                        throw new ProblemException("The file "+getFeedbackUpload().getFilename()+" does not exist or is empty");
		                    }
		                	try {
		                		uploadedContent = new FileInputStream(uploadedFile);
		                	} catch (FileNotFoundException e) {
		                		throw new RAMmessageException(e.getLocalizedMessage());
		                	}
		                } else {
		                    byte[] contentValueBytes = ce.getContentValue();
		                    if (contentValueBytes == null || contentValueBytes.length <= 0) {
		                        throw new ProblemException("The file "+getFeedbackUpload().getFilename()+" does not exist or is empty");
		                    }
		                    uploadedContent = new ByteArrayInputStream(contentValueBytes);
		                }
			            fileName = getFeedbackUpload().getFilename();
			            File fileRef = new File(fileName);
			            fileName = fileRef.getName();
		            }

					Attachment attachment = null;
					// Attachment rule: a new upload replaces the old one; otherwise
					// deleteAttachment above zero removes it; otherwise the existing attachment is
					// kept.
					if (uploadedContent != null && fileName != null) {
						attachment = SDOFactory.eINSTANCE.createAttachment();
						attachment.setName(fileName);
						attachment.setFileInputStream(uploadedContent);
					} else if (getDeleteAttachment() > 0) {
						if (post.getAttachment() != null) {
							((PostImpl)post).setAttachment(null);
						}
						attachment = null;
					} else {
						attachment = post.getAttachment();
					}

					try {
						// The OCC set above lets the backend detect that someone else changed the
						// post since it was loaded.
						getProblemService().updatePost(getAsset(), post, attachment, getUser());
						return null;
					} catch (CollisionDetectedException e) {
						// On a collision the topic and post are loaded again, so editOCC takes the
						// new value through setPost, and the user's own text is put back. The page
						// stays in edit mode so the user can try again.
						String message = MessageFormat.format(WebMessages.getString("errorMessage_discussion_collision"), WebMessages.getString("navigation_asset_details_post"), WebMessages.getString("common_edit"));
						FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message);
						facesContext.addMessage("", msg);

						setTopic(getProblemService().fetchTopicById(getTopic().getID()));
						setPost(getProblemService().fetchPostById(post.getID()));
						setMessage(origMessage);
						setEditButtonGroupPanelStyle(VISBALE_STYLE);
						setCreateButtonGroupPanelStyle(NOT_VISIBLE_STYLE);
						getRequestScope().put("post", Long.toString(post.getID()));
						return null;
					}
				}
			} else {
				String error = WebMessages.getString("error_edit_post_permission");
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, error, error);
				facesContext.addMessage("", msg);
				if (logger.isDebugEnabled()) {
					logger.debug("User does not have permission to edit post with id: "+post.getID());
				}
				return null;
			}
			// Reached only when validation failed: the page stays in edit mode for the same post.
			setEditButtonGroupPanelStyle(VISBALE_STYLE);
			setCreateButtonGroupPanelStyle(NOT_VISIBLE_STYLE);
			getRequestScope().put("post", Long.toString(post.getID()));
		} catch (UserNotFoundException e) {
			logger.debug("Cannot find user associated with post id: "+post.getID());
			return null;
		} finally {
            if (uploadedContent != null) {
                try {
                    uploadedContent.close();
                } catch (IOException e) {
                    logger.warn("Error closing content input stream: "+e.getMessage());
                }
                uploadedContent = null;
            }
            if (uploadedFile != null) {
                uploadedFile.delete();
                uploadedFile = null;
            }
        }
		// The finally block has already closed the stream and deleted any uploaded file before
		// this value is returned.
		return "";
	}

	public String doDeletePost() {
		long postParam = -1;
		String notFound = MessageFormat.format(WebMessages.getString("error_not_found_post"),getRAMContext("post"));

		try {
			// A missing or non-numeric "post" parameter shows the not-found message instead of
			// deleting anything.
			postParam = Long.parseLong(getRAMContext("post"));
		} catch (NumberFormatException e) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, notFound, notFound);
			facesContext.addMessage("", msg);
			if (logger.isDebugEnabled()) {
				logger.debug("Unable to find post with id: "+getRAMContext("post"));
			}
			return null;
		}

		Post post = null;
		// Only posts in the current topic's list can be deleted; an id from another topic is
		// reported as not found.
		Iterator i = getDiscussionPosts().iterator();
		DiscussionPostUIWrapper wrapper = null;
		while (i.hasNext()) {
		   wrapper = (DiscussionPostUIWrapper)i.next();
		   Post temp = wrapper.getDiscussionPost();
		   if (temp.getID() == postParam) {
			   post = temp;
			   break;
		   }
		}

		if (post == null) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, notFound, notFound);
			facesContext.addMessage("", msg);
			if (logger.isDebugEnabled()) {
				logger.debug("Unable to find post with id: "+getRAMContext("post"));
			}
			return null;
		}

		try {
			// User can delete if they posted or are a moderator
			if (getUser().getUid().equals(post.getUser().getUserid()) || isModerator()) {

				// Only the post at array position 0, the one getLastUpdated returns, is removed
				// for real. Any other post is blanked instead, so array positions, and therefore
				// the comment numbers of the other posts, stay the same.
				if (post.getID()  == getLastUpdated().getID()){
					getProblemService().deletePost(post, getUser());
					String success = WebMessages.getString("message_post_delete_successful");
					FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, success, success);
					facesContext.addMessage("", msg);
					// The wrapper is removed from the cached list, and setting the post and topic
					// to null makes the next request load them again.
					discussionPosts.remove(wrapper);
					setPost(null);
					setTopic(null);
				} else {
					// The blanked post keeps only a marker naming the user and the time, with no
					// leading line break because the original text is dropped.
					StringBuffer modifiedMessage = new StringBuffer();
					modifiedMessage.append("** ");
					modifiedMessage.append(MessageFormat.format(WebMessages.getString("text_modified_post_message"), getUser().getName()));
					modifiedMessage.append(SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM).format(new Timestamp(
							System.currentTimeMillis())));
					modifiedMessage.append(" **");
					((PostImpl)post).setDescription(modifiedMessage.toString());

					// The attachment is cleared on the post, and null is also passed to
					// updatePost, so the blanked post has no file.
					if (post.getAttachment() != null) {
						((PostImpl)post).setAttachment(null);
					}

					try {
						// No OCC is set here, so the collision check uses whatever OCC the post
						// had when it was loaded.
						getProblemService().updatePost(getAsset(), post, null, getUser());
						setPost(null);
						setTopic(null);
					} catch (CollisionDetectedException e) {
						String message = MessageFormat.format(WebMessages.getString("errorMessage_discussion_collision"), WebMessages.getString("navigation_asset_details_post"), WebMessages.getString("link_delete"));
						FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message);
						facesContext.addMessage("", msg);
						return null;
					}
				}
			} else {
				String error = WebMessages.getString("error_delete_post_permission");
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, error, error);
				facesContext.addMessage("", msg);
				if (logger.isDebugEnabled()) {
					logger.debug("User does not have permission to delete post with id: "+post.getID());
				}
				return null;
			}
		} catch (UserNotFoundException e) {
			logger.debug("Cannot find user associated with post id: "+post.getID());
		}
		return null;
	}

	/**
	 * Access a List of SelectItems which contains Posts sorted either old to
	 * new or new to old.
	 *
	 * @return List
	 */
	public List getSortSelections() {
		// Built once; the item values are the same codes that getSelectedSort accepts.
		if (sortSelections == null) {
			sortSelections = new ArrayList();
			sortSelections.add(new SelectItem(OLDEST_FIRST, WebMessages.getString("option_sort_old")));
			sortSelections.add(new SelectItem(NEWEST_FIRST, WebMessages.getString("option_sort_new")));
		}
		return sortSelections;
	}

	/**
	 * Set a List of SelectItems which contains Posts sorted either ascending or
	 * descending.
	 *
	 * @param sortSelections
	 */
	public void setSortSelections(List sortSelections) {
		this.sortSelections = sortSelections;
	}

	/**
	 * Returns the currently selected sort position based on a PageCode
	 * parameter.
	 *
	 * @return String
	 */
	public String getSelectedSort() {
		// Read from the "d" parameter on first use; only "NEW" selects newest first, and any other
		// value or no value gives oldest first.
		if (selectedSort == null) {
			String postParam = getRAMContext("d");
			if (NEWEST_FIRST.equals(postParam)) {
				selectedSort = DiscussionTopic.NEWEST_FIRST;
			} else {
				selectedSort = DiscussionTopic.OLDEST_FIRST;
			}
		}
		return selectedSort;
	}

	/**
	 * Set the currently selected sort position either based on a PageCode
	 * parameter.
	 *
	 * @param selectedSort
	 *            String
	 */
	public void setSelectedSort(String selectedSort) {
		this.selectedSort = selectedSort;
	}

	/**
	 * Acquire the id of the post the user is responding to. Unless set, this
	 * defaults to the last updated post; -1 represents responding to the topic.
	 *
	 * @return The long value representing the id of the post the current post
	 *         will respond to.
	 */
	public long getReplyPostID() {
		// On first use -2 becomes the last updated post id, or -1 when the topic has no posts, so
		// a new comment replies to the most recent post by default.
		if (replyPostID == -2) {
			replyPostID = getLastUpdatedID();
		}
		return replyPostID;
	}

	/**
	 * Set the id of the post the user is responding to. Set to -1 to indicate
	 * responding to the topic.
	 *
	 * @param replyPostID
	 */
	public void setReplyPostID(long replyPostID) {
		this.replyPostID = replyPostID;
	}

	/**
	 * Returns the id of the post that will be editted.
	 *
	 * @return long representing the id of the post that will be edited.
	 */
	public long getEditPostID() {
		return editPostID;
	}

	public void setEditPostID(long editPostID) {
		this.editPostID = editPostID;
	}

	public int getMESSAGE_TYPE_NONE() {
		return 0;
	}

	public int getMESSAGE_TYPE_ERROR() {
		return 4;
	}

	/**
	 * @return the pending change message for this topic
	 */
	public String getPendingMessage() {
		// Fills the message with the topic's backend type, for example "ClearQuest".
		return MessageFormat.format(WebMessages.getString("message_topic_reporting_to_change_maagment_sys"),
				getTopic().getBackendType());
	}

	public Post getPost() {
	    if (post == null) {
	       long postParam = getEditPostID();
           // With no post in edit mode, null is returned without asking the backend.
           if (postParam != -1) {
	           try {
                  post = getProblemService().fetchPostById(postParam);
	           } catch (Exception e) {
	               // A failed fetch and a missing post both become RAMmessageException; in
	               // doEditPost this surfaces before its own not-found message can be shown.
	               throw new RAMmessageException(e.getLocalizedMessage());
	           }
	           if (post == null) {
	               throw new RAMmessageException(MessageFormat.format(WebMessages.getString("error_not_found_post"),Long.toString(postParam)));
	           }

	       }
	    }
		return post;
	}

	public void setPost(Post post) {
		this.post = post;
		// Keeps editOCC and editPostID in step with the post; null puts both back to -1, which
		// leaves edit mode.
		if (post != null) {
			this.editOCC = (int)post.getOCC();
			editPostID = post.getID();
		} else {
			editOCC = -1;
			editPostID = -1;
		}
	}

	public int getEditOCC() {
		// Loads the OCC from the post only while the -1 default is in place; the long OCC is
		// narrowed to int.
		if (editOCC == -1 && getPost() != null) {
			editOCC = (int)getPost().getOCC();
		}
		return editOCC;
	}

	public void setEditOCC(int editOCC) {
		this.editOCC = editOCC;
	}

	public String getCreateButtonGroupPanelStyle() {
		return createButtonGroupPanelStyle;
	}

	public void setCreateButtonGroupPanelStyle(String createButtonGroupPanelStyle) {
		this.createButtonGroupPanelStyle = createButtonGroupPanelStyle;
	}

	public String getEditButtonGroupPanelStyle() {
		return editButtonGroupPanelStyle;
	}

	public void setEditButtonGroupPanelStyle(String editButtonGroupPanelStyle) {
		this.editButtonGroupPanelStyle = editButtonGroupPanelStyle;
	}

	public String getMaterialIcon() {
		// Works like the wrapper's attachment icon but for the topic's own attachment, and is
		// cached once found.
		if (img == null) {
			if (getTopic().getAttachment() == null) {
				return null;
			}
			String type = getTopic().getAttachment().getName();
			if (type == null) {
				return null;
			}
			int lastDot = type.lastIndexOf(".");
			if (lastDot > 0) {
				type = type.substring(lastDot+1);
			}
			img = RAMImageRegistry.getFileImagePath(type);
		}
		return img;
	}

    public HtmlFileupload getFeedbackUpload() {
    	return this.feedbackUpload;
    }

    public void setFeedbackUpload(HtmlFileupload file) {
    	this.feedbackUpload = file;
    }

	public String getUserImage() {
		// Image of the user who started the topic; an unknown user gets the default image, which
		// is then cached.
		if (userImage == null) {
			try {
				userImage = PreferenceManager.getUserImageURL(SecurityManager
						.getManager().getUserUpdate(getTopic().getUser().getUserid()));
			} catch (UserNotFoundException e) {
				logger.error("Error retreiving user for post: "+getTopic().getID());
				userImage = PreferenceManager.getDefaultUserImage();
			}
		}
		return userImage;
	}

	public long getLastUpdatedID() {
		if (getLastUpdated() == null) {
			return -1;
		}
		return getLastUpdated().getID();
	}

	public Post getLastUpdated() {
		// The post at array position 0 counts as last updated; null when the topic has no posts,
		// which getLastUpdatedID turns into -1.
		Post[] posts = getTopic().getPosts();
		if (posts != null && posts.length > 0) {
			return posts[0];
		}
		return null;
	}

	public int getDeleteAttachment() {
		return deleteAttachment;
	}

	public void setDeleteAttachment(int deleteAttachment) {
		this.deleteAttachment = deleteAttachment;
	}

    public String checkRender() {
    	// Renders the normal page only when there is an asset and its management style allows
    	// forums; otherwise an entitlement error is shown and the user goes to the
    	// "entitlementError" outcome.
    	if ((getAsset() != null) && AssetUtil.allowsForums(getAsset().getManagementStyle())) {
	    	return super.checkRender();
    	} else {
    		facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, WebMessages.getString("errorMessage_entitlement_forum_for_readonly_asset"), null));
			return "entitlementError";
		}
    }
}
