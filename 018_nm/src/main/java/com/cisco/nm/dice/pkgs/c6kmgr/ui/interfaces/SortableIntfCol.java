/*
 * String column marked sortable whose ordering parses each cell as an interface name and compares
 * its parts instead of the raw text.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;

public class SortableIntfCol extends StringColumnBD {
    public SortableIntfCol() {
        super();
        _options.incl(ColumnOption.SORTABLE);
    }
    
    /**
     * A null first value always sorts first, even when both are null. Type strings compare
     * lexicographically, then slot, subslot, channel, port and subinterface compare numerically.
     * With equal type and slot 3, port 2 sorts before port 10, which plain string order would
     * reverse.
     */
    protected boolean isLess(Object o1, Object o2) {
        // Objects are assumed to be interface name strings,
        // Sort on type, _slot, _subSlot, _channel, _port and _subIf
        if (o1 == null)
            return true;
        if (o2 == null)
            return false;
        String str1 = (String)o1;
        String str2 = (String)o2;
        
        IfName ifName1 = IfName.fromString(str1);
        IfName ifName2 = IfName.fromString(str2);
        
        // Compare type
        String type1 = ifName1.getTypeString();
        String type2 = ifName2.getTypeString();
        int diffType = type1.compareTo(type2);
        
        if (diffType < 0)
            return true;
        if (diffType > 0)
            return false;
        
        // Compare the other fields
        if (ifName1._slot < ifName2._slot)
            return true;
        if (ifName1._slot > ifName2._slot)
            return false;
        if (ifName1._subSlot < ifName2._subSlot)
            return true;
        if (ifName1._subSlot > ifName2._subSlot)
            return false;
        if (ifName1._channel < ifName2._channel)
            return true;
        if (ifName1._channel > ifName2._channel)
            return false;
        if (ifName1._port < ifName2._port)
            return true;
        if (ifName1._port > ifName2._port)
            return false;
        // subIf is compared last
        return (ifName1._subIf < ifName2._subIf);
    }
}
