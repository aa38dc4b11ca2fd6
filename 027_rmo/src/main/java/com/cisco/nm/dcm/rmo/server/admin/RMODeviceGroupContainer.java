package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import javax.naming.NamingException;

//=====================================================================
/**
 * This class defines the msb managed-resource-object of
 *    dcm/org/&lt;org&gt;/device-group, which holds the device groups of an organization: plain
 *    nodes whose "Devices" table lists the devices of the group
 */
public class RMODeviceGroupContainer extends RMOBase
//--------------------------------
{
    public RMODeviceGroupContainer (String nodeId , String arg)
    {
	super(nodeId, arg);
    }

    protected MgmtCmdHandler getClassCmdHandler ()
    {
	return new DeviceGroupContainerCmdHandler(this);
    }

    public boolean isSticky()
    {
	return true;
    }

    /**
     * Creates and deletes the device groups: "device-group &lt;name&gt;".
     */
    public static class DeviceGroupContainerCmdHandler extends GenericRMOCmdHandler
    {
	public DeviceGroupContainerCmdHandler(RMOBase rmo)
	{
	    super(rmo);
	}

	protected void onCmdCreate (MgmtCommandEvent.Request req)
	    throws MgmtException, NamingException, ModelException
	{
	    String[] args = Utils.splitEscapedStr(req.getArg());
	    if (args.length != 2 || !"device-group".equals(args[0]))
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	    String groupId = theRmo.getId() + "/" + args[1];
	    if (NamingServices.getInstance().exists(groupId))
		throw new MgmtException.NamingException("The device group name already exists.");
	    RMOFactory.create(RMONode.class.getName(), groupId, null, theRmo.getUserSecInfo());
	}

	protected void onCmdDelete (MgmtCommandEvent.Request req)
	    throws MgmtException, NamingException, ModelException
	{
	    String[] args = Utils.splitEscapedStr(req.getArg());
	    if (args.length != 2 || !"device-group".equals(args[0]))
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	    RMOFactory.delete(theRmo.getId() + "/" + args[1], theRmo.getUserSecInfo());
	}
    }
}
