/*
 * Lets the VPN entry page's chosen VLAN and routed ports be read through one type.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;

/**
 * 
 * VPNIf Interface
 */
public interface VPNIf {

    public  int getPortVlan();
    
    public Interface[] getRoutedPorts();
      
}
