/*
 * Describes CISCO-PROCESS-MIB to the mib service: CPU load totals, a per-process table, an
 * extension table that augments it and a revised extension table, registered by createObjs in 46
 * positions. Parent arguments and the constructor's arrays refer to those positions, so the CPU
 * index column at position 6 also serves as the first index of both process entries. Several
 * columns pass an extra string before the parent position. units takes no object name, so each
 * call relies on coming right after the tObj it belongs to.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Gauge32;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_PROCESS_MIB extends Mib
{
    public CISCO_PROCESS_MIB() {
        this._name = "CISCO-PROCESS-MIB";
        this._sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-PROCESS-MIB.my";
        this._usedMibs = new String[] { "CISCO-SMI" };
        this._extObjRefs = new String[] { "ciscoMgmt" };
        this._numberOfObjs = 46;
        // {5, 6} is the CPU totals entry indexed by cpmCPUTotalIndex; {15, 6, 16} and {32, 6, 16}
        // are the process and revised extension entries, indexed by that CPU index and then
        // cpmProcessPID.
        this._objIdxs = new short[][] { { 5, 6 }, { 15, 6, 16 }, { 32, 6, 16 } };
        // A positive, local pair: cpmProcessExtEntry (22) augments cpmProcessEntry (15), so it is
        // indexed by the CPU index and the process ID.
        this._objAugs = new short[] { 22,15 };
    }

    /* SNMP types shared by several objects of this MIB */
    private static final SnmpType t1 = (SnmpType) new Gauge32 (new Range[] { new Range(1,100) });
    /**
     * t1 allows 1 to 100 and is used by the original utilization columns; t2 allows 0 to 100 and
     * is used by the Rev columns, each followed by units("percent").
     */
    private static final SnmpType t2 = (SnmpType) new Gauge32 (new Range[] { new Range(0,100) });
    /**
     * Used by the process ID and the two microsecond timing columns of the process table.
     */
    private static final SnmpType t3 = (SnmpType) SnmpType.Unsigned32;
    /**
     * Used by the four memory columns, each followed by units("bytes").
     */
    private static final SnmpType t4 = (SnmpType) SnmpType.Gauge32;
    /**
     * Used by the invoked and runtime counters in both extension tables.
     */
    private static final SnmpType t5 = (SnmpType) SnmpType.Counter32;
    /**
     * Values are not in ascending order, with notAssigned at 0; shared by cpmProcExtPriority and
     * cpmProcExtPriorityRev.
     */
    private static final SnmpType t6 = (SnmpType) new ENUMERATED (
                     1, "critical",
                     2, "high",
                     3, "normal",
                     4, "low",
                     0, "notAssigned");
    private static final SnmpType tEnd = null;

   /**
    * Registers the objects of this MIB.
    */
    protected void createObjs()
    {
        oObj("ciscoProcessMIB", -1, 109, (byte)1);
        oObj("ciscoProcessMIBObjects", 0, 1, (byte)1);
        oObj("cpmCPU", 1, 1, (byte)1);
        oObj("cpmProcess", 1, 2, (byte)1);
        oObj("cpmCPUTotalTable", 2, 1, (byte)1);
        iObj("cpmCPUTotalEntry", 4, 1, (byte)1);
        // 1 to 4294967295 covers every Unsigned32 value except 0; the long literals are required
        // because 4294967295 does not fit in an int.
        tObj("cpmCPUTotalIndex", "CPU ID", 5, 1, (byte)1, new Unsigned32 (new Range[] { new Range(1L, 4294967295L) }));
        // 0 to 2147483647 is the non-negative half of Integer32.
        tObj("cpmCPUTotalPhysicalIndex", 5, 2, (byte)2, new Integer32 (new Range[] { new Range(0, 2147483647) }));
        tObj("cpmCPUTotal5sec", 5, 3, (byte)2, t1);
        tObj("cpmCPUTotal1min", 5, 4, (byte)2, t1);
        tObj("cpmCPUTotal5min", 5, 5, (byte)2, t1);
        tObj("cpmCPUTotal5secRev", 5, 6, (byte)2, t2);
	// Applies to the column registered just before it; the 5sec, 1min and 5min columns above get
	// no units call.
	units("percent");
        tObj("cpmCPUTotal1minRev", 5, 7, (byte)2, t2);
	units("percent");
        tObj("cpmCPUTotal5minRev", 5, 8, (byte)2, t2);
	units("percent");
        oObj("cpmProcessTable", 3, 1, (byte)1);
        iObj("cpmProcessEntry", 14, 1, (byte)1);
        tObj("cpmProcessPID", "Process ID", 15, 1, (byte)2, t3);
        tObj("cpmProcessName", "    Name    ", 15, 2, (byte)2, new DisplayString (1, 32));
        tObj("cpmProcessuSecs", "Avg. Active Time (u sec)", 15, 4, (byte)2, t3);
	units("microseconds");
        tObj("cpmProcessTimeCreated", "Creation Time", 15, 5, (byte)2, SnmpType.TimeTicks);
        tObj("cpmProcessAverageUSecs", 15, 6, (byte)2, t3);
	units("microseconds");
        oObj("cpmProcessExtTable", 3, 2, (byte)1);
        aObj("cpmProcessExtEntry", 21, 1, (byte)1);
        tObj("cpmProcExtMemAllocated", "Allocated Memory", 22, 1, (byte)2, t4);
	units("bytes");
        tObj("cpmProcExtMemFreed", "Freed Memory", 22, 2, (byte)2, t4);
	units("bytes");
        // Passes an empty string where neighbouring columns pass a label.
        tObj("cpmProcExtInvoked", "", 22, 3, (byte)2, t5);
        tObj("cpmProcExtRuntime", "CPU Time", 22, 4, (byte)2, t5);
	units("microseconds");
        tObj("cpmProcExtUtil5Sec", "Utilization (5 sec)", 22, 5, (byte)2, t1);
        tObj("cpmProcExtUtil1Min", "Utilization (1 min)", 22, 6, (byte)2, t1);
        tObj("cpmProcExtUtil5Min", "Utilization (5 min)", 22, 7, (byte)2, t1);
        // Passes 3 as the byte argument, while its Rev counterpart at position 40 passes 2.
        tObj("cpmProcExtPriority", "Priority", 22, 8, (byte)3, t6);
        oObj("cpmProcessExtRevTable", 3, 3, (byte)1);
        iObj("cpmProcessExtRevEntry", 31, 1, (byte)1);
        // The Rev columns repeat the extension columns one for one under entry 32, with no label
        // strings, the 0 to 100 utilization type and extra units calls.
        tObj("cpmProcExtMemAllocatedRev", 32, 1, (byte)2, t4);
	units("bytes");
        tObj("cpmProcExtMemFreedRev", 32, 2, (byte)2, t4);
	units("bytes");
        tObj("cpmProcExtInvokedRev", 32, 3, (byte)2, t5);
        tObj("cpmProcExtRuntimeRev", 32, 4, (byte)2, t5);
	units("microseconds");
        tObj("cpmProcExtUtil5SecRev", 32, 5, (byte)2, t2);
	units("percent");
        tObj("cpmProcExtUtil1MinRev", 32, 6, (byte)2, t2);
	units("percent");
        tObj("cpmProcExtUtil5MinRev", 32, 7, (byte)2, t2);
	units("percent");
        tObj("cpmProcExtPriorityRev", 32, 8, (byte)2, t6);
        // Position 41 sits under the module root, and the notifications node below it uses
        // sub-identifier 0.
        oObj("ciscoProcessMIBNotifPrefix", 0, 2, (byte)1);
        oObj("ciscoProcessMIBNotifs", 41, 0, (byte)1);
        oObj("ciscoProcessMIBConformance", 0, 3, (byte)1);
        oObj("cpmCompliances", 43, 1, (byte)1);
        oObj("cpmGroups", 43, 2, (byte)1);
    }
}
