/*
 * Topology graph node that adds one public int, _slotNumber, to NodeBD.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.topo.NodeBD;

public class WirelessGraphNode extends NodeBD {

    public int _slotNumber;
}
