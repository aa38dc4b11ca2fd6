/*
 * Gives a ZonesMapListener in which both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ZonesMapAdapter
    implements ZonesMapListener
{
    public Checkpoint checkAddElement(Zone e){
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(Zone e){
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(Zone e){
    }

    public void elementRemoved(Zone e){
    }
}
