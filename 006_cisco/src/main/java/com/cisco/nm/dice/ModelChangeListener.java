/*
 * Callback that ModelController.notifyChange calls with the controller whose data changed.
 */
package com.cisco.nm.dice;

public interface ModelChangeListener {
    
  public void modelChange(ModelController model);
  
} // ModelChangeListener
