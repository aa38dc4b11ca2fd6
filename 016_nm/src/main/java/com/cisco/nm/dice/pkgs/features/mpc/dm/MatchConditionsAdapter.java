package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * The <code>MatchConditionsAdapter</code> class is the adapter class for all listener-types
 * relating to the <code>MatchConditions</code> class. This class provides default
 * implementations for all listener methods.
 */

public abstract class MatchConditionsAdapter
implements MatchConditionsListener {

  /**
   * Callback method before when element is added
   *
   * @return a checkpoint object (never <code>null</code>)
   *
   * @see MatchConditionsListener#checkAddElement
   */
  public Checkpoint checkAddElement(MatchCondition e) {
    // The quiet default keeps this listener out of any consolidated result.
    return Checkpoint.allowQuietly();
  }

  /**
   * Callback method before when element is removed
   *
   * @return a checkpoint object (never <code>null</code>)
   *
   * @see MatchConditionsListener#checkRemoveElement
   */
  public Checkpoint checkRemoveElement(MatchCondition e) {
    // Same default as for adding: allow without comment.
    return Checkpoint.allowQuietly();
  }

  /**
   * Callback method after element is added
   *
   * @see MatchConditionsListener#elementAdded
   */
  public void elementAdded(MatchCondition e) {
  }

  /**
   * Callback method after element is removed
   *
   * @see MatchConditionsListener#elementRemoved
   */
  public void elementRemoved(MatchCondition e) {
  }
}
