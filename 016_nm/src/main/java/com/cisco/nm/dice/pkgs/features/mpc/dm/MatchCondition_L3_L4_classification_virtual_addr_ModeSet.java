/*
 * A set of Mode constants built on SetBase. The constructor stores Mode.getAll() as _all, and
 * incl, excl and contains work on the inherited _elemTab, keyed by the constant itself.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class MatchCondition_L3_L4_classification_virtual_addr_ModeSet extends SetBase {

    public MatchCondition_L3_L4_classification_virtual_addr_ModeSet() {
        super();
        this._all = MatchCondition_L3_L4_classification_virtual_addr_Mode.getAll();
    }

    /**
     * It returns this, so calls can be chained on one set.
     */
    public MatchCondition_L3_L4_classification_virtual_addr_ModeSet incl(MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        this._elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public MatchCondition_L3_L4_classification_virtual_addr_ModeSet excl(MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        this._elemTab.remove(v);
        return this;
    }
    
    public boolean contains(MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        return this._elemTab.containsKey(v);
    }
}
