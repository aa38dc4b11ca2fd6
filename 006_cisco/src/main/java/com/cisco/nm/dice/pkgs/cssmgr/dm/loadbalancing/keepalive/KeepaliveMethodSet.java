/*
 * Set of keepalive methods kept as keys of _elemTab. incl and excl return the set so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.SetBase;

public final class KeepaliveMethodSet extends SetBase
{
	public KeepaliveMethodSet()
	{
		// Captures the array that exists now, so values added later by extendWith are not
		// included.
		_all = KeepaliveMethod.getAll();
	}

	public KeepaliveMethodSet incl(KeepaliveMethod v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public KeepaliveMethodSet excl(KeepaliveMethod v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(KeepaliveMethod v)
	{
		return _elemTab.containsKey(v);
	}
}
/* EOF: KeepaliveMethodSet.java */
