/*
 * Asks the walk over the peer association index column to stop by returning true once
 * stringIndex() no longer begins with "." followed by the owner's sIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class PeerPrimaryIndexTableStopper extends SnmpWalkStopper {
    private final Property_NTPPeerPrimaryIndexTableProp owner;

    PeerPrimaryIndexTableStopper(Property_NTPPeerPrimaryIndexTableProp owner) throws ShadobException {
        this.owner = owner;
    }
    public boolean stop() throws Exception {
        return ! (stringIndex().startsWith("." + owner.sIndex));
    }
}
