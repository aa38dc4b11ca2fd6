package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * ParameterMapsListener that allows every change and ignores the notifications.
 * 
 */
public abstract class ParameterMapsAdapter implements ParameterMapsListener {
  @Override
  public Checkpoint checkAddElement(ParameterMap e) {
    // Every change is allowed. Subclasses override only the checks or notifications they need.
    return Checkpoint.allowQuietly();
  }

  @Override
  public Checkpoint checkRemoveElement(ParameterMap e) {
    return Checkpoint.allowQuietly();
  }
  
  @Override
  public void elementAdded(ParameterMap e) { /* silent adapter */ }

  @Override
  public void elementRemoved(ParameterMap e) { /* silent adapter */ }
}
