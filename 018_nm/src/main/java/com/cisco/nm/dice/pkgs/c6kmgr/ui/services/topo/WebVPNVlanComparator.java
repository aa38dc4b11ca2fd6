/*
 * Orders WebVPNVlan objects by ascending VLAN id.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;

import java.util.Comparator;

class WebVPNVlanComparator implements Comparator {

    public int compare(Object o1, Object o2) {

        // Arguments of any other type throw ClassCastException.
        WebVPNVlan if1 = (WebVPNVlan) o1;
        WebVPNVlan if2 = (WebVPNVlan) o2;


        int vlanID1 = if1.getVlanId();
        int vlanID2 = if2.getVlanId();

        // Explicit comparisons return -1, 0 or 1.
        if (vlanID1 < vlanID2) {
            return -1;
        } else if (vlanID1 == vlanID2) {
            return 0;
        } else {
            return 1;
        }
    }
}
