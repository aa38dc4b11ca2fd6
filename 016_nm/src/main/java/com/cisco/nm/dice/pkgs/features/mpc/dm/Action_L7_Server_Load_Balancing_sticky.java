/*
 * Describes a sticky action for L7 server load balancing, holding a sticky group and a
 * reverse-sticky flag. The constructor fixes the feature and action type, and printAction adds
 * both values after the base action text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Server_Load_Balancing_sticky extends Action
      implements java.io.Serializable
{
  public String _stickyGroup ;
  public boolean _isReverseSticky;

  public Action_L7_Server_Load_Balancing_sticky(String stickyGroup, boolean isReverseSticky)
  {
    this._featureType = FeatureType.L7_Server_Load_Balancing;
    this._actionType = ActionType.L7_Server_Load_Balancing_sticky;
    this._stickyGroup = stickyGroup;
    this._isReverseSticky = isReverseSticky;
  }

  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    // A null group prints as "null", because string concatenation converts it that way.
    sb.append("Sticky: " + _stickyGroup + "\n");
    sb.append("Reverse Sticky: " + _isReverseSticky + "\n");
    sb.append("*********************************\n");
  }
}
