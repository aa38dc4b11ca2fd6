/*
 * Default ContextCollectionListener: both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ContextCollectionAdapter
  implements ContextCollectionListener
{
  public Checkpoint checkAddElement(Context e) {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(Context e) {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(Context e) { }
  public void elementRemoved(Context e) { }
}
