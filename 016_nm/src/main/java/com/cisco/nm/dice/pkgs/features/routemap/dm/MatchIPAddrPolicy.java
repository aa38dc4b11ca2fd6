/*
 * Models the match ip address clause of a route map entry as a match type plus a list of ACL
 * names. Names arrive as one '?'-separated value from parsed CLI input and are rebuilt into that
 * same form for output. generateNewCmds, generateDeleteCmds and generateModifyCmds add match
 * commands into a route map ConfigValues. A modify compares this policy with a backup copy and
 * emits a delete followed by an add only when something differs.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * @opt attributes
 * @hidden
 */
public class MatchIPAddrPolicy extends MatchPolicy implements Serializable {

	/**
	 * Set only by populate when an acl value exists, or by create; the generate methods and
	 * getMatchStr call _type.getValue(), so it must be set first.
	 */
	MatchIPAddrType _type;
	Vector _listNames = new Vector();
	Vector _prefixListNames;

	public MatchIPAddrPolicy(MatchType matchType) {
		super(matchType);
	}
	
	public MatchIPAddrPolicy(MatchType matchType, CmdValues cmd) {
		this(matchType);
		populate(cmd);
	}

	public void populate(CmdValues cmd) {
		String tmp = cmd.getValue("acl");
  		if (tmp != null) {
			populateACLs(tmp);
			_type = MatchIPAddrType.acl;
  		}
	}

	public void populateACLs(String tmp) {
		// "a?b" yields the names a and b; empty tokens between repeated '?' are skipped.
		StringTokenizer tokenizer = new StringTokenizer(tmp, "?");
		while (tokenizer.hasMoreTokens()) {
			_listNames.addElement(tokenizer.nextToken());
		}
	}

	public void generateNewCmds(ConfigValues routeMapMode) {
		CmdValues cmd = new CmdValues("match");
		cmd.addValue("ip", "ip");
		cmd.addValue("address", "address");

		if (_type.getValue() == MatchIPAddrType.acl_Val) {
			cmd.addValue("acl", getACLCmdStr());
		}
		cmd.setAction(1);
		routeMapMode.addCmdValues(cmd);
	}

	/**
	 * backup must be a MatchIPAddrPolicy. If the type and the joined ACL string both match, no
	 * commands are produced.
	 */
	public void generateModifyCmds(ConfigValues routeMapMode, MatchPolicy backup) {
		MatchIPAddrPolicy ipAddrBkp = (MatchIPAddrPolicy) backup;
		/*-
		 *  type or list names have changed, then delete all. 
		 */
		if (ipAddrBkp._type.getValue() != _type.getValue()) { 
			ipAddrBkp.generateDeleteCmds(routeMapMode);
			this.generateNewCmds(routeMapMode);
		} else if (!(ipAddrBkp.getACLCmdStr().equals(this.getACLCmdStr()))){ 
			ipAddrBkp.generateDeleteCmds(routeMapMode);
			this.generateNewCmds(routeMapMode);
		}
	}

	public void generateDeleteCmds(ConfigValues routeMapMode) {
		CmdValues cmd = new CmdValues("match");
		cmd.addValue("ip", "ip");
		cmd.addValue("address", "address");
		if (_type.getValue() == MatchIPAddrType.acl_Val) {
			cmd.addValue("acl", getACLCmdStr());
		}
		cmd.setAction(2);
		routeMapMode.addCmdValues(cmd);
	}

	public String[] getListNames() {
		String[] names = new String[_listNames.size()];
		_listNames.copyInto(names);
		return names;
	}

	public boolean contains(String name) {
		return _listNames.contains(name);
	}

	/**
	 * [a, b] becomes "a?b": each name is followed by '?' and the last one is cut off. An empty
	 * list gives "".
	 */
	public String getACLCmdStr() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < _listNames.size(); i++) {
			buf.append(_listNames.elementAt(i).toString());
			buf.append("?");
		}
		String tmp = buf.toString();
		int end = tmp.lastIndexOf('?');
		return end < 0 ? tmp : tmp.substring(0, end);
	}

	/**
	 * Returns null for an empty list. For an acl type, [a, b] gives "access-list:a b " with a
	 * trailing space. Any other type gives an empty string.
	 */
	public String getMatchStr() {
		StringBuffer buf = new StringBuffer();
		if (_listNames.size() == 0) {
			return null;
		}
		if (_type.getValue() == MatchIPAddrType.acl_Val) {
			buf.append("access-list:");
			for (int i = 0; i < _listNames.size(); i++) {
				buf.append(_listNames.elementAt(i).toString());
				buf.append(" ");
			}
		}
		return buf.toString();
	}

	/**
	 * Clears and refills the existing Vector, so the caller's Vector is not kept.
	 */
	public void setACLs(Vector listNames) {
		_listNames.removeAllElements();
		_listNames.addAll(listNames);
	}

	/**
	 * Returns null for a null or empty list. Otherwise the caller's Vector is stored as is, so
	 * later changes to it show up in the policy.
	 */
	public static MatchIPAddrPolicy create(MatchIPAddrType type, Vector listNames) {
		if (listNames == null || listNames.size() == 0) {
			return null;
		}

		MatchIPAddrPolicy policy = new MatchIPAddrPolicy(MatchType.ipaddress);
		policy._type = type;
		policy._listNames = listNames;
		
		return policy;
	}

}
