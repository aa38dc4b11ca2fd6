package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.topo.NodeBD;

/**
 * Graph node displayed for wireless networks
 */
public class WirelessNetworkGraphNode extends NodeBD {

    /**
     * Holds a network id and tunnel name; nothing here sets them.
     */
    public String _nwId;
    public String _tunnelName;
}
