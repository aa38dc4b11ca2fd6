package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;

/**
 * The ServicePair class contains information about a pair of services in a topology.<br>
 * Typically when a template is created to represent the actual devices and services
 * in a topology, it is made up of ServicePair objects. <br>
 * <br>
 * For example, a single-firewall topology of a MSFC and FWSM might be defined as <br>
 * a ServicePair object, with the first ServiceType = <code> ServiceType.MSFC </code> <br>
 * and the second ServiceType = <code> ServiceType.FWSM </code><br>
 * ServiceType objects represent physical devices and/or services in the topology.
 */
public class ServicePair {
	
    /**
     * There are always exactly two slots. Index 0 holds the first service and index 1 the second,
     * so the order of the two matters.
     */
    private ServiceType [] _serviceTypes = new ServiceType[2]; 
    
    /**
     * Both arguments are stored as given. Null and the same type twice are accepted, and
     * Wireless_FWSM pairs WLSM with itself.
     */
    public ServicePair(ServiceType type1, ServiceType type2) {
        _serviceTypes[0] = type1;
        _serviceTypes[1] = type2;
    }
    
    public ServiceType getFirstService() {
        return _serviceTypes[0];
    }
    
    public ServiceType getSecondService() {
        return _serviceTypes[1];
    }
}
