/*
 * Streams an asset, or one of its related assets, to the browser as a zip download, and lists the
 * asset's dependency and aggregation relations for the page. The current asset is cached in
 * request scope under "assetDetail", so other beans in the same request share it. Both download
 * actions go through downloadAction. It copies the repository stream straight into the servlet
 * response and marks the JSF response complete, so no page is rendered afterwards.
 */
package pagecode.assetDetail;

import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.AssetRelationshipManager;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import pagecode.PageCodeBase;

public class DownloadRelated extends PageCodeBase {

	/**
	 * One table row: a related asset plus the display name of its relationship type, resolved once
	 * in the constructor through the outer bean's lookup.
	 */
	public class RelatedAssetTableEntry {
		private RelatedAsset ra;
		private String relationship;

		public RelatedAssetTableEntry(RelatedAsset ra) {
			this.ra = ra;
			this.relationship = getRelationshipLookup().getDisplayNameFromName(ra.getRelationshipType());
		}

		public RelatedAsset getAsset() {
			return ra;
		}

		public String getRelationship() {
			return relationship;
		}
	}

	public DownloadRelated() {
		// The info message is queued every time the bean is constructed, before any download
		// starts.
		getFacesContext().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_INFO, WebMessages.getString("message_downloading_asset"), null));
	}
	
	/**
	 * Built once by getRelatedAssets; stays null while no asset is available.
	 */
	List relatedAssets;
	IAsset asset;
    private AssetRelationshipManager.AssetRelationTypesLookup relLookup;

	private AssetRelationshipManager.AssetRelationTypesLookup getRelationshipLookup() {
		if(relLookup == null) {
			relLookup = AssetRelationshipManager.getInstance().getLookupTables();
		}
		return relLookup;
	}

	public List getRelatedAssets() {
		// When there is no asset, null is returned rather than an empty list.
		if(relatedAssets == null && getAsset()!=null) {
			relatedAssets = new ArrayList();
			if(!asset.getManifestAccessor().getRelatedAssets().isEmpty()) {
				Iterator iter = asset.getManifestAccessor().getRelatedAssets().iterator();
				while(iter.hasNext()) {
					RelatedAsset ra = (RelatedAsset) iter.next();
					// Only "dependency" and "aggregation" relations are listed; all other
					// relationship types are skipped.
					if(ra.getRelationshipType().equals("dependency") || ra.getRelationshipType().equals("aggregation")) {
						relatedAssets.add(new RelatedAssetTableEntry(ra));
					}
				}
			}
		}
		return relatedAssets;
	}
	public IAsset getAsset() {
		if (asset==null) {
			// An asset already placed in request scope is reused; otherwise it is loaded with
			// getRAMAsset(false) and stored there for later beans.
			if(getRequestScope().get("assetDetail")!=null) {
				asset=(IAsset) getRequestScope().get("assetDetail");
			} else {
				getRequestScope().put("assetDetail", asset = getRAMAsset(false));
			}
		}
		return asset;
	}

	public String doDownloadRelatedAction() {
		IAsset asset=null;
		try {
			// The related asset is identified by the "relatedGuid" and "relatedV" request context
			// values; a missing asset becomes a RAMmessageException.
			asset = AssetManager.getInstance().getAsset(getRAMUser(),getRAMContext("relatedGuid"), getRAMContext("relatedV"),false);
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		return downloadAction(asset);
	}
	
	public String doDownloadAction() {
		return downloadAction(getAsset());
	}
	
	public String downloadAction(IAsset asset) {
		try {
				FacesContext facesContext = getFacesContext();
				// Falls back to the thread's current FacesContext when the bean's own context or
				// its external context is unavailable.
				if(facesContext==null || facesContext.getExternalContext() == null)
					facesContext=FacesContext.getCurrentInstance();
		        // Only a servlet response is written to; otherwise nothing happens and null is
		        // returned.
		        if (facesContext != null && (facesContext.getExternalContext().getResponse() instanceof HttpServletResponse)) {
		        	InputStream is;
	            	IUser user = getRAMUser();
	        		try {
	        			is = AssetManager.getInstance().downloadAsset(user, asset);
	        		} catch (AssetNotFoundException e) {
	        			throw new RAMmessageException(e.getLocalizedMessage());
	        		}
		            if (is == null) {
	        			throw new RAMmessageException("Cannot retrieve asset file from repository");
		            }
		            try {
			            HttpServletResponse	response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
			            response.setCharacterEncoding("UTF-8");
			            response.setContentType("application/zip");
			            // For example, a name of "My Asset" gives attachment; filename="My
			            // Asset.zip", while a name containing a non-ASCII character gives
			            // filename="asset.zip".
			            StringBuffer  filename = new StringBuffer("attachment; filename=\""); //$NON-NLS-1$
			            boolean isASCII = true;
		            	// send the file name of the asset if the file name is plain printable ASCII,
		            	// otherwise send a default name
			            String assetname = asset.getName();
			            for(int i = 0; i < assetname.length(); i++) {
			                char c = assetname.charAt(i);
			                // control characters and quotes would break the header value
			                if(c > 0x7f || c < 0x20 || c == '"') {
			                    isASCII = false;
			                    break;
			                }
			            }
			            if(isASCII) {
					        filename.append(assetname);
			            } else {
					        filename.append("asset");
			            }
		            	filename.append(".zip\"");
			            response.setHeader("Content-Disposition", filename.toString());
			            ServletOutputStream sos = response.getOutputStream();
			            try {
			                // Copies in 8 KB chunks until read returns -1; a read of 0 bytes
			                // simply loops again.
			                byte[] bytes = new byte[8192];
			                int read = is.read(bytes);
			                while (read > -1) {
			                  sos.write(bytes,0,read);
			                  read = is.read(bytes);
			                }
			            } finally {
			                // Flush and responseComplete run even if the copy fails partway, so
			                // JSF never renders a page over the streamed bytes.
			                sos.flush();
	                        getFacesContext().responseComplete();
			            }
		            } finally {
			            // The repository stream is closed after the output is finished, on success
			            // or failure.
			            is.close();
		            }
		        }
			} catch (IOException e1) {
				//TODO: NLS
				this .facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,	"Cannot retrieve asset from repository", null)); //$NON-NLS-1$				
			}
		// Returns null in every case that does not throw; page rendering depends on whether
		// responseComplete was called.
		return null; 
	}
}
