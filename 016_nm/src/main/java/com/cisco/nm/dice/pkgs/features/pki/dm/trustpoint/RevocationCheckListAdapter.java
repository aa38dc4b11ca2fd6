/*
 * Implements the listener interface with checks that return Checkpoint.allowQuietly() and
 * notifications that do nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class
RevocationCheckListAdapter
implements RevocationCheckListListener
{
    public Checkpoint checkAddElement(RevocationCheckType e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(RevocationCheckType e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(RevocationCheckType e)
    {
    }

    public void elementRemoved(RevocationCheckType e)
    {
    }
}
