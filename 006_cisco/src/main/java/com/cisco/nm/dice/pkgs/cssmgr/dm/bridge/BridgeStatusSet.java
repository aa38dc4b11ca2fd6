/*
 * Set of BridgeStatus values backed by the base _elemTab map, with Boolean.TRUE markers. The
 * constructor binds _all to the array getAll returns at that moment, and incl and excl return this
 * so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.util.enum_.SetBase;

public final
class BridgeStatusSet
    extends SetBase
{
    // Constructors

    public BridgeStatusSet()
    {
        super(); _all = BridgeStatus.getAll();
    }

    public BridgeStatusSet incl(BridgeStatus v) {
        _elemTab.put(v, Boolean.TRUE); return this;
    }
    public BridgeStatusSet excl(BridgeStatus v) {
        _elemTab.remove(v); return this;
    }

    public boolean contains(BridgeStatus v) {
        return _elemTab.containsKey(v);
    }
}
