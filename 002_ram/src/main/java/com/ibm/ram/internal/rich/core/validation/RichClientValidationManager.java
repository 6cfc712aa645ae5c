/*
 * Supplies the rich client's repository-backed answers to the hooks that the ValidationManager
 * superclass calls while validating an asset. Asset types, categories, teamspaces and attributes
 * come from the cached RepositoryConnection model, while another asset's type and relationship
 * display names are fetched through the RAM1 web service client. setCommunity clears the current
 * type and setAssetType records the type URI that the no-argument getAssetTypeGroupings later
 * resolves, so the community should be set before the type. getAssetTypeName reads the URI map
 * built by the last getAssetTypeGroupings(String) call. Extra validation checks that each non-URL
 * artifact in the solution exists as a workspace resource.
 */
package com.ibm.ram.internal.rich.core.validation;

import com.ibm.ram.client.ArtifactValidationError;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.AttributeConstants;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.InputStreamInformation;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.client.util.ClientArtifactAccessor;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.model.mappers.AssetTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.CategoryURIMapper;
import com.ibm.ram.internal.rich.core.model.mappers.TeamspaceMapper;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Implementation of the ValidationManager for the rich client.
 */
public class RichClientValidationManager extends ValidationManager {
    /**
     * Key under which doValidate stores the artifact existence error array in the errors map.
     */
    public static String ARTIFACT_EXISTENCE_ERRORS = "artifact_existence_errors"; //$NON-NLS-1$
    public static String VALIDATION_FAILED_ERROR = "validation_failed_error"; //$NON-NLS-1$
    
	Logger logger = Logger.getLogger(RichClientValidationManager.class.getName());
    private RepositoryConnection currentRepository;
    /**
     * Maps asset type URI to AssetType; rebuilt from scratch on each getAssetTypeGroupings(String)
     * call and read by getAssetTypeName.
     */
    private HashMap assetURIMappings;
    /**
     * Type URI last passed to setAssetType; null means no type, and then getAssetTypeGroupings()
     * returns an empty list.
     */
    private String currentTypeURI;
    /**
     * Local asset whose artifact details mark dynamic artifacts; while it is null the artifact
     * existence check reports nothing and getValidAssetTypesForCreate returns null.
     */
    private AssetFileObject richClientAsset;
    private RAMSession fSession;
    
    public RichClientValidationManager(RepositoryConnection newCurrentRepository) {
        super();
        this.currentRepository = newCurrentRepository;
    }

    public RichClientValidationManager(RepositoryConnection newCurrentRepository,
            AssetFileObject richClientAsset) {
        this(newCurrentRepository);
        this.setRichClientAsset(richClientAsset);
	}

    /**
     * Converts the repository's category URIs for the current community into EMF URIs, dropping
     * entries the mapper returns as null; with no repository connection the result is an empty
     * list.
     */
    protected Collection getAllCategoryURIs() {
        if (currentRepository != null) {
            // -1 is passed to the mapper when no community is set.
            int communityId = -1; 
            if (getCommunity() != null) {
                communityId = getCommunity().getId();
            }
            EList categoryURIs = currentRepository.getCategoryURIs();
            String[] classificationSchemaURIs = CategoryURIMapper.convert(categoryURIs, communityId);
            List array = new ArrayList(classificationSchemaURIs.length);
            for (int i = 0 ; i < classificationSchemaURIs.length ; i++ ) {
                String classificationSchemaURI = classificationSchemaURIs[i];
                if (classificationSchemaURI != null) {
                    array.add(URI.createURI(classificationSchemaURI));
                }
            }
            return array;
        }
        return Collections.EMPTY_LIST;
    }
    /**
     * Resolves constraint groupings for a type in order: the current community's configuration,
     * then, unless that community marks the type as local, the type's global configuration.
     * Example: for community 5 with an empty configuration and isLocal false, the global
     * configuration is loaded; with isLocal true the result is empty. An unknown type URI also
     * gives an empty list.
     */
    protected List getAssetTypeGroupings(String assetTypeURI) {
        // Map from URI to AssetType
        assetURIMappings = new HashMap();
        AssetType[] allAssetTypes;
        if (currentRepository == null) {
            allAssetTypes = new AssetType[0];
        } else {
            // The typed array is needed because the mapper takes an array of the repository
            // model's AssetType.
            allAssetTypes = AssetTypeMapper.map(
        		(com.ibm.ram.internal.rich.core.wsmodel.AssetType[])	
        		(currentRepository.getAssetTypes().toArray(new com.ibm.ram.internal.rich.core.wsmodel.AssetType[currentRepository.getAssetTypes().size()] )));
        }
        
        for (int i = 0; i < allAssetTypes.length; i++) {
            AssetType assetType = allAssetTypes[i];
            assetURIMappings.put(assetType.getURI(), assetType);
        }
        // The cast assumes the mapper yields AssetTypeSO, which is where community relationships
        // are read from.
        AssetTypeSO assetType = (AssetTypeSO) assetURIMappings.get(assetTypeURI);
        if (assetType == null) {
            return Collections.EMPTY_LIST;
        }
        String config = null;
        boolean isLocal = false;
        if (getCommunity() != null ) { 
            int communityId = getCommunity().getId();
            AssetTypeCommunityRelationshipSO[] types = assetType.getCommunityRelationships();
            // The first relationship whose community ID matches decides both the configuration and
            // the local flag.
            for (int i = 0; i < types.length; i++) {
                AssetTypeCommunityRelationshipSO communityAssetType = types[i];
                if (communityAssetType.getCommunityID() == communityId) {
                    config = communityAssetType.getConfiguration();
                    isLocal = communityAssetType.isLocal();
                    break;
                }
            }
        }
        if (!UtilitiesCommon.isEmptyString(config)) {
            // The URI carries type id and community id so each community's configuration is a
            // separate resource in the manifest resource set; because getResource reuses a
            // resource already held for a URI, the text is parsed only on first use.
            Resource res = getResource(URI.createURI("config:/config/"+assetType.getId()+'/'+getCommunity().getId()), config, getBuilder().getManifestResourceSet()); //$NON-NLS-1$
			if (res != null) {
				// Contents that are not an AssetTypeConfiguration are returned as the groupings
				// directly; a configuration without constraints set falls through to the local and
				// global checks.
				if (res.getContents().isEmpty() || !( res.getContents().get(0) instanceof AssetTypeConfiguration )) {
				    return res.getContents();
				}
				AssetTypeConfiguration atconf = (AssetTypeConfiguration)res.getContents().get(0);
				if (atconf.isSetConstraints()) {
					return  atconf.getConstraints();
				}
			}
        }
        // A community-local type does not inherit the global configuration.
        if (isLocal) {
        	return Collections.EMPTY_LIST;
        }
        config = assetType.getConfiguration();
        if (UtilitiesCommon.isEmptyString(config)) {
            return Collections.EMPTY_LIST;
        }
        // The global configuration is keyed by type id only, so it is shared across communities.
        Resource res = getResource(URI.createURI("config:/config/"+assetType.getId()), config, getBuilder().getManifestResourceSet());    //$NON-NLS-1$
		if (!res.getContents().isEmpty() && res.getContents().get(0) instanceof AssetTypeConfiguration) {
		    AssetTypeConfiguration atconf = (AssetTypeConfiguration)res.getContents().get(0);
			return  atconf.getConstraints();
		}
        return res.getContents();
    }

	/**
	 * Returns the resource already registered in the set for the URI, or creates one and loads it
	 * from the UTF-8 bytes of data. A load failure is logged and the created, possibly empty,
	 * resource is still returned and stays in the set.
	 */
	private Resource getResource(URI uri, String data, ResourceSet rset) {
		Resource res = rset.getResource(uri, false);
		if (res == null) {
			res = rset.createResource(uri);
			try {
				res.load(new ByteArrayInputStream(data.getBytes("UTF-8")), null); //$NON-NLS-1$
			} catch (Exception ieee) {
				logger.error(ieee.getLocalizedMessage(),ieee);
			}
		}
		return res;
	}
    /**
     * Unknown URIs give an empty string rather than null.
     */
    protected String getAssetTypeName(String assetTypeURI) {
        AssetType assetType = (AssetType) assetURIMappings.get(assetTypeURI);
        if (assetType == null) {
            return ""; //$NON-NLS-1$
        }
        return assetType.getName();
    }

    /**
     * Downloads the asset's manifest from the server, loads it into the repository's model and
     * reads its asset type URI; any failure returns null.
     */
    protected String getAssetTypeURIString(String assetId, String assetVersion) {
        try {
            RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(currentRepository);
            AssetSO serverAsset = client.getRAM1Webservice().getAsset(
                    assetId, 
                    assetVersion, 
                    true, 
                    false, 
                    false, 
                    false,
                    false,
                    false,
                    false,
                    false,
                    false, 
                    false,
                    Locale.getDefault().toString());
            Asset asset = AssetFileUtilities.loadManifestFromStream(currentRepository, "ram://create"+assetId+assetVersion, new ByteArrayInputStream(serverAsset.getManifest().getBytes("UTF-8"))); //$NON-NLS-1$
            ManifestAccessor accessor = new ManifestAccessor(asset, null, null);
            return accessor.getAssetTypeURI().toString();
        } catch (Exception ieee) {
        	// The logged-out message is not logged unless debug logging is on; every other failure
        	// is logged as an error.
        	if ("The repository connection is currently logged out".equals(ieee.getMessage()) && !logger.isDebugEnabled()) { //$NON-NLS-1$
        		
        	} else {
        		logger.error(ieee.getMessage());
        	}
            return null;
        }
    }

    /**
     * Fetches all relationship types from the server on every call and searches them by name;
     * returns null when none matches, when the server returns null or when the call fails.
     */
    protected String getRelationshipDisplayName(String name) {
        try {
            RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(currentRepository);
            RelationshipType[] assetRelationshipTypes = client.getRAM1Webservice()
                    .getAllAssetRelationTypes();
            if (assetRelationshipTypes != null) {
                for (int i = 0; i < assetRelationshipTypes.length; i++) {
                    RelationshipType assetRelationType = assetRelationshipTypes[i];
                    if (assetRelationType.getName().equals(name)) {
                        return assetRelationType.getDisplayName();
                    }
                }
                return null;
            }
            return null;
        } catch (Exception ieee) {
            logger.error(ieee.getMessage());
            return null;
        }
    }

    /**
     * Only null and the empty string are rejected; whitespace-only names pass.
     */
    public static boolean isValidAssetName(String name) {
        if (name != null && name.length()>0) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isValidAssetName: any non-null, non-empty description is accepted.
     */
    public static boolean isValidShortDescription(String description) {
        if (description != null && description.length()>0) {
            return true;
        }
        return false;
    }

    /**
     * The accessor reads artifact content from workspace files first and uses the
     * ClientArtifactAccessor download only when no file is available.
     */
    protected ArtifactAccessor getArtifactAccessor() {
		return new ClientArtifactAccessor( getBuilder().getId(), getBuilder().getVersion(), RAM1AccessUtils.createRAM1AccessClient(currentRepository)) {
			
			@Override
        	public InputStream getArtifactContent(Artifact artifact) {
				InputStream ret = null;
				// Falls back to super when the artifact has no IFile or reading it throws.
				IResource resource = ArtifactUtilities.getIResource(artifact);
				try {
					if (resource instanceof IFile) {
						ret = ((IFile)resource).getContents();
					}
				} catch (Exception e) {
					RichClientValidationManager.this.logger.error(e.getLocalizedMessage(),e);
				}
				if (ret == null) {
					ret = super.getArtifactContent(artifact);
				}
		        return ret;
			}
        	
			@Override
        	public InputStreamInformation getArtifactContentInformation(Artifact artifact) {
				// The length comes from the EFS store for the file's location, so it reflects the
				// file on disk.
				IResource resource = ArtifactUtilities.getIResource(artifact);
				try {
					if (resource instanceof IFile) {
						IFile ifile = (IFile)resource;
						IFileStore store = EFS.getStore(ifile.getLocationURI());
						return new InputStreamInformation(ifile.getContents(), store.fetchInfo().getLength(), true);
					}
				} catch (Exception e) {
					RichClientValidationManager.this.logger.error(e.getLocalizedMessage(),e);
				}
				return super.getArtifactContentInformation(artifact);
        	}
        };	
	}
    
    /**
     * Blocker-only validation skips the existence check entirely; otherwise the array, possibly
     * empty, is always stored and the error flag is raised only when it has entries.
     */
    protected void doValidate(boolean blockerOnly, Map<String,Object> errors, ValidateErrorFlags errorFlags) {
    	if (blockerOnly) {
            return;
        }
        ArtifactValidationError[] validateArtifacts = validateArtifactExistence();
        errorFlags.markError(validateArtifacts.length > 0 );
        errors.put(
            ARTIFACT_EXISTENCE_ERRORS, validateArtifacts);

    }

    /**
     * Walks the solution's artifact tree depth-first with an explicit stack, reporting each
     * non-URL artifact whose workspace resource is missing.
     */
    protected ArtifactValidationError[] validateArtifactExistence() {
    	List artifactExistenceErrors = new ArrayList(); 
        Solution sol = getBuilder().getSolution();
        if ( sol != null && richClientAsset != null) {
            // get the list of all artifacts and artifact details.
            List details = sol.getArtifact();
            Stack artifactsStack = new Stack(); 
            artifactsStack.addAll(details); 
            while(!artifactsStack.isEmpty()) {
                Artifact artifact = (Artifact)artifactsStack.pop();
                // Hidden RAM folders are skipped together with all their children, since their
                // children are never pushed.
                if (ArtifactUtilities.isRAMHiddenFolder(artifact)) { 
                    continue;
                }
                // Children of dynamic artifacts are not visited; a RepositoryException while
                // looking up the detail counts as not dynamic.
                boolean dynamic = false;
                try {
                    ArtifactDetail ad = ArtifactUtilities.getArtifactDetail(artifact, richClientAsset);
                    if (ad != null) {
                        dynamic = ad.isDynamicArtifact();
                    }
                } catch (RepositoryException e) {
                }
                if (!dynamic) { 
                    artifactsStack.addAll(artifact.getArtifact());                    
                } 

                // only check for files, not URLs
				if ("url".equals(artifact.getType()) || "url_cache".equals(artifact.getType())) { //$NON-NLS-1$ //$NON-NLS-2$
                    continue;
                } 


                // A null resource and one that does not exist both produce an error.
                IResource resource = ArtifactUtilities.getIResource(artifact);
                // if the resource exists, then it is fine. 
                if (resource == null || !resource.exists() ) {
                	// The error records label, name, path in the solution and type so the missing
                	// artifact can be identified.
                	com.ibm.ram.common.data.Artifact artifactInfo = new com.ibm.ram.common.data.Artifact();
                	artifactInfo.setLabel(ManifestAccessor.getArtifactLabel(artifact));
                	artifactInfo.setName(artifact.getName());
                	artifactInfo.setPath(ArtifactUtilities.calculateArtifactPathInSolution(artifact));
                	artifactInfo.setType(artifact.getType());
                    ArtifactValidationError error = new ArtifactValidationError(artifactInfo, 
                        MessageFormat.format(UIMessages.RichClientValidationManager_UnableToFindResource, 
                        		new Object[] { artifactInfo.getName()})
                    );
                    artifactExistenceErrors.add(error);
                }                
            }
        }
        return (ArtifactValidationError[]) artifactExistenceErrors.toArray(new ArtifactValidationError[artifactExistenceErrors.size()]);
    }

    
    /**
     * Uses the type recorded by setAssetType.
     */
    protected List getAssetTypeGroupings() {
        if (currentTypeURI != null) {
            return getAssetTypeGroupings(currentTypeURI);
        }
        return Collections.EMPTY_LIST;
    }
    
    /**
     * Records the type URI, then, when a community is set, requires it among the asset types of
     * that community's teamspace; otherwise the type is cleared and error code 1 is returned.
     * Without a community any URI is accepted.
     */
    protected FieldValidationError setAssetType(String assetTypeURI) {
        currentTypeURI = assetTypeURI;
        if (getCommunity()!= null) {
            boolean typeFound = false;
            Teamspace teamspace = RepositoryUtilities.getTeamspace(currentRepository,
                    getCommunity().getId());
            if (teamspace != null) {
                com.ibm.ram.internal.rich.core.wsmodel.AssetType[] createTypes = RepositoryUtilities.getAllAssetTypes(
                        currentRepository,teamspace);
                if (createTypes != null ) {
                    for (int tc =0; tc < createTypes.length; tc++) {
                        if (assetTypeURI.equals(createTypes[tc].getUri())) {
                            typeFound = true;
                            break;
                        }
                    }
                }
            }
            // A missing teamspace or a null type list also counts as not found.
            if (!typeFound) {
                unsetAssetType();
                return new FieldValidationError(1,
                        MessageFormat.format(Messages.RichClientValidationManager_validationError_TypeNotFound,
                                new Object[] {assetTypeURI}), false);
            }
        } 
        return null;
    }
    
	public AssetFileObject getRichClientAsset() {
		return richClientAsset;
	}

	public void setRichClientAsset(AssetFileObject richClientAsset) {
		this.richClientAsset = richClientAsset;
	}

    /**
     * Clears the asset type first so a type chosen for another community is not kept; returns
     * error code 3 when the repository has no teamspace for the community, and null for a null
     * community.
     */
    protected FieldValidationError setCommunity(CommunityInformation community) {
        unsetAssetType();
        if (community != null) {
            Teamspace teamspace = RepositoryUtilities.getTeamspace(currentRepository,
                    community.getId());
            if (teamspace == null) {
                return new FieldValidationError(3,
                        MessageFormat.format(Messages.RichClientValidationManager_validationError_CommunityNotFound,
                                new Object[] {new Integer(community.getId())}), false);
            }
        }
            
        return null;
    }
    
    /**
     * Builds an EMF attribute for each URI from the repository's attribute definitions, restricted
     * or unrestricted as the definition says. Unknown URIs are skipped, and a URI whose lookup or
     * setup throws is logged and skipped, so the result can be shorter than the input.
     */
    protected List getAttributes(String []uris) {
        List ret = new ArrayList();
        for (int i = 0; i < uris.length; i++) {
            try {
                AssetAttribute sa = RepositoryUtilities.getAssetAttribute(currentRepository, uris[i]); 
                  
                Attribute emfAttribute = null;
                if (sa != null) {
	                Object o;
	                if (sa.isRestrictedSettings()) {                
	                	o = EMFFactory.eINSTANCE.createAttributeRestricted();
	                } else {
	                	o = EMFFactory.eINSTANCE.createAttributeUnrestricted();
	                }
	        	    ((Attribute)o).setName(sa.getName());
	        	    ((Attribute)o).setDescription(sa.getDescription());
	        	    ((Attribute)o).setUriString(sa.getUri());
	        	    ((Attribute)o).setConfiguration(sa.getConfiguration());
	        	    // An unrecognised type name makes valueOf throw, and the catch below then
	        	    // drops this attribute.
	        	    if (sa.getType() != null) {
	        	    	((Attribute)o).setAttributeType(AttributeConstants.Type.valueOf(sa.getType()));
	        	    }
	            	if (sa != null) {
	            		ret.add(o);
	            	}
                }

                
            } catch (Exception e) {
                logger.error(e.getLocalizedMessage(),e);
            }
        }
        return ret;  
    }
    
    /**
     * Maps each teamspace the repository allows creating in to community information; returns null
     * when the repository has no create-teamspace list.
     */
    public List<? extends CommunityInformation> getValidSubmitCommunities(){
	  
	  EList<Teamspace> createTeamspaces = this.currentRepository.getCreateTeamspaces();	
	  List<CommunityInformation> submitCommunities = new ArrayList<CommunityInformation>();
	  
	  if(createTeamspaces != null){
		  for(Teamspace ts : createTeamspaces){
			  submitCommunities.add(TeamspaceMapper.map(ts));
		  }
		  
		  return submitCommunities;
	  }
	  
	  
	  return null;
    }
    
    /**
     * Returns the create-enabled type URIs of the asset's teamspace; -1 means the asset has no
     * teamspace, and null is returned whenever the asset, teamspace or type list is missing.
     */
    public List<String> getValidAssetTypesForCreate(){
        
        if (richClientAsset!= null && richClientAsset.getTeamspaceId() != -1) {
            Teamspace teamspace = RepositoryUtilities.getTeamspace(currentRepository,
                    richClientAsset.getTeamspaceId());
            if (teamspace != null) {
                TypeForCreate[] typesForCreate = RepositoryUtilities.getScopedCreateEnabledAssetTypes(
                        currentRepository,teamspace);
                if (typesForCreate != null) {
                    List<String> typeURIs = new ArrayList<String>();
                    for (int tc =0; tc < typesForCreate.length; tc++) {
                        typeURIs.add(typesForCreate[tc].getUri());
                    }
                    return typeURIs;
                }
            }
        } 
        return null;
    }
    
	@Override
	protected RelationshipConstraintValidationError[] validateRelationshipConstraints(boolean blockerOnly) {
		// Only blockers are validated while the repository connection is down.
		return super.validateRelationshipConstraints(blockerOnly || currentRepository == null || currentRepository.isLoggedOff());
	}

}
