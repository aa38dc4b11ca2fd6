/*
 * Tree node that carries a module's slot number in a public field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

public class AllContextsNode extends TreeNodeBD
{
    public int _slotNumber;
}
