/*
 * Extends the log4j Logger so that each level shortcut goes through localized logging: the message
 * or key is looked up in a resource bundle and formatted with any parameters. Loggers are created
 * through the log4j hierarchy with the shared factory, so callers get them from the static
 * getLogger methods. The bundle name is static state read when each logger is built. forcedLog is
 * overridden so that the recorded caller location is the code calling these shortcuts.
 */
package com.cisco.nfc.cnsxml;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.LoggingEvent;

public class CNSXMLLogger extends org.apache.log4j.Logger
{
	/**
	 * Read only by the constructor, so a change affects loggers created later, not ones log4j
	 * already holds; null leaves new loggers without a bundle.
	 */
	static String resourceBundleName = "com/cisco/nfc/cnsxml/cnsxmlrb";
	/**
	 * Lets log4j create names it does not yet know as this class instead of as a plain Logger.
	 */
	static final LoggerFactory factory = new CNSXMLLoggerFactory();
	private final static String FQCN = CNSXMLLogger.class.getName();


    public static String getResourceBundleName()
    {
        return resourceBundleName;
    }
    public static void setResourceBundleName(String nm)
    {
        resourceBundleName = nm;
    }
    
	/**
	 * If the bundle cannot be loaded, the error goes to log4j's internal log and the logger is
	 * built without a bundle rather than failing.
	 */
	protected CNSXMLLogger(String name)
	{
		super(name);
		ResourceBundle rb = null;
		if (resourceBundleName != null) {
			try {
				rb = ResourceBundle.getBundle(resourceBundleName);
			} catch (MissingResourceException mre) {
				LogLog.error("ResourceBundle not found: " + resourceBundleName, mre);
			}
		}
		if (rb != null) {
			setResourceBundle(rb);
		}
	}

	/**
	 * log4j returns the logger already registered under the name, so the factory runs only on the
	 * first lookup; the class's full name is used as that name.
	 */
	public static synchronized Logger getLogger(Class clazz)
	{
		return org.apache.log4j.Logger.getLogger(clazz.getName(), factory);
	}

	public static synchronized Logger getLogger(String name)
	{
		return org.apache.log4j.Logger.getLogger(name, factory);
	}

	// sending the event directly is to preserve the callerData
	protected void forcedLog(String fqcn,
	// not used
							 org.apache.log4j.Priority priority,
							 Object message,
							 Throwable t)
	{
		// l7dlog passes log4j's own class name as fqcn, which would make the caller lookup stop at
		// the shortcut method here; using this class's name skips past it to the real caller. The
		// level check has already been done by l7dlog.
		callAppenders(
			new LoggingEvent(FQCN,
			this,
			priority,
			message,
			t));
	}

	////////////////////////////  Shortcuts ///////////////////////////////////
	// Each level takes a message or resource key, optional parameters
	// (Object or Object[]) and an optional Throwable.
	/////////////////////////////// WARN /////////////////////////////////////
	public void warn(String msg) 
	{
        // The plain message is still used as a bundle key; when no entry matches, log4j logs the
        // text itself.
        super.l7dlog(org.apache.log4j.Priority.WARN, msg, null, null);
    }

	public void warn(String msg, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.WARN, msg, null, t);
	}

	/**
	 * Wraps parm1 in a one-element array, so a bundle pattern "Failed {0}" with parm1 = "x" logs
	 * "Failed x".
	 */
	public void warn(String key, Object parm1) 
	{
        super.l7dlog(org.apache.log4j.Priority.WARN, key, new Object [] {parm1}, null);
	}
	
	public void warn(String key, Object [] parms) 
	{
        super.l7dlog(org.apache.log4j.Priority.WARN, key, parms, null);
	}

	public void warn(String key, Object parm1, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.WARN, key, new Object [] {parm1}, t);
	}

	public void warn(String key, Object [] parms, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.WARN, key, parms, t);
	}




	/////////////////////////////// DEBUG /////////////////////////////////////
	public void debug(String msg) 
	{
        // Same mapping as the WARN group; since l7dlog checks the level first, a disabled DEBUG
        // call skips the bundle lookup and formatting.
        super.l7dlog(org.apache.log4j.Priority.DEBUG, msg, null, null);
    }

	public void debug(String msg, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.DEBUG, msg, null, t);
	}

	public void debug(String key, Object parm1) 
	{
        super.l7dlog(org.apache.log4j.Priority.DEBUG, key, new Object [] {parm1}, null);
	}
	
	public void debug(String key, Object [] parms) 
	{
        super.l7dlog(org.apache.log4j.Priority.DEBUG, key, parms, null);
	}

	public void debug(String key, Object parm1, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.DEBUG, key, new Object [] {parm1}, t);
	}

	public void debug(String key, Object [] parms, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.DEBUG, key, parms, t);
	}




	/////////////////////////////// ERROR /////////////////////////////////////
	public void error(String msg) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, msg, null, null);
    }

	public void error(String msg, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, msg, null, t);
	}

	public void error(String key, Object parm1) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, key, new Object [] {parm1}, null);
	}
	
	public void error(String key, Object [] parms) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, key, parms, null);
	}

	public void error(String key, Object parm1, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, key, new Object [] {parm1}, t);
	}

	public void error(String key, Object [] parms, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.ERROR, key, parms, t);
	}




	/////////////////////////////// FATAL /////////////////////////////////////
	public void fatal(String msg) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, msg, null, null);
    }

	public void fatal(String msg, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, msg, null, t);
	}

	public void fatal(String key, Object parm1) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, key, new Object [] {parm1}, null);
	}
	
	/**
	 * An argument typed as Object[] selects this overload, so its elements fill {0}, {1} and so
	 * on, not just {0}.
	 */
	public void fatal(String key, Object [] parms) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, key, parms, null);
	}

	public void fatal(String key, Object parm1, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, key, new Object [] {parm1}, t);
	}

	public void fatal(String key, Object [] parms, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.FATAL, key, parms, t);
	}




	/////////////////////////////// INFO /////////////////////////////////////
	public void info(String msg) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, msg, null, null);
    }

	public void info(String msg, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, msg, null, t);
	}

	public void info(String key, Object parm1) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, key, new Object [] {parm1}, null);
	}
	
	public void info(String key, Object [] parms) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, key, parms, null);
	}

	/**
	 * The throwable is passed on to the event unchanged, alongside the formatted text.
	 */
	public void info(String key, Object parm1, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, key, new Object [] {parm1}, t);
	}

	public void info(String key, Object [] parms, Throwable t) 
	{
        super.l7dlog(org.apache.log4j.Priority.INFO, key, parms, t);
	}
}
