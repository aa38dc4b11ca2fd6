/*
 * Tree node that adds one public string, _nwId, to TreeNodeBD.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

public class WirelessNetworkTreeNode extends TreeNodeBD {

    public String _nwId;
}
