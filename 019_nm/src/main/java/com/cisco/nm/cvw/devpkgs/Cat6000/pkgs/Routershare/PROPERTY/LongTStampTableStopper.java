/*
 * Ends the SNMP walk of a long-timestamp table once stringIndex() stops starting with "." plus the
 * owner's sIndex. sIndex is read on each call, so the owner sets it first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class LongTStampTableStopper extends SnmpWalkStopper {
    private final Property_NTPLongTimeStampTableProp owner;

    LongTStampTableStopper(Property_NTPLongTimeStampTableProp owner) throws ShadobException {
        this.owner = owner;
    }
    public boolean stop() throws Exception {
        return ! (stringIndex().startsWith("." + owner.sIndex));
    }
}
