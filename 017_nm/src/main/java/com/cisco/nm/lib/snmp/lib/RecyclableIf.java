package com.cisco.nm.lib.snmp.lib;

/**
 * An object that hands its buffers back to the buffer manager for reuse.
 */
public interface RecyclableIf
{
    public void recycle();
}
