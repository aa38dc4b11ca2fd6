/*
 * Listener whose checks always return Checkpoint.allowQuietly and whose notifications do nothing.
 * A subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public abstract class RealServersAdapter
    implements RealServersListener
{
    public com.cisco.nm.util.collections.Checkpoint checkAddElement(
        RealServer pe)
    {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(
        RealServer pe)
    {
        return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }
    public void elementAdded(RealServer pe)
    {
    }
    public void elementRemoved(RealServer pe)
    {
    }
}
