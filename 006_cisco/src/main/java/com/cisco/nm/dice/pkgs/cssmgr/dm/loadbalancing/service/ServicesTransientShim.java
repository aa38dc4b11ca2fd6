/*
 * Keeps the real listener in memory only; the shim itself is serialized with no state.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * Forwards listener calls to a listener that is not serialized with this shim.
 */
public class ServicesTransientShim implements Serializable, ServicesListener {
  /**
   * Transient, so it is null after deserialization. Both checks then return null and both
   * notifications do nothing.
   */
  private transient ServicesListener _listener;

  public ServicesTransientShim(ServicesListener listener) {
    _listener = listener;
  }

  public Checkpoint checkAddElement(Service e) {
    return _listener == null ? null : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(Service e) {
    return _listener == null ? null : _listener.checkRemoveElement(e);
  }

  public void elementAdded(Service e) {
    if (_listener != null)
      _listener.elementAdded(e);
  }

  public void elementRemoved(Service e) {
    if (_listener != null)
      _listener.elementRemoved(e);
  }
}
