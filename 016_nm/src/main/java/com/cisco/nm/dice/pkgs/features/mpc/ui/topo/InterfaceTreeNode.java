package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Interface specific tree node implementation
 */

public class InterfaceTreeNode extends TreeNodeBD {
  /**
   * The constructor does not set this, so it stays 0 until callers assign it.
   */
  public int _slotNumber;

  public InterfaceTreeNode() {
  }

}
