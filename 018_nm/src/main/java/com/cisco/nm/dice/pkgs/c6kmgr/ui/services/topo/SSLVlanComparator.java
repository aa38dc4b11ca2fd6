/*
 * Orders SSLVlan objects by ascending VLAN ID for sorting code that takes a raw Comparator; both
 * arguments must be SSLVlan or the casts throw ClassCastException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;

import java.util.Comparator;

class SSLVlanComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        SSLVlan if1 = (SSLVlan)o1;
        SSLVlan if2 = (SSLVlan)o2;
        
        int vlanID1= if1.getVlanId();
        
        int vlanID2= if2.getVlanId();
                                
        // IDs are compared explicitly rather than subtracted, so IDs 10 and 20 give -1 and equal
        // IDs give 0.
        if(vlanID1<vlanID2)
            return (-1);
        else if (vlanID1==vlanID2)
            return(0);
        else
        	return(1);
    }
}
