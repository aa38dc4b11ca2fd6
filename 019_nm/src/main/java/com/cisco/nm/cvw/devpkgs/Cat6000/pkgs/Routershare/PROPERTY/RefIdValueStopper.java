/*
 * Ends the value walk of the reference ID table by the same prefix test on stringIndex(), so both
 * walks stop under one rule.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class RefIdValueStopper extends SnmpWalkStopper {
    private final Property_NTPRefIdTableProp owner;

    RefIdValueStopper(Property_NTPRefIdTableProp owner) throws ShadobException {
        this.owner = owner;
    }
    public boolean stop() throws Exception {
        return ! (stringIndex().startsWith("." + owner.sIndex));
    }
}
