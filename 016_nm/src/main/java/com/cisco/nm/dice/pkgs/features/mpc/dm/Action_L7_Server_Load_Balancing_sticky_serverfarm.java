/*
 * Names the sticky group bound to a serverfarm. The constructor sets the feature and action type,
 * and printAction appends the group name after the base action text, printing "null" when no name
 * is set.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Server_Load_Balancing_sticky_serverfarm extends Action
      implements java.io.Serializable
{
  public String _stickyGroupName ;

  public Action_L7_Server_Load_Balancing_sticky_serverfarm(String stickyGroupName)
  {
    this._featureType = FeatureType.L7_Server_Load_Balancing;
    this._actionType = ActionType.L7_Server_Load_Balancing_sticky_serverfarm;
    this._stickyGroupName = stickyGroupName;
  }

  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Sticky-Serverfarm stickyGroupName: " + _stickyGroupName + "\n");
    sb.append("*********************************\n");
  }
}
