/*
 * Builds the object tree of the entity FRU control MIB for the Mib base class, covering power
 * supplies, modules, fans, physical status, power capacity, cooling and connector ratings. The
 * constructor records the name, imports, outside references, the count of 79 objects and which
 * positions index each table. createObjs then adds the objects. Each parent and each index is
 * named by its position in creation order, so the order of these calls has to stay in step with
 * those numbers. Most tables here are indexed by the imported entPhysicalIndex, which appears as
 * -2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Object definitions of the CISCO-ENTITY-FRU-CONTROL-MIB.
 */
public class CISCO_ENTITY_FRU_CONTROL_MIB extends Mib
{
	public CISCO_ENTITY_FRU_CONTROL_MIB()
	{
		_name = "CISCO-ENTITY-FRU-CONTROL-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-ENTITY-FRU-CONTROL-MIB.my";
		_usedMibs = new String[] { "ENTITY-MIB","CISCO-SMI" };
		_extObjRefs = new String[] { "ciscoMgmt","entPhysicalIndex" };
		_numberOfObjs = 79;
		// Each row starts with an entry's position, followed by its index columns; -2 stands where
		// entPhysicalIndex, the second name in _extObjRefs, is used. For example, {53,-2,54} is
		// cefcPowerSupplyInputEntry, indexed first by entPhysicalIndex and then by
		// cefcPowerSupplyInputIndex at position 54.
		_objIdxs = new short[][] { { 13,((short) -2) }, { 20,((short) -2) }, { 26,((short) -2) }, { 33,((short) -2) }, { 43,((short) -2) }, { 47,((short) -2) }, { 50,((short) -2) }, { 53,((short) -2),54 }, { 57,((short) -2),58 }, { 62,((short) -2) }, { 66,((short) -2) }, { 69,((short) -2) }, { 72,((short) -2) } };
	}

	private static final SnmpType powerRedundancyModeEnum = new ENUMERATED( 1,"notsupported",2,"redundant",3,"combined" );
	private static final SnmpType displayStringType = SnmpType.DisplayString;
	/**
	 * One range of -1000000000 to 1000000000 is shared by every current, rating and consumption
	 * column below. Widening it here changes them all.
	 */
	private static final SnmpType currentRange = new Integer32( new Range[] { new Range(-1000000000,1000000000 ) } );
	private static final SnmpType unsigned32 = SnmpType.Unsigned32;
	private static final SnmpType timeTicks = SnmpType.TimeTicks;
	private static final SnmpType trueFalseEnum = new ENUMERATED( 1,"true",2,"false" );
	private static final SnmpType typesEnd = null;

	protected void createObjs()
	{
		// The root's parent of -1 matches ciscoMgmt, the first outside reference. The eight groups
		// after the top three all hang from cefcMIBObjects at position 1, and later objects name
		// these groups by position, 4 through 11.
		oObj("ciscoEntityFRUControlMIB", -1, 117, (byte) 1);
		oObj("cefcMIBObjects", 0, 1, (byte) 1);
		oObj("cefcFRUMIBNotificationPrefix", 0, 2, (byte) 1);
		oObj("cefcMIBConformance", 0, 3, (byte) 1);
		oObj("cefcFRUPower", 1, 1, (byte) 1);
		oObj("cefcModule", 1, 2, (byte) 1);
		oObj("cefcMIBNotificationEnables", 1, 3, (byte) 1);
		oObj("cefcFRUFan", 1, 4, (byte) 1);
		oObj("cefcPhysical", 1, 5, (byte) 1);
		oObj("cefcPowerCapacity", 1, 6, (byte) 1);
		oObj("cefcCooling", 1, 7, (byte) 1);
		oObj("cefcConnector", 1, 8, (byte) 1);
		oObj("cefcFRUPowerSupplyGroupTable", 4, 1, (byte) 1);
		iObj("cefcFRUPowerSupplyGroupEntry", 12, 1, (byte) 1);
		tObj("cefcPowerRedundancyMode", 13, 1, (byte) 3, powerRedundancyModeEnum );
		tObj("cefcPowerUnits", 13, 2, (byte) 2, displayStringType );
		tObj("cefcTotalAvailableCurrent", 13, 3, (byte) 2, currentRange );
		tObj("cefcTotalDrawnCurrent", 13, 4, (byte) 2, currentRange );
		tObj("cefcPowerRedundancyOperMode", 13, 5, (byte) 2, powerRedundancyModeEnum );
		oObj("cefcFRUPowerStatusTable", 4, 2, (byte) 1);
		iObj("cefcFRUPowerStatusEntry", 19, 1, (byte) 1);
		// Given as explicit value and label pairs, so on is 1 and reset is 5.
		tObj("cefcFRUPowerAdminStatus", "Admin FRU Power State", 20, 1, (byte) 3, new ENUMERATED( 1,"on",2,"off",3,"inlineAuto",4,"inlineOn",5,"reset" ) );
		// Numbered upward from 1, so offEnvOther is 1, on is 2 and offConnectorRating is 11.
		// Adding a label anywhere but the end renumbers the ones after it.
		tObj("cefcFRUPowerOperStatus", "Operational FRU Power State", 20, 2, (byte) 2, new ENUMERATED( 1,new String[] { "offEnvOther","on","offAdmin","offDenied","offEnvPower","offEnvTemp","offEnvFan","failed","onButFanFail","offCooling","offConnectorRating" } ) );
		tObj("cefcFRUCurrent", "FRU Current", 20, 3, (byte) 2, currentRange );
		// Limited to 0 through 12500. Unlike cefcMaxDefaultHighInLinePower, it uses its own
		// Integer32 range instead of the shared unsigned32.
		tObj("cefcMaxDefaultInLinePower", 4, 3, (byte) 3, new Integer32( new Range[] { new Range(0,12500 ) } ) );
		units("miliwatts" );
		oObj("cefcFRUPowerSupplyValueTable", 4, 4, (byte) 1);
		iObj("cefcFRUPowerSupplyValueEntry", 25, 1, (byte) 1);
		tObj("cefcFRUTotalSystemCurrent", 26, 1, (byte) 3, currentRange );
		tObj("cefcFRUDrawnSystemCurrent", 26, 2, (byte) 3, currentRange );
		tObj("cefcFRUTotalInlineCurrent", 26, 3, (byte) 3, currentRange );
		tObj("cefcFRUDrawnInlineCurrent", 26, 4, (byte) 3, currentRange );
		tObj("cefcMaxDefaultHighInLinePower", 4, 5, (byte) 3, unsigned32 );
		units("miliwatts" );
		oObj("cefcModuleTable", 5, 1, (byte) 1);
		iObj("cefcModuleEntry", 32, 1, (byte) 1);
		tObj("cefcModuleAdminStatus", 33, 1, (byte) 3, new ENUMERATED( 1,"enabled",2,"disabled",3,"reset",4,"outOfServiceAdmin" ) );
		// Counting from 1 gives unknown 1, ok 2 and syncInProgress 21.
		tObj("cefcModuleOperStatus", 33, 2, (byte) 2, new ENUMERATED( 1,new String[] { "unknown","ok","disabled","okButDiagFailed","boot","selfTest","failed","missing","mismatchWithParent","mismatchConfig","diagFailed","dormant","outOfServiceAdmin","outOfServiceEnvTemp","poweredDown","poweredUp","powerDenied","powerCycled","okButPowerOverWarning","okButPowerOverCritical","syncInProgress" } ) );
		// With the same counting, memoryProtectionErrorReset is 23.
		tObj("cefcModuleResetReason", 33, 3, (byte) 2, new ENUMERATED( 1,new String[] { "unknown","powerUp","parityError","clearConfigReset","manualReset","watchDogTimeoutReset","resourceOverflowReset","missingTaskReset","lowVoltageReset","controllerReset","systemReset","switchoverReset","upgradeReset","downgradeReset","cacheErrorReset","deviceDriverReset","softwareExceptionReset","restoreConfigReset","abortRevReset","burnBootReset","standbyCdHealthierReset","nonNativeConfigClearReset","memoryProtectionErrorReset" } ) );
		tObj("cefcModuleStatusLastChangeTime", 33, 4, (byte) 2, timeTicks );
		tObj("cefcModuleLastClearConfigTime", 33, 5, (byte) 2, timeTicks );
		tObj("cefcModuleResetReasonDescription", 33, 6, (byte) 2, displayStringType );
		tObj("cefcModuleStateChangeReasonDescr", 33, 7, (byte) 2, displayStringType );
		tObj("cefcModuleUpTime", 33, 8, (byte) 2, unsigned32 );
		oObj("cefcIntelliModuleTable", 5, 2, (byte) 1);
		iObj("cefcIntelliModuleEntry", 42, 1, (byte) 1);
		// Explicit numbers are needed because the values skip from 4 to 16. This gives unknown 0
		// and dns 16, matching the standard InetAddressType values.
		tObj("cefcIntelliModuleIPAddrType", 43, 1, (byte) 2, new ENUMERATED( new int[] { 0,1,2,3,4,16 },new String[] { "unknown","ipv4","ipv6","ipv4z","ipv6z","dns" } ) );
		tObj("cefcIntelliModuleIPAddr", 43, 2, (byte) 2, new OCTET_STRING(255) );
		oObj("cefcFanTrayStatusTable", 7, 1, (byte) 1);
		iObj("cefcFanTrayStatusEntry", 46, 1, (byte) 1);
		tObj("cefcFanTrayOperStatus", 47, 1, (byte) 2, new ENUMERATED( 1,"unknown",2,"up",3,"down",4,"warning" ) );
		oObj("cefcPhysicalTable", 8, 1, (byte) 1);
		iObj("cefcPhysicalEntry", 49, 1, (byte) 1);
		tObj("cefcPhysicalStatus", 50, 1, (byte) 2, new ENUMERATED( 1,"other",2,"supported",3,"unsupported",4,"incompatible" ) );
		oObj("cefcPowerSupplyInputTable", 9, 1, (byte) 1);
		iObj("cefcPowerSupplyInputEntry", 52, 1, (byte) 1);
		// Index columns are added with tObj like other columns, but with the same byte value, 1,
		// as the containers. Its position, 54, is the one listed after -2 in _objIdxs.
		tObj("cefcPowerSupplyInputIndex", 53, 1, (byte) 1, unsigned32 );
		tObj("cefcPowerSupplyInputType", 53, 2, (byte) 2, new ENUMERATED( 1,"unknown",2,"acLow",3,"acHigh",4,"dcLow",5,"dcHigh" ) );
		oObj("cefcPowerSupplyOutputTable", 9, 2, (byte) 1);
		iObj("cefcPowerSupplyOutputEntry", 56, 1, (byte) 1);
		// Position 57 is this table's entry, and this column, at position 58, is its second index
		// after entPhysicalIndex.
		tObj("cefcPSOutputModeIndex", 57, 1, (byte) 1, unsigned32 );
		tObj("cefcPSOutputModeCurrent", 57, 2, (byte) 2, currentRange );
		tObj("cefcPSOutputModeInOperation", 57, 3, (byte) 2, trueFalseEnum );
		oObj("cefcChassisCoolingTable", 10, 1, (byte) 1);
		iObj("cefcChassisCoolingEntry", 61, 1, (byte) 1);
		tObj("cefcChassisCoolingCapacity", 62, 1, (byte) 2, unsigned32 );
		units("cfm" );
		tObj("cefcChassisPerSlotCoolingCap", 62, 2, (byte) 2, unsigned32 );
		units("cfm" );
		// The sub-identifier is given directly and is not derived from order, so this table takes
		// 3 under cefcCooling even though nothing here takes 2.
		oObj("cefcModuleCoolingTable", 10, 3, (byte) 1);
		iObj("cefcModuleCoolingEntry", 65, 1, (byte) 1);
		tObj("cefcModuleCooling", 66, 1, (byte) 2, unsigned32 );
		units("cfm" );
		oObj("cefcConnectorRatingTable", 11, 1, (byte) 1);
		iObj("cefcConnectorRatingEntry", 68, 1, (byte) 1);
		tObj("cefcConnectorRating", 69, 1, (byte) 2, currentRange );
		oObj("cefcModulePowerConsumptionTable", 11, 2, (byte) 1);
		iObj("cefcModulePowerConsumptionEntry", 71, 1, (byte) 1);
		tObj("cefcModulePowerConsumption", 72, 1, (byte) 2, currentRange );
		// Parent 6 is cefcMIBNotificationEnables, created near the top. An object can attach to
		// any earlier position, not only the one just before it.
		tObj("cefcMIBEnableStatusNotification", 6, 1, (byte) 3, trueFalseEnum );
		tObj("cefcEnablePSOutputChangeNotif", 6, 2, (byte) 3, trueFalseEnum );
		// Sub-identifier 0 under the notification prefix at position 2.
		oObj("cefcMIBNotifications", 2, 0, (byte) 1);
		oObj("cefcMIBCompliances", 3, 1, (byte) 1);
		oObj("cefcMIBGroups", 3, 2, (byte) 1);
	}
}
