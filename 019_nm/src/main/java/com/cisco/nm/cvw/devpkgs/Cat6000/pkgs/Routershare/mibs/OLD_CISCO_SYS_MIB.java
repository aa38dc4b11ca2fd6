/*
 * Describes the old system MIB to the MIB service as a flat set of 113 object definitions under
 * one root node. The constructor fills the inherited metadata fields and sets _numberOfObjs to
 * 113, which equals the number of oObj and tObj calls in createObjs. There is no table or entry
 * node and no _objIdxs layout; every leaf names the root as its parent. The leaves cover the
 * system identity, the buffer pool counters, configuration boot and write actions, CPU load, and
 * six environmental test points.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class OLD_CISCO_SYS_MIB extends Mib {
  
  /**
   * No _objIdxs is set here: createObjs makes no iObj call, so there are no entries whose index
   * objects would need listing.
   */
  public OLD_CISCO_SYS_MIB() {
    _name          = "OLD-CISCO-SYS-MIB";
    _sourcename    = "/users/mibuser/engine/mibs/v2/OLD-CISCO-SYS-MIB.my";
    _usedMibs      = new String [] { "CISCO-SMI" };
    // There is a single external name, and the root's parent -1 below pairs with it.
    _extObjRefs    = new String [] { "local" };
    _numberOfObjs  = 113;
  }
  
  private static final SnmpType  tEnd = null;
  private static final SnmpType  displayStringType = new DisplayString(65535);
  private static final SnmpType  ipAddressType = SnmpType.IpAddress;
  private static final SnmpType  integerType = SnmpType.INTEGER;
  /**
   * Maps 1 to warning and 2 to noWarning; one instance serves all six envTestPtNwarn leaves.
   */
  private static final SnmpType  warnType = new ENUMERATED(1,"warning",2,"noWarning");
    
  /**
   * lsystem is position 0. Every later call names parent 0 and takes the numbers 1 through 112 in
   * order with no gaps, which makes 113 calls in all, the count set in the constructor. Adding a
   * leaf means adding its call here and raising _numberOfObjs by one.
   */
  protected void createObjs() {
    
    oObj("lsystem", -1, 1, (byte) 1);
    tObj("romId", 0, 1, (byte) 2, displayStringType);
    // Leaves with a quoted second argument, such as whyReload, pass a display label; the rest use
    // the overload without one.
    tObj("whyReload", "Reason of last Reload", 0, 2, (byte) 2, displayStringType);
    tObj("hostName", "Host Name", 0, 3, (byte) 2, displayStringType);
    tObj("domainName", 0, 4, (byte) 2, displayStringType);
    // The IpAddress leaves authAddr, bootHost, netConfigAddr, hostConfigAddr and sysConfigAddr all
    // share the single ipAddressType instance.
    tObj("authAddr", 0, 5, (byte) 2, ipAddressType);
    tObj("bootHost", 0, 6, (byte) 2, ipAddressType);
    // ping takes byte 3, as do idleCount and idleWired. netConfigSet, hostConfigSet, writeMem,
    // writeNet, sysClearARP and sysClearInt take byte 4, and the remaining leaves take 2.
    tObj("ping", 0, 7, (byte) 3, integerType);
    tObj("freeMem", "Free Memory", 0, 8, (byte) 2, integerType);
    tObj("bufferElFree", 0, 9, (byte) 2, integerType);
    tObj("bufferElMax", 0, 10, (byte) 2, integerType);
    tObj("bufferElHit", 0, 11, (byte) 2, integerType);
    tObj("bufferElMiss", 0, 12, (byte) 2, integerType);
    tObj("bufferElCreate", 0, 13, (byte) 2, integerType);
    // The buffer pools repeat one pattern of leaves: Size, Total, Free, Max, Hit, Miss, Trim and
    // Create. The small pool runs from 14 to 21, then medium, big and large follow in blocks of
    // eight, and the Hg block starts at 62 after the other leaves.
    tObj("bufferSmSize", 0, 14, (byte) 2, integerType);
    tObj("bufferSmTotal", 0, 15, (byte) 2, integerType);
    tObj("bufferSmFree", 0, 16, (byte) 2, integerType);
    tObj("bufferSmMax", 0, 17, (byte) 2, integerType);
    tObj("bufferSmHit", 0, 18, (byte) 2, integerType);
    tObj("bufferSmMiss", 0, 19, (byte) 2, integerType);
    tObj("bufferSmTrim", 0, 20, (byte) 2, integerType);
    tObj("bufferSmCreate", 0, 21, (byte) 2, integerType);
    tObj("bufferMdSize", 0, 22, (byte) 2, integerType);
    tObj("bufferMdTotal", 0, 23, (byte) 2, integerType);
    tObj("bufferMdFree", 0, 24, (byte) 2, integerType);
    tObj("bufferMdMax", 0, 25, (byte) 2, integerType);
    tObj("bufferMdHit", 0, 26, (byte) 2, integerType);
    tObj("bufferMdMiss", 0, 27, (byte) 2, integerType);
    tObj("bufferMdTrim", 0, 28, (byte) 2, integerType);
    tObj("bufferMdCreate", 0, 29, (byte) 2, integerType);
    tObj("bufferBgSize", 0, 30, (byte) 2, integerType);
    tObj("bufferBgTotal", 0, 31, (byte) 2, integerType);
    tObj("bufferBgFree", 0, 32, (byte) 2, integerType);
    tObj("bufferBgMax", 0, 33, (byte) 2, integerType);
    tObj("bufferBgHit", 0, 34, (byte) 2, integerType);
    tObj("bufferBgMiss", 0, 35, (byte) 2, integerType);
    tObj("bufferBgTrim", 0, 36, (byte) 2, integerType);
    tObj("bufferBgCreate", 0, 37, (byte) 2, integerType);
    tObj("bufferLgSize", 0, 38, (byte) 2, integerType);
    tObj("bufferLgTotal", 0, 39, (byte) 2, integerType);
    tObj("bufferLgFree", 0, 40, (byte) 2, integerType);
    tObj("bufferLgMax", 0, 41, (byte) 2, integerType);
    tObj("bufferLgHit", 0, 42, (byte) 2, integerType);
    tObj("bufferLgMiss", 0, 43, (byte) 2, integerType);
    tObj("bufferLgTrim", 0, 44, (byte) 2, integerType);
    tObj("bufferLgCreate", 0, 45, (byte) 2, integerType);
    tObj("bufferFail", "Buffer Alloc'n Failures", 0, 46, (byte) 2, integerType);
    tObj("bufferNoMem", 0, 47, (byte) 2, integerType);
    tObj("netConfigAddr", "Network Config Boot Addr", 0, 48, (byte) 2, ipAddressType);
    tObj("netConfigName", "Network Config Filename", 0, 49, (byte) 2, displayStringType);
    tObj("netConfigSet", 0, 50, (byte) 4, displayStringType);
    tObj("hostConfigAddr", "Host Config Boot Addr", 0, 51, (byte) 2, ipAddressType);
    tObj("hostConfigName", "Host Config Filename", 0, 52, (byte) 2, displayStringType);
    tObj("hostConfigSet", 0, 53, (byte) 4, displayStringType);
    tObj("writeMem", 0, 54, (byte) 4, integerType);
    tObj("writeNet", 0, 55, (byte) 4, displayStringType);
    tObj("busyPer", "CPU Busy % (5 sec)", 0, 56, (byte) 2, integerType);
    tObj("avgBusy1", "CPU Busy % (1 min)", 0, 57, (byte) 2, integerType);
    tObj("avgBusy5", "CPU Busy % (5 min)", 0, 58, (byte) 2, integerType);
    tObj("idleCount", 0, 59, (byte) 3, integerType);
    tObj("idleWired", 0, 60, (byte) 3, integerType);
    tObj("ciscoContactInfo", 0, 61, (byte) 2, displayStringType);
    tObj("bufferHgSize", 0, 62, (byte) 2, integerType);
    tObj("bufferHgTotal", 0, 63, (byte) 2, integerType);
    tObj("bufferHgFree", 0, 64, (byte) 2, integerType);
    tObj("bufferHgMax", 0, 65, (byte) 2, integerType);
    tObj("bufferHgHit", 0, 66, (byte) 2, integerType);
    tObj("bufferHgMiss", 0, 67, (byte) 2, integerType);
    tObj("bufferHgTrim", 0, 68, (byte) 2, integerType);
    tObj("bufferHgCreate", 0, 69, (byte) 2, integerType);
    tObj("netConfigProto", 0, 70, (byte) 2, integerType);
    tObj("hostConfigProto", 0, 71, (byte) 2, integerType);
    tObj("sysConfigAddr", "System Boot Host Address", 0, 72, (byte) 2, ipAddressType);
    tObj("sysConfigName", "IOS Name", 0, 73, (byte) 2, displayStringType);
    tObj("sysConfigProto", "System Boot Protocol", 0, 74, (byte) 2, integerType);
    tObj("sysClearARP", 0, 75, (byte) 4, integerType);
    tObj("sysClearInt", 0, 76, (byte) 4, integerType);
    tObj("envPresent", 0, 77, (byte) 2, integerType);
    tObj("envTestPt1Descr", 0, 78, (byte) 2, displayStringType);
    // Each of the six test points has a Descr and Measure pair on consecutive numbers from 78 to
    // 89, and only the Measure leaves carry labels. After that come six margin leaves (points 1
    // and 2 as MarginVal, points 3 to 6 as MarginPercent), then six last leaves and six warn
    // leaves.
    tObj("envTestPt1Measure", "Airflow Temp In", 0, 79, (byte) 2, integerType);
    tObj("envTestPt2Descr", 0, 80, (byte) 2, displayStringType);
    tObj("envTestPt2Measure", "Airflow Temp Out", 0, 81, (byte) 2, integerType);
    tObj("envTestPt3Descr", 0, 82, (byte) 2, displayStringType);
    tObj("envTestPt3Measure", "+5 Volt", 0, 83, (byte) 2, integerType);
    tObj("envTestPt4Descr", 0, 84, (byte) 2, displayStringType);
    tObj("envTestPt4Measure", "+12 Volt", 0, 85, (byte) 2, integerType);
    tObj("envTestPt5Descr", 0, 86, (byte) 2, displayStringType);
    tObj("envTestPt5Measure", "-12 Volt", 0, 87, (byte) 2, integerType);
    tObj("envTestPt6Descr", 0, 88, (byte) 2, displayStringType);
    tObj("envTestPt6Measure", "+24 Volt", 0, 89, (byte) 2, integerType);
    tObj("envTestPt1MarginVal", 0, 90, (byte) 2, integerType);
    tObj("envTestPt2MarginVal", 0, 91, (byte) 2, integerType);
    tObj("envTestPt3MarginPercent", 0, 92, (byte) 2, integerType);
    tObj("envTestPt4MarginPercent", 0, 93, (byte) 2, integerType);
    tObj("envTestPt5MarginPercent", 0, 94, (byte) 2, integerType);
    tObj("envTestPt6MarginPercent", 0, 95, (byte) 2, integerType);
    tObj("envTestPt1last", 0, 96, (byte) 2, integerType);
    tObj("envTestPt2last", 0, 97, (byte) 2, integerType);
    tObj("envTestPt3last", 0, 98, (byte) 2, integerType);
    tObj("envTestPt4last", 0, 99, (byte) 2, integerType);
    tObj("envTestPt5last", 0, 100, (byte) 2, integerType);
    tObj("envTestPt6last", 0, 101, (byte) 2, integerType);
    tObj("envTestPt1warn", 0, 102, (byte) 2, warnType);
    tObj("envTestPt2warn", 0, 103, (byte) 2, warnType);
    tObj("envTestPt3warn", 0, 104, (byte) 2, warnType);
    tObj("envTestPt4warn", 0, 105, (byte) 2, warnType);
    tObj("envTestPt5warn", 0, 106, (byte) 2, warnType);
    tObj("envTestPt6warn", 0, 107, (byte) 2, warnType);
    tObj("envFirmVersion", 0, 108, (byte) 2, displayStringType);
    tObj("envTechnicianID", 0, 109, (byte) 2, displayStringType);
    tObj("envType", 0, 110, (byte) 2, displayStringType);
    tObj("envBurnDate", 0, 111, (byte) 2, displayStringType);
    // This is number 112 and the 113th call, the last one counted by _numberOfObjs.
    tObj("envSerialNumber", 0, 112, (byte) 2, displayStringType);
    
 }
 
}
