/*
 * The callbacks Services relays to each listener: two checks that yield a Checkpoint and two
 * notifications that return nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.Checkpoint;

public interface ServicesListener {
  public Checkpoint checkAddElement(Service e);

  public Checkpoint checkRemoveElement(Service e);

  public void elementAdded(Service e);

  public void elementRemoved(Service e);
}
