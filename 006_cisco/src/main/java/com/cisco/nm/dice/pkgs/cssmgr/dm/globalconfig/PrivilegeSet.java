/*
 * Keeps a set of Privilege constants as keys of the inherited element table, with the full range
 * from Privilege.getAll().
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

public final class PrivilegeSet
    extends com.cisco.nm.util.enum_.SetBase 
{
    public PrivilegeSet()
    {
        super();
        // This is taken once at construction, so later extensions are not included.
        _all = Privilege.getAll();
    }

    public PrivilegeSet incl(Privilege v)
    {
        _elemTab.put(v, Boolean.TRUE);
        return this;
    }

    public PrivilegeSet excl(Privilege v)
    {
        _elemTab.remove(v);
        return this;
    }

    public boolean contains(Privilege v)
    {
        return _elemTab.containsKey(v);
    }
}
