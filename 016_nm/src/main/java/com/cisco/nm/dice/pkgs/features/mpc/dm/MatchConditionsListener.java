package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
   The <code>MatchConditionsListener</code> interface is the listener interface
   for all listener-types relating to the <code>MatchConditions</code> class.
   Use the <code>MatchConditions.addListener</code> and
   <code>MatchConditions.removeListener</code> methods to modify the set of
   listeners of a <code>MatchConditions</code> collection.
 */

public
interface MatchConditionsListener {
  
  /**
   * Callback method before when element is added
   * 
   * @return a checkpoint object (never <code>null</code>)
   * 
   * @see MatchConditions#checkAddElement 
   */ 
  public Checkpoint checkAddElement(MatchCondition e);

  /**
   * Callback method before when element is removed
   * 
   * @return a checkpoint object (never <code>null</code>)
   * 
   * @see MatchConditions#checkRemoveElement 
   */ 
  public Checkpoint checkRemoveElement(MatchCondition e);

  /**
   * Callback method after element is added
   * 
   * @see MatchConditions#elementAdded 
   */ 
  public void elementAdded(MatchCondition e);

  /**
   * Callback method after element is removed
   * 
   * @see MatchConditions#elementRemoved 
   */ 
  public void elementRemoved(MatchCondition e);
}
