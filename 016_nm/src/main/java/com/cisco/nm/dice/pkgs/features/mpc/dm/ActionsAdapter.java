package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * The <em>Listener</em> interface along with one or more <em>Adapter</em>
 * abstract classes define the mechanism to implement an <em>Observer</em>
 * relationship between a subject and observer for the SetBase and ListBase
 * types.
 *  
 */

public abstract class ActionsAdapter implements ActionsListener{

   /**
    * By default every change is allowed without notice. Subclasses override only the callbacks
    * they need.
    */
   public com.cisco.nm.util.collections.Checkpoint checkAddElement(Action e) {
      return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
   }

   public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(Action e) {
      return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
   }

   /**
    * Does nothing by default.
    */
   public void elementAdded(Action e) {
   }

   public void elementRemoved(Action e) {
   }
}
