/*
 * Set of Protocol values held as keys of _elemTab. incl and excl return this, so calls can be
 * chained. The constructor fills _all from Protocol.getAll().
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.util.enum_.SetBase;

/**
Set containing {@link Protocol} values.
 */
public final class ProtocolSet extends SetBase
{
    public ProtocolSet() { _all = Protocol.getAll(); }
    public ProtocolSet incl(Protocol v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }
    public ProtocolSet excl(Protocol v)
    {
        _elemTab.remove(v);
        return this;
    }
    public boolean contains(Protocol v) { return _elemTab.containsKey(v); }
}
