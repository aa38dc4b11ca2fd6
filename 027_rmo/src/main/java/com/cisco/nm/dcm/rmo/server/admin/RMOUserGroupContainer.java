package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import javax.naming.NamingException;

//=====================================================================
/**
 * This class defines the msb managed-resource-object of
 *    dcm/admin/user-group-container@common 
 */
public class RMOUserGroupContainer extends RMOBase
//--------------------------------
{
    public RMOUserGroupContainer (String serviceName , String nodeId)
    {
	super(serviceName, nodeId);
    }

    /**
     * This method overrides the one in RMOBase
     * @return   command handler for this object
     */
    protected MgmtCmdHandler getClassCmdHandler ()
    {
	return new UserGroupContainerCmdHandler(this);
    }

    /**
     * This method overrides the one in RMOBase
     *
     * @return If true, Object cannot be deleted by user, instead, system does it. 
     *            Otherwise, object can be deleted by user
     */
    public boolean isSticky() 
    {
	return true;
    }

    public void init(Long primaryKey, SecInfo secInfo) throws ModelException
    {
	super.init(primaryKey, secInfo);

	try {
	    RMOFactory.create(RMOUserGroup.class.getName(), getId() + "/" + "admin", null, secInfo);
	}
	catch (NamingException ex)
	{
	    error("Error in creating user object: " + StackTrace.asString(ex));
	    throw new ModelException("Error in creating user object.", ex);
	}
	catch (ModelException ex)
	{
	    error("Error in creating user object: " + StackTrace.asString(ex));
	    throw ex;
	}
    }

    //--------------------------------
    //  Custom Command Handler Class
    //--------------------------------
    /**
     * This class implements CS Framework Management Command handler for RMO
     */

    public static class UserGroupContainerCmdHandler extends GenericRMOCmdHandler
    //----------------------------------------------
    {
	//--------------------------------
	//Public Member Functions
	//--------------------------------
	public UserGroupContainerCmdHandler(RMOBase rmo)
	{
	    super(rmo);
	}

	/**
	 * This callback is invoked by FW when a configuration change on this RMO gets committed.
	 * Here it only prints the changed configuration.
	 *
	 * @param changedConfig Managed object specific data for configuration
	 * @exception MgmtException System Framework specific exception
	 *
	 */
	public void execConfig(ConfigEntries changedConfig)
	    throws MgmtException
	//------------------------------------
	{
	    System.out.println("\n---UserContainer:execConfig: applying configuration changes---");
	    System.out.println(changedConfig.toString(true));
	    System.out.println("---------------------------------------------------------\n");
	}

	//--------------------------------
	//Protected Member Functions
	//--------------------------------

	/**
	 * CS Framework standard processing
	 *
	 * @param req Request event
	 * @exeption MgmtException
	 * @exeption NamingException
	 * @exeption ModelException
	 */

	protected void onCmdCreate (MgmtCommandEvent.Request req)
	    //--------------------------------
	    throws MgmtException, NamingException, ModelException

	{
	    String[] args = Utils.splitStr(req.getArg());
	    if(args.length == 2 && "user-group".equals(args[0]))
		RMOFactory.create(RMOUserGroup.class.getName(), theRmo.getId() + "/" + args[1], null, theRmo.getUserSecInfo());
	    else
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	}

	/**
	 * CS Framework standard processing
	 *
	 * @param req Request event
	 * @exeption MgmtException
	 * @exeption NamingException
	 * @exeption ModelException
	 */
	protected void onCmdDelete (MgmtCommandEvent.Request req)
	    //--------------------------------
	    throws MgmtException, NamingException, ModelException

	{
	    String[] args = Utils.splitStr(req.getArg());
	    if(args.length == 2 && "user-group".equals(args[0])) {
                String org = MgmtTreeUtil.getLeafId(MgmtTreeUtil.getParentId(theRmo.getId()));
                if ("Default".equals(org) && "admin".equals(args[1])) {
                    throw new MgmtException.CmdExecException("User-Group <admin@Default> cannot be deleted.");
                } else {
                    RMOFactory.delete(theRmo.getId() + "/" + args[1], theRmo.getUserSecInfo());
                }
	    } else
		throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
	}


    }

}
