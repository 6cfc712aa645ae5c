/*
 * Feeds Log4J events into the Eclipse workbench log. append turns the Log4J level into an IStatus
 * severity and takes the first non-null of the event message, the exception's localized message,
 * the logger name and a bound fallback text. It then logs a Status under the core plug-in's id.
 * Events that arrive after close are ignored.
 */
package com.ibm.ram.internal.rich.logging;

import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Simple log4j appender ( backed by: AppenderSkeleton )
 * for funneling regular log messages into
 * the workbench log.
 *
 */

public class Log4JToEclipseAppender extends AppenderSkeleton {

	private boolean closed = false;

	protected void append(LoggingEvent event) {
		if (!this.closed) {

			Level eventLevel = event.getLevel();
			// WARNING is also the result for any level the branches below do not name, such as
			// TRACE or ALL, and DEBUG is raised to INFO.
			int eclipseSeverity = IStatus.WARNING;

			if (Level.FATAL.equals(eventLevel) || Level.ERROR.equals(eventLevel)) {
				eclipseSeverity = IStatus.ERROR;
			} else
				if (Level.WARN.equals(eventLevel)) {
					eclipseSeverity = IStatus.WARNING;				
				} else
					if (Level.INFO.equals(eventLevel)) {
						eclipseSeverity = IStatus.INFO;				
					} else
						if (Level.DEBUG.equals(eventLevel)) {
							eclipseSeverity = IStatus.INFO;
						}

			String message = event.getMessage() == null ? null : event.getMessage().toString();
			Throwable throwable = event.getThrowableInformation() != null ? event.getThrowableInformation().getThrowable() : null;

			// For example, an event with a null message and an exception whose localized message
			// is "timeout" is logged as "timeout".
			if (message == null && throwable != null) {
				message = throwable.getLocalizedMessage();				
			}
			if (message == null) {
				message = event.getLoggerName();	
			}
			if (message == null) {
				message = NLS.bind(UIMessages.UIExtensionPlugin_NoMessage, event.toString());				
			}


			Status eclipseStatus = new Status(eclipseSeverity, 
					RichClientCorePlugin.getPluginId(), 
					0 , 
					message, 
					throwable);			
			// This needs the core plug-in to be started, because getDefault returns null after its
			// stop. That is why the plug-in's stop detaches this appender first.
			RichClientCorePlugin.getDefault().getLog().log(eclipseStatus);

		}
	}

	public void close() {
		this.closed = true;
	}

	/**
	 * Returning false tells the Log4J configuration that no layout is needed, because the message
	 * object's toString is used directly.
	 */
	public boolean requiresLayout() {
		return false;
	}


}
