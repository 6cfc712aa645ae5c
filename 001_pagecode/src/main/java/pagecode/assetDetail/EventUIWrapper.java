/*
 * Wraps a notification event for display, passing every INotificationEvent call to the wrapped
 * event and adding getEventStyle, which chooses CSS classes from the event's activity type id.
 */
package pagecode.assetDetail;

import com.ibm.ram.repository.events.AssetStateChangeNotificationEvents;
import com.ibm.ram.repository.events.INotificationEvent;
import com.ibm.ram.repository.security.IUserInformation;

import java.sql.Timestamp;
import java.util.Locale;

public class EventUIWrapper implements INotificationEvent {

	private INotificationEvent event;
	private String style;

	/**
	 * The wrapped event is never replaced; all getters read from it on every call.
	 */
	public EventUIWrapper(INotificationEvent event) {
		this.event=event;
	}
	
	/**
	 * Returns the CSS style classes for the event, chosen by its activity type id.
	 */
	public String getEventStyle()
	{
		// Computed once and cached. A recognized id gives "labelBackgroundImage " plus a specific
		// class, for example 680 gives "labelBackgroundImage assetUpdateEvent". Any other id gives
		// "noIconEvent" alone, without the prefix.
		if(style==null)
		{
			style="labelBackgroundImage ";
			switch(event.getActivityTypeId())
			{
			case 112:
				style+="assetDeleteEvent" ; //$NON-NLS-1$
				break;
			case 680:
				style+="assetUpdateEvent" ; //$NON-NLS-1$
				break;
			case 700:
				style+="assetPublishEvent" ; //$NON-NLS-1$
				break;
			case 480:
				style+="assetForumEvent" ; //$NON-NLS-1$
				break;
			case 220:
				// For this id the wrapped event must be an AssetStateChangeNotificationEvents; the
				// class then depends on its state key.
				String stateKey = ((AssetStateChangeNotificationEvents) event).getStateKey();
				if("state_approved".equals(stateKey))
				{
					style+="assetApprovedEvent" ; //$NON-NLS-1$
				}
				else if("state_archived".equals(stateKey))
				{
					style+="assetArchivedEvent" ; //$NON-NLS-1$
				}
				else if("state_as_is".equals(stateKey))
				{
					style+="assetAsisEvent" ; //$NON-NLS-1$
				}
				else if("state_draft".equals(stateKey))
				{
					style+="assetDraftEvent" ; //$NON-NLS-1$
				}
				else if("state_evaluate_review".equals(stateKey))
				{
					style+="assetEvaluateReviewEvent" ; //$NON-NLS-1$
				}
				else if("state_plan_review".equals(stateKey))
				{
					style+="assetPlanReviewEvent" ; //$NON-NLS-1$
				}
				else if("state_retired".equals(stateKey))
				{
					style+="assetRetiredEvent" ; //$NON-NLS-1$
				}
				else if("state_review".equals(stateKey))
				{
					style+="assetReviewEvent" ; //$NON-NLS-1$
				}
				else
				{
					// An unknown state key replaces the whole value, dropping the
					// "labelBackgroundImage " prefix.
					style="noIconEvent" ; //$NON-NLS-1$
				}
				break;
			case 675:
				style+="assetSubmitEvent" ; //$NON-NLS-1$
				break;
			default:
				style="noIconEvent" ; //$NON-NLS-1$
				break;
			}
			
		}
		return style;
	}
	
	public String getCategory(Locale locale) {
		return event.getCategory(locale);
	}

	public IUserInformation getAuthor() {
		return event.getAuthor();
	}

	public String getCategory() {
		return event.getCategory();
	}

	public Timestamp getCreatedTime() {
		return event.getCreatedTime();
	}

	public String getDescription() {
		return event.getDescription();
	}

	public String getDescription(Locale locale) {
		return event.getDescription(locale);
	}

	public String getLink() {
		return event.getLink();
	}

	public String getShortDescription() {
		return event.getShortDescription();
	}

	public String getShortDescription(Locale locale) {
		return event.getShortDescription(locale);
	}

	public String getTitle() {
		return event.getTitle();
	}

	public String getTitle(Locale locale) {
		return event.getTitle(locale);
	}

	/**
	 * Returns the id that getEventStyle uses to pick the style.
	 */
	public int getActivityTypeId() {
		return event.getActivityTypeId();
	}

}
