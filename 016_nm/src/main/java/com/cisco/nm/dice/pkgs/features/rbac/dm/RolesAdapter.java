/*
 * A RolesListener whose checks allow quietly and whose notifications do nothing, so a subclass
 * overrides only the calls it needs.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class RolesAdapter
implements RolesListener 
{   
  public Checkpoint checkAddElement(Role e) { return Checkpoint.allowQuietly(); }
  public Checkpoint checkRemoveElement(Role e) { return Checkpoint.allowQuietly(); }
  public void elementAdded(Role e) {}
  public void elementRemoved(Role e) {}
}
