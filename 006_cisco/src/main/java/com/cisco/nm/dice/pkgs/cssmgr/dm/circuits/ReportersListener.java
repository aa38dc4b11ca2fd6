/*
 * Callbacks that a Reporters map broadcasts: each check method returns a Checkpoint that Reporters
 * merges, and the element methods are plain notifications.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public interface ReportersListener
{
  public abstract Checkpoint checkAddElement(Reporter e);
  
  public abstract Checkpoint checkRemoveElement(Reporter e);

  public abstract void elementAdded(Reporter e);

  public abstract void elementRemoved(Reporter e);

}
