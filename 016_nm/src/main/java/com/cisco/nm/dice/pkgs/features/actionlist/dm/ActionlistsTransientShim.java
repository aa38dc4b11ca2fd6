/*
 * Wraps a listener in a transient field so the shim can be serialized without its target. Once
 * deserialized the target is null, so checks return null and notifications are dropped; calls pass
 * through only while a target is set.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ActionlistsTransientShim implements Serializable, ActionlistsListener
{
  private transient ActionlistsListener _listener;

  public ActionlistsTransientShim(ActionlistsListener listener)
  {
    _listener = listener;
  }

  public Checkpoint checkAddElement(Actionlist e)
  {
    return _listener == null ? null : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(Actionlist e)
  {
    return _listener == null ? null : _listener.checkRemoveElement(e);
  }

  public void elementAdded(Actionlist e)
  {
    if (_listener != null)
      _listener.elementAdded(e);
  }

  public void elementRemoved(Actionlist e)
  {
    if (_listener != null)
      _listener.elementRemoved(e);
  }
}
