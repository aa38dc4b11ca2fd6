/*
 * Wraps a listener in a transient field so the shim itself can be serialized without its target.
 * After deserialization the target is null, so checks return null and notifications are dropped;
 * each call is forwarded only while a target is set.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ActionlisthttpsTransientShim implements Serializable, ActionlisthttpsListener
{
  private transient ActionlisthttpsListener _listener;

  public ActionlisthttpsTransientShim(ActionlisthttpsListener listener)
  {
    _listener = listener;
  }

  public Checkpoint checkAddElement(Actionlisthttp e)
  {
    return _listener == null ? null : _listener.checkAddElement(e);
  }

  public Checkpoint checkRemoveElement(Actionlisthttp e)
  {
    return _listener == null ? null : _listener.checkRemoveElement(e);
  }

  public void elementAdded(Actionlisthttp e)
  {
    if (_listener != null)
      _listener.elementAdded(e);
  }

  public void elementRemoved(Actionlisthttp e)
  {
    if (_listener != null)
      _listener.elementRemoved(e);
  }
}
