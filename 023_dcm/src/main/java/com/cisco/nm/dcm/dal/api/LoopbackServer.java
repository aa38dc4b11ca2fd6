/*
 * Implements Service without contacting any device: each method logs its arguments and returns a
 * newly built DALResponse that is either empty or holds a fixed placeholder value. Discovery calls
 * report a job id of 0 tagged "Long". beginDeploy returns a fixed session string, and both deploy
 * overloads echo the text of the requested change in a map, so a begin, deploy, commit sequence
 * completes without a device. Only the two static fields exist and nothing is written between
 * calls, so the methods can be called in any order.
 */
package com.cisco.nm.dcm.dal.api;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class LoopbackServer implements Service{
    /**
     * No code in this class reads this value.
     */
    public static String DAL_SERVER_URL = "DALLoopbackServer-1.0";
    static Logger logger = Logger.getLogger(LoopbackServer.class);
    
    /**
     * Logged at info rather than debug, so use of the stub shows in the log even when debug output
     * is off.
     */
    public LoopbackServer() {
        logger.info("Loopback DAL server is used");
    }
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#getDiagStatus(java.lang.String)
     */
    public DALResponse getDiagStatus(String diagListId) throws DALException {
        // Debug logging only, like every other method here; no argument is checked or validated.
        logger.debug ("getDiagStatus is called");
        DALResponse response = new DALResponse();
        
        // The diagnostic list id is echoed back as the data, and no data type tag is set, unlike
        // the discovery methods.
        response.setData(diagListId);
       
        return response;

    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#startIPDiscover(com.cisco.nm.dcm.dal.common.DBHandle)
     */
    public DALResponse startIPDiscover(DBHandle configurationSetting) throws DALException  {
        // The null test keeps a missing configurationSetting from throwing here; in that case an
        // empty string is logged.
        logger.debug ("startIPDiscover configurationSetting=" + 
                ((configurationSetting != null)?configurationSetting.toString():""));
        DALResponse response = new DALResponse();
        // A job id of zero stands for the case with no real job, which is what the Service
        // contract asks for.
        Long jobId = new Long(0);
        response.setData(jobId);
        // The "Long" tag tells readers of the response how to cast the data object.
        response.setDataType("Long");
        return response;
    }
    
    
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#stopIPDiscover()
     */
    public DALResponse stopIPDiscover() throws DALException {
        logger.debug ("stopIPDiscover ");
        // No data is set; stopping always reports an empty response.
        DALResponse response = new DALResponse();
        
        return response;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#discover(java.lang.String, java.lang.String, com.cisco.nm.dcm.dal.common.DeviceType, com.cisco.nm.dcm.dal.common.DBHandle, com.cisco.nm.dcm.dal.common.DeviceAccessCredential, java.util.Map)
     */
    public DALResponse discover(String ipAddress, String targetName, DeviceType targetType, DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential, Map argument) throws DALException {
        logger.debug ("discover is called with parameters: ipAddress="+ipAddress+ ";"+
                " targetName= "+targetName+ ";"+
                " targetType= "+targetType+ ";"+
                " targetHandle="+targetHandle+ ";"+
                " deviceCredential="+deviceAccessCredential+ ";"+
                " argument="+argument);
        DALResponse response = new DALResponse();
        // Same zero job id as startIPDiscover; the credential, handle and argument map are only
        // logged.
        Long jobId = new Long(0);
        response.setData(jobId);
        response.setDataType("Long");
        
        return response;
        
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#beginDeploy(java.lang.String, java.lang.String, com.cisco.nm.dcm.dal.common.DeviceType, com.cisco.nm.dcm.dal.common.DBHandle, com.cisco.nm.dcm.dal.common.DeviceAccessCredential)
     */
    public DALResponse beginDeploy(String ipAddress, String targetName, DeviceType targetType, DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential) throws DALException {
        logger.debug ("beginDeploy is called with parameters= ipAddress="+ipAddress+";"+
                " targetName= "+targetName+ ";"+
                " targetType= "+targetType+ ";"+
                " targetHandle="+targetHandle+ ";"+
                " deviceCredential="+deviceAccessCredential);

        // The same fixed string is passed to the DALResponse constructor on every call, so
        // separate sessions cannot be told apart.
        return new DALResponse("dumby-session-id");
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#deploy(java.lang.String, com.cisco.nm.dcm.cs.platform.config.ConfigEntries)
     */
    public DALResponse deploy(String sessionId, ConfigEntries configChange) throws DALException {
        // toString(true) is used for the log, while the response below uses the plain toString().
        logger.debug ("deploy is called with parameters: sesssionId="+sessionId+";"+
                " configChange="+((configChange != null)?configChange.toString(true):"null"));
        DALResponse res = new DALResponse();
        Map data = new HashMap();
        String operation = "none";
        if (configChange != null) {
            // With a null change the value stays "none".
            operation = configChange.toString();
        }
        // The "sessionId" key holds the text of the change, not the session id argument, which is
        // only logged.
        data.put("sessionId", operation);
        res.setData(data);
        return res;
    }
    
    /**
     * Mirrors the ConfigEntries overload; List.toString gives the elements in brackets, e.g. a
     * two-element list of "a" and "b" stores "[a, b]".
     */
    public DALResponse deploy(String sessionId, List configChange) throws DALException {
        logger.debug ("deploy is called with parameters: sesssionId="+sessionId+";"+
                " configChange="+((configChange != null)?configChange.toString():"null"));
        DALResponse res = new DALResponse();
        Map data = new HashMap();
        String operation = "none";
        if (configChange != null) {
            operation = configChange.toString();
        }
        data.put("sessionId", operation);
        res.setData(data);
        return res;
        
    }
    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#commitDeploy(java.lang.String)
     */
    public DALResponse commitDeploy(String sessionId) throws DALException {
        logger.debug ("commitDeploy is called with parameters: sesssionId="+sessionId);
        // The commit does nothing; any session id, including null, yields an empty response.
        DALResponse res = new DALResponse();
        
        return res;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#abortDeploy(java.lang.String)
     */
    public DALResponse abortDeploy(String sessionId) throws DALException {
        logger.debug ("abortDeploy is called with parameters: sesssionId="+sessionId);
        // The abort also does nothing and accepts any session id.
        DALResponse res = new DALResponse();
        return res;
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dcm.dal.api.Service#sendCLICommand(java.lang.String, java.lang.String, com.cisco.nm.dcm.dal.common.DeviceType, com.cisco.nm.dcm.dal.common.DeviceAccessCredential, java.lang.String[], com.cisco.nm.dcm.dal.common.ProtocolType, java.util.Map)
     */
    public DALResponse sendCLICommand(String ipAddress, String targetName, DeviceType targetType, DeviceAccessCredential deviceAccessCredential, String[] cmds, ProtocolType protocol, Map extraArgument) throws DALException {
        // A null protocol is logged as "ssh/telnet"; the commands themselves are never run.
        logger.debug("sendCommand is called with parameters= ipAddress="+ipAddress+";"+
                " targetName= "+targetName+ ";"+
                " targetType= "+targetType+ ";"+
                " deviceCredential="+deviceAccessCredential + ";"+
                " cmds="+cmds + ";"+
                " protocol="+((protocol != null)?protocol:"ssh/telnet") + ";"+
                " extraArgument="+extraArgument);
        DALResponse res = new DALResponse();
       
        return res;
    }

    /**
     * The command string is not examined, so every request, whatever its kind, gets an empty
     * response.
     */
    public DALResponse request(String command, Object argument, 
            String ipAddress, String targetName, DeviceType targetType, 
            DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential) throws DALException {
        logger.debug ("request is called with parameters= command="+command+";"+
                " argument="+((argument != null)? argument:"null") +";"+
                " ipAddress="+ipAddress+ ";"+
                " targetName= "+targetName+ ";"+
                " targetType= "+targetType+ ";"+
                " deviceCredential="+deviceAccessCredential);

        DALResponse res = new DALResponse();
        return res;
    }
}
