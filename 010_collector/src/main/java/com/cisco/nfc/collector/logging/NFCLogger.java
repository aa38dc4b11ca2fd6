/*
 * Extends the log4j Logger so that the warn, debug, error, fatal and info methods treat their
 * message as a resource-bundle key and merge any arguments into the bundle text, while perf and
 * trace log plain messages at custom levels from LogLevel. Callers obtain loggers through the
 * static getLogger methods, which pass NFCLoggerFactory to log4j so that the repository builds
 * NFCLogger instances. Each new instance loads the bundle named by the shared static
 * resourceBundleName. Every event is built in forcedLog, which stamps it with this class's name
 * for log4j's caller lookup.
 */
package com.cisco.nfc.collector.logging;

import com.cisco.nfc.util.LogLevel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;

public class NFCLogger extends Logger {
	/**
	 * Only the constructor reads this, so a change made through the setter reaches just the
	 * loggers created afterwards; null skips loading a bundle.
	 */
	static String resourceBundleName = "com/cisco/nfc/collector/logging/nfcrb";

	public static String getResourceBundleName() {
		return resourceBundleName;
	}

	public static void setResourceBundleName(String s) {
		resourceBundleName = s;
	}

	/**
	 * Passed on every getLogger call; log4j caches loggers by name, so the factory runs only the
	 * first time a name is requested.
	 */
	final static LoggerFactory factory = new NFCLoggerFactory();
	private static final String FQCN = NFCLogger.class.getName();

	protected NFCLogger(String name) {
		super(name);
		ResourceBundle rb = null;
		if (resourceBundleName != null) {
			try {
				// If loading fails, no bundle is set here, and l7dlog then uses a bundle found on
				// a parent logger or else logs the key text unchanged.
				rb = ResourceBundle.getBundle(resourceBundleName);
			} catch (MissingResourceException ex) {
				// This goes through log4j's internal log, since this logger has no repository yet.
				LogLog.error("ResourceBundle not found: " + resourceBundleName, ex);
			}
		}
		if (rb != null) {
			super.setResourceBundle(rb);
		}
	}

	public synchronized static Logger getLogger(Class c) {
		return Logger.getLogger(c.getName(), factory);
	}

	public synchronized static Logger getLogger(String name) {
		return Logger.getLogger(name, factory);
	}

	// always reports this class as the caller, whatever fqcn is passed in
	protected void forcedLog(String fqcn, Priority level, Object msg,
			Throwable t) {
		// The event records FQCN, this subclass's name, so log4j's location info takes the frame
		// that called into NFCLogger as the caller rather than a frame inside it.
		callAppenders(new LoggingEvent(FQCN, this, level, msg, t));
	}

	/**
	 * Every warn, debug, error, fatal and info overload goes through l7dlog: log4j skips the call
	 * when the level is disabled, otherwise it looks the message up as a bundle key, formats it
	 * with the arguments if there are any, and falls back to the raw message when the key is
	 * absent.
	 */
	public void warn(String message) {
		super.l7dlog(Priority.WARN, message, null, null);
	}

	public void warn(String message, Throwable t) {
		super.l7dlog(Priority.WARN, message, null, t);
	}

	public void warn(String message, Object arg) {
		// A single argument is wrapped in a one-element array so that the pattern's {0} receives
		// it; for example, bundle text "value {0}" with the argument 5 logs "value 5".
		super.l7dlog(Priority.WARN, message, new Object[] { arg }, null);
	}

	public void warn(String message, Object[] args) {
		super.l7dlog(Priority.WARN, message, args, null);
	}

	public void warn(String message, Object arg, Throwable t) {
		super.l7dlog(Priority.WARN, message, new Object[] { arg }, t);
	}

	public void warn(String message, Object[] args, Throwable t) {
		super.l7dlog(Priority.WARN, message, args, t);
	}

	public boolean isPerfEnabled() {
		// The repository-wide threshold check comes first; only then is PERF compared against the
		// effective level, which is inherited from the nearest ancestor that has a level set.
		if (repository.isDisabled(10001)) {
			return false;
		}
		return LogLevel.PERF.isGreaterOrEqual(getEffectiveLevel());
	}

	public void perf(String msg) {
		// Unlike the localized methods, perf and trace pass the message straight to log, so it is
		// never looked up as a bundle key.
		super.log(LogLevel.PERF, msg);
	}

	public void perf(String msg, Throwable t) {
		super.log(LogLevel.PERF, msg, t);
	}

	public boolean isTraceEnabled() {
		// This is the same two-step test as isPerfEnabled, using its own threshold value and the
		// TRACE level.
		if (repository.isDisabled(9999)) {
			return false;
		}
		return LogLevel.TRACE.isGreaterOrEqual(getEffectiveLevel());
	}

	public void trace(String msg) {
		super.log(LogLevel.TRACE, msg);
	}

	public void trace(String msg, Throwable t) {
		super.log(LogLevel.TRACE, msg, t);
	}

	public void debug(String message) {
		super.l7dlog(Priority.DEBUG, message, null, null);
	}

	public void debug(String message, Throwable t) {
		super.l7dlog(Priority.DEBUG, message, null, t);
	}

	public void debug(String message, Object arg) {
		super.l7dlog(Priority.DEBUG, message, new Object[] { arg }, null);
	}

	public void debug(String message, Object[] args) {
		super.l7dlog(Priority.DEBUG, message, args, null);
	}

	public void debug(String message, Object arg, Throwable t) {
		super.l7dlog(Priority.DEBUG, message, new Object[] { arg }, t);
	}

	public void debug(String message, Object[] args, Throwable t) {
		super.l7dlog(Priority.DEBUG, message, args, t);
	}

	public void error(String message) {
		super.l7dlog(Priority.ERROR, message, null, null);
	}

	public void error(String message, Throwable t) {
		super.l7dlog(Priority.ERROR, message, null, t);
	}

	public void error(String message, Object arg) {
		super.l7dlog(Priority.ERROR, message, new Object[] { arg }, null);
	}

	public void error(String message, Object[] args) {
		super.l7dlog(Priority.ERROR, message, args, null);
	}

	public void error(String message, Object arg, Throwable t) {
		super.l7dlog(Priority.ERROR, message, new Object[] { arg }, t);
	}

	public void error(String message, Object[] args, Throwable t) {
		super.l7dlog(Priority.ERROR, message, args, t);
	}

	public void fatal(String message) {
		super.l7dlog(Priority.FATAL, message, null, null);
	}

	public void fatal(String message, Throwable t) {
		super.l7dlog(Priority.FATAL, message, null, t);
	}

	public void fatal(String message, Object arg) {
		super.l7dlog(Priority.FATAL, message, new Object[] { arg }, null);
	}

	public void fatal(String message, Object[] args) {
		super.l7dlog(Priority.FATAL, message, args, null);
	}

	public void fatal(String message, Object arg, Throwable t) {
		super.l7dlog(Priority.FATAL, message, new Object[] { arg }, t);
	}

	public void fatal(String message, Object[] args, Throwable t) {
		super.l7dlog(Priority.FATAL, message, args, t);
	}

	public void info(String message) {
		super.l7dlog(Priority.INFO, message, null, null);
	}

	public void info(String message, Throwable t) {
		super.l7dlog(Priority.INFO, message, null, t);
	}

	public void info(String message, Object arg) {
		super.l7dlog(Priority.INFO, message, new Object[] { arg }, null);
	}

	public void info(String message, Object[] args) {
		super.l7dlog(Priority.INFO, message, args, null);
	}

	public void info(String message, Object arg, Throwable t) {
		super.l7dlog(Priority.INFO, message, new Object[] { arg }, t);
	}

	public void info(String message, Object[] args, Throwable t) {
		super.l7dlog(Priority.INFO, message, args, t);
	}

	public static void main(String args[]) {
		BasicConfigurator.configure();
		// The cast holds only if no logger of this name was created earlier through another
		// factory.
		NFCLogger logger = (NFCLogger) getLogger(NFCLogger.class);
		logger.warn("test");
		logger.warn("This is an unlocalized test");
		// Looks up the key local.test and, if the bundle has it, puts "local" in its first
		// placeholder.
		logger.debug("local.test", "local");
	}
}
