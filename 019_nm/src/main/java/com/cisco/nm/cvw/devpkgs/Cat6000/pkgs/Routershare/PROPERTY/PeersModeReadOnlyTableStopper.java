/*
 * Stops the peer-mode table walk when the walk's current index from stringIndex() leaves the
 * prefix formed by "." and the owning property's sIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class PeersModeReadOnlyTableStopper extends SnmpWalkStopper {
    private final Property_NTPPeersModeReadOnlyTableProp owner;

    PeersModeReadOnlyTableStopper(Property_NTPPeersModeReadOnlyTableProp owner) throws ShadobException {
        this.owner = owner;
    }
    public boolean stop() throws Exception {
        return ! (stringIndex().startsWith("." + owner.sIndex));
    }
}
