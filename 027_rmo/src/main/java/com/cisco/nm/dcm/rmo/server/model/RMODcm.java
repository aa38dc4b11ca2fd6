/*
 * The DCM root runtime object: it uses `DcmCmdHandler` for commands, hands user login to the
 * security manager, and is not sticky. On init it creates a monitor child node under its own id.
 * On both init and reload it copies the `Admin` cluster view into its current management data.
 */
package com.cisco.nm.dcm.rmo.server.model;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SecManager;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Map;

import javax.naming.NamingException;

/**
 *
 * DCM runtime object
 */
public class RMODcm extends RMOBase
{

	 /**
     * Creates a new instance of RMODcm
     */
    public RMODcm(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    @Override
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new DcmCmdHandler(this);
    }

    public boolean isSticky() {
        return false;
    }
    
    /// DCM user login is authenticated by the security manager
    @Override
    protected DOE.Event userAuthHandler(DOE.Event req)
        throws ModelException {
        
        return SecManager.getInstance().userAuthenticate(req);
    }
    
    @Override
    public void init(Long parentKey, SecInfo secInfo)
        throws ModelException {
        super.init(parentKey, secInfo);

    	// create a monitor sub RMO node
    	try {
    	    // The child path is this node's id plus "/monitor". A naming failure is logged and
    	    // rethrown as a `ModelException`, while a model failure is logged and rethrown
    	    // unchanged, so the HA config is then not read.
    	    RMOFactory.create(RMODcmMonitor.class.getName(),
    		    getId() + "/" + "monitor",
    		    null, secInfo);
    	} catch (NamingException ex) {
    	    error(
    		"Error in creating child node: "
    		+ StackTrace.asString(ex));
    	    throw new ModelException(
    		"Error in creating child node.", ex);
    	} catch (ModelException ex) {
    	    error(
    		"Error in creating child node: "
    		+ StackTrace.asString(ex));
    	    throw ex;
    	}

        // read HA config
        addHAConfig();
    }
    
    @Override
    public void reload(Long primKey)
        throws ModelException {
    	super.reload(primKey);
    	
    	// read HA config
    	addHAConfig();
    }

    /**
     * Each cluster key and value becomes a current-data entry, the same copy the show-cluster
     * command makes.
     */
    private void addHAConfig() {
        Admin admin = Admin.getInstance();
        for (Map.Entry<String, String> e : admin.showCluster().entrySet()) {
            getMgmtData().setCurrentData(e.getKey(), e.getValue());
        }
    }

}
