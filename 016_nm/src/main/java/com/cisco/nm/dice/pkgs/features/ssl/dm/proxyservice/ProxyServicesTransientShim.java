/*
 * Serializable listener that forwards every call to a wrapped listener kept in a transient field.
 * A ProxyServices can therefore be serialized with this shim registered without serializing the
 * listener behind it.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ProxyServicesTransientShim
  implements Serializable, ProxyServicesListener
{
  // Not serialized; after deserialization all calls are no-ops.
  private transient ProxyServicesListener _listener;
  
  public ProxyServicesTransientShim(ProxyServicesListener listener)
  {
    _listener = listener;
  }
  
  public Checkpoint checkAddElement(ProxyService e)
  {
    // With no wrapped listener this returns null, not Checkpoint.allowQuietly().
    return _listener == null ? null : _listener.checkAddElement(e);
  }
  
  public Checkpoint checkRemoveElement(ProxyService e)
  {
    // Same null result as checkAddElement when no listener is wrapped.
    return _listener == null ? null : _listener.checkRemoveElement(e);
  }
  
  public void elementAdded(ProxyService e)
  {
    if (_listener != null) {
      _listener.elementAdded(e);
    }
  }
  
  public void elementRemoved(ProxyService e)
  {
    if (_listener != null) {
      _listener.elementRemoved(e);
    }
  }
}
