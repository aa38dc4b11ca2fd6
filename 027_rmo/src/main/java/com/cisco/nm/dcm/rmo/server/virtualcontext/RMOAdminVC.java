package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;

//
// This RMO corresponds to the "admin" context.
//
public class RMOAdminVC extends RMOVC
{
    /**
     * The cfgActionAttr argument is ignored, and null is always passed up.
     */
    public RMOAdminVC(String id, String cfgActionAttr) {
        // Pass null for cfgActionAttr parameter to disable auto config action.
        super(id, null);
    }

    @Override
	public boolean isSticky() {
        // The admin context is not sticky.
        return false;
    }

    @Override
	public MgmtCmdHandler getClassCmdHandler() {
        return new RMOAdminVCCmdHandler(this);
    }

	/**
	 * The change-password command argument is replaced by a fixed mask, so the real value is never
	 * returned from here.
	 */
	protected String filterCmdArgument(String name, String cmdArg)
    {
        //
        // Hide the argument of the change-password command.
        //
        if ("change-password".equals(name))
            return "*** *** ***";

        return cmdArg;
    }
}
