/*
 * Callback contract through which a server group map lets listeners vet and observe added or
 * removed groups.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

public interface AAAServerGroupMapListener {
  Checkpoint checkAddElement(AAAServerGroup e);
  Checkpoint checkRemoveElement(AAAServerGroup e);
  void elementAdded(AAAServerGroup e);
  void elementRemoved(AAAServerGroup e);
}
