/*
 * A set of Protocol constants built on SetBase. The constructor stores the current Protocol._All
 * array as _all, and incl, excl and contains work on the inherited _elemTab, keyed by the
 * constant.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L3_L4_classification_virtual_addr_ProtocolSet extends SetBase {

    public MatchCondition_L3_L4_classification_virtual_addr_ProtocolSet() {
        super();
        // This keeps the array as it is now. A later extendWith installs a new array, which this
        // set does not see.
        this._all = MatchCondition_L3_L4_classification_virtual_addr_Protocol.getAll();
    }

    /**
     * It returns this so that calls chain, as in new ProtocolSet().incl(tcp).incl(udp).
     */
    public MatchCondition_L3_L4_classification_virtual_addr_ProtocolSet incl(MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        this._elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_ProtocolSet excl(MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        this._elemTab.remove(v);
        return this;
    }
    
    public boolean contains(MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        return this._elemTab.containsKey(v);
    }
}
