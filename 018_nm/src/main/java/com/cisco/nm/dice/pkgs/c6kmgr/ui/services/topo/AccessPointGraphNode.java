package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.topo.NodeBD;

/**
 * Topology graph node for an access point, carrying its IP address.
 */
public class AccessPointGraphNode extends NodeBD
{
    /**
      * IP address of the access point.
      */
     public String _ip;
}
