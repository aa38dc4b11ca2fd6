/*
 * Builds the object tree of the entity sensor MIB for the Mib base class. It covers one table of
 * current sensor readings and one table of thresholds for those readings. The constructor gives
 * the name, the imports, the count of 26 objects and the index layout. createObjs adds the
 * objects, each naming its parent by creation position. Both tables hang under positions 4 and 5,
 * and both are indexed by the imported entPhysicalIndex, written as -2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Object definitions of the CISCO-ENTITY-SENSOR-MIB.
 */
public class CISCO_ENTITY_SENSOR_MIB extends Mib
{
	public CISCO_ENTITY_SENSOR_MIB()
	{
		_name = "CISCO-ENTITY-SENSOR-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-ENTITY-SENSOR-MIB.my";
		_usedMibs = new String[] { "ENTITY-MIB","CISCO-SMI" };
		_extObjRefs = new String[] { "ciscoMgmt","entPhysicalIndex" };
		_numberOfObjs = 26;
		// {7,-2} is entSensorValueEntry, indexed by entPhysicalIndex alone. {16,-2,17} is
		// entSensorThresholdEntry, indexed by entPhysicalIndex and then entSensorThresholdIndex at
		// position 17.
		_objIdxs = new short[][] { { 7,((short) -2) }, { 16,((short) -2),17 } };
	}

	/**
	 * Used by both entSensorValue and entSensorThresholdValue, so a reading and its threshold
	 * share the -1000000000 to 1000000000 range.
	 */
	private static final SnmpType sensorValueType = new INTEGER( new Range[] { new Range(-1000000000,1000000000 ) } );
	private static final SnmpType trueFalseEnum = new ENUMERATED( 1,"true",2,"false" );
	private static final SnmpType typesEnd = null;

	protected void createObjs()
	{
		oObj("entitySensorMIB", -1, 91, (byte) 1);
		oObj("entitySensorMIBObjects", 0, 1, (byte) 1);
		oObj("entitySensorMIBNotificationPrefix", 0, 2, (byte) 1);
		oObj("entitySensorMIBConformance", 0, 3, (byte) 1);
		oObj("entSensorValues", 1, 1, (byte) 1);
		oObj("entSensorThresholds", 1, 2, (byte) 1);
		oObj("entSensorValueTable", 4, 1, (byte) 1);
		iObj("entSensorValueEntry", 6, 1, (byte) 1);
		tObj("entSensorType", 7, 1, (byte) 2, new ENUMERATED( 1,new String[] { "other","unknown","voltsAC","voltsDC","amperes","watts","hertz","celsius","percentRH","rpm","cmm","truthvalue","specialEnum" } ) );
		// Counted from 1, so yocto is 1, units is 9 and yotta is 17.
		tObj("entSensorScale", 7, 2, (byte) 2, new ENUMERATED( 1,new String[] { "yocto","zepto","atto","femto","pico","nano","micro","milli","units","kilo","mega","giga","tera","exa","peta","zetta","yotta" } ) );
		// Allows -8 through 9.
		tObj("entSensorPrecision", 7, 3, (byte) 2, new INTEGER( new Range[] { new Range(-8,9 ) } ) );
		tObj("entSensorValue", 7, 4, (byte) 2, sensorValueType );
		tObj("entSensorStatus", 7, 5, (byte) 2, new ENUMERATED( 1,"ok",2,"unavailable",3,"nonoperational" ) );
		tObj("entSensorValueTimeStamp", 7, 6, (byte) 2, SnmpType.TimeTicks );
		tObj("entSensorValueUpdateRate", 7, 7, (byte) 2, new INTEGER( new Range[] { new Range(0,999999999 ) } ) );
		units("seconds" );
		oObj("entSensorThresholdTable", 5, 1, (byte) 1);
		iObj("entSensorThresholdEntry", 15, 1, (byte) 1);
		// Limited to 1 through 99999999. Because it is an index, it carries the byte value 1, like
		// the containers.
		tObj("entSensorThresholdIndex", 16, 1, (byte) 1, new Integer32( new Range[] { new Range(1,99999999 ) } ) );
		// Explicit numbers leave gaps: other is 1, minor 10 and major 20.
		tObj("entSensorThresholdSeverity", 16, 2, (byte) 2, new ENUMERATED( 1,"other",10,"minor",20,"major" ) );
		tObj("entSensorThresholdRelation", 16, 3, (byte) 2, new ENUMERATED( 1,new String[] { "lessThan","lessOrEqual","greaterThan","greaterOrEqual","equalTo","notEqualTo" } ) );
		tObj("entSensorThresholdValue", 16, 4, (byte) 2, sensorValueType );
		tObj("entSensorThresholdEvaluation", 16, 5, (byte) 2, trueFalseEnum );
		tObj("entSensorThresholdNotificationEnable", 16, 6, (byte) 3, trueFalseEnum );
		oObj("entitySensorMIBNotifications", 2, 0, (byte) 1);
		oObj("entitySensorMIBCompliances", 3, 1, (byte) 1);
		oObj("entitySensorMIBGroups", 3, 2, (byte) 1);
	}
}
