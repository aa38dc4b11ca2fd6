/*
 * Describes the old interfaces MIB to the MIB service as a tree of 128 object definitions. The
 * constructor fills the inherited metadata fields: name, source path, the MIBs it imports,
 * external names, object count and index layout. createObjs then registers every node through
 * oObj, iObj and tObj calls. Each node names its parent by that parent's position in the call
 * order, so the order of calls, the count set in the constructor and the numbers in _objIdxs must
 * all agree. Two tables are built: one of 113 columns under lifEntry, and one of ten columns under
 * lFSIPEntry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class OLD_CISCO_INTERFACES_MIB extends Mib {
  
  /**
   * _numberOfObjs is 128 because createObjs makes exactly 128 oObj, iObj and tObj calls; adding or
   * removing a call without changing this count leaves the two out of step.
   */
  public OLD_CISCO_INTERFACES_MIB() {
    _name          = "OLD-CISCO-INTERFACES-MIB";
    _sourcename    = "/users/mibuser/engine/mibs/v2/OLD-CISCO-INTERFACES-MIB.my";
    _usedMibs      = new String [] { "RFC1213-MIB", "CISCO-SMI" };
    _extObjRefs    = new String [] { "local", "ifIndex" };
    _numberOfObjs  = 128;
    // Each row pairs an entry's call position with its index objects. Entry 2 (lifEntry) gets -2,
    // which lines up with the second external name, ifIndex, the same way the root's parent -1
    // lines up with the first, local. Entry 117 (lFSIPEntry) gets 118, which is locIfFSIPIndex,
    // registered right after it.
    _objIdxs       = new short  [][]{   { 2, -2 },{ 117, 118, }};
    
  }
  
  private static final SnmpType  tEnd = null;
  /**
   * One DisplayString instance, built with 65535, is shared by every string-valued column here;
   * the other static types are likewise single instances reused across columns.
   */
  private static final SnmpType  displayStringType = new DisplayString(65535);
  private static final SnmpType  integerType = SnmpType.INTEGER;
  private static final SnmpType  counterType = SnmpType.Counter;
  /**
   * Maps 1 to notAvailable, 2 to up and 3 to down; it is reused by the five FSIP signal columns
   * (RTS, CTS, DTR, DCD, DSR).
   */
  private static final SnmpType  enumStatusType = new ENUMERATED(1,"notAvailable",2,"up",3,"down"); 
    
  /**
   * In every call, the second number is the parent's position in this call sequence, counting from
   * 0, and the third is the node's number under that parent. For example, linterfaces is call 0,
   * lifTable (parent 0) is call 1 and lifEntry (parent 1) is call 2. So the 113 columns that
   * follow name parent 2 and fill positions 3 to 115, and inserting a call anywhere shifts every
   * later position.
   */
  protected void createObjs() {
    
    // The root has no parent among these calls, so it uses -1, which pairs with _extObjRefs[0]; it
    // sits as number 2 under that external node.
    oObj("linterfaces", -1, 2,  (byte) 1);
    oObj("lifTable", 0, 1, (byte) 1);
    iObj("lifEntry", 1, 1, (byte) 1);
    // Calls with a quoted string after the name pass a display label; the others use the overload
    // without one. The byte argument is 1 on table and entry nodes, 3 on locIfDescr alone, and 2
    // on every other column in this file.
    tObj("locIfHardType", "Interface Type", 2, 1, (byte) 2, displayStringType);
    tObj("locIfLineProt", "Line Protocol Status", 2, 2, (byte) 2, integerType);
    tObj("locIfLastIn", 2, 3, (byte) 2,integerType);
    tObj("locIfLastOut", 2, 4, (byte) 2,integerType);
    tObj("locIfLastOutHang", 2, 5, (byte) 2, integerType);
    tObj("locIfInBitsSec", "Input BPS(5min)", 2, 6, (byte) 2, integerType);
    tObj("locIfInPktsSec", 2, 7, (byte) 2,integerType);
    tObj("locIfOutBitsSec", "Output BPS(5min)", 2, 8, (byte) 2, integerType);
    tObj("locIfOutPktsSec", 2, 9, (byte) 2,integerType);
    tObj("locIfInRunts", "Small Pkts", 2, 10, (byte) 2, integerType);
    tObj("locIfInGiants", "Large Pkts", 2, 11, (byte) 2, integerType);
    tObj("locIfInCRC", "Checksum Err Pkts", 2, 12, (byte) 2,integerType);
    tObj("locIfInFrame", "Misaligned Pkts", 2, 13, (byte) 2, integerType);
    tObj("locIfInOverrun", "Overruns", 2, 14, (byte) 2, integerType);
    tObj("locIfInIgnored", "Ignored In Pkts", 2, 15, (byte) 2, integerType);
    tObj("locIfInAbort", "Aborted Pkts", 2, 16, (byte) 2, integerType);
    tObj("locIfResets", "Internal Resets", 2, 17, (byte) 2, integerType);
    tObj("locIfRestarts", "Internal Restarts", 2, 18, (byte) 2, integerType);
    tObj("locIfKeep", 2, 19, (byte) 2,integerType);
    tObj("locIfReason", "Reason of Status Change", 2, 20, (byte) 2, displayStringType);
    tObj("locIfCarTrans", "Carrier Sig Trans", 2, 21, (byte) 2, integerType);
    tObj("locIfReliab", 2, 22, (byte) 2,integerType);
    tObj("locIfDelay", "Amont of Delay/ms", 2, 23, (byte) 2,integerType);
    tObj("locIfLoad", 2, 24, (byte) 2,integerType);
    tObj("locIfCollisions", "Out Collisions", 2, 25, (byte) 2, integerType);
    tObj("locIfInputQueueDrops", "In Queue Drops", 2, 26, (byte) 2, integerType);
    tObj("locIfOutputQueueDrops", "Out Queue Drops", 2, 27, (byte) 2, integerType);
    tObj("locIfDescr", "Local Description", 2, 28, (byte) 3,displayStringType);
    // From here the columns use counterType instead of integerType. Numbering under lifEntry goes
    // from 28 to 30, while call positions stay consecutive, so this column is position 31.
    tObj("locIfSlowInPkts", 2, 30, (byte) 2, counterType);
    tObj("locIfSlowOutPkts", 2, 31, (byte) 2, counterType);
    tObj("locIfSlowInOctets", 2, 32, (byte) 2, counterType);
    tObj("locIfSlowOutOctets", 2, 33, (byte) 2, counterType);
    tObj("locIfFastInPkts", 2, 34, (byte) 2, counterType);
    tObj("locIfFastOutPkts", 2, 35, (byte) 2, counterType);
    tObj("locIfFastInOctets", 2, 36, (byte) 2, counterType);
    tObj("locIfFastOutOctets", 2, 37, (byte) 2, counterType);
    tObj("locIfotherInPkts", 2, 38, (byte) 2, counterType);
    tObj("locIfotherOutPkts", 2, 39, (byte) 2, counterType);
    tObj("locIfotherInOctets", 2, 40, (byte) 2, counterType);
    tObj("locIfotherOutOctets", 2, 41, (byte) 2, counterType);
    tObj("locIfipInPkts", "IP In Pkts", 2, 42, (byte) 2, counterType);
    tObj("locIfipOutPkts", "IP Out Pkts", 2, 43, (byte) 2, counterType);
    tObj("locIfipInOctets", "IP In Octets", 2, 44, (byte) 2, counterType);
    tObj("locIfipOutOctets", "IP Out Octets", 2, 45, (byte) 2, counterType);
    tObj("locIfdecnetInPkts", "DECNET In Pkts", 2, 46, (byte) 2, counterType);
    tObj("locIfdecnetOutPkts", "DECNET Out Pkts", 2, 47, (byte) 2, counterType);
    tObj("locIfdecnetInOctets", "DECNET In Octets", 2, 48, (byte) 2, counterType);
    tObj("locIfdecnetOutOctets", "DECNET Out Octets", 2, 49, (byte) 2, counterType);
    tObj("locIfxnsInPkts", 2, 50, (byte) 2, counterType);
    tObj("locIfxnsOutPkts", 2, 51, (byte) 2, counterType);
    tObj("locIfxnsInOctets", 2, 52, (byte) 2, counterType);
    tObj("locIfxnsOutOctets", 2, 53, (byte) 2, counterType);
    tObj("locIfclnsInPkts", 2, 54, (byte) 2, counterType);
    tObj("locIfclnsOutPkts", 2, 55, (byte) 2, counterType);
    tObj("locIfclnsInOctets", 2, 56, (byte) 2, counterType);
    tObj("locIfclnsOutOctets", 2, 57, (byte) 2, counterType);
    tObj("locIfappletalkInPkts", 2, 58, (byte) 2, counterType);
    tObj("locIfappletalkOutPkts", 2, 59, (byte) 2, counterType);
    tObj("locIfappletalkInOctets", 2, 60, (byte) 2, counterType);
    tObj("locIfappletalkOutOctets", 2, 61, (byte) 2, counterType);
    tObj("locIfnovellInPkts", 2, 62, (byte) 2, counterType);
    tObj("locIfnovellOutPkts", 2, 63, (byte) 2, counterType);
    tObj("locIfnovellInOctets", 2, 64, (byte) 2, counterType);
    tObj("locIfnovellOutOctets", 2, 65, (byte) 2, counterType);
    tObj("locIfapolloInPkts", 2, 66, (byte) 2, counterType);
    tObj("locIfapolloOutPkts", 2, 67, (byte) 2, counterType);
    tObj("locIfapolloInOctets", 2, 68, (byte) 2, counterType);
    tObj("locIfapolloOutOctets", 2, 69, (byte) 2, counterType);
    tObj("locIfvinesInPkts", 2, 70, (byte) 2, counterType);
    tObj("locIfvinesOutPkts", 2, 71, (byte) 2, counterType);
    tObj("locIfvinesInOctets", 2, 72, (byte) 2, counterType);
    tObj("locIfvinesOutOctets", 2, 73, (byte) 2, counterType);
    tObj("locIfbridgedInPkts", 2, 74, (byte) 2, counterType);
    tObj("locIfbridgedOutPkts", 2, 75, (byte) 2, counterType);
    tObj("locIfbridgedInOctets", 2, 76, (byte) 2, counterType);
    tObj("locIfbridgedOutOctets", 2, 77, (byte) 2, counterType);
    tObj("locIfsrbInPkts", 2, 78, (byte) 2, counterType);
    tObj("locIfsrbOutPkts", 2, 79, (byte) 2, counterType);
    tObj("locIfsrbInOctets", 2, 80, (byte) 2, counterType);
    tObj("locIfsrbOutOctets", 2, 81, (byte) 2, counterType);
    tObj("locIfchaosInPkts", 2, 82, (byte) 2, counterType);
    tObj("locIfchaosOutPkts", 2, 83, (byte) 2, counterType);
    tObj("locIfchaosInOctets", 2, 84, (byte) 2, counterType);
    tObj("locIfchaosOutOctets", 2, 85, (byte) 2, counterType);
    tObj("locIfpupInPkts", 2, 86, (byte) 2, counterType);
    tObj("locIfpupOutPkts", 2, 87, (byte) 2, counterType);
    tObj("locIfpupInOctets", 2, 88, (byte) 2, counterType);
    tObj("locIfpupOutOctets", 2, 89, (byte) 2, counterType);
    tObj("locIfmopInPkts", 2, 90, (byte) 2, counterType);
    tObj("locIfmopOutPkts", 2, 91, (byte) 2, counterType);
    tObj("locIfmopInOctets", 2, 92, (byte) 2, counterType);
    tObj("locIfmopOutOctets", 2, 93, (byte) 2, counterType);
    tObj("locIflanmanInPkts", 2, 94, (byte) 2, counterType);
    tObj("locIflanmanOutPkts", 2, 95, (byte) 2, counterType);
    tObj("locIflanmanInOctets", 2, 96, (byte) 2, counterType);
    tObj("locIflanmanOutOctets", 2, 97, (byte) 2, counterType);
    tObj("locIfstunInPkts", 2, 98, (byte) 2, counterType);
    tObj("locIfstunOutPkts", 2, 99, (byte) 2, counterType);
    tObj("locIfstunInOctets", 2, 100, (byte) 2, counterType);
    tObj("locIfstunOutOctets", 2, 101, (byte) 2, counterType);
    tObj("locIfspanInPkts", 2, 102, (byte) 2, counterType);
    tObj("locIfspanOutPkts", 2, 103, (byte) 2, counterType);
    tObj("locIfspanInOctets", 2, 104, (byte) 2, counterType);
    tObj("locIfspanOutOctets", 2, 105, (byte) 2, counterType);
    tObj("locIfarpInPkts", 2, 106, (byte) 2, counterType);
    tObj("locIfarpOutPkts", 2, 107, (byte) 2, counterType);
    tObj("locIfarpInOctets", 2, 108, (byte) 2, counterType);
    tObj("locIfarpOutOctets", 2, 109, (byte) 2, counterType);
    tObj("locIfprobeInPkts", 2, 110, (byte) 2, counterType);
    tObj("locIfprobeOutPkts", 2, 111, (byte) 2, counterType);
    tObj("locIfprobeInOctets", 2, 112, (byte) 2, counterType);
    tObj("locIfprobeOutOctets", 2, 113, (byte) 2, counterType);
    tObj("locIfDribbleInputs", 2, 114, (byte) 2, counterType);
    // lFSIPTable is position 116, the call after locIfDribbleInputs, and sits as number 2 under
    // the root next to lifTable. lFSIPEntry names 116 as its parent, and it becomes 117 itself,
    // the parent used by all ten FSIP columns and by _objIdxs. A call added anywhere above
    // therefore shifts all of these.
    oObj("lFSIPTable", 0, 2, (byte) 1);
    iObj("lFSIPEntry", 116, 1, (byte) 1);
    // locIfFSIPIndex is position 118, the value _objIdxs lists as the index object of lFSIPEntry.
    tObj("locIfFSIPIndex",117,1,(byte) 2, integerType);
    // This enumeration is built just for this column rather than shared: 1 is notAvailable, 2 is
    // dte and 3 is dce.
    tObj("locIfFSIPtype", "Type", 117, 2, (byte) 2,new ENUMERATED(1,"notAvailable",2,"dte",3,"dce"));
    tObj("locIfFSIPrts", "RTS Signal", 117, 3, (byte) 2,enumStatusType);
    tObj("locIfFSIPcts", "CTS Signal", 117, 4, (byte) 2,enumStatusType);
    tObj("locIfFSIPdtr", "DTR Signal", 117, 5, (byte) 2,enumStatusType);
    tObj("locIfFSIPdcd", "DCD Signal", 117, 6, (byte) 2,enumStatusType);
    tObj("locIfFSIPdsr", "DSR Signal", 117, 7, (byte) 2,enumStatusType);
    // The two clock-rate columns use plain integerType, unlike the five signal columns above that
    // share enumStatusType.
    tObj("locIfFSIPrxClockrate", 117, 8, (byte) 2,integerType);
    tObj("locIfFSIPrxClockrateHi", 117, 9, (byte) 2,integerType);
    // Unlike the value and label pairs above, this ENUMERATED takes a start value of 1 followed by
    // the nine port labels as an array.
    tObj("locIfFSIPportType", 117, 10, (byte) 2,new ENUMERATED(1,new String[] {"noCable","rs232","rs422","rs423","v35","x21","rs449","rs530","hssi"}));
  }
}
