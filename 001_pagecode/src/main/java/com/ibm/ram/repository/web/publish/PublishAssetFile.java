package com.ibm.ram.repository.web.publish;

import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wizard page listing the asset's publishable artifacts and recording which ones the user ticks.
 */
public class PublishAssetFile extends PublishAssetPageBase {

	private PublishAssetHandler handler;
	private boolean displayErrors;

	public PublishAssetFile(PublishAssetHandler handler) {
		this.handler = handler;
	}
	
	public boolean isEnabled(){
		return true;
	}

	public class SelectableArtifact {
		private IArtifact artifact;
		private boolean selected;

		public SelectableArtifact(IArtifact artifact) {
			this.artifact = artifact;
		}

		public com.ibm.ram.repository.assets.IArtifact getArtifact() {
			return artifact;
		}

		public boolean getSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	private Map viewAttributes;
	private SelectableArtifact[] selectableArtifacts;
	/**
	 * Compared without case against the text after the last dot of an artifact name.
	 */
	private final static String[] INTERESTING_EXTENSIONS = { "xml", "wsdl", "xsd", "policy", "import", "export" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	
	public String doNextAction() {
		processPageChanges();
		// if the user clicked a link on the left of the wizard go to that page
		String wizardPage = handler.getHiddenURL();
		// if we are going to another page and not this page then handle the page change
		if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetFile") == -1) { //$NON-NLS-1$
			// reset the hiddenURL so we don't keep going to the wrong page
			handler.setHiddenURL(null);
			return this.handler.goToPage(wizardPage);
		} else {
			// reset the hiddenURL so we don't keep going to the wrong page
			handler.setHiddenURL(null);
			
		}
		if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetFile") != -1) { //$NON-NLS-1$
			// if the user clicked the file link don't do anything else
			return ""; //$NON-NLS-1$
		}
		return "next"; //$NON-NLS-1$
	}

	private void processPageChanges() {
		this.displayErrors = true;
	}
	
	public String goToAssetConfirmPage() {
		handler.setHiddenURL(null);
		
		doNextAction();
		
		return handler.goToAssetConfirmPage();
	}
	
	public String doBackAction() {
		processPageChanges();
		return "back"; //$NON-NLS-1$
	}

	/**
	 * False until getArtifacts has run and at least one artifact is ticked.
	 */
	public boolean isCompleted() {
		if (getSelectedArtifacts().length > 0) {
			return true;
		}
		return false;
 	}

	
	/**
	 * Entitlement is checked on every call, before the asset is read. The attribute map is
	 * re-captured whenever the view root changes, so resetArtifactAttributes clears the current
	 * view's map. The filtered list is built once, so later changes to the asset's artifacts are
	 * not seen, and ticks persist across calls.
	 */
	public SelectableArtifact[] getArtifacts() {
		handler.assertEntitlement(handler.getAsset());
		if (viewAttributes == null || handler.getFacesContext().getViewRoot().getAttributes() != viewAttributes) {
			viewAttributes = handler.getFacesContext().getViewRoot().getAttributes();
		}
		if (selectableArtifacts == null){
			IArtifact[] artifacts = handler.getAsset().getArtifacts();
			List list = new ArrayList();
			for (int x = 0; x < artifacts.length; x++) {
				if (isInterestingArtifact(artifacts[x])) {
					SelectableArtifact a = new SelectableArtifact(artifacts[x]);
					list.add(a);
				}
			}

			selectableArtifacts = (SelectableArtifact[]) list.toArray(new SelectableArtifact[list.size()]);
		}
		return selectableArtifacts;
	}
	
	

	public String getArtifactParam1() {
		return handler.getAsset().getId();
	}

	public String getArtifactParam2() {
		return handler.getAsset().getVersion();
	}

	public String getSearchableContents() {
		return Boolean.TRUE.toString();
	}

	public boolean isDisplayErrors() {
		return displayErrors;
	}

	public String doFinishAction() {
		processPageChanges();
		return handler.doFinishAction();
	}
	
	/**
	 * Null until getArtifacts has run.
	 */
	public SelectableArtifact[] getSelectableArtifacts() {
		return selectableArtifacts;
	}

	public String getHelpText(){
		return WebMessages.getString("publish_wiz_artifact_help"); //$NON-NLS-1$
	}
	
	/**
	 * Returns an empty array, never null, before getArtifacts has run.
	 */
	public IArtifact[] getSelectedArtifacts() {
		List list = new ArrayList();
		if (selectableArtifacts != null) {
			for (int x = 0; x < selectableArtifacts.length; x++) {
				if (selectableArtifacts[x].getSelected()) {
					list.add(selectableArtifacts[x].getArtifact());
				}
			}
		}
		return (IArtifact[]) list.toArray(new IArtifact[list.size()]);
	}

	// if the name is sca.module, it is interesting. else if it as an interesting extension, then it is interesting
	private boolean isInterestingArtifact(IArtifact artifact) {
		if ("sca.module".equalsIgnoreCase(artifact.getName())) { //$NON-NLS-1$
			return true;
		} else if (hasInterestedExtension(artifact.getName())){ 
			return true;
		}
		return false;
	}

	// returns true if the name has an interesting extension, else returns false
	private boolean hasInterestedExtension(String name) {
		int lastIndex = name.lastIndexOf("."); //$NON-NLS-1$
	    if (lastIndex != -1) {
	     String ext = name.substring(lastIndex+1);
	     for (int x = 0; x < INTERESTING_EXTENSIONS.length; x++) {
	    	// if the extension matches an interesting extension
			if(INTERESTING_EXTENSIONS[x].equalsIgnoreCase(ext)) {
				return true;
			} 
		 }
	    }
	    return false;
	}

	/**
	 * Removes these keys from the map captured by getArtifacts. Does nothing if getArtifacts has
	 * not run.
	 */
	protected void resetArtifactAttributes() {
		if (viewAttributes != null) {
			viewAttributes.remove("artifacts"); //$NON-NLS-1$
			viewAttributes.remove("param1"); //$NON-NLS-1$
			viewAttributes.remove("param2"); //$NON-NLS-1$
			viewAttributes.remove("searchableContents"); //$NON-NLS-1$
			viewAttributes.remove("filteredArtifacts"); //$NON-NLS-1$
			viewAttributes.remove("currentArtifacts"); //$NON-NLS-1$
			viewAttributes.remove("currentFilter"); //$NON-NLS-1$
			viewAttributes.remove("currentContentSearch"); //$NON-NLS-1$
		}
	}
	
}
