/*
 * Backs the pages that create or edit a discussion topic on an asset's forum, and refreshes a
 * topic's state from ClearQuest. The title and message fields fall back lazily to the current
 * topic's values, so an edit form opens prefilled. validateTopic queues FacesMessages and must
 * pass before anything is written. doCreateTopic and doEditTopic both read an optional upload from
 * feedbackUpload, wrap it in an Attachment and hand the topic to the lazily created
 * ProblemService. Their finally blocks always close the upload stream and delete any temporary
 * file. "discussionTopic" is returned on success, and "" or null keeps the user on the page.
 */
package pagecode.assetDetail;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.common.util.Utilities;
import com.ibm.ram.problems.ForumImpl;
import com.ibm.ram.problems.ProblemConstants;
import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.ProblemService;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.Topic;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.problems.cq.CQAdminService;
import com.ibm.ram.problems.cq.CQAdminServiceFactory;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.SDOFactory;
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

import javax.faces.application.FacesMessage;

import org.apache.log4j.Logger;

/**
 * <p>
 * Backing bean for creating new topics in the discussions forum.
 */
public class CreateTopic extends AssetDetailBase implements ProblemConstants {

	private Logger logger ;

	/*
	 * The body of the message.
	 */
    private String message;

    /*
     * The title of the topic.
     */
    private String title;

    /**
     * Set from the edit form; any value greater than zero makes doEditTopic drop the existing
     * attachment, but only when no new file was uploaded.
     */
    private int deleteAttachment;
    
    /**
     * Bound upload component; a file was submitted only when its local value is a ContentElement,
     * otherwise both commit methods skip attachment handling.
     */
    protected HtmlFileupload feedbackUpload;

    /**
     * Icon path cached by getMaterialIcon; it stays null when the topic has no attachment or the
     * attachment has no name, so those cases are recomputed on each call.
     */
    private String img;
    
    /**
     * Created on first use by getProblemService and reused for the rest of this bean's life.
     */
    private ProblemService fProblemService;

    public CreateTopic() {
    	logger = Logger.getLogger(CreateTopic.class);
    	deleteAttachment=0;
    	img=null;
    }

	protected ProblemService getProblemService() {
		if (fProblemService == null) {
			fProblemService = ProblemServiceFactory.soleInstance.createProblemService();
		}
		return fProblemService;
	}

	/**
     * Gets the body text of the message.  The value will be HTML.
     * <p>
     * If there is no current body text and there is a current topic
     * then its description will be used.
     * <p>
     * The default body text exists when the user selects to edit an
     * existing post.
     * 
     * @return
     */
	public String getMessage() {
		// The topic's description is used only while message is null; once the form sets any
		// value, even "", that value wins.
		if (message == null && getTopic() !=null) {
			message = getTopic().getDescription();
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getTitle() {
		// Same lazy fallback as getMessage, using the topic's title.
		if (title == null && getTopic() != null) {
			title = getTopic().getTitle();			
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	private boolean validateTopic() {

		boolean ret = true;

		// getTitle() may fill the title field from the current topic here, which doEditTopic
		// relies on later.
		if (getTitle() == null  || getTitle().length() == 0) {
			String emptySubjectError = com.ibm.ram.repository.web.bundles.WebMessages.getString("error_provide_topic_title"); //$NON-NLS-1$
	        FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, emptySubjectError, emptySubjectError);
			facesContext.addMessage("", msg);
			ret = false;
		}

		String comments = getMessage();
		// The 4000 limit applies to the text returned by Utilities.stripHTML, not to the raw HTML
		// the editor submits.
		String commentsIgnoreHTML = Utilities.stripHTML(comments);
		if (commentsIgnoreHTML.length() > 4000) {
            FacesMessage msg = new FacesMessage();
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            msg.setSummary("Please limit the description to 4000 characters.  " +
            		"Currently your description is " + commentsIgnoreHTML.length() +
            		" characters long.  You may add an attachment to include " +
            		"additional comments."); //TODO: NLS
            // Both checks always run, so a missing title and an overlong description are reported
            // together in one submit.
            facesContext.addMessage(null, msg);
            ret = false;
		}

		return ret;
	}

	public String doCancel() {
		return "discussionForum";
	}

	public String doCancelEdit() {
		return "discussionTopic";
	}

    /**
     * Creates a new topic and stores its tid (topic id) in the request scope
     * so that the page indicated by the return value can display it.
     * 
     * @return The outcome used to display the new post.
     */
	public String doCreateTopic() {
		
		// Validation happens before the upload is touched, so a rejected form leaves any temporary
		// upload file in place.
		boolean valid = validateTopic();
		if (!valid) {
			return "";
		}
	    
		InputStream uploadedContent = null;
		String fileName = null;
		File uploadedFile = null;
		Topic newTopic = null;
		try {
			// Read uploaded attachment if there is one.
			Object localValue = getFeedbackUpload().getLocalValue();
			// Any other local value, including null, means no file was submitted and the topic is
			// created without an attachment.
			if (localValue instanceof ContentElement) {
				ContentElement ce = (ContentElement) localValue;
				// The content value string is treated as a path to a temporary file; if no such
				// file exists, the in-memory bytes from getContentValue are used instead.
				String value = ce.getContentValueAsString();
				uploadedFile = new File(value);
				if (uploadedFile.exists() == true) {
					if (getFeedbackUpload().getFilename() != null
							&& uploadedFile.length() == 0) {
						throw new ProblemException( //TODO: NLS 
								"The file "
										+ getFeedbackUpload().getFilename()
										+ " does not exist or is empty");
					}
					try {
						uploadedContent = new FileInputStream(uploadedFile);
					} catch (FileNotFoundException e) {
						throw new RAMmessageException(e.getLocalizedMessage());
					}

				} else {
					// Null or empty byte content is rejected the same way as an empty temporary
					// file.
					byte[] contentValueBytes = ce.getContentValue();
					if (contentValueBytes == null
							|| contentValueBytes.length <= 0) {
						throw new ProblemException( //TODO: NLS
								"The file "
										+ getFeedbackUpload().getFilename()
										+ " does not exist or is empty");
					}
					uploadedContent = new java.io.ByteArrayInputStream(
							contentValueBytes);
				}

				// Only the last path element of the client-supplied name is kept; for example
				// "/home/u/notes.txt" becomes "notes.txt".
				fileName = getFeedbackUpload().getFilename();
				File file = new File(fileName);
				fileName = file.getName();
			}
			
			// Create the topic.
			Attachment attachment = null;
			// An attachment is built only when both a stream and a file name exist.
			if (uploadedContent != null && fileName != null) {
				attachment = SDOFactory.eINSTANCE.createAttachment();
				attachment.setName(fileName);
				attachment.setFileInputStream(uploadedContent);
			}
			TopicImpl topic = new TopicImpl();
			topic.setTitle(this.getTitle());
			topic.setDescription(this.getMessage());
			topic.setForum(this.getForum());
			topic.setAttachment(attachment);
			
			// Make sure the forum refers to the current asset.
			((ForumImpl)topic.getForum()).setAsset(getAsset());
			// commitNewTopic returns the stored topic, whose ID is published as "tid" after the
			// try.
			newTopic = getProblemService().commitNewTopic(this.getAsset(),
					this.getUser(), topic);

		} catch (Exception e) {
			// Give a warning to people.
            String invalidComment = e.getMessage();
            // Every failure, including a rejected upload, becomes an error message with a null
            // outcome; the finally block still cleans up.
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, invalidComment, invalidComment);
			facesContext.addMessage(null, msg);
			return null;

		} finally {
			// The stream is closed before the temporary file is deleted, so the file is no longer
			// held open.
			if (uploadedContent != null) {
				try {
					uploadedContent.close();
				} catch (IOException e) {
					logger
							.warn("Error closing content input stream: " + e.getMessage());
				}
				uploadedContent = null;
			}
			// The temporary file is deleted whether the commit succeeded or failed.
			if (uploadedFile != null) {
				uploadedFile.delete();
				uploadedFile = null;
			}
		}
        
        // Add the "tid" parameter so that whoever processes it
        // can do something with the value.
        getRequestScope().put("tid", Integer.toString(newTopic.getID()));
		
		// The page for this outcome reads the new topic's id from the "tid" request attribute.
		return "discussionTopic";
	}
	
    /**
     * Refreshes the state information from ClearQuest, if the topic is from
     * ClearQuest, and updates the topic when the state has changed.
     */
    public String doRefreshState() {
        String state = getTopic().getState();
        // Only topics whose backend type is "ClearQuest" are refreshed; for others this action
        // does nothing.
        if ("ClearQuest".equals(getTopic().getBackendType()) ) {
            CQAdminService service = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();
            try {
                String curState = service.getCurrentEntityState(getTopic().getForum().getProblemsConfig(), getTopic());
                // The topic is written back only when the remote state differs, so an unchanged
                // state costs no update.
                if (!curState.equals(state)) {
                	((TopicImpl)getTopic()).setState(curState);
                    getProblemService().updateTopic(getAsset(), 
                    		getUser(), getTopic(), getTopic().getAttachment());
                }
                state = curState;
            } catch (Throwable e) {
                state = "Error";
            }
        }
        // Always returns "", whatever happened above.
        return "";
    }
    
    /**
     * Edits the current topic.
     * 
     * @return The outcome used to display the edited post.
     */
	public String doEditTopic() {
		
		// Save the original value so that it can be set if the state
		// of a topic changed so that the page works again.
		String origMessage = getMessage();
		// The cast requires the current topic to be a TopicImpl; origMessage was read above,
		// before the message field is rewritten with the modification note.
		TopicImpl topicImpl = (TopicImpl) getTopic();
		InputStream uploadedContent = null;
		String fileName = null;
		File uploadedFile = null;
		try {
	        // Check if the user is allowed to edit the topic
			if (getUser().getUid().equals(getTopic().getUser().getUserid())
	                || isModerator()) {
	        } else {
	            // Reached when the user is neither the topic's author (uid equals the topic user's
	            // userid) nor a moderator; nothing is validated or written.
	            String error = com.ibm.ram.repository.web.bundles.WebMessages.getString("error_edit_topic_permission"); //$NON-NLS-1$
	            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, error, error);
	            facesContext.addMessage("", msg);
	            // Do some logging
	            if (logger.isDebugEnabled()) {
	                String traceMessage = "User does not have permission to edit topic with id: " + getRAMContext("post"); //$NON-NLS-1$
	                logger.debug(traceMessage);
	            }
	            return null;
	        }

			// Validation runs only after the permission check, so unauthorized users see only the
			// permission error.
			boolean valid = validateTopic();
			if (!valid) {
				return "";
			}
			
			// The edited comment is the submitted text with modification information
			// appended to it.
			StringBuffer modifiedMessage = new StringBuffer(getMessage());
			// A note is appended to the submitted text: "<br>** ", then text_modified_post_message
			// formatted with the user's name, then a medium date and time, then " **".
			modifiedMessage.append("<br>** ");//TODO: decide on a formatting for these comments such in HTML
			modifiedMessage.append(MessageFormat.format(com.ibm.ram.repository.web.bundles.WebMessages.getString("text_modified_post_message"),
					new Object[] { getUser().getName() }));//$NON-NLS-1$
			modifiedMessage.append(SimpleDateFormat.getDateTimeInstance(
					SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM).format(
					new Timestamp(System.currentTimeMillis())));
			modifiedMessage.append(" **");//$NON-NLS-1$
			
			// From here on, getMessage() returns the annotated text, which is why origMessage is
			// kept for the collision case.
			this.message = modifiedMessage.toString();
			// The title field is used directly; validateTopic has already called getTitle(), so it
			// holds either the submitted title or the topic's own.
			topicImpl.setTitle(title);
			topicImpl.setDescription(message);
			
			// Set the attachment
			Object localValue = getFeedbackUpload().getLocalValue();
			// The upload is read exactly as in doCreateTopic: a temporary file if its path exists,
			// otherwise the in-memory bytes, and empty content is rejected.
			if (localValue instanceof ContentElement) {
				ContentElement ce = (ContentElement) localValue;
				String value = ce.getContentValueAsString();
				uploadedFile = new File(value);
				if (uploadedFile.exists() == true) {
					if (getFeedbackUpload().getFilename() != null
							&& uploadedFile.length() == 0) {
						throw new ProblemException(  //TODO: NLS
								"The file "
										+ getFeedbackUpload().getFilename()
										+ " does not exist or is empty");
					}
					try {
						uploadedContent = new FileInputStream(uploadedFile);
					} catch (FileNotFoundException e) {
						throw new RAMmessageException(e.getLocalizedMessage());
					}

				} else 
				{
					byte[] contentValueBytes = ce.getContentValue();
					if (contentValueBytes == null
							|| contentValueBytes.length <= 0) {
						throw new ProblemException(  //TODO: NLS
								"The file "
										+ getFeedbackUpload().getFilename()
										+ " does not exist or is empty");
					}
					uploadedContent = new java.io.ByteArrayInputStream(
							contentValueBytes);
				}

				fileName = getFeedbackUpload().getFilename();
				File file = new File(fileName);
				fileName = file.getName();
			}
			Attachment attachment = null;
			// A new upload replaces the attachment. Without one, deleteAttachment > 0 removes the
			// existing attachment, and any other value keeps it.
			if(uploadedContent != null && fileName != null){
				attachment = SDOFactory.eINSTANCE.createAttachment();
				attachment.setName(fileName);
				attachment.setFileInputStream(uploadedContent);
			} else {
				if(getDeleteAttachment()>0) {
					if(topicImpl.getAttachment() != null) {
						topicImpl.setAttachment(null);
					}
					attachment = null;
				} else {
					// Attachment was not changed, so the existing one
					// is passed on unchanged.
					attachment = topicImpl.getAttachment();
				}
			}
			
			try {
				// Reports a CollisionDetectedException when updateTopic detects a conflicting
				// stored change, and this branch handles it.
				getProblemService().updateTopic(this.getAsset(),
						this.getUser(), topicImpl, attachment);
			} catch (IRepositoryAccess.CollisionDetectedException e) {
            	String message = MessageFormat.format(WebMessages
    					.getString("errorMessage_discussion_collision"), //$NON-NLS-1$
    					new Object[] {
    							getEntityName(),
    							WebMessages.getString("common_edit")}); //$NON-NLS-1$
                FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
                		message, message);
    			facesContext.addMessage(null, msg);
    			// The topic is reloaded from the service and the pre-edit message restored, so the
    			// form shows the user's text without the appended note.
    			setTopic(getProblemService().fetchTopicById(topicImpl.getID()));
    			setMessage(origMessage);
    			return null;
			}
		} catch (IRepositoryAccess.UserNotFoundException e) {
			// Can not find the user associated with the post.
			logger.debug("Cannot find user associated with topic id: "
					+ topicImpl.getID());
			// Only logged at debug level; the user gets a null outcome with no message.
			return null;//TODO: add an error message or exception
		} finally {
			// Exceptions other than UserNotFoundException leave the method, but only after this
			// cleanup runs.
			if (uploadedContent != null) {
				try {
					uploadedContent.close();
				} catch (IOException e) {
					logger.warn("Error closing content input stream: "
							+ e.getMessage());
				}
				uploadedContent = null;
			}
			if (uploadedFile != null) {
				uploadedFile.delete();
				uploadedFile = null;
			}
		}
		
		return "discussionTopic";
	}
    
    /**
     * The generic headline is used when the forum has no problems configuration or it cannot be
     * found; otherwise the configured entity name is inserted.
     */
    public String getCreateHeadline() {
    	String headline = WebMessages.getString("common_create_object_topic");//$NON-NLS-1$ 
    	try {
    		if (getForum().getProblemsConfig() != null) {
        		headline = MessageFormat.format(WebMessages.getString("common_create_object"),//$NON-NLS-1$
        				new Object[] { 
        						getForum().getProblemsConfig().getEntityName()});
    		}
    	} catch (IRepositoryAccess.ProblemTrackingConfigurationNotFoundException e) {
    		logger.debug("Failed to get entity name", e);
    	}
    	return headline;
    }
    
    /**
     * Same fallback rule as getCreateHeadline, using the edit message keys.
     */
    public String getEditHeadline() {
    	String headline = WebMessages.getString("common_edit_object_topic");//$NON-NLS-1$
    	try {
    		if (getForum().getProblemsConfig() != null) {
        		headline = MessageFormat.format(WebMessages.getString("common_edit_object"),//$NON-NLS-1$
        				new Object[] { 
        						getForum().getProblemsConfig().getEntityName()});
    		}
    	} catch (IRepositoryAccess.ProblemTrackingConfigurationNotFoundException e) {
    		logger.debug("Failed to get entity name", e);
    	}
    	return headline;
	}
    
	/**
	 * Used in the collision message of doEditTopic; it falls back to the "column_topic" label.
	 */
	protected String getEntityName() {
		String entityName = WebMessages.getString("column_topic");//$NON-NLS-1$
    	try {
    		if (getForum().getProblemsConfig() != null) {
    			entityName = getForum().getProblemsConfig().getEntityName();
    		}
    	} catch (IRepositoryAccess.ProblemTrackingConfigurationNotFoundException e) {
    		logger.debug("Failed to get entity name", e);
    	}
		return entityName;
	}
    
    public String getMaterialIcon() {
    	if(img == null) {
	    	if(getTopic().getAttachment()==null)
	    		return null;
	    	String type = getTopic().getAttachment().getName();
	    	if(type==null)
	    		return null;
	    	// The icon is chosen by file extension: "report.pdf" gives "pdf". A name with no dot,
	    	// or whose only dot is first, such as ".project", is passed whole.
	    	int lastDot = type.lastIndexOf(".");
	    	if(lastDot>0)
	    		type = type.substring(lastDot+1);
	    	img = RAMImageRegistry.getFileImagePath(type);
    	}
    	return img;
    }

	public HtmlFileupload getFeedbackUpload() {
		return feedbackUpload;
	}
	
	public int getMAX_TITLE_LENGTH() {
		return 1000;
	}

	public void setFeedbackUpload(HtmlFileupload file) {
		feedbackUpload = file;
	}

	public int getDeleteAttachment() {
		return this.deleteAttachment;
	}
	
	public void setDeleteAttachment(int deleteAttachment) {
		this.deleteAttachment = deleteAttachment;
	}
	
	/**
	 * Forum pages are refused when there is no asset or its management style does not allow
	 * forums; otherwise the base class decides.
	 */
	public String checkRender() {
		if ((getAsset() == null)
				|| (!AssetUtil.allowsForums(getAsset().getManagementStyle()))) {
			facesContext
					.addMessage(
							null,
							new FacesMessage(
									FacesMessage.SEVERITY_ERROR,
									WebMessages.getString("errorMessage_entitlement_forum_for_readonly_asset"),//$NON-NLS-1$
									null));
			return "entitlementError";
		}
		return super.checkRender();
	}
}
