/*
 * Holds the settings of an L7 server load balancing NAT action for a serverfarm. The constructor
 * fixes the feature and action type and stores the NAT id, VLAN and mode. printAction appends
 * those three values between star rules after the base action text.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Server_Load_Balancing_serverfarm_nat extends Action
{
  public String _staticPort;
  public Integer _dynamicNatId;
  public Integer _vlanNo;
  public String _mode;

  public Action_L7_Server_Load_Balancing_serverfarm_nat(
    Integer dynamicNatId, Integer vlanNo, String mode)
  {
    this._featureType = FeatureType.L7_Server_Load_Balancing;
    this._actionType = ActionType.L7_Server_Load_Balancing_serverfarm_nat;
    this._dynamicNatId = dynamicNatId;
    this._vlanNo = vlanNo;
    this._mode = mode;
  }

  public void printAction(StringBuffer sb)
  {
    // Base output comes first, so this block always follows the common action fields.
    super.printAction(sb);
    sb.append("*********************************\n");
    sb.append("Action_L7_Server_Load_Balancing_serverfarm_nat_Mode: " + _mode + "\n");
    sb.append("DynamicNatId: " + _dynamicNatId + "\n");
    sb.append("VlanNo: " + _vlanNo + "\n");
    sb.append("*********************************\n");
  }
}
