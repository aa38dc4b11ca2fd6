/*
 * Holds one address family's global settings and the peer addresses that have neighbor commands
 * under it. populate and the three generate methods pass straight through to the AFIGlobal, so the
 * peer list never reaches the commands generated here.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class AFI implements java.io.Serializable {

	AddressFamily _addressFamily;

	String _afi;

	String _safi;

	AFIGlobal _afiGlobal;///Includes all global config sub commands

	Vector _peerIDs;////peerIDs for which this AFI has specific neighbor cmds

	public AFI(AddressFamily addressFamily, String afi, String safi) {
		_addressFamily = addressFamily;
		_afi = afi;
		_safi = safi;
		_afiGlobal = new AFIGlobal(_addressFamily, afi, safi);
		_peerIDs = new Vector();
	}

	public void populate(ConfigValues cfgs) {
		_afiGlobal.populate(cfgs);
	}

	protected void generateNewCmds(ConfigValues routerCfgMode) {
		_afiGlobal.generateNewCmds(routerCfgMode);

	}

	protected void generateDeleteCmds(ConfigValues routerCfgMode) {
		_afiGlobal.generateDeleteCmds(routerCfgMode);

	}

	/**
	 * backup must be non-null, and only its AFIGlobal is compared.
	 */
	protected void generateModifyCmds(ConfigValues routerCfgMode, AFI backup) {
		_afiGlobal.generateModifyCmds(routerCfgMode, backup.getAFIGlobal());
	}

	/**
	 * Duplicates are not filtered; getPeerIds returns the entries in insertion order in a fresh
	 * array.
	 */
	public void addPeer(String peerIP) {
		_peerIDs.addElement(peerIP);
	}

	public AFIGlobal getAFIGlobal() {
		return _afiGlobal;
	}

	public String[] getPeerIds() {
		String[] tmp = new String[_peerIDs.size()];
		_peerIDs.copyInto(tmp);
		return tmp;
	}

	public AddressFamily getAddressFamily() {
		return _addressFamily;
	}

	/**
	 * The AFIGlobal keeps the family that was given to the constructor.
	 */
	public void setAddressFamily(AddressFamily family) {
		_addressFamily = family;
	}

}
