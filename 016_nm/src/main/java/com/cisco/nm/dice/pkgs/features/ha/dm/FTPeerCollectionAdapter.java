/*
 * Implements FTPeerCollectionListener with Checkpoint.allowQuietly() for both checks and empty
 * notifications, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class FTPeerCollectionAdapter
  implements FTPeerCollectionListener
{
  public Checkpoint checkAddElement(final FTPeer e)
  { return Checkpoint.allowQuietly(); }

  public Checkpoint checkRemoveElement(final FTPeer e)
  { return Checkpoint.allowQuietly(); }
    
  public void elementAdded(final FTPeer e) {}
    
  public void elementRemoved(final FTPeer e) {}
}
