/*
 * A server load balancing action choosing a serverfarm mode (serverfarm, drop or forward), with an
 * optional farm name, a backup farm name, and sticky and aggregate-state flags. The short
 * constructor sets only the mode, leaving names null and flags false. The long one delegates to
 * it, then fills in the rest. printAction appends all five values after the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_serverfarm extends Action implements Serializable
{
  public Action_L7_Server_Load_Balancing_serverfarmMode _sfarmMode;
  public String                 _sfarmName;
  public String                 _bkupFarm;
  public boolean                _isSticky = false;
  public boolean                _isAggregateState = false;

  public Action_L7_Server_Load_Balancing_serverfarm(Action_L7_Server_Load_Balancing_serverfarmMode sfarmMode)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_serverfarm;
    _sfarmMode = sfarmMode;
  }

  public Action_L7_Server_Load_Balancing_serverfarm(Action_L7_Server_Load_Balancing_serverfarmMode sfarmMode,
                                                    String sfarmName,
                                                    String bkupFarm,
                                                    boolean isSticky,
                                                    boolean isAggregateState)
  {
    // Delegating keeps the feature and action type assignment in one place.
    this(sfarmMode);
    _sfarmName = sfarmName;
    _bkupFarm = bkupFarm;
    _isSticky = isSticky;
    _isAggregateState = isAggregateState;
  }
  /**
   * Unset names print as "null" and unset flags as "false".
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Serverfarm Name: " + _sfarmName + "\n");
    sb.append("Mode: " + _sfarmMode + "\n");
    sb.append("Backup Serverfarm Name: " + _bkupFarm + "\n");
    sb.append("Sticky: " + _isSticky + "\n");
    sb.append("Aggregate State: " + _isAggregateState + "\n");
    sb.append("*********************************\n");
  }
}
