/*
 * Serializable listener that forwards each call to a delegate held in a transient field. After
 * deserialization the delegate is null. The checks then return null and the notifications are
 * dropped, so the shim can be serialized even when its delegate cannot.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ServerFarmsTransientShim implements Serializable,ServerFarmsListener {
  private transient ServerFarmsListener _listener;
  public ServerFarmsTransientShim(ServerFarmsListener listener) {
    _listener = listener;
  }
  public Checkpoint checkAddElement(ServerFarm e) { return _listener == null ? null : _listener.checkAddElement(e); }

  public Checkpoint checkRemoveElement(ServerFarm e) { return _listener == null ? null : _listener.checkRemoveElement(e); }

  public void elementAdded(ServerFarm e) { if (_listener != null) _listener.elementAdded(e); }

  public void elementRemoved(ServerFarm e) { if (_listener != null) _listener.elementRemoved(e); }

}
