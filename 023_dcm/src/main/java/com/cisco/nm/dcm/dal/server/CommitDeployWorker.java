/*
 * A Worker that commits the deployment of one session by delegating to
 * `DeployHandler.commitDeploy`.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;

class CommitDeployWorker extends Worker  {
	String sessionId;
        
	public CommitDeployWorker(String sessionId){
		  // The id joins the inherited start time and the session id, for example "1000-s1".
		  this.id = startTime + "-" + sessionId;
		  this.operationName = "commitDeploy";
		  this.sessionId = sessionId;
	}

	
	public DALResponse doIt() throws DALException {
		return DeployHandler.commitDeploy(sessionId);
	}
	
	
};
