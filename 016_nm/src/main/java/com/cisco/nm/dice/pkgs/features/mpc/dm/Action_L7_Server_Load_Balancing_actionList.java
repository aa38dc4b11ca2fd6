/*
 * A server load balancing action that names an action list. printAction appends that name to the
 * base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_actionList extends Action implements Serializable
{
  public String                 _actionList;

  public Action_L7_Server_Load_Balancing_actionList(String actionList)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_actionList;
    _actionList = actionList;
  }

  /**
   * A null name prints as "null" through string concatenation.
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("ActionList Name: " + _actionList + "\n");
    sb.append("*********************************\n");
  }
}
