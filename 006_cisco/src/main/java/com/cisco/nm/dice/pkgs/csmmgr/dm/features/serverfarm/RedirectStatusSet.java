/*
 * Set of RedirectStatus values kept as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

public final class RedirectStatusSet extends com.cisco.nm.util.enum_.SetBase {

    public RedirectStatusSet() {
        // Captures the current _All array. A later extendWith replaces that array, so this set
        // keeps the older list.
        _all = RedirectStatus.getAll();
    }

    public RedirectStatusSet incl(RedirectStatus v) { _elemTab.put(v, Boolean.TRUE); return this; }
    public RedirectStatusSet excl(RedirectStatus v) { _elemTab.remove(v);            return this; }
    public boolean           contains(RedirectStatus v) { return _elemTab.containsKey(v);  }

}
