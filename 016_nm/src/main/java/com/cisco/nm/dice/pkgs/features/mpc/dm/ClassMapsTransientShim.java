/*
 * Forwards each ClassMapsListener callback to a wrapped listener that is left out of
 * serialization.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ClassMapsTransientShim implements Serializable, ClassMapsListener {

  /**
   * Transient, so after deserialization it is null: both checks then return null instead of a
   * Checkpoint and both notifications are silently dropped.
   */
  private transient ClassMapsListener _listener;

  public ClassMapsTransientShim(ClassMapsListener listener) {
    _listener= listener;
  }

  public Checkpoint checkAddElement(ClassMap e) {
    return (_listener == null ? null : _listener.checkAddElement(e));
  }

  public Checkpoint checkRemoveElement(ClassMap e) {
    return (_listener == null ? null : _listener.checkRemoveElement(e));
  }

  public void elementAdded(ClassMap e) {
    if (_listener != null) _listener.elementAdded(e);
  }

  public void elementRemoved(ClassMap e) {
    if (_listener != null) _listener.elementRemoved(e);
  }
}
