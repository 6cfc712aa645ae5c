/*
 * Background job that validates a set of workspace assets and shows the results as problem
 * markers. For each asset, run looks up its file object, repository connection and asset cache,
 * and shouldValidate uses the cached permissions to decide whether to check it. A checked asset
 * gets its cache timestamp updated, then getValidationErrors runs a RichClientValidationManager
 * and getValidErrors flattens the result map into a list of errors. Those errors set the asset's
 * problem flag and replace its markers through AssetMarkerUtilities. Per-asset failures are logged
 * and skipped, so one bad asset does not stop the rest.
 */
package com.ibm.ram.internal.rich.core.validation;

import com.ibm.ram.client.ArtifactValidationError;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.util.ArtifactConstraintValidationError;
import com.ibm.ram.common.util.CustomAttributeValidationError;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

public class AssetValidationJob extends Job {

	public static final String JOB_NAME = UIMessages.AssetValidationJob_JobName; 

	private static Logger logger = Logger.getLogger(AssetValidationJob.class.getName());
	/**
	 * Assets to validate, passed to the constructor; may be null, which gives an empty run.
	 */
	private WorkspaceAsset[] wsAssets;
	
	public AssetValidationJob(WorkspaceAsset[] assets){
		super(JOB_NAME);
		this.wsAssets = assets;
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = null;
		
		// A null array counts as zero assets, so the task starts with zero work and the loop is
		// skipped.
		int assetCount = (wsAssets==null)? 0 : wsAssets.length;			
		monitor.beginTask(MessageFormat.format(UIMessages.AssetValidationJob_ValidatingAssets,new Object[]{new Integer(assetCount)}), assetCount);
		
		if(assetCount > 0){
			for(int ac=0;ac < wsAssets.length;ac++){
				try{
					
					AssetFileObject asset = AssetManager.getInstance().getAsset(wsAssets[ac]);
					RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(asset);
					AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(asset);
					boolean isAssetOnServer = AssetFileUtilities.isAssetOnServer(asset);
					
					// The server identity of the asset is matched against cached permissions; a
					// null cache means no validation.
					if (shouldValidate(assetCache,AssetFileUtilities.getServerAssetIdentification(asset,connection), isAssetOnServer)){
						
						IFile file = AssetManager.getInstance().getAssetFile(wsAssets[ac]);
						if (assetCache != null) {				
						
							// Stores the asset file's local timestamp in the cache before
							// validating it.
							assetCache.setLocalTimestamp(file.getLocalTimeStamp());
								
							// The builder wraps the asset's manifest and its teamspace community
							// and gets a validation manager bound to this connection and asset.
							ManifestBuilder mBuilder = new ManifestBuilder(asset.getAssetManifest(), null, RepositoryUtilities.getCommunity(connection, asset.getTeamspaceId()));
							mBuilder.setValidationManager(new RichClientValidationManager(connection, asset));
							Object[] messages = getValidationErrors(asset, mBuilder, connection);							
							// The asset is flagged only when at least one error came back; null or
							// empty clears the flag.
							wsAssets[ac].setHasProblems((messages != null && messages.length > 0));	
							// Old markers are removed before new ones are added, so an asset with
							// no errors ends up with none.
							AssetMarkerUtilities.deleteMarkers(file);
							AssetMarkerUtilities.createProblemMarkersFor(file, messages);
						}
					}
				} catch (Exception rex){
					logger.error("Asset Validation failed", rex);//$NON-NLS-1$
				} finally {
					// Progress advances by one per asset whether it was validated, skipped or
					// failed.
					monitor.worked(1);
				}
			}
		}

		// status is not assigned anywhere above, so the job always reports OK, even after
		// per-asset failures.
		if(status == null){
			status = Status.OK_STATUS;
		}
		
		monitor.done();
		return status;
	}				
	
	/**
	 * Checks to see whether an asset should be validated or not.
	 * @param cachedAssetInfo The asset cache.
	 * @param serverAssetID The AssetIdentification of the workspace asset.
	 * @param assetOnServer True if the asset was found on the server, false if it was not found.
	 * @return boolean True to validate the asset, false if not.
	 */
	public static boolean shouldValidate(AssetCache cachedAssetInfo, AssetIdentification serverAssetID, boolean assetOnServer){
		boolean validate = true;
		if (cachedAssetInfo != null) {

			// Searches the cached permissions for an entry with the same GUID and version as the
			// server asset and a non-null permission value.
			EList permissionsList = cachedAssetInfo.getCachedPermissions();
			Iterator permissionsIter = permissionsList.iterator();
			boolean permissionFound = false;
			while (permissionsIter.hasNext() && !permissionFound) {
				AssetPermissionItem permissionItem = (AssetPermissionItem)permissionsIter.next();
				
				if (serverAssetID != null && permissionItem != null && serverAssetID.getGUID().equals(permissionItem.getID()) 
						&& serverAssetID.getVersion().equals(permissionItem.getVersion())  
						    && permissionItem.getPermissionvalue() != null) {
						
						// The first matching entry decides: its update-allowed value is the result
						// for server assets, and the loop stops there.
						permissionFound = permissionItem.getPermissionvalue().isUpdateAllowed();
						break;
				}
				
			}
			// Assets not on the server are always validated; otherwise only
			// when the user may update them.
			if(!assetOnServer){
				validate = true;
			} else {
				validate = permissionFound;
			}
			
		} else {
			// Without a cache no validation happens, even for an asset that is not on the server.
			validate = false;
		}
		return validate;
	}	
	
	/**
	 * Returns null when builder is null or validation finds nothing; otherwise an array of error
	 * objects in the order set by getValidErrors.
	 */
	public static Object[] getValidationErrors(AssetFileObject assetFileObject, ManifestBuilder builder, RepositoryConnection repositoryConnection) {
		Object[] messages = null;
		if(builder!=null){

			ValidationManager validator = builder.getValidationManager();
			// A builder without a validation manager gets a new RichClientValidationManager, which
			// stays installed on the builder.
			if(validator==null){
				builder.setValidationManager(validator = new RichClientValidationManager(repositoryConnection, assetFileObject));
			}

			Map validatorMap = null;
			try{
				validatorMap = validator.validate();
			} catch(Throwable th){
				// Any throwable from validate becomes a map holding only the failure key, so the
				// caller gets one VALIDATION_FAILED_ERROR entry instead of an exception.
				validatorMap = new HashMap();
				validatorMap.put(RichClientValidationManager.VALIDATION_FAILED_ERROR,th.getMessage());
				logger.warn("Unable to validate asset",th); //$NON-NLS-1$
			}
			
			messages = getValidErrors(validatorMap);
		}

		return messages;
	}

	/**
	 * Converts an HashMap of constraint failures to an array of problem messages. 
	 * @param validatorMap The HashMap of failures
	 * @return Object[] The array of problems
	 */
	public static Object[] getValidErrors(Map validatorMap){
		// Returns null for a null or empty map and when none of the known keys hold errors, never
		// an empty array.
		Object[] messages = null;
		if(validatorMap != null && validatorMap.size() > 0){
			List messagesList = new ArrayList();
			// Each value must be an array of the type cast here, or a ClassCastException is
			// thrown; missing keys give null and are skipped.
			ArtifactConstraintValidationError[] artifactErrors = (ArtifactConstraintValidationError[])validatorMap.get("artifact_constraints_errors"); //$NON-NLS-1$
			CustomAttributeValidationError[] customAttributeErrors = (CustomAttributeValidationError[])validatorMap.get("custom_attributes_errors"); //$NON-NLS-1$
			RelationshipConstraintValidationError[] relationshipErrors = (RelationshipConstraintValidationError[])validatorMap.get("relationship_constraints_errors"); //$NON-NLS-1$
			FieldValidationError[] fieldValidationErrors = (FieldValidationError[])validatorMap.get("field_errors"); //$NON-NLS-1$
			ArtifactValidationError[] artifactExistenceErrors = (ArtifactValidationError[])validatorMap.get(RichClientValidationManager.ARTIFACT_EXISTENCE_ERRORS);
			
			if(artifactErrors != null){
				for(int aec = 0; aec < artifactErrors.length; aec++){
					messagesList.add(artifactErrors[aec]);
				}					
			}
			if(artifactExistenceErrors != null){
				for(int aec = 0; aec < artifactExistenceErrors.length; aec++){
					messagesList.add(artifactExistenceErrors[aec]);
				}					
			}
			if(customAttributeErrors != null){
				for(int aec = 0; aec < customAttributeErrors.length; aec++){
					messagesList.add(customAttributeErrors[aec]);
				}					
			}			
			if(relationshipErrors != null){
				for(int aec = 0; aec < relationshipErrors.length; aec++){
					messagesList.add(relationshipErrors[aec]);
				}					
			}
			if(fieldValidationErrors != null){
				for(int aec = 0; aec < fieldValidationErrors.length; aec++){
					messagesList.add(fieldValidationErrors[aec]);
				}					
			}
			// Only the presence of the failure key matters; the message stored under it is dropped
			// and the key string itself is added. For example, two field errors plus the failure
			// key give three entries: the field errors, then the key string.
			if(validatorMap.containsKey(RichClientValidationManager.VALIDATION_FAILED_ERROR)){
				messagesList.add(RichClientValidationManager.VALIDATION_FAILED_ERROR);
			}
			
			if(messagesList.size() > 0){
				messages = messagesList.toArray();
			}
		}
		return messages;
	}
	
}
