/*
 * A server load balancing action that inserts an HTTP header, holding the header's name and value.
 * printAction appends both to the base Action output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class Action_L7_Server_Load_Balancing_insertHttp extends Action implements Serializable
{
  public String                 _httpHeaderName;
  public String                 _httpHeaderValue;

  public Action_L7_Server_Load_Balancing_insertHttp(String httpHeaderName, String httpHeaderValue)
  {
    _featureType = FeatureType.L7_Server_Load_Balancing;
    _actionType = ActionType.L7_Server_Load_Balancing_insertHttp;
    _httpHeaderName = httpHeaderName;
    _httpHeaderValue = httpHeaderValue;
  }
  /**
   * Name and value print on separate lines; null values print as "null".
   */
  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Header Name: " + _httpHeaderName + "\n");
    sb.append("Header Value: " + _httpHeaderValue + "\n");
    sb.append("*********************************\n");
  }
}
