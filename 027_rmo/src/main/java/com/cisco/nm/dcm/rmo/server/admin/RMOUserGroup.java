package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import javax.naming.NamingException;

//=====================================================================
/**
 * This class defines the msb managed-resource-object of
 *    dcm/admin/user-group 
 */
public class RMOUserGroup extends RMOBase
//--------------------------------
{
    public RMOUserGroup (String nodeId , String arg)
    {
	super(nodeId, arg);
        // The built-in admin group gets the admin user and all domains.
        if (nodeId.equals("/dcm/admin/user-group/IMEadmin"))
        {
          try {
            MgmtDataHelper md = getMgmtData();
            DataSet ds = MetaDataHelper.getClassTableSchema("com.cisco.nm.dcm.rmo.server.admin.RMOUserGroup");
            ds.getTableObject("Users").createRow("admin");
            ds.getTableObject("Domains").createRow("all");
            md.setNewDataSet(ds);
            md.commit();
          }
          catch (Exception e)
          {
            System.out.println("RMOUserGroup Init failure");
          }
        }
    }

    /**
     * This method overrides the one in RMOBase
     * @return   command handler for this object
     */
    protected MgmtCmdHandler getClassCmdHandler ()
    {
	return new UserGroupCmdHandler(this);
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

    //--------------------------------
    //  Custom Command Handler Class
    //--------------------------------
    /**
     * This class implements CS Framework Management Command handler for RMO
     */

    public static class UserGroupCmdHandler extends GenericRMOCmdHandler
    //----------------------------------------------
    {
	//--------------------------------
	//Public Member Functions
	//--------------------------------
	public UserGroupCmdHandler(RMOBase rmo)
	{
	    super(rmo);
	}

	/**
	 * Process Custom Management Command
	 *
	 * @param req Request event
	 * @param resp Response event
	 *
	 * @exception MgmtException
	 * @exception NamingException
	 * @exception ModelException
	 */
	public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
	    throws MgmtException, NamingException, ModelException
	//------------------------------------
	{
	    //
	    //	Get command
	    //
	    String inCmd = req.getCommand();

	    //
	    //	Handle command according to its type
	    //
	    if(inCmd.equals("foo"))
	    {
		// accepted, nothing to do
	    }
	    else
	    {
		throw new MgmtException.InvalidCmdException("Cannot handle command "
							    + req.getCommand());
	    }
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
	    System.out.println("\n---UserGroup:execConfig: applying configuration changes---");
	    System.out.println(changedConfig.toString(true));
	    System.out.println("---------------------------------------------------------\n");
	}

    }

}
