/*
 * Pairs an L2Trunk with an editable copy of its enabled VLANs. Additions are validated by the
 * trunk before the copy changes, while removals change only the copy.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.util.IntSet;

public class TrunkEntry extends InterfaceEntry {
    L2Trunk _origIntf;
    IntSet _trunkVlans = new IntSet();
    
    TrunkEntry(L2Trunk tPort) {
        super(tPort._shortName, tPort._name, tPort._hwType);

        _origIntf = tPort;
        // A null enabled-VLAN list leaves the copy empty.
        if (tPort._vlansEnabled != null)
            _trunkVlans.add(tPort._vlansEnabled.toArray());
    }

    void addVlan(int vlanId) throws Exception {
        // Validation runs first, so a rejected VLAN throws and leaves _trunkVlans unchanged.
        _origIntf.validateAddAllowedVlan(vlanId);
        _trunkVlans.add(vlanId);
    }
    
    void validateRemoveAllowedVlan(int vlanId) throws DiceException {
        _origIntf.validateRemoveAllowedVlan(vlanId);
    }

    void validateAddAllowedVlan(int vlanId) throws DiceException {
        _origIntf.validateAddAllowedVlan(vlanId);
    }
    
    /**
     * No validation happens here; validateRemoveAllowedVlan is a separate call.
     */
    void removeVlan(int vlanId) {
        _trunkVlans.remove(vlanId);
    }
}
