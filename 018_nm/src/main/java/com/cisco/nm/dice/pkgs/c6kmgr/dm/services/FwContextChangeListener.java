package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

/**
 * Receives notifications when firewall contexts are added, deleted,
 * edited or updated.
 */
public interface FwContextChangeListener
{
   public void contextAdded(FwContext context);
   
   /**
    * Deletions arrive as one call with an array, unlike the other single-context callbacks.
    */
   public void contextsDeleted(FwContext[] contexts);
   
   public void contextEdited(FwContext context);
   
   public void contextUpdated(FwContext context);
}
