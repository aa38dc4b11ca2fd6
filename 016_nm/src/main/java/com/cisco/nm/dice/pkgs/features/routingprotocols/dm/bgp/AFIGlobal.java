/*
 * Models the global part of one BGP address-family block and turns it into CLI command trees.
 * populate reads the block's parsed commands into two flags, three tables and two optional
 * distribute-lists. generateNewCmds emits whatever differs from a fresh object, generateDeleteCmds
 * removes the whole block, and generateModifyCmds diffs this state against a backup copy. Both
 * generators that emit sub-commands first gather them in a child ConfigValues, and they attach an
 * address-family command only when something was gathered, so an unchanged or default family
 * produces nothing.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.DistributeList;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.ProtocolType;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.Redistribution;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RedistributionTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils.ConfigValuesUtil;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class AFIGlobal implements java.io.Serializable {

	AddressFamily _addressFamily;

	String _afi;

	String _safi;

	boolean _synchronization;

	boolean _autosummary;

	AggregateTable _aggregateTbl;

	RedistributionTable _redistributeTable;

	NetworkTable _networkTbl;

	DistributeList _inDistributeList;

	DistributeList _outDistributeList;

	/**
	 * init sets both flags to these defaults, so only a flag that has been turned off counts as
	 * configuration.
	 */
	public static final boolean DEFAULT_SYNCHRONIZATION = true;

	public static final boolean DEFAULT_AUTOSUMMARY = true;

	public AFIGlobal(AddressFamily addressFamily, String afi, String safi) {
		_addressFamily = addressFamily;
		_afi = afi;
		_safi = safi;
		init();
	}

	/**
	 * Resets the flags and tables but leaves both distribute-lists as they were.
	 */
	public void init() {
		_autosummary = DEFAULT_AUTOSUMMARY;
		_synchronization = DEFAULT_SYNCHRONIZATION;
		_networkTbl = new NetworkTable();
		_redistributeTable = new RedistributionTable();
		_aggregateTbl = new AggregateTable();
	}

	/**
	 * Works additively: flags are only ever switched off and each redistribute entry is appended,
	 * so populate expects a freshly initialised object. For example, a "no auto-summary" line sets
	 * _autosummary to false, while a plain "auto-summary" line leaves it unchanged.
	 */
	public void populate(ConfigValues cfgs) {
		CmdValues subCmd = null;
		CmdValues[] networkCmds = null;
		CmdValues[] redistributionCmds = null;
		CmdValues[] aggregateCmds = null;
		int i = 0;

		if ((subCmd = ConfigValuesUtil.getCfg("synchronization", cfgs)) != null) {
			if (subCmd.isNoCmd())
				_synchronization = false;
		}

		if ((subCmd = ConfigValuesUtil.getCfg("auto-summary", cfgs)) != null) {
			if (subCmd.isNoCmd())
				_autosummary = false;
		}

		if ((networkCmds = ConfigValuesUtil.getCfgs("network", cfgs)) != null) {
			_networkTbl.populate(networkCmds);

		}

		// aggregate
		if ((aggregateCmds = ConfigValuesUtil.getCfgs("aggregate-address", cfgs)) != null) {
			_aggregateTbl.populate(aggregateCmds);
		}

		if ((redistributionCmds = ConfigValuesUtil.getCfgs("redistribute", cfgs)) != null) {
			for (i = 0; i < redistributionCmds.length; i++) {
				// Each redistribute line becomes one entry tagged with the bgp protocol type.
				Redistribution redistribution = new Redistribution(ProtocolType.bgp, redistributionCmds[i]);
				_redistributeTable.addRedistribution(redistribution);

			}
		}

		// The second key picks the direction, so each direction keeps at most one list.
		if ((subCmd = ConfigValuesUtil.getCfg("distribute-list", "in", cfgs)) != null) {
			_inDistributeList = new DistributeList(subCmd, Direction.in);
		}

		if ((subCmd = ConfigValuesUtil.getCfg("distribute-list", "out", cfgs)) != null) {
			_outDistributeList = new DistributeList(subCmd, Direction.out);
		}

	}

	protected void generateNewCmds(ConfigValues routerCfgMode) {
		CmdValues cmd = null;
		ConfigValues afiCfgMode = new ConfigValues();

		// A flag can differ from its true default only by being false, so action 2 is fixed here;
		// generateModifyCmds also uses 2 for the false case.
		if (_synchronization != DEFAULT_SYNCHRONIZATION) {
			cmd = new CmdValues("synchronization");
			cmd.setAction(2);
			afiCfgMode.addCmdValues(cmd);
		}
		if (_autosummary != DEFAULT_AUTOSUMMARY) {
			cmd = new CmdValues("auto-summary");
			cmd.setAction(2);
			afiCfgMode.addCmdValues(cmd);
		}

		// redistribution
		Redistribution[] redistributeList = _redistributeTable.getEntries();
		for (int i = 0; i < redistributeList.length; i++) {
			Redistribution redistribution = redistributeList[i];
			redistribution.generateNewCmd(afiCfgMode);
		}

		AggregateEntry[] entries = _aggregateTbl.getEntries();
		int i = 0;
		for (i = 0; i < entries.length; i++) {
			AggregateEntry entry = entries[i];
			entry.generateNewCmd(afiCfgMode);
		}

		StaticNetwork[] networks = _networkTbl.getNetworks();
		for (i = 0; i < networks.length; i++) {
			StaticNetwork staticNetwork = networks[i];
			staticNetwork.generateNewCmd(afiCfgMode);
		}

		if (_inDistributeList != null)
			_inDistributeList.generateNewCmd(afiCfgMode);
		if (_outDistributeList != null)
			_outDistributeList.generateNewCmd(afiCfgMode);

		// If nothing is non-default, no address-family command is added at all.
		if (afiCfgMode.numCmds() == 0)
			return;

		// The afi string is used as both key and value, which matches the key
		// AFIPeer.getAFICfgMode passes when it looks this block up.
		cmd = new CmdValues("address-family");
		cmd.addValue(_afi, _afi);
		cmd.addValue("safi", _safi);
		cmd.setAction(1);
		cmd.setModeCmdsValues(afiCfgMode);
		routerCfgMode.addCmdValues(cmd);
	}

	/**
	 * Emits only the address-family command, with action 2 and no sub-commands; the table contents
	 * are not walked.
	 */
	protected void generateDeleteCmds(ConfigValues routerCfgMode) {
		CmdValues cmd = new CmdValues("address-family");
		cmd.addValue(_afi, _afi);
		cmd.addValue("safi", _safi);
		cmd.setAction(2);
		routerCfgMode.addCmdValues(cmd);

	}

	/**
	 * backup must be non-null and hold the earlier state. Each flag emits action 1 when it is now
	 * true and 2 when it is now false, and the tables diff themselves. Each distribute-list is
	 * added, removed through the backup's copy, or modified, depending on which side is null;
	 * nothing is emitted when both are null. Any exception is printed and swallowed, and because
	 * the address-family command is attached last, a failure leaves routerCfgMode untouched.
	 */
	protected void generateModifyCmds(ConfigValues routerCfgMode, AFIGlobal backup) {
		try {
			CmdValues cmd = null;
			ConfigValues afiCfgMode = null;
			afiCfgMode = new ConfigValues();
			if (backup._synchronization != _synchronization) {
				cmd = new CmdValues("synchronization");
				if (_synchronization)
					cmd.setAction(1);
				else
					cmd.setAction(2);
				afiCfgMode.addCmdValues(cmd);
			}
			if (backup._autosummary != _autosummary) {
				cmd = new CmdValues("auto-summary");
				if (_autosummary)
					cmd.setAction(1);
				else
					cmd.setAction(2);
				afiCfgMode.addCmdValues(cmd);
			}

			_redistributeTable.generateModifyCmds(afiCfgMode, backup._redistributeTable);
			_aggregateTbl.generateModifyCmds(afiCfgMode, backup._aggregateTbl);
			_networkTbl.generateModifyCmds(afiCfgMode, backup._networkTbl);

			if (_inDistributeList != null && backup._inDistributeList == null)
				_inDistributeList.generateNewCmd(afiCfgMode);
			else if (_inDistributeList == null && backup._inDistributeList != null)
				backup._inDistributeList.generateDeleteCmd(afiCfgMode);
			else if (_inDistributeList != null && backup._inDistributeList != null)
				_inDistributeList.generateModifyCmd(afiCfgMode, backup._inDistributeList);

			if (_outDistributeList != null && backup._outDistributeList == null)
				_outDistributeList.generateNewCmd(afiCfgMode);
			else if (_outDistributeList == null && backup._outDistributeList != null)
				backup._outDistributeList.generateDeleteCmd(afiCfgMode);
			else if (_outDistributeList != null && backup._outDistributeList != null)
				_outDistributeList.generateModifyCmd(afiCfgMode, backup._outDistributeList);

			if (afiCfgMode.numCmds() == 0)
				return;

			cmd = new CmdValues("address-family");
			cmd.addValue(_afi, _afi);
			cmd.addValue("safi", _safi);
			cmd.setAction(1);
			cmd.setModeCmdsValues(afiCfgMode);
			routerCfgMode.addCmdValues(cmd);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	public AddressFamily getAddressFamily() {
		return _addressFamily;
	}

	public boolean isAutoSummary() {
		return _autosummary;
	}

	public boolean isSynchronized() {
		return _synchronization;
	}

	public void setAutoSummary(boolean bool) {
		_autosummary = bool;
	}

	public void setSynchronized(boolean bool) {
		_synchronization = bool;
	}

	public RedistributionTable getRedistributeTbl() {
		return _redistributeTable;
	}

	public AggregateTable getAggregateTbl() {
		return _aggregateTbl;
	}

	public NetworkTable getNetworkTbl() {
		return _networkTbl;
	}

	/**
	 * Leaves out aggregates and distribute-lists; _addressFamily must be non-null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Address Family:\t" + _addressFamily.getDescr() + "\n");
		sb.append("Synchronization:\t" + _synchronization + "\n");
		sb.append("AutoSummary:\t" + _autosummary + "\n");
		sb.append("Redistribute:" + _redistributeTable.toString() + "\n");
		sb.append("Networks:" + _networkTbl.toString() + "\n");
		return sb.toString();
	}

	/**
	 * Any direction whose value is not in_Val is treated as out.
	 */
	public DistributeList getDistributeList(Direction direction) {
		if (direction.getValue() == Direction.in_Val)
			return this._inDistributeList;
		else
			return _outDistributeList;
	}

	public void setDistributeList(DistributeList distributeList, Direction direction) {
		if (direction.getValue() == Direction.in_Val)
			_inDistributeList = distributeList;
		else
			_outDistributeList = distributeList;
	}

}
