/*
 * Set of TrustpointSetupTaskType constants in the inherited element table, keyed by instance; incl
 * and excl return this for chaining.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.SetBase;

public final class TrustpointSetupTaskTypeSet extends SetBase
{
    /**
     * Holds the getAll array from construction time.
     */
    public TrustpointSetupTaskTypeSet() { super(); _all=TrustpointSetupTaskType.getAll();}

    public TrustpointSetupTaskTypeSet incl(TrustpointSetupTaskType v)
    {
	_elemTab.put(v, Boolean.TRUE);
	return this;
    }
    public TrustpointSetupTaskTypeSet excl(TrustpointSetupTaskType v)
    {
	_elemTab.remove(v);
	return this;
    }
    public boolean contains(TrustpointSetupTaskType v)
    {
	return _elemTab.containsKey(v);
    }
}
