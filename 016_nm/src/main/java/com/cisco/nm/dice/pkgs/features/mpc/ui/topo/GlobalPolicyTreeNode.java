/*
 * Adds no members and behaves exactly like TreeNodeBD under its own type name.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

public class GlobalPolicyTreeNode extends TreeNodeBD {
}
