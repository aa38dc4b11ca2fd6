/*
 * Forwards each listener callback to a wrapped listener kept in a transient field, so the shim can
 * be serialized without that listener. After deserialization the field is null: the checks then
 * return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ContextCollectionTransientShim
  implements Serializable, ContextCollectionListener {
  private transient ContextCollectionListener _listener;

  public ContextCollectionTransientShim(ContextCollectionListener listener) {
    _listener = listener;
  }


  public Checkpoint checkAddElement(Context e) {
    return (_listener == null)
      ? null
      : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(Context e) {
    return (_listener == null)
      ? null
      : _listener.checkRemoveElement(e);
  }

  public void elementAdded(Context e) {
    if (_listener != null) {
      _listener.elementAdded(e);
    }
  }

  public void elementRemoved(Context e) {
    if (_listener != null) {
      _listener.elementRemoved(e);
    }
  }
}
