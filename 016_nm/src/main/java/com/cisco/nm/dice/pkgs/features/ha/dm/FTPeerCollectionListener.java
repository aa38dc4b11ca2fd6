/*
 * Callback contract: two checks return a Checkpoint before a change, and two notifications follow
 * it.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface FTPeerCollectionListener
{
  Checkpoint checkAddElement(FTPeer e);
  Checkpoint checkRemoveElement(FTPeer e);
  
  void elementAdded(FTPeer e);
  void elementRemoved(FTPeer e);
}
