/*
 * Orders InterfaceEntry elements by passing their short port names to the parent's interface-name
 * comparison.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.SortedIfNameVector;

public class SortedInterfaceEntryVector extends SortedIfNameVector {
    public boolean isLess(Object o1, Object o2) {
        InterfaceEntry intf1 = (InterfaceEntry)o1;
        InterfaceEntry intf2 = (InterfaceEntry)o2;
        
        // Entries are ordered by their short port names
        String ifName1 = intf1._portShortName;
        String ifName2 = intf2._portShortName;
        return super.isLess(ifName1, ifName2);
    }
}
