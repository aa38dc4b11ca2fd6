/*
 * Serializable wrapper around a listener. The listener field is transient, so after
 * deserialization it is null: the checks then return null and the notices do nothing.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class CipherSuitesTransientShim implements Serializable, CipherSuitesListener
{
  private transient CipherSuitesListener _listener;

  public CipherSuitesTransientShim(CipherSuitesListener listener)
  {
    _listener = listener;
  }

  public Checkpoint checkAddElement(CipherSuite e) {
    // Returns null, not an allowing Checkpoint, when no listener is held.
    return _listener == null ? null : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(CipherSuite e) {
    return _listener == null ? null : _listener.checkRemoveElement(e);
  }

  public void elementAdded(CipherSuite e) {
    if (_listener != null)
      _listener.elementAdded(e);
  }

  public void elementRemoved(CipherSuite e) {
    if (_listener != null)
      _listener.elementRemoved(e);
  }
}
