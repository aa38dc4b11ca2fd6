/*
 * A server load balancing compress action carrying a default method string. printAction appends it
 * to the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_compress extends Action implements Serializable
{
  public String                 _defaultMethod;

  public Action_L7_Server_Load_Balancing_compress(String defaultMethod)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_compress;
    _defaultMethod = defaultMethod;
  }

  /**
   * A null method prints as "null" through string concatenation.
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("default-method: " + _defaultMethod + "\n");
    sb.append("*********************************\n");
  }
}
