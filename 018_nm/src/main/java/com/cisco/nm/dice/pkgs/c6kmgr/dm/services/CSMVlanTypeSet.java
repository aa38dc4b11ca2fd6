/*
 * Set of CSMVlanType instances kept in the base element table, with chainable include and exclude;
 * its universe is the getAll() array current at construction.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class CSMVlanTypeSet extends SetBase {

    public CSMVlanTypeSet() {
        super();
        _all = CSMVlanType.getAll();
    }

    public CSMVlanTypeSet incl(CSMVlanType v) {
       _elemTab.put(v,Boolean.TRUE);
       return this;
    }

    public CSMVlanTypeSet excl(CSMVlanType v) {
       _elemTab.remove(v);
       return this;
    }

    public boolean contains(CSMVlanType v) {
       return _elemTab.containsKey(v);
    }
}
