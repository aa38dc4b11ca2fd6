package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Gives every listener callback a default: both checks allow the change quietly and both
 * notifications do nothing. A subclass then overrides only the callbacks it needs.
 */
public abstract 
class      IfTypeName2IfTypeMapAdapter
implements IfTypeName2IfTypeMapListener
{

    public Checkpoint
    checkAddElement(InterfaceType e)
    {
        // allow, with no message
        return Checkpoint.allowQuietly();
    }

    public Checkpoint
    checkRemoveElement(InterfaceType e)
    {
        // allow, with no message
        return Checkpoint.allowQuietly();
    }

    public void
    elementAdded(InterfaceType e)
    {
        // do nothing
    }

    public void
    elementRemoved(InterfaceType e)
    {
        // do nothing
    }

}
