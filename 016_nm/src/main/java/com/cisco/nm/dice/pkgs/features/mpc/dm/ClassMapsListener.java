/*
 * Lets an observer of ClassMaps veto an addition or removal by returning a Checkpoint and be told
 * once the change has happened.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ClassMapsListener {

  Checkpoint checkAddElement(ClassMap e);

  Checkpoint checkRemoveElement(ClassMap e);

  void elementAdded(ClassMap e);

  void elementRemoved(ClassMap e);
}
