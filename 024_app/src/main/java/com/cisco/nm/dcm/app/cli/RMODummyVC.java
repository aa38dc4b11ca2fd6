/*
 * Defines a non-sticky management object whose command handler ignores custom management commands
 * and prints every configuration change set it is given to standard output, between banner lines.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;

/**
 * A dummy management object that prints configuration changes
 */
public class RMODummyVC extends RMOBase
{
    /**
     * Constructor  - must have this signature
     */
    public RMODummyVC(String nodeid, String resource)
    {
	// The resource argument is dropped; the superclass always receives null as its resource.
	super(nodeid, null);
    }

    public boolean isSticky()
    {
	return false;
    }

    protected MgmtCmdHandler getClassCmdHandler()
    {
	// A new handler is built on each call, bound to this object.
	return new DummyVCCmdHandler(this);
    }

    public static class DummyVCCmdHandler extends GenericRMOCmdHandler
    {
	public DummyVCCmdHandler(RMOBase rmo)
	{
	    super(rmo);
	}

	/**
	 * The body is empty, so custom commands are accepted without touching the response or
	 * throwing.
	 */
	public void processCustomMgmtCmd(MgmtCommandEvent.Request theRequest,
					    MgmtCommandEvent.Response theResponse)
	    throws MgmtException
	{
	}


	public void execConfig(ConfigEntries changedConfig)
	    throws MgmtException
	{
	    System.out.println("\n------RMODummyVC:execConfig: applying configuration changes------");
	    System.out.println(changedConfig.toString(true));
	    System.out.println("-----------------------------------------------------------------\n");
	}
    }
}
