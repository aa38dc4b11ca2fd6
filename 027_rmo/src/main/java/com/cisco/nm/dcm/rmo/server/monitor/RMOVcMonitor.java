/*
 * Monitors an RMO through a command handler that turns polling off for objects under the template
 * subtree. The handler checks the RMO id once, when it is built. For template objects, start, stop
 * and interval changes return without doing anything, and a data poll throws. Config transactions
 * keep the parent scope and then set a subtree list holding just the parent id.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;

import java.util.ArrayList;
import java.util.Vector;

import javax.naming.NamingException;

public class RMOVcMonitor extends RMOMonitorBase
{
	public RMOVcMonitor(String dn, String name)
	{
		super(dn, name);
	}

	protected MgmtCmdHandler getClassCmdHandler()
	{
		// Each call builds a new handler bound to this monitor, so the template check runs again
		// against the current id.
		return new VcMonitorCmdHandler(this);
	}

	public static class VcMonitorCmdHandler extends MonitorCmdHandler
	{
		/**
		 * Set only in the constructor, so later changes to the RMO id do not update it.
		 */
		boolean isTemplate = false;
		
		public VcMonitorCmdHandler(RMOBase aRmo)
		{
			super(aRmo);
			
			// Building blocks live under the template subtree and are never polled
			if(theRmo.getId().startsWith("/dcm/template"))
				isTemplate = true;
		}

		protected void processCustomMgmtCmd(MgmtCommandEvent.Request mgmtCmdRequest, MgmtCommandEvent.Response mgmtCmdResponse) throws MgmtException, NamingException, ModelException
		{
			super.processCustomMgmtCmd(mgmtCmdRequest, mgmtCmdResponse);
		}
		
		protected void doStartPolling() throws MgmtException.CmdExecException
		{
			// Returns quietly so callers that start polling in bulk do not fail on template
			// objects.
			if(isTemplate)
				return ;
			
			super.doStartPolling();				
		}
		
		protected void doStopPolling() throws MgmtException.CmdExecException
		{
			if(isTemplate)
				return ;

			super.doStopPolling();				
		}

		protected void setPollingInterval(int interval) throws MgmtException.CmdExecException
		{
			if(isTemplate)
				return ;

			super.setPollingInterval(interval);				
		}

		protected PollResults[] pollMonitorData(ArrayList pollObjectList) throws MgmtException.CmdExecException 
		{
			// Throws instead of returning empty results, so the caller cannot take a template
			// object for one with no data.
			if(isTemplate)
				throw new MgmtException.CmdExecException("Can't poll monitor data on Building Block.");

			return super.pollMonitorData(pollObjectList);				
		}		
		
		protected void setTransactScope(String rmoType, ConfigEvent.Request configRequest)
		{
			// The parent sets its scope first; the subtree list set below then applies on top of
			// that scope.
			super.setTransactScope(rmoType, configRequest);
			
			/** Set list of objects TO LOAD. These are specific ids objects in a subtree */
			Vector objectList = new Vector();

			// Add parent DN
			String parentDn = MgmtTreeUtil.getParentId(theRmo.getId());
			objectList.add(parentDn);
			
			/** Push the list in here */
			configRequest.setSubtreeList(objectList);
			
		}		
	}	
}
