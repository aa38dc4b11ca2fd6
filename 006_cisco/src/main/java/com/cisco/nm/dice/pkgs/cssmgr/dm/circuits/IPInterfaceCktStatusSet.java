/*
 * Tracks chosen IPInterfaceCktStatus elements as keys of the inherited element table; incl and
 * excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  Set of IPInterfaceCktStatus elements.
 */
public final class IPInterfaceCktStatusSet extends SetBase {

    public IPInterfaceCktStatusSet() {
        // Takes the array current at construction; a later extendWith installs a new one that this
        // set won't see.
        _all = IPInterfaceCktStatus.getAll();
    }

    public IPInterfaceCktStatusSet incl(IPInterfaceCktStatus v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public IPInterfaceCktStatusSet excl(IPInterfaceCktStatus v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(IPInterfaceCktStatus v) {
        return _elemTab.containsKey(v);
    }

}
