/*
 * Listener base whose two checks return Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ActionlisthttpsAdapter implements ActionlisthttpsListener
{
  public Checkpoint checkAddElement(Actionlisthttp e)
  {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(Actionlisthttp e)
  {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(Actionlisthttp e)
  {
  }

  public void elementRemoved(Actionlisthttp e)
  {
  }
}
