/*
 * Bridges java.util.logging into Log4J. While the handler is open, publish hands each record to a
 * Log4J logger named after the record's source class, translating the level and passing the
 * message and the thrown exception along. close only sets a flag, and records published after it
 * are dropped. Nothing is buffered, so flush has no work to do.
 */
package com.ibm.ram.internal.rich.logging;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Simple java.util.logging handler for logging to Log4J
 * 
 *
 */
public class JavaUtilToLog4JHandler extends Handler {

    /**
     * Being volatile, a close on one thread is seen by publish on any other thread without
     * locking.
     */
    private volatile boolean closed = false;

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public void flush() {
        // nothing
    }

    @Override
    public void publish(LogRecord record) {
        if (!this.closed) {
            logToLog4J(record);
        }
    }

    private void logToLog4J(LogRecord record) {
        // Generate log
        Logger logger;
        logger = Logger.getLogger(record.getSourceClassName());
        if (logger == null) {
        	logger = Logger.getRootLogger();
        }

        // DEBUG is the fallback. Levels are matched by intValue rather than by identity, so a
        // custom Level with the same value as FINER (400) maps like FINER, while a custom value
        // such as 850 matches no branch and stays DEBUG.
        Level log4JLevel = Level.DEBUG;
        // getMessage returns the raw message text, so any parameters held in the record are not
        // substituted into it.
        String log4JMessage = record.getMessage();
        // TODO: Resource messages??

        // Log level
        //
        // SEVERE WARNING INFO CONFIG FINE FINER FINEST
        if (record.getLevel().intValue() == java.util.logging.Level.FINE.intValue()) {
        	log4JLevel = Level.DEBUG;
        } else if (record.getLevel().intValue() == java.util.logging.Level.FINER.intValue()) {
        	log4JLevel = Level.DEBUG;
        } else if (record.getLevel().intValue() == java.util.logging.Level.FINEST.intValue()) {
        	log4JLevel = Level.DEBUG;

        } else if (record.getLevel().intValue() == java.util.logging.Level.CONFIG.intValue()) {
        	log4JLevel = Level.ERROR;
        } else if (record.getLevel().intValue() == java.util.logging.Level.INFO.intValue()) {
        	log4JLevel = Level.INFO;

        } else if (record.getLevel().intValue() == java.util.logging.Level.SEVERE.intValue()) {
        	log4JLevel = Level.FATAL;
        } else if (record.getLevel().intValue() == java.util.logging.Level.WARNING.intValue()) {
        	log4JLevel = Level.WARN;

        } else if (record.getLevel().intValue() == java.util.logging.Level.ALL.intValue()) {
        	log4JLevel = Level.ALL;
        } else if (record.getLevel().intValue() == java.util.logging.Level.OFF.intValue()) {
        	log4JLevel = Level.OFF;

        }
        // This is null when the record carries no exception, and the event is then logged with no
        // stack trace.
        Throwable t = record.getThrown();


        logger.log(log4JLevel, log4JMessage, t);

    }

}
