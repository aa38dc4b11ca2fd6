/*
 * A server load balancing action carrying an IP DSCP value as a nullable Integer. printAction
 * appends it to the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_ipDscp extends Action implements Serializable
{
  public Integer                _ipDscp;

  public Action_L7_Server_Load_Balancing_ipDscp(Integer ipDscp)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_ipDscp;
    _ipDscp = ipDscp;
  }
  /**
   * A null value prints as "null".
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Dscp Value: " + _ipDscp + "\n");
    sb.append("*********************************\n");
  }
}
