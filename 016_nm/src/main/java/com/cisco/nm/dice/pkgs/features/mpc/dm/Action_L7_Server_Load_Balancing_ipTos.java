/*
 * A server load balancing action carrying an IP TOS value as a nullable Integer. printAction
 * appends it to the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_ipTos extends Action implements Serializable
{
  public Integer                _ipTos;

  public Action_L7_Server_Load_Balancing_ipTos(Integer ipTos)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_ipTos;
    _ipTos = ipTos;
  }
  /**
   * A null value prints as "null".
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("TOS Value: " + _ipTos + "\n");
    sb.append("*********************************\n");
  }
}
