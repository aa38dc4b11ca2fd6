package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * A shim that forwards InterfacesMap events to a transient listener,
 * doing nothing once the listener is gone.
 */
public class InterfacesMapTransientShim implements Serializable, InterfacesMapListener
  {
  /**
   * Not written when the shim is serialized, so it is null after deserialization or when the shim
   * was built with null.
   */
  private transient InterfacesMapListener _listener;
  
  /**
   * Forwards every listener call to the held listener. Once it is null, check calls return null
   * instead of a Checkpoint and notifications are silently dropped.
   */
  public InterfacesMapTransientShim(InterfacesMapListener listener)
    {
    _listener = listener;
    }
  
  public Checkpoint checkAddElement(Interface e)
    {
    return _listener == null ? null : _listener.checkAddElement(e);
    }
  
  public Checkpoint checkRemoveElement(Interface e)
    {
    return _listener == null ? null : _listener.checkRemoveElement(e);
    }
  
  public void elementAdded(Interface e)
    {
    if(_listener != null)
      {
      _listener.elementAdded(e);
      }
    }
  
  public void elementRemoved(Interface e)
    {
    if(_listener != null)
      {
      _listener.elementRemoved(e);
      }
    }
  }
