/*
 * Parses a VLAN's bridge block and copies the bridge priority, MAC and timers into the StpVlan,
 * with one *_RE pattern per public field.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class VlanBridgeHandler extends SimpleRegExpParser
{
	// Priority.
	public Integer _priority;
	public final static String _priority_RE = ".*Bridge\\s+ID\\s+Priority\\s+([0-9]+).*";

	// Mac address.
	public String _mac;
	public final static String _mac_RE = ".*Address\\s(.*)";

	// Hello time.
	public Integer _helloTime;
	public final static String _helloTime_RE = ".*Hello Time\\s+([0-9]+).*";

	// Max Age.
	public Integer _maxAge;
	public final static String _maxAge_RE = ".*Max Age\\s+([0-9]+).*";

	// fwddelay.
	public Integer _fwdDelay;
	public final static String _fwdDelay_RE = ".*Forward Delay\\s+([0-9]+).*";

	// aging time.
	public Integer _agingTime;
	public final static String _agingTime_RE = ".*Aging Time\\s+([0-9]+).*";

	byte END;
	StpVlan _vlan;
	boolean _extSysIDEnabled;

	VlanBridgeHandler( StpVlan vlan, boolean extSysIDEnabled )
		throws Exception
	{
		_vlan = vlan;
		_extSysIDEnabled = extSysIDEnabled;
	}

	public void accept( InputStream bridgeBlock ) throws Exception
	{
		load( bridgeBlock );

		_vlan._bridgePriority = _priority;
		if( _extSysIDEnabled )
		{
			// With the extended system ID on, the printed priority includes the VLAN number, which
			// is taken off, so 32769 on VLAN 1 gives 32768. _priority must be non-null here.
			_vlan._bridgePriority = new Integer( _priority.intValue( ) - _vlan._vlanNum );
		}
		// _mac_RE captures everything after a single space, so trim drops any further padding.
		// _mac must be non-null.
		_vlan._bridgeMac = _mac.trim( );
		_vlan._bridgeHelloTime = _helloTime;
		_vlan._bridgeMaxAge = _maxAge;
		_vlan._bridgeFwdDelay = _fwdDelay;
		_vlan._bridgeAgingTime = _agingTime;
	}

}
