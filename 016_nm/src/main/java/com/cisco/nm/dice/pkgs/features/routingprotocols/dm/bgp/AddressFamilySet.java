/*
 * A set of AddressFamily values, stored as keys of the base element table. incl and excl return
 * this so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.SetBase;

public final class AddressFamilySet extends SetBase {

    public AddressFamilySet() {
        // Captures the array present at construction time, so values added later by extension are
        // not included.
        _all = AddressFamily.getAll();
    }

    public AddressFamilySet incl(AddressFamily v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public AddressFamilySet excl(AddressFamily v) {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(AddressFamily v) {
        return _elemTab.containsKey(v);
    }
}
