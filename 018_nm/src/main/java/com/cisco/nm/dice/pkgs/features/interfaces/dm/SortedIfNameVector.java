/*
 * Keeps interface-name strings in order by parsing each with IfName, comparing the type text
 * lexicographically, then slot, sub-slot, channel, port and sub-interface as numbers.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.SortableVector;

import java.io.Serializable;

public class SortedIfNameVector extends SortableVector implements Serializable {
    /**
     * Strict less-than for SortableVector, so equal names return false; with equal type and slot
     * 1, port 2 sorts before port 10, which plain string order of "1/10" and "1/2" would reverse.
     */
    public boolean isLess(Object o1, Object o2) {
        String intfName1 = (String) o1;
        String intfName2 = (String) o2;

        IfName ifName1 = IfName.fromString(intfName1);

        IfName ifName2 = IfName.fromString(intfName2);

        /* compare types */

        String type1 = ifName1.getTypeString();
        String type2 = ifName2.getTypeString();

        int diffType = type1.compareTo(type2);

        if (diffType < 0) {
            return true;
        }

        if (diffType > 0) {
            return false;
        }

        /* compare slots */

        if (ifName1._slot < ifName2._slot) {
            return true;
        }

        if (ifName1._slot > ifName2._slot) {
            return false;
        }

        /* compare sub-slots */

        if (ifName1._subSlot < ifName2._subSlot) {
            return true;
        }

        if (ifName1._subSlot > ifName2._subSlot) {
            return false;
        }

        /* compare channels */

        if (ifName1._channel < ifName2._channel) {
            return true;
        }

        if (ifName1._channel > ifName2._channel) {
            return false;
        }

        /* compare ports */

        if (ifName1._port < ifName2._port) {
            return true;
        }

        if (ifName1._port > ifName2._port) {
            return false;
        }

        /* compare sub-ports */

	return ifName1._subIf < ifName2._subIf;
    }
}
