/*
 * Models the per-neighbor settings of one peer inside one address family and produces the neighbor
 * commands for it. populate picks the peer's lines out of parsed config into two flags and two
 * route-map policy tables, one per direction. The generate methods build neighbor commands in a
 * scratch ConfigValues. They then merge them into the matching address-family block of the router
 * mode, reusing an existing block found by getAFICfgMode or creating a new one.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Each AFI + Peer combination is identified by AFIPeer object
 * 
 */
public class AFIPeer implements java.io.Serializable {

	AddressFamily _adddressFamily;

	String _afi;

	String _safi;

	IPAddress _peerIP;

	boolean _sendCommunity;

	boolean _softResetInbound;

	PeerPolicyTable _inPolicy;

	PeerPolicyTable _outPolicy;

	public AFIPeer(AddressFamily addressFamily, String afi, String safi, IPAddress peerIP) {
		_adddressFamily = addressFamily;
		_afi = afi;
		_safi = safi;
		_peerIP = peerIP;
		init();
	}

	/**
	 * Replaces both policy tables with empty ones bound to _peerIP, discarding any policies
	 * already parsed.
	 */
	public void init() {
		_inPolicy = new PeerPolicyTable(_peerIP, Direction.in);
		_outPolicy = new PeerPolicyTable(_peerIP, Direction.out);
	}

	/**
	 * Reads only neighbor lines whose peerIP value equals _peerIP.toString(). The branches are
	 * tried in order and each line matches at most one, so a line holding both send-community and
	 * route-map keys only sets the flag. Flags are only ever set, never cleared, and policies are
	 * appended.
	 */
	public void populate(ConfigValues cfgs) {
		CmdValues[] peerCfgs = ConfigValuesUtil.getCfgs("neighbor", "peerIP", _peerIP.toString(), cfgs);
		CmdValues cmd = null;
		RoutePolicy routePolicy = null;
		int i = 0;
		if (peerCfgs != null) {
			for (i = 0; i < peerCfgs.length; i++) {
				cmd = peerCfgs[i];

				if (cmd.containsKey("send-community")) {
					_sendCommunity = true;

				} else if (cmd.containsKey("soft-reconfiguration") && cmd.containsKey("inbound")) {
					_softResetInbound = true;
				} else if (cmd.containsKey("route-map") && cmd.containsKey("in")) {
					routePolicy = new RoutePolicy("route-map", cmd);
					_inPolicy.addPolicy(routePolicy);

				} else if (cmd.containsKey("route-map") && cmd.containsKey("out")) {
					routePolicy = new RoutePolicy("route-map", cmd);
					_outPolicy.addPolicy(routePolicy);
				}

			}
		}
	}

	/**
	 * Finds the address-family command already in routerCfgMode whose afi key and safi value match
	 * this peer, or returns null; blocks with the same afi but a different safi are skipped by the
	 * safi test.
	 */
	public CmdValues getAFICfgMode(ConfigValues routerCfgMode) {
		CmdValues[] afiCmds = ConfigValuesUtil.getCfgs("address-family", _afi, routerCfgMode);
		for (int i = 0; i < afiCmds.length; i++) {
			if (afiCmds[i].getValue("safi").equals(_safi))
				return afiCmds[i];
		}
		return null;
	}

	protected void generateNewCmds(ConfigValues routerCfgMode) {
		CmdValues cmd = null;
		ConfigValues afiCfgMode = null;
		afiCfgMode = new ConfigValues();

		// "neighbor" peerIP "activate"
		cmd = new CmdValues("neighbor");
		// Every new peer gets an activate line, so the scratch mode always holds at least this
		// command.
		cmd.addValue("peerIP", _peerIP.toString());
		cmd.addValue("activate", "activate");
		cmd.setAction(1);
		afiCfgMode.addCmdValues(cmd);

		// "neighbor" peerIP "send-community"
		if (this._sendCommunity) {
			cmd = new CmdValues("neighbor");
			cmd.addValue("peerIP", _peerIP.toString());
			cmd.addValue("send-community", "send-community");
			cmd.setAction(1);
			afiCfgMode.addCmdValues(cmd);
		}
		// "neighbor" peerIP "soft-reconfiguration" "inbound"

		if (this._softResetInbound) {
			cmd = new CmdValues("neighbor");
			cmd.addValue("peerIP", _peerIP.toString());
			cmd.addValue("soft-reconfiguration", "soft-reconfiguration");
			cmd.addValue("inbound", "inbound");
			cmd.setAction(1);
			afiCfgMode.addCmdValues(cmd);

		}

		// "neighbor" peerIP "route-map" policyName "in"
		this._inPolicy.generateNewCmds(afiCfgMode);

		// "neighbor" peerIP "route-map" policyName "out"

		this._outPolicy.generateNewCmds(afiCfgMode);

		if (afiCfgMode.numCmds() == 0)
			return;

		// Merging depends on call order: AFIGlobal's generators always append their own
		// address-family command without looking for an existing one, so they must run before this
		// method for global and peer lines to share one block.
		cmd = getAFICfgMode(routerCfgMode);

		if (cmd == null) {
			cmd = new CmdValues("address-family");
			cmd.addValue(_afi, _afi);
			cmd.addValue("safi", _safi);
			cmd.setAction(1);
			cmd.setModeCmdsValues(afiCfgMode);
			routerCfgMode.addCmdValues(cmd);
		} else {
			// When a block already exists, each scratch command is copied into its sub-mode in
			// order, instead of adding a second address-family command.
			ConfigValues afiModeCmd = cmd.getModeCmdsValues();
			for (int i = 0; i < afiCfgMode.numCmds(); i++) {
				afiModeCmd.addCmdValues(afiCfgMode.getCmdValues(i));
			}
		}

	}

	/**
	 * Removes the peer from the family by adding the activate neighbor line with action 2. If no
	 * block exists yet, one is created with action 1 and an empty sub-mode to hold it. Policies
	 * and flags are not emitted, and no backup state is needed.
	 */
	protected void generateDeleteCmds(ConfigValues routerCfgMode) {
		CmdValues cmd = null;
		ConfigValues afiCfgMode = null;
		cmd = getAFICfgMode(routerCfgMode);
		if (cmd == null) {
			cmd = new CmdValues("address-family");
			cmd.addValue(_afi, _afi);
			cmd.addValue("safi", _safi);
			cmd.setAction(1);
			afiCfgMode = new ConfigValues();
			cmd.setModeCmdsValues(afiCfgMode);
			routerCfgMode.addCmdValues(cmd);
		}
		afiCfgMode = cmd.getModeCmdsValues();
		cmd = new CmdValues("neighbor");
		cmd.addValue("peerIP", _peerIP.toString());
		cmd.addValue("activate", "activate");
		cmd.setAction(2);
		afiCfgMode.addCmdValues(cmd);

	}

	/**
	 * backup must be non-null. Each flag emits a line only if it changed, with action 1 when it is
	 * now true and 2 when it is now false; for example, send-community false before and true now
	 * gives one line with action 1. The policy tables diff themselves, and the results merge into
	 * the block just as in generateNewCmds.
	 */
	protected void generateModifyCmds(ConfigValues routerCfgMode, AFIPeer backup) {
		CmdValues cmd = null;
		ConfigValues afiCfgMode = null;
		afiCfgMode = new ConfigValues();

		if (_sendCommunity != backup._sendCommunity) {
			cmd = new CmdValues("neighbor");
			cmd.addValue("peerIP", _peerIP.toString());
			cmd.addValue("send-community", "send-community");
			if (_sendCommunity)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			afiCfgMode.addCmdValues(cmd);
		}

		if (_softResetInbound != backup._softResetInbound) {

			cmd = new CmdValues("neighbor");
			cmd.addValue("peerIP", _peerIP.toString());
			cmd.addValue("soft-reconfiguration", "soft-reconfiguration");
			cmd.addValue("inbound", "inbound");
			if (_softResetInbound)
				cmd.setAction(1);
			else
				cmd.setAction(2);
			afiCfgMode.addCmdValues(cmd);
		}

		// "neighbor" peerIP "route-map" policyName "in"
		this._inPolicy.generateModifyCmds(afiCfgMode, backup._inPolicy);

		// "neighbor" peerIP "route-map" policyName "out"

		this._outPolicy.generateModifyCmds(afiCfgMode, backup._outPolicy);

		if (afiCfgMode.numCmds() == 0)
			return;

		cmd = getAFICfgMode(routerCfgMode);
		if (cmd == null) {
			cmd = new CmdValues("address-family");
			cmd.addValue(_afi, _afi);
			cmd.addValue("safi", _safi);
			cmd.setAction(1);
			cmd.setModeCmdsValues(afiCfgMode);
			routerCfgMode.addCmdValues(cmd);
		} else {
			ConfigValues afiModeCmd = cmd.getModeCmdsValues();
			for (int i = 0; i < afiCfgMode.numCmds(); i++) {
				afiModeCmd.addCmdValues(afiCfgMode.getCmdValues(i));
			}
		}

	}

	public boolean isSendCommunity() {
		return this._sendCommunity;
	}

	public boolean isSoftResetIn() {
		return this._softResetInbound;
	}

	public void setSendCommunity(boolean b) {
		this._sendCommunity = b;

	}

	public void setSoftResetInbound(boolean b) {
		this._softResetInbound = b;
	}

	/**
	 * Any direction other than in_Val returns the out table.
	 */
	public PeerPolicyTable getPolicyTable(Direction direction) {
		if (direction.getValue() == Direction.in_Val)
			return _inPolicy;
		else
			return _outPolicy;
	}

	/**
	 * _adddressFamily must be non-null; policies are listed with their index within each
	 * direction.
	 */
	public String toString() {

		StringBuffer sb = new StringBuffer();
		sb.append("Address Family:\t" + _adddressFamily.getDescr() + "\n");
		sb.append("PeerIP:\t" + _peerIP + "\n");
		sb.append("Send Community:\t" + _sendCommunity + "\n");
		sb.append("Soft inbound:\t" + _softResetInbound + "\n");

		RoutePolicy[] policies = this._inPolicy.getPolicies();
		int i = 0;
		for (i = 0; i < policies.length; i++) {
			sb.append("IN POLICY:" + i + "val:" + policies[i].toString() + "\n");
		}

		policies = this._outPolicy.getPolicies();
		for (i = 0; i < policies.length; i++) {
			sb.append("OUT POLICY:" + i + "val:" + policies[i].toString() + "\n");
		}
		return sb.toString();
	}

	public AddressFamily getAdddressFamily() {
		return _adddressFamily;
	}

	public void setAdddressFamily(AddressFamily family) {
		_adddressFamily = family;
	}

}
