/*
 * Callbacks that Roles drives: the check methods answer a proposed addition or removal with a
 * Checkpoint, and the other two report a completed one.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface RolesListener
{
  Checkpoint checkAddElement(
    Role e
  );

  Checkpoint checkRemoveElement(
    Role e
  );

  void elementAdded(
    Role e
  );

  void elementRemoved(
    Role e
  );

}
