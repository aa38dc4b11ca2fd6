/*
 * Set of RealServerType constants, kept as the keys of _elemTab, with _all bound to the constants
 * present when the set is built. incl and excl return this, so that calls chain.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public final class RealServerTypeSet
    extends com.cisco.nm.util.enum_.SetBase
{
    public RealServerTypeSet()
    {
    _all = RealServerType.getAll();
    }

    public RealServerTypeSet incl(RealServerType v)
    {
    _elemTab.put(v,Boolean.TRUE);
    return this;
    }

    public RealServerTypeSet excl(RealServerType v)
    {
    _elemTab.remove(v);
    return this;
    }

    public boolean contains(RealServerType v)
    {
    return _elemTab.containsKey(v);
    }

}
