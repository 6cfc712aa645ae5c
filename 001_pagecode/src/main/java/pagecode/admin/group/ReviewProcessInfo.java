/*
 * Holds the editing state for one review process and wraps a ReviewConfiguration, which is a plain
 * one for RAM reviews or a ClearQuest subtype. Conditions and review-board members are edited by
 * building a new array and handing it back to the configuration. The stored check interval in
 * milliseconds is shown as a value and unit pair for two select lists: getters derive the pair
 * lazily, and setters write the interval back. ClearQuest-only settings go through
 * getCQReviewConfig and only apply when isClearQuestReview reports true.
 */
package pagecode.admin.group;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

public abstract class ReviewProcessInfo extends UserAndUserGroupReviewProcessInfo
{
    public static final String NONE = "NONE";
    private ProblemTrackingRepoConfig fProblemTrackingRepoConfig;
    /**
     * Each entry is both the select-item value and the message key for its label. The index order
     * (hours, days, weeks) is relied on by refreshCheckInterval and updateCheckInterval.
     */
    private static String[] units = new String[] { "option_hours",
            "option_days", "option_weeks" };
    private SelectItem[] reminderUnitOptions = null;
    /**
     * Static, so one array is shared by every instance; it is filled once by the static block
     * below.
     */
    private static SelectItem[] reminderValueOptions = null;
    private Integer selectedReminderValue = null;
    private String selectedReminderUnit = null;
    private Boolean isPrivate = null;
    
    private IUserInformation selectedNewReviewBoarder = null;

    static
    {
        // Offers the values 0 through 52. Entry 0 is also the fallback value in
        // refreshCheckInterval.
        reminderValueOptions = new SelectItem[53];
        for (int c = 0; c < 53; c++)
        {
            final Integer integer = new Integer(c);
            reminderValueOptions[c] = new SelectItem(integer);
        }
    }

    public ReviewProcessInfo(final ReviewConfiguration reviewConfig)
            throws UserNotFoundException
    {
        // The type has to come from a static helper because instance methods cannot run before the
        // super call.
        super(getReviewType(reviewConfig), reviewConfig);
    }

    // 1 for a ClearQuest review, 0 for a RAM review.
    private static int getReviewType(final ReviewConfiguration config)
    {
        if (config instanceof ClearQuestReviewConfiguration)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Only 0 gives a plain ReviewConfiguration; any other value, such as -1, gives a ClearQuest
     * one, which getReviewType then reports as 1.
     */
    protected static ReviewConfiguration createReviewConfig(final int reviewType)
    {
        ReviewConfiguration rc = null;
        if (reviewType == 0)
        {
            rc = new ReviewConfiguration();
        }
        else
        {
            rc = new ClearQuestReviewConfiguration();
        }

        return rc;
    }

    public ReviewProcessInfo(final int reviewType) 
    {
        super(reviewType, createReviewConfig(reviewType));
    }

    // / Conditions
    public void addCondition(final ReviewCondition condition)
    {
        // A null condition array counts as empty, so the first add produces a one-element array.
        final ReviewCondition[] currentConditions = getReviewConfig()
                .getConditions();
        final int currentLength = (currentConditions == null) ? 0
                : currentConditions.length;

        final ReviewCondition[] newConditions = new ReviewCondition[currentLength + 1];
        if (currentLength > 0)
        {
            System.arraycopy(currentConditions, 0, newConditions, 0,
                    currentLength);
        }

        newConditions[currentLength] = condition;
        getReviewConfig().setConditions(newConditions);
    }

    @SuppressWarnings("boxing")
    public void doRemoveCondition(final String conditionID)
    {
        // Removes every condition whose id matches, duplicates included. conditionID must be
        // non-null because equals is called on it. The result is an empty array, never null.
        final ReviewCondition[] conditions = getReviewConfig().getConditions();
        final List remainingConditions = new ArrayList();
        if (conditions != null)
        {
            for (int ec = 0; ec < conditions.length; ec++)
            {
                if (!conditionID.equals(conditions[ec].getId()))
                {
                    remainingConditions.add(conditions[ec]);
                }
            }
        }

        getReviewConfig()
                .setConditions(
                        (ReviewCondition[]) remainingConditions
                                .toArray(new ReviewCondition[remainingConditions
                                        .size()]));
        setChanged(true);
    }

    // / Review Team
    protected boolean addReviewBoardMember(final IUserInformation reviewer)
    {
        // Members are compared by uid. A repeat returns false and leaves the configuration and the
        // changed flag untouched.
        final IUserInformation[] currentUsers = getReviewConfig()
                .getReviewBoardUsers();
        final int currentLength = (currentUsers == null) ? 0 : currentUsers.length;

        // Is this guy already there?
        for (int i = 0; i < currentLength; i++)
        {
            if (reviewer.getUid().equals(currentUsers[i].getUid()))
            {
                return false;
            }
        }

        final IUserInformation[] newUsers = new IUserInformation[currentLength + 1];
        if (currentLength > 0)
        {
            System.arraycopy(currentUsers, 0, newUsers, 0, currentLength);
        }

        newUsers[currentLength] = reviewer;
        getReviewConfig().setReviewBoardUsers(newUsers);

        setChanged(true);

        return true;
    }

	public boolean isEntityNameSelected() {
		// Null, the empty string and the NONE marker all mean nothing is chosen.
		// getSelectedEntityName already turns null into NONE.
		if (getSelectedEntityName() != null
				&& !getSelectedEntityName().equals("")
				&& !getSelectedEntityName().equals(NONE)) {
			return true;
		} else {
			return false;
		}
	}

    public boolean isPrivate() {
		// Read from the configuration once and cached, so later changes to the configuration are
		// not seen by this getter.
		if (isPrivate == null) {
			isPrivate = getReviewConfig().isReviewsPrivate();
		}
		return isPrivate;
	}

    public void doAddReviewer()
    {
        super.doAddReviewer();
        // If we add anyone turn auto publish off.
        getReviewConfig().setAutoPublish(false);
    }

    public List getNewReviewBoardUserList()
    {
        // Lists the candidate users who are not already on the review board.
        return CreateReview.getNewUsersExcluding(getAllNewUsers(),
                getReviewConfig().getReviewBoardUsers());
    }

    public IUserInformation getSelectedNewReviewBoarder()
    {
        return selectedNewReviewBoarder;
    }

    public void setSelectedNewReviewBoarder(
            final IUserInformation selectedNewReviewBoarder)
    {
        this.selectedNewReviewBoarder = selectedNewReviewBoarder;
    }

    public void doRemoveReviewBoardMember(final String uid)
    {
        final List newReviewerList = new ArrayList();
        final IUserInformation[] reviewers = getReviewConfig()
                .getReviewBoardUsers();
        if (reviewers != null)
        {
            for (int rc = 0; rc < reviewers.length; rc++)
            {
                if (!uid.equals(reviewers[rc].getUid()))
                {
                    newReviewerList.add(reviewers[rc]);
                }
            }
        }

        getReviewConfig().setReviewBoardUsers(
                (IUserInformation[]) newReviewerList
                        .toArray(new IUserInformation[newReviewerList.size()]));

        setChanged(true);
    }

    public ReviewConfiguration getReviewConfig()
    {
        return (ReviewConfiguration) super.getConfiguration();
    }

    public void setReviewConfig(final ReviewConfiguration reviewConfig)
    {
        super.setConfiguration(reviewConfig);
    }

    public SelectItem[] getReminderValueOptions() 
    {
    	return reminderValueOptions;
    }

    public SelectItem[] getReminderUnitOptions() 
    {
    	// Built once per instance; the labels come from WebMessages using the unit keys.
    	if(reminderUnitOptions == null) 
    	{
    		reminderUnitOptions = new SelectItem[units.length];
    		for(int unit=0; unit<units.length; unit++) 
    		{
    			reminderUnitOptions[unit] =
    				new SelectItem(units[unit], WebMessages.getString(units[unit]));
    		}
    	}
    	return reminderUnitOptions;
    	
    }

    public String getSelectedReminderUnit() 
    {
    	if(selectedReminderUnit == null) 
    	{
    		// Fills both fields together, but keeps whichever field is already set.
    		refreshCheckInterval();
    	}
    	return selectedReminderUnit;
    }

    public Integer getSelectedReminderValue() 
    {
    	if(selectedReminderValue == null) 
    	{
    		refreshCheckInterval();
    	}
    	return selectedReminderValue;
    }

    /**
     * Picks the largest unit that divides the interval evenly. For example, 172800000 ms is not a
     * whole number of weeks but is 2 days, giving value 2 with option_days. Zero, a negative
     * interval or 90 minutes (no whole unit fits) leaves the defaults of 0 hours.
     */
    private void refreshCheckInterval()
    {
        // Read checkInterval into value/units:
        final long intervalLong = getConfiguration().getCheckInterval();
        long remainder;
        long multiple;
        // Saved before the defaults overwrite them, so a value the user has already chosen
        // survives the recomputation.
        final String keepUnit = selectedReminderUnit;
        final Integer keepValue = selectedReminderValue;
        selectedReminderUnit = units[0];
        selectedReminderValue = (Integer) reminderValueOptions[0].getValue();

        if (intervalLong > 0)
        {
            // Figure out which units will divide evenly, select the largest one.
            remainder = intervalLong % (1000 * 60 * 60 * 24 * 7);
            // 1000*60*60*24*7 is 604800000, which still fits in an int, so the int arithmetic does
            // not overflow.
            if (remainder == 0)
            {
                // Remainder is zero, weeks is the value:
                multiple = intervalLong / (1000 * 60 * 60 * 24 * 7);
                selectedReminderValue = new Integer((int) multiple);
                selectedReminderUnit = units[2];
            }
            else
            {
                remainder = intervalLong % (1000 * 60 * 60 * 24);
                if (remainder == 0)
                {
                    // Remainder is zero, days is the value:
                    multiple = intervalLong / (1000 * 60 * 60 * 24);
                    selectedReminderValue = new Integer((int) multiple);
                    selectedReminderUnit = units[1];
                }
                else
                {
                    remainder = intervalLong % (1000 * 60 * 60);
                    if (remainder == 0)
                    {
                        // Remainder is zero, hours is the value:
                        multiple = intervalLong / (1000 * 60 * 60);
                        selectedReminderValue = new Integer((int) multiple);
                        selectedReminderUnit = units[0];
                    }
                }
            }
        }
        // Only fields that were null take the derived values. Setting just the unit therefore
        // keeps the value derived from the stored interval, and the reverse.
        if (keepUnit != null)
        {
            selectedReminderUnit = keepUnit;
        }
        if (keepValue != null)
        {
            selectedReminderValue = keepValue;
        }
    }

    public void setSelectedReminderUnit(final String selectedReminderUnit) 
    {
    	this.selectedReminderUnit = selectedReminderUnit;
    	updateCheckInterval();    	
    }

    public void setSelectedReminderValue(final Integer selectedReminderValue) 
    {
    	this.selectedReminderValue = selectedReminderValue;
    	updateCheckInterval();    	
    }

    /**
     * Turns the pair back into milliseconds. For example, 3 with option_weeks gives 3*3600000*24*7
     * = 1814400000. A null value, a value of 0 or less, or an unknown unit stores -1.
     */
    private void updateCheckInterval()
    {
        long interval = -1;
        // Going through the getters means a missing half of the pair is first derived from the
        // current interval.
        final Integer val = getSelectedReminderValue();
        final String unit = getSelectedReminderUnit();
        if ((val != null) && (val.intValue() > 0))
        {
            // A long constant makes the products long arithmetic, so larger week counts do not
            // wrap around.
            final long hours = 60L * 60L * 1000L;
            if (units[0].equals(unit))
            {
                interval = val.intValue() * hours;
            }
            else if (units[1].equals(unit))
            {
                interval = val.intValue() * hours * 24L;
            }
            else if (units[2].equals(unit))
            {
                interval = val.intValue() * hours * 24L * 7L;
            }
        }

        getReviewConfig().setCheckInterval(interval);
        
    }

	public ClearQuestReviewConfiguration getCQReviewConfig() {
		ClearQuestReviewConfiguration ret = null;
		// Returns null for RAM reviews, so callers that dereference the result must be on a
		// ClearQuest review.
		if( isClearQuestReview() ) {
			ret = (ClearQuestReviewConfiguration)getReviewConfig();
		}
		return ret;
	}

    public ProblemTrackingRepoConfig getProblemTrackingRepoConfig()
    {
    	// For ClearQuest reviews this is re-read from the configuration on every call; otherwise
    	// the last value passed to the setter is returned.
    	if( isClearQuestReview() ) {
			fProblemTrackingRepoConfig = getCQReviewConfig().getDefectRepoConfig();
    	}
        return fProblemTrackingRepoConfig;
    }

    public void setProblemTrackingRepoConfig(
            final ProblemTrackingRepoConfig problemTrackingRepoConfig)
    {
    	fProblemTrackingRepoConfig = problemTrackingRepoConfig;
    	// Requires a ClearQuest review, because getCQReviewConfig returns null otherwise. Only the
    	// repository id is stored in the configuration.
    	getCQReviewConfig().setDefectRepoId(fProblemTrackingRepoConfig.getId());
    }

    public String getSelectedEntityName()
    {
    	String ret = null;
    	if( isClearQuestReview() ) {
			ret = getCQReviewConfig().getEntityName();
    	}
    	if (ret == null) {
    		ret = NONE;
    	}
        return ret;
    }

    public void setSelectedEntityName(final String selectedEntityName)
    {
    	if( isClearQuestReview() ) {
    		// Writes only when the name differs; passing null clears the stored entity name.
    		if( (selectedEntityName == null) || !selectedEntityName.equals(getCQReviewConfig().getEntityName()) ) {
    			getCQReviewConfig().setEntityName(selectedEntityName);
    		}
    	}
    }
}
