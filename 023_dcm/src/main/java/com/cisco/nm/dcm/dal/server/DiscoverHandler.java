/*
 * Sends a discover request to a routine chosen by device type; each routine builds a DiceServer
 * for the device, runs discovery, saves the result through the given DB handle and returns the
 * saved id in a DALResponse whose data type is "Long". The types are tested in this order: Cat6K,
 * ACE blade, ACE virtual context, CSS, then CSM. Blades and virtual contexts share handleTrinity,
 * and blades may first have their serial number checked. Each of these routines closes its
 * DiceServer in a finally block, so the session is released whether discovery and saving return or
 * throw.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.pni.deviceLayer.DeviceDB;

import java.util.Map;

/**
 * Discover handler: dispatch a discover request by device type
 * 
 */
public class DiscoverHandler {
    static Logger logger = Logger.getLogger(DiscoverHandler.class);
    
    /**
     * handle discover request
     * @param ipAddress: device ip address
     * @param targetName: the targetName: usually the context name if DM:VirtualContext
     * is in VirtualContext deviceType
     * @param targetType:  device type
     * @param targetHandle: the DB connection handler
     * @param deviceAccessCredential
     * @param argument
     * @throws DALException
     */
    public static DALResponse discover(String ipAddress, String targetName, DeviceType targetType, DBHandle targetHandle,
            DeviceAccessCredential deviceAccessCredential, Map argument) throws DALException {
        
        logger.info("discover is called with parameters: ipAddress=" + ipAddress + ";" + " targetName= "
                + targetName + ";" + " targetType= " + targetType + ";"
                + " targetHandle=" + targetHandle + ";" + " deviceCredential=" + deviceAccessCredential + ";" + " argument=" + argument);

        // For cat6500, ip/hostname is the device to discover. targetName is not used
        if (targetType == DeviceType.CAT6K) {
            logger.info("discover Cat6k .... ");
            return handleCat6K(ipAddress, targetHandle, deviceAccessCredential);

        }
        // For ACE blades & virtual contexts
        else if (DeviceType.isACEBlade(targetType)) {
            return handleTrinityBlade(ipAddress,targetName, targetHandle, deviceAccessCredential, targetType);
        }

        else if (DeviceType.isACEVC(targetType)) {
            return handleTrinityVirtualContext(ipAddress,targetName, targetHandle, deviceAccessCredential, targetType);
        }
        
        else if (DeviceType.CSS.equals(targetType)){
            // With the constant on the left, equals returns false instead of throwing when
            // targetType is null.
            return handleCSS(ipAddress, targetHandle, deviceAccessCredential);
        }
        
        else if (DeviceType.CSM.equals(targetType)){
            // Only CSM and the ACE paths use targetName; for CSM it is passed on as the virtual
            // context name.
            return handleCSM(ipAddress, targetName, targetHandle, deviceAccessCredential);
        }

        // Reached by every type that none of the branches above matched.
        throw new DALException(DALErrorCode.DEVICE_NOT_SUPPORTED.getMessage(), DALErrorCode.DEVICE_NOT_SUPPORTED);
    }

    /*
    * This is a special handler for cat6K devices. Uses the diceserver from
    * com.cisco.nm.pni.deviceLayer.DiceServer.
    */
    private static DALResponse handleCat6KForDemo(String ipAddress, 
    											DBHandle dbHandle, 
    											DeviceAccessCredential access)
    throws DALException {
            	// Uses the deviceLayer DiceServer, whose addDevice returns a DeviceDB; DeviceToMap
            	// turns it into a Map, so the response carries data type "Map" and no database id.
            	try {    
    	            com.cisco.nm.pni.deviceLayer.DiceServer diceServer = new com.cisco.nm.pni.deviceLayer.DiceServer();
    	            
    	            DeviceDB device = diceServer.addDevice(ipAddress,access.getUsername(),access.getPassword(),access.getEnablePassword());
    	            Map map = com.cisco.nm.dcm.dal.server.DeviceToMap.convertDeviceDBToHashmap(device);
    				DALResponse response = new DALResponse();
    				response.setDataType("Map");
    				response.setData(map);
            		return response;	
            	} 
            	catch (Throwable e) {
            		// Every Throwable, errors included, is logged and then rethrown wrapped as a
            		// DALException, with the original as its cause.
            		logger.error("problem in handling Cat6K device with exception:" + e.getMessage());
            		throw new DALException("discover Cat6K problem:", e);
            	}	
    }
    
    // handle Cat6K
    private static DALResponse handleCat6K(String ipAddress, 
            DBHandle dbHandle, 
            DeviceAccessCredential access) 
    throws DALException {
        // Starts as null so the finally block closes the server only if the constructor returned
        // one.
        DiceServer dice = null;
        try{
            dice = new DiceServer(ipAddress, DeviceType.CAT6K, 
                    access.getUsername(), access.getPassword(), access.getEnablePassword());
            // The protocol is applied only when the credential names one; otherwise the DiceServer
            // keeps its default transport.
            if (access.getProtocol() != null){
                dice.setDefaultTransportType(access.getProtocol());
            }
            
            logger.info("start discovering cat6k ...");
            dice.discover();
            logger.info("starting saving to db ...");
            // The id returned by saveToDB is boxed as a Long and becomes the response data.
            long deviceid = dice.saveToDB(dbHandle);
            logger.info("cat6k deviceId is:"+ deviceid);
            DALResponse response = new DALResponse();
            response.setData(new Long(deviceid));
            response.setDataType("Long");
            return response;
        }

        finally {
            if (dice != null){
                dice.close();
            }
        }
    }
    
    // handle CSS
    private static DALResponse handleCSS(String ipAddress, 
            DBHandle dbHandle, 
            DeviceAccessCredential access) 
    throws DALException {
        // Unlike the Cat6K and CSM routines, this one applies no protocol from the credential.
        DiceServer dice = null;
        try{
            dice = new DiceServer(ipAddress, DeviceType.CSS, 
                    access.getUsername(), access.getPassword(), access.getEnablePassword());
            logger.info("start discovering css ...");
            dice.discover();
            logger.info("starting saving to db ...");
            long deviceid = dice.saveToDB(dbHandle);
            logger.info("cat6k deviceId is:" + deviceid);
            DALResponse response = new DALResponse();
            response.setData(new Long(deviceid));
            response.setDataType("Long");
            return response;
        }

        finally {
            if (dice != null) {
                dice.close();
            }
        }
    }
    
    // handle CSM
    private static DALResponse handleCSM(String ipAddress,
            String vcName,
            DBHandle dbHandle, 
            DeviceAccessCredential access) 
    throws DALException {
        DiceServer dice = null;
        try{
            // This longer constructor takes the virtual context name as its last argument; the two
            // nulls are passed through as they are.
            dice = new DiceServer(ipAddress, DeviceType.CSM, 
                    access.getUsername(), access.getPassword(),access.getEnablePassword(), null, null, vcName);
            logger.info("start discovering css ...");
            dice.discover();
            // In this routine the protocol is set after discover() returns and before the save.
            if (access.getProtocol() != null) {
                dice.setDefaultTransportType(access.getProtocol());
            }
            logger.info("starting saving to db ...");
            long deviceid = dice.saveToDB(dbHandle);
            logger.info("cat6k deviceId is:" + deviceid);
            DALResponse response = new DALResponse();
            response.setData(new Long(deviceid));
            response.setDataType("Long");
            return response;
        }

        finally {
            if (dice != null) {
                dice.close();
            }
        }
    }
    
    /**
     * Virtual contexts skip the serial number check and go straight to the shared routine.
     */
    private static DALResponse handleTrinityVirtualContext(String ipAddress, 
            String vcName, 
            DBHandle dbHandle,
            DeviceAccessCredential access, DeviceType type)throws DALException {

        return handleTrinity(ipAddress, vcName, dbHandle, access, type);
    }
    
    private static DALResponse handleTrinityBlade(String ipAddress, 
            String vcName, 
            DBHandle dbHandle,
            DeviceAccessCredential access, DeviceType targetType)throws DALException {

        // optionally verify the blade serial number (passed as targetName)
        PropertyManager pm = PropertyManager.getInstance();
        // The check runs only when this property equals "true" in any letter case, and only for
        // TRINITY_BLADE, ACE1_BLADE and ACE2_BLADE. If the property is missing, or the type is any
        // other blade type that isACEBlade accepts, no check is made. Example: value "TRUE" with
        // ACE2_BLADE runs the check.
        String checkStr = pm.getProperty("dal.check.serial-number");
        if (checkStr != null && checkStr.equalsIgnoreCase("true")
                && (targetType == DeviceType.TRINITY_BLADE
                        ||targetType == DeviceType.ACE1_BLADE
                        ||targetType == DeviceType.ACE2_BLADE)){
            // For blades, targetName carries the serial number that the device is expected to
            // report.
            checkSerialNumber(vcName, ipAddress, access);
        }
        
        return handleTrinity(ipAddress, vcName, dbHandle, access, targetType);
    }
    
    /**
     * Fails unless the serial number read from the device matches the expected one, ignoring
     * letter case. Example: expected "abc" and found "ABC" passes. If the expected value is null
     * and the device reports one, equalsIgnoreCase returns false and a mismatch is thrown.
     */
    private static void checkSerialNumber(String serialNumber, String ipAddress, DeviceAccessCredential access) throws DALException{
        String findSerialNumber = SerialNumberChecking.getSerialNumber(ipAddress, access);
        if (findSerialNumber != null && !findSerialNumber.equalsIgnoreCase(serialNumber)){
            throw new DALException("serial number mismatch: expected " + serialNumber + " but got " + findSerialNumber);
        }
        
        // A null result skips the mismatch test above, so this second test is the one that rejects
        // a device whose serial number could not be read.
        if (findSerialNumber == null){
            throw new DALException("cannot find the serial number");
        }
    }
    
    private static DALResponse handleTrinity(String ipAddress,
            String vcName,
            DBHandle dbHandle,
            DeviceAccessCredential access,
            DeviceType deviceType)
    throws DALException{
        DiceServer dice = null;
        try{
            // The target name and DB handle are set on the server before discover() runs. The same
            // handle is also passed to saveToDB.
            dice = new DiceServer(ipAddress, deviceType, access.getUsername(), access.getPassword(), access.getEnablePassword());
            dice.setTargetName(vcName);
            dice.setTargetHandle(dbHandle);
            
            if (DeviceType.isACEBlade(deviceType)){
                logger.info("start discovering blade ...");
            }
            
            else {
                logger.info("start discovering vc:" + vcName + " ...");
            }
            dice.discover();

            logger.info("starting saving to db ... for device:" + ipAddress  + "vc:" + vcName);
            long dbid = dice.saveToDB(dbHandle);
            
            // Blades and virtual contexts share this path; only the log wording depends on the
            // type.
            if (DeviceType.isACEBlade(deviceType)){
                logger.info("bladeId is:" + dbid);
            }
            
            else {
                logger.info("VC Id is:" + dbid);
            }
            
            DALResponse response = new DALResponse();
            response.setData(new Long(dbid));
            response.setDataType("Long");
            
            return response;
        }

        finally {
            if (dice != null){
                dice.close();
            }
        }
    }
}
