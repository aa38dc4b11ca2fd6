/*
 * Set of AnchorType members held as keys of _elemTab, with getAll as the universe; incl and excl
 * return this so that calls can be chained.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

public final class AnchorTypeSet extends SetBase {

    public AnchorTypeSet() { _all = AnchorType.getAll(); }

    public AnchorTypeSet incl(AnchorType g)   { _elemTab.put(g, Boolean.TRUE); return this; }
    public AnchorTypeSet excl(AnchorType g)   { _elemTab.remove(g); return this; }

    public boolean contains(AnchorType g)     { return _elemTab.containsKey(g); }
}
