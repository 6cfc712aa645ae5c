/*
 * Manages the plugin's asset problem markers on workspace resources: it checks whether any exist,
 * clears them and creates one warning marker per validation error. Every method works on the
 * marker type held in ID, and failures from the resource API are logged, not thrown.
 * createProblemMarkersFor turns each error into a message and a problem-type attribute, so
 * deleteMarkers is usually called before it to keep markers from piling up.
 */
package com.ibm.ram.internal.rich.core.validation;

import com.ibm.ram.client.ArtifactValidationError;
import com.ibm.ram.common.util.ArtifactConstraintValidationError;
import com.ibm.ram.common.util.CustomAttributeValidationError;
import com.ibm.ram.common.util.FieldValidationError;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class AssetMarkerUtilities {

	/**
	 * Marker attribute key that holds the class name of the error a marker came from, or an empty
	 * string for a failed validation.
	 */
	public static final String RAM_MARKER_ATTRIBUTE_PROBLEM_TYPE = "RAM_MARKER_ATTRIBUTE_PROBLEM_TYPE"; //$NON-NLS-1$
	private static final Logger logger = Logger.getLogger(AssetMarkerUtilities.class.getName());
	/**
	 * Marker type ID, formed from the plugin ID plus ".AssetProblemMarker".
	 */
	private static final String ID = RichClientCorePlugin.getPluginId() + ".AssetProblemMarker"; //$NON-NLS-1$

	/**
	 * Returns false for a null resource or when the marker search throws, which is logged.
	 */
	public static boolean hasAssetProblems(IResource resource){
		if (resource != null) {
			IMarker[] problems = null;
			try {
				// The search covers the resource and all its descendants and includes subtypes,
				// but isAssetProblem then accepts only markers of exactly this type.
				problems = resource.findMarkers(ID, true, IResource.DEPTH_INFINITE);
				for (int i = 0; i < problems.length; i++) {
					IMarker marker = problems[i];
					if(isAssetProblem(marker)){
						return true;
					}
				}
			} catch (CoreException e) {
				logger.error("Error searching AssetProblemMarkers on "+resource.getLocation(),e);//$NON-NLS-1$
			}
		}
		return false;
	}
	
	private static boolean isAssetProblem(IMarker marker) throws CoreException{
		if(marker != null) {
			return ID.equals(marker.getType());
		}
		return false;
	}
	
	public static void deleteMarkers(IResource resource) {
		try {
			if (resource.isAccessible()) {
				// Deletion runs only when the resource or one of its direct children carries such
				// a marker.
				IMarker[] problems = resource.findMarkers(ID, true, IResource.DEPTH_ONE);
				if (problems != null && problems.length > 0) {
					// For an asset file only markers on it and its direct children are removed;
					// any other resource loses them at every depth below it.
					if(AssetFileUtilities.isAssetFile(resource)){
						resource.deleteMarkers(ID, true, IResource.DEPTH_ONE);
					} else {
						resource.deleteMarkers(ID, true, IResource.DEPTH_INFINITE);
					}
				}
			}
		} catch (CoreException e) {
			logger.error("Error deleting AssetProblemMarkers on "+resource.getLocation(),e);//$NON-NLS-1$
		}
	}

	/**
	 * A null error array creates no markers; an inaccessible resource is skipped silently.
	 */
	public static void createProblemMarkersFor(IResource resource, Object[] validationErrors) {
		try {
			if (resource.isAccessible()) {
				if(validationErrors != null){
					for (int i = 0; i < validationErrors.length; i++) {
						// Each error gets its own marker; attributes are set only if the new
						// marker exists.
						IMarker marker = resource.createMarker(ID);
						if (marker.exists()){

							// Defaults used when no branch below matches: the type is Object's
							// class name and the message is the error's toString.
							String clazz = Object.class.getName();
							String message = validationErrors[i].toString();
							if(validationErrors[i] instanceof FieldValidationError){
								FieldValidationError fieldError = (FieldValidationError) validationErrors[i];
								message = fieldError.getErrorMessage();
								clazz = FieldValidationError.class.getName();
								// For a field error, the field id is stored in the marker's
								// line-number attribute.
								marker.setAttribute(IMarker.LINE_NUMBER, fieldError.getFieldId());
							} else if(validationErrors[i] instanceof ArtifactConstraintValidationError){
								ArtifactConstraintValidationError constraintError = (ArtifactConstraintValidationError) validationErrors[i];
								message = constraintError.getErrorMessage();
								clazz = ArtifactConstraintValidationError.class.getName();
							} else if(validationErrors[i] instanceof CustomAttributeValidationError) {
								CustomAttributeValidationError customError = (CustomAttributeValidationError) validationErrors[i];
								message = customError.getErrorMessage();
								clazz = CustomAttributeValidationError.class.getName();
							} else if(validationErrors[i] instanceof RelationshipConstraintValidationError) {
								RelationshipConstraintValidationError relError = (RelationshipConstraintValidationError) validationErrors[i];
								message = relError.getErrorMessage();
								clazz = RelationshipConstraintValidationError.class.getName();
							} else if(validationErrors[i] instanceof ArtifactValidationError) {
								ArtifactValidationError artifactError = (ArtifactValidationError) validationErrors[i];
								message = artifactError.getErrorMessage();
								clazz = ArtifactValidationError.class.getName();
							} else if(validationErrors[i] instanceof String){
								// A string equal to VALIDATION_FAILED_ERROR becomes the localized
								// "unable to validate" message with an empty type; any other
								// string keeps its own text and the default type.
								String errorText = (String)validationErrors[i];
								if(RichClientValidationManager.VALIDATION_FAILED_ERROR.equals(errorText)){
									message = Messages.AssetMarkerUtilities_UnableToValidateAsset;
									clazz = ""; //$NON-NLS-1$
								}
							}

							marker.setAttribute(RAM_MARKER_ATTRIBUTE_PROBLEM_TYPE, clazz);
							marker.setAttribute(IMarker.MESSAGE, message);
							// Every asset problem marker is created as a warning, whatever kind of
							// error it holds.
							marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
						}
					}
				}
				
				
			}
		} catch (CoreException e) {
			logger.error("Error creating AssetProblemMarkers on "+resource.getLocation(),e);//$NON-NLS-1$
		}
	}

	
}
