package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpColumn;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.io.Serializable;

public class Cat6KIfMapper implements Serializable {

	private static SimpleIfMapper ifMapper = null;

	private static DeviceContext ifMapperDc = null;

	/**
	 * Builds the mapper and caches it in a static field, so later calls for the same
	 * DeviceContext return that instance.
	 */
	public static SimpleIfMapper getIfMapper(DeviceContext dc) {

		// The cache holds the mapper of the last device built, and is reused only for that device.
		if (ifMapper != null && ifMapperDc == dc)
			return ifMapper;

		SnmpColumn typeCol = null;
		int modType[] = new int[1000];

		try {
			typeCol = Snmp.snmpWalk(dc, "moduleType").rows();
		} catch (SnmpException ex) {
			return new SimpleIfMapper(dc, new int[1000][2], modType, new int[1000]);
		}

		try {
			// The walk above succeeded, so typeCol is set here.
			modType = typeCol.intVal();
		} catch (SnmpException ex) {
		}

		SnmpOid typeOids[] = new SnmpOid[1000];
		int modIdx[][] = new int[1000][2];
		int modNumPorts[] = new int[1000];

		try {
			// Idx we get from OIDs is the slot number
			typeOids = typeCol.oid();
			// Each row holds one element, the slot number taken from the last sub-identifier of
			// the moduleType OID.
			modIdx = new int[typeOids.length][1];
			for (int i = 0; i < typeOids.length; i++)
				modIdx[i][0] = typeOids[i].getLastSubId();

			// Module types, slots and port counts come from separate walks and are matched by row
			// position only.
			modNumPorts = Snmp.snmpWalk(dc, "moduleNumPorts").rows().intVal();
		} catch (SnmpException ex) {
		}

		// Any array left unfilled by a caught SnmpException keeps its 1000-entry default of zeros.
		ifMapper = new SimpleIfMapper(dc, modIdx, modType, modNumPorts);
		ifMapperDc = dc;
		
		return ifMapper;
	}
}
