/*
 * Callbacks that CipherSuites relays: two checks that return a Checkpoint before a change, and two
 * notices after it.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface CipherSuitesListener
{
  public Checkpoint checkAddElement(CipherSuite e);
  public Checkpoint checkRemoveElement(CipherSuite e);
  public void elementAdded(CipherSuite e);
  public void elementRemoved(CipherSuite e);
}
