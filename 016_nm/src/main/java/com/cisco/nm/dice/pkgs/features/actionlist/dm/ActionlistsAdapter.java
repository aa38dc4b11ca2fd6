/*
 * Listener base whose two checks return Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ActionlistsAdapter implements ActionlistsListener
{
  public Checkpoint checkAddElement(Actionlist e)
  {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(Actionlist e)
  {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(Actionlist e)
  {
  }

  public void elementRemoved(Actionlist e)
  {
  }
}
