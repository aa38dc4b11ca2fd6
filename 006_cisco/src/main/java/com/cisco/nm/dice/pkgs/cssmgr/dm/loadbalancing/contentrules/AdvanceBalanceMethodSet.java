/*
 * Set of AdvanceBalanceMethod members kept as keys of the base table, with _all pointing at every
 * member; incl and excl return this, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class AdvanceBalanceMethodSet
    extends SetBase {

    public AdvanceBalanceMethodSet() {
        _all = AdvanceBalanceMethod.getAll();
    }

    public AdvanceBalanceMethodSet incl(AdvanceBalanceMethod v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public AdvanceBalanceMethodSet excl(AdvanceBalanceMethod v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(AdvanceBalanceMethod v) {
        return _elemTab.containsKey(v);
    }

}
