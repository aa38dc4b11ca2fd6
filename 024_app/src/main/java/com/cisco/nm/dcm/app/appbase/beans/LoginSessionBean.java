package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.CommonDataIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ConfigTableControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.CustomerControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ObjectProviderIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ProfitCenterControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ReportControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.RoleControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ServerFarmIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.SoftwarePackageControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.StagedObjectIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.StatsControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.TestControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.TreeControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.UserControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.VrControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.VrTemplateControlIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.VssControlIfc;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

/**
 * <p>
 * Each HTTP session has one LoginSessionBean which contains everything there is
 * to know about a session. It has information, like the current user, and
 * objects that the UI needs to see, like controllers.
 * </p>
 * <p>
 * LoginSessionBean also has a number of utility methods, most of which format
 * data for HTML display.
 * </p>
 * 
 */
public class LoginSessionBean extends Util implements Serializable {

	private static final long serialVersionUID = 3544952168835657778L;

	/** The user has not yet logged in to this session bean. */
	public static final int STATE_NOT_LOGGED_IN = 0;
	/** The user has already logged in to this session bean. */
	public static final int STATE_LOGGED_IN = 1;
	/** This session bean has timed out. */
	public static final int STATE_TERMINATED = 2;

	/** Used as a parameter in {@link #getConfigTable} to indicate all tables. */
	public static final String ANY_CONFIG_TABLE = "*all*";

	/**
	 * Replacement key for the current row id when processing menu items.
	 */
	public static final String URL_ROWID_REPLACEMENT = "[rowid]";
	/** Replacement key for displaying a prompt before launching a URL. */
	public static final String URL_PROMPT_REPLACEMENT = "[prompt:";
	/** Replacement key for displaying a prompt before launching a URL. */
	public static final String URL_PROMPTEND_REPLACEMENT = "]";

	/**
	 * Replacement key for displaying a confirmation message before launching a
	 * URL.
	 */
	public static final String URL_CONFIRM_REPLACEMENT = "[confirm:";
	/** Replacement key for displaying a confirmation prompt before a URL. */
	public static final String URL_CONFIRMEND_REPLACEMENT = "]";

	/**
	 * Maximum time a user can stay logged in without interaction with the
	 * system. Timeout set to 30 mins.
	 */
	public static final long MAX_LOGIN_AGE = 1800000L;

	/**
	 * In the resources database, prefix of each menu item is from the id.
	 */
	private static final String MENU_PREFIX = "menu.";

	/**
	 * In the resources database, specifies another menu item that this one is
	 * based on
	 */
	private static final String MENU_BASECLASS_KEY = "base";

	private static final String CONFIG_LIST_TAG = "list";

	private static final String ROOT_RESOURCE_TAG = "web";

	private static final String INCLUDE_RESOURCES_TAG = "load.propertylist";

	private String defaultCustomer = null;

	private int state_ = STATE_NOT_LOGGED_IN;
	private transient ControllerIfc controller_ = null;
	private transient String localWarning = null;
	private transient String infoMessage = null;
	private transient Object[] downloadAttachment = null;

	// Session parameters that the UI frameowrk needs to communicate with us
	// during login

	private String username_ = "";
	private String password_ = "";
	private String hostname_ = "";
	private String localHostname_ = "";
	private String browser_ = "";
	private String resourceKey = ROOT_RESOURCE_TAG;
	private Locale locale = null;
	private ClassLoader resourceLoader = null;
	private Map<String, Object> properties = new HashMap<String, Object>();
	private List<MenuItem> menuDatabase = new ArrayList<MenuItem>();
	private Map<String, MenuItem> menuMap = null;
	private Map<String, Object> sessionMap = null;
	private Map<String, DateFormat> dateFormatters = new HashMap<String, DateFormat>();
	private String confirmationMessage = "";
	private String exceptionMessage = "";
	private Map<String, String> userParameters = null;
	private Map<String, Object> prefs = null;
	private long loginTime = 0;
	private String contextPath = null;
	// Cache of resources we've already loaded.
	// Stores properties, menuDatabase, hasControl.
	private static final Map<String, Object[]> propertiesCache = new SoftAgeHashMap(
			30, MAX_LOGIN_AGE);

	// Remember the request that initiated the action
	private static ServletRequest lastServletRequest = null;

	/** Create a session with no user, password, host or browser. */
	public LoginSessionBean() {
		username_ = "";
		password_ = "";
		hostname_ = "";
		browser_ = "";
	}

	/**
	 * Initialize the session. This method must be called before using the
	 * session bean. If not called, calls to {@link #getIsLoggedIn()} and
	 * {@link #login()} will fail.
	 * 
	 * @param props
	 *            Initialization properties.
	 */
	public void init(Map<String, Object> props) {

		try {
			if (controller_ == null) {
				properties.putAll(props);
				String ctl_class_name = getProperty("web.controller",
						properties,
						"com.inkra.mgmt.appbase.real.RealController");
				if (ctl_class_name == null) {
					throw new Exception(
							"System not initialized. Cannot start");
				}
				Class<?> ctl_class = getClass().getClassLoader().loadClass(
						ctl_class_name);
				controller_ = (ControllerIfc) ctl_class.getConstructor()
						.newInstance();
				loginTime = System.currentTimeMillis();
				controller_.initController(this, props);
				properties.putAll(controller_.getProperties());
			}
		} catch (Exception e) {
			if (controller_ != null) {
				controller_.log(2, e);
			} else {
				System.out.println(e);
			}
		}
	}

	/** Get the servlet context path. */
	public String getContextPath() {
		return contextPath;
	}

	/** Set the servlet context path. */
	public void setContextPath(String contextPath) {
		this.contextPath = (contextPath == null) ? "" : contextPath;
	}

	/**
	 * Set the current username. The UI framework must set this to the username
	 * especifed in the login dialog.
	 */
	public void setUserName(String name) {
		username_ = name;
	}

	/** Return the current username. */
	public String getUserName() {
		return username_;
	}

	/**
	 * Set the browser information. The UI framework must call this.
	 */
	public void setBrowserInfo(String _browser) {
		browser_ = _browser;
	}

	/** Return the browser identifying string supplied by the UI framework. */
	public String getBrowserInfo() {
		return browser_;
	}

	/** Get the customer for this login. */
	public String getDefaultCustomer() {
		if (defaultCustomer == null) {
			try {
				String cust = getUserControl().getUserCustomerById(username_);
				if (cust.length() == 0) {
					ManagedObjectBean mo = queryGetManagedObject(
							1, "/customer/Default");
					if (mo != null) {
						cust = mo.getId();
					}
				}
				defaultCustomer = cust;
			} catch (Exception ignore) {
			}
		}
		return (defaultCustomer == null) ? "" : defaultCustomer;
	}

	/**
	 * Set the hostname the bean is logging into. The UI framework must call
	 * this.
	 */
	public void setHostname(String host) {
		hostname_ = host;
	}

	/** Return the hostame of the machine the user is logging into. */
	public String getHostname() {
		return hostname_;
	}

	/** Return the hostname of the machine the UI is runnig on. */
	public String getLocalHostname() {
		return localHostname_;
	}

	/** Set the local hostname (the hostname of the NM server UI). */
	public void setLocalHostname(String localHostname_) {
		this.localHostname_ = localHostname_;
	}

	/** Return the prefix key used for language resources. */
	public String getResourceKey() {
		return resourceKey;
	}

	/** Return the time (in milliseconds since Jan 1 1970) of this login. */
	public long getLoginTime() {
		return loginTime;
	}

	/**
	 * Return the last servlet request passed to a command, or null if there
	 * was none.
	 */
	public static ServletRequest getLastServletRequest() {
		return lastServletRequest;
	}

	/**
	 * Set the password to use. The UI framework must call this with the
	 * password from the login dialog.
	 */
	public void setPassword(String password) {
		password_ = password;
	}

	/**
	 * Set the locale used for display. This defaults to the locale settings of
	 * the client machine.
	 */
	public void setLocale(Locale locale) {
		boolean new_locale = (this.locale == null)
				|| !this.locale.equals(locale);

		this.locale = locale;
		if (new_locale) {
			try {
				loadResources();
			} catch (ParseException log) {
				log(2, log);
			}
		}
	}

	public void setResourceLoader(ClassLoader resourceLoader) {
		this.resourceLoader = resourceLoader;
	}

	public ClassLoader getResourceLoader() {
		return resourceLoader;
	}

	/** Return the locale being used for language resources and formatting. */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Return true iff the current user is logged in and the session has not
	 * been terminated.
	 */
	public boolean getIsLoggedIn() {
		// This is true iff the user has manually logged in. The fact that the
		// session is old and needs to be reset does not automatically cause the
		// user to be logged out.

		if (state_ == STATE_LOGGED_IN && controller_.isSessionTerminated()) {
			// Make this disappear.
			state_ = STATE_TERMINATED;
		}
		return state_ == STATE_LOGGED_IN;
	}

	/** Return one of the {@link #STATE_NOT_LOGGED_IN}, etc. */
	public int getState() {
		// Cause session resets to happen.
		getIsLoggedIn();
		return state_;
	}

	/** Use formatNumber(val, locale). */
	public String formatNumber(long val) {
		return formatNumber(val, locale);
	}

	/** Use formatNumber(val, locale). */
	public String formatNumber(int val) {
		return formatNumber(val, locale);
	}

	/** Use formatNumber(val, locale). */
	public String formatNumber(double val) {
		return formatNumber(val, locale);
	}

	/** Use parseNumber(text, locale). */
	public Number parseNumber(String text) throws ParseException {
		return parseNumber(text, locale);
	}

	/** Use formatNumber(val, locale). */
	public String formatNumber(Object obj) {
		return formatNumber(obj, locale);
	}

	/** Use formatPercent(val, locale). */
	public String formatPercent(double val) {
		return formatPercent(val, locale);
	}

	/**
	 * Format the protocol as a string. Numbers like 2048 are returned as
	 * "IP2048".
	 */
	public String formatProtocol(String protocol) {
		String TCP = "TCP";
		String UDP = "UDP";
		String ICMP = "ICMP";
		String IP = "IP";

		int pos = protocol.indexOf(':');
		String proto = (pos > 0) ? protocol.substring(0, pos) : protocol;
		int protonum;
		if (TCP.equalsIgnoreCase(proto)) {
			protonum = 6;
		} else if (UDP.equalsIgnoreCase(proto)) {
			protonum = 17;
		} else if (ICMP.equalsIgnoreCase(proto)) {
			protonum = 1;
		} else if (proto.startsWith(IP)) {
			protonum = parseInt(proto.substring(IP.length()));
		} else {
			protonum = parseInt(proto, -1);
		}
		int portnum = (pos > 0) ? parseInt(protocol.substring(pos + 1)) : 0;

		String retval = null;
		String key = "protocol." + protonum;
		if (portnum > 0) {
			retval = (String) getResourceNoWarning(key + "." + portnum);
		} else {
			retval = (String) getResourceNoWarning(key);
		}
		if (retval == null) {
			if (protonum == 6) {
				retval = TCP;
			} else if (protonum == 17) {
				retval = UDP;
			} else if (protonum == 1) {
				retval = ICMP;
			} else if (protonum >= 0) {
				retval = IP + protonum;
			} else {
				retval = protocol;
			}
			if (portnum > 0) {
				retval = retval + ":" + portnum;
			}
		}
		return retval;
	}

	/**
	 * Set a local warning message.
	 * 
	 * @see #getWarningMessage(String)
	 */
	public void setLocalWarningMessage(String msg) {
		if (localWarning == null) {
			localWarning = msg;
		} else if (localWarning.indexOf(msg) < 0) {
			localWarning = localWarning + "," + msg;
		}
	}

	// Match {name} arguments in text and return the values.

	public Object[] parseMessage(String message, String text) {
		String key = message.replace(' ', '_');
		String m = (String) properties.get(key);
		if (m != null) {
			String m2 = (String) properties.get(m);
			if (m2 != null) {
				message = m2;
			} else {
				message = m;
			}
		}

		MessageFormat formatter = new MessageFormat(message);
		formatter.setLocale(locale);
		Object[] retval = null;
		try {
			retval = formatter.parse(text);
		} catch (ParseException e) {
		}
		return retval;
	}

	// Format a localized string. <code>message</code> is a name of a string
	// resource in the web.properties file, which is used as the MessageFormat
	// string.

	public String formatMessage(String message, Object params, String dflt) {

		// Clean up the parameters
		String retval = null;
		if (message == null || message.length() == 0) {
			retval = "";
		} else {

			if (params instanceof Collection) {
				Collection obj = (Collection) params;
				params = obj.toArray();
			}

			String key = message.replace(' ', '_');
			String m = (String) properties.get(key);
			if (m != null) {
				String m2 = (String) properties.get(m);
				if (m2 != null) {
					message = m2;
				} else {
					message = m;
				}
			} else {
				message = null;
			}

			if (message == null) {
				retval = dflt;
			} else {
				MessageFormat formatter = new MessageFormat(message);
				formatter.setLocale(locale);

				retval = formatter
						.format((params == null) ? EMPTY_STR_ARR : params);
			}
		}
		// Some special processing for embedded named fields.
		if (retval != null) {
			retval = replace(retval, "[context]", getContextPath());
			retval = replace(retval, "[userid]", getUserName());
			retval = replace(retval, "[newline]", "\n");
			retval = replace(retval, "[space]", " ");
		}
		return retval;
	}

	// Format a localized string. @param message is a name of a string
	// resource in the web.properties file, which is used as the MessageFormat
	// string.

	public String formatMessage(String message, Object params) {
		String retval = formatMessage(message, params, message);
		return retval;
	}

	public String formatMessage(String message) {
		return formatMessage(message, null);
	}

	public String formatMessageQuotes(String message) {
		return encodeQuotes(formatMessage(message, null)).toString();
	}

	public String formatMessageQuotes(String message, Object params) {
		Object msg = formatMessage(message, params);
		String retval = encodeQuotes(msg).toString();
		return retval;
	}

	/**
	 * Format a date.
	 * 
	 * @param dt
	 *            Date to format.
	 * @param format
	 *            Short name of the format, like date.full. If not specified
	 *            short will be used.
	 * @parm sameday If true and dt represents today in local time then a small
	 *       date format is used.
	 */
	public String formatDate(Date dt, String format, boolean sameday) {
		String retval = "";

		if (dt != null) {

			if (format == null || format.length() == 0) {
				format = "date.short";
			}

			DateFormat formatter = getDateFormat(sameday ? dt : null, format);
			retval = (formatter != null) ? formatter.format(dt) : dt.toString();
		}
		return retval;
	}

	/**
	 * <p>
	 * Format a date. Use formatDate(dt, format, true)
	 * </p>
	 * 
	 * @param dt
	 *            Date to format.
	 * @param format
	 *            Short name of the format, like date.full. If not specified
	 *            short will be used.
	 */
	public String formatDate(Date dt, String format) {
		return formatDate(dt, format, true);
	}

	/**
	 * Use formatDate(new Date(tm), format).
	 */
	public String formatDate(long tm, String format) {
		String retval = (tm != 0) ? formatDate(new Date(tm), format) : "";
		return retval;
	}

	/** Use formatDate(dt, format) with no format. */
	public String formatDate(Date dt) {
		return formatDate(dt, null);
	}

	/**
	 * Parse a date string, that may be original from the GUI.
	 * 
	 * @param dt
	 *            Date string to parse.
	 * @param format
	 *            Short name of the format, like date.full.
	 * @return null if the string format is unparseable
	 */
	public Date parseDate(String dt, String format) {
		Date retval = null;
		if (dt != null && dt.length() > 0) {

			if (dt == null || dt.length() == 0) {
				retval = null;
			} else if (dt.equals(formatMessage("nowdate_label"))) {
				retval = new Date();
			} else {
				try {
					// First try to treat it as a full date/time,
					// like: [date] [time]

					Date today = new Date();
					DateFormat formatter = getDateFormat(today, format);
					if (formatter != null) {
						retval = formatter.parse(dt);

						// Fill out the remianing parts of the date.
						Calendar c = Calendar.getInstance(locale);
						c.setTime(today);
						int y = c.get(Calendar.YEAR);
						int yd = c.get(Calendar.DAY_OF_YEAR);
						c.setTime(retval);
						c.set(Calendar.YEAR, y);
						c.set(Calendar.DAY_OF_YEAR, yd);
						retval = c.getTime();
					}
				} catch (ParseException ignore) {
				}

				if (retval == null) {
					try {
						DateFormat formatter = getDateFormat(new Date(0),
								format);
						if (formatter != null) {
							retval = formatter.parse(dt);
						}
					} catch (ParseException ignore) {
					}
				}
			}
		}
		return retval;
	}

	/**
	 * Convert a date range that might be in GUI format. Return the localized
	 * date format
	 * 
	 * @param format
	 *            Optional name of the date format. Un-named time ranges are
	 *            inspected for the time ranges, if any
	 * @return two dates, each null where the range is open or unparseable
	 */
	public Date[] parseDateRange(String range, String format) {
		Date[] retval = null;

		if (range != null) {

			if (range.length() > 2 && range.charAt(1) == ',') {
				retval = StatsHelperBean.convertDateRange(range);
			} else if (range.equals(formatMessage("alldates_label"))) {
				retval = new Date[2];
			} else {
				String[] range_formats = { "alldates_label", "uptodate_msg",
						"fromdate_msg", "rangedate_msg", };
				for (int i = 0; i < range_formats.length && retval == null; i++) {
					Object[] objs = parseMessage(range_formats[i], range);
					if (objs != null) {
						retval = new Date[2];
						for (int j = 0; j < Math.min(objs.length, 2); j++) {
							if (objs[j] != null) {
								Date d = parseDate(String.valueOf(objs[j]),
										format);
								retval[j] = d;
							}
						}
					}
				}

				if (retval == null) {
					int pos = range.indexOf("-");
					if (pos >= 0) {
						String d1 = range.substring(0, pos);
						String d2 = range.substring(pos + 1);
						retval = new Date[] { parseDate(d1, format),
								parseDate(d2, format) };
					}
				}
			}
		}

		if (retval == null) {
			retval = new Date[2];
		}
		return retval;
	}

	/** Format a range of dates as a string. */
	public String formatDateRange(String range, String format) {
		String retval = "";

		if (range != null) {
			int rangetype = -1;
			long[] rangevals = new long[2];

			if (range.length() > 2 && range.charAt(1) == ',') {
				List<String> lst = parseList(range, ",");
				rangetype = parseInt((lst.size() > 0) ? lst.get(0) : "", 0);
				rangevals[0] = parseLong((lst.size() > 1) ? lst.get(1) : "", 0);
				rangevals[1] = parseLong((lst.size() > 2) ? lst.get(2) : "", 0);
			} else if (range.equals(formatMessage("alldates_label"))) {
				rangetype = 0;
			} else {
				int pos = range.indexOf("-");
				if (pos >= 0) {
					Date d1 = parseDate(range.substring(0, pos), format);
					Date d2 = parseDate(range.substring(pos + 1), format);

					rangetype = 1;
					rangevals[0] = (d1 == null) ? 0 : d1.getTime();
					rangevals[1] = (d2 == null) ? 0 : d2.getTime();
				}
			}

			switch (rangetype) {
			case 0:
			case 1:
				Date[] dates = new Date[2];
				dates[0] = new Date(rangevals[0]);
				dates[1] = new Date(rangevals[1]);
				retval = formatDateRange(dates, format);
				break;

			default:
				Long[] vals = new Long[rangevals.length];
				for (int i = 0; i < rangevals.length; i++) {
					vals[i] = new Long(rangevals[i]);
				}
				retval = formatMessage("stats.daterange" + rangetype + "_fmt",
						vals);
			}
		}
		return retval;
	}

	public String formatDateRange(Date[] range, String format) {
		String retval = "";
		if (range != null) {
			String[] strs = new String[range.length];
			for (int i = 0; i < range.length; i++) {
				if (range[i] != null && range[i].getTime() > 0) {
					strs[i] = formatDate(range[i], format);
				}
			}

			String fmt;
			if (strs[0] == null && strs[1] == null) {
				fmt = "alldates_label";
			} else if (strs[0] == null) {
				fmt = "uptodate_msg";
			} else if (strs[1] == null) {
				fmt = "fromdate_msg";
			} else {
				fmt = "rangedate_msg";
			}
			retval = formatMessage(fmt, strs);
		}
		return retval;
	}

	/**
	 * Format a date range. Date is in msecs, negative means relative to now.
	 */
	public String formatDateRange(long d1, long d2, String format) {
		long tm = System.currentTimeMillis();
		if (d1 < 0) {
			d1 = tm + d1;
		}
		if (d2 < 0) {
			d2 = tm + d2;
		}

		Date[] dates = new Date[2];
		if (d1 > 0) {
			dates[0] = new Date(d1);
		}

		if (d2 > 0) {
			dates[1] = new Date(d2);
		}
		return formatDateRange(dates, format);
	}

	public void perf(String key, Object message) {
		if (controller_ == null) {
			return;
		}
		controller_.perf(key, message);
	}

	public void perf(String key) {
		if (controller_ == null) {
			return;
		}
		controller_.perf(key, null);
	}

	public Object getResource(String name, Object dflt) {
		Object val = getResourceNoWarning(name);
		if (val == null) {
			val = dflt;
		}
		if (val == null) {
			val = name;
			log(2, "Missing resource: " + name);
		}
		return val;
	}

	public Object getResource(String name) {
		return getResource(name, null);
	}

	/**
	 * Return a properties value, with no warnings.
	 */
	public Object getResourceNoWarning(String name) {
		Object val = null;
		if (properties != null) {
			String key = name.replace(' ', '_');
			val = properties.get(key);
		}
		return val;
	}

	// For the resource icons, the immediate resource is the iconid.
	public String getResourceIconSource(int val, String iconresource) {
		String retval = null;

		String icon = (iconresource != null && iconresource.length() > 0) ? (String) getResource(
				iconresource, val) : null;
		if (icon != null && icon.length() > 0) {
			int pos = icon.indexOf('/');
			if (icon.toLowerCase().startsWith("http") || pos == 0) {
				retval = icon;
			} else {
				retval = getContextPath() + ((pos < 0) ? "/images/" : "/")
						+ icon;
			}
		}
		return (retval == null) ? "" : retval;
	}

	public String getResourceIconHtml(int val, String resourceprefix,
			String fieldlabel, boolean showtext) {
		return getResourceIconHtml(val, resourceprefix + ".iconlist",
				resourceprefix + ".namelist", resourceprefix + ".menulist",
				resourceprefix + ".tooltiplist", fieldlabel, showtext);
	}

	/**
	 * Return HTML for resource icons. Optionally the form of
	 * <nobr><img ...>Resource Name</nobr>.
	 */
	public String getResourceIconHtml(int val, String iconresource,
			String stringresource, String fieldlabel, boolean showtext) {
		return getResourceIconHtml(val, iconresource, stringresource, null,
				null, fieldlabel, showtext);
	}

	/**
	 * Return HTML for resource icons. Optionally the form of
	 * <nobr><img ...>Resource Name</nobr>.
	 */
	public String getResourceIconHtml(int val, String iconresource,
			String stringresource, String menuresource,
			String tooltipresource, String fieldlabel, boolean showtext) {

		StringBuffer retval = null;

		String icon = (!isBlank(iconresource)) ? (String) getResource(
				iconresource, val) : null;
		if (val >= 0 && !isBlank(icon)) {
			retval = new StringBuffer();
			String iconlabel = (isBlank(stringresource)) ? "" : String
					.valueOf(getResource(stringresource, val, ""));
			String tooltip = (isBlank(tooltipresource)) ? "" : String
					.valueOf(getResource(tooltipresource, val, ""));
			MenuItem mi = null;
			try {
				String menuref = (!isBlank(menuresource)) ? (String) getResource(
						menuresource, val, "")
						: "";
				mi = (isBlank(menuref)) ? null : getMenuItem(menuref);
				if (mi != null && !mi.getIsAllowed(this)) {
					mi = null;
				}
			} catch (Exception nourlforyou) {
			}

			retval = new StringBuffer();
			retval.append("<span title='");
			if (!isBlank(fieldlabel)) {
				retval.append(fieldlabel).append(" = ");
			}
			retval.append(iconlabel);
			if (!isBlank(tooltip)) {
				retval.append(". ").append(tooltip);
			}
			retval.append("'>");

			if (showtext) {
				retval.append("<nobr>");
			}
			retval.append("<img border='0' src='")
					.append(getResourceIconSource(val, iconresource))
					.append("' align='absmiddle'>");

			if (showtext) {
				if (mi != null) {
					retval.append(" <div ")
							.append("onclick='top.loadLocation(\"")
							.append(mi.getId())
							.append("\")'")
							.append(" title='")
							.append(formatMessage("statusmenuprefix_msg",
									new String[] { unHtml(mi
											.getLabelDisplayable(this)) }))
							.append("' ")
							.append("style='display: inline; cursor: pointer'>");
				}
				retval.append(iconlabel);
				if (mi != null) {
					retval.append("</div>");
				}
				retval.append("</nobr>");
			}
			retval.append("</span>");
		}
		return (retval == null) ? "" : retval.toString();
	}

	/**
	 * Return the map used to map names to their formatted values.
	 */
	protected Map<String, Object> getResourceDatabase() {
		return properties;
	}

	/**
	 * Return the {@link #getResource(String)} keys.
	 */
	public Set<String> getResourceKeys() {
		return properties.keySet();
	}

	/**
	 * Return true iff the named property resource exists.
	 */
	public boolean getHasResource(String name) {
		boolean retval = false;
		if (properties != null) {
			String key = name.replace(' ', '_');
			retval = properties.get(key) != null;
		}
		return retval;
	}

	// Return a list of resource items for the given key name. If the
	// resource does not exist, a list holding the name is returned.

	@SuppressWarnings("unchecked")
	public List<String> getResourceAsList(String name) {
		Object val = getResource(name);
		List<String> retval;

		if (val == null) {
			retval = new ArrayList<String>(0);
		} else if (val instanceof List) {
			retval = (List<String>) val;
		} else {
			retval = new ArrayList<String>(1);
			retval.add(String.valueOf(val));
		}
		return retval;
	}

	@SuppressWarnings("unchecked")
	public List<String> getResourceAsList(String name, List<String> dflt) {
		Object val = getResourceNoWarning(name);
		List<String> retval;

		if (val == null) {
			retval = dflt;
		} else if (val instanceof List) {
			retval = (List<String>) val;
		} else {
			retval = new ArrayList<String>(1);
			retval.add(String.valueOf(val));
		}
		return retval;
	}

	/**
	 * Return true iff the objects are compatible for the purposes of copy and
	 * paste, that is, they have the same generic type.
	 */
	public boolean areObjectsCompatible(int ot1, int ot2) {
		return (ManagedObjectBean.getGenericTypeStatic(ot1) == ManagedObjectBean
				.getGenericTypeStatic(ot2));
	}

	// Convert the object types to their generic extended types.

	public int[] getGenericObjectTypes(int[] object_types) {

		List<Integer> retval = null;
		for (int i = 0; object_types != null && i < object_types.length; i++) {
			int ot = object_types[i];
			int new_ot = ManagedObjectBean.getGenericTypeStatic(ot);

			if ((new_ot != ot || ot == 0) && retval == null) {
				retval = new ArrayList<Integer>();
				for (int j = 0; j < i; j++) {
					retval.add(object_types[j]);
				}
			}

			if (retval != null && new_ot != 0 && !retval.contains(new_ot)) {
				retval.add(new_ot);
			}
		}

		int[] retarr;
		if (retval != null) {
			retarr = new int[retval.size()];
			for (int i = 0; i < retval.size(); i++) {
				retarr[i] = retval.get(i);
			}
		} else {
			retarr = (object_types == null) ? new int[0] : object_types;
		}
		return retarr;
	}

	public ManagedObjectBean queryGetManagedObject(int type, String id)
			throws Exception {
		ManagedObjectBean retval = null;
		Map querymap = new HashMap(1);
		querymap.put(new Integer(1), id);
		Map m = query(type, 0, "", querymap);
		ManagedObjectBean[] objs = (ManagedObjectBean[]) m.get("");
		for (int i = 0; objs != null && i < objs.length && retval == null; i++) {
			if (objs[i].getId().equals(id)) {
				retval = objs[i];
			}
		}

		if (retval != null) {
			retval.setSession(this);
		}
		return retval;
	}

	/**
	 * Retrieve the selected object from the database.
	 * 
	 * @param type
	 *            One of the <code>?_OBJECT_TYPE</code> types
	 * @param id
	 *            The object's id name.
	 * @exception Exception
	 *                If something wrong happens
	 */
	public ManagedObjectBean getManagedObject(int type, String id)
			throws Exception {
		if (controller_ == null) {
			throw new Exception("Session terminated.");
		}

		ManagedObjectBean retval = null;

		ObjectProviderIfc ifc = controller_
				.getController(type);

		if (ifc != null) {
			if (isBlank(id)) {
				retval = controller_
						.instantiate(type);
			} else {
				retval = controller_.get(type, id);
			}

			if (retval != null) {
				retval.setSession(this);
			}
		}

		return retval;
	}

	/**
	 * Get an object contained in a container, by name.
	 */
	public ManagedObjectBean getContainedObject(int type, int parent_type,
			String parent_id, String name) throws Exception {

		if (controller_ == null) {
			throw new Exception("Session terminated.");
		}

		ManagedObjectBean retval = null;
		ObjectProviderIfc ifc = controller_
				.getController(type);

		if (ifc != null) {
			if (isBlank(name)) {
				retval = controller_
						.instantiate(type);
			} else {
				ManagedPersistentList mpl = getObjectList(type, parent_type,
						parent_id);
				mpl.setGroupField(0);
				mpl.setFilter(2, '=' + name);
				retval = (mpl.getSize() > 0) ? mpl.get(0)
						: null;
			}

			if (retval != null) {
				retval.setSession(this);
			}
		}

		return retval;
	}

	/**
	 * Get a configuration table of an object.
	 * 
	 * @param type
	 *            One of the <code>?_OBJECT_TYPE</code> types
	 * @param id
	 *            The object's id name
	 * @exception Exception
	 *                If something wrong happens
	 * @return the resulted configuration table bean
	 */
	public ConfigTableBean getConfigTable(int type, String id, String location,
			String table) throws Exception {
		return getConfigTable(type, id, location, table, new String[0]);
	}

	/** Support nested parent encoded row numbers. */
	public ConfigTableBean getConfigTable(int type, String id, String location,
			String table, String[] parent_ids_enc) throws Exception {
		String[][] parent_ids;
		if (parent_ids_enc == null || parent_ids_enc.length == 0) {
			parent_ids = new String[1][0];
		} else {
			parent_ids = new String[parent_ids_enc.length][];
			for (int i = 0; i < parent_ids.length; i++) {
				parent_ids[i] = ConfigTableBean
						.parseFormattedParentRowIds(parent_ids_enc[i]);
			}
		}

		ConfigTableBean retval = getConfigTableControl()
				.getMergedConfigTable(id, type, location, table, parent_ids);
		retval.setSession(this);
		return retval;
	}

	public ConfigTableBean getConfigTable(int type, String id, String location,
			String table, List<String> parent_ids_enc) throws Exception {
		String[] parent_ids = (parent_ids_enc == null) ? new String[0]
				: parent_ids_enc.toArray(new String[parent_ids_enc
						.size()]);
		return getConfigTable(type, id, location, table, parent_ids);
	}

	/**
	 * Get a session/user preference. For most uses, getUserPreference is
	 * cheaper and should be used.
	 */
	public synchronized Object getPreference(String key) throws Exception {
		if (prefs == null) {
			prefs = getUserControl().getUserPreferences(username_);
		}
		Object retval = prefs.get(key);
		return retval;
	}

	/**
	 * Get a session/user preference with a default value. For most uses,
	 * getUserPreference is cheaper and should be used.
	 */
	public Object getPreference(String key, Object dflt) throws Exception {
		Object retval = getPreference(key);
		if (retval == null) {
			retval = dflt;
		}
		return retval;
	}

	/**
	 * Set a permanent user preference. The value is immediately written to the
	 * database.
	 */
	public synchronized void setPreference(String key, Object val)
			throws Exception {
		Map<String, Object> new_prefs = new HashMap<String, Object>(1);
		new_prefs.put(key, val);
		getUserControl().setUserPreference(username_, new_prefs, true);
		prefs = null;// Force a reload.
	}

	/**
	 * Return an indexed entry of a localized resource. Resources are commas
	 * separated list of values.
	 * 
	 * @see #formatMessage(java.lang.String)
	 * @param name
	 *            The localized resource name
	 * @param idx
	 *            The index to be returned
	 * @param dflt
	 *            Default value
	 * @return One of the string in the list or null if index is negative
	 * */
	public Object getResource(String name, int idx, Object dflt) {
		Object val = null;

		if (idx >= 0) {
			if (properties != null) {
				String key = name.replace(' ', '_');
				val = properties.get(key);
				if (val != null && val instanceof List<?>) {
					List<String> list = (List<String>) val;
					if (idx >= 0 && idx < list.size()) {
						val = list.get(idx);
					} else {
						val = null;
					}
				}

				if (val == null) {
					key = name + "." + idx;
					val = properties.get(key);
				}
			}
			if (val == null) {
				val = dflt;
			}
			if (val == null) {
				val = name + '.' + idx;
				log(2, "Missing resource: " + val);
			}
		}
		return val;
	}

	/**
	 * Return an indexed entry of a localized resource. Resources are commas
	 * separated list of values.
	 * 
	 * @see #formatMessage(java.lang.String)
	 * @param name
	 *            The localized resource name
	 * @param idx
	 *            The index to be returned
	 * @return One of the string in the list or null if index is negative
	 */
	public Object getResource(String name, int idx) {
		return getResource(name, idx, null);
	}

	public synchronized String getUserPreference(String key) {

		// If the user is logged in then get the user parameters,
		// set to null if error occurs so it will try again
		if (userParameters == null && username_.length() > 0) {
			try {
				UserBean ub = (UserBean) getManagedObject(7, username_);
				ConfigItemBean[] preferences = ub.getConfigItems();
				Map<String, String> m = new HashMap<String, String>();
				for (int i = 0; preferences != null && i < preferences.length; i++) {
					ConfigItemBean ci = preferences[i];
					m.put(ci.getDataName(), ub.getConfigItem(ci.getDataName()));
				}
				userParameters = m;
			} catch (Exception e) { /* ignore */
			}
		}

		String retval = (userParameters == null) ? "" : userParameters.get(key);
		return retval;
	}

	/** Called whenever we change the user preferences. */
	protected void clearUserPreferences() {
		userParameters = null;
	}

	/** Return the permission level of the given object. */
	public int getPermissionLevel(int object_type, String id) {
		int retval = 0;

		if (controller_ != null && getUserControl() != null) {
			try {
				retval = getUserControl().getPermissionLevel(object_type, id);
			} catch (Throwable t) {
				log(2, t);
			}
		}
		return retval;
	}

	/**
	 * Use getPermissionLevel(object_type, "")
	 */
	public int getPermissionLevel(int object_type) {
		return getPermissionLevel(object_type, "");
	}

	/**
	 * Return true iff the permission string matches the current user's
	 * permission.
	 * 
	 * The string is a '|' separated list of alternatives, each a '&'
	 * separated list of object_type=permission expressions.
	 */
	public boolean getIsPermissionValid(String perm_string) {
		boolean retval = true;

		if (perm_string == null || "".equals(perm_string)
				|| controller_ == null) {
			retval = true;
		} else {
			retval = false;

			List<String> or_list = parseList(perm_string, "|");
			for (Iterator<String> i = or_list.iterator(); i.hasNext()
					&& retval == false;) {
				String or_item = i.next();
				retval = true;

				List<String> and_list = parseList(or_item, "&");
				for (Iterator<String> j = and_list.iterator(); j.hasNext()
						&& retval == true;) {
					String expression = j.next();
					int pos = expression.indexOf('=');

					String objtypepart = (pos >= 0) ? expression.substring(0,
							pos).trim() : expression.trim();
					int obj = Util.parseInt(objtypepart, -1);

					String permstr = (pos < 0) ? String
							.valueOf(1) : expression
							.substring(pos + 1).trim();
					Integer perm = RoleBean.PERM_MAP.get(permstr);
					if (perm == null) {
						log("Ignored bad permission string: " + expression);
						continue;
					}

					if (obj == 100) {
						if ((perm == 1 && !controller_
								.getIsStandalone())
								|| (perm == 0 && controller_
										.getIsStandalone())) {
							retval = false;
						}

					} else if (obj == -1) {
						// Non-numeric object part: check it by name.
						int permval = getPermissionLevel(10000,
								objtypepart);
						if (permval < perm) {
							retval = false;
						}
					} else if (getPermissionLevel(obj, "") < perm) {
						retval = false;
					}
				}
			}
		}
		return retval;

	}

	/**
	 * Return the name of the selected object.
	 * 
	 * @param object_type
	 *            One of the <code>?_OBJECT_TYPE</code> types
	 * @param id
	 *            The object's id name
	 * @return The name of the object
	 */
	public String getNameDisplayable(int object_type, String id) {
		ManagedObjectBean mo = null;
		try {
			mo = queryGetManagedObject(object_type, id);
		} catch (Exception ignore) {
		}

		String retval = (mo == null) ? null : mo.getNameDisplayable();
		return retval;
	}

	/**
	 * Use getName(object_type, id, "")
	 */
	public String getName(int object_type, String id) {
		return getName(object_type, id, "");
	}

	/**
	 * Return the name of the subcelect selected object.
	 * 
	 * @param object_type
	 *            One of the <code>?_OBJECT_TYPE</code> types
	 * @param id
	 *            The object's id name
	 * @param component_id
	 *            Optional 'selected' subcomponent id.
	 * @return The name of the object
	 */
	public String getName(int object_type, String id, String component_id) {
		if (controller_ == null) {
			return "";
		}
		String retval = null;
		try {
			if (id == null || "".equals(id)) {
				retval = "";
			}

			if (retval == null) {
				ObjectProviderIfc ifc = controller_
						.getController(object_type);

				if (ifc != null) {
					retval = controller_.getName(object_type, id, component_id);

					if (isBlank(retval) && isBlank(component_id)) {
						ManagedObjectBean mo = queryGetManagedObject(
								object_type, id);
						retval = (mo == null) ? null : mo.getName();
					}
				} else {
					retval = id;

					retval = controller_.getNameForInternalId(id);

					if (component_id != null && component_id.length() > 0) {
						retval = retval + ' ' + component_id;
					}
				}
			}

		} catch (Exception mask) {
			log(2, "Cannot get name for=" + object_type + " : " + id
					+ " : " + component_id + " e=" + mask.toString());
		}

		if (retval == null) {
			retval = formatMessage(
					"missingresource_format",
					new String[] { controller_.getShortInternalId(object_type,
							id) });
		}

		return retval;
	}

	/**
	 * Log something.
	 * 
	 * @see #log(java.lang.Object)
	 */
	public void log(int level, Object item) {
		if (item instanceof Throwable) {
			Throwable t = (Throwable) item;
			getExceptionMessage(t, "");
		} else if (controller_ != null) {
			controller_.log(level, item);
		}
	}

	/**
	 * Log something. Use log(2, item)
	 */
	public void log(Object item) {
		log(2, item);
	}

	/**
	 * Return the event control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc
	 */
	public EventControlIfc getEventControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (EventControlIfc) controller_
				.getController(17);
	}

	public CustomerControlIfc getCustomerControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (CustomerControlIfc) controller_
				.getController(1);
	}

	/**
	 * Return the profit center control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.ProfitCenterControlIfc
	 */
	public ProfitCenterControlIfc getProfitCenterControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (ProfitCenterControlIfc) controller_
				.getController(2);
	}

	/**
	 * Return the statistics control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.StatsControlIfc
	 */
	public StatsControlIfc getStatsControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (StatsControlIfc) controller_
				.getController(29);
	}

	public ServerFarmIfc getServerFarmControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (ServerFarmIfc) controller_
				.getController(39);
	}

	/**
	 * Return the virtual rack control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.VrControlIfc
	 */
	public VrControlIfc getVirtualRackControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (VrControlIfc) controller_
				.getController(9);
	}

	/**
	 * Return the common data control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.CommonDataIfc
	 */
	public CommonDataIfc getCommonDataControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (CommonDataIfc) controller_
				.getController(25);
	}

	// Return the VSS control.

	public VssControlIfc getVssControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (VssControlIfc) controller_
				.getController(12);
	}

	/**
	 * Return the role control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.RoleControlIfc
	 */
	public RoleControlIfc getRoleControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (RoleControlIfc) controller_
				.getController(3);
	}

	/**
	 * Return the user control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.UserControlIfc
	 */
	public UserControlIfc getUserControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (UserControlIfc) controller_
				.getController(7);
	}

	/**
	 * Return the report control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.ReportControlIfc
	 */
	public ReportControlIfc getReportControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (ReportControlIfc) controller_
				.getController(28);
	}

	/**
	 * Return the config table control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.ConfigTableControlIfc
	 */
	public ConfigTableControlIfc getConfigTableControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (ConfigTableControlIfc) controller_
				.getController(21);
	}

	/**
	 * Return the staged object control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.StagedObjectIfc
	 */
	public StagedObjectIfc getStagedControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (StagedObjectIfc) controller_
				.getController(57);
	}

	/**
	 * Return the software package control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.SoftwarePackageControlIfc
	 */
	public SoftwarePackageControlIfc getSoftwarePackageControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (SoftwarePackageControlIfc) controller_
				.getController(16);
	}

	/**
	 * Return the test control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.TestControlIfc
	 */
	public TestControlIfc getTestControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (TestControlIfc) controller_
				.getController(14);
	}

	/**
	 * Return the tree control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.TreeControlIfc
	 */
	public TreeControlIfc getTreeControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (TreeControlIfc) controller_
				.getController(4);
	}

	/**
	 * Return the virtual device template control.
	 * 
	 * @see com.cisco.nm.dcm.app.appbase.interfaces.VrTemplateControlIfc
	 */
	public VrTemplateControlIfc getVirtualRackTemplateControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return (VrTemplateControlIfc) controller_
				.getController(11);
	}

	// Return an exception message for some exception.

	public String getExceptionMessage(Throwable t, String oldmsg) {
		if (controller_ == null) {
			return "";
		}

		String retval = oldmsg;

		if (t instanceof SocketException) {
			SocketException se = (SocketException) t;
			if (se.getMessage().indexOf("socket write error") > 0) {
				t = null;
			}
		}

		// Simplify and ignore minor errors.

		if (oldmsg != null && oldmsg.length() > 0
				&& t instanceof NullPointerException) {
			t = null;
		}

		if (t instanceof ConfirmationException) {
			confirmationMessage = t.getMessage();
			t = null;
		}

		if (t != null) {

			// Get the first non-proxy exception.

			Throwable t2;
			do {
				t2 = null;
				if (t instanceof ServletException) {
					t2 = ((ServletException) t).getRootCause();
				} else if (t instanceof InvocationTargetException) {
					t2 = ((InvocationTargetException) t).getTargetException();
				}

				if (t2 != null) {
					t = t2;
				}
			} while (t2 != null);

			if (controller_ != null) {
				controller_.log(2, t);

				if (controller_.isLog(3)) {
				}
			}

			if (t.getClass() == UnknownHostException.class) {
				retval = formatMessage("unknownhost_msg",
						new String[] { t.getLocalizedMessage() });
			} else if (t.getClass() == NumberFormatException.class) {
				retval = formatMessage("numberformat_msg",
						new String[] { t.getLocalizedMessage() });
			} else {
				retval = t.getLocalizedMessage();
				if (retval == null) {
					retval = t.toString();
				}
			}

			// Make sure the message ends as needed.

			if (oldmsg != null && oldmsg.length() > 0) {
				if (oldmsg.indexOf(retval) < 0) {
					retval = new StringBuffer(oldmsg).append("\n")
							.append(retval).toString();
				} else {
					retval = oldmsg;
				}
			}

			if (!retval.endsWith(".")) {
				retval = retval.trim() + ".";
			}
		}
		return retval;
	}

	/**
	 * Add an exception message to {@link #exceptionMessage}. It will be
	 * displayed upon the next page refresh.
	 */
	public String getExceptionMessage(Throwable t) {
		if (getState() != STATE_TERMINATED) {
			exceptionMessage = getExceptionMessage(t, exceptionMessage);
		}
		return exceptionMessage;
	}

	/**
	 * Return the contents of an exeception as a string.
	 * 
	 * @param t
	 *            Throwable
	 */
	public String getExceptionTrace(Object t) {
		String retval = "";
		if (t instanceof Throwable) {
			StringWriter sw = new StringWriter();
			Throwable t2 = (Throwable) t;
			t2.printStackTrace(new PrintWriter(sw));
			retval = sw.getBuffer().toString();
		}
		return retval;
	}

	/**
	 * Return any existing exception message and clear it.
	 */
	public synchronized String getExceptionMessage() {
		String retval = exceptionMessage;
		exceptionMessage = "";
		getControl().setLastUpdateMessage(null);
		return retval;
	}

	/**
	 * Return any info messages.
	 * 
	 * @see #addInfoMessage(String)
	 */
	public String getInfoMessage() {
		String retval = infoMessage;
		infoMessage = null;
		return retval;
	}

	/**
	 * Add an info message to {@link #infoMessage}. It will be displayed upon
	 * the next page refresh.
	 * 
	 * @see #getInfoMessage()
	 */
	public synchronized void addInfoMessage(String msg) {
		infoMessage = (isBlank(infoMessage)) ? msg : (infoMessage + '\n' + msg);
	}

	/** Return true iff there is a info message. */
	public boolean getHasInfoMessage() {
		return !isBlank(infoMessage);
	}

	/**
	 * Return any confirmation message and clear it.
	 */
	public synchronized String getConfirmationMessage() {
		String retval = confirmationMessage;
		confirmationMessage = "";
		return retval;
	}

	/**
	 * Return true iff there is a exception message.
	 */
	public boolean getHasExceptionMessage() {
		return (exceptionMessage != null && exceptionMessage.length() > 0)
				|| (confirmationMessage != null && confirmationMessage.length() > 0);
	}

	/**
	 * If there is a warning message from the invocation, then append it to the
	 * specified one.
	 */
	public String getWarningMessage(String oldmsg) {
		if (controller_ == null) {
			return "";
		}
		String retval = controller_.getLastWarningMessage();
		if (oldmsg != null) {
			if (retval == null) {
				retval = oldmsg;
			} else {
				retval = new StringBuffer(oldmsg).append("\n")
						.append(formatMessage("warning_msg", new String[] { retval }))
						.toString();
			}
		}

		if (localWarning != null) {
			if (retval == null) {
				retval = localWarning;
			} else {
				retval = new StringBuffer(retval).append("\n")
						.append(formatMessage("warning_msg", new String[] { localWarning }))
						.toString();
			}
			localWarning = null;
		}
		return retval;
	}

	/**
	 * Indicate that there is a file to be downloaded upon the next page
	 * transaction.
	 * 
	 * @param filename
	 *            Desired filename, may be derived from the URL.
	 * @param content_type
	 *            Mime type.
	 * @param content_data
	 *            Raw file contents.
	 * @see #getDownloadFile()
	 */
	public void setDownloadFile(String filename, String content_type,
			byte[] content_data) {
		downloadAttachment = (content_type == null) ? null : new Object[] {
				filename, content_type, content_data };
	}

	/**
	 * Return true iff there is a file to download.
	 * 
	 * @see #setDownloadFile(String, String, byte[])
	 */
	public boolean getHasDownloadFile() {
		return downloadAttachment != null;
	}

	/**
	 * Fetch and clear the file to download.
	 * 
	 * @return Object[] of Strings and Byte[]s
	 * @see #setDownloadFile(String, String, byte[])
	 */
	public synchronized Object[] getDownloadFile() {
		Object[] retval = downloadAttachment;
		downloadAttachment = null;
		return retval;
	}

	/**
	 * Login through the controller and load the resources.
	 * 
	 * @return the user name returned by the controller
	 */
	public String login() throws Exception {
		state_ = STATE_NOT_LOGGED_IN;
		if (controller_ == null) {
			throw new IllegalArgumentException(
					"Access interface not loaded - check logs");
		}
		String password = password_;
		password_ = "";
		String retval = controller_.login(username_, password, hostname_,
				localHostname_, browser_);
		loadResources();
		state_ = STATE_LOGGED_IN;
		// Set the login time to the current time
		loginTime = System.currentTimeMillis();
		return retval;
	}

	/**
	 * Tell the controller to logout, and re-initialize the state of this
	 * LoginSessionBean for a new login.
	 */
	public void logout() {
		if (controller_ == null) {
			return;
		}
		controller_.logout();
		state_ = STATE_NOT_LOGGED_IN;
		sessionMap = null;
		defaultCustomer = null;
		localWarning = null;
		username_ = "";
		password_ = "";
		resourceKey = ROOT_RESOURCE_TAG;
		sessionMap = null;
		dateFormatters = new HashMap<String, DateFormat>();
		exceptionMessage = "";
		userParameters = null;
		prefs = null;
		loginTime = 0;
		contextPath = null;
	}

	/** Return the controller; throws if the session has terminated. */
	public ControllerIfc getControl() {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		return controller_;
	}

	/** Return root menu for an type. */
	public MenuItem getRootMenuItem(int object_type) {
		MenuItem retval = null;

		for (MenuItem mi : menuDatabase) {
			int[] objs = mi.getEditedObjects();
			for (int j = 0; j < objs.length && retval == null; j++) {
				if (objs[j] == object_type) {
					retval = mi;
					break;
				}
			}
		}
		return retval;
	}

	/** Return new menu item for a type. */
	public MenuItem getCreateMenuItem(int object_type) {
		MenuItem retval = null;
		for (MenuItem mi : menuDatabase) {
			int[] objs = mi.getCreatedObjects();
			for (int j = 0; j < objs.length && retval == null; j++) {
				if (objs[j] == object_type) {
					retval = mi;
					break;
				}
			}
		}
		return retval;
	}

	/** Return menu item containing a list of a type. */
	public MenuItem getListMenuItem(int object_type) {
		MenuItem retval = null;
		for (MenuItem mi : menuDatabase) {

			if (mi.getSelectsObject(object_type)) {
				retval = mi;
				break;
			}
		}
		return retval;
	}

	public MenuItem getHelpMenuItem() {
		MenuItem retval = null;
		for (MenuItem mi : menuDatabase) {
			if (mi.getId().equals(mi.get("help"))) {
				retval = mi;
				break;
			}
		}
		return retval;
	}

	/** Return the object types that we have a "selector" plus an editor. */
	public int[] getFullyMenuedObjects() throws Exception {
		boolean[] has_list = new boolean[74];
		boolean[] has_tool = new boolean[74];
		for (MenuItem mi : menuDatabase) {

			if (mi.getIsAllowed(this)) {
				int[] si = mi.getSelectObjects();
				for (int j = 0; si != null && j < si.length; j++) {
					int object_type = si[j];
					if (ManagedObjectBean.getGenericTypeStatic(object_type) == object_type) {
						has_list[object_type] = true;
					}
				}

				int[] ri = mi.getRequiredObjects();
				for (int j = 0; ri != null && j < ri.length; j++) {
					int object_type = ri[j];
					if (ManagedObjectBean.getGenericTypeStatic(object_type) == object_type) {
						has_tool[object_type] = true;
					}
				}
			}
		}

		int num_objs = 0;
		for (int i = 0; i < has_list.length; i++) {
			if (has_tool[i] && has_list[i]) {
				num_objs++;
			}
		}

		int[] object_types = new int[num_objs];
		num_objs = 0;
		for (int i = 0; i < has_list.length; i++) {
			if (has_tool[i] && has_list[i]) {
				object_types[num_objs++] = i;
			}
		}
		return object_types;
	}

	/**
	 * Return the menu database. The return value is unmodifyable.
	 */
	public synchronized Map<String, MenuItem> getMenuDatabase() {
		if (menuMap == null) {
			menuMap = new HashMap<String, MenuItem>(menuDatabase.size());
			for (MenuItem mi : menuDatabase) {
				menuMap.put(mi.getId(), mi);
			}
			menuMap = Collections.unmodifiableMap(menuMap);
		}
		return menuMap;
	}

	/**
	 * Return all of the menu items.
	 */
	public MenuItem[] getMenuItems() {
		MenuItem[] retval = menuDatabase
				.toArray(new MenuItem[menuDatabase.size()]);
		return retval;
	}

	// Return the menu item from an id or tree id.

	public MenuItem getMenuItem(String mi_id) {
		MenuItem retval = null;
		for (MenuItem mi : menuDatabase) {
			if (mi.getId().equals(mi_id) || mi.getTreeId().equals(mi_id)) {
				retval = mi;
				break;
			}
		}
		return retval;
	}

	// Return the nearest existing parent menu item of a '/' separated id.

	public MenuItem getParentMenuItem(String mi_id) {
		MenuItem retval = null;

		int p = mi_id.lastIndexOf("/");
		while (p > 0 && retval == null) {
			String mi_pid = mi_id.substring(0, p);
			retval = getMenuItem(mi_pid);
			p = mi_id.lastIndexOf("/", p - 1);
		}

		return retval;
	}

	/**
	 * <p>
	 * Return an object attached to the current session.<br>
	 * This returns the object object associated with the supplied name in this
	 * session, or null, if no such name is bound in this session.
	 * </p>
	 * 
	 * <p>
	 * Methods identical to the javax.servlet.http.HttpSession interface>
	 * provide this functionality. Objects in a session can outlive servlet
	 * contexts to allow information to be shared across different servlet
	 * contexts and different interfaces.
	 * </p>
	 * 
	 * @param key
	 *            Name of the object to return.
	 * @return The object, or null if it doesn't exist.
	 */
	public Object getSessionObject(String key) {
		Object retval = null;
		if (sessionMap != null) {
			retval = sessionMap.get(key);
		}
		return retval;
	}

	/**
	 * <p>
	 * Bind store an object in the current session.
	 * </p>
	 * 
	 * <p>
	 * Methods identical to the javax.servlet.http.HttpSession interface
	 * provide this functionality. Objects in a session can outlive servlet
	 * contexts to allow information to be shared across different servlet
	 * contexts and different interfaces.
	 * </p>
	 * 
	 * @param key
	 *            Name of the object to set or replace.
	 * @param obj
	 *            New object to set, or null to delete it or key.
	 */
	public void setSessionObject(String key, Object obj) {
		if (sessionMap == null) {
			SoftAgeHashMap m = new SoftAgeHashMap(20, MAX_LOGIN_AGE, true);
			m.setHoldOnToObjectsWhenFull(false);
			sessionMap = m;
		}
		if (obj == null) {
			sessionMap.remove(key);
		} else {
			sessionMap.put(key, obj);
		}
	}

	/**
	 * <p>
	 * Return true if an object has been bound in the current session using the
	 * name.
	 * </p>
	 * 
	 * <p>
	 * Methods identical to the javax.servlet.http.HttpSession interface
	 * provide this functionality. Objects in a session can outlive servlet
	 * contexts to allow information to be shared across different servlet
	 * contexts and different interfaces.
	 * </p>
	 * 
	 * @param key
	 *            Name of the object to look for.
	 * @return True if the name session object exists.
	 */
	public boolean getIsSessionObject(String key) {
		return sessionMap != null && sessionMap.containsKey(key);
	}

	/**
	 * Return a list of the keys in the session bean.
	 * 
	 * @return List<String> of keys.
	 */
	public List<String> getSessionKeys() {
		return (sessionMap == null) ? new ArrayList<String>()
				: new ArrayList<String>(sessionMap.keySet());
	}

	/**
	 * Create a ManagedPersistentList containing a list of a type of object
	 * contained within a parent object.
	 * 
	 * @param object_type
	 *            The type of object to fetch
	 * @param parent_object_type
	 *            The type of the parent object, or 0 if there is no containment
	 *            set.
	 * @param parent_object_id
	 *            The ID of the container to use.
	 */
	public ManagedPersistentList getObjectList(int object_type,
			int parent_object_type, String parent_object_id) {

		ManagedPersistentList retval = new ManagedPersistentList();
		retval.setSession(this);
		retval.setObjectType(object_type);
		retval.setParentObjectId(parent_object_id);
		retval.setParentObjectType(parent_object_type);
		return retval;
	}

	/**
	 * Create a ManagedPersistentList containing a list of a type of object.
	 * Shorthand for getobjectList(object_type, 0, "");
	 * 
	 * @param object_type
	 *            The type of object to fetch
	 */
	public ManagedPersistentList getObjectList(int object_type) {
		return getObjectList(object_type, 0, "");
	}

	/**
	 * Shorthand for {@link ControllerIfc#query(int, int, String, Map)}.
	 * 
	 * @throws IllegalArgumentException
	 *             if the session has terminated.
	 */
	public Map query(int objectType, int parentType, String parentId, Map query)
			throws Exception {

		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		if (query == null) {
			query = new HashMap();
		}

		Map retval = controller_.query(objectType, parentType, parentId, query);
		ManagedObjectBean[] arr = (ManagedObjectBean[]) retval.get("");
		for (int i = 0; arr != null && i < arr.length; i++) {
			if (arr[i] != null) {
				arr[i].setSession(this);
			}
		}

		return retval;
	}

	/**
	 * Shorthand for {@link ControllerIfc#instantiate(int)}.
	 * 
	 * @throws IllegalArgumentException
	 *             if the session has terminated.
	 */
	public ManagedObjectBean instantiate(int objectType) throws Exception {

		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		ManagedObjectBean retval = controller_
				.instantiate(objectType);
		return retval;
	}

	/**
	 * Compare configurations for objects. If packages exist for the objects
	 * then the difference are returned. Otherwise the list is empty.
	 */
	public List<ConfigTableBean> compareConfiguration(
			List<ManagedObjectBean> managed_objects,
			List<String> file_locations, List<String> table_ids,
			BitSet collapsedConfigurations) throws Exception {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		final int max_diffs = parseInt(getResourceNoWarning("max_diffsize"),
				500);
		// Set up 'update' message
		getControl().setLastUpdateMessage(
				formatMessage("config_diff.comparing_updatemsg",
						new String[] { "" }));

		// Initially percent done = 1.0
		getControl().setLastUpdatePercent(1.0);

		List<ConfigTableBean> diffs = new ArrayList<ConfigTableBean>();

		// Fill out any blanks in locations and tables using the first which
		// should always have ones.
		String[] locations = new String[managed_objects.size()];
		for (int i = 0; i < locations.length; i++) {
			locations[i] = (i < file_locations.size()) ? file_locations.get(i)
					: (file_locations.isEmpty() ? "" : file_locations.get(0));
		}

		String[] tables = new String[managed_objects.size()];
		for (int i = 0; i < tables.length; i++) {
			tables[i] = (i < table_ids.size()) ? table_ids.get(i)
					: (table_ids.isEmpty() ? "" : table_ids.get(0));
		}

		String[][] parents = new String[managed_objects.size()][0];

		// Figure out the possible common group intersections. This is a
		// list of group which IDs and the objects which they can select.

		Map<String, Set<ConfigGroupMemberBean>> common_groups;

		// Number of groups to compare, for progress reporting.

		int total_groups = 0;

		// We can fill out the locations and table columns ourselves if we
		// need to.

		boolean fill_locations = false;
		boolean fill_tables = false;

		boolean auto = file_locations == null || file_locations.size() == 0
				|| file_locations.get(0).length() == 0;

		if (auto) {

			common_groups = SoftwarePackageBean
					.getGroupIntersection(managed_objects);
			total_groups = 0;

			for (Set<ConfigGroupMemberBean> ctn : common_groups.values()) {
				total_groups += ctn.size();
			}
			fill_locations = true;
			fill_tables = true;

		} else if (tables[0].equals(ANY_CONFIG_TABLE)) {

			Set<ConfigGroupMemberBean> l = null;
			for (ManagedObjectBean mo : managed_objects) {
				getControl().setLastUpdatePercent(1.0);

				SoftwarePackageBean sp = getSoftwarePackageControl()
						.getSoftwarePackage(
								16,
								mo.getType(), mo.getId(), locations[0]);
				if (l == null) {
					l = new HashSet<ConfigGroupMemberBean>(Arrays.asList(sp
							.getGroupMembers()));
				} else {
					l.retainAll(Arrays.asList(sp.getGroupMembers()));
				}
			}
			common_groups = new HashMap<String, Set<ConfigGroupMemberBean>>(1);
			common_groups.put("foo", l);
			total_groups = l.size();
			fill_tables = true;

		} else {
			common_groups = new HashMap<String, Set<ConfigGroupMemberBean>>(1);
			common_groups.put("foo",
					new HashSet<ConfigGroupMemberBean>(
							Arrays.asList(new ConfigGroupMemberBean[1])));

			total_groups = 1;
		}

		ConfigTableBean[] ctables = new ConfigTableBean[managed_objects.size()];

		// Compare the files for each group. Once we have no more
		// differences to find, we can break completely out.

		int num_diffs = 0;

		int current_group = 0;
		for (Map.Entry<String, Set<ConfigGroupMemberBean>> me : common_groups
				.entrySet()) {
			if (num_diffs >= max_diffs) {
				break;
			}

			String location_id = me.getKey();
			Set<ConfigGroupMemberBean> groups = me.getValue();

			if (fill_locations) {
				Arrays.fill(locations, location_id);
			}

			for (ConfigGroupMemberBean cgm : groups) {
				if (num_diffs >= max_diffs) {
					break;
				}
				current_group++;

				// Only group members of type 4 or 5, or the single given
				// table, are compared.

				if (cgm == null || cgm.getType() == 4
						|| cgm.getType() == 5) {
				} else {
					continue;
				}

				getControl().setLastUpdateMessage(
						formatMessage(
								"config_diff.comparing_updatemsg",
								new String[] { (cgm == null) ? "" : cgm
										.getDisplayName() }));
				getControl().setLastUpdatePercent(
						current_group * 100.0 / total_groups);

				if (fill_tables && cgm != null) {
					Arrays.fill(tables, cgm.getId());
				}

				for (ListIterator<ManagedObjectBean> k = managed_objects
						.listIterator(); k.hasNext();) {
					ManagedObjectBean mo = k.next();
					int idx = k.nextIndex() - 1;

					ctables[idx] = mo.getConfigTable(locations[idx], tables[idx],
							parents[idx]);
				}

				num_diffs += SoftwarePackageBean
						.addConfigTableDiffsRecursive(diffs, ctables, max_diffs,
								collapsedConfigurations);
			}
		}

		for (ConfigTableBean ct : diffs) {
			ct.setSession(this);
		}

		// Set up 'complete' message
		getControl().setLastUpdateMessage(null);

		if (managed_objects.size() == 2) {
			ManagedObjectBean mo1 = managed_objects.get(0);
			ManagedObjectBean mo2 = managed_objects.get(1);
			setDifferenceState(diffs, mo1, mo2);
		}

		return diffs;
	}

	// If necessary, set a state variable on a comparioe device based on the
	// difference in the audit.

	public void setDifferenceState(List<ConfigTableBean> diffs,
			ManagedObjectBean mo1, ManagedObjectBean mo2) throws Exception {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		String audit_id = null;
		try {
			audit_id = getControl().makeAuditId(mo1.getType(), mo1.getId());
		} catch (Exception ignore) {
		}

		if (audit_id == null || !audit_id.equals(mo2.getId())) {
			return;
		}

		boolean has_change = false;
		for (Iterator<ConfigTableBean> i = diffs.iterator(); i.hasNext()
				&& has_change == false;) {
			ConfigTableBean ct = i.next();

			for (Iterator j = ct.getRows().getFullList().iterator(); j
					.hasNext() && has_change == false;) {
				ConfigRowBean cr = (ConfigRowBean) j.next();
				if (cr.getExistsArray() != null) {
					has_change = true;
				} else {

					for (Iterator k = cr.keySet().iterator(); k.hasNext()
							&& has_change == false;) {
						String col = (String) k.next();
						ConfigItemBean ci = ct.getColumn(col);
						Object val = cr.get(col);

						if (val != null && !ci.isDynamic()) {
							has_change = true;
						}
					}

				}
			}
		}

		switch (ManagedObjectBean.getGenericTypeStatic(mo1.getType())) {

		case 9:
			getVirtualRackControl().setState(mo1.getId(),
					(has_change) ? 1 : 0);
			break;

		case 12:
			getVssControl().setState(mo1.getId(),
					(has_change) ? 1 : 0);
			break;
		}
	}

	/**
	 * Invoke the commands named in the request's "command" parameter on an
	 * object.
	 * 
	 * @param obj
	 *            Object to run the commands on, or this session or null for
	 *            commands that take no object.
	 * @param request
	 *            The servlet request holding the command parameters.
	 * @return The result of the last command
	 * @exception Exception
	 *                If something wrong happend
	 */
	public Object doCommands(Object obj, ServletRequest request)
			throws Exception {
		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		Object retval = obj;

		lastServletRequest = request;

		// Set an 'is confirmed' flag
		boolean confirmed = ManagedObjectBean.getBoolean(request, "confirmed",
				false);
		getControl().setConfirmed(confirmed);

		try {
			List commands = parseList(request.getParameter("command"));
			for (Iterator itr = commands.iterator(); itr.hasNext();) {
				String command = (String) itr.next();

				if (obj instanceof ManagedObjectBean) {
					ManagedObjectBean mo = (ManagedObjectBean) obj;
					retval = mo.doCommand(command, request);

				} else if (obj instanceof ManagedPersistentList) {
					ManagedPersistentList ml = (ManagedPersistentList) obj;
					retval = ml.doCommand(command, request);

				} else if (obj instanceof StatsHelperBean) {
					StatsHelperBean sb = (StatsHelperBean) obj;
					retval = sb.doCommand(command, request);

				} else if (obj == this) {
					retval = doStaticCommand(command, request);

				} else if (obj != null) {
					try {
						Class[] parms = { String.class, ServletRequest.class };
						Method m = obj.getClass().getMethod("doCommand", parms);
						retval = m.invoke(obj, new Object[] { command, request });
					} catch (NoSuchMethodException nothere) {
						retval = doStaticCommand(command, request);
					}
				} else {
					retval = doStaticCommand(command, request);
				}
			}

		} finally {
			// Make sure the confirmed flag doesn't persist
			getControl().setConfirmed(false);
		}

		return retval;
	}

	/** Perform a command that does not take an object. */
	public Object doStaticCommand(String command, ServletRequest request)
			throws Exception {

		if (controller_ == null) {
			throw new IllegalArgumentException("Session terminated.");
		}

		Object retval = this;

		lastServletRequest = request;

		if ("sync".equals(command)) {
			String sync_data = request.getParameter("sync_data");

			String[] object_ids = {
					ManagedObjectBean.getString(request, "object_id", null),
					ManagedObjectBean.getString(request, "object_id2", null) };

			int[] object_types = {
					ManagedObjectBean.getInt(request, "object_type", 0),
					ManagedObjectBean.getInt(request, "object_type2", 0) };

			List sync_ops = parseList(sync_data, ";");

			ConfigTableBean.syncConfiguration(this, object_types, object_ids,
					sync_ops);
		} else if ("login".equals(command)) {

			String username = ManagedObjectBean.getString(request, "userName",
					getUserName());
			String password = ManagedObjectBean.getString(request, "password",
					"");
			String browser = ManagedObjectBean
					.getString(request, "browser", "");
			setBrowserInfo(browser);
			setUserName(username);
			setPassword(password);
			setUserName(login());
		} else if ("change_password".equals(command)) {

			String username = ManagedObjectBean.getString(request, "userName",
					"");
			String old_password = ManagedObjectBean.getString(request,
					"password", "");
			String new_password1 = ManagedObjectBean.getString(request,
					"new_password1", "");
			String new_password2 = ManagedObjectBean.getString(request,
					"new_password2", "");
			if (!new_password1.equals(new_password2)) {
				throw new Exception("New passwords do not match");
			}

			getControl().changePassword(username, old_password, new_password1);

		} else if ("download_now".equals(command)) {

			int object_type = ManagedObjectBean.getInt(request, "object_type", 0);
			getSoftwarePackageControl().downloadFromServer(object_type);

		} else if ("abort".equals(command)) {
			getControl().abortCurrentOperation();

		} else if ("syncup".equals(command) || "syncdown".equals(command)) {
			int[] object_types = {
					ManagedObjectBean.getInt(request, "object_type", 0),
					ManagedObjectBean.getInt(request, "object_type2", 0) };
			String[] object_ids = {
					ManagedObjectBean.getString(request, "object_id", null),
					ManagedObjectBean.getString(request, "object_id2", null) };

			boolean sync_down = "syncdown".equals(command);
			getControl().deviceSync(object_types[0], object_ids[0], sync_down);

		} else if ("set_first_page".equals(command)) {

			String first_page = ManagedObjectBean.getString(request,
					"first_page", null);

			Map<String, String> prefs = new HashMap<String, String>(1);
			prefs.put("firstmenu", first_page);
			getUserControl().setUserPreference(getUserName(), prefs, true);

		} else if (command == null || "".equals(command)) {

		} else {
			throw new Exception("Unsupported command: " + command);
		}

		return retval;
	}

	/** Parse the menu items out of the properties database. */
	protected List<MenuItem> loadMenuDatabase() {

		List<MenuItem> retval = new ArrayList<MenuItem>();

		Map<String, Map<String, Object>> menus = new HashMap<String, Map<String, Object>>();
		for (String key : properties.keySet()) {
			if (key.startsWith(MENU_PREFIX)) {

				int pos = key.lastIndexOf('.');
				if (pos <= MENU_PREFIX.length() + 2) {
				} else {

					String id = key.substring(MENU_PREFIX.length(), pos);
					Map<String, Object> m = menus.get(id);
					if (m == null) {
						m = new HashMap<String, Object>();
						menus.put(id, m);
					}

					Object val = getResourceNoWarning(key);
					if (val instanceof String) {
						val = formatMessage(key);
					}

					String suffix = key.substring(pos + 1);
					if (m.containsKey(suffix)) {
						System.out.println("**WARNING** duplicate menu key: "
								+ key + '=' + val);
					}

					m.put(suffix, val);
				}
			}
		}

		// Merge the menu fields into the base menus if needed.

		for (String menukey : menus.keySet()) {
			Map<String, Object> menumap = menus.get(menukey);
			Map<String, Object> realmenumap = null;
			while (menumap.containsKey(MENU_BASECLASS_KEY)) {

				String basemenu = (String) menumap.get(MENU_BASECLASS_KEY);
				Map<String, Object> menumap2 = menus.get(basemenu);
				if (realmenumap == null) {
					realmenumap = new HashMap<String, Object>(menumap2);
					realmenumap.putAll(menumap);
				} else {
					Map<String, Object> realmenumap2 = realmenumap;
					realmenumap = new HashMap<String, Object>(menumap2);
					realmenumap.putAll(realmenumap2);
				}

				menumap = menumap2;
			}

			if (realmenumap == null) {
				realmenumap = menumap;
			}
			MenuItem mi = new MenuItem(menukey, realmenumap);
			retval.add(mi);
		}

		Collections.sort(retval);
		return retval;
	}

	/**
	 * Return a property or system property.
	 */
	protected String getProperty(String name, Map<String, Object> map,
			String def) {
		Object o = map.get(name);
		String retval = (o == null) ? System.getProperty(name, def) : String
				.valueOf(o);
		return retval;
	}

	/**
	 * Load the resources from the web.properties file and all other property
	 * files that match the current userid.
	 */
	void loadResources() throws ParseException {
		String user = getUserName();

		List<String> search = new ArrayList<String>();

		// Start the substitutions with the root.

		search.add(ROOT_RESOURCE_TAG);

		// Insert a prefix for possible uname extension.

		int pos = user.indexOf('@');
		if (pos > 0) {
			search.add(user.substring(pos + 1));
		}

		String full_uname = user.replace('@', '_');
		if (!"".equals(full_uname)) {
			search.add(full_uname);
		}

		Collections.reverse(search);

		// Load the search paths.

		for (String key : search) {
			Object[] cached_props = propertiesCache.get(key);
			if (cached_props == null) {
				;
			} else if (cached_props.length <= 2 || controller_ == null) {
				;
			} else {
				Boolean had_session = (Boolean) cached_props[2];
				// Test for stale property cache from login.
				if (Boolean.FALSE.equals(had_session)) {
					cached_props = null;
				}
			}

			if (cached_props == null) {

				boolean isthere = loadResourceNoCache(key);
				if (!isthere) {
					cached_props = new Object[0];
				} else {
					cached_props = new Object[] { properties, menuDatabase,
							new Boolean(controller_ != null) };
				}

				propertiesCache.put(key, cached_props);
			}

			if (cached_props == null) {
			} else if (cached_props.length > 1) {
				// Got one.
				menuMap = null;
				properties = (Map<String, Object>) cached_props[0];
				menuDatabase = (List<MenuItem>) cached_props[1];
				break;
			}
		}
	}

	/**
	 * <p>
	 * Loads the resources for the specified root key from the resource
	 * bundles, together with any bundles they include, into the properties
	 * map, and rebuilds the menu database.
	 * </p>
	 * 
	 * @param root_key
	 *            the root in the resource bundle hierarchy
	 * @return true iff at least one resource bundle was loaded
	 */
	private synchronized boolean loadResourceNoCache(String root_key) {
		boolean retval = false;

		Stack<String> keys = new Stack<String>();
		keys.push(root_key);

		while (keys.size() > 0) {
			String key = keys.pop();

			try {
				ResourceBundle resources;

				if (resourceLoader != null) {
					resources = ResourceBundle.getBundle(key,
							(locale != null) ? locale : Locale.getDefault(),
							resourceLoader);
				} else {
					resources = ResourceBundle.getBundle(key);
				}

				List<String> other_files = null;
				resourceKey = key;
				retval = true;

				// Copy all keys into the properties map; keys ending in
				// "list" are parsed into lists.

				for (Enumeration<String> e = resources.getKeys(); e
						.hasMoreElements();) {

					String res_key = e.nextElement();
					Object val = resources.getObject(res_key);
					if (res_key.endsWith(CONFIG_LIST_TAG)) {
						val = parseList(val.toString());
					}

					if (res_key.equals(INCLUDE_RESOURCES_TAG)) {
						other_files = (List<String>) val;
					} else {
						properties.put(res_key, val);
					}
				}

				// Overwrite all resources with any overrides
				if (other_files != null) {
					keys.addAll(other_files);
				}
			} catch (MissingResourceException ignore) {
			}
		}

		menuDatabase = loadMenuDatabase();
		return retval;
	}

	/**
	 * Return the date format for a format name with no reference date, so the
	 * "_full" form is tried first.
	 */
	public DateFormat getDateFormat(String format) {
		return getDateFormat(null, format);
	}

	/**
	 * Figure out the best date format to use. A reference date at midnight or
	 * on another day prefers the "_date" form, one later today prefers the
	 * "_time" form; with no reference date the "_full" form is tried first.
	 * If no named format exists, the name itself is used as the pattern.
	 */
	private synchronized DateFormat getDateFormat(Date refdt, String format) {

		String[] formats = null;

		if (refdt != null) {
			Calendar c1 = Calendar.getInstance(locale);
			c1.setTime(refdt);
			Calendar c2 = Calendar.getInstance(locale);

			if (c1.get(Calendar.HOUR_OF_DAY) == 0
					&& c1.get(Calendar.MINUTE) == 0
					&& c1.get(Calendar.SECOND) == 0
					&& c1.get(Calendar.MILLISECOND) == 0) {
				formats = new String[] { format + "_date",
						format + "_full", format };
			} else if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
					&& c1.get(Calendar.DAY_OF_YEAR) == c2
							.get(Calendar.DAY_OF_YEAR)) {
				formats = new String[] { format + "_time",
						format + "_full", format };
			} else {
				formats = new String[] { format + "_date",
						format + "_full", format };
			}
		}

		if (formats == null) {
			formats = new String[] { format + "_full", format + "_time",
					format };
		}

		DateFormat formatter = null;
		for (int i = 0; i < formats.length && formatter == null; i++) {
			formatter = dateFormatters.get(formats[i]);
			if (formatter == null) {
				String f = (String) properties.get(formats[i]);
				if (f != null) {
					formatter = new SimpleDateFormat(f, locale);
					dateFormatters.put(formats[i], formatter);
				}
			}
		}

		if (formatter == null) {
			formatter = new SimpleDateFormat(format, locale);
			dateFormatters.put(format, formatter);
		}
		return formatter;
	}
}
