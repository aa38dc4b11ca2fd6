/*
 * No-op IpDhcpsListener base: both checks allow quietly and both notifications do nothing, so
 * subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class IpDhcpsAdapter implements IpDhcpsListener
{
    public  Checkpoint  checkAddElement(IpDhcp e)
    {
	return Checkpoint.allowQuietly();
    }

    public  Checkpoint  checkRemoveElement(IpDhcp e)
    {
	return Checkpoint.allowQuietly();
    }

    public  void  elementAdded(IpDhcp e)
    {
    }

    public  void  elementRemoved(IpDhcp e)
    {
    }
}
