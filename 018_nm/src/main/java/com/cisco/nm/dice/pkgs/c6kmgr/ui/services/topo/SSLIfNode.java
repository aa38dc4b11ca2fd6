package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
import com.cisco.nm.uid.base.topo.NodeBD;

/** This is the node representing a vlan interface of the SSL Module in the
 * detail dialog
 */
class SSLIfNode extends NodeBD {
   private SSLVlan _sslVlan;
    
    /**
     * Keeps the VLAN it represents; nodeSelected uses getVLAN to fill the ports table.
     */
    public SSLIfNode(SSLVlan sslVlan){
        this._sslVlan = sslVlan;
    }
 
    public int getVLAN(){
        return this._sslVlan.getVlanId();
    }
}
