/*
 * Runs one device request as a Worker. The constructor builds the id and operation label, and doIt
 * resolves device type, HTTP port and per-IP protocol through Server before passing everything to
 * DeployHandler.request. getTimeout lets a CLICmdBlock argument set its own time limit.
 * Server.request creates one of these per call and calls execute().
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;

class RequestWorker extends Worker {
	String command;
	Object argument;
	String ipAddress;
	String targetName;
	DeviceType targetType;
	DBHandle targetHandle;
	DeviceAccessCredential deviceAccessCredential;

	public RequestWorker(String command, Object argument, String ipAddress, String targetName, DeviceType targetType, DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential) {
		String protocol = "";
		if (deviceAccessCredential.getProtocol() != null && deviceAccessCredential.getProtocol().getName() != null) {
			protocol = deviceAccessCredential.getProtocol().getName();
		}
		// Example: with inherited startTime T, target "ctx1" and protocol name "https", the id is
		// "T-<ip>-ctx1(https)". A null target drops "-ctx1", and a missing protocol name leaves
		// "()".
		id = startTime+"-"+ipAddress+((targetName != null) ? ("-"+targetName) : "") + "("+protocol+")";
		operationName = "request:" + command + " cnt:" + requestCnt;
		if (argument != null) {
			operationName = operationName + " args:" + argument.toString();
		}

		this.command = command;
		this.argument = argument;
		this.ipAddress = ipAddress;
		this.targetName = targetName;
		this.targetType = targetType;
		this.targetHandle = targetHandle;
		this.deviceAccessCredential = deviceAccessCredential;
	}

	public DALResponse doIt() throws DALException {
		// resolve the exact device type and HTTP port before dispatching
		targetType = Server.fixHttpPortAndTargetType(ipAddress, targetType, targetHandle);
		// This relies on the refined targetType set on the line above, so the two calls cannot
		// swap places.
		Server.fixCat6kAccessMechanism(ipAddress, targetType, deviceAccessCredential);
		return DeployHandler.request(command, argument, ipAddress, targetName, targetType, targetHandle, deviceAccessCredential);
	}

	public int getTimeout() {
		if (argument != null & argument instanceof CLICmdBlock) {
			CLICmdBlock cmd = (CLICmdBlock)argument;
			int timeout = cmd.getTimeout();
			// The CLICmdBlock timeout is in seconds, so 45 becomes 45000 ms. Zero or a negative
			// value falls through to the Worker default.
			if (timeout > 0) {
				// convert to millisecond
				return (timeout * 1000);
			}
		}
		return super.getTimeout();
	}
}
