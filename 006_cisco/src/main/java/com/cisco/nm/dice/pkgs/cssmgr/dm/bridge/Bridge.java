/*
 * Holds one bridge configuration in three parts: parameters, a VLAN map table and a port map
 * table, all created together by init. generateModifyCmds passes each compared part its
 * counterpart from another bridge, and toString prints the parameters and port table with a blank
 * line between them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Bridge implements Serializable { 
    BridgeParams _bridgeParams;
    BridgeVlanMapTbl _bridgeVlanMapTbl;
    BridgePortMapTbl _bridgePortMapTbl;
    
    public Bridge() {
        init();
    }
    
    /**
     * Replaces all three parts with new default objects; the constructor relies on this, so no
     * field starts null.
     */
    public void init() {
        _bridgeParams = new BridgeParams();
        _bridgeVlanMapTbl = new BridgeVlanMapTbl();
        _bridgePortMapTbl = new BridgePortMapTbl();
    }
    
    /**
     * Only parameters and the port map table are compared, so VLAN map differences add no
     * commands; b2 must be non-null with its parts set.
     */
    protected void generateModifyCmds(ConfigValues cli, Bridge b2) {
        _bridgeParams.generateModifyCmds(cli, b2._bridgeParams);
        _bridgePortMapTbl.generateModifyCmds(cli, b2._bridgePortMapTbl);
    }
    
    public BridgePortMapTbl getBridgePortMapTbl() {
        return _bridgePortMapTbl;
    }
    
    public BridgeParams getBridgeParams() {
        return _bridgeParams;
    }
    
    public void setBridgeParams(BridgeParams p) {
        _bridgeParams = p;
    }
    
    public BridgeVlanMapTbl getBridgeVlanMapTbl() {
        return _bridgeVlanMapTbl;
    }
    
    public void setBridgeVlanMapTbl(BridgeVlanMapTbl b) {
        _bridgeVlanMapTbl = b;
    }
 
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(_bridgeParams.toString());
        buf.append("\n");
        buf.append("\n");
        buf.append(_bridgePortMapTbl.toString());   
        buf.append("\n");
        return buf.toString();
    }
}
