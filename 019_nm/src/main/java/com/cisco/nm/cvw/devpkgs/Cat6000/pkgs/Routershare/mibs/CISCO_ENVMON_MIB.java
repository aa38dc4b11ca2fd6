/*
 * Describes the CISCO-ENVMON-MIB object tree to the Mib base class. The constructor fills in the
 * name, source path, dependencies and bookkeeping counts, and createObjs registers each object in
 * a fixed order using the shared SnmpType constants declared at the bottom. Each registration call
 * passes the creation-order position of its parent, so objects are numbered 0, 1, 2... as they are
 * created and later calls point back at earlier ones. The counts set in the constructor depend on
 * that same order, so inserting, deleting or moving a call shifts every later position and must be
 * matched in _numberOfObjs and _objIdxs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * The Cisco Enterprise MIB is the portion of the Cisco MIB which is used to
 * retrieve environmental monitor information of Cisco devices (for example,
 * temperature, fan, RPSs, etc).
 *
 */
public class CISCO_ENVMON_MIB extends Mib {

    /**
     * Sets only metadata; the objects themselves are created by createObjs, which this class never
     * calls itself.
     */
    public CISCO_ENVMON_MIB() {
        super();
        _name = "CISCO-ENVMON-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-ENVMON-MIB.my";
        // Mibs *USED* by this MIB
        _usedMibs = new String[] { "CISCO-SMI" };
        // External object references
        _extObjRefs = new String[] { "ciscoMgmt" };
        // Equals the number of oObj, tObj and iObj calls in createObjs, whose positions run from 0
        // (ciscoEnvMonMIB) to 43 (ciscoEnvMonMIBGroups).
        _numberOfObjs = 44;
        // Each row pairs a table entry's creation position with the position of its index column:
        // {4, 5} is VoltageStatusEntry with VoltageStatusIndex, {13, 14} is temperature, {21, 22}
        // is fan and {26, 27} is supply. Adding an object before a table shifts these numbers.
        _objIdxs = new short[][] { { 4, 5 }, { 13, 14 }, { 21, 22 }, { 26, 27 } };
    
    }

    /**
     * After the name, the first number is the parent's creation position (-1 for the root) and the
     * second is the sub-identifier under that parent. For example, VoltageStatusTable is created
     * at position 3 under position 1 (ciscoEnvMonObjects), so its entry passes 3 and the entry's
     * columns pass 4.
     */
    protected void createObjs() {


        // Objects of Type org

        oObj("ciscoEnvMonMIB", -1, 13, (byte) (1));

        // Objects of Type -none-

        oObj("ciscoEnvMonObjects", 0, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonPresent", 1, 1, (byte) (2), new ENUMERATED(
            new int[] { 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12 },
            new String[] { "oldAgs", "ags", "c7000", "ci", "cAccessMon",
                           "cat6000", "ubr7200", "cat4000", "c10000", "osr7600", "c7600" }));

        // Objects of Type table

        oObj("ciscoEnvMonVoltageStatusTable", 1, 2, (byte) (1));

        // Objects of Type entry

        iObj("ciscoEnvMonVoltageStatusEntry", 3, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonVoltageStatusIndex", 4, 1, (byte) (1), indexType);

        tObj("ciscoEnvMonVoltageStatusDescr", 4, 2, (byte) (2), descrType);

        tObj("ciscoEnvMonVoltageStatusValue", 4, 3, (byte) (2), valueType);
        // units() names no object, so it must stay directly after the tObj it annotates; the same
        // holds for every units() call below.
        units("millivolts");

        tObj("ciscoEnvMonVoltageThresholdLow", 4, 4, (byte) (2), valueType);
        units("millivolts");

        tObj("ciscoEnvMonVoltageThresholdHigh", 4, 5, (byte) (2), valueType);
        units("millivolts");

        tObj("ciscoEnvMonVoltageLastShutdown", 4, 6, (byte) (2), valueType);
        units("millivolts");

        tObj("ciscoEnvMonVoltageState", 4, 7, (byte) (2), stateType);

        // Objects of Type table

        oObj("ciscoEnvMonTemperatureStatusTable", 1, 3, (byte) (1));

        // Objects of Type entry

        iObj("ciscoEnvMonTemperatureStatusEntry", 12, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonTemperatureStatusIndex", 13, 1, (byte) (1), indexType);

        tObj("ciscoEnvMonTemperatureStatusDescr", 13, 2, (byte) (2), descrType);

        // The current temperature uses Gauge32, while the threshold and last-shutdown columns
        // below use the signed valueType.
        tObj("ciscoEnvMonTemperatureStatusValue", 13, 3, (byte) (2),
             SnmpType.Gauge32);
        units("degrees Celsius");

        tObj("ciscoEnvMonTemperatureThreshold", 13, 4, (byte) (2), valueType);
        units("degrees Celsius");

        tObj("ciscoEnvMonTemperatureLastShutdown", 13, 5, (byte) (2),
             valueType);
        units("degrees Celsius");

        tObj("ciscoEnvMonTemperatureState", 13, 6, (byte) (2), stateType);

        // Objects of Type table

        oObj("ciscoEnvMonFanStatusTable", 1, 4, (byte) (1));

        // Objects of Type entry

        iObj("ciscoEnvMonFanStatusEntry", 20, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonFanStatusIndex", 21, 1, (byte) (1), indexType);

        tObj("ciscoEnvMonFanStatusDescr", 21, 2, (byte) (2), descrType);

        tObj("ciscoEnvMonFanState", 21, 3, (byte) (2), stateType);

        // Objects of Type table

        oObj("ciscoEnvMonSupplyStatusTable", 1, 5, (byte) (1));

        // Objects of Type entry

        iObj("ciscoEnvMonSupplyStatusEntry", 25, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonSupplyStatusIndex", 26, 1, (byte) (1), indexType);

        tObj("ciscoEnvMonSupplyStatusDescr", 26, 2, (byte) (2), descrType);

        tObj("ciscoEnvMonSupplyState", 26, 3, (byte) (2), stateType);

        // Supply source codes 1 to 5 are given as value-name pairs, whereas stateType passes a
        // start value and a name array.
        tObj("ciscoEnvMonSupplySource", 26, 4, (byte) (2), new ENUMERATED(
            1, "unknown", 2, "ac", 3, "dc", 4, "externalPowerSupply", 5,
            "internalRedundant"));

        // Parent 1 places this object directly under ciscoEnvMonObjects as a scalar rather than a
        // table column. Its BITS flags are numbered from bit 0, while the enumerations in this
        // file start at 1.
        tObj("ciscoEnvMonAlarmContacts", 1, 6, (byte) (2), new BITS(
            new int[] { 0, 1, 2, 3, 4, 5, 6 }, new String[] { "minorVisual",
                                                              "majorVisual",
                                                              "criticalVisual",
                                                              "minorAudible",
                                                              "majorAudible",
                                                              "criticalAudible",
                                                              "input" }));

        // Objects of Type -none-

        oObj("ciscoEnvMonMIBNotificationEnables", 0, 2, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoEnvMonEnableShutdownNotification", 32, 1, (byte) (3),
             enableType);

        // All six enable flags sit under position 32 (ciscoEnvMonMIBNotificationEnables) and share
        // enableType, where 1 is true and 2 is false.
        tObj("ciscoEnvMonEnableVoltageNotification", 32, 2, (byte) (3),
             enableType);

        tObj("ciscoEnvMonEnableTemperatureNotification", 32, 3, (byte) (3),
             enableType);

        tObj("ciscoEnvMonEnableFanNotification", 32, 4, (byte) (3), enableType);

        tObj("ciscoEnvMonEnableRedundantSupplyNotification", 32, 5, (byte) (3),
             enableType);

        tObj("ciscoEnvMonEnableStatChangeNotif", 32, 6, (byte) (3), enableType);

        // Objects of Type node

        oObj("ciscoEnvMonMIBNotificationPrefix", 0, 3, (byte) (1));

        // Objects of Type notification_def

        oObj("ciscoEnvMonMIBNotifications", 39, 0, (byte) (1));

        // Objects of Type conformance

        oObj("ciscoEnvMonMIBConformance", 0, 4, (byte) (1));

        // Objects of Type compliance

        oObj("ciscoEnvMonMIBCompliances", 41, 1, (byte) (1));

        // Objects of Type group_def

        oObj("ciscoEnvMonMIBGroups", 41, 2, (byte) (1));

    }

    /**
     * Static constants are initialized when the class loads, before any constructor runs, so
     * createObjs can use them even though they are declared after it. Index columns accept values
     * from 0 up to Integer.MAX_VALUE.
     */
    private static final SnmpType indexType = new Integer32(
        new Range[] { new Range(0, Integer.MAX_VALUE) });

    /**
     * The description columns of all four status tables share this DisplayString of size 32.
     */
    private static final SnmpType descrType = new DisplayString(32);

    private static final SnmpType valueType = SnmpType.Integer32;

    /**
     * This type is shared by the voltage, temperature, fan and supply state columns, so changing
     * it changes all four.
     */
    private static final SnmpType stateType = new ENUMERATED(1, new String[] {
        "normal", "warning", "critical", "shutdown", "notPresent",
        "notFunctioning" });

    private static final SnmpType enableType = new ENUMERATED(1, "true", 2,
        "false");

    private static final SnmpType typeEnd = null;

}
