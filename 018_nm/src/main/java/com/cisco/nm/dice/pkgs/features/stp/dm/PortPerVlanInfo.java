/*
 * Plain per-port, per-VLAN record of role, status, cost and priority, with a flag beside each of
 * cost and priority; it has no behaviour and its public fields are used directly.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import java.io.Serializable;

public class PortPerVlanInfo implements Serializable
{
    public        String             _role;
    public        String             _status;
    public        Integer            _cost;    
    public        Integer            _priority;    
    public        boolean            _hasPortPerVlanCost;
    public        boolean            _hasPortPerVlanPriority;
}
