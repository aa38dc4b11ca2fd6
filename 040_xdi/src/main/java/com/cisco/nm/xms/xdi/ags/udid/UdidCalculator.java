/*
 * Abstract contract for deriving a udid from chassis MAC, serial number and MIB OID, and for
 * supplying a table of special devices.
 */
package com.cisco.nm.xms.xdi.ags.udid;

import java.util.Hashtable;

public abstract class UdidCalculator {
    public abstract String calculateUdid (String chassisMacAddr, String deviceSerialNumber, String mibOid);
    public abstract Hashtable getSpecialDevices();
}
