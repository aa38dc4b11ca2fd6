/*
 * Forwards RolesListener calls to a wrapped listener held in a transient field, so the shim can be
 * serialized without the listener.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class RolesTransientShim
implements Serializable,RolesListener
{
  /**
   * This field is null after deserialization; the checks then return null and the notifications
   * are dropped.
   */
  private transient RolesListener _listener;
  public RolesTransientShim(RolesListener listener) { _listener = listener; }
  public Checkpoint checkAddElement(Role e) { return ((_listener == null) ? null : _listener.checkAddElement(e)); }
  public Checkpoint checkRemoveElement(Role e) { return ((_listener == null) ? null : _listener.checkRemoveElement(e)); }
  public void elementAdded(Role e) { if (_listener != null) _listener.elementAdded(e); }
  public void elementRemoved(Role e) { if (_listener != null) _listener.elementRemoved(e); }
}
