package org.snmp4j.log;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Stand-in for the SNMP4J log factory that routes SNMP4J's logging through log4j; the served
 * SNMP4J release no longer ships it. Each SNMP4J logger is the log4j logger of the same name.
 */
public class Log4jLogFactory extends LogFactory {

    @Override
    protected LogAdapter createLogger(Class c) {
        return createLogger(c.getName());
    }

    @Override
    protected LogAdapter createLogger(String className) {
        return new Log4jLogAdapter(Logger.getLogger(className));
    }

    @Override
    public LogAdapter getRootLogger() {
        return new Log4jLogAdapter(Logger.getRootLogger());
    }

    private static class Log4jLogAdapter implements LogAdapter {
        private final Logger logger;

        Log4jLogAdapter(Logger logger) {
            this.logger = logger;
        }

        public boolean isDebugEnabled() {
            return logger.isDebugEnabled();
        }

        public boolean isInfoEnabled() {
            return logger.isInfoEnabled();
        }

        public boolean isWarnEnabled() {
            return logger.isEnabledFor(Level.WARN);
        }

        public void debug(Serializable message) {
            logger.debug(message);
        }

        public void info(CharSequence message) {
            logger.info(message);
        }

        public void warn(Serializable message) {
            logger.warn(message);
        }

        public void error(Serializable message) {
            logger.error(message);
        }

        public void error(CharSequence message, Throwable throwable) {
            logger.error(message, throwable);
        }

        public void fatal(Object message) {
            logger.fatal(message);
        }

        public void fatal(CharSequence message, Throwable throwable) {
            logger.fatal(message, throwable);
        }

        public void setLogLevel(LogLevel level) {
            logger.setLevel(level == null ? null : Level.toLevel(level.toString()));
        }

        public LogLevel getLogLevel() {
            return logger.getLevel() == null ? null : LogLevel.toLevel(logger.getLevel().toString());
        }

        public LogLevel getEffectiveLogLevel() {
            return LogLevel.toLevel(logger.getEffectiveLevel().toString());
        }

        public String getName() {
            return logger.getName();
        }

        public Iterator getLogHandler() {
            return Collections.list(logger.getAllAppenders()).iterator();
        }
    }
}
