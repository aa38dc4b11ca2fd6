/*
 * Implements every listener callback as a no-op, with both checks allowing the change quietly, so
 * a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class FTVlanInterfaceCollectionAdapter implements FTVlanInterfaceCollectionListener 
{
    public Checkpoint checkAddElement(final FTVlan e)
    {
	return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(final FTVlan e)
    {
	return Checkpoint.allowQuietly();
    }

    public void elementAdded(final FTVlan e)
    {
    }

    public void elementRemoved(final FTVlan e)
    {
    }
}
