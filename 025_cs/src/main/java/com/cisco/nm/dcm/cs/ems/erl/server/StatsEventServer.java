package com.cisco.nm.dcm.cs.ems.erl.server;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSNMPHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSyslogHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceController;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.controller.EventController;
import com.cisco.nm.dcm.cs.ems.erl.controller.StatsController;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.PollController;
import com.cisco.nm.dcm.cs.ems.erl.receiver.ERManagerFactory;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Represents the Event and Stats server that handles the event receiver
 * and the polling requests. StatsEventServer publishes itself through CTM
 * so that the requests can be invoked remotely.
 */
public class StatsEventServer implements EventController,
                                         StatsController,
                                         ERLDeviceController {
    /**
     * Clients look the server up by this name, so it must stay equal to
     * StatsProxy.STATS_PROXY_URN; a mismatch leaves every proxy call without a target.
     */
    public static final String EVENT_SERVER_URL = "DCM-EMS-ERL-ER-POLL-Server-1.0";

    static Logger           logger    = Logger.getLogger(StatsEventServer.class);
    private EventReceiverManager eventReceiverMgr = null;

    /**
     * Flag to check if the server is started or not.
     */
    private static volatile boolean isServerStarted = false;
    
    /**
     * Default constructor for the StatsEventServer class.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to initialize the server. 
     */
    public StatsEventServer() throws DcmEmsException {
        init();
    }

    /**
     * Starts the server on a background thread and returns at once, so a caller cannot tell
     * whether startup succeeded. The flag is set under the class lock before the thread starts,
     * so a second call made before the first thread finishes returns without constructing again.
     */
    public static synchronized void startServer() {
        if(isServerStarted){ return;}
        else{
            // Each call creates a new Thread object, so start() is only ever called once per
            // thread. The catch below guards against a second start() on the same thread, which
            // cannot happen here.
            Thread t = new Thread() {
                public void run() {
                    try {
                        // The instance is not kept anywhere; it stays reachable only through what
                        // CTMServer.publish holds for it.
                        new StatsEventServer();
                    } catch (DcmEmsException ex) {
                        // This exception ends the background thread only. It is never seen by the
                        // caller of startServer, and the flag is reset to false, so a later call will
                        // try again.
                        isServerStarted = false;
                        throw new RuntimeException("Failed to start the Event Server.", ex);
                    }
                }
            };
            isServerStarted = true;
            try {
                t.start();
            }catch(java.lang.IllegalThreadStateException e){
               //Don't do anything as starting the server again produces
               //this exception
            }
        }
    }

    /**
     * Order matters: the receiver manager is made and the poll properties are loaded before the
     * object is published, so a remote call does not find eventReceiverMgr null. If the factory
     * or loadProperties throws, the object is never published.
     */
    private void init() throws DcmEmsException {

        eventReceiverMgr = ERManagerFactory.makeEventReceiverManager();
        
        // Poll properties are loaded before publishing, so the poll methods that call
        // PollController.getInstance() depend on this step having finished.
        PollController.loadProperties();

        CTMServer.publish(EVENT_SERVER_URL, this);
        
    } // End of init()

    /**
     * Starts a specific type of event receiver service identified by the 
     * protocol.
     *
     * @param enabledProtocol protocol name.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to start 
     *         the event receiver service for the protocol.
     */
    public void startEventReceiver(String enabledProtocol, HashMap<String,Credentials[]> ipCredentials) throws
            DcmEmsException {
        // The manager can be null only while init() has not yet assigned it. This check turns that
        // case into a checked error instead of a NullPointerException.
        if (eventReceiverMgr == null) {
            throw new DcmEmsException("Error: Unable to get the event receiver manager.");
        }
        eventReceiverMgr.start(enabledProtocol, ipCredentials);
    } // End of startEventReceiver(String enabledProtocol, HashMap<String, Credentials[]> ipCredentials)
   
    /**
     * Stops the event receiver service for a specific protocol.
     *
     * @param disabledProtocol The protocol on which event receiver service
     *        needs to be stopped.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to stop the event receiver service.
     */
    public void stopEventReceiver(String disabledProtocol) throws DcmEmsException {
        // Same guard as in startEventReceiver: a DcmEmsException is thrown if the receiver manager
        // has not been created.
        if (eventReceiverMgr == null) {
            throw new DcmEmsException("Error: Unable to get the event receiver manager.");
        }
        eventReceiverMgr.stop(disabledProtocol);
    } // End of stopEventReceiver(String disabledProtocol)

    /**
     * Stops receiving events from the device specified by the IP address.
     *
     * @param ipAddress device IP address.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to stop
     *         receiving events from the device.
     *
     * @see EventReceiverManager#stopReceiveEventFromDevice(String)
     */
    public void stopReceiveEventFromDevice(String ipAddress) throws DcmEmsException {
        // Same guard as in startEventReceiver: a DcmEmsException is thrown if the receiver manager
        // has not been created.
        if (eventReceiverMgr == null) {
            throw new DcmEmsException("Error: Unable to get the event receiver manager.");
        }
        eventReceiverMgr.stopReceiveEventFromDevice(ipAddress);
    } // End of stopReceiveEventFromDevice(String ipAddress)

    /**
     * Stops all event receiver services. Disable all event receivers.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to stop all
     *         the event receiver services. 
     *
     * @see EventReceiverManager#stopAll()
     */
    public void stopAllEventReceivers() throws DcmEmsException {
        // Same guard as in startEventReceiver: a DcmEmsException is thrown if the receiver manager
        // has not been created.
        if (eventReceiverMgr == null) {
            throw new DcmEmsException("Error: Unable to get the event receiver manager.");
        }
        eventReceiverMgr.stopAll();
    }
    
    /**
     * Get all the attributes (including the provided attribute) 
     * that the given attribute depends.
     
     * @param attribute attribute id.
     
     * @return array of attribute ID.
     
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException 
     */
    public String[] getDependencies(String attribute) throws DcmEmsException{
        String[] dependencies = null;
        // Poll configuration calls go straight to the PollController singleton and do not use the
        // event receiver manager at all.
        PollController pollCtrl = PollController.getInstance();
        dependencies = pollCtrl.getDependencies(attribute);
        return dependencies;
    }
    
    /**
     * Update the polling intervals attributes originally set
     * in the container.
     *
     * @param containerId container id.
     * @param intervalInSec  polling interval which attributes
     *          in the container should update to in second.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to update
     *         the polling interval.
     */
    public void updatePollInterval(String containerId, int intervalInSec) throws DcmEmsException {
        PollController pollCtrl = PollController.getInstance();
        pollCtrl.updatePollInterval(containerId, intervalInSec);
    } // End of updatePollInterval(String containerId, int intervalInSec)

    /**
     * Remove the polling attributes that are previously added to the containerId.
     *
     * @param containerId container id.
     * @param attributes  attributes need to be removed from containerId.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     *         if failed to remove the polling attributes.
     */
    public void removePollAttrs(String containerId, HashMap<String, MonitorType> attributes) throws
            DcmEmsException {
        
        PollController pollCtrl = PollController.getInstance();
        pollCtrl.removePollAttrs(containerId, attributes);
    } // End of removePollAttrs(String containerId, HashMap<String, MonitorType> attributes)

    /**
     * Add polling attributes into the containerId.
     *
     * @param containerId container id.
     * @param attributes  attributes need to be added.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     *         if failed to add the polling attributes.
     */
    public void addPollAttrs(String containerId, HashMap<String, MonitorType> attributes) throws
            DcmEmsException {
        
        PollController pollCtrl = PollController.getInstance();
        pollCtrl.addPollAttrs(containerId, attributes);
    } // End of addPollAttrs(String containerId, HashMap<String, MonitorType> attributes)

    /**
     * Stop a specific frequent poll, which is either in
     * the pause or resume mode.
     *
     * @param containerId container cookie.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to stop the
     *         polling event.
     *
     * @see #pauseFrequentPoll(String containerId)
     * @see #resumeFrequentPoll(String containerId)
     */
    public void stopFrequentPoll(String containerId) throws DcmEmsException {
        // Stopping goes through the device manager, while pause and resume go to PollController
        // directly. The two paths have to stay consistent for the same containerId.
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.stopFrequentPoll(containerId);
    } // End of stopFrequentPoll(String containerId)

    /**
     * Pause a specific frequent poll, which is in
     * the start mode.
     *
     * @param containerId container cookie.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to pause the
     *         polling event.
     */
    public void pauseFrequentPoll(String containerId) throws DcmEmsException {
       
        PollController pollCtrl = PollController.getInstance();
        pollCtrl.pauseFrequentPoll(containerId);
    } // End of pauseFrequentPoll(String containerId)

    /**
     * Resume a specific frequent poll, which is in
     * the pause mode.
     *
     * @param containerId container cookie.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to resume
     *         the polling event.
     */
    public void resumeFrequentPoll(String containerId) throws DcmEmsException {
        PollController pollCtrl = PollController.getInstance();
        pollCtrl.resumeFrequentPoll(containerId);
    }

    /**
     * Polls a device with the specified attributes.
     *
     * @param targetIp       Targeting device IP address.
     * @param credentials    SNMP Credentials for this targeting IP address.
     * @param attributes     Attributes to poll.
     *
     * @return poll results.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to start 
     *         an on demand polling.
     *
     */
    public PollResults onDemandPoll(String targetIp, Credentials credentials,
                                    HashMap<String,MonitorType> attributes)
            throws DcmEmsException {
        PollResults results = null;
        PollController pollCtrl = PollController.getInstance();
        results = pollCtrl.onDemandPoll(targetIp, credentials, attributes);
        return results;
        
    } // End of onDemandPoll(String targetIp, Credentials credentials, HashMap<String, MonitorType> attributes)

    /**
     * Add the managed device.
     *
     * @param rmoId            RMO ID.
     * @param ipAddressList    the device IP list.
     * @param credentiaList    the device credential list.
     * @param pollingAttrs     the polling attributes.
     * @param properties	   License properties for this devDmo.
     * @param enablePolling	   Enable polling for this DMO.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException thrown if failed to add
     *         the managed device.
     */
    public void addManagedDevice(String rmoId, Vector ipAddressList,
            Credentials[] credentiaList,
            ArrayList<StatObject> pollingAttrs, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
        // Device calls get the device manager through eventReceiverMgr, and that field is passed
        // without a null check, unlike in the receiver methods.
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.addManagedDevice(rmoId, ipAddressList,
            credentiaList,
            pollingAttrs, pollingInterval, properties, enablePolling);
    }

    /**
     * Add the managed device.
     *
     * @param rmoId               RMO ID.
     * @param deviceIpList        the device pollable IP list.
     * @param adminIpAddressList  admin/mgmt IP address List
     * @param credentialList      the device credential list.
     * @param pollingAttrs        the polling attributes.
     * @param properties	      License properties for this devDmo.
     * @param enablePolling	      Enable polling for this DMO.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException thrown if failed to add
     *         the managed device.
     */
    public void addManagedDevice(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpAddressList,
			Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, Vector<String> rowContents, 
			int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
    	// The admin list is passed on separately from the pollable IP list; this overload also
    	// forwards the row contents.
    	ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
    	devMgr.addManagedDevice(rmoId, deviceIpList, adminIpAddressList, credentialList,
    			pollingAttrs, rowContents,
    			pollingInterval, properties, enablePolling);
	}
    
    /**
     * Update the managed device.
     *
     * @param rmoId            RMO ID.
     * @param ipAddressList    the device IP list.
     * @param credentiaList    the device credential list.
     * @param pollingAttrs     the polling attributes.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException thrown if failed to update
     *         the managed device.
     */
    public void updateManagedDevice(String rmoId, Vector ipAddressList,
            Credentials[] credentiaList,
            ArrayList<StatObject> pollingAttrs, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.updateManagedDevice(rmoId, ipAddressList,
            credentiaList,
            pollingAttrs, pollingInterval, properties, enablePolling);
    }
    
    /**
     * Update the managed device.
     *
     * @param rmoId               RMO ID.
     * @param deviceIpList        the device pollable IP list.
     * @param adminIpAddressList  admin/mgmt IP address List
     * @param credentialList      the device credential list.
     * @param pollingAttrs        the polling attributes.
     * @param properties	      License properties for this devDmo.
     * @param enablePolling	      Enable polling for this DMO.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException thrown if failed to update
     *         the managed device.
     */
    public void updateManagedDevice(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpAddressList,
			Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, Vector<String> rowContents, 
			int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
    	ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
    	devMgr.updateManagedDevice(rmoId, deviceIpList, adminIpAddressList, credentialList,
		pollingAttrs, rowContents, 
		pollingInterval, properties, enablePolling);
	}

    /**
     * Delete the managed device.
     *
     * @param rmoId        RMO ID.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException thrown if failed to delete
     *         the managed device.
     */
    public void deleteManagedDevice(String rmoId) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.deleteManagedDevice(rmoId);
    }

    /**
     * Start the frequent polling event for the specified device.
     *
     * @param rmoId RMO ID.
     * @param ipAddress      Device IP address.
     * @param credentiaList  Device credential list.
     * @param attributes     Attributes to poll.
     * @param properties	 License properties for this devDmo
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to 
     *         start a frequent poll.
     *
     * @see #stopFrequentPoll(String containerId)
     */
    public void startFrequentPoll(String rmoId, String ipAddress, Credentials[] credentiaList,
            HashMap<String,MonitorType> attributes, int pollingInterval, Properties properties) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.startFrequentPoll(rmoId, ipAddress, credentiaList, attributes, pollingInterval, properties);
    } // End of startFrequentPoll(String rmoId, String ipAddress, Credentials[] credentiaList, HashMap<String, MonitorType> attributes, int pollingInterval, Properties properties)

    /**
     * Start the frequent polling event for the specified device.
     *
     * @param rmoId               RMO ID.
     * @param adminIpAddressList  Device IP address list.
     * @param credentiaList       Device credential list.
     * @param attributes          Attributes to poll.
     * @param properties	      License properties for this devDmo
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to 
     *         start a frequent poll.
     */
    public void startFrequentPoll(String rmoId, Vector<String> adminIpAddressList,
			Credentials[] credentiaList, ArrayList attributes, Vector rowContents, 
			int pollingInterval, Properties properties) throws DcmEmsException {
    	ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
    	devMgr.startFrequentPoll(rmoId, adminIpAddressList, credentiaList, attributes, rowContents, pollingInterval, properties);
	} // End of startFrequentPoll(String rmoId, Vector<String> adminIpAddressList, Credentials[] credentiaList, ArrayList attributes, Vector rowContents, int pollingInterval, Properties properties)

    /**
     * Polls a device with the specified attributes.
     *
     * @param targetIpList     Targeting device IP address list.
     * @param credentials      SNMP Credentials for this targeting IP address.
     * @param attributes       polling attributes.
     * @param properties	   License properties for this devDmo
     *
     * @return poll results.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
	public PollResults onDemandPoll(Vector<String> targetIpList, Credentials credentials,
			HashMap<String, MonitorType> attributes, Properties properties) throws DcmEmsException {
		// This overload goes through the device manager, while the single-IP onDemandPoll goes to
		// PollController directly.
		PollResults results = null;
		ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
		results = devMgr.onDemandPoll(targetIpList, credentials, attributes, properties);
		return results;
	} // End of onDemandPoll(Vector<String> targetIpList, Credentials credentials, HashMap<String, MonitorType> attributes, Properties properties)

    /**
     * Polls a device with the specified attributes.
     *
     * @param rmoId            RMO ID.
     * @param deviceIpList     Targeting device IP address list.
     * @param adminIpList      admin/mgmt IP address List
     * @param credentials      SNMP Credentials for this targeting IP address.
     * @param attributes       polling attributes.
     * @param properties	   License properties for this devDmo.
     *
     * @return poll results array.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
	public PollResults[] onDemandPoll(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpList,
			Credentials credentials, ArrayList<StatObject> attributes, Properties properties) throws DcmEmsException {
		PollResults[] results = null;
		ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
		results = devMgr.onDemandPoll(rmoId, deviceIpList, adminIpList, credentials, attributes, properties);
		return results;
	} // End of onDemandPoll(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpList, Credentials credentials, ArrayList<StatObject> attributes, Properties properties)

    /**
     * Register with ERL for callback of syslog events.
	 *
     * @param syslogIds  syslog Types
     * @param adapter    callback
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public void registerERLCallBackSyslog(String[] syslogIds, ERLCallBackSyslogHandlerIf adapter) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.registerERLCallBackSyslog(syslogIds, adapter);
    }

    /**
     * Register with ERL for callback of trap events.
	 *
     * @param trapIds    SNMP trap oids
     * @param adapter    callback
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public void registerERLCallBackSNMP(String[] trapIds, ERLCallBackSNMPHandlerIf adapter) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.registerERLCallBackSNMP(trapIds, adapter);
    }

    /**
     * Deregister with ERL for callback of syslog events.
	 *
     * @param syslogIds  syslog Types
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public void deRegisterERLCallBackSyslog(String[] syslogIds) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.deRegisterERLCallBackSyslog(syslogIds);
    }

    /**
     * Deregister with ERL for callback of trap events.
	 *
     * @param trapIds    SNMP trap oids
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public void deRegisterERLCallBackSNMP(String[] trapIds) throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        devMgr.deRegisterERLCallBackSNMP(trapIds);
    }

    /**
     * Gets the polling status for all the devices managed by the ERL.
	 *
     * @return HashMap.
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public HashMap<String, String> getDevicesPollingStatus() throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        return devMgr.getDevicesPollingStatus();
    }

    /**
     * Gets the event receive status for all the devices managed by the ERL.
	 *
     * @return HashMap.
	 *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException
     */
    public HashMap<String, String> getDevicesEventReceiveStatus() throws DcmEmsException {
        ERLDeviceManager devMgr = ERLDeviceManager.getERLDeviceManager(eventReceiverMgr);
        return devMgr.getDevicesEventReceiveStatus();
    }

    /**
     * Starts the event server.
     * @param args set of parameters to be used with the server. Not used now. 
     */
	public static void main(String[] args)  {
        logger.info("Starting Event server");
        try {
            new StatsEventServer();
        } catch (DcmEmsException ex) {
            throw new RuntimeException("Failed to start the Event Server.", ex);
        }
    }
} // End of class StatsEventServer
