package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Tree node holding only the slot number of a firewall card.
 */
public class FwTreeNode extends TreeNodeBD {
    // The slot number allocated for this firewall card
    public int _slotNumber;
}
