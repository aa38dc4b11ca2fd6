package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * Interface of the config manager, used to perform config model operations.
 */
public interface ConfigManagerIf {


    //////////////////////////////////////////////////////////////////////////
    ////////// CFG Model related functions

    public DataSet loadConfiguration(String nodeId, SecInfo secInfo, 
            RmoEntryPO rmoEntry) throws CfgMgrException;


    /**
     * Process a config request
     */
    public ConfigEvent.Response configRequest(ConfigEvent.Request req, 
            SecInfo secInfo) throws CfgMgrException, OutOfMemoryError;

    /**
     * Get cfgmgr status
     */
    public DataSet getStatus();

    /**
     * lock cfgmgr
     */
    public boolean lockCfgManager() throws CfgMgrException;

    /**
     * unlock cfgmgr
     */
    public boolean unlockCfgManager() throws CfgMgrException;

    /**
     * Check if cfgmgr is locked
     */
    public boolean isCfgManagerLocked();

}   // end of interface ConfigManagerIf
