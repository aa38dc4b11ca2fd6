/*
 * Describes the ENTITY-MIB object tree. The constructor fills the inherited name, source,
 * dependency, count and table-index fields, and createObjs registers all 52 nodes in one fixed
 * order. The physical and logical tables and the three mapping tables are each built as a table
 * node, then a row node, then its columns. Column types come from the shared static constants at
 * the bottom.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class ENTITY_MIB extends Mib
{
	public ENTITY_MIB ()
	{
		_name = "ENTITY-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/ENTITY-MIB.my";
		_usedMibs = new String[] { "SNMPv2-SMI", };
		_extObjRefs = new String[] { "mib-2", };
		// Equals the number of oObj, iObj and tObj calls in createObjs, which is 52, so keep the
		// two in step when a node is added or removed.
		_numberOfObjs = 52;
		// Each row gives the position of a row node in createObjs, counted from 0, followed by the
		// positions of its index columns. For example, {7, 8} is entPhysicalEntry indexed by
		// entPhysicalIndex, and {37, 28, 38} is entLPMappingEntry indexed by entLogicalIndex and
		// then entLPPhysicalIndex.
		_objIdxs = new short[][] 
		{
			{ 7, 8, }, { 27, 28, }, { 37, 28, 38, }, { 40, 8, 41, }, { 44, 8, 45, },
		};
	}

	protected void createObjs()
	{
		// Every second argument is the zero-based position of an earlier call in this method, and
		// only this first node passes -1. For example, entPhysicalEntry passes 6, the position of
		// entPhysicalTable. Inserting or moving a call shifts every later position, and the
		// _objIdxs numbers with it.
		oObj("entityMIB", -1, 47, (byte)1);
		oObj("entityMIBObjects", 0, 1, (byte)1);
		oObj("entityPhysical", 1, 1, (byte)1);
		oObj("entityLogical", 1, 2, (byte)1);
		oObj("entityMapping", 1, 3, (byte)1);
		oObj("entityGeneral", 1, 4, (byte)1);
		oObj("entPhysicalTable", 2, 1, (byte)1);
		iObj("entPhysicalEntry", 6, 1, (byte)1);
		tObj("entPhysicalIndex", 7, 1, (byte)1, indexType);
		tObj("entPhysicalDescr", 7, 2, (byte)2, string255Type);
		tObj("entPhysicalVendorType", 7, 3, (byte)2, oidType);
		tObj("entPhysicalContainedIn", 7, 4, (byte)2, nonNegativeIndexType);
		// The array form lists its labels in order after the leading 1, unlike the value-and-label
		// pairs used for entPhysicalIsFRU.
		tObj("entPhysicalClass", 7, 5, (byte)2, new ENUMERATED(1, new String[]
		{ 
			"other", "unknown", "chassis", "backplane", "container", "powerSupply", 
			"fan", "sensor", "module", "port", "stack", "cpu", 
		}));
		// Its lower bound is -1 rather than the 0 or 1 of the shared index types, so this column
		// builds its own Integer32.
		tObj("entPhysicalParentRelPos", 7, 6, (byte)2, new Integer32(new Range[]
		{ 
			new Range(-1, Integer.MAX_VALUE), 
		}));
		tObj("entPhysicalName", 7, 7, (byte)2, string255Type);
		tObj("entPhysicalHardwareRev", 7, 8, (byte)2, string255Type);
		tObj("entPhysicalFirmwareRev", 7, 9, (byte)2, string255Type);
		tObj("entPhysicalSoftwareRev", 7, 10, (byte)2, string255Type);
		tObj("entPhysicalSerialNum", 7, 11, (byte)3, string32Type);
		tObj("entPhysicalMfgName", 7, 12, (byte)2, string255Type);
		tObj("entPhysicalModelName", 7, 13, (byte)2, string255Type);
		tObj("entPhysicalAlias", 7, 14, (byte)3, string32Type);
		tObj("entPhysicalAssetID", 7, 15, (byte)3, string32Type);
		tObj("entPhysicalIsFRU", 7, 16, (byte)2, new ENUMERATED(1, "true", 2, "false"));
		tObj("entPhysicalMfgDate", 7, 17, (byte)2, SnmpType.DateAndTime);
		tObj("entPhysicalUris", 7, 18, (byte)3, SnmpType.OCTET_STRING);
		oObj("entLogicalTable", 3, 1, (byte)1);
		iObj("entLogicalEntry", 26, 1, (byte)1);
		tObj("entLogicalIndex", 27, 1, (byte)1, indexType);
		tObj("entLogicalDescr", 27, 2, (byte)2, string255Type);
		tObj("entLogicalType", 27, 3, (byte)2, oidType);
		tObj("entLogicalCommunity", 27, 4, (byte)2, string255Type);
		tObj("entLogicalTAddress", 27, 5, (byte)2, new OCTET_STRING(1, 255));
		tObj("entLogicalTDomain", 27, 6, (byte)2, oidType);
		tObj("entLogicalContextEngineID", 27, 7, (byte)2, string32Type);
		tObj("entLogicalContextName", 27, 8, (byte)2, string255Type);
		oObj("entLPMappingTable", 4, 1, (byte)1);
		iObj("entLPMappingEntry", 36, 1, (byte)1);
		tObj("entLPPhysicalIndex", 37, 1, (byte)2, indexType);
		oObj("entAliasMappingTable", 4, 2, (byte)1);
		iObj("entAliasMappingEntry", 39, 1, (byte)1);
		tObj("entAliasLogicalIndexOrZero", 40, 1, (byte)1, nonNegativeIndexType);
		tObj("entAliasMappingIdentifier", 40, 2, (byte)2, oidType);
		oObj("entPhysicalContainsTable", 4, 3, (byte)1);
		iObj("entPhysicalContainsEntry", 43, 1, (byte)1);
		tObj("entPhysicalChildIndex", 44, 1, (byte)2, indexType);
		// Parent 5 is entityGeneral, so this scalar belongs to no table even though it is
		// registered after the mapping tables.
		tObj("entLastChangeTime", 5, 1, (byte)2, SnmpType.TimeTicks);
		oObj("entityMIBTraps", 0, 2, (byte)1);
		oObj("entityMIBTrapPrefix", 47, 0, (byte)1);
		oObj("entityConformance", 0, 3, (byte)1);
		oObj("entityCompliances", 49, 1, (byte)1);
		oObj("entityGroups", 49, 2, (byte)1);
	}

	/**
	 * Static constants are set when the class loads, before the constructor or createObjs runs.
	 * Index columns use a lower bound of 1, while nonNegativeIndexType starts at 0 for
	 * entPhysicalContainedIn and entAliasLogicalIndexOrZero.
	 */
	private static final SnmpType indexType = new Integer32(new Range[]
	{
		new Range(1, Integer.MAX_VALUE),	} );
	private static final SnmpType string255Type = new OCTET_STRING(255);
	private static final SnmpType oidType = SnmpType.OBJECT_IDENTIFIER;
	private static final SnmpType nonNegativeIndexType = new Integer32(new Range[]
	{
		new Range(0, Integer.MAX_VALUE),	} );
	private static final SnmpType string32Type = new OCTET_STRING(32);
	private static final SnmpType typeEnd = null;
}
