/*
 * Set of SourceGroupStatus values kept as keys of _elemTab, with _all bound to the constants array
 * present at construction; incl and excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.enum_.SetBase;

public final class SourceGroupStatusSet extends SetBase {
    public SourceGroupStatusSet() { _all = SourceGroupStatus.getAll(); }
    public SourceGroupStatusSet incl(SourceGroupStatus v)
    { _elemTab.put(v,Boolean.TRUE); return this; }
    public SourceGroupStatusSet excl(SourceGroupStatus v)
    { _elemTab.remove(v); return this; }
    public boolean contains(SourceGroupStatus v) { return _elemTab.containsKey(v); }
}
