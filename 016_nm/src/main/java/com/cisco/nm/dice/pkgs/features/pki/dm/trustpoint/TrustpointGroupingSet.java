/*
 * Membership set of TrustpointGrouping constants, keyed by instance in the inherited element
 * table; incl and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

public final class TrustpointGroupingSet extends SetBase
{
    /**
     * Keeps the getAll array reference as of construction.
     */
    public TrustpointGroupingSet() { super(); _all=TrustpointGrouping.getAll();}

    public TrustpointGroupingSet incl(TrustpointGrouping v)
    {
	_elemTab.put(v, Boolean.TRUE);
	return this;
    }
    public TrustpointGroupingSet excl(TrustpointGrouping v)
    {
	_elemTab.remove(v);
	return this;
    }
    public boolean contains(TrustpointGrouping v)
    {
	return _elemTab.containsKey(v);
    }
}
