/*
 * Holds one discover request as a Worker. The constructor stores the arguments and sets the id and
 * operation name. When doIt runs, it lets Server correct the device type and access settings, then
 * passes everything to DiscoverHandler.discover.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;

import java.util.Map;

class DiscoverWorker extends Worker
{
    String ipAddress;
    String targetName;
    DeviceType targetType;
    DBHandle targetHandle;
    DeviceAccessCredential deviceAccessCredential;
    Map argument;
    
    public DiscoverWorker(String ipAddress, 
            String targetName, 
            DeviceType targetType,
            DBHandle targetHandle, 
            DeviceAccessCredential deviceAccessCredential,
            Map argument){
        
        // startTime comes from Worker. The id joins it, the address and the target name with
        // hyphens; for example, 100, "sw1" and "vc1" give "100-sw1-vc1".
        id = startTime + "-" + ipAddress + "-" + targetName;
        operationName = "discover";
        this.ipAddress = ipAddress;
        this.targetName = targetName;
        this.targetType = targetType;
        this.targetHandle = targetHandle;
        this.deviceAccessCredential = deviceAccessCredential;
        this.argument = argument;
    }

	/**
	 * targetType is overwritten first, so the access-mechanism fix and the discover call both see
	 * the corrected type.
	 */
	@Override
	public DALResponse doIt() throws DALException {
        // check and fix the device http port if necessary
        targetType = Server.fixHttpPortAndTargetType(ipAddress, targetType, targetHandle); 

        //check the device access mechanism (http, SSL)
        Server.fixCat6kAccessMechanism(ipAddress,targetType, deviceAccessCredential);
        
        return DiscoverHandler.discover(ipAddress, targetName, targetType, targetHandle, deviceAccessCredential, argument);
	}
}
