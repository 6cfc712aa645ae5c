package com.ibm.ram.internal.rich.core.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/**
 * Utility class with helper methods that run a Runnable object,
 * for operations that may block the thread they run on.
 */
public class RunnableUtil {

	/**
	 * Executes the designated Runnable operation in its own thread, hence such in a cancellable manner.
	 * 
	 * @param executable runnable Object
	 * @param monitor polled for cancellation; may be null
	 * @throws org.eclipse.core.runtime.OperationCanceledException 
	 */
	public static void executeAsCancellable( Runnable executable, IProgressMonitor monitor ) throws OperationCanceledException {
		// The work runs on a separate thread so this thread can keep checking for cancellation.
		Thread thread= new Thread( executable );
		thread.start();
		// Polls about every 250 ms. An interrupt of this thread or a cancelled monitor interrupts
		// the worker and throws. Exceptions thrown by the worker never reach the caller.
		while (thread.isAlive()) {
			Thread.yield();
			try{
		           Thread.sleep(250);
		    } 
		    catch(InterruptedException ie) {
		    	 thread.interrupt();
		    	 throw new OperationCanceledException();
		     }
			if (monitor != null && monitor.isCanceled()) {
				thread.interrupt();
				throw new OperationCanceledException();
			}
		}
    }
}
