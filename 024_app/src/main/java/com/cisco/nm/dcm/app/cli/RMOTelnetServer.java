package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtDataHelper;
import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;


/** Mgmt object for CLI interface. This class - RMOTelnetServer - is intended 
    for configuring the CLI service - class TelnetCli - through it's MBean.
 
    <p>
    This class uses MBeanProxy class to set the attributes of the MBean. The
    MBeanProxy object is looked up by the MBean name "TelnetCli".

**/

public final class RMOTelnetServer extends RMOBase
{

    /** Node attribute names */
    public static final String TELNET_ENABLED_ATTR = "telnet-server";
    public static final String TELNET_PORT_ATTR = "port";

    /** Node attribute values */
    public static final String ENABLED_VAL  = "enable";
    public static final String DISABLED_VAL = "disable";

    /**
     * Constructor sets resource to "telnet".
     */
    public RMOTelnetServer(String id, Object res) throws Exception
    {
	// The res argument is ignored; the resource is always "telnet".
	super(id, "telnet");
    }

    //
    // Life Cycle Methods
    //

    /** Telnet server node can be deleted by the user */

    public boolean isDynamicNode()
    {
	return true;
    }


    /** Configure Telnet server.
	<p>
        Writes the new attribute values to the Telnet CLI MBean.
    */

    public void execConfig() throws MgmtException.CmdExecException
    {
	DataSet ds = getMgmtData().getNewDataSet();

	if ( isDebugEnabled() )
	    debug("<execConfig> New data set: " + ds);

	// An empty data set returns before checking the MBean, so an empty commit succeeds even when
	// the service is down.
	if ( ds.size() == 0 )
	    return ;

	// Check that MBean is alive
	if ( !mbean.isRegistered() )
	    throw new MgmtException.CmdExecException(
               "Telnet CLI service is not running");

	// Enabled is applied before port; if the enable step throws, the port is not changed.
	String attr = getTelnetEnabled(ds);
	if ( attr != null ) setTelnetEnabled(attr);
	attr = getTelnetPort(ds);
	if ( attr != null )  setTelnetPort(attr);
    }

    // ------------------
    // Private Methods
    // ------------------

    /**
     * Refresh the attributes of this node based on data from MBean
     * @exception MgmtException.CmdExecException Any MBean failure
     */
    private void refreshAttributes() throws MgmtException.CmdExecException
    {
	if ( isDebugEnabled() )
	    debug("Initializing RMO attributes");

	MgmtDataHelper data = getMgmtData();
	try {
	    // A null Enabled attribute would throw NullPointerException in bool2Str, which the generic
	    // catch reports as an internal error.
	    data.setCurrentData(TELNET_ENABLED_ATTR, 
				bool2Str((Boolean)
					 mbean.getAttribute(
						MBEAN_TELNET_ENABLED)));
	    Integer port = (Integer)mbean.getAttribute(MBEAN_TELNET_PORT);
	    data.setCurrentData(TELNET_PORT_ATTR, port.toString());

	} catch (IllegalStateException ex) {
	    // MBean is unregistered
	    clearAttributes(data);
	} catch (Exception ex) {
	    // Unexpected MBean failure
	    warning("Failed to get Telnet CLI MBean attribute, " +
		StackTrace.asString(ex));
	    throw new MgmtException.CmdExecException(
		"Command failed due to an internal error");
	}
    }


    /**
     * Clear all attributes 
     * @param data <code>MgmtDataHelper</code> instance to modify
     */
    private void clearAttributes(MgmtDataHelper data)
    {
	// Empty strings mark the values as unknown while the MBean is unregistered.
	data.setCurrentData(TELNET_ENABLED_ATTR, "");
	data.setCurrentData(TELNET_PORT_ATTR, "");
    }


    /**
     * Get node attribute from <code>DataSet</code> instance
     * @param ds <code>DataSet</code> instance
     * @return Attribute value
     */
    private String getTelnetEnabled(DataSet ds)
    {
	return (String)ds.get(TELNET_ENABLED_ATTR);
    }


    /** Set server enable flag */

    private void setTelnetEnabled(String flag) 
        throws MgmtException.CmdExecException
    {
	  try
          {
	        // str2Bool throws IllegalArgumentException for any value other than "enable" or
	        // "disable", and only ServiceException is caught here.
	        mbean.setAttribute(MBEAN_TELNET_ENABLED, str2Bool(flag));
	} catch (ServiceException ex) {
	    warning("MBean set" + MBEAN_TELNET_ENABLED + " failed, " +
		StackTrace.asString(ex));
	    throw new MgmtException.CmdExecException(
		"Could not set attribute due to an internal error", ex);
	}
    }


    /**
     * Get node attribute from <code>DataSet</code> instance
     * @param ds <code>DataSet</code> instance
     * @return Attribute value
     */
    private String getTelnetPort(DataSet ds)
    {
	return (String)ds.get(TELNET_PORT_ATTR);
    }


    /** Set server port */

    private void setTelnetPort(String port) 
        throws MgmtException.CmdExecException
    {
	  try
          {
	        // A non-numeric port throws NumberFormatException, which is not caught here.
	        mbean.setAttribute(MBEAN_TELNET_PORT, 
                                      new Integer (Integer.parseInt (port)));
          }

	  catch (ServiceException ex)
          {
                // If this was exeption thrown by MBean, extract the original
                // cause

                Throwable cause = ex.getCause();
	        // The cause's message is passed to the user so that errors the MBean reports, such as
	        // an invalid port, stay readable.
	        if (cause != null )
                {
		      throw new MgmtException.CmdExecException(cause.getMessage(), ex);
                }
                else
                    throw new MgmtException.CmdExecException(
		          "Could not set attribute due to an internal error", ex);
           }
    }

    /**
     * Convert Boolean into "enable" and "disable" strings
     */
    private String bool2Str(Boolean enabled)
    {
	if ( enabled.booleanValue() )
	    return ENABLED_VAL;
	else
	    return DISABLED_VAL;
    }


    /**
     * Convert Boolean from "enable" and "disable" strings
     */
    private Boolean str2Bool(String flag) throws IllegalArgumentException
    {
	if ( ENABLED_VAL.equals(flag) )
	    return new Boolean ("true");
	else if ( DISABLED_VAL.equals(flag) )
	    return new Boolean ("false");
	else
	    throw new IllegalArgumentException(
		"argument must be " + ENABLED_VAL + " or " +
		 DISABLED_VAL);
    }


    /** MBean attribute names */

    private static String MBEAN_TELNET_ENABLED = "Enabled";
    private static String MBEAN_TELNET_PORT = "Port";

    /** MBean proxy object for Telnet service */

    private MBeanProxy mbean = new MBeanProxy("TelnetCli");

    protected MgmtCmdHandler getClassCmdHandler()
    {
	return null;
    }

    public boolean isSticky()
    {
	return false;
    }

}
