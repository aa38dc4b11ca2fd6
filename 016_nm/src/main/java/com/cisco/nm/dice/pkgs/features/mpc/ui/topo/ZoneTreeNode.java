/*
 * TreeNodeBD subclass that adds only a public integer slot number.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

public class ZoneTreeNode extends TreeNodeBD {

    public int _slotNumber;
}
