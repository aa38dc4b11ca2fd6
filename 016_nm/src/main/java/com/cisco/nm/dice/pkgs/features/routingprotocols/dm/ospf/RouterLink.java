/*
 * Models one OSPF network statement that ties a network address and optional mask to an area,
 * passing 1 to LSA in each constructor. The create and delete commands are the same "network ...
 * area <id>" command and differ only in action, and there is no modify command.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Stores information of Link with area
 *  
 */
public class RouterLink extends LSA implements Serializable {

	/**
	 * Written after the "area" keyword in both generated commands.
	 */
	String _areaid;

	/**
	 * Calls super(1) before populate reads the area id, address and mask from cmd.
	 */
	public RouterLink(CmdValues cmd) {
		super(1);
		populate(cmd);
	}

	public RouterLink(String areaid, IPAddress network, Netmask mask) {
		super(1, network, mask);
		_areaid = areaid;
	}

	public RouterLink(String areaid, IPAddress network, String maskStr)
			throws DiceException {
		super(1, network, maskStr);
		_areaid = areaid;
	}

	/**
	 * Replaces any existing link data with a new LinkData built from the networkip and mask
	 * values.
	 */
	public void populate(CmdValues cmd) {
		this._areaid = cmd.getValue("areaid");
		this._linkData = new LinkData();
		this._linkData._network = new IPAddress(cmd.getValue("networkip"));
		this._linkData._mask = new Netmask(cmd.getValue("mask"));
	}
	
	protected void generateNewCmd(ConfigValues routerCfgMode) {
		CmdValues cmd = new CmdValues("network");
		cmd.addValue("networkip", _linkData._network.toString());
		// The mask is left out of the command when it is null, so only the address is sent.
		if (_linkData._mask != null) {
			cmd.addValue("mask", _linkData._mask.toString());
		}

		cmd.addValue("area", "area");
		cmd.addValue("areaid", _areaid);
		cmd.setAction(1);
		
		routerCfgMode.addCmdValues(cmd);
	}

	protected void generateDeleteCmd(ConfigValues routerCfgMode) {
		CmdValues cmd = new CmdValues("network");
		cmd.addValue("networkip", _linkData._network.toString());
		if (_linkData._mask != null) {
			cmd.addValue("mask", _linkData._mask.toString());
		}
		cmd.addValue("area", "area");
		cmd.addValue("areaid", _areaid);
		cmd.setAction(2);
		
		routerCfgMode.addCmdValues(cmd);
	}

	/**
	 * Emits nothing, so a network statement changes only through a delete followed by a new
	 * command.
	 */
	protected void generateModifyCmd(ConfigValues routerCfgMode, LSA backup) {
		//Network link does not have data to change
	}

	public String getAreaid() {
		return _areaid;
	}

	public void setAreaid(String areaid) {
	this._areaid = areaid;
	}

}
