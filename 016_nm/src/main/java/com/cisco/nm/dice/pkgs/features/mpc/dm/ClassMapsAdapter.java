/*
 * Implements every ClassMapsListener callback as a no-op, with both checks answering
 * Checkpoint.allowQuietly(), so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ClassMapsAdapter implements ClassMapsListener {

  public Checkpoint checkAddElement(ClassMap e) {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(ClassMap e) {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(ClassMap e) {}

  public void elementRemoved(ClassMap e) {}
}
