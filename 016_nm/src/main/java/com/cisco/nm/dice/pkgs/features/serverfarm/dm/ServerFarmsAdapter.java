/*
 * Listener base whose checks all return Checkpoint.allowQuietly() and whose notifications do
 * nothing. Subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ServerFarmsAdapter implements ServerFarmsListener
{
  public Checkpoint checkAddElement(ServerFarm e) { return Checkpoint.allowQuietly(); }
  public Checkpoint checkRemoveElement(ServerFarm e) { return Checkpoint.allowQuietly(); }
  public void elementAdded(ServerFarm e) {  }
  public void elementRemoved(ServerFarm e) {  }
}
