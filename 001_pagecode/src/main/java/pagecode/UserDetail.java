/*
 * Backs a user profile page. The viewed user is looked up lazily from the "uid" request parameter
 * and cached, and every other getter builds its value from that cached user. The contact list and
 * asset list are also built once per instance and then reused. Profile details such as title,
 * location, image and local time come from PreferenceManager.
 */
package pagecode;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pagecode.myAssets.AssetUIWrapper;

public class UserDetail extends PageCodeBase {
    private IUser user;
    private List contactInfo;
    private AssetUIWrapper[] userAssets;
    
    public class ContactInfo {
        private String name;
        private String value;
        private static final String NOT_SET = "<not set>"; //$NON-NLS-1$
        public ContactInfo(String n, String v) {
            name = n;
            // A null value is replaced with a placeholder so the page never shows a blank entry.
            value = (v != null) ? v : NOT_SET;
        }
        
        public String getName() {
            return name;
        }
        
        public String getValue() {
            return value;
        }
        
    }
    
    public IUser getUser() {
        if (user == null) {
            String uid = (String) getRequestParam().get("uid"); //$NON-NLS-1$
            user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(uid);
            // A uid that resolves to a user who is neither registered nor a repository user stops
            // the page with a localized error; a null uid is shown as an empty string in the
            // message.
            if (!user.isRegistered() && !user.isRepositoryUser()) {
                throw new RAMmessageException(MessageFormat.format(WebMessages.getString("UserDetail.1"), //$NON-NLS-1$
                                (uid != null) ? uid : "")); //$NON-NLS-1$
            }
        }
        return user;
    }
    
    public void setUser(IUser user) {
        this.user = user;
    }
    
    public boolean isAllowEdit() {
        // Editing is allowed only when the viewed profile's uid matches the logged-in user's uid.
        return getUser().getUid().equals(getRAMUser().getUid());
    }
    
    public List getContactInfo() {
        if (null == contactInfo) {
            contactInfo=new ArrayList();
            //email
            contactInfo.add(new ContactInfo(WebMessages.getString("label_email_address"), getUser().getEmail())); //$NON-NLS-1$
            //phone number
            contactInfo.add(new ContactInfo(WebMessages.getString("label_phone_number"), getUser().getPhone())); //$NON-NLS-1$
            //instant messager
            String im = PreferenceManager.getIM(getUser());
            // An instant-messaging entry is added only when a non-empty value is stored, so the
            // list has either two or three rows.
            if (im != null && im.length()>0) {
                //Need to format as IM_owner:AIM
                int i = im.indexOf(':');
                // Text before the first colon is the protocol and the rest is the name:
                // "AIM:buddy" gives protocol "AIM" and name "buddy", while "buddy" has no colon,
                // so i is -1, the protocol is empty and the whole string is the name.
                String protocol = i < 0 ? "" : im.substring(0,i); //$NON-NLS-1$
                String name=im.substring(i+1);
                //add im data
                contactInfo.add(new ContactInfo(WebMessages.getString("label_instant_message"),  //$NON-NLS-1$
                        MessageFormat.format(WebMessages.getString("text_instant_messager_name"), //$NON-NLS-1$
                                name,protocol)));
            }
        }
        return contactInfo;
    }    

    public Date getLocalTime() {
        return PreferenceManager.getLocalCalendar(this.getUser()).getTime();
    }
    
    public String getLocalTimeZoneOffset() {
        Calendar cal = PreferenceManager.getLocalCalendar(this.getUser());
        // Adds the zone offset and the daylight-saving offset, both in milliseconds, to get the
        // current total offset from GMT.
        int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        // Integer division truncates toward zero, so partial hours are dropped: -18000000 gives
        // -5, and 19800000 (5.5 hours) gives 5.
        offset = - ( -offset / (1000* 60 * 60) );
        
        String gmt = "GMT"; //$NON-NLS-1$
        // Zero and positive offsets need an explicit plus sign, giving "GMT+0" or "GMT+5";
        // negative values already carry their minus from Integer.toString.
        if (offset>=0) {
            gmt+="+"; //$NON-NLS-1$
        }
        gmt += Integer.toString(offset);
        return gmt;
    }
    
    public AssetUIWrapper[] getUserAssets() {
        if (null == userAssets) {
            IAssetInformation[] assets = 
                            AssetManager.getInstance().getRecentlyUpdatedOwnedAssets(getUser(), 5).getAssets();
            // A null result is turned into an empty array, so the page gets an array in both
            // cases.
            if (assets != null) {
                userAssets = new AssetUIWrapper[assets.length];
                for (int i = 0; i < assets.length; i++) {
                    userAssets[i] = new AssetUIWrapper(assets[i]);
                }
            } else {
                userAssets = new AssetUIWrapper[0];
            }
        }
        return userAssets;
    }
    
    public String getTitle(){
        return PreferenceManager.getTitle(getUser());
    }
    
    public String getUserImageURL() {
        return PreferenceManager.getUserImageURL(getUser());
    }
        
    public String getLocation() {
        return PreferenceManager.getLocation(getUser());
    }
    
    public String getDisplayName() {
        return getUser().getName();
    }
    
    public String getOnlineStatusImage(){
        String status = getOnlineStatus();
        // The icon is chosen by comparing the status, ignoring case, with the localized "online"
        // label.
        if (status.equalsIgnoreCase(WebMessages.getString("text_user_status_online"))) { //$NON-NLS-1$
            return "theme/custom/images/icons/obj16/rate_1.gif"; //$NON-NLS-1$
        }
        return "theme/custom/images/icons/obj16/rate_none.gif"; //$NON-NLS-1$
    }    

    public Date getMemberSinceDate() {
        return new Date();
    }
    
    public Date getLastSignedOnDate() {
        return new Date();
    }
    
    public String getOnlineStatus(){
        return WebMessages.getString("text_user_status_offline"); //$NON-NLS-1$
    }
    
    public String getTimezoneImage() {
        return "theme/images/globe.jpg"; //$NON-NLS-1$
    }
    
    /**
     * Returns the URL of the profile image of the user
     * associated with this page.
     * @return String
     */
    public String getUserImage() {
        return PreferenceManager.getUserImageURL(getUser());
    }    
    
    public String getUserId() {
        return getUser().getLoginId();
    }
}
