/*
 * Listener that forwards to a delegate held in a transient field. After a serialization round trip
 * the delegate is null, so the checks return null and the notifications do nothing, instead of
 * serializing the delegate itself.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTPeerCollectionTransientShim
  implements Serializable, FTPeerCollectionListener
{
  private transient FTPeerCollectionListener _listener;

  public FTPeerCollectionTransientShim(final FTPeerCollectionListener listener)
  { _listener = listener; }

  public Checkpoint checkAddElement(final FTPeer e)
  { return (_listener == null ? null : _listener.checkAddElement(e)); }

  public Checkpoint checkRemoveElement(final FTPeer e)
  { return (_listener == null ? null : _listener.checkRemoveElement(e)); }
  
  public void elementAdded(final FTPeer e)
  { if (_listener != null) { _listener.elementAdded(e); }}
  
  public void elementRemoved(final FTPeer e)
  { if (_listener != null) { _listener.elementRemoved(e); }}
}
