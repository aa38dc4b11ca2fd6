/*
 * Set of RevocationCheckType constants kept in the base element table; incl and excl return this
 * so calls can chain.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

public final class RevocationCheckTypeSet extends SetBase
{
    /**
     * Holds the getAll array from construction time, not later extensions.
     */
    public RevocationCheckTypeSet() { super(); _all=RevocationCheckType.getAll();}

    public RevocationCheckTypeSet incl(RevocationCheckType v)
    {
	_elemTab.put(v, Boolean.TRUE);
	return this;
    }
    public RevocationCheckTypeSet excl(RevocationCheckType v)
    {
	_elemTab.remove(v);
	return this;
    }
    public boolean contains(RevocationCheckType v)
    {
	return _elemTab.containsKey(v);
    }
}
