package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.internal.rich.core.exceptions.ExtendedMultiStatus;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EAttribute;

/**
 * StatusUtil provides static methods to deal with IStatus, MultiStatus and Diagnostic objects.
 */
public class StatusUtil {		
		
	/**
	 * @param asset
	 * @return boolean - Determines whether or not updating the asset is enabled:
	 * true if the asset is null or dirty.
	 */
	public static boolean isUpdateAssetEnabled(AssetFileObject asset) {
		// A null asset counts as updatable; otherwise the asset's dirty state decides.
		boolean enabled = true;  //give benefit of doubt
		if ( asset != null ) enabled = AssetFileUtilities.isDirty(asset);
		return enabled;
	}
	
	
	public static ExtendedMultiStatus newOkMultiStatus(){ 
		return new ExtendedMultiStatus(IStatus.OK, RichClientCorePlugin.getPluginId(), IStatus.OK, "", null); //$NON-NLS-1$
	}
	
	public static ExtendedMultiStatus newOkMultiStatus(String message){ 
		return new ExtendedMultiStatus(IStatus.OK, RichClientCorePlugin.getPluginId(), IStatus.OK, message, null);
	}
		
	public static IStatus newErrorStatus(String msg) {
		return new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR, msg, null);
	}
	
	public static IStatus newWarningStatus(String msg) {
		return new Status(IStatus.WARNING, RichClientCorePlugin.getPluginId(), IStatus.WARNING, msg, null);
	}
	
	public static IStatus newWarningStatus(String msg, Throwable e) {
		return new Status(IStatus.WARNING, RichClientCorePlugin.getPluginId(), IStatus.WARNING, msg, e);
	}

	public static IStatus newErrorStatus(Throwable e) {
		// The localized message is preferred, then the plain one, then "". The exception must not
		// be null.
		String msg=(e.getLocalizedMessage()!=null)?e.getLocalizedMessage():e.getMessage();
		if (msg==null) msg=""; //$NON-NLS-1$
		return new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR, msg, e);
	}


	public static IStatus newErrorStatus(String message, Throwable e) {
		// A null message falls back to the exception's own message, so the exception must be
		// non-null in that case.
		if (message==null) {
			message = (e.getLocalizedMessage()!=null)?e.getLocalizedMessage():e.getMessage();
		}
		if (message==null) message=""; //$NON-NLS-1$
		return new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR, message, e);
	}
	
	public static void populateStatusWithDiagnosticErrors(Diagnostic diagnostic, ExtendedMultiStatus statusChain){
		// Children are copied only when the overall severity is ERROR. Each child is expected to
		// carry at least one data item.
		if (diagnostic.getSeverity()==Diagnostic.ERROR) {
			List diagnosticResults = diagnostic.getChildren();
			for (Iterator iter = diagnosticResults.iterator(); iter.hasNext();) {
				Diagnostic element = (Diagnostic) iter.next();
	
				String msg = element.getMessage();
				if (element.getData().get(0) instanceof EAttribute){
					EAttribute attr = (EAttribute) element.getData().get(0);
					final Class parent = attr.getContainerClass();
					String displayName = parent.getName();
					// The class name is reduced to its simple name, so "a.b.Asset" with attribute
					// "name" gives "Attribute 'Asset.name': <message>".
					if (displayName.lastIndexOf('.')!=-1) displayName = displayName.substring(displayName.lastIndexOf('.')+1);
					msg = new StringBuilder("Attribute '").append(displayName).append(".").append(attr.getName()).append("': ").append(msg).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				IStatus status = new Status(element.getSeverity(), element.getSource(), element.getCode(), msg, null);
				ExtendedMultiStatus.addAllToMultiStatus(statusChain, status);
			}
		}
	}
	
	/**
	 * Merge an IStatus object into a MultiStatus object.
	 * If the IStatus object is a multi-status object, each
	 * child status object is merged recursively.
	 * 
	 * @param result
	 * @param status
	 */
	public static void multiStatusMerge(MultiStatus result, IStatus status){
		// OK statuses are dropped and nested multi-statuses are flattened, so result gains only
		// non-OK leaf statuses.
		if (!status.isOK()) {
			if (status.isMultiStatus()) {
				IStatus[] childrenStatus = ((MultiStatus) status).getChildren();
				for (int i = 0; i < childrenStatus.length; i++) {
					multiStatusMerge(result, childrenStatus[i]);
				}
			} else {
				result.merge(status);
			}
		} 
	}

	/**
	 * Get exception's cause
	 * 
	 * @param exception
	 * @return exception's cause
	 */
	public static Throwable getCause(Throwable exception) {
		Throwable cause = null;
		if (exception != null) {
			if( exception instanceof CoreException )
			{
			    CoreException ce = (CoreException)exception;
				// For a CoreException, the cause is the exception held by its status.
				cause = ce.getStatus().getException();
			}
			else
			{
				// Reflective call of getCause()
				try {
					// Looked up by reflection; any failure leaves cause null, and the exception
					// itself is then returned.
					Method causeMethod = exception.getClass().getMethod("getCause"); //$NON-NLS-1$
					Object causeValue = causeMethod.invoke(exception);
					if (causeValue instanceof Throwable) {
						cause = (Throwable) causeValue;
					}
				} catch (NoSuchMethodException e) {
					// Ignore -- fall back to the exception itself
				} catch (IllegalArgumentException e) {
					// Ignore -- fall back to the exception itself
				} catch (IllegalAccessException e) {
					// Ignore -- fall back to the exception itself
				} catch (InvocationTargetException e) {
					// Ignore -- fall back to the exception itself
				}
			}
			// The result is never null for a non-null argument, because an exception without a
			// cause stands for itself.
			if (cause == null) {
				cause = exception;
			}
		}
		return cause;
	}

	/**
	 * Get the IStatus object corresponding to the given Throwable.
	 * 
	 * @param t
	 * @return IStatus
	 */
	public static IStatus getStatus(Throwable t) {
		if ( t instanceof CoreException )
		{
		    CoreException ce = (CoreException)t;
		    // A CoreException's own status is returned as is, not wrapped.
		    return ce.getStatus();
		}
		
		String message = getLocalizedMessage(t);
		return newError(message, t);
	}

	/**
	 * Get the localized message from the given exception (recursively).
	 * 
	 * @param exception
	 * @return the localized message
	 */
	public static String getLocalizedMessage(Throwable exception) {
		if (exception != null) {
			// Special case for remote exception: use the nested detail
			if (exception instanceof RemoteException) {
				RemoteException fault = (RemoteException) exception;
				
				if (fault.detail != null) {
					return getLocalizedMessage(fault.detail);
				}
			}
			String message = exception.getLocalizedMessage();
			if (message != null) {
				return message;
			}
			// Reached only when there is no localized message; a CoreException then falls back to
			// its status message.
			if(exception instanceof CoreException)
			{
			    CoreException ce = (CoreException)exception;
			    return ce.getStatus().getMessage();
			}
		}
		// Used for a null exception and for one with no message at all.
		return UIMessages.StatusUtil_errorOccurred;

	}

	/**
	 * Create an error status for the given exception
	 * 
	 * @param message
	 * @param t
	 * 
	 * @return IStatus
	 */
	public static IStatus newError(String message, Throwable t) {
		
		String pluginId = RichClientCorePlugin.getPluginId();
		int errorCode = IStatus.ERROR;
		// A CoreException keeps its status's plugin ID and code; anything else gets this plugin's
		// ID and the ERROR code.
		if( t instanceof CoreException )
		{
		    CoreException ce = (CoreException)t;
		    pluginId = ce.getStatus().getPlugin();
		    errorCode = ce.getStatus().getCode();
		}
		
		return new Status(IStatus.ERROR, pluginId, errorCode, message, t);
	}

	/**
	 * Create a MultiStatus for the given status
	 * 
	 * @param status
	 * 
	 * @return MultiStatus
	 */
	public static MultiStatus newMultiStatus(IStatus status) {
		// IStatus.ERROR here is the status code. MultiStatus takes its severity from the highest
		// severity among its children.
		return new MultiStatus(RichClientCorePlugin.getPluginId(), IStatus.ERROR, new IStatus[] { status }, status.getMessage(), status.getException());
	}

	/**
	 * Create a MultiStatus for the given exception
	 * 
	 * @param exception
	 * 
	 * @return MultiStatus
	 */
	public static MultiStatus newMultiStatus(CoreException exception) {
		return new MultiStatus(RichClientCorePlugin.getPluginId(), IStatus.ERROR, new IStatus[] { exception.getStatus() }, exception.getMessage(), exception);
	}	
	
	public static MultiStatus newErrorMultiStatusWithMessage(String message) {
		return new MultiStatus(RichClientCorePlugin.getPluginId(), IStatus.ERROR, message, null);
	}	
}
