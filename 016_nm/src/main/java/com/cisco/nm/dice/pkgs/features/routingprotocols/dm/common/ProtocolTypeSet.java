/*
 * Keeps a set of ProtocolType values as keys of _elemTab; incl and excl return the set so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.SetBase;

public final class ProtocolTypeSet extends SetBase {
    public ProtocolTypeSet() {
        // Takes the array current at construction, so types added later by extendWith are not in
        // _all.
        _all = ProtocolType.getAll();
    }

    public ProtocolTypeSet incl(ProtocolType v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public ProtocolTypeSet excl(ProtocolType v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(ProtocolType v) {
        return _elemTab.containsKey(v);
    }
}
