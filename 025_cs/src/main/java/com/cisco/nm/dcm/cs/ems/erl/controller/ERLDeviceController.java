package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

/**
 * <code>ERLDeviceController</code> manages 
 * the lifecycle of the DeviceController servlet.
 * It is responsible for
 *	\n<b>Adding</b> a new ERL device;
 *	\n<b>Deleting</b> an exisiting ERL device;
 *	\n<b>Starting</b> frequent poll;
 *	\n<b>Stopping</b> frequent poll;
 *	\n<b>Startting</b> event receiver;
 *	\n<b>Stopping</b> event receiver;
 *	\n- registering syslogn message handler;
 *	\n- registering SNMP trap handler;
 *	\n- De-registering syslogn message handler;
 *	\n- De-registering SNMP trap handler.
 */

public interface ERLDeviceController
{
	/**
	 * The polling-status and receiver-status values share the same strings. "Started" and
	 * "CredentialsNotFound" therefore compare equal across both maps, and changing one constant
	 * can make them diverge.
	 */
	static final  String DEVICE_POLLING_STATUS_TIMEOUT = "Timeout";
	static final  String DEVICE_POLLING_STATUS_STARTED = "Started";
	static final  String DEVICE_POLLING_STATUS_FAILED = "Failed";
	static final  String DEVICE_POLLING_STATUS_NOCREDENTIAL = "CredentialsNotFound";
	/**
	 * Same text as DEVICE_POLLING_STATUS_NOCREDENTIAL, so a status string alone does not tell
	 * which map it came from.
	 */
	static final  String DEVICE_RECEIVER_TRAP_STATUS_NOCREDENTIAL = "CredentialsNotFound";
	static final  String DEVICE_RECEIVER_TRAP_STATUS_STARTED = "Started";

	/**
	 * Adds a managed device to the system and starts frequent poll if enabed is set to true.
	 * New statObject and old statObject will be merged when this function 
	 * is called multiple times for the same host by different applications;
	 * multiple hosts share same rmoId are possible 
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code>
	 * @param hostArray - The array of host IP addresses installed on the device
	 * @param credentialAll - Cross vendor mobile format credentials on the Device,
	 * which include SNMP and CLI credentials.  
	 * Credential data is stored as follows: \n
	 * if <code>Credentials[i].protocol == Protocol.SNMP</code>, then the item is \n
	 * <code>SnmpCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * if <code>Credentials[i].protocol == Protocol.CLI</code>, then the item is \n
	 * <code>CliCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * @param statObjects - The interface information available on the device
	 * @param pollingInterval - The polling interval between two consecutive poll the <code>ERLDevice</code>
	 * If the initial pollingInterval = -1, the value for pollingInterval will be set as default value:
	 * = 300 second.
	 * @param enabled - if set to true, enables frequent polling on a device.
	 * If set to false, it will disable frequent polling on a device but still add the device to the system.
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 * 
	 */
	public void addManagedDevice(String rmoId,
								 Vector hostArray,
								 Credentials[] credentialAll,
								 ArrayList <StatObject> statObjects,
								 int pollingInterval,
								 Properties prop,
								 boolean	enabled)
	throws DcmEmsException;  
	/**
	 * Like the shorter overload, but it also carries container ids and SMIS attribute names.
	 * Callers that know the containers should use this form.
	 */
	public void addManagedDevice(String rmoId,
									 Vector <String> hostArray,
									 Vector <String> containerIds,
									 Credentials[] credentialAll,
									 ArrayList <StatObject> statObjects,
									 Vector <String> smisAttrs,
									 int pollingInterval,
									 Properties prop,
									 boolean	enabled)
	throws DcmEmsException;  
	/**
	 * This function changes the managed device attributes. If the user changes the
	 * host list or credential list, all client who is using this device will receive 
	 * a device update event streaming message.
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code>
	 * @param hostArray - The array of host IP addresses installed on the device
	 * @param credentialAll - Cross vendor mobile format credentials on the Device,
	 * which include SNMP and CLI credentials.  
	 * CredentialData is stored as follows: \n
	 * if <code>Credentials[i].protocol == Protocol.SNMP</code>, then the item is \n
	 * <code>SnmpCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * if <code>Credentials[i].protocol == Protocol.CLI</code>, then the item is \n
	 * <code>CliCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	* and the serial version <code>1<code> \n
	 * @param statObjects - The interface information available on the device
	 * @param pollingInterval - The polling interval between two consecutive poll on the <code>ERLDevice</code>
	 * If the initial pollingInterval = -1, the value for pollingInterval will be set as default value:
	 * = 300 second.
	 * @param enabled - if set to true, enables frequent polling on a device.
	 * If set to false, it will disable frequent polling on a device but still add the device to the system.
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 */
	public void updateManagedDevice(String rmoId,
								Vector hostArray,
								Credentials[] credentialAll,
								ArrayList <StatObject> statObjects,
								int pollingInterval,
								Properties prop,
								boolean	enabled)
	throws DcmEmsException;  
	/**
	 * Update counterpart of the overload that takes container ids and SMIS attributes. The same
	 * pollingInterval rule applies: -1 selects the default.
	 */
	public void updateManagedDevice(String rmoId,
									 Vector <String> hostArray,
									 Vector <String> containerIds,
									 Credentials[] credentialAll,
									 ArrayList <StatObject> statObjects,
									 Vector <String> smisAttrs,
									 int pollingInterval,
									 Properties prop,
									 boolean	enabled)
	throws DcmEmsException;  

	
	 /**
	  * Deletes the device from the system.
	  * @param rmoId - The rmoId of ERLDevice
	  * @throws DcmEmsException <code>DcmEmsException<code> exception
	  */
	public void deleteManagedDevice(String rmoId)
	throws DcmEmsException;
	
	/**
	 * Starts frequent poll on the device. The <code>ERLDevice</code> should be managed by the 
	 * <code>ERLDeviceManager</code> before calling this method
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code> 
	 * @param ipAddress - The host IP address of the device
	 * @param credentialAll - Cross vendor mobile format credentials on the Device,
	 * which include SNMP and CLI credentials.  
	 * CredentialData is stored as follows: \n
	 * if <code>Credentials[i].protocol == Protocol.SNMP</code>, then the item is \n
	 * <code>SnmpCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * if <code>Credentials[i].protocol == Protocol.CLI</code>, then the item is \n
	 * <code>CliCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * and the serial version <code>1<code> \n
	 * @param attributes - The attributes to be polled on the device
	 * @param pollingInterval - The polling interval between two consecutive poll on the <code>ERLDevice</code>
	 * If the initial pollingInterval = -1,  the value for pollingInterval will be set as default value:
	 * =300 second.
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 */
	public void startFrequentPoll(String rmoId,
								String ipAddress,
								Credentials[] credentialAll,
								HashMap <String, MonitorType> attributes,
								int pollingInterval,
								Properties prop)
	throws DcmEmsException;
	
	/**
	 * Starts frequent poll on the device. The <code>ERLDevice</code> should be managed by the 
	 * <code>ERLDeviceManager</code> before calling this method
	 * 
	 * @param rmoId - The rmoId of <code>ERLDevice</code> 
	 * @param hostArray - The array of host IP addresses installed on the device
	 * @param credentials - The credentials on the Device 
	 * @param attributes - The applications name and corresponding vector of SmisAttrs
	 * @param pollingInterval - The polling interval between two consecutive poll on the <code>ERLDevice</code>
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 */
	public void startFrequentPoll(String rmoId,
			Vector <String> hostArray,
			Credentials[] credentials,
			ArrayList attributes,
			Vector containerIds,
			int pollingInterval,
			Properties prop)
	throws DcmEmsException; 
	
	/**
	 * Stops frequent poll.
	 * @param rmoId - The rmoId of <code>ERLDevice</code> 
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 */
	public void stopFrequentPoll(String rmoId)
	throws DcmEmsException;
	
	/***
	 * Gets statuses specified in stat object <code>statObject</code> from the ERLDevice 
	 * by sending SNMP or CLI commands to it. The credential is needed to get access 
	 * to the device. To get the status of the device, the <code>ERLDeviceController</code>
	 * shall be started before calling this method,
	 * an array of stat objects is needed to be constucted by calling method <code>getStatObjects</code>
	 * of <code>MibEntryManager</code>
	 * @param rmoId - The rmoId of <code>ERLDevice</code> 
	 * @param hostArray - The array of host IP addresses installed on the device
	 * @param credentials - zero or one Cross vendor mobile format credential on the Device,
	 * which include SNMP and CLI credentials.  
	 * CredentialData is stored as follows: \n
	 * if <code>Credentials[i].protocol == Protocol.SNMP</code>, then the item is \n
	 * <code>SnmpCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * if <code>Credentials[i].protocol == Protocol.CLI</code>, then the item is \n
	 * <code>CliCredentials</code> class type and the serial version <code>Constant.ERL_FF_SERIAL_VERSION_1</code>\n
	 * and the serial version <code>1<code> \n
	 * @param statObjects - The interface information available on the device
	 * @return an array of poll results
	 * @throws DcmEmsException <code>DcmEmsException<code> exception
	 */
	public PollResults[] onDemandPoll(String rmoId,
								 Vector <String> hostArray,
								 Vector <String> containerIds,
								 Credentials credentials,
								 ArrayList <StatObject> statObjects,
								 Properties prop)
	throws DcmEmsException;
	
	
	/***
	 * Registers a {@link ERLCallBackSyslogHandlerIf Syslog handler} class for callback when a Syslog message is sent from the ERLDevices. 
	 * @param rmoIds  an Array String that contains one or more rmotIds that represent the ERLDevices to which the Syslog message 
	 * will be sent. If set to all, the Syslog handler will be invoked if any syslog message is sent from any ERLDevices.
	 * @param callback An <code>ERLCallBackSyslogHandlerIf</code> to handle syslog message sent from the ERLDevice
	 * @throws DcmEmsException
	 */
	
	public  void registerERLCallBackSyslog(String[] rmoIds , ERLCallBackSyslogHandlerIf callback)
	throws DcmEmsException;
	
	
	/***
	 * Registers a {@link ERLCallBackSNMPHandlerIf SNMP Trap handler} class for callback when a SNMP Trap message is sent from the ERLDevices. 
	 * @param rmoIds  an Array String that contains one or more rmotIds that represent the ERLDevices to which the SNMP Trap message 
	 * will be sent. If set to all, the SNMP Trap handler will be invoked if any SNMP Trap message is sent from any ERLDevices.
	 * @param callback - An <code>ERLCallBackSNMPHandlerIf</code> to handle SNMP Trap
	 * @throws DcmEmsException
	 */
	
	public void registerERLCallBackSNMP(String[] rmoIds,
							 ERLCallBackSNMPHandlerIf callback)
	throws DcmEmsException;
	
	/***
	 * De-registers Syslog message handlers associated with the rmoIds
	 * @param rmoIds  an Array String that contains one or more rmotIds that represent the ERLDevices to which the Syslog message 
	 * will be sent.  If set to all, the Syslog handler that is registered for all ERLDevices will be removed.
	 * @throws DcmEmsException
	 */
	public  void deRegisterERLCallBackSyslog(String[] rmoIds)
	throws DcmEmsException;
	
	/***
	 * De-registers SNMP Trap message handlers associated with the rmoId
	 * @param rmoIds  an Array String that contains one or more rmotIds that represent the ERLDevices to which the SNMP Trap  message 
	 * will be sent.  If set to all, the SNMP Trap handler that is registered for all ERLDevices will be removed.
	 * @throws DcmEmsException
	 */
	
	public void deRegisterERLCallBackSNMP(String[] rmoIds)
	throws DcmEmsException;
	
	/** Get devices polling status
	 * \n used by ERLMonitor
 	 *  \n see constant "DEVICE_POLLING_STATUS_xxxx"
	 */
	public HashMap<String, String> getDevicesPollingStatus() throws  DcmEmsException;
	
	/** Get devices event receiving status
	 *  used by ERLMonitor
	* \n see constant "DEVICE_RECEIVER_TRAP_STATUS_xxxx"
	 */
	public HashMap<String, String> getDevicesEventReceiveStatus() throws  DcmEmsException;
	
}
