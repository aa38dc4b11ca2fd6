package com.cisco.nm.dcm.dal.api;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

import java.util.List;
import java.util.Map;

/**
 * <code>Service</code> contains the methods which the Device Access Layer supports:
 * getting diagnostics status, IP discovery, device discovery
 * and configuration deployment services.
 */
public interface Service {
	/**
	 * Command names accepted by request(); each implementation decides how to handle them.
	 */
	public static final String REQUEST_CMD_FAST_ACTIVATE_SUSPEND = "service-deployment";
    public static final String REQUEST_CMD_CLI_BYPASS = "cli-bypass";
    public static final String REQUEST_CMD_CLI_PASS_THRU = "cli-pass-thru";
    public static final String REQUEST_CMD_BARE_BONE_CONFIG = "bare-bone-config";

	/**
     * This method is used to obtain device diagnostics status.
     *
     * @param diagListId ID of diagnostic list
     * @return DALResponse, the status of diagnostic list
     */
	public DALResponse getDiagStatus (String diagListId) 
	throws DALException; 
	
	/**
	 * Start IP discovery on a given domain.
	 * @param configurationSetting domain to be discovered
	 * The DBHandle object type is same as domainHandle 
	 * @return 'non-null' job id; if there is 
	 * no job id, use "0"
	 * @throws DALException
	 */
	public DALResponse startIPDiscover(DBHandle configurationSetting)
	throws DALException;

	/**
	 * Stop a running IP discovery job.
	 *
	 * @exception DALException thrown if exception occurs during stop
	 */
	public DALResponse stopIPDiscover()
	throws DALException;
	
	/**
	 * Method to discover targets at specified IP address.
	 * This function is called also if target change occurs.
	 * 
	 * Target is a device or vcontext (a slice of blade) or a link.
	 *
	 * @param ipAddress the IP address at which target is located
	 * @param targetName the name of target
	 * @param targetType the type of target
	 * @param targetHandler the job's handle
	 * If the given DBHandle is null, we do the target discovery transactionlessly
	 * without saving the discovered topology element to the database
	 * Otherwise the handler is used to store the discovered topology element 
	 * to the database
	 * @param deviceAccessCredential the credential to be used to access
	 * the device
	 * @param discoverMode an optional discover mode. 
	 * The method impl can choose to ignore the discoverMode argument.
	 * @return DALResponse when device is discovered upon response calling
	 * @throws DALException
	 */	
	public DALResponse discover(String ipAddress, String targetName, DeviceType targetType, 
	        DBHandle targetHandler, DeviceAccessCredential deviceAccessCredential, Map discoverMode) 
	        throws DALException ; 
	
	/** 
	 * Method to obtain a session handle. The session handle is to be 
	 * used for the life of the returned
	 * session for the whole procedure describing configuration commits and deployments.
	 * @param ipAddress IPAddress to obtain session
	 * @param deviceAccessCredential device access credentials
	 * @return DALResponse with opaque session id in string type
	 * @throws DALException
	 */
	public DALResponse beginDeploy(String ipAddress, String targetName, DeviceType targetType, 
	        DBHandle targetHandler, DeviceAccessCredential deviceAccessCredential) throws DALException;
	
    /** 
     * Method to deploy a given configChange.
     * @param sessionId the opaque string id which was returned by beginDeploy
     * @param configChange the collection of configChange which has the addressing and objects
     * referencing to an element where the change should be performed
     * Result is in response
     *
     * @return DALResponse DALResponse with status 
     * @throws DALException
     */  
    public DALResponse deploy(String sessionId, ConfigEntries configChange) throws DALException;
    
    /**
     * List form of deploy; implementations receive it when the change is already a list of
     * commands rather than ConfigEntries.
     */
    public DALResponse deploy(String sessionId, List configChange) throws DALException;
	/**
	 * Method to commit changes to device
	 *
	 * @return DALResponse DALResponse
	 * @throws DALException
	 */
	public DALResponse commitDeploy(String sessionId) throws DALException;

	/**
	 * Method to abort changes
	 *
	 * @return DALResponse with status
	 * @throws DALException
	 */
	public DALResponse abortDeploy (String sessionId) throws DALException;
    
	/**
	 * Method to send CLI commands to a target.
	 * @return DALResponse with status
	 * @throws DALException
	 */
	
	public DALResponse sendCLICommand (String ipAddress, String targetName, DeviceType targetType, 
	        DeviceAccessCredential deviceAccessCredential, String[] cmds, ProtocolType protocol, Map extramap) 
	throws DALException;
	
	/**
     * This method is used to obtain wrapped data object based on the 
     * given command.
     * @param command command to be executed.
     * @param arguments parameters for supplied command.
     * @param ipAddress IP address of the device to apply command on
     * @param targetName target name of the device
     * @param targetHandle handle of the device targetName
     * @param deviceAccessCredential credential to access the device
     *
     * @return DALResponse with status 
     * @throws DALException
     */
	public DALResponse request(String command, Object arguments, String ipAddress, String targetName, DeviceType targetType, 
	        DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential) 
	        throws DALException; 
}
