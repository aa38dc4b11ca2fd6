/*
 * Callbacks Actionlisthttps fans out to each listener: two checks whose Checkpoints it
 * consolidates, and add and remove notices.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ActionlisthttpsListener
{
  Checkpoint checkAddElement(Actionlisthttp e);
  Checkpoint checkRemoveElement(Actionlisthttp e);
  void elementAdded(Actionlisthttp e);
  void elementRemoved(Actionlisthttp e);
}
