/*
 * Holds one process-wide SNMPSessionManager behind a singleton, creating an SNMPSessionManagerImpl
 * lazily on first request and remembering whether it was created here. Only such an internally
 * created manager is stopped when it is replaced through setSNMPSessionManager or on dispose, and
 * all methods synchronize on the singleton.
 */
package com.cisco.nm.pal.customhandler.snmp.xmp.pal;

import com.cisco.nm.pal.customhandler.snmp.xmp.SNMPSessionManager;
import com.cisco.nm.pal.customhandler.snmp.xmp.impl.SNMPSessionManagerImpl;

import java.io.IOException;

public class SNMPSessionManagerRef {
    private SNMPSessionManager snmpSessionManager = null;
    /**
     * True only while the held manager was created and initialized by getSNMPSessionManager.
     */
    private boolean xdeManagedSessionManager = false;

    private static SNMPSessionManagerRef instance = new SNMPSessionManagerRef();

    private SNMPSessionManagerRef() {        
    }

    public static SNMPSessionManagerRef getInstance() {
        return instance;
    }

    synchronized public SNMPSessionManager getSNMPSessionManager() {
        if (snmpSessionManager == null) {
            SNMPSessionManagerImpl snmpSessionManagerImpl = new SNMPSessionManagerImpl();
            // If init fails nothing is stored, so null is returned and the next call tries again
            // with a new instance.
            if (snmpSessionManagerImpl.init()) {
                snmpSessionManager = snmpSessionManagerImpl;
                xdeManagedSessionManager = true;
            }
        }
        return snmpSessionManager;
    }

    /**
     * A manager set here is never stopped by dispose, because the owned flag is cleared.
     */
    synchronized public void setSNMPSessionManager(SNMPSessionManager snmp) {
        // Setting the current instance again returns before the flag is cleared, so an internally
        // created manager stays owned.
        if (snmpSessionManager == snmp) {
            return;
        }
        if (snmpSessionManager != null && xdeManagedSessionManager) {
            try {
                snmpSessionManager.stop();
            } catch (IOException ioe) {
            }
        }
        this.snmpSessionManager = snmp;
        this.xdeManagedSessionManager = false;
    }

    synchronized public void dispose() {
        if (snmpSessionManager != null && xdeManagedSessionManager) {
            try {
                snmpSessionManager.stop();
            } catch (IOException ioe) {
            }
        }
    }
}
