package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Tree node for an access point, carrying its IP address.
 */
public class AccessPointTreeNode extends TreeNodeBD
{
    /**
     * IP address of the access point.
     */
    public String _ip;
}
