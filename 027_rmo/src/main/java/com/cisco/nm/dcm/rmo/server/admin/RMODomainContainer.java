package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.admin.persist.AdminUtil;

import javax.naming.NamingException;

//=====================================================================
/**
 * This class defines the msb managed-resource-object of
 *    dcm/org/&lt;org&gt;/domain, which holds the domains of an organization
 */
public class RMODomainContainer extends RMOBase
//--------------------------------
{
    public RMODomainContainer (String nodeId , String arg)
    {
	super(nodeId, arg);
    }

    protected MgmtCmdHandler getClassCmdHandler ()
    {
	return new DomainContainerCmdHandler(this);
    }

    public boolean isSticky()
    {
	return true;
    }

    /**
     * Creates and deletes the domains: "domain &lt;name&gt;". A domain that a user still refers
     * to is not deleted.
     */
    public static class DomainContainerCmdHandler extends GenericRMOCmdHandler
    {
	public DomainContainerCmdHandler(RMOBase rmo)
	{
	    super(rmo);
	}

	protected void onCmdCreate (MgmtCommandEvent.Request req)
	    throws MgmtException, NamingException, ModelException
	{
	    String[] args = Utils.splitStr(req.getArg());
	    if (args.length != 2 || !"domain".equals(args[0]))
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	    String domainRmoId = theRmo.getId() + "/" + args[1];
	    if (NamingServices.getInstance().exists(domainRmoId))
		throw new MgmtException.NamingException("The domain name already exists.");
	    RMOFactory.create(RMODomain.class.getName(), domainRmoId, null, theRmo.getUserSecInfo());
	}

	protected void onCmdDelete (MgmtCommandEvent.Request req)
	    throws MgmtException, NamingException, ModelException
	{
	    String[] args = Utils.splitStr(req.getArg());
	    if (args.length != 2 || !"domain".equals(args[0]))
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	    String domainRmoId = theRmo.getId() + "/" + args[1];
	    if (!NamingServices.getInstance().exists(domainRmoId))
		throw new MgmtException.NamingException("The domain name does not exist.");
	    if (AdminUtil.domainInUse(domainRmoId))
		throw new MgmtException("Cannot delete the domain, it is still in use.");
	    RMOFactory.delete(domainRmoId, theRmo.getUserSecInfo());
	}
    }
}
