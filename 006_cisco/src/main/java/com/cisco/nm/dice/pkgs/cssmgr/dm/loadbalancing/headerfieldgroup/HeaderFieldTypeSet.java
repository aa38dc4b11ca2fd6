/*
 * Set of HeaderFieldType elements stored as table keys; _all captures the getAll array at
 * construction, so elements added later by extendWith are absent from it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.enum_.SetBase;

public final class HeaderFieldTypeSet
	extends SetBase
{
	public HeaderFieldTypeSet ()
	{
		_all = HeaderFieldType.getAll();
	}
	public HeaderFieldTypeSet incl ( HeaderFieldType v)
	{
		_elemTab.put ( v, Boolean.TRUE);
		return this;
	}
	public HeaderFieldTypeSet excl ( HeaderFieldType v)
	{
		_elemTab.remove ( v);
		return this;
	}
	public boolean contains ( HeaderFieldType v)
	{
		return _elemTab.containsKey ( v);
	}
}
