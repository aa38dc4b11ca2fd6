/*
 * A default CliCmdsListener that quietly allows every add and remove and ignores change notices,
 * so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.util.collections.Checkpoint;

/**
 * Generic CliCmdsListener interface adapter for convenience.
 */
public abstract class CliCmdsAdapter implements CliCmdsListener
{
    public Checkpoint checkAddElement(CliCmd e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(CliCmd e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(CliCmd e) {}
    public void elementRemoved(CliCmd e) {}
}
