package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Caught for check, addition, removal of elements in an InterfacesMap.
 * May be registered directly or as part of an InterfacesMapTransientShim.
 */
public interface InterfacesMapListener
  {
  /**
   * Check for addition.
   */
  Checkpoint checkAddElement(Interface e);
  
  /**
   * Check for removal.
   */
  Checkpoint checkRemoveElement(Interface e);
  
  /**
   * Actions on element added.
   */
  void elementAdded(Interface e);
  
  /**
   * Actions on element removed.
   */
  void elementRemoved(Interface e);
  }
