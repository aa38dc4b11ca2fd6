/*
 * A Worker that runs the "beginDeploy" operation for one device. The constructor stores the target
 * details and builds an id from the start time, IP address and target name. doIt() first
 * normalises the target type and access settings through Server helpers, then starts deployment
 * through DeployHandler. It appends the returned session id to the worker id.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;

class BeginDeployWorker extends Worker {
  String ipAddress;
  String targetName;
  DeviceType targetType;
  DBHandle targetHandle;
  DeviceAccessCredential deviceAccessCredential;

  public BeginDeployWorker(String ipAddress,
                           String targetName,
                           DeviceType targetType,
                           DBHandle targetHandle,
                           DeviceAccessCredential deviceAccessCredential)
  {
    super();
    // For example, start time 1000 with target "ctx1" gives "1000-<ip>-ctx1"; startTime must
    // already be set by the Worker constructor.
    this.id = this.startTime + "-" + ipAddress + "-" + targetName;
    this.operationName = "beginDeploy";
    this.ipAddress = ipAddress;
    this.targetName = targetName;
    this.targetType = targetType;
    this.targetHandle = targetHandle;
    this.deviceAccessCredential = deviceAccessCredential;
  }
  
  public DALResponse doIt() throws DALException
  {
    // The corrected type is stored back before fixCat6kAccessMechanism and beginDeploy read it, so
    // both see the normalised value.
    targetType = Server.fixHttpPortAndTargetType(ipAddress,targetType,targetHandle);
    Server.fixCat6kAccessMechanism(ipAddress, targetType, deviceAccessCredential);
    // Now start the ServiceDeployer
    DALResponse tres = DeployHandler.beginDeploy(this.ipAddress,
                                                 this.targetName,
                                                 this.targetType,
                                                 this.targetHandle,
                                                 this.deviceAccessCredential);
    if (tres != null)
    {
      // The session id is appended with no separator; a null response leaves the id unchanged and
      // is returned as is.
      this.id += tres.getSessionId();
    }
    return tres;
  }
  
}
