/*
 * Set of AddressType constants kept as the keys of _elemTab; incl and excl return this so calls
 * can be chained.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class AddressTypeSet extends SetBase
{
    public AddressTypeSet()
    {
        super();
        // Takes the _All array current at construction. A later extendWith replaces _All, and this
        // set keeps the old array.
        _all = AddressType.getAll();
    }
    
    public AddressTypeSet incl(AddressType v)
    {
        _elemTab.put(v, Boolean.TRUE);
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
