/*
 * Wraps one SVI as a topology graph node and exposes that SVI's VLAN ID through getVLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.topo.NodeBD;

class SVINode extends NodeBD
{

    private SVI _svi;
    
    public SVINode(SVI svi)
    {
       _svi=svi;
                           
    }
    
    
    public int getVLAN()
    {
        return _svi.getVlanId();
    }
}
