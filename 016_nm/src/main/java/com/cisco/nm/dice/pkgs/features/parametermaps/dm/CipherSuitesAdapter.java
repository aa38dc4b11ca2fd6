/*
 * No-op listener that allows every change quietly and ignores notifications, so a subclass
 * overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class CipherSuitesAdapter implements CipherSuitesListener
{
  public Checkpoint checkAddElement(CipherSuite e) {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(CipherSuite e) {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(CipherSuite e) {}

  public void elementRemoved(CipherSuite e) {}
}
