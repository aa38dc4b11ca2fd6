/*
 * NAT action for L3/L4 classification, whose mode selects static or dynamic mapping. The static
 * constructor records a mapped address, a mask and a VLAN. The dynamic constructor records a NAT
 * id and a VLAN. Fields the chosen constructor leaves out stay null, and so do _staticPort and
 * _protocol, which no constructor sets.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class Action_L3_L4_nat
    extends Action
{
    public Action_L3_L4_nat_Mode         _mode;
    public IPAddress                     _staticMappedAddr;
    public Netmask                       _staticMappedMask;
    public String                        _staticPort;
    public Integer                       _dynamicNatId;
    public Integer                       _vlanNo;
    public Action_L3_L4_nat_Protocol     _protocol;

    public Action_L3_L4_nat(Action_L3_L4_nat_Mode mode) {
        _featureType = FeatureType.L3_L4_Classification;
        _actionType  = ActionType.L3_L4_nat;
        _mode        = mode;
    }
    
    public Action_L3_L4_nat(
        Action_L3_L4_nat_Mode mode,
        IPAddress staticMappedAddr,
        Netmask staticMappedMask,
        Integer vlanNo) {
        // Chaining to the one-argument constructor sets the type tags and the mode before the
        // static settings are stored.
        this(mode);
        _staticMappedAddr = staticMappedAddr;
        _staticMappedMask = staticMappedMask;
        _vlanNo = vlanNo;
    }

    public Action_L3_L4_nat(
        Action_L3_L4_nat_Mode mode,
        Integer dynamicNatId,
        Integer vlanNo) {
        // The static address and mask stay null on this path.
        this(mode);
        _dynamicNatId = dynamicNatId;
        _vlanNo = vlanNo;
    }

    /**
     * Every field is printed whatever the mode, so unset ones show as null.
     */
    public void printAction(StringBuffer sb) {
        super.printAction(sb);
        sb.append("*********************************\n");
        sb.append("Action_L3_L4_nat_Mode: " + _mode + "\n");
        sb.append("StaticMappedAddr: " + _staticMappedAddr + "\n");
        sb.append("StaticMappedMask: " + _staticMappedMask + "\n");
        sb.append("StaticPort: " + _staticPort + "\n");
        sb.append("DynamicNatId: " + _dynamicNatId + "\n");
        sb.append("VlanNo: " + _vlanNo + "\n");
        sb.append("Action_L3_L4_nat_Protocol: " + _protocol + "\n");
        sb.append("*********************************\n");
    }
}
