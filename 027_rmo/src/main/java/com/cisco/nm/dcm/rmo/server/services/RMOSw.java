package com.cisco.nm.dcm.rmo.server.services;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.service.MBeanHelper;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.server.ems.erl.RMOErl;
import com.cisco.nm.dcm.rmo.server.ems.ese.RMOEse;
import com.cisco.nm.dcm.rmo.server.ems.report.RMOReport;
import com.cisco.nm.dcm.rmo.server.ems.smtp.RMOSmtp;
import com.cisco.nm.dcm.rmo.server.lifeline.RMOLifeline;

import javax.naming.NamingException;

/**
 * RMO implementation to manage the DCM EMS Server software.
 * On init it creates the RMOs of the basic services.
 */
public class RMOSw extends RMOBase
{
	// ---------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------

	public RMOSw(String containerId, String id)
	{
		super(containerId, id);
	}

	// ==========================================================================
	// CUSTOMIZATION OF THE RMO BEHAVIOR
	// ==========================================================================

    /**
     * Get the command handler for this class.
     * A command handler class must be implemented for each RMO class.
     * It is responsible for processing the management commands for that
     * RMO class.
     * @return	The command handler for this object class.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new SwCmdHandler(this);
    }

    public boolean isSticky()
    {
    	return false;
    }

	/**
	 * The parent init runs first so getId() is set before the child ids are built from it.
	 */
	public void init(Long parentKey, SecInfo secInfo)
	        			throws ModelException
	{
		super.init(parentKey, secInfo);

		// create RMOs for some of the more basic services
		// such as Session Manager, the System Service-Ese, etc
		String[][] rmoCreateList =
		{
			{ RMOSessionManager.class.getName(),
			  getId() + "/" + RMOSessionManager.NAME },
			{ RMOIndexManager.class.getName(),
			  getId() + "/" + "indexmgr" },
			{ RMODebugManager.class.getName(),
			  getId() + "/" + "debugmgr" },
			{ RMOEse.class.getName(),
			  getId() + "/" + "ese" },
			{ RMOReport.class.getName(),
			  getId() + "/" + "report" },
			{ RMOSmtp.class.getName(),
			  getId() + "/" + "smtp" },
			{ RMOErl.class.getName(),
			  getId() + "/" + "erl" },
			{ RMOLifeline.class.getName(),
			  getId() + "/" + "lifeline" },
			{ RMODcmSwMonitor.class.getName(),
			  getId() + "/" + "monitor" },
		};

		for ( String[] rmoClass : rmoCreateList )
		{
			// A failure creating one child is only printed, so the remaining children are still
			// created and init does not fail.
			try
			{
				RMOFactory.create(rmoClass[0], rmoClass[1], null, secInfo);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

    /**
     * Inner class - SwCmdHandler.
     * Implement specific management command handling features for this class.
     */
    public static class SwCmdHandler extends GenericRMOCmdHandler
                      implements DcmCmdConstants
    {
        /**
         * Constructor
         * @param rmo	The RMO instance calling this command handler.
         */
        public SwCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }

		/**
		 * Handler for custom commands. Starts or stops the JMX adaptor;
		 * other commands are passed to the parent class.
		 */
		public void processCustomMgmtCmd(MgmtCommandEvent.Request mgmtReq,
		                                 MgmtCommandEvent.Response mgmtResp)
			           throws MgmtException, NamingException, ModelException
		{
			String inCmd = mgmtReq.getCommand();
			if (inCmd.equals("start-jmx-adaptor"))
			{
				jmxAdaptorHandler("start");
			}
			else if (inCmd.equals("stop-jmx-adaptor"))
			{
				jmxAdaptorHandler("stop");
			}
			else
			{
	          	super.processCustomMgmtCmd(mgmtReq, mgmtResp);
			}
		}

		/**
		 * op is invoked as an MBean operation name on the JMX HTML adaptor; only "start" and
		 * "stop" are passed here.
		 */
		protected void jmxAdaptorHandler(String op)
		    throws MgmtException, NamingException, ModelException
		{
			MBeanHelper mhelper = new MBeanHelper();
			try
			{
				mhelper.invoke("com.cisco:service=JmxHtmlAdaptor", op, null, null);
			}
			catch (Exception ex)
			{
				// Any invocation failure is rethrown as a MgmtException carrying only the message.
				throw new MgmtException("Internal error: " + ex.getMessage());
			}
		}
	}
}
