/*
 * Set of AddressType constants, kept as the keys of _elemTab, with _all bound to the constants
 * known at construction. incl and excl return this so that calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public final class AddressTypeSet
    extends com.cisco.nm.util.enum_.SetBase
{
    public AddressTypeSet()
    {
    _all = AddressType.getAll();
    }

    public AddressTypeSet incl(AddressType v)
    {
    _elemTab.put(v,Boolean.TRUE);
    return this;
    }

    public AddressTypeSet excl(AddressType v)
    {
    _elemTab.remove(v);
    return this;
    }

    public boolean contains(AddressType v)
    {
    return _elemTab.containsKey(v);
    }

}
