/*
 * Keeps BridgePorts by interface name in a Hashtable, plus a Vector of names in insertion order,
 * so getAll returns ports in the order they were added. addBridgePorts creates one port per
 * layer-2 interface in the controller's table. populate routes an interface command's mode
 * commands to the port named by its ifDescr. generateModifyCmds diffs each port against the
 * same-named port in a backup table.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BridgePortMapTbl  implements Serializable{
    Hashtable _mapHash;
    Vector _bridgePortVec;
    public  BridgePortMapTbl() { init();}
    private void init() {
	_mapHash = new Hashtable();
	_bridgePortVec = new Vector();
    }
    public void populate(CmdValues cmd) {
	try {
	    ConfigValues cfgs = cmd.getModeCmdsValues();
	    // Interfaces with no bridge port are skipped, and exceptions are printed and swallowed.
	    BridgePort bridgePort = get(cmd.getValue("ifDescr"));
	    if (bridgePort == null) 
		return ;
	    bridgePort.populate(cfgs);
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
    /**
     * Visits ports in Hashtable key order, and the backup table must hold a port under every name
     * this table holds.
     */
    protected void generateModifyCmds(ConfigValues cli, BridgePortMapTbl backup) {
	String ifName = null;
	for (Enumeration e = _mapHash.keys() ; e.hasMoreElements() ;) {
	    ifName = e.nextElement().toString();
	    get(ifName).generateModifyCmds(cli, backup.get(ifName));
	}
    }


    void addBridgePorts(InterfaceController ifModel) {
	BridgePort bridgePort = null;
	Interface[] l2Ifs = ifModel.getIfTable().getAllL2Interface();
	for (int i = 0; i < l2Ifs.length; i++) {
	    bridgePort =new BridgePort(l2Ifs[i].getName());
	    addBridgePort(bridgePort);
	}
    }
    /**
     * setBridgePort, by contrast, replaces the map entry without touching the name order.
     */
    public void addBridgePort(BridgePort v) {
	_mapHash.put(v.getName(), v);
	_bridgePortVec.addElement(v.getName());
    }
    public void  setBridgePort(BridgePort v) { _mapHash.put(v.getName(), v);}
    public BridgePort get(String ifName) { return (BridgePort) _mapHash.get(ifName);}

    /**
     * The array length is the map size, and entries follow the insertion order kept in
     * _bridgePortVec.
     */
    public BridgePort[] getAll() {
	BridgePort[] bridgePorts = new BridgePort[_mapHash.size()];
	int i = 0; 
	for (Enumeration e = _bridgePortVec.elements(); e.hasMoreElements() ; i++)
	    bridgePorts[i] = (BridgePort) _mapHash.get(e.nextElement());
	return bridgePorts;
    }
    public String toString() {
	StringBuffer buf = new StringBuffer();
	// Uses Hashtable enumeration order, not insertion order.
	for (Enumeration e = _mapHash.elements(); e.hasMoreElements() ; ) {
	    buf.append(e.nextElement().toString());
	    buf.append("\n");
	}
	return buf.toString();
    }
}
