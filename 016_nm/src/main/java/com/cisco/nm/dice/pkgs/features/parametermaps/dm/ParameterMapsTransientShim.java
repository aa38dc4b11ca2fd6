package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * Shim that forwards events to a ParameterMapsListener which is not serialized.
 * After deserialization no listener is attached: checks return {@code null}
 * and notifications are dropped.
 */
public class ParameterMapsTransientShim implements Serializable, ParameterMapsListener {
  /** Listener attached to the underlying collection. */
  private transient ParameterMapsListener _listener;
  
  /**
   * Create a shim for the given ParameterMapsListener.
   * @param listener ParameterMapsListener.
   */
  public ParameterMapsTransientShim(ParameterMapsListener listener) {
    // The field is transient, so a deserialized shim starts with no listener and stays that way.
    _listener = listener;
  }

  /** 
   * Checks if the e of type ParameterMap can be added.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of a given element e to be added to the collection ParameterMaps. 
   */
  public Checkpoint checkAddElement(ParameterMap e) {
    // Without a listener this returns null, not an allowing checkpoint. Consolidation receives
    // that null.
    return (_listener == null) ? null : _listener.checkAddElement(e);
  }

  /** 
   * Checks if the e of type ParameterMap can be removed.
   * @param e the element of type ParameterMap.
   * @return the checkpoint result of a given element e to be removed from the collection ParameterMaps. 
   */
  public Checkpoint checkRemoveElement(ParameterMap e) {
    // Without a listener this returns null, not an allowing checkpoint.
    return (_listener == null) ? null : _listener.checkRemoveElement(e);
  }

  /**
   * Behaviour to perform when defining a value for a new key.
   * @param e the element of type ParameterMap.
   */
  public void elementAdded(ParameterMap e) {
    // Without a listener the notification is dropped silently.
    if (_listener != null)
      _listener.elementAdded(e);
  }

  /**
   * Behaviour to perform when removing a key value binding (along with its value) from the map.
   * @param e the element of type ParameterMap.
   */
  public void elementRemoved(ParameterMap e) {
    if (_listener != null)
      _listener.elementRemoved(e);
  }
}
