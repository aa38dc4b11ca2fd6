/*
 * Static entry points for pushing configuration to a device through a DiceServer. A session starts
 * with beginDeploy, which builds and loads a DiceServer and stores it in SessionManager under a
 * new id. Any number of deploy calls then apply changes to that stored server, and commitDeploy
 * removes the session, configures the device and closes the server. abortDeploy logs and returns
 * an empty response without removing the session. request hands a command to a ServiceDeployer
 * chosen by ServiceDeployerFactory; deployConfig loads and configures in one call without a
 * session, and main drives it from command-line arguments.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.common.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points of the DAL library for deploying configuration to devices.
 *  
 */
public class DeployHandler {

    static Logger logger = Logger.getLogger(DeployHandler.class);
    
    public static Map cache = new HashMap();
    

    /**
     * return a sessionId
     * 
     * 
     * @throws DALException
     */
    public static DALResponse beginDeploy(String ipAddress, String targetName,
            DeviceType targetType, DBHandle targetHandle,
            DeviceAccessCredential deviceAccessCredential) throws DALException {
        DiceServer dice = null;
        logger.info("beginDeploy is called with parameters= " + "ipAddress="
                + ipAddress + ";" + " targetName= " + targetName + ";"
                + " targetType= " + targetType + ";" + " targetHandle="
                + targetHandle + ";" + " deviceCredential="
                + deviceAccessCredential);

        try {

            // The credential is read inside the try, so a null deviceAccessCredential fails here
            // and is reported as DICE_ERROR.
            dice = new DiceServer(ipAddress, targetType, deviceAccessCredential.getUsername(), deviceAccessCredential.getPassword(), deviceAccessCredential.getEnablePassword());
            dice.setTargetName(targetName);
            dice.setTargetHandle(targetHandle);
            // The credential's protocol replaces the DiceServer default only when it is set.
            if (deviceAccessCredential.getProtocol() != null) {
                dice.setDefaultTransportType(deviceAccessCredential.getProtocol());
            }            
            logger.debug("Empty Dice Server is created");
            logger.debug("Need to set up the device context");

            // set deviceContext to the dice daemon
            dice.setDeviceContext();

            logger.info("populate the data model from database");

            // populate the data model and the objects from Device Object and
            // Entity objects.
            dice.loadFromDB(targetHandle);

            // After the database load, fixupModelController gets a fixed version string: one value
            // when the device type's string form contains CAT6K, and another for every other type.
            logger
                    .debug("fake up the version number, Dice needs it????");
            logger.debug("TargetType is:"+targetType);
            // A null targetType fails here and surfaces as DICE_ERROR through the catch below.
            String s = targetType.toString();
            logger.debug("String s is:"+s);
            if (s.indexOf("CAT6K")>-1){
                logger.debug("since it is cat6k we set it to 12.2 version");
                dice.fixupModelController("12.2(17d)SXB1");
            } else {
            dice.fixupModelController("3.0(0.165)");
            }
            logger.debug("switch to the target context:" + targetName);

            // Runs last, after the device context is set, the model is loaded and the version is
            // fixed up.
            dice.switchToTargetContext();
            
        } catch (Exception e) {
            // Any failure closes the partly built server and returns no session id.
            if (dice != null)
                dice.close();
            throw new DALException(DALErrorCode.DICE_ERROR.getMessage(),
                    DALErrorCode.DICE_ERROR, e);
        }

        // The session is registered only after every setup step has succeeded; the returned
        // response carries the id that deploy and commitDeploy look up.
        String sessionId = SessionManager.instance().newSessionId();
        logger.info("beginDeploy with sessionId:" + sessionId);
        SessionManager.instance().put(sessionId, dice);
        return new DALResponse(sessionId);
    }

    /**
     * deploy
     * 
     * apply the config changes to the DiceServer of the given session.
     * 
     * @throws DALException
     */
    public static DALResponse deploy(String sessionId, ConfigEntries configChange)
            throws DALException {
        try {
            // configChange.toString(true) is evaluated inside the try, so a null configChange
            // becomes a DICE_ERROR that wraps the exception.
            logger.info("deploy is called with parameters: " + "sesssionId="
                    + sessionId + ";" + " configChange=" + configChange.toString(true));

            DiceServer dice = (DiceServer) SessionManager.instance().get(
                    sessionId);
            if (dice == null) {
                throw new DALException(
                        "please call beginDeploy() before calling deploy()",
                        DALErrorCode.SESSION_ID_NOT_EXIST);
            }

            return dice.configChange(configChange);
        } catch (Exception ex) {
            // A DALException, such as the missing-session one, passes through unchanged; anything
            // else is wrapped as DICE_ERROR.
            if (ex instanceof DALException) {
                throw (DALException) ex;
            } else {
                throw new DALException(DALErrorCode.DICE_ERROR.getMessage(),
                                   DALErrorCode.DICE_ERROR, ex);
            }
        }
    }

    /**
     * transform a ConfigEntry to CliGen model. calls
     * RMO2DAL.getCommands(ConfigEntries configChange) to do the job. It
     * returns a List of cli commands
     * 
     * @return
     */
    public static List transform(ConfigEntries configChange) {

        // Needs no session; the work is done entirely by RMO2DAL.getCommands.
        return RMO2DAL.getCommands(configChange);
    }

    /**
     * deploy a changelist to device
     * 
     * apply the list of changes to the DiceServer of the given session.
     * 
     * @throws DALException
     */
    public static DALResponse deploy(String sessionId, List configChange)
            throws DALException {
        // This overload has no catch, unlike the ConfigEntries one: a null list fails in this log
        // line, and unchecked exceptions from configChange propagate unwrapped.
        logger.info("deploy is called with parameters: " + "sesssionId="
                + sessionId + ";" + " configChange=" + configChange.toString());

        DiceServer dice = (DiceServer) SessionManager.instance().get(sessionId);
        if (dice == null) {
            throw new DALException(
                    "please call beginDeploy() before calling deploy()",
                    DALErrorCode.SESSION_ID_NOT_EXIST);
        }
        return dice.configChange(configChange);
    }

    /**
     * commit the configuration
     * 
     * delete the session Id from the SessionManager
     * 
     * @param sessionId
     * @return
     */
    public static DALResponse commitDeploy(String sessionId) throws DALException {
        DiceServer dice = null;
        try {
            logger.info("commitDeploy is called with parameters: "
                    + "sesssionId=" + sessionId);

            dice = (DiceServer) SessionManager.instance().get(sessionId);
            if (dice == null) {
                throw new DALException(
                        "please call beginDeploy() before calling deploy()",
                        DALErrorCode.SESSION_ID_NOT_EXIST);
            }

            // The session is removed before configDevice runs, so a failed commit leaves no
            // session behind and a new beginDeploy is needed to retry; the finally block closes
            // the server either way.
            SessionManager.instance().remove(sessionId);
            DALResponse res = dice.configDevice();
            return res;
        } finally {
            if (dice != null)
                dice.close();
        }
    }

    /**
     * abort the configuration
     * 
     * do nothing
     * 
     * @param sessionId
     * @return
     */
    public static DALResponse abortDeploy(String sessionId) throws DALException {
        logger.info("abortDeploy is called with parameters: " + "sesssionId="
                + sessionId);
        // The session and its DiceServer stay registered in SessionManager.
        return new DALResponse();
    }
    
    
  
    /**
     * request to send a list of CLI commands to the device; only logs the
     * request and returns an empty response.
     * 
     * protocol: if it is null, "ssh/telnet" is logged.
     * 
     * @throws DALException
     *  
     */
    public static DALResponse sendCLICommand(String ipAddress,
            String targetName, DeviceType targetType,
            DeviceAccessCredential deviceAccessCredential, String[] cmds,
            ProtocolType protocol, Map extraArgument) throws DALException {

        logger.info("sendCommand is called with parameters= " + "ipAddress="
                + ipAddress + ";" + " targetName= " + targetName + ";"
                + " targetType= " + targetType + ";" + " deviceCredential="
                + deviceAccessCredential + ";" + " cmds=" + cmds + ";"
                + " protocol=" + (protocol != null ? protocol : "ssh/telnet")
                + ";" + " extraArgument=" + extraArgument);

        return new DALResponse();
    }

    /**
     * generic request method, which includes:
     * <ul>
     * <li>please refer to DALRequest class
     * <li>DALRequest.CONFIG
     * <li>DALRequest.CLI
     * <li>DALRequest.SNMP
     * 
     * @param command
     * @param argument
     * @param ipAddress
     * @param targetName
     * @param targetType
     * @param targetHandle
     * @param deviceAccessCredential
     * @return
     * @throws DALException
     */
    public static DALResponse request(String command, Object argument,
            String ipAddress, String targetName, DeviceType targetType,
            DBHandle targetHandle,
            DeviceAccessCredential deviceAccessCredential) throws DALException {
        logger
                .debug("request is called with parameters= "
                        + "command="
                        + command
                        + ";"
                        + " argument="
                        + (argument != null ? argument : "null")
                        + ";"
                        + " ipAddress="
                        + ipAddress
                        + ";"
                        + " targetName= "
                        + targetName
                        + ";"
                        + " targetType= "
                        + targetType
                        + ";"
                        + " deviceCredential="
                        + deviceAccessCredential);

        // A null from the factory means no deployer handles this command.
        ServiceDeployer sdep = ServiceDeployerFactory
                .getServiceDeployer(command, argument, ipAddress, targetName,
                        targetType, targetHandle, deviceAccessCredential);
        if (sdep == null) {
            throw new DALException("command:" + command + " is not supported");
        }

        // The deployer's own response is returned as is.
        return sdep.execute();

    }
    
    
    
    /**
     * load the target and orig contexts from the database and configure the
     * device with the target one.
     */
    public static DALResponse deployConfig(String ipAddress,
                                           String targetContextName,
                                           String origContextName,
                                           DeviceType targetType,
                                           DBHandle targetHandle,
                                           DBHandle origHandle,
                                           DeviceAccessCredential deviceAccessCredential)throws DALException
    {
        DiceServer tgtDice = null;
        DiceServer origDice = null;
        logger.info("beginDeploy is called with parameters= " + "ipAddress="
                + ipAddress + ";" + " targetContextName= " + targetContextName
                + ";" + " origContextName= " + origContextName + ";"
                + " targetType= " + targetType + ";" + " targetHandle="
                + targetHandle + ";" + " origHandle=" + origHandle + ";"
                + " deviceCredential=" + deviceAccessCredential);

        try {

             logger.info("loading the target object with id:"+targetHandle);

            // The target and orig servers get the same address, device type and credentials, and
            // differ only in context name and database handle.
            tgtDice = DiceServer.createLoadedDiceServer(ipAddress,
                    targetContextName, targetType, targetHandle,
                    deviceAccessCredential);

            logger.info("loading the orig object with id:"+origHandle);

            // The orig server is loaded but never used after this. Both servers are closed when
            // the call ends.
            origDice = DiceServer.createLoadedDiceServer(ipAddress,
                    origContextName, targetType, origHandle,
                    deviceAccessCredential);

            logger.info("applying change");

            // Only the target server configures the device; the response from configDevice is
            // dropped and an empty DALResponse is returned.
            tgtDice.configDevice();
        } catch (Exception e) {
            throw new DALException(DALErrorCode.DICE_ERROR.getMessage(),
                    DALErrorCode.DICE_ERROR, e);
        } finally {
            // Closes whichever servers were created, including the target when creating the orig
            // server fails.
            if (tgtDice != null)
                tgtDice.close();
            if (origDice != null)
                origDice.close();
        } 
       
        return new DALResponse();
  }
    
     public static void main(String[] args) {
        
        try {
         
        // At least five arguments are needed; any extra ones are ignored.
        if (args.length<5){
           System.out.println("Usage: ipAddress targetContextName orgContextName targetDBID origDBId");
           System.exit(1);            
        }
            
         String ipAddress = args[0];
         String targetContextName = args[1];
         String  origContextName = args[2];          
         // The device type is fixed here and does not come from the arguments.
         DeviceType targetType = DeviceType.TRINITY_VIRTUAL_CONTEXT;
         
         DBHandle targetHandle = new DBHandle();
         // A non-numeric id throws NumberFormatException, which the catch below prints.
         targetHandle.setKey(Long.parseLong(args[3]));
         
         DBHandle origHandle = new DBHandle();
         origHandle.setKey(Long.parseLong(args[4]));
            
         DeviceAccessCredential deviceAccessCredential = new DeviceAccessCredential(
                "admin", "admin", "admin");
         
         deployConfig(ipAddress, targetContextName, origContextName, targetType, targetHandle, origHandle, deviceAccessCredential);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


}
