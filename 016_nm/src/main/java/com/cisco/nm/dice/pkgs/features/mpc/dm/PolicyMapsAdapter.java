/*
 * Gives every PolicyMapsListener method a default: both checks allow the change quietly and both
 * notifications do nothing, so subclasses override only the calls they care about.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class PolicyMapsAdapter implements PolicyMapsListener
{
     public Checkpoint checkAddElement(PolicyMap e) { return Checkpoint.allowQuietly(); }
     public Checkpoint checkRemoveElement(PolicyMap e) { return Checkpoint.allowQuietly(); }
     
     public void elementAdded(PolicyMap e) {}
     public void elementRemoved(PolicyMap e) {}
}
