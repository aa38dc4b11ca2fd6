/*
 * Forwards each ReportersListener call to a transient delegate, so the shim itself can be
 * serialized while the delegate is not. When the delegate is null, as after deserialization, the
 * checks return null and notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ReportersTransientShim implements Serializable, ReportersListener {

  private transient ReportersListener _listener;

  public ReportersTransientShim(ReportersListener listener) { _listener = listener; }
  
  public Checkpoint checkAddElement(Reporter e) { return _listener == null ? null : _listener.checkAddElement(e); }
  
  public Checkpoint checkRemoveElement(Reporter e) { return _listener == null ? null : _listener.checkRemoveElement(e); }

  public void elementAdded(Reporter e) { if (_listener != null) _listener.elementAdded(e); }

  public void elementRemoved(Reporter e) { if (_listener != null) _listener.elementRemoved(e); }

}
