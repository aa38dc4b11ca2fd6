/*
 * Hooks around adding and removing a RealServer: two checks that return a Checkpoint, and two
 * notifications of a completed change.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface RealServersListener
{
    public Checkpoint checkAddElement(RealServer element);
    public Checkpoint checkRemoveElement(RealServer element);

    public void elementAdded(RealServer element);
    public void elementRemoved(RealServer element);
}
