package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;

/** Stand-in for the device-view host program: a property whose value is an IP address. */
public class IpAddressPropertyDD extends PropertyDD {

    public SnmpIpAddress value;

    public IpAddressPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        return value == null ? "" : value.toString();
    }

    protected void parseText(String text) throws Exception {
        value = new SnmpIpAddress(text.trim());
    }
}
