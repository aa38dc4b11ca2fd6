/*
 * Logs user-facing messages identified by a facility and numeric code. Each call builds a key such
 * as "DB-12", looks up a template through the shared UserLogManager, formats it with the
 * arguments, wraps the result in a UserLogMessage and hands it to a log4j logger at the call's
 * level. Level setting and checks delegate to that log4j logger, so enabling follows log4j
 * configuration.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.text.MessageFormat;

import org.apache.log4j.Hierarchy;

public class UserLogger implements UserLoggingService {

	private static final String DEFAULT_NAME = "/log/anonymous";

	private static final String NOTFOUNDFACILITY = "???";

	final private String name;
	private Level level;
	private final String id;

	private org.apache.log4j.Logger _logger;
	private static UserLogManager userLogManager =
			UserLogManager.getUserLogManager();

	static final int SYS = 0;
	static final int USR = 1;
	static final int BOTH = 2;

	UserLogger(Hierarchy h, String id, String name, Level level)
	{
		// Without a hierarchy the logger comes from log4j's default repository.
		if (h == null)
			_logger = org.apache.log4j.Logger.getLogger(name);
		else
			_logger = h.getLogger(name);
		this.id = id;
		this.name = name;
		this.level = level;
	}

	/**
	 * Instances come only through the manager, which caches one per normalized name.
	 */
	public static UserLoggingService getLogger(String name)
	{
		return userLogManager.getLogger(name);
	}

	public static UserLoggingService getLogger(@SuppressWarnings("rawtypes") Class clazz)
	{
		return getLogger(clazz.getName());
	}

	public static void removeLogger(String name)
	{
		String msg = "Cannot remove user logger \"" + name + "\" - logger"
				+ " removal is no longer supported - fix your code";
		System.err.println(msg);
		// Passing a new Exception logs the caller's stack trace alongside the message.
		Logger.getLogger(DEFAULT_NAME).error(msg, new Exception());
	}

	public boolean error(String facility, short code, Object[] args)
	{
		return log(Level.Error, id, facility, code, USR, args);
	}

	public boolean warning(String facility, short code, Object[] args)
	{
		return log(Level.Warning, id, facility, code, USR, args);
	}

	public boolean log(Level level, String theId, String facility, short code, Object[] args)
	{
		return log(level, theId, facility, code, USR, args);
	}

	private boolean log(Level level, String theId, String facility, short code, int userFlag, Object[] args)
	{
		BooleanHolder found = new BooleanHolder(false);
		String msg = translate(facility, code, args, found);
		String docRef;
		// docRef is the lookup key only when a template was found, otherwise "???".
		if (found.value)
			docRef = facility + '-' + code;
		else
			docRef = NOTFOUNDFACILITY;

		// The message's level field records this logger's configured level, not the level of this
		// call.
		UserLogMessage ulm = new UserLogMessage(System.currentTimeMillis(),
				theId, this.level.value(), docRef, msg);

		_logger.log(level.getLog4jLevel(), ulm);

		// Returns true whether or not log4j discards the event.
		return true;
	}

	public boolean info(String facility, short code, Object[] args)
	{
		return log(Level.Info, id, facility, code, USR, args);
	}

	public boolean debug(String facility, short code, Object[] args)
	{
		return log(Level.Debug, id, facility, code, USR, args);
	}

	public boolean verbose(String facility, short code, Object[] args)
	{
		return log(Level.Verbose, id, facility, code, USR, args);
	}

	private String translate(String facility, short code, Object[] args, BooleanHolder found)
	{
		// Example: facility "DB", code 12 gives key "DB-12"; with no template and args {"a", "b"}
		// the text becomes "DB-12  a b", with a doubled space.
		String key = facility + "-" + code;
		String log = userLogManager.lookupResource(key);
		if (log != null) {
			// Templates without a brace are used verbatim, so their single quotes are not
			// processed by MessageFormat.
			if (log.indexOf('{') >= 0)
				log = MessageFormat.format(log, args);

			found.value(true);
		} else {
			log = facility + "-" + code + " ";
			if (args != null)
				for (int i = 0; i < args.length; i++)
					log += " " + args[i];
			found.value(false);
		}

		return log;
	}

	static class BooleanHolder {
		private boolean value;

		public BooleanHolder(boolean value)
		{
			this.value = value;
		}

		public boolean value()
		{
			return value;
		}

		public void value(boolean value)
		{
			this.value = value;
		}
	}

	public void published(int published) {

	}

	public int published() {
		return 0;
	}

	@Override
	public void setLogLevel(Level level)
	{
		this.level = level;
		_logger.setLevel(level.getLog4jLevel());
	}

	@Override
	public Level getLogLevel()
	{
		return level;
	}

	/**
	 * The answer comes from log4j's effective level, which can be inherited from configuration and
	 * differ from the stored level field.
	 */
	@Override
	public boolean isLogEnabled(Level level)
	{
		return _logger.isEnabledFor(level.getLog4jLevel());
	}

	@Override
	public String name()
	{
		return name;
	}
	
	@Override
	public void setUserLogLevel(Level level) {
		setLogLevel(level);
	}

	@Override
	public Level getUserLogLevel() {
		return getLogLevel();
	}

	@Override
	public boolean isUserLogEnabled(Level level) {
		return isLogEnabled(level);
	}
	
	@Override
	public Level getEffectiveLogLevel() {
		return Level.getLevelByValue(_logger.getEffectiveLevel().toInt());
	}
}
