/*
 * Default listener that allows every add and remove quietly and ignores notifications, so
 * subclasses override only the calls they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ServicesAdapter implements ServicesListener {
  public Checkpoint checkAddElement(Service e) {
    return Checkpoint.allowQuietly();
  }

  public Checkpoint checkRemoveElement(Service e) {
    return Checkpoint.allowQuietly();
  }

  public void elementAdded(Service e) {
  }

  public void elementRemoved(Service e) {
  }
}
