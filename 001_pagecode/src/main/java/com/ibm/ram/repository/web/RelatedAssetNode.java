package com.ibm.ram.repository.web;

import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.AssetRelationshipManager;
import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The metadata for a Asset related to a RAM asset
 */
public class RelatedAssetNode
{
	/**
	 * Nodes with 3 or more ancestors get no children, so the tree shows the root plus three
	 * levels.
	 */
	private static final int TREE_DEPTH = 3;
	
	private IAsset asset;
	private IUser user;
	private RelatedAssetNode parent;
	protected List children; // edges

	private Map relatedAssetNodeMap;
		
	private String id;
	private String relationshipType;
	
	/**
	 * Arguments are cast, so a wrong type throws ClassCastException. The id comes from the asset.
	 */
	public RelatedAssetNode(String relationshipType, Object parent, Object asset, Object user) {
		this.relationshipType = relationshipType;
		this.parent = (RelatedAssetNode)parent;
		this.asset = (IAsset)asset;
		this.user = (IUser)user;
		this.id = ((IAsset)asset).getId();
		
		children = new ArrayList();
	}

	public RelatedAssetNode[] getChildren() {

		/* It's not a good idea to return in a Depth First Search fashion,
		 * therefore, get all children w/o relshiptype at beginning, and then
		 * go through each parent, and get all children
		 * This will give Breadth First logic
		 */
		
		
		if ((getNumberOfParents() < TREE_DEPTH) && !asset.getManifestAccessor().getRelatedAssets().isEmpty()) {
        
			// Children are built once and cached. A later call returns the same list.
			if (children.isEmpty()) {
	    
				AssetRelationshipManager.AssetRelationTypesLookup relLookup = AssetRelationshipManager.getInstance().getLookupTables();
	    
				Iterator iter = asset.getManifestAccessor().getRelatedAssets().iterator();
				while (iter.hasNext()) {
					RelatedAsset ra = (RelatedAsset)iter.next();
					
					/*
					 * Only add this relationship if this asset isn't already in the tree
					 */
					if (!isRelatedAssetInTree(ra.getAssetId())) {
						// Groups are keyed by display name, so types sharing a display name merge.
						addRelatedAssetToMap(ra, relLookup.getDisplayNameFromName(ra.getRelationshipType()));
					}
				}
							
				if (relatedAssetNodeMap != null) {
					// create a child node for each related asset, grouped by relationship type
					Iterator iter1 = relatedAssetNodeMap.entrySet().iterator();
					while (iter1.hasNext()) {
						Map.Entry element = (Map.Entry)iter1.next();
						Set relatedAssets = (Set)element.getValue();
						Iterator iterator = relatedAssets.iterator();
						while (iterator.hasNext()) {
							RelatedAsset ra = (RelatedAsset)iterator.next();
							try {
								IAsset asset = AssetManager.getInstance().getAsset(this.user, ra.getAssetId(), ra.getAssetVersion(), false);
								addChild(new RelatedAssetNode((String)element.getKey(), this, asset, this.user));
							} catch (Throwable e) {
							}
						}
					}
				}
			}
		} else {
			return new RelatedAssetNode[]{};
		}
		
		return (RelatedAssetNode[]) children.toArray(new RelatedAssetNode[children.size()]);
	}
	
	/**
	 * The root has 0 parents.
	 */
	private int getNumberOfParents() {
		int total = 0;
		RelatedAssetNode parent = this.getParent();
		while (parent!=null) {
			total++;
			parent = parent.getParent();
		}
		return total;
	}
	
	/**
	 * Determines if this relatedAssetID has already been loaded into this tree.
	 * This is so that we do not have perpetual loops in the tree for circular
	 * relationships 
	 */
	private boolean isRelatedAssetInTree(String assetId) {
		if (this.getParent() != null) {
			// if the relatedAssetID is the parent id, then we know we've already been here, and there is a 
			// circular relationship
			if (this.getParent().getId().equals(assetId))
				return true;
			// if not, check with parent
			return  this.getParent().isRelatedAssetInTree(assetId);
		}
		return false;
	}
	
	private void addRelatedAssetToMap(Object relatedAsset, String relationshipType) {
		if (relatedAssetNodeMap == null) {
			relatedAssetNodeMap = new HashMap();
		}
		if (relatedAssetNodeMap.containsKey(relationshipType)) {
			((Set)relatedAssetNodeMap.get(relationshipType)).add(relatedAsset);
		} else {
			// HashSet drops duplicates by equals. HashMap gives no fixed group order.
			Set names = new HashSet();
			names.add(relatedAsset);
			relatedAssetNodeMap.put(relationshipType, names);
		}
	}

	protected RelatedAssetNode getParent() {
		return parent;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		// The result looks like "type: name &#8206;[1.0]". The left-to-right mark keeps the
		// bracketed version in order in bidirectional text. A null type prints "null".
		return new StringBuffer(String.valueOf(this.relationshipType)).append(": ").append(this.asset.getName()).append(" &#8206;[").append(this.asset.getVersion()).append("]").toString();
	}

	public String getVersion() {
		return this.asset.getVersion();
	}

	public void addChild(RelatedAssetNode child) {
		children.add(child);
	}	
	
}
