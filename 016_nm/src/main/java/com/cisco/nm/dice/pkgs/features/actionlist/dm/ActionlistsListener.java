/*
 * Callbacks Actionlists fans out to each listener: two checks whose Checkpoints it consolidates,
 * plus add and remove notices.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ActionlistsListener
{
  Checkpoint checkAddElement(Actionlist e);
  Checkpoint checkRemoveElement(Actionlist e);
  void elementAdded(Actionlist e);
  void elementRemoved(Actionlist e);
}
