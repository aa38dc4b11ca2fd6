package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Implementers can register themselves to a ParameterMaps object and thereby be notified of event within collection.
 * 
 */
public interface ParameterMapsListener {
  /** 
   * Checks if the e of type ParameterMap can be added.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of a given element e to be added to the collection ParameterMaps. 
   */
  Checkpoint checkAddElement(ParameterMap e);

  /** 
   * Checks if the e of type ParameterMap can be removed.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of a given element e to be removed from the collection ParameterMaps. 
   */
  Checkpoint checkRemoveElement(ParameterMap e);

  /**
   * Behaviour to perform when defining a value for a new key.
   * @param e the element of type ParameterMap.
   */
  void elementAdded(ParameterMap e);

  /**
   * Behaviour to perform when removing a key value binding (along with its value) from the map.
   * @param e the element of type ParameterMap.
   */
  void elementRemoved(ParameterMap e);
}
