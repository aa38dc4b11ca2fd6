/*
 * Wraps RMO calls into the device access layer. It builds device credentials from stored settings,
 * discovers a device to import its configuration, deploys a configuration in one
 * begin/deploy/commit session, and sends single CLI requests. Each call makes its own DALProxy,
 * logs its start and end through the shared static sys node, and turns DAL failures into
 * MgmtException types. Discovery timeouts and unreachable devices get their own error codes, which
 * ConcurImport uses to stop the imports still waiting.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.dal.api.DALProxy;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import org.w3c.tools.codec.Base64FormatException;

/**
 * Utility class for RMO to call into DAL.
 */
public class DalUtil {

	/**
	 * Every static method writes its activity and warning logs here; the static block below sets
	 * up its circular buffer before any of them can run.
	 */
	static SysNodeBase sys = new SysNodeBase(DalUtil.class.getName());
	static {
		sys.initCircularBuffer("dalutil", 200);
	}
	static int defaultCliPassthruTimeout = 20; // in seconds
	static {
              	// Reads the default CLI pass-through timeout, in seconds, from a JVM system
              	// property. It falls back to 20 when the property is unset or is not an integer,
              	// and the short request overload uses it.
              	defaultCliPassthruTimeout = Integer.getInteger("cisco.anm.def-device-cli-timeout", 20);
	}
	
	public static void main(String[] args) {
	}
	
	/**
	 * Builds a credential from a stored setting set: the password and enable password are
	 * decrypted only when present, and the username is used as is. The protocol is switched to
	 * Telnet only when UseTelnet holds a string that Boolean.valueOf reads as true, such as
	 * "TRUE".
	 */
	public static DeviceAccessCredential createDeviceCred(DataSet credInfo) {
		String passwd = (String)credInfo.get("password");
		if( passwd != null ) {
			try {
				passwd = PasswordManager.decrypt(passwd);
			} catch(Base64FormatException xx) {}
		}
		String enablePasswd = (String)credInfo.get("enable-password");
		if( enablePasswd != null ) {
			try {
				enablePasswd = PasswordManager.decrypt(enablePasswd);
			} catch(Base64FormatException xx) {}
		}

		DeviceAccessCredential cred = createDeviceCred((String)credInfo.get("username"), passwd, enablePasswd);

		if (credInfo.get("UseTelnet") != null
				&& Boolean.valueOf((String) credInfo.get("UseTelnet"))) {
			cred.setProtocol(ProtocolType.TELNET);
		}
		return cred;
	}

	public static DeviceAccessCredential createDeviceCred(String username, String passwd, 
			String enablePasswd) {

		return new DeviceAccessCredential(username, passwd, enablePasswd);
	}

/**
 * Runs DAL discovery for one device and returns the database key it reports. A null curDbKey means
 * no existing record, so a null handle is passed; otherwise the key is wrapped in a one-element
 * DBHandle. The result is null when the response data is absent or is not a Long.
 */
public static Long importDeviceConfig(String ipAddress, String deviceName, DeviceType deviceType, Long curDbKey, 
			DeviceAccessCredential cred, LoggingService logger ) throws MgmtException {
		Long dbKey = null;
		
		DBHandle dbHandle = null;
		if( curDbKey != null ) { 
		    dbHandle = new DBHandle(new Long[]{curDbKey});
                }
		
		try {
			sys.logActivity( "Start device discovery with ip="+ipAddress+", name="+deviceName+", type="+deviceType+", credential="+cred );
			DALProxy dal = new DALProxy();
			DALResponse response = dal.discover(ipAddress, deviceName, deviceType, dbHandle, 
					cred, null);
			dbKey = null;
			Object obj = response.getData();
			if(obj != null && obj instanceof Long){
				dbKey = (Long)obj;
			}
			sys.logActivity("Finished device discovery with db key " + dbKey );
		}catch( DALException ex ) {
			sys.warning("Error in device discovery: " + StackTrace.asString(ex));
                        // A timeout maps to code 1010 and an unreachable device to 1011.
                        // ConcurImport's tasks set its timeout flag on either code, so the
                        // remaining contexts skip discovery and are marked ImportFailed. Any other
                        // DAL error becomes a plain MgmtException with no code.
                        if( DALErrorCode.DEVICE_TIMEOUT.equals(ex.getErrorCode()) ) {
                            throw new MgmtDalException(1010, "Discovery timeout: " + ex.getMessage(), ex);  
                        } else if( DALErrorCode.DEVICE_NOT_REACHABLE.equals(ex.getErrorCode()) ) {
                            throw new MgmtDalException(1011, "Device not reachable: " + ex.getMessage(), ex);
                        } else {
                            throw new MgmtException("Device discovery failed: "+ex.getMessage(), ex);
                        }	
                }
		return dbKey;
	}
	
	/**
	 * Pushes a configuration through one DAL deploy session. beginDeploy opens the session and
	 * yields its id, deploy sends the entries, and commitDeploy applies them, so the three calls
	 * must run in this order on the same id. Returns the commit response's data, which may be
	 * null.
	 */
	public static Object deployConfig( String ipAddress, String deviceName, DeviceType deviceType, 
	        Long dbKey, ConfigEntries aConfig, DeviceAccessCredential cred,
			LoggingService logger ) throws MgmtException
			{
		try
		{
			// The logged type is the deviceType that is passed.
			sys.logActivity("Start deploy config: credential="+cred+", ip="+ipAddress+", type="+deviceType+", name="+deviceName+", db key="+dbKey );
			sys.logActivity("Deploy config="+aConfig.toString(true));
			
			DALProxy dal = new DALProxy();
			DALResponse response = dal.beginDeploy(ipAddress, deviceName, deviceType,
		    		new DBHandle(new Long[]{dbKey}), cred);
			
			String sessionId = response.getSessionId();
			response = dal.deploy(sessionId, aConfig);

			// no exception thrown means deploy successful
			response = dal.commitDeploy(sessionId);
		    sys.logActivity("Finished config deployment for " + deviceName );
		    Object resp = response.getData();
		    if(resp!=null){
		    	sys.logActivity("deployConfig got response of type " + resp.getClass().getName());
		    	sys.logActivity("deployConfig response: " + resp.toString());
		    }
		    return resp;
		}catch( DALException ex ) {
			// A standby context cannot be configured, so that case is reported as an HaException
			// with code 1003. Every other error, whether from the DAL or not, becomes a
			// CmdExecException that carries its cause.
			if( DALErrorCode.STANDBY_CONTEXT_NOT_CONFIGURABLE.equals(ex.getErrorCode()) ) {
				throw new MgmtException.HaException(1003,
						DALErrorCode.STANDBY_CONTEXT_NOT_CONFIGURABLE.getMessage());
			} else {
				sys.warning("Failed to deploy config to dal: " + StackTrace.asString(ex));
				throw new MgmtException.CmdExecException("Failed to deploy config to device: "+ex.getMessage(), ex);
			}
		}catch(Exception ex) {
			sys.warning("Failed to deploy config to dal: " + StackTrace.asString(ex));
			throw new MgmtException.CmdExecException("Failed to deploy config to device: "+ex.getMessage(), ex);
		}
			}
	
	/**
	 * Does the same as the full request method, using the timeout read from the system property
	 * when the class loaded.
	 */
	public static DALResponse request(String requestCmd, CLICmdBlock cmd, String ipAddress, String deviceName,
		DeviceType deviceType, Long dbKey, DeviceAccessCredential cred,
			LoggingService logger) throws MgmtException.CmdExecException {
		return request(requestCmd, cmd, ipAddress, deviceName, deviceType, dbKey, cred, logger, defaultCliPassthruTimeout);
	}
	
	    /**
	     * Sends a request to a device.
	     * Request can be: DALCommands.CISCO_IOS_CONFIG or DALCommands.CISCO_IOS_SHOW.
	     * see DALCommands in the core framework.
	     * 
	     * @param requestCmd command, either CISCO_IOS_CONFIG or CISCO_IOS_SHOW.
	     * @param cmd command to be sent to device
	     * @param ipAddress device ip address
	     * @param deviceName device name
	     * @param deviceType device type, e.g., CAT6K etc.
	     * @param dbKey device db key
	     * @param cred device credential
	     * @param logger logger
         * @param timeout timeout to request (in seconds)
         * @return DALResponse DAL response
         * @throws MgmtException
	     */
	public static DALResponse request(String requestCmd, CLICmdBlock cmd, String ipAddress, String deviceName,
			DeviceType deviceType, Long dbKey, DeviceAccessCredential cred, LoggingService logger, int timeout) throws MgmtException.CmdExecException {
	
		DALResponse response = null;
		try
			{
			// The timeout is set on the caller's command block before the block is handed to the
			// DAL.
			cmd.setTimeout(timeout);
			sys.logActivity( "Start request: cmd="+requestCmd+", name="+deviceName + ", ip=" + ipAddress + ", type=" + deviceType +
			       	", db key="+dbKey+", timeout=" + timeout );
			    DALProxy dal = new DALProxy();
				response = dal.request(requestCmd, cmd, ipAddress, deviceName, deviceType, 
						new DBHandle(new Long[]{dbKey}), cred);
				sys.logActivity( "Finished DAL request." );
			}catch(Exception ex) {
				sys.warning("Failed to send request to dal: " + StackTrace.asString(ex));
				throw new MgmtException.CmdExecException("Failed to send request to device: "+ex.getMessage(), ex);
			}
		return response;
	}
	
}
