/*
 * Builds the object tree of the COPS client MIB on top of the Mib base class. The constructor sets
 * the MIB name, the MIBs it imports, the outside names it refers to, the object count and the
 * table index layout. createObjs then adds each object in turn. Each object names its parent by
 * its position in creation order. So _numberOfObjs, every parent number and every _objIdxs entry
 * depend on the exact order of the calls in createObjs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * Object definitions of the CISCO-COPS-CLIENT-MIB.
 */
public class CISCO_COPS_CLIENT_MIB extends Mib
{
	public CISCO_COPS_CLIENT_MIB()
	{
		_name = "CISCO-COPS-CLIENT-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-COPS-CLIENT-MIB.my";
		_usedMibs = new String[] { "IF-MIB","CISCO-SMI" };
		_extObjRefs = new String[] { "ciscoMgmt","ifIndex" };
		_numberOfObjs = 31;
		// Each row lists a table entry's position first, then the positions of its index columns.
		// For example, {7,8,9} is ccopsServerConfigEntry (position 7), indexed by
		// ccopsServerConfigClientType (8) and ccopsServerConfigName (9). The -2 in {25,-2} lines
		// up with the second name in _extObjRefs, ifIndex.
		_objIdxs = new short[][] { { 7,8,9 }, { 17,18 }, { 21,22 }, { 25,((short) -2) } };
	}

	/**
	 * Shared by the server count and the three time-out values, so all four are limited to 0
	 * through 65535.
	 */
	private static final SnmpType unsigned32Range = new Unsigned32( new Range[] { new Range(0,65535) } );
	private static final SnmpType unsigned32 = SnmpType.Unsigned32;
	private static final SnmpType clientTypeEnum = new ENUMERATED( 1,"rsvp",2,"provisioning" );
	/**
	 * Values count up from the leading 1, so active is 1 and destroy is 6, as in the SNMPv2
	 * RowStatus convention.
	 */
	private static final SnmpType rowStatusEnum = new ENUMERATED( 1,new String[] { "active","notInService","notReady","createAndGo","createAndWait","destroy" } );
	private static final SnmpType typesEnd = null;

	protected void createObjs()
	{
		// The root's parent of -1 lines up with ciscoMgmt, the first name in _extObjRefs. Later
		// parent numbers count creation order from 0; for example, ccopsGlobalObjects is position
		// 2 and parents the next three objects. Inserting or removing a call shifts every later
		// position, so the parents, _objIdxs and the count of 31 must change with it.
		oObj("ciscoCopsClientMIB", -1, 140, (byte) 1);
		oObj("ccopsMIBObjects", 0, 1, (byte) 1);
		oObj("ccopsGlobalObjects", 1, 1, (byte) 1);
		tObj("ccopsServerMax", "Max.", 2, 1, (byte) 2, unsigned32Range );
		// Placed directly after the object whose unit it gives, here ccopsServerMax.
		units("servers" );
		tObj("ccopsMaxRole", "Max.", 2, 2, (byte) 2, unsigned32 );
		units("roles" );
		tObj("ccopsMaxRoleCombination", "Max.", 2, 3, (byte) 2, unsigned32 );
		units("role-combinations" );
		oObj("ccopsServerConfigTable", 2, 4, (byte) 1);
		iObj("ccopsServerConfigEntry", 6, 1, (byte) 1);
		tObj("ccopsServerConfigClientType", "Policy Type", 7, 1, (byte) 1, clientTypeEnum );
		// Server names must be 1 to 64 characters. In contrast, the domain name below only sets a
		// maximum of 31.
		tObj("ccopsServerConfigName", "Server Name", 7, 2, (byte) 1, new DisplayString( 1,64 ) );
		tObj("ccopsServerConfigPriority", "Priority", 7, 3, (byte) 6, unsigned32 );
		tObj("ccopsServerConfigPort", "Destination Port", 7, 4, (byte) 6, unsigned32 );
		tObj("ccopsServerConfigStatus", 7, 5, (byte) 6, rowStatusEnum );
		tObj("ccopsInitialTimeout", "Initial Time-out", 2, 5, (byte) 3, unsigned32Range );
		units("seconds" );
		tObj("ccopsTimeoutIncrement", "Time-out Increment of Next Retry", 2, 6, (byte) 3, unsigned32Range );
		units("seconds" );
		tObj("ccopsTimeoutMax", "Max. Time-out", 2, 7, (byte) 3, unsigned32Range );
		units("seconds" );
		oObj("ccopsDomainTable", 2, 8, (byte) 1);
		iObj("ccopsDomainEntry", 16, 1, (byte) 1);
		tObj("ccopsDomainClientType", "Client Type", 17, 1, (byte) 1, clientTypeEnum );
		tObj("ccopsDomainName", "Domain Name", 17, 2, (byte) 3, new DisplayString(31) );
		oObj("ccopsRoleTable", "Client Role Table", 2, 9, (byte) 1);
		iObj("ccopsRoleEntry", 20, 1, (byte) 1);
		tObj("ccopsRoleName", "Role Name", 21, 1, (byte) 1, new DisplayString( 1,31 ) );
		tObj("ccopsRoleStatus", 21, 2, (byte) 6, rowStatusEnum );
		oObj("ccopsIfTable", 2, 10, (byte) 1);
		iObj("ccopsIfEntry", 24, 1, (byte) 1);
		// Its entry's only index is ifIndex, from the imported IF-MIB, so this table holds one row
		// per interface.
		tObj("ccopsIfRoleCombination", 25, 1, (byte) 3, SnmpType.DisplayString );
		oObj("ccopsMIBNotifications", 0, 2, (byte) 1);
		oObj("ccopsMIBConformance", 0, 3, (byte) 1);
		oObj("ccopsMIBCompliances", 28, 1, (byte) 1);
		oObj("ccopsMIBGroups", 28, 2, (byte) 1);
	}
}
