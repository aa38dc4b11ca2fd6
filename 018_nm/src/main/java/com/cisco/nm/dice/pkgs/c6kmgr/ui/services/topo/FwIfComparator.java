package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;

import java.util.Comparator;

/**
 * Orders <code>FwInterface</code> objects by ascending VLAN id.
 */
class FwIfComparator implements Comparator {

    /**
     * Compares the two interfaces on their VLAN ids.
     *
     * @return 1 if the first interface's VLAN id is greater than the second's,
     *         0 if both are equal, -1 if it is less.
     */
    public int compare(Object ob1, Object ob2)
    {
        // Compares rather than subtracting, so large VLAN ids cannot overflow. Equal ids return 0,
        // and Collections.sort keeps their original order.
        FwInterface ifOne = (FwInterface) ob1;
        FwInterface ifTwo = (FwInterface) ob2;
        int vlanID1 = ifOne.getVlanId();
        int vlanID2 = ifTwo.getVlanId();
        if (vlanID1 < vlanID2)
            return -1;
        else if (vlanID1 == vlanID2)
            return 0;
        else
            return 1;
    }
}
