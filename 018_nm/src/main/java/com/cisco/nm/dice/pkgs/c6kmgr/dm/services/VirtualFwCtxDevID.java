/*
 * Identifies a firewall context on a blade by holding the blade's device ID and the context name,
 * and builds a DAA key that joins the two.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.DevID;

public class VirtualFwCtxDevID extends DevID {

    /**
     * device id of the blade.
     */
    public BladeDevID _bladeId;
    public String _fwCtxName;   
    
    public VirtualFwCtxDevID(BladeDevID bladeId, String fwCtxName){
        super(null);
        _bladeId = bladeId;
        _fwCtxName = fwCtxName;        
    }
    
    public String getDAAKey() {           
        // For example, a blade key K and a context name ctx give the key "K.ctx".
        return _bladeId.getDAAKey() + "." + _fwCtxName;
    }
    

    
}
