package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

// a set of values of the enumerated SNMP CommStr type

// _RESTRICTION ALL OBJECT IDS DEFINING ADDITIONAL ENUMERATIONS IN SUBTYPES_

public final class SNMPCommStrTypeSet extends SetBase {

    public SNMPCommStrTypeSet() {
        // note: this call will trigger the construction of the enumeration
        // constants of this enumeration
        _all = SNMPCommStrType.getAll();
    }

    /**
     * Returns this so calls can be chained. Membership is keyed on the constant instance.
     */
    public SNMPCommStrTypeSet incl(final SNMPCommStrType v) {
        _elemTab.put(v, Boolean.TRUE);
        return (this);
    }

    public SNMPCommStrTypeSet excl(final SNMPCommStrType v) {
        _elemTab.remove(v);
        return (this);
    }

    public boolean contains(final SNMPCommStrType v) {
        return (_elemTab.containsKey(v));
    }
}
