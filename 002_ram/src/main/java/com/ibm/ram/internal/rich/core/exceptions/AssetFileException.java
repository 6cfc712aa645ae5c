/*
 * Turns arbitrary throwables into AssetFileException so callers can rethrow any failure as one
 * type. The constructors pass straight to RichClientException, and the static wrappers pick a
 * constructor from the throwable's runtime type.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public class AssetFileException extends RichClientException {

	private static final long serialVersionUID = -6445896484511657288L;

	/**
	 * An AssetFileException is returned as it is. A CoreException keeps its status through the
	 * CoreException constructor, and any other throwable uses its localized message.
	 */
	public static AssetFileException wrapAsAssetFilerException(Throwable t){
		if (t instanceof AssetFileException){
			return (AssetFileException)t;
		} else if (t instanceof CoreException){
			return new AssetFileException((CoreException)t);
		} else {
			return new AssetFileException(t.getLocalizedMessage(),t);
		}
	}
	
	/**
	 * The message is ignored when t is already an AssetFileException. An EMF IOWrappedException is
	 * unwrapped, so its underlying cause is stored instead of the wrapper.
	 */
	public static AssetFileException wrapAsAssetFilerException(String message, Throwable t){
		if (t instanceof AssetFileException){
			return (AssetFileException)t;
		} else if (t instanceof Resource.IOWrappedException){
			return new AssetFileException(message, t.getCause());
		} else if (t instanceof CoreException){
			return new AssetFileException(message, (CoreException)t);
		} else {
			return new AssetFileException(message, t);
		}
	}
		
	public AssetFileException(String message) {
		super(message);
	}
	public AssetFileException(String message, Throwable exception) {
		super(message, exception);
	}
	public AssetFileException(CoreException exception) {
		super(exception);
	}
	
	public AssetFileException(String message, CoreException exception){
		super(message,exception);
	}
	
	

}
