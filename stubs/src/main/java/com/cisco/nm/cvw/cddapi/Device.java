package com.cisco.nm.cvw.cddapi;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.util.mibservice.MibInfo;

/**
 * Stand-in for the device-view host program: how the host opens a device with a device package.
 * It loads the package's descriptor, reads the agent's sysObjectID, makes the chassis class the
 * package maps it to and, where that chassis applies, constructs it and builds its views.
 */
public class Device extends com.cisco.nm.cvw.devapi.Device {

    /** The dialog as the host shows it: built from its m$construct. */
    public static <T extends DialogDD> T getEffDialogDD(T dialog) throws Exception {
        dialog.i$construct();
        return dialog;
    }

    /**
     * Opens the device at host:port with the communities, with the package whose descriptor class
     * is descriptorClass. The chassis comes back unopened where it does not apply
     * (nonapplicableReason says why); null where the package has no chassis for the agent.
     */
    public static DeviceDD open(String host, int port, String rdCommunity, String wrCommunity,
            String descriptorClass) throws Exception {
        DescriptorDD d = DescriptorDD.load(descriptorClass);
        // Designators made without a descriptor (Dsg.get(String)) resolve in the global MibInfo;
        // the SNMP library's own MIB store is left as it is.
        MibInfo._GlobalMibInfo = d._mibInfo;
        DeviceContext dc = new DeviceContext(host, port, rdCommunity, wrCommunity, d._mibInfo);
        SnmpOid sysObjectID = Snmp.snmpGet(dc, "sysObjectID.0").oidVal();
        String chassisClass = d.deviceClass(sysObjectID.toString());
        if (chassisClass == null)
            return null;
        DeviceDD chassis = (DeviceDD) Class.forName(chassisClass).getDeclaredConstructor().newInstance();
        chassis._dc = dc;
        chassis.initConsts();
        if (chassis.isApplicable(sysObjectID)) {
            chassis.open();
            setChassis(chassis);
        }
        return chassis;
    }
}
