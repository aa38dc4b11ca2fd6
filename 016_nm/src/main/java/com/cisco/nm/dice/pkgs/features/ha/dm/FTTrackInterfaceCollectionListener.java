package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Check methods are asked before a change and may refuse it through the returned Checkpoint. The
 * element methods report a change after it is made.
 */
public interface FTTrackInterfaceCollectionListener {
   /**
    * Requests permission for the insertion of the specified element
    * into the collection.
    */
   Checkpoint checkAddElement(FTTrackInterface e);
   
   /**
    * Requests permission for the removal of the specified element
    * from the collection.
    */
   Checkpoint checkRemoveElement(FTTrackInterface e);
   
   /**
    * Notifies this listener of the insertion of the specified element
    * into the collection.
    */
   void elementAdded(FTTrackInterface e);
   
   /**
    * Notifies this listener of the removal of the specified element
    * from the collection.
    */
   void elementRemoved(FTTrackInterface e);
}
