package pagecode.admin.group;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ASISReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Backing bean for a group's review processes page. It lists the standard processes sorted by
 * order, moves and deletes selected ones, and keeps the group's single AS IS process in the
 * session so edits survive navigating away.
 */
public class Review extends AdminGroupBase
{
/**
 * One table row: a review definition plus the state of its selection checkbox, which the move and
 * delete actions read.
 */
public static class ReviewProcessTableEntry
{
    private ReviewDefinitionInfo review = null;

    private boolean selected = false;

    public ReviewProcessTableEntry(final ReviewDefinitionInfo review, final boolean selected)
    {
        setReview(review);
        setSelected(selected);
    }

    public ReviewDefinitionInfo getReview()
    {
        return review;
    }

    public void setReview(final ReviewDefinitionInfo review)
    {
        this.review = review;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(final boolean selected)
    {
        this.selected = selected;
    }

}

/**
 * Review type for the next created process. It is -1 when the request sent no value.
 */
private int fNewReviewType;

private ReviewProcessTableEntry[] reviewProcesses;

private ASISProcessInfo asisProcessInfo;

/**
 * Session key for the AS IS process info. It must stay in step with the group check in
 * getSelectedGroup.
 */
private static final String ASIS_INSTANCE_KEY = "asisInfo";

private IRepositoryAccess ram;


public Review()
{
	super();
	reviewProcesses = null;
	asisProcessInfo = null;
}

// Override clearContext to make sure we get refresh from server.
protected void clearContext()
{
	reviewProcesses = null;
	clearAsIsInstanceInfo();
}

/**
 * If we have an AS IS instance associated with a different group than 
 * the one selected clear the context and start over, otherwise retrieve
 * what is in the session so the admin can modify even after navigating 
 * to another page.
 */
public ResourceGroup getSelectedGroup() 
{
    final ResourceGroup selectedGroup = super.getSelectedGroup();

    // Session info left over from another group is dropped, so the next read rebuilds it for the
    // current group.
    final ASISProcessInfo info = (ASISProcessInfo) getSessionScope()
            .get(ASIS_INSTANCE_KEY);
    if (info != null) {
        if (info.getGroup().getId() != selectedGroup.getId()) {
            clearContext();
        }
    }

    return selectedGroup;
}

private IRepositoryAccess getRAMRepository()
{
	if(ram == null)
	{
		ram = IRepositoryAccess.FACTORY.getInstance();
	}
	return ram;
}

public ReviewProcessTableEntry[] getReviews()
{
	if(reviewProcesses == null)
	{
		retrieveGroupReviewInformation();
	}
	
	return reviewProcesses;
}

private void retrieveGroupReviewInformation() 
{
    // This call comes before the session read below because it may remove AS IS info that belongs
    // to another group.
    final ResourceGroup selectedGroup = getSelectedGroup();
    
    final RAMDataRoot rdr = getRAMRepository().getReviewProcesses(selectedGroup);
    List rps = rdr.getReviewProcesses(); 
    if(rps == null)
    {
    	rps = new ArrayList();
    }
    
    // Now create a Collection that contains display value objects for each 
    // Review Process including the index (so we don't lose that information)
    //	in case we click sort or move up, down, delete
    final TreeMap sortedMap = new TreeMap(new Comparator()
    {
        public int compare(final Object o1, final Object o2)
        {
            final Review.ReviewProcessTableEntry e1 = (Review.ReviewProcessTableEntry) o1;
            final Review.ReviewProcessTableEntry e2 = (Review.ReviewProcessTableEntry) o2;

            if (e1.getReview().getOrder() < e2.getReview().getOrder())
            {
                return -1;
            }
            else if (e1.getReview().getOrder() > e2.getReview().getOrder())
            {
                return 1;
            }

            return 0;
        }       
    });
    
    // AS IS info already in the session wins over the repository copy, so unsaved edits are kept.
    asisProcessInfo = (ASISProcessInfo) getSessionScope().get( ASIS_INSTANCE_KEY );

    for(int rpc=0; rpc<rps.size(); rpc++) {
    	ReviewProcess rp = (ReviewProcess)rps.get(rpc);

    	final String reviewInfoXML = rp.getReviewInfoXML();
    	final HashMap map = Utilities.decodeXML( reviewInfoXML );

    	// Standard configurations become table rows. Only the first AS IS configuration found is
    	// used, and only when the session held none.
    	if( ReviewConfiguration.isReviewConfigurationXML(map) ) {
    		
			try {
				sortedMap.put(new ReviewProcessTableEntry(new ReviewDefinitionInfo(rp), false), new Integer(rpc));
			} catch (UserNotFoundException e) {
				throw new RAMmessageException(WebMessages.getString("admin_teamspace_review_bean_1"));
			}
        
    	} else if( ASISReviewConfiguration.isASISReviewConfigurationXML(map) ) {
    		
    		if( asisProcessInfo == null ) {
    			asisProcessInfo = new ASISProcessInfo(rp, selectedGroup);
    		}

    	}
    }

    // The group has no AS IS process yet, so an empty one is created for it.
    if( asisProcessInfo == null ) {
    	asisProcessInfo = new ASISProcessInfo(selectedGroup);
    }

    storeAsIsInstanceInfo(asisProcessInfo);

    // The keys come out in ascending order, so the array is the table sorted by order.
    reviewProcesses = (ReviewProcessTableEntry[]) sortedMap.keySet().toArray(new ReviewProcessTableEntry[sortedMap.size()]);

}

/**
 * @return The number of entries in this group.
 */
public int getReviewsCount()
{
	ReviewProcessTableEntry[] entries = getReviews();
	// Treats a missing table as zero entries.
	int count = (entries == null ? 0 : entries.length);
	
	return count;
}

public void doMoveUp()
{
	ReviewProcessTableEntry[] entries = getReviews();
	
    final IRepositoryAccess ram = getRAMRepository();
    // The repository copy is reloaded here. The cached entries only say which rows were selected
    // and where they sat.
    final RAMDataRoot rdr = ram.getReviewProcesses(getRAMGroup());
    final List reviewProcesses = rdr.getReviewProcesses(); // ReviewProcess[]

    boolean changed = false; // Set if any of the order entries changed.

    //Move up is easy, we start from the topmost and move up.
    ReviewProcessTableEntry current = null;
    // Scanning from the top lets a block of selected rows rise together. With rows [u0, s1, s2],
    // s1 swaps first, giving [s1, u0, s2], and then s2 sees u0 above it, giving [s1, s2, u0]. A
    // selected row at the top, or under another selected row, stays put.
    for(int ec=0; entries != null && ec<entries.length; ec++)
    {
    	current = entries[ec];
    	if(current.isSelected())
    	{
    		// But if there is already there one above us or we are at top ignore.
    		ReviewProcessTableEntry previous = (ec>0 ? entries[ec-1] : null);
    		if((previous != null) && (previous.isSelected() == false))
    		{
    			entries[ec-1] = current;
    			entries[ec] = previous;
    			changed = true;
    		}
    	}
    }

    // Locate each review process in the reordered entries and set its
    //	order to the new position, then apply.
	 for(int rpc=0; reviewProcesses != null && rpc<reviewProcesses.size(); rpc++)
	 {
	    final ReviewProcess rp = (ReviewProcess) reviewProcesses.get(rpc);

		 for(int ec=0; entries != null && ec<entries.length; ec++)
	    {
	    	current = entries[ec];
	        // Matching uses the group id and the order value from before the move, since the swap
	        // does not change the definitions. The matched process then takes its new array index
	        // as its order. Processes with no matching row keep their order.
	        if((rp.getGroupId() == current.getReview().getGroup().getId()) &&
	            (rp.getOrder() == current.getReview().getOrder()))
	        {
	    		rp.setOrder(ec); // Reset to proper position.
	            break;
	        }
	    }
	 }

    // Nothing is written unless a swap took place.
    if(changed)
    {
        ram.applyReviewProcessChanges(rdr);
    }	
    
    // This also drops the session AS IS info, so unsaved AS IS edits are discarded.
    clearContext(); // Quick get from server.
}


public void doMoveDown()
{
	ReviewProcessTableEntry[] entries = getReviews();
	
    final IRepositoryAccess ram = getRAMRepository();
    final RAMDataRoot rdr = ram.getReviewProcesses(getRAMGroup());
    final List reviewProcesses = rdr.getReviewProcesses(); // ReviewProcess[]
    
    boolean changed = false; // Set if any of the order entries changed.

    //Reverse order for down.
    ReviewProcessTableEntry current = null;
    // Scanning from the bottom is the mirror of move up, so a block of selected rows sinks
    // together.
    for(int ec=entries.length-1; entries != null && ec>-1; ec--)
    {
    	current = entries[ec];
    	if(current.isSelected())
    	{
    		// But if there is already there one below us or we are at bottom ignore.
    		ReviewProcessTableEntry next = 
    			(ec<entries.length-1) ? entries[ec+1] : null;
    		if((next != null) && (next.isSelected() == false))
    		{
    			entries[ec+1] = current;
    			entries[ec] = next;
    			changed = true;
    		}
    	}
    }

    // Locate each review process in the reordered entries and set its
    //	order to the new position, then apply.
    for(int rpc=0; reviewProcesses != null && rpc<reviewProcesses.size(); rpc++)
	{
	    final ReviewProcess rp = (ReviewProcess) reviewProcesses.get(rpc);

	    for(int ec=0; entries != null && ec<entries.length; ec++)
        {
            current = entries[ec];
            if((rp.getGroupId() == current.getReview().getGroup().getId()) &&
                (rp.getOrder() == current.getReview().getOrder()))
            {
                rp.setOrder(ec); // Reset to proper position.
                break;
            }
        }
    }

    if(changed)
    {
        ram.applyReviewProcessChanges(rdr);
    }
    
    clearContext(); // Quick get from server.
    
}

public void doDeleteReviews() throws AssetNotFoundException
{
	ReviewProcessTableEntry[] entries = getReviews();
	
    final IRepositoryAccess ram = getRAMRepository();
    final RAMDataRoot rdr = ram.getReviewProcesses(getRAMGroup());
    final List reposRPs = rdr.getReviewProcesses(); // ReviewProcess[]

    boolean removed = false; // Set if any review get removed.
    
    final List assets = new ArrayList();


    for(int ec=0; ec<entries.length; ec++)
    {
        if(entries[ec].isSelected())
        {
        	// The scan keeps going after a match, so every repository process with that id gets
        	// handled.
        	for(int rrc=0; reposRPs != null && rrc<reposRPs.size(); rrc++)
        	{
        		final ReviewProcess rp = (ReviewProcess)reposRPs.get(rrc);
        		if(rp.getId() == entries[ec].getReview().getReviewProcessID())
                {
                    //first of all stop all asset reviews currently using this review
                    final IAsset[] assetsUnderReview = Utilities.getAssetsUnderReview(
                            rp.getId(), getRAMUser());
                    for (int tempcount = 0; tempcount < assetsUnderReview.length; tempcount++) {
                        final AssetReviews assetReviews = AssetManager.getInstance()
                                .getAssetReviews(getRAMUser(),
                                        assetsUnderReview[tempcount]);
                        // Logs the end of each running review, using the asset's current review
                        // instance, before its state changes.
                        ActivityManager.getInstance().recordActivity(
                                277,
                                null,
                                assetsUnderReview[tempcount],
                                getRAMUser(),
                                assetReviews.getCurrentReviewInstanceID(),
                                "open", null); //$NON-NLS-1$
                        
                        // The assets returned here are kept so they can be submitted again once
                        // the deletion is stored.
                        assets.add(ReviewManager.getInstance().processStateChange(
                                assetsUnderReview[tempcount], getRAMUser()));
                    }

                    // Delete() marks object for deletion, must all
                    // be in one session.
                    ((DataObject) rp).delete();

        			removed = true;
        		}
        	}
        }
    }

    //if anything removed we want to save it
    if(removed) {
    	// All deletions are written in this one apply call. Assets are resubmitted only
    	// afterwards, when the deleted processes are already gone.
    	ram.applyReviewProcessChanges(rdr);
        // Must now delete the old list so we get the new ones.
        reviewProcesses = null;
        
        // now, resubmit the asset for review
        for (int tempcount = 0; tempcount < assets.size(); tempcount++) {
            try {
                // A failed submit throws at once, so assets later in the list are not resubmitted.
                if (!ReviewManager.reviewSubmitForApproval(getRAMUser(),
                        (IAsset) assets.get(tempcount)))
                    throw new RAMmessageException(
                            WebMessages.getString("errorMessage_uanble_submit"));
                //make an initial state call here
                ReviewManager.getInstance().processInitialState(
                        (IAsset) assets.get(tempcount), getRAMUser());
            } catch (AssetNotFoundException e) {
                throw new RAMmessageException(e.getLocalizedMessage());
            }
        }
    }

}

public String doCreateReviewProcess()
{
	
	ReviewDefinitionInfo rpInfo = new ReviewDefinitionInfo(getSelectedGroup(), fNewReviewType);
	storeReviewDefinitionInfo(rpInfo); // Save to session
	
	// Must tell the next JSP which group to use for review. 
    final Map attr = this.getFacesContext().getViewRoot().getAttributes();
    // The view attribute "gid" holds the group id as a decimal string, for example "42".
    attr.put("gid", Integer.toString(getSelectedGroup().getId()));

	
	gotoPage("/admin/group/createReview.jsp");

	// Returns null because navigation is done by gotoPage.
	return null;
}

private void storeReviewDefinitionInfo(final ReviewDefinitionInfo rpInfo)
{
    // The session key is "rpInfo" plus the process id; an id of 12 gives "rpInfo12".
    getSessionScope().put(
    		new StringBuffer("rpInfo").append(rpInfo.getReviewProcessID()).toString(), rpInfo);
}

public ASISProcessInfo getAsIsProcessInfo() 
{
	if (asisProcessInfo == null ) {
		retrieveGroupReviewInformation();
	}
	return asisProcessInfo;
}

private void storeAsIsInstanceInfo(final ASISProcessInfo info)
{
    getSessionScope().put(ASIS_INSTANCE_KEY, info);
}

private void clearAsIsInstanceInfo()
{
    getSessionScope().remove(ASIS_INSTANCE_KEY);
    asisProcessInfo = null;
}


public void doSaveAsIs()
{
	ASISProcessInfo info = getAsIsProcessInfo();
	// Stays -1 when the group has no stored AS IS process yet.
	int id = -1;
	
	ReviewProcess rp = info.getAsisEntry();
	if (null != rp) {
		id = rp.getId();
	}
	
    HashMap configMap = info.getConfiguration().serialize();
    
    // create the review process object
    CreateReview.createReviewProcess(
    		getRAMRepository(), getSelectedGroup(), -1.0, Utilities.encodeToString( configMap ), id);  	

    // Clearing forces the next read to load the saved process from the repository.
    clearAsIsInstanceInfo();
}

public void doCancelAsIs()
{
	clearAsIsInstanceInfo();
}

public String getNewReviewType() 
{
	return new StringBuffer(String.valueOf(fNewReviewType)).toString();
}

public void setNewReviewType(String newReviewType) 
{
	if (newReviewType == null) {
		newReviewType = "-1";
	}
	// A value that is not a number throws NumberFormatException.
	fNewReviewType = Integer.parseInt(newReviewType);
}

}
