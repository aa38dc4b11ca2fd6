/*
 * Parses a VLAN's root block and copies the root identity, path cost, root port and timers into
 * the StpVlan, matching each public field to its *_RE pattern.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class VlanRootHandler extends SimpleRegExpParser
{
	// Is Root.
	public String _isRoot;
	public final static String _isRoot_RE = ".*(bridge is the root).*";

	// Protocol.
	public String _protocol;
	public final static String _protocol_RE = ".*protocol (.+).*";

	// Priority.
	public Integer _priority;
	public final static String _priority_RE = ".*Root\\s+ID\\s+Priority\\s+([0-9]+).*";

	// Mac address.
	public String _mac;
	public final static String _mac_RE = ".*Address(.*)";

	// Cost.
	public Integer _cost;
	public final static String _cost_RE = ".*Cost\\s+([0-9]+).*";

	// Port.
	public String _port;
	public final static String _port_RE = ".*Port\\s+(.*)";

	// helloTime.
	public Integer _helloTime;
	public final static String _helloTime_RE = ".*Hello Time\\s+([0-9]+).*";

	// Max Age.
	public Integer _maxAge;
	public final static String _maxAge_RE = ".*Max Age\\s+([0-9]+).*";

	// fwddelay.
	public Integer _fwdDelay;
	public final static String _fwdDelay_RE = ".*Forward Delay\\s+([0-9]+).*";

	byte END;
	StpVlan _vlan;
	boolean _extSysIDEnabled;

	VlanRootHandler( StpVlan vlan, boolean extSysIDEnabled )
		throws Exception
	{
		_vlan = vlan;
		_extSysIDEnabled = extSysIDEnabled;
	}

	public void accept( InputStream bridgeBlock ) throws Exception
	{
		load( bridgeBlock );

		// Any match of the root phrase marks the VLAN as primary root, and no match means not
		// root.
		_vlan._rootType = ( _isRoot == null ? StpRoot.NOTROOT : StpRoot.PRIMARY );
		_vlan._protocol = StpProtocol.lookupEnum( _protocol );
		_vlan._rootCost = _cost;
		_vlan._rootPort = _port;
		// Unlike the bridge priority, the root priority is stored as read, with no VLAN number
		// taken off even when the extended system ID is on.
		_vlan._rootPriority = _priority;
		// _mac_RE has no space after Address, so the captured text keeps leading spaces that trim
		// removes. _mac must be non-null.
		_vlan._rootMac = _mac.trim( );
		_vlan._rootHelloTime = _helloTime;
		_vlan._rootMaxAge = _maxAge;
		_vlan._rootFwdDelay = _fwdDelay;
	}

}
