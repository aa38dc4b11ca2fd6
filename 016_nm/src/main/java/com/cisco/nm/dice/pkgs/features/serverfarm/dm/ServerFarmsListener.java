package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Callbacks relayed by ServerFarms. The two check methods return a Checkpoint for a pending add or
 * remove, and the two notifications report a completed change.
 */
public interface ServerFarmsListener
{
  public Checkpoint checkAddElement(ServerFarm e);
  public Checkpoint checkRemoveElement(ServerFarm e);
  public void elementAdded(ServerFarm e);
  public void elementRemoved(ServerFarm e);
}
