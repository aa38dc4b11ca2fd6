/*
 * Set of CSMMode values kept as keys of the inherited element table; incl and excl return the set
 * itself, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

public final class CSMModeSet extends com.cisco.nm.util.enum_.SetBase {        

    public CSMModeSet() {
        // Holds the array current at construction, since CSMMode.extendWith later replaces that
        // array rather than growing it.
        _all = CSMMode.getAll();
    }

    
    public CSMModeSet incl(com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public CSMModeSet excl(com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode v) {
        _elemTab.remove(v);
        return this;
    }
    
    public boolean contains(com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMMode v) {
        return _elemTab.containsKey(v);
    }

};
