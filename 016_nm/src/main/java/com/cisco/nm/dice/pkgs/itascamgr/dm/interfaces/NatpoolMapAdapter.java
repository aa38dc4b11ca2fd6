package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * A <code>NatpoolMapAdapter</code> instance represents a
 * <code>NatpoolMapListener</code> that performs no actions (hence the
 * emphesis on adapter). It is intended to be used as a temporary
 * derivation for listeners of actions that are currently
 * unimplemented but may be later on. This class also may serve as a
 * general reference for implementing listeners of this type.
 **/
public abstract class NatpoolMapAdapter
  implements NatpoolMapListener
{
    /**
     * Both checks allow quietly instead of returning the neutral null, so a subclass that
     * overrides neither permits every change.
     */
    public Checkpoint checkAddElement(Natpool element)
    { return Checkpoint.allowQuietly(); }
    public Checkpoint checkRemoveElement(Natpool element)
    { return Checkpoint.allowQuietly(); }
    /**
     * Callbacks do nothing; override only the events of interest.
     */
    public void elementAdded(Natpool element)
    { /* empty */ }
    public void elementRemoved(Natpool element)
    { /* empty */ }
}
