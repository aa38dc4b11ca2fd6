package com.cisco.nm.dcm.cs.ems.erl.receiver.snmp;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Protocol;
import com.cisco.nm.dcm.cs.ems.erl.normalizer.Normalizer;
import com.cisco.nm.dcm.cs.ems.erl.normalizer.NormalizerFactory;
import com.cisco.nm.dcm.cs.ems.erl.notification.SnmpNotification;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiver;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManagerImpl;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapEvent;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapResponseHandlerIf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * 
 * The Snmp Trap Listener module for DCM.
 * 
 */

public class TrinitySnmpTrapReceiver implements EventReceiver, SnmpTrapResponseHandlerIf {
    // Property keys for the SNMP port and buffer size.
    private static final String SNMP_PORT = "SNMP_PORT";
    private static final String SNMP_BUFFER_SIZE = "SNMP_BUFFER_SIZE";

    // The logger.
    private static Logger logger = Logger.getLogger(TrinitySnmpTrapReceiver.class);

    // The SnmpNotification trap listener.
    private static SnmpTrapReceiver receiver = null;

    // the trap normalizer is shareable by all the dissemination instances.
    private static Normalizer normalizer = null;

    // the IP address list of the device to listen from
    private static HashSet<String> deviceIpAddrList = null;

    // Flag for paused SNMP listenner 
    private boolean paused = false;

    // The UDP port
    private int snmpPort = 162;

    // The SNMP buffer
    private int snmpBufferSize = 512 * 1024;

    /**
     * The default constructor.
     */
    public TrinitySnmpTrapReceiver() {

        init();

    }

    /**
     * Initialize the manager. Read in properties and start the normalizer.
     */
    private void init() {
        String snmpPortStr = PropertyManager.getProperty(SNMP_PORT);
        String snmpBufferStr = PropertyManager.getProperty(SNMP_BUFFER_SIZE);
        // Both properties must be present and numeric, otherwise parseInt throws and the
        // constructor fails; the field defaults of 162 and 512 * 1024 are always overwritten.
        snmpPort = Integer.parseInt(snmpPortStr);
        snmpBufferSize = Integer.parseInt(snmpBufferStr);

        try {
            // The normalizer is static and created once, but start() runs on every construction,
            // so each new instance restarts the shared normalizer.
            if (normalizer == null) {
                normalizer = NormalizerFactory.makeNormalizer();
            }
            // init the normalizer
            normalizer.start();
        } catch (DcmErlNormalizerException ex) {
            logger.error("Error happened when calling event normalizer.");
            ex.printStackTrace();
            throw new IllegalStateException("Error happened when calling event normalizer.", ex);
        }

        // This set is static, so building a new receiver discards the IP list recorded by any
        // earlier instance.
        deviceIpAddrList = new HashSet<String>();
    }

    /**
     * Receives a Trap event. And route the Trap to the normalizer.
     * 
     * @param snmptrapevent
     *            The trap event.
     */
    public void processTrapEvent(SnmpTrapEvent snmptrapevent) {
        // While paused, traps that still arrive are dropped silently rather than queued.
        if (!paused) {
            try {
                normalizer.normalize(new SnmpNotification(snmptrapevent));
            } catch (DcmErlNormalizerException ex) {
                logger.error("Failed to normalize the SNMP trap event: " + snmptrapevent.toString());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Start to listen Snmp traps from device. (non-Javadoc)
     * 
     * @see com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiver#startup(com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManagerImpl)
     */
    @Override
    public void startup(EventReceiverManagerImpl erm) throws Exception {
        // get the device list if SNMP trap is set.
        HashMap<String, Credentials[]> ipNCredentials = erm.getDeviceNCredentialsList(Protocol.SNMP);
        // A null map means SNMP is not configured, and the receiver is left unstarted; an empty
        // map falls through and also starts nothing.
        if (ipNCredentials == null) {
            return;
        }
        // Prepare the credentials list.
        Set ipSet = ipNCredentials.keySet();
        Iterator it = ipSet.iterator();
        Hashtable<String, Vector> devCredentials = new Hashtable<String, Vector>(5);
        while (it.hasNext()) {
            String ipAddress = (String) it.next();

            // One null key aborts the whole startup, and IPs already added to deviceIpAddrList
            // stay recorded with no credentials registered.
            if (ipAddress == null) {
                throw new DcmEmsException("Error: The IP address cannot be null.");
            }
            deviceIpAddrList.add(ipAddress);
            Credentials[] credentialsList = ipNCredentials.get(ipAddress);
            if (credentialsList == null) {
                throw new Exception("Error: Unable to get the SNMP credentials!");
            }

            Vector<SnmpParameters> credList = formDeviceCredentials(credentialsList);
            // A device with only non-trap credentials is tracked in deviceIpAddrList but never
            // registered with the receiver.
            if (!credList.isEmpty()) {
                devCredentials.put(ipAddress, credList);
                logger.info("SNMP trap receiver starts listen for device at IP: " + ipAddress);
            }
        }
        // Start listening if we have credentials.
        if (!devCredentials.isEmpty()) {
            // The socket listener is static and shared: only the first startup binds the port and
            // sets the buffer size, and later startups reuse it.
            if (receiver == null) {
                receiver = new SnmpTrapReceiver(snmpPort, null);
                receiver.setReceiveBufferSize(snmpBufferSize);
                logger.info("SNMP trap receiver is started.");
            }
            // This passes only the devices gathered in this call; whether it replaces or merges
            // earlier ones depends on SnmpTrapReceiver.
            receiver.setDeviceCredentials(devCredentials);
            receiver.addTrapListener(this);
            paused = false;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiver#stopReceiveFromDevice(java.lang.String)
     */
    @Override
    public void stopReceiveFromDevice(String deviceIp) throws Exception {
        // Only IPs recorded at startup are paused; unknown or null IPs are ignored without error.
        if (deviceIp != null && deviceIpAddrList.contains(deviceIp)) {
            pauseOnDevice(deviceIp);
            logger.info("SNMP trap receiver stops listening for device at IP: " + deviceIp);
        }
    }

    /**
     * Pause to receive Snmp traps from device.
     */
    @Override
    public void pause() {
        // pauseOnDevice removes from deviceIpAddrList, so a copy of the list is walked here.
        Iterator i = new HashSet<String>(deviceIpAddrList).iterator();
        while (i.hasNext()) {
            pauseOnDevice((String) i.next());
        }
        if (receiver != null) {
            receiver.removeTrapListener(this);
        }
        deviceIpAddrList.clear();
        // After pause the listener is detached and the device list is empty, so resumeit alone
        // does not restore delivery; startup must run again.
        paused = true;
    }

    /**
     * Resume receiving Snmp traps from device if previously paused
     */
    @Override
    public void resumeit() {
        paused = false;
    }
    
    /**
     * Stop Trap receiver.
     */
    @Override
    public void shutdown() {
    	// The flag is cleared so that a later startup on this instance delivers traps again.
    	paused = false;
        deviceIpAddrList.clear();
        if (receiver != null) {
        	receiver.stopTrapReceiver();
            // Nulling the static receiver lets the next startup create and bind a fresh listener.
            receiver = null;
            logger.info("SNMP trap receiver has been stopped.");
        }
    }

    /**
     * The credentials are removed from the listener first, then the IP is dropped from the local
     * list.
     */
    private void pauseOnDevice(String ipAddress) {
        if (receiver != null) {
            receiver.deleteDeviceCredentials(ipAddress);
        }
        deviceIpAddrList.remove(ipAddress);
    }
    
    /**
     * Form the SnmpParameters object from the credentials list.
     * 
     * @param credentialsList
     *            The device credential list.
     * @return The Vector of credentials in the form of com.cisco.nm.lib.snmp.lib.SnmpParameters.
     * @throws SnmpException
     */
    private Vector<SnmpParameters> formDeviceCredentials(Credentials[] credentialsList) throws SnmpException {
        // Form the parameters for the receiver.
        Vector<SnmpParameters> credList = new Vector<SnmpParameters>(2);
        for (int i = 0; i < credentialsList.length; i++) {
            Credentials credentials = credentialsList[i];
            // Check notification (trap) credentials only.
            if (credentialsList[i] instanceof SnmpTrapCredentials) {
                SnmpTrapCredentials snmpCredentials = (SnmpTrapCredentials) credentials;

                int version = snmpCredentials.getVersion();

                // Any version other than 3, including 1, is treated as community-based.
                if (version != 3) {
                    // Use the trap community
                    String trapCommunity = snmpCredentials.getTrapCommunity();
                    SnmpParameters paramv2 = new SnmpParameters(trapCommunity, trapCommunity);
                    credList.add(paramv2);
                } else {
                    Snmpv3Param rparam = new Snmpv3Param();

                    // Set user name
                    rparam.setUserName(snmpCredentials.getUser());

                    // Set auth protocol
                    rparam.setAuthProto(snmpCredentials.getAuthProto());

                    // Set auth password
                    rparam.setAuthPass(snmpCredentials.getAuthPass());

                    // Set mode
                    rparam.setMode(snmpCredentials.getSecurityMode());

                    // Set priv protocol
                    rparam.setPrivProto(snmpCredentials.getPrivProto());

                    // Set priv password
                    rparam.setPrivPass(snmpCredentials.getPrivPass());

                    // The null second argument matches the null passed for the receiver
                    // constructor in startup.
                    SnmpParameters paramv3 = new SnmpParameters(rparam, null);

                    credList.add(paramv3);
                }
            }
        }
        // The result may be empty when no entry is an SnmpTrapCredentials; startup then skips the
        // device.
        return credList;
    }

}
