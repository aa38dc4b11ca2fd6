/*
 * One aggregate-address entry in BGP configuration: an address and mask plus a summary-only flag.
 * It is built either from a parsed device command or from a validated AggregateAddr. It turns
 * itself into add, delete or modify CLI commands, which are appended to the given address-family
 * configuration mode.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common.RoutePolicy;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class AggregateEntry implements Serializable {
	
	AggregateAddr _aggregateAddr;
	boolean _summaryOnly;
	RoutePolicy _suppressMap;
	RoutePolicy _advertiseMap;
	RoutePolicy _attributeMap;
	
	public AggregateEntry(CmdValues cmd) {
		_aggregateAddr = new AggregateAddr();
		// These fields are filled directly from the command, skipping the validation and getSubnet
		// step of the AggregateAddr constructors.
		_aggregateAddr._addr = new IPAddress(cmd.getValue("address"));
		_aggregateAddr._mask = new Netmask(cmd.getValue("mask"));
		// The flag depends only on whether the key is present; its value is ignored.
		if (cmd.containsKey("summary-only")) {
			_summaryOnly = true;
		}
	}
	
	public AggregateEntry(AggregateAddr aggregateAddr) {
		_aggregateAddr = aggregateAddr;
	}

	public AggregateAddr getAggregateAddr() {
		return _aggregateAddr;
	}

	public boolean isSummaryOnly() {
		return _summaryOnly;
	}

	public void setSummaryOnly(boolean summaryOnly) {
		this._summaryOnly = summaryOnly;
	}

	public void generateNewCmd(ConfigValues afiCfgMode) {
		CmdValues cmd = null;
		cmd = new CmdValues("aggregate-address");
		cmd.addValue("address", _aggregateAddr.getAddr().toString());
		cmd.addValue("mask", _aggregateAddr.getMask().toString());
		if (_summaryOnly) {
			cmd.addValue("summary-only", "summary-only");
		}
		// Action 1 adds the command; delete uses action 2.
		cmd.setAction(1);
		afiCfgMode.addCmdValues(cmd);
	}
	
	public void generateDeleteCmd(ConfigValues afiCfgMode) {
		CmdValues cmd = null;
		cmd = new CmdValues("aggregate-address");
		cmd.addValue("address", _aggregateAddr.getAddr().toString());
		cmd.addValue("mask", _aggregateAddr.getMask().toString());
		// Address and mask are enough to identify the entry, so summary-only is left out.
		cmd.setAction(2);
		afiCfgMode.addCmdValues(cmd);
	}
	
	public void generateModifyCmd(ConfigValues afiCfgMode, AggregateEntry backup) {
		// Only the summary-only flag is compared, because entries are matched by address and mask.
		// When the flag changes, the command is re-sent without that keyword if it is now false.
		if (_summaryOnly != backup._summaryOnly) {
			CmdValues cmd = new CmdValues("aggregate-address");
			cmd.addValue("address", _aggregateAddr.getAddr().toString());
			cmd.addValue("mask", _aggregateAddr.getMask().toString());
			if (_summaryOnly) {
				cmd.addValue("summary-only", "summary-only");
			}
			cmd.setAction(1);
			afiCfgMode.addCmdValues(cmd);
		}
			
	}

	public String toString() {
    	StringBuffer buf = new StringBuffer();

    	buf.append("AGGREGATE ADDR:\t" + _aggregateAddr.toString());
    	buf.append("\n");
		buf.append("SUMMARY ONLY:\t" + _summaryOnly);
    	buf.append("\n");
		buf.append("SUPPRESS MAP:\t" + _suppressMap);
    	buf.append("\n");
		buf.append("ADVERTISE MAP:\t" + _advertiseMap);
    	buf.append("\n");
		buf.append("ATTRIBUTE MAP:\t" + _attributeMap);
    	buf.append("\n");
		return buf.toString();
	}
}
