/*
 * Empty VRFCollectionListener: both checks return Checkpoint.allowQuietly() and the add and remove
 * callbacks do nothing, so a subclass overrides only the events it needs.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class VRFCollectionAdapter implements VRFCollectionListener
{
    public Checkpoint checkAddElement(VRF e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(VRF e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(VRF e)
    {

    }

    public void elementRemoved(VRF e)
    {

    }
}
