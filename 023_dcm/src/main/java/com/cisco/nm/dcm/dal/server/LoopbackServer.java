/*
 * Stands in for a device access server. Each Service method only logs its arguments at debug level
 * and builds a fixed or echoed DALResponse, and no state is kept between calls. Because of that,
 * beginDeploy, deploy, commitDeploy and abortDeploy can be called in any order, and a session id
 * only shows up in the log. Discovery calls answer with a Long zero tagged with the type name
 * "Long".
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.api.Service;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoopbackServer implements Service
{
	/**
	 * Identifying string for this server; it is public, static and not final, so any caller can
	 * reassign it at run time.
	 */
	public static String DAL_SERVER_URL = "DALLoopbackServer-1.0";
	static Logger logger = Logger.getLogger(LoopbackServer.class);
	/**
	 * Each construction writes one info line, so the log shows each time a loopback instance is
	 * created.
	 */
	public LoopbackServer(){
		logger.info("Loopback DAL server is used");	
	}
	
	@Override
	public DALResponse getDiagStatus(String query) throws DALException {
		logger.debug("getDiagStatus is called");	
		// The query string comes back unchanged as the response data, and no data type is set.
		DALResponse response = new DALResponse();
		response.setData(query);
		return response;
	}
	
	@Override
	public DALResponse startIPDiscover(DBHandle configurationSetting)
			throws DALException {
		// A null setting is logged as an empty string, so toString is never called on null.
		logger.debug("startIPDiscover configurationSetting=" + ((configurationSetting!=null) ? configurationSetting.toString():""));
		DALResponse response = new DALResponse();
		// The reply is always zero whatever the setting, and setDataType records "Long" to match
		// the boxed value.
		response.setData(new Long(0));
		response.setDataType("Long");
		return response;
	}

	@Override
	public DALResponse stopIPDiscover() throws DALException {
		logger.debug("stopIPDiscover ");	
		// Returns an empty response; discovery was never started, so there is nothing to stop.
		DALResponse response = new DALResponse();
		return response;
	}
	

	@Override
	public DALResponse discover(String ipAddress, String targetName,
			DeviceType targetType, DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential, Map argument)
			throws DALException {
		logger.debug("discover is called with parameters: ipAddress=" + ipAddress + ";"
				+  " targetName= " + targetName + ";"
				+  " targetType= " + targetType + ";"
				+  " targetHandle=" + targetHandle + ";"
				+  " deviceCredential=" + deviceAccessCredential + ";"
				+  " argument=" + argument);

		// Gives the same reply as startIPDiscover, a Long zero, whatever the target or argument
		// map.
		DALResponse response = new DALResponse();
		response.setData(new Long(0));
		response.setDataType("Long");
		return response;
	}
	
	@Override
	public DALResponse beginDeploy(String ipAddress, String targetName,
			DeviceType targetType, DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential)
			throws DALException {
		logger.debug("beginDeploy is called with parameters= ipAddress=" + ipAddress + ";" 
				+  " targetName= " + targetName + ";"
				+  " targetType= " + targetType + ";"
				+  " targetHandle=" + targetHandle + ";" 
				+  " deviceCredential=" + deviceAccessCredential);
		
		// Built from a fixed string that is the same for every call; the deploy methods never
		// compare a later session id with it.
		return new DALResponse("dumby-session-id");
	}
	

	@Override
	public DALResponse deploy(String sessionId, ConfigEntries configChange)
			throws DALException {
		// The log line uses configChange.toString(true), while the reply below uses the
		// no-argument toString().
		logger.debug("deploy is called with parameters: sesssionId=" + sessionId + ";"
				+ " configChange=" + ((configChange != null) ? configChange.toString(true) : "null"));
		
		DALResponse res = new DALResponse();
		Map data = new HashMap();
		String operation = "none";
		if (configChange != null){
			operation = configChange.toString();
		}
		// The "sessionId" key holds the config description or "none", not the sessionId argument;
		// for example, deploy("s1", null) returns the map {sessionId=none}.
		data.put("sessionId", (operation));
		
		res.setData(data);
		return res;
	}

	@Override
	public DALResponse deploy(String sessionId, List configChange)
			throws DALException {
		logger.debug("deploy is called with parameters: sesssionId=" + sessionId + ";"
				+ " configChange=" + configChange);
		
		DALResponse res = new DALResponse();
		Map data = new HashMap();
		String operation = "none";
		if (configChange != null){
			operation = configChange.toString();
		}
		// Has the same shape as the ConfigEntries overload; an ArrayList of "a" and "b" stores
		// "[a, b]" under "sessionId".
		data.put("sessionId", (operation));
		
		res.setData(data);
		return res;
	}
	
	
	
	@Override
	public DALResponse commitDeploy(String sessionId) throws DALException {
		logger.debug("commitDeploy is called with parameters: sesssionId=" + sessionId);
		// Commit and abort both return an empty response, because nothing was staged.
		return new DALResponse();
	}

	@Override
	public DALResponse abortDeploy(String sessionId) throws DALException {
    	logger.debug("abortDeploy is called with parameters: sesssionId=" + sessionId); 
		return new DALResponse();
	}

	@Override
	public DALResponse sendCLICommand(String ipAddress, String targetName,
			DeviceType targetType,
			DeviceAccessCredential deviceAccessCredential, String[] cmds,
			ProtocolType protocol, Map extraArgument) throws DALException {
		logger.debug("sendCommand is called with parameters= ipAddress=" + ipAddress + ";" 
				+  " targetName= " + targetName + ";"
				+  " targetType= " + targetType + ";"
				+  " deviceCredential=" + deviceAccessCredential + ";"
				+  " cmds=" + cmds + ";"
				+  " protocol=" + ((protocol!=null) ? protocol : "ssh/telnet") + ";"
				+  " extraArgument=" + extraArgument);
			// Returns an empty response whatever commands were given.
			return new DALResponse();
		}

	@Override
	public DALResponse request(String command, Object argument, String ipAddress, String targetName,
			DeviceType targetType,  DBHandle targetHandle,
			DeviceAccessCredential deviceAccessCredential) throws DALException {
		logger.debug("request is called with parameters= command=" + command + ";" 
				+  " argument=" + ((argument != null) ? argument : "null") + ";"
				+  " ipAddress=" + ipAddress + ";"
				+  " targetName= " + targetName + ";"
				+  " targetType= " + targetType + ";"
				+  " deviceCredential=" + deviceAccessCredential);
			// Returns an empty response for any command or argument.
			return new DALResponse();

	}
	

}
