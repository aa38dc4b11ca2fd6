/*
 * Holds the single shared registry of user loggers, all bound to the log4j hierarchy "user", which
 * the constructor creates from user_log4j.properties at INFO. getLogger lazily runs init, which
 * loads the message-format resource bundle once, then returns one cached UserLogger per normalized
 * name. UserLogger calls lookupResource to turn facility-code keys into templates.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Hierarchy;

public class UserLogManager implements LogManager {
	private static UserLogManager userLogManager =
	new UserLogManager("user", "UserLogManager");

	public static final String DEFAULT_LOG_FILE = "logFormats_en";
	public static final String LOG4J_PROPERTIES = "user_log4j.properties";
	private int logMsgId = 0;
	private boolean logMsgIdEnabled = false;
	private boolean initialized;
	private Map<String, UserLogger> loggers;
	private String name;
	private Level defaultLevel;
	private ResourceBundle bundle;
	private Hierarchy hierarchy;

	private UserLogManager(String hname, String name)
	{
		this.name = name;
		defaultLevel = Level.Info;
		try {
			// A missing properties file is only printed; construction continues and the hierarchy
			// is still fetched by name.
			HierarchyManager.getInstance().createHierarchy(
					hname, org.apache.log4j.Level.INFO, LOG4J_PROPERTIES);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		hierarchy = HierarchyManager.getInstance().getHierarchy(hname);
		loggers = new HashMap<String, UserLogger>();
	}

	public String getName()
	{
		return name;
	}

	public synchronized void init()
	{
		if (initialized)
			return;
		// The flag is set before loading, so a failed bundle load is not retried and bundle stays
		// null.
		initialized = true;
		PropertyManager pm = PropertyManager.getInstance();
		String fileName = pm
				.getProperty("log.fileName", DEFAULT_LOG_FILE);
		Locale currentLocale = null;
		try {
			bundle = ResourceBundle.getBundle(fileName);
		} catch (NullPointerException ex) {
			System.err
			.println("Warning : Could not load log format file: property \"log.fileName\" not set");
		} catch (MissingResourceException ex) {
			System.err.println("Warning : Could not load resource bundle \""
					+ fileName + "\": " + ex.getMessage());
		}
	}

	public static UserLogManager getUserLogManager()
	{
		return userLogManager;
	}

	public synchronized UserLogger getLogger(String name)
	{
		if (!initialized)
			init();
		String id = name;
		// Ids are normalized first, so "/a/b" and "a.b" share one logger, which keeps the id of
		// whichever caller created it.
		name = Util.id2name(name);

		UserLogger logger = loggers.get(name);
		if (logger != null)
			return logger;

		logger = new UserLogger(hierarchy, id, name, defaultLevel);
		loggers.put(name, logger);

		return logger;
	}

	String lookupResource(String key)
	{
		// Null here, for no bundle or an absent key, makes the caller fall back to raw text.
		if (bundle == null)
			return null;
		try {
			String msg = bundle.getString(key);
			return msg;
		} catch (MissingResourceException ex) {
			return null;
		}
	}

}
