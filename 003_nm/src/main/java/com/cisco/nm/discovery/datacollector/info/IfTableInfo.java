/*
 * Holds the interface rows collected from a device and prints each row's index, type, operational
 * status and administrative status as one numbered block.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class IfTableInfo implements Serializable, InfoIf
{
    public IfTableEntry[] interfaces;
    public String name() { return "IfTableInfo"; }
    
    public String toString() {
        String readOut = new String("InterfaceInfo collected:\n");
        // Statuses are printed as raw integers, not mapped to the named constants in IfTableEntry.
        // A null array yields only the header, while a null element would throw.
        for (int i = 0; interfaces != null && i < interfaces.length; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            readOut = readOut + "    ifIndex     = " + interfaces[i].ifIndex + "\n";
            readOut = readOut + "    ifType      = " + interfaces[i].ifType + "\n";
            readOut = readOut + "    operStatus  = " + interfaces[i].ifOperStatus + "\n";
            readOut = readOut + "    adminStatus = " + interfaces[i].ifAdminStatus + "\n";
        }
        return readOut;
    }
}
