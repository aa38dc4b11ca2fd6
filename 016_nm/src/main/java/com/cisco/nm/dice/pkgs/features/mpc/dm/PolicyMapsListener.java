/*
 * Callbacks that a PolicyMaps consults before adding or removing a PolicyMap, each returning a
 * Checkpoint, and informs after the change.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface PolicyMapsListener
{
     public Checkpoint checkAddElement(PolicyMap o);
     public Checkpoint checkRemoveElement(PolicyMap o);
     
     public void elementAdded(PolicyMap o);
     public void elementRemoved(PolicyMap o);
}
