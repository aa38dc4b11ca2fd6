package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.uid.base.topo.NodeBD;

/**
* The class representing the Network, the SVI interface connects to in the 
* network view
*/
class WebVPNIfNode extends NodeBD {
    
    private WebVPNVlan _webvpnVlan;
    
    public WebVPNIfNode(WebVPNVlan webvpnVlan){
      _webvpnVlan = webvpnVlan;
    }

    /**
     * Gives the VLAN id used to load the ports table. It needs a non-null WebVPNVlan.
     */
    public int getVLAN() {
      return _webvpnVlan.getVlanId();
    }
}
