/*
 * Carries an SSL proxy name for L7 server load balancing. The constructor fixes the feature and
 * action type, and printAction appends the name inside star rules after the base text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Server_Load_Balancing_ssl_proxy extends Action
      implements java.io.Serializable
{
  public String _sslProxyName ;

  public Action_L7_Server_Load_Balancing_ssl_proxy(String sslProxyName)
  {
    this._featureType = FeatureType.L7_Server_Load_Balancing;
    this._actionType = ActionType.L7_Server_Load_Balancing_ssl_proxy;
    this._sslProxyName = sslProxyName;
  }

  public void printAction(StringBuffer sb)
  {
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("ssl-proxy Name: " + _sslProxyName + "\n");
    sb.append("*********************************\n");
  }
}
