package com.cisco.nm.dcm.cs.ems.erl.server;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSNMPHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSyslogHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceController;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.xms.ctm.client.CTMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

/**
 * Singleton for proxy class of DeviceManager to communicate with local DeviceManager
 * through CM Transport.
 * 
 *  
 */
public class DeviceManagerProxy implements ERLDeviceController {

    /**
     * The same URN as EventProxy, so both proxies call the same remote endpoint.
     */
    public final static String ERL_DM_PROXY_URN = "DCM-EMS-ERL-ER-POLL-Server-1.0";

    /**
     * The lazy init below is unsynchronized; callers on several threads could each create an
     * instance.
     */
    private static DeviceManagerProxy instance = null;

    /**
     * Private constructor; use getInstance() to obtain the singleton instance.
     */
    private DeviceManagerProxy() {

    }
    public static DeviceManagerProxy getInstance() {
        if (instance == null) {
            instance = new DeviceManagerProxy();
        }
        return instance;
    }

    /**
     * Add the managed device to ERL.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param ipAddressList The IP addresses for the device.
     * @param credentiaList The credentials for the device.
     * @param pollingAttrs The polling ifIndex attributes.
     * @param pollingInterval Polling interval period.
     * @param properties extra properties
     * @param enablePolling Enable polling or not
     */
    public void addManagedDevice(
            String rmoId,
            Vector ipAddressList,
            Credentials[] credentiaList,
            ArrayList<StatObject> pollingAttrs,
            int pollingInterval,
            Properties properties,
            boolean enablePolling
    )
            throws DcmEmsException {
        String methodName = "addManagedDevice";

        try {
            // Seven elements select the legacy remote overload; the nine-element form below maps
            // to the other addManagedDevice.
            Object[] argList = new Object[7];
            argList[0] = rmoId;
            argList[1] = ipAddressList;
            argList[2] = credentiaList;
            argList[3] = pollingAttrs;
            // The int and boolean are autoboxed, so the remote side gets Integer and Boolean.
            argList[4] = pollingInterval;
            argList[5] = properties;
            argList[6] = enablePolling;
            // The result is discarded; failures arrive only as exceptions.
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            // Message says "start" although this call adds a device; it is kept as-is for log
            // matching.
            throw new DcmEmsException("Error: failed to start the erl device manager.",
                    ex);
        }
    }

    /**
     * Add the managed device to ERL.
     *
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param deviceIpList The IP addresses for the device.
     * @param adminIpAddressList The admin IP addresses of the device.
     * @param credentialList The credentials for the device.
     * @param pollingAttrs The polling ifIndex attributes.
     * @param rowContents Row content of polled table.
     * @param pollingInterval Polling interval period.
     * @param properties extra properties
     * @param enablePolling Enable polling or not
     */
    public void addManagedDevice(
            String rmoId,
            java.util.Vector<String> deviceIpList,
            java.util.Vector<String> adminIpAddressList,
            Credentials[] credentialList,
            java.util.ArrayList<StatObject> pollingAttrs,
            java.util.Vector<String> rowContents,
            int pollingInterval,
            Properties properties,
            boolean enablePolling
    )
            throws DcmEmsException {
        String methodName = "addManagedDevice";

        try {
            // Nine elements: the device and admin IP lists, plus rowContents placed between the
            // attributes and the interval.
            Object[] argList = new Object[9];
            argList[0] = rmoId;
            argList[1] = deviceIpList;
            argList[2] = adminIpAddressList;
            argList[3] = credentialList;
            argList[4] = pollingAttrs;
            argList[5] = rowContents;
            argList[6] = pollingInterval;
            argList[7] = properties;
            argList[8] = enablePolling;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the erl device manager.",
                    ex);
        }
    }

    /**
     * Update the managed device to ERL.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param ipAddressList The IP addresses for the device.
     * @param credentiaList The credentials for the device.
     * @param pollingAttrs The polling ifIndex attributes.
     * @param pollingInterval Polling interval period.
     * @param properties extra properties
     * @param enablePolling Enable polling or not
     */
    public void updateManagedDevice(
            String rmoId,
            Vector ipAddressList,
            Credentials[] credentiaList,
            ArrayList<StatObject> pollingAttrs,
            int pollingInterval,
            Properties properties,
            boolean enablePolling
    )
            throws DcmEmsException {

        String methodName = "updateManagedDevice";

        try {
            Object[] argList = new Object[7];
            argList[0] = rmoId;
            argList[1] = ipAddressList;
            argList[2] = credentiaList;
            argList[3] = pollingAttrs;
            argList[4] = pollingInterval;
            argList[5] = properties;
            argList[6] = enablePolling;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to update the managed device.",
                    ex);
        }

    }

    /**
     * The nine-argument update; it mirrors the nine-argument add in both order and element count.
     */
    public void updateManagedDevice(
            String rmoId,
            java.util.Vector<String> deviceIpList,
            java.util.Vector<String> adminIpAddressList,
            Credentials[] credentialList,
            java.util.ArrayList<StatObject> pollingAttrs,
            java.util.Vector<String> rowContents,
            int pollingInterval,
            Properties properties,
            boolean enablePolling)
    throws DcmEmsException {
        String methodName = "updateManagedDevice";

        try {
            Object[] argList = new Object[9];
            argList[0] = rmoId;
            argList[1] = deviceIpList;
            argList[2] = adminIpAddressList;
            argList[3] = credentialList;
            argList[4] = pollingAttrs;
            argList[5] = rowContents;
            argList[6] = pollingInterval;
            argList[7] = properties;
            argList[8] = enablePolling;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            // This is the only proxy method that also prints the stack trace before wrapping.
            ex.printStackTrace();
            throw new DcmEmsException("Error: failed to update the managed device.",
                    ex);
        }

    }
    
    /**
     * Delete a managed device from ERL.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     */
    public void deleteManagedDevice(String rmoId) throws DcmEmsException {

        String methodName = "deleteManagedDevice";

        try {
            Object[] argList = new Object[1];
            argList[0] = rmoId;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to delete the managed device.",
                    ex);
        }

    }

    /**
     * Start the frequent poll for a device.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param ipAddress The IP address for the device.
     * @param credentiaList The credentials for the device.
     * @param attributes The polling attributes.
     * @param pollingInterval Polling interval period.
     * @param properties extra properties
     */
    public void startFrequentPoll(
            String rmoId,
            String ipAddress,
            Credentials[] credentiaList,
            HashMap<String, MonitorType> attributes,
            int pollingInterval,
            Properties properties
    )
            throws DcmEmsException {

        String methodName = "startFrequentPoll";

        try {
            // Six elements: a single IP string with a map of MonitorType attributes.
            Object[] argList = new Object[6];
            argList[0] = rmoId;
            argList[1] = ipAddress;
            argList[2] = credentiaList;
            argList[3] = attributes;
            argList[4] = pollingInterval;
            argList[5] = properties;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the frequent polling.",
                    ex);
        }
    }

    /**
     * Start the frequent poll for a device.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param adminIpAddressList The IP addresses for the device.
     * @param credentialList The credentials for the device.
     * @param attributes The polling attributes.
     * @param rowContents Row content of polled table.
     * @param pollingInterval Polling interval period.
     * @param properties extra properties
     */
    public void startFrequentPoll(
            String rmoId,
            Vector<String> adminIpAddressList,
            Credentials[] credentialList,
            ArrayList attributes,
            Vector rowContents,
            int pollingInterval,
            Properties properties
    )
            throws DcmEmsException {

        String methodName = "startFrequentPoll";

        try {
            // Seven elements: an admin IP list plus rowContents. The count and element types tell
            // the two remote overloads apart.
            Object[] argList = new Object[7];
            argList[0] = rmoId;
            argList[1] = adminIpAddressList;
            argList[2] = credentialList;
            argList[3] = attributes;
            argList[4] = rowContents;
            argList[5] = pollingInterval;
            argList[6] = properties;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the frequent polling.",
                    ex);
        }
    }

    /**
     * Stop the frequent poll for a device.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     */
    public void stopFrequentPoll(
            String rmoId
    )
            throws DcmEmsException {

        String methodName = "stopFrequentPoll";

        try {
            Object[] argList = new Object[1];
            argList[0] = rmoId;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to stop the frequent polling.",
                    ex);
        }
    }

    /**
     * Do the on demand poll for a device.
     * 
     * @param deviceIp The IP address for the device.
     * @param credentials The credentials for the device. It can be null, if it is an existing device in ERL.
     * @param attributes The polling attributes.
     * @param properties extra properties
     */
    public com.cisco.nm.dcm.cs.ems.erl.poller.PollResults onDemandPoll(
            Vector<java.lang.String> deviceIp,
            Credentials credentials,
            HashMap<String, MonitorType> attributes,
            Properties properties)
            throws DcmEmsException {
        String methodName = "onDemandPoll";

        try {
            Object[] argList = new Object[4];
            argList[0] = deviceIp;
            argList[1] = credentials;
            argList[2] = attributes;
            argList[3] = properties;
            Object result = CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);

            // A result of the wrong type throws ClassCastException, which is caught below and
            // wrapped.
            return (PollResults) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the on-demand poll.",
                    ex);
        }
    }

    /**
     * Do the on demand poll for a device.
     * 
     * @param rmoId The ID of managed device from DCM-EMS side.
     * @param deviceIpList The IP addresses for the device.
     * @param adminIpList The admin IP addresses of the device.
     * @param credentials The credentials for the device.
     * @param attributes The polling attributes.
     * @param properties extra properties
     */
    public PollResults[] onDemandPoll(
            String rmoId,
            Vector<String> deviceIpList,
            Vector<String> adminIpList,
            Credentials credentials,
            ArrayList<StatObject> attributes,
            Properties properties)
            throws DcmEmsException {
        String methodName = "onDemandPoll";

        try {
            Object[] argList = new Object[6];
            argList[0] = rmoId;
            argList[1] = deviceIpList;
            argList[2] = adminIpList;
            argList[3] = credentials;
            argList[4] = attributes;
            argList[5] = properties;
            Object result = CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);

            // The remote side must return an array here, unlike the single PollResults from the
            // overload above.
            return (PollResults[]) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the on-demand poll.",
                    ex);
        }
    }

    /**
     * Register the ERL callback interface to deliver syslog messages to DCM-EMS.
     * 
     * @param deviceIpAddressList The list of device IP addresses.
     * @param syslogHandler The callback interface object.
     */
    public void registerERLCallBackSyslog(
            String[] deviceIpAddressList,
            ERLCallBackSyslogHandlerIf syslogHandler
    )
            throws DcmEmsException {
        String methodName = "registerERLCallBackSyslog";

        try {
            Object[] argList = new Object[2];
            argList[0] = deviceIpAddressList;
            argList[1] = syslogHandler;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to register ERL callback for syslog.",
                    ex);
        }
    }

    /**
     * Register the ERL callback interface to deliver SNMP trap messages to DCM-EMS.
     * 
     * @param deviceIpAddressList The list of device IP addresses.
     * @param snmpTrapAdapter The callback interface object.
     */
    public void registerERLCallBackSNMP(
            String[] deviceIpAddressList,
            ERLCallBackSNMPHandlerIf snmpTrapAdapter
    )
            throws DcmEmsException {
        String methodName = "registerERLCallBackSNMP";

        try {
            Object[] argList = new Object[2];
            argList[0] = deviceIpAddressList;
            argList[1] = snmpTrapAdapter;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to register ERL callback for SNMP trap.",
                    ex);
        }
    }

    /**
     * De-register the ERL callback interface of syslog.
     * 
     * @param deviceIpAddressList The list of device IP addresses.
     */
    public void deRegisterERLCallBackSyslog(
            String[] deviceIpAddressList
    )
            throws DcmEmsException {
        String methodName = "deRegisterERLCallBackSyslog";

        try {
            Object[] argList = new Object[1];
            argList[0] = deviceIpAddressList;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to deregister the ERL callback for syslog.",
                    ex);
        }
    }

    /**
     * De-register the ERL callback interface of SNMP trap.
     * 
     * @param deviceIpAddressList The list of device IP addresses.
     */
    public void deRegisterERLCallBackSNMP(
            String[] deviceIpAddressList
    )
            throws DcmEmsException {
        String methodName = "deRegisterERLCallBackSNMP";

        try {
            Object[] argList = new Object[1];
            argList[0] = deviceIpAddressList;
            CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to deregister the ERL callback for SNMP trap.",
                    ex);
        }
    }

    /**
     * Gets the devices polling status from ERL.
     */
    public HashMap<String, String> getDevicesPollingStatus() throws DcmEmsException {

        String methodName = "getDevicesPollingStatus";

        try {
            // An empty array, not null, is sent for methods that take no arguments.
            Object[] argList = new Object[0];
            Object result = CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);

            // This is an unchecked cast to the raw HashMap; element types are not verified here.
            return (HashMap) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to get the devices polling status.",
                    ex);
        }
    }

    /**
     * Gets the devices event receiver status from ERL.
     */
    public HashMap<String, String> getDevicesEventReceiveStatus() throws DcmEmsException {

        String methodName = "getDevicesEventReceiveStatus";

        try {
            Object[] argList = new Object[0];
            Object result = CTMClient.invoke(ERL_DM_PROXY_URN, methodName, argList);

            return (HashMap) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to get the devices event receiving status.",
                    ex);
        }
    }
}
