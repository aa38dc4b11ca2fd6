/*
 * Keeps a set of BootType constants as keys of the inherited element table, with the full range
 * taken from BootType.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public final class BootTypeSet
    extends com.cisco.nm.util.enum_.SetBase 
{
    public BootTypeSet()
    {
        super();
        // This is captured once, so later extensions are not seen.
        _all = BootType.getAll();
    }

    public BootTypeSet incl(BootType v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public BootTypeSet excl(BootType v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(BootType v)
    {
        return _elemTab.containsKey(v);
    }
}
