/*
 * Wraps one deploy call as a Worker; doIt passes the stored session id and ConfigEntries to
 * DeployHandler.deploy.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;

 class DeployWorker extends Worker{
    
    String sessionId;
    ConfigEntries configChange;
    
    
    public DeployWorker(String sessionId, ConfigEntries configChange)
    {
        // Joins the inherited startTime and the session id with a hyphen; startTime 1000 and
        // session "abc" give "1000-abc".
        id = startTime+"-"+sessionId;
        operationName = "deploy";
        this.sessionId = sessionId;
        this.configChange = configChange;
        
    }
    public DALResponse doIt()
      throws DALException
     {
        return DeployHandler.deploy(sessionId, configChange);
     }
    
    

}
