package pagecode.assetDetail;

import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.common.util.FacetConverter;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestAccessor.CustomAttribute;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.problems.Forum;
import com.ibm.ram.problems.ProblemService;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.Topic;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.AssetRelationshipManager;
import com.ibm.ram.repository.core.AssetRelationshipManager.AssetRelationTypesLookup;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.events.INotificationEvent;
import com.ibm.ram.repository.fsearch.util.ShadowAssetUtility;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Retrieves and formats the information for the general page of the asset details.
 *
 */
public class GeneralDetails extends AssetDetailBase {
	private Logger logger = Logger.getLogger(GeneralDetails.class);
	private String type;
	private String classification;
	private List relatedAssetsList;
	private Map relatedAssetMap;
	private List customAttributes;
	private Topic[] discussionTopics;
	private EventUIWrapper[] events;
	private String fNewState;
	private AssetRelationTypesLookup relLookup;
	
	
	/**
	 * Object to hold custom attribute information for the custom attributes table
	 */
	public class CustomAttributeEntry {
		private String name;
		private String value;
		
		public CustomAttributeEntry(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		/**
		 * @return the name of the custom attribute
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * @return the value of the custom attribute
		 */
		public String getAttributeValue() {
			return value;
		}
	}
	
	/**
	 * @return the number of discussion topics that exist for the asset.
	 */
	public int getTopicCount() {
		return getDiscussionTopics().length;
	}
	/**
	 * not needed.
	 * @param topicCount
	 */
	public void setTopicCount(int topicCount) { }
	/**
	 * @return the string formatted for the topics count label. 
	 */
	public String getDiscussionTopicsText() {
		return MessageFormat.format(WebMessages.getString("label_discussion_topics_count"), 
				String.valueOf(this.getTopicCount())); 
		
	}
	/**
	 * @return the average rating label text, formatted with the rating count
	 * 
	 */
	public String getAverageRatingText() {
		// The plural message is used for every count except exactly 1, including 0.
		if (getAssetRatings().getRatingCount()!=1){
			return MessageFormat.format(WebMessages.getString("label_average_rating_num_plural"),
					String.valueOf(getAssetRatings().getRatingCount())); 
		}
		return MessageFormat.format(WebMessages.getString("label_average_rating_num"),
				String.valueOf(getAssetRatings().getRatingCount())); 
	}
	
	/**
	 * @return the discussion forums of the asset, in which its topics are started
	 */
	public Forum[] getForums() {
		return ProblemServiceFactory.soleInstance.createProblemService().fetchAllForums(getAsset());
	}

	/**
	 * @return an Array of up to three discussion topics that pertain to the asset.
	 */
	public Topic[] getDiscussionTopics(){
		// The topics are built once per page bean; later calls, including getTopicCount, reuse the
		// cached array.
		if (discussionTopics==null) {
			ProblemService problems = ProblemServiceFactory.soleInstance.createProblemService();
			Forum[] forums = problems.fetchAllForums(this.getAsset());
			List topics = new ArrayList();
			int forumsWithTopic = 0;
			// Reads at most three forums that have topics and takes at most three topics from
			// each, so at most nine candidates are sorted before the three newest are kept.
			for (int curForum=0; curForum < forums.length && forumsWithTopic < 3; curForum++) {
				if (forums[curForum].getNumTopics() > 0) {
					Topic[] fTopics = forums[curForum].getTopics();
					forumsWithTopic++;
					//if the forum has more than 3 topics just go ahead and add the 3 recent ones.
					//The actual 3 overall newest ones will get sorted out later.
					for (int i =0; i < 3 && i < fTopics.length; i++) {
						topics.add(fTopics[i]);
					}
				}
			}
			// Newest first: the comparator takes o2 before o1, so later submission dates sort
			// ahead of earlier ones.
			Collections.sort(topics,new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((Topic)o2).getSubmissionDate().compareTo(((Topic)o1).getSubmissionDate());
				}
			});
			//save only 3
			if (topics.size()>3) {
				topics = topics.subList(0, 3);
			}
			discussionTopics = new Topic[topics.size()];
			
			for (int i = 0; i < topics.size(); i++) {
				discussionTopics[i] = (Topic)topics.get(i);
				// Titles longer than 25 characters are cut to 25 and given "...", so a
				// 30-character title is shown as 28 characters. The change is made on the topic
				// object itself.
				if (discussionTopics[i].getTitle().length()> 25) {
					((TopicImpl)(discussionTopics[i])).setTitle(discussionTopics[i].getTitle().substring(0,25) + "...");
				}
			}

			
		}
		return discussionTopics;
	}
	/**
	 * @param discussionTopics not needed
	 */
	public void setDiscussionTopics(List discussionTopics) { }
	
	
	/**
	 * @return the classification properties for an asset
	 */
	public String getClassification(){
		if (classification == null) {
			StringBuffer htmlBuffer = new StringBuffer();
			
			if ((this.getAsset()!=null) && (this.getManifestAccessor().getManifest().getClassification() != null)){
				Classification assetClassification = this.getManifestAccessor().getManifest().getClassification();
				List dgs = assetClassification.getDescriptorGroup();
				String contextPath = this.getFacesContext().getExternalContext().getRequestContextPath();
				htmlBuffer.append("<table>");

				for (Iterator iter = dgs.iterator(); iter.hasNext();) {
					DescriptorGroup dg = (DescriptorGroup) iter.next();
					// Groups with no name and standard descriptor groups are left out of this
					// table.
					if (dg.getName()!= null && !ManifestAccessor.isStandardDescriptorGroup(dg.getName())){
						String descGroupName = FacetConverter.convertFacetName(dg.getName());
						String facetsearchref = (new StringBuffer("Classification,")).append(descGroupName).toString();

						List nds = dg.getNodeDescriptor();
						List nodelist = new ArrayList();
						
						//loop through each node for the descriptorGroup
						for (int j = 0; j < nds.size(); j++) {
							// The group heading is written only with the first node, so a group
							// with no node descriptors adds nothing.
							if (j == 0) {
								htmlBuffer.append("<tr><td colspan=\"2\">");
								htmlBuffer.append((new StringBuffer("<b>")).append(escapeHtml(dg.getName())).append("</b>&nbsp;&nbsp;").toString());
								htmlBuffer.append("</td></tr>");
							}
							htmlBuffer.append("<tr><td class=\"categoryLabel\">");
							NodeDescriptor nd = (NodeDescriptor) nds.get(j);
							NodeDescriptor nextup_nd = nd.getGeneral();
							nodelist.add(nd);
							// Walks up through getGeneral, so nodelist holds the chosen node first
							// and its topmost ancestor last.
							while (nextup_nd != null) {
								nodelist.add(nextup_nd);
								nextup_nd = nextup_nd.getGeneral();
							}
							String nodeURL = "";
							String topnodeRef = "";
							if (!nodelist.isEmpty()) {
								topnodeRef = ((NodeDescriptor)(nodelist.get(nodelist.size()-1))).getName();
								if (topnodeRef!=null && topnodeRef.length() > 0) {
									topnodeRef = FacetConverter.convertFacetName(topnodeRef); 
									StringBuffer nodeBuffer = new StringBuffer();
									
									// loop through the node chain from the top node down
									for (int i = nodelist.size()-1; i >= 0; i--) {
										String nodename = ((NodeDescriptor)(nodelist.get(i))).getName();
										if (nodename!=null && nodename.length() > 0){
											String facetnodename = FacetConverter.convertFacetName(nodename);
											// The topmost node becomes the row label; every lower
											// node becomes part of the link text and of the facet
											// query.
											if (i == nodelist.size()-1){
												htmlBuffer.append((new StringBuffer(escapeHtml(String.valueOf(nodename)))).append(WebMessages.getString("common_ltr_mark")).append(":</td><td>").toString());
											}else {
												nodeBuffer.append(escapeHtml(nodename));
												// Do not append the separator if last value
												if (i > 0) {
													nodeBuffer.append(WebMessages.getString("common_ltr_mark"));
													nodeBuffer.append(" / ");
												}
												// Each lower level adds "|top,node" with converted
												// names. For the chain Domain > Finance > Loans this
												// gives "|Domain,Finance|Domain,Loans", and the link
												// text is "Finance / Loans".
												nodeURL = new StringBuffer(String.valueOf(nodeURL)).append("|").append(topnodeRef).append(",").append(facetnodename).toString(); 
											}  
										}
									}
									htmlBuffer.append("<a href=\"");
									htmlBuffer.append(contextPath);
									htmlBuffer.append("/search/_rlvid.faces?_rap=pc_Search.search&_rvip=/search/index.jsp");
									Utilities.appendQueryParm("n", facetsearchref, false, htmlBuffer);
									htmlBuffer.append(escapeHtml(nodeURL));
									htmlBuffer.append("\">");
									htmlBuffer.append(nodeBuffer);  
									htmlBuffer.append("</a></td></tr>");
								}
							}
							// nodelist is reused for every node in the group, so it must be
							// emptied before the next chain is collected.
							nodelist.clear();
						}
					}
				}
				htmlBuffer.append("</table>");
			}
			// If no row was written, classification stays null and the HTML is rebuilt on the next
			// call. With no asset or no classification the buffer is empty, so "" is cached
			// instead.
			if (!("<table></table>".equals(htmlBuffer.toString()))){
				classification = htmlBuffer.toString();
			}
		}
		return classification;
	}
	
	private ManifestAccessor getManifestAccessor() {
		return this.getAsset().getManifestAccessor();
	}

	/**
	 * Returns "" for null and escapes the five characters that are significant in HTML text and
	 * quoted attribute values.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return "";
		}
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(ch);
			}
		}
		return out.toString();
	}
	/**
	 * Converts the relationship key to a displayable name using the
	 * relationship types lookup object.
	 * 
	 * @param type the relationship key
	 * @return the display name of the relationship
	 */
	private String getRelationshipName(String type) {
		String relName = getRelationshipLookup().getDisplayNameFromName(type);
		return relName;
	}

	/**
	 * @return the list of related assets
	 */
	public List getRelatedAssets(){
		// Returns null when there is no asset or it has no related assets. Otherwise the list is
		// built once and cached.
		if ((this.relatedAssetsList == null) && (asset!=null) && (!this.getManifestAccessor().getRelatedAssets().isEmpty())) {
			Iterator iter = this.getManifestAccessor().getRelatedAssets().iterator();
			while (iter.hasNext()) {
				RelatedAsset ra = (RelatedAsset) iter.next();
				// Groups are keyed by the display name of the relationship, so two types that
				// share a display name are merged into one row.
				addRelatedAssetToResultsMap(ra, getRelationshipName(ra.getRelationshipType()));
			}

			// The rows come from a HashMap, so their order is not fixed.
			if (this.relatedAssetMap!= null) {
				this.relatedAssetsList = new ArrayList(relatedAssetMap.size());
				Iterator iter1 = relatedAssetMap.entrySet().iterator();
				while (iter1.hasNext()) {
					this.relatedAssetsList.add(((Map.Entry)iter1.next()).getValue());
					
				}
			}
		}
		return this.relatedAssetsList;
	}
	/**
	 * Setter for the related assets property; the value isn't used.
	 * 
	 * @param notused Not USED
	 */
	public void setRelatedAssets(String notused){
	}

	/**
	 * @return the Asset Relationship lookup object which is used to determine
	 * 	the relationship string
	 */
	private AssetRelationTypesLookup getRelationshipLookup(){
		if (this.relLookup==null) {
			this.relLookup = AssetRelationshipManager.getInstance().getLookupTables();
		}
		return this.relLookup;
	}
	
	/**
	 * Adds a related asset to the map entry for the relationship type that links
	 * the related asset to the current asset.
	 * @param relatedAsset
	 * @param relationshipType the relationship type string that ties the related assets together
	 */
	private void addRelatedAssetToResultsMap(RelatedAsset relatedAsset, String relationshipType) {
		if (this.relatedAssetMap==null){
			this.relatedAssetMap = new HashMap();
		}
		if (this.relatedAssetMap.containsKey((relationshipType))) {
			((RelationshipTableEntry)this.relatedAssetMap.get(relationshipType)).addRelatedAssetTableEntry(new RelatedAssetTableEntry(relatedAsset));
		}else {
			RelationshipTableEntry rte = new RelationshipTableEntry(relationshipType);
			rte.addRelatedAssetTableEntry(new RelatedAssetTableEntry(relatedAsset));
			this.relatedAssetMap.put(relationshipType, rte);
		}
		
	}

	
	/**
	 * One of the entries in the RelatedAssets table.
	 * Shows the relationship name and contains a list of related assets for that 
	 * relationship.
	 */
	public class RelationshipTableEntry {
		private String relationshipName;
		private List relatedAssetEntries;
		
		
		public RelationshipTableEntry(String name) {
			this.relationshipName = name;
			this.relatedAssetEntries = new ArrayList();
		}
		/**
		 * @return Returns the relationshipName.
		 */
		public String getRelationshipName() {
			return this.relationshipName;
		}
		
		/**
		 * @return Returns the list of RelatedAssetEntries associated with the relationship
		 */
		public List getRelatedAssetEntries() {
			return this.relatedAssetEntries;
		}
		
		/**
		 * Adds a related asset entry to the list.
		 * @param raEntry The entry to add
		 */
		public void addRelatedAssetTableEntry(RelatedAssetTableEntry raEntry) {
			this.relatedAssetEntries.add(raEntry);
		}
	}

	/**
	 * An entry for a related Asset.
	 * Wrapper for RelatedAssets because they don't have 
	 * enough information about the related asset to display properly
	 */
	public class RelatedAssetTableEntry {
		private RelatedAsset relatedAsset;
		private IAsset relatedIAsset;
		
		public RelatedAssetTableEntry(RelatedAsset relatedAsset){
			this.relatedAsset = relatedAsset;
		}

		//for "Publish as" relationships the display name
		//also includes the server name
		public String getDisplayName(){
			String displayName="";
			if (relatedAsset != null) {
				displayName = MessageFormat.format(WebMessages.getString("common_asset_version"), relatedAsset.getName(), relatedAsset.getAssetVersion()); 
				// Compares the raw relationship type, not its display name, so the server suffix
				// is added only to "Publish as" links.
				if ("Publish as".equals(relatedAsset.getRelationshipType())){
					//this is a published by..
					String serverName = getServerName();
					if (serverName!=null && serverName.length() > 0) {
						displayName = MessageFormat.format(WebMessages.getString("asset_detail_published_related_asset"), displayName, serverName.trim());
					}
				}
			}
			return displayName;
		}
		
		public boolean isRemote(){
			IAsset asset = getRelatedAsset();
			if (asset!=null && AssetUtil.isRemote(asset.getManagementStyle())) {
				return true;
			}
			return false;
		}
		
		private String getServerName() {
			IAsset asset = getRelatedAsset();
			if (asset==null) return "";
			return ShadowAssetUtility.getServerName(asset);
		}
		
		/**
		 * When the asset is not found, relatedIAsset stays null and the lookup is tried again on
		 * every call. isRemote then answers false and getServerName answers "".
		 */
		private IAsset getRelatedAsset(){
			if (relatedIAsset==null) {
				try{
					relatedIAsset = AssetManager.getInstance().getAsset(getRepositoryAdmin(), relatedAsset.getAssetId(), relatedAsset.getAssetVersion(), false);
				}catch (AssetNotFoundException e) {
					logger.debug(e);
				}
			}
			return relatedIAsset;
		}
		
		/**
		 * @return the ID for the Related Asset
		 */
		public String getId() {
			return this.relatedAsset !=null ? this.relatedAsset.getAssetId():"";
		}
		
		/**
		 * @return version of the related asset
		 */
		public String getVersion(){
			return this.relatedAsset!=null ? this.relatedAsset.getAssetVersion():"";
		}
	}
	
	/**
	 * @return the TYPE of the asset inquestion
	 */
	public String getType() {
		if ((type == null) && (this.getAsset()!=null)){
			AssetType assetType = this.getAsset().getType();
			if(assetType != null){
				type = assetType.getName();
			}
		}
		return type;
	}
	
	public EventUIWrapper[] getEvents() {
		if (this.events==null) {
			try{
				// When the asset is not found, an empty array is cached, so the event count reads
				// 0 rather than failing.
				INotificationEvent[] e = AssetManager.getInstance().getAssetEvents(this.getUser(), this.getAsset(), -1);
				this.events = new EventUIWrapper[e.length];
				for (int i = 0; i < e.length; i++) {
					this.events[i] = new EventUIWrapper(e[i]);
				}
			}catch (AssetNotFoundException e){
				events = new EventUIWrapper[0];
			}
		}
		return events;
	}
	public int getNumberOfEvents() {
		return this.getEvents().length;
	}
	
	public List getCustomAttributesWithValues() {
		if (this.customAttributes==null) {
			
			
			ManifestAccessor accessor = this.getManifestAccessor();
			Map customAttributesMap = accessor.initializeCustomAttributes(true, Collections.EMPTY_LIST);
			//generate the value table
			if (!customAttributesMap.isEmpty()) {
				this.customAttributes = new ArrayList(customAttributesMap.size());
				for (Iterator iter = customAttributesMap.values().iterator(); iter.hasNext();) {
					CustomAttribute ca = (CustomAttribute) iter.next();
					//value cannot be null or empty
					if (ca.isAttributeSet() && ca.isResolved()) {
						if (ca.isRestrictedValues()) {
							// For restricted-value attributes only the first selected value is
							// shown.
							customAttributes.add(new CustomAttributeEntry(ca.getName(), ca.getAttributeValues()[0].getName())); 
						}else {
							customAttributes.add(new CustomAttributeEntry(ca.getName(), ca.getAttributeValue()));
						}
						
					}
				}
			}else {
				// The shared immutable empty list is cached, so callers must not add to it.
				this.customAttributes = Collections.EMPTY_LIST;
			}
			
		}
		return this.customAttributes;
	}

	public String getNewState() {
		return fNewState;
	}
	public void setNewState(String newState) {
		fNewState = newState;
	}
	public void doForceStateChange() throws AssetNotFoundException, CollisionDetectedException {
		// Uses the state whose name was stored earlier through setNewState.
		AssetManager.getInstance().forceStateChange(this.getUser(), this.getAsset(), ReviewManager.getStateNamed(getNewState()));
	}
}
