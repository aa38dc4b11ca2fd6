package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;

//=====================================================================
/**
 * This class defines the msb managed-resource-object of
 *    dcm/org/&lt;org&gt;/domain/&lt;name&gt;: a domain, whose "Itemkey" table lists the objects
 *    it holds (DomainUtil adds to it, DomainConfigDao keeps it in the Domains table)
 */
public class RMODomain extends RMOBase
//--------------------------------
{
    public RMODomain (String nodeId , String arg)
    {
	super(nodeId, arg);
    }

    /**
     * This method overrides the one in RMOBase
     * @return   command handler for this object
     */
    protected MgmtCmdHandler getClassCmdHandler ()
    {
	return new GenericRMOCmdHandler(this);
    }

    /**
     * This method overrides the one in RMOBase
     *
     * @return If true, Object cannot be deleted by user, instead, system does it.
     *            Otherwise, object can be deleted by user
     */
    public boolean isSticky()
    {
	return false;
    }
}
