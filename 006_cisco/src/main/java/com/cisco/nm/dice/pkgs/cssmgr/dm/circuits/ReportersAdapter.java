/*
 * Implements ReportersListener with no-op methods: both checks return Checkpoint.allowQuietly()
 * and both notifications do nothing, so a subclass overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ReportersAdapter
  implements ReportersListener
{
  public Checkpoint checkAddElement(Reporter e) { return Checkpoint.allowQuietly(); }
  
  public Checkpoint checkRemoveElement(Reporter e) { return Checkpoint.allowQuietly(); }

  public void elementAdded(Reporter e) { }

  public void elementRemoved(Reporter e) { }

}
