/*
 * Extends the log4j Logger so that String calls to warn, debug, error, fatal and info go through
 * l7dlog. l7dlog treats the message as a key, looks up its pattern in the logger's resource bundle
 * and can fill in arguments. Loggers are made through a shared RELoggerFactory passed to
 * Logger.getLogger. Each new logger attaches the bundle named by the static resourceBundleName, so
 * set that name before a logger is first created. PERF and TRACE levels from LogLevel are added as
 * plain, unlocalized logging.
 */
package com.cisco.nfc.report;

import com.cisco.nfc.util.LogLevel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;

/** RELogger is responsible for outputting log events that have been wrapped using
 *  an annotation of localization information.
 */
public class RELogger extends Logger {
	/**
	 * Shared by all loggers and read only in the constructor, so changing it affects only loggers
	 * created afterwards.
	 */
	static String resourceBundleName = "com/cisco/nfc/report/rerb";
	public static String getResourceBundleName() {
		return resourceBundleName;
	}
	public static void setResourceBundleName(String rbn) {
		resourceBundleName = rbn;
	}
	/**
	 * Handed to the repository so that names not yet registered are created as RELogger.
	 */
	static final LoggerFactory factory = new RELoggerFactory();
    /**
     * Recorded as the caller class in events, so location info points at the frame that called
     * into RELogger.
     */
    private static final String FQCN = RELogger.class.getName();

	
	/**
	 * A missing bundle is reported through LogLog and the logger is left without a bundle of its
	 * own, instead of failing construction.
	 */
	protected RELogger(String name) {
		super(name);
		ResourceBundle rb = null;
		if (resourceBundleName != null) {
			try {
				rb = ResourceBundle.getBundle(resourceBundleName);
			} catch (MissingResourceException mre) {
				LogLog.error("ResourceBundle not found: "+resourceBundleName,mre);
			}
		}
		if (rb != null) setResourceBundle(rb);
	}
	/**
	 * The repository returns any logger already registered under the name, so the result is an
	 * RELogger only if this factory created it.
	 */
	public static synchronized Logger getLogger(Class clas) {
		return Logger.getLogger(clas.getName(), factory);
	}
	public static synchronized Logger getLogger(String name) {
		return Logger.getLogger(name, factory);
	}
    protected void forcedLog(String fqcn, Priority priority, Object message,
                          Throwable t) {
		// The fqcn argument is ignored, and every event carries RELogger's own class name.
		callAppenders(new LoggingEvent(FQCN, this, priority, message, t));
    }
	//
	// Localized Warning
	//
	public void warn(String msg) {
		// This overloads Logger.warn(Object), so only String messages are localized. Other objects
		// still go to the inherited method.
		super.l7dlog(Priority.WARN, msg, null, null);
	}
	public void warn(String pattern, Throwable t) {
		super.l7dlog(Priority.WARN, pattern, null, t);
	}
	/**
	 * The single argument is wrapped in a one-element array so the pattern can refer to it as {0}.
	 */
	public void warn(String pattern, Object o1) {
		super.l7dlog(Priority.WARN, pattern,
			new Object[] {o1}, null);
	}
	public void warn(String pattern, Object[] array) {
		super.l7dlog(Priority.WARN, pattern, array, null);
	}
	public void warn(String pattern, Object o1, Throwable t) {
		super.l7dlog(Priority.WARN, pattern,
			new Object[] {o1}, t);
	}
	public void warn(String pattern, Object[] array, Throwable t) {
		super.l7dlog(Priority.WARN, pattern, array, t);
	}

	//
	// Performance
	//
	public boolean isPerfEnabled() {
		// If the repository is disabled at this threshold, the level check is skipped.
		if (repository.isDisabled(10001)) return false;

		// Enabled when PERF is at or above the logger's effective level.
		return LogLevel.PERF.isGreaterOrEqual(
				this.getEffectiveLevel());
	}		
	public void perf(String msg) {
		// Uses log rather than l7dlog, so perf and trace text is written as given, not looked up
		// in the bundle.
		super.log(LogLevel.PERF, msg);
	}
	public void perf(String msg, Throwable t) {
		super.log(LogLevel.PERF, msg, t);
	}

	//
	// Trace
	//
	public boolean isTraceEnabled() {
		if (repository.isDisabled(9999)) return false;

		return LogLevel.TRACE.isGreaterOrEqual(
				this.getEffectiveLevel());
	}		
	public void trace(String msg) {
		super.log(LogLevel.TRACE, msg);
	}
	public void trace(String msg, Throwable t) {
		super.log(LogLevel.TRACE, msg, t);
	}
	//
	// Localized Debug
	//
	public void debug(String msg) {
		super.l7dlog(Priority.DEBUG, msg, null, null);
	}
	public void debug(String pattern, Throwable t) {
		super.l7dlog(Priority.DEBUG, pattern, null, t);
	}
	public void debug(String pattern, Object o1) {
		super.l7dlog(Priority.DEBUG, pattern,
			new Object[] {o1}, null);
	}
	public void debug(String pattern, Object[] array) {
		super.l7dlog(Priority.DEBUG, pattern, array, null);
	}
	public void debug(String pattern, Object o1, Throwable t) {
		super.l7dlog(Priority.DEBUG, pattern,
			new Object[] {o1}, t);
	}
	public void debug(String pattern, Object[] array, Throwable t) {
		super.l7dlog(Priority.DEBUG, pattern, array, t);
	}
	//
	// Localized Error
	//
	public void error(String msg) {
		super.l7dlog(Priority.ERROR, msg, null, null);
	}
	public void error(String pattern, Throwable t) {
		super.l7dlog(Priority.ERROR, pattern, null, t);
	}
	public void error(String pattern, Object o1) {
		super.l7dlog(Priority.ERROR, pattern,
			new Object[] {o1}, null);
	}
	public void error(String pattern, Object[] array) {
		super.l7dlog(Priority.ERROR, pattern, array, null);
	}
	public void error(String pattern, Object o1, Throwable t) {
		super.l7dlog(Priority.ERROR, pattern,
			new Object[] {o1}, t);
	}
	public void error(String pattern, Object[] array, Throwable t) {
		super.l7dlog(Priority.ERROR, pattern, array, t);
	}
	//
	// Localized Fatal
	//
	public void fatal(String msg) {
		super.l7dlog(Priority.FATAL, msg, null, null);
	}
	public void fatal(String pattern, Throwable t) {
		super.l7dlog(Priority.FATAL, pattern, null, t);
	}
	public void fatal(String pattern, Object o1) {
		super.l7dlog(Priority.FATAL, pattern,
			new Object[] {o1}, null);
	}
	public void fatal(String pattern, Object[] array) {
		super.l7dlog(Priority.FATAL, pattern, array, null);
	}
	public void fatal(String pattern, Object o1, Throwable t) {
		super.l7dlog(Priority.FATAL, pattern,
			new Object[] {o1}, t);
	}
	public void fatal(String pattern, Object[] array, Throwable t) {
		super.l7dlog(Priority.FATAL, pattern, array, t);
	}
	//
	// Localized Info
	//
	public void info(String msg) {
		super.l7dlog(Priority.INFO, msg, null, null);
	}
	public void info(String pattern, Throwable t) {
		super.l7dlog(Priority.INFO, pattern, null, t);
	}
	public void info(String pattern, Object o1) {
		super.l7dlog(Priority.INFO, pattern,
			new Object[] {o1}, null);
	}
	public void info(String pattern, Object[] array) {
		super.l7dlog(Priority.INFO, pattern, array, null);
	}
	public void info(String pattern, Object o1, Throwable t) {
		super.l7dlog(Priority.INFO, pattern,
			new Object[] {o1}, t);
	}
	public void info(String pattern, Object[] array, Throwable t) {
		super.l7dlog(Priority.INFO, pattern, array, t);
	}
	
	
	public static void main(String[] args) {
		BasicConfigurator.configure();
		// The cast holds because this name is first created here through the RELogger factory.
		RELogger logger = (RELogger) RELogger.getLogger(RELogger.class);
		logger.warn("test");
		logger.warn("This is an unlocalized test");
		// "local.test" is used as a bundle key, and "local" fills its first placeholder.
		logger.debug("local.test","local");
	}
}
