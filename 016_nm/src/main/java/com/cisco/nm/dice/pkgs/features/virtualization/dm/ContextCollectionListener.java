/*
 * Callback contract for a ContextCollection: two checks return a Checkpoint that the collection
 * consolidates, and two notifications report an added or removed Context.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ContextCollectionListener {
  public Checkpoint checkAddElement(Context e);
  public Checkpoint checkRemoveElement(Context e);
  public void elementAdded(Context e);
  public void elementRemoved(Context e);
}
