/*
 * Orders SVI objects by ascending VLAN ID for sorting code that takes a raw Comparator; both
 * arguments must be SVI or the casts throw ClassCastException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;

import java.util.Comparator;

class SVIComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        SVI if1 = (SVI)o1;
        SVI if2 = (SVI)o2;
        
        int vlanID1= if1.getVlanId();
        
        int vlanID2= if2.getVlanId();
                                
        // For example, IDs 30 and 5 give 1, and equal IDs give 0.
        if(vlanID1<vlanID2)
            return (-1);
        else if (vlanID1==vlanID2)
            return(0);
        else
        	return(1);
    }
}
