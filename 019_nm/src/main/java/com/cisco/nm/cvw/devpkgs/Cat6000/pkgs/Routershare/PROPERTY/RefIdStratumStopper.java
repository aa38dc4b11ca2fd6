/*
 * Ends the stratum walk of the reference ID table once stringIndex() no longer begins with "."
 * followed by the owner's sIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class RefIdStratumStopper extends SnmpWalkStopper {
    private final Property_NTPRefIdTableProp owner;

    RefIdStratumStopper(Property_NTPRefIdTableProp owner) throws ShadobException {
        this.owner = owner;
    }
    public boolean stop() throws Exception {
        return ! (stringIndex().startsWith("." + owner.sIndex));
    }
}
