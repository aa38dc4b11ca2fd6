/*
 * Observer contract for Actions: listeners approve or veto a change through Checkpoint results,
 * then hear about completed changes.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public interface ActionsListener {

   public com.cisco.nm.util.collections.Checkpoint checkAddElement(Action e);
   public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Action e);
   public void elementAdded(Action e);
   public void elementRemoved(Action e);

}
