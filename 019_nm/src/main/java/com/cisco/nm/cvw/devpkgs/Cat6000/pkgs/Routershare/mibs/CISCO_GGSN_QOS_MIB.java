/*
 * Describes one SNMP MIB module: the constructor fills the Mib base fields with the module name,
 * its source file, the module and external object it depends on, the object count and the table
 * index lists, and createObjs registers the module's objects as a tree. The type constants are
 * built once and reused by several columns, so every column given, say, rowStatusType shares one
 * enumeration. The index lists in the constructor and the parent numbers in createObjs both refer
 * to objects by their zero-based order of registration in createObjs, so the two must change
 * together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_GGSN_QOS_MIB extends Mib
{
    public CISCO_GGSN_QOS_MIB()
    {
  _name = "CISCO-GGSN-QOS-MIB";
  _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GGSN-QOS-MIB.my";
  _usedMibs = new String[] { "CISCO-SMI" };
  _extObjRefs = new String[] { "ciscoMgmt" };
  // Equals the number of oObj, iObj and tObj calls in createObjs; adding or removing one means
  // updating this count and every later position used below.
  _numberOfObjs = 67;
    // Each inner array starts with a table entry's position and lists its index columns: {44, 33,
    // 45, 46, 47} gives cggsnUmtsQosCacTcEntry at 44 the policy name at 33, taken from the policy
    // table, plus its own traffic class, bit-rate type and direction at 45 to 47.
    _objIdxs= new short[][] {{ 7, 8 }, {19, 20}, {24, 25}, {32, 33}, {44, 33, 45, 46, 47}, {52, 53}, {57, 53, 58}};
    }

    private final static SnmpType gauge32Type = 
SnmpType.Gauge32;
/**
 * Excludes zero, unlike unsigned32Type below; both stop at 4294967295, the largest Unsigned32
 * value.
 */
private final static SnmpType bandwidthType = 
new Unsigned32( new Range[] { new Range(1L, 4294967295L) } );
/**
 * Has no signalling label, so its codes differ from the cggsnQosUmtsTrafficClass enumeration:
 * conversational is 1 here but 2 there.
 */
private final static SnmpType trafficClassType = 
new ENUMERATED(1, "conversational",
2, "streaming",
3, "interactive",
4, "background");
private final static SnmpType nameType = 
new OCTET_STRING(1,  40);
/**
 * Shared by the row-status columns of all four tables under cggsnQosUmtsCac.
 */
private final static SnmpType rowStatusType = 
new ENUMERATED(1, new String[] {
"active",
"notInService",
"notReady",
"createAndGo",
"createAndWait",
"destroy" });
private final static SnmpType unsigned32Type = 
new Unsigned32( new Range[] { new Range(0L, 4294967295L) } );
private final static SnmpType trueFalseType = 
new ENUMERATED(1, "true",
2, "false");
private final static SnmpType endType = 
null;

    /**
     * Order matters: each call passes, as its second argument, the position of the object it hangs
     * under, counting calls from 0. For example cggsnQosClassIpTosMapEntry is the eighth call,
     * position 7, so its three columns pass 7.
     */
    protected void createObjs()
    {

    // Registered first, at position 0, with -1 in place of a parent position.
    oObj( "cggsnQosMIB", -1,  241, (byte) 1);
      oObj( "cggsnQosMIBObjects", 0,  1, (byte) 1);
        oObj( "cggsnQosGeneralConfig", 1,  1, (byte) 1);
          oObj( "cggsnQosCanonicalQos", 1,  2, (byte) 1);
          oObj( "cggsnQosUmtsQos", 1,  3, (byte) 1);
            tObj( "cggsnQosMappingMethod", 2,  1, (byte) 3, new ENUMERATED(1, "none",
2, "canonical",
3, "delay",
4, "umts"));
            oObj( "cggsnQosClassIpTosMapTable", 2,  2, (byte) 1);
              iObj( "cggsnQosClassIpTosMapEntry", 6,  1, (byte) 1);
                // Sole index of the entry at 7, per the {7, 8} pair in the constructor.
                tObj( "cggsnQosClass", 7,  1, (byte) 1, new Integer32( new Range[] { new Range(1, 4) } ));
                tObj( "cggsnQosMappedIpTos", 7,  2, (byte) 3, new Integer32( new Range[] { new Range(0, 5) } ));
                tObj( "cggsnQosCurrentPdps", 7,  3, (byte) 2, gauge32Type);
          tObj( "cggsnQosTotalBandwidthResrc", 3,  1, (byte) 3, bandwidthType);
            // Attaches to the tObj call just before it.
            units( "bits/sec");
          tObj( "cggsnQosCurrentUsedBandwidth", 3,  2, (byte) 2, gauge32Type);
            units( "bits/sec");
          tObj( "cggsnQosPremiumMtDeviationFactor", 3,  3, (byte) 3, new Unsigned32( new Range[] { new Range(1, 1000) } ));
          tObj( "cggsnQosBestEffrtBandWidthFactor", 3,  4, (byte) 3, new Unsigned32( new Range[] { new Range(1, 4000000) } ));
            units( "bits/sec");
          tObj( "cggsnQosPremiumMeanThroughput", 3,  5, (byte) 2, gauge32Type);
            units( "bytes/sec");
          tObj( "cggsnQosNormalMeanThroughput", 3,  6, (byte) 2, gauge32Type);
          units( "bytes/sec");
      tObj( "cggsnQosBestEffortMeanThroughput", 3,  7, (byte) 2, gauge32Type);
          units( "bytes/sec");
        // Parent 4 is cggsnQosUmtsQos, not cggsnQosCanonicalQos at 3, so the PHB, DSCP and CAC
        // objects below sit under the UMTS group.
        oObj( "cggsnQosTrafficClassPhbTable", 4,  1, (byte) 1);
          iObj( "cggsnQosTrafficClassPhbEntry", 18,  1, (byte) 1);
            tObj( "cggsnQosUmtsTrafficClass", 19,  1, (byte) 1, new ENUMERATED(1, "signalling",
2, "conversational",
3, "streaming",
4, "interactive",
5, "background"));
            tObj( "cggsnQosUmtsDiffServPhbgroup", 19,  2, (byte) 3, new ENUMERATED(1, new String[] {
"signallingClass",
"efClass",
"afClass1",
"afClass2",
"afClass3",
"afClass4",
"bestEffort" }));
            tObj( "cggsnQosUmtsPdps", 19,  3, (byte) 2, gauge32Type);
          oObj( "cggsnQosPhbToDscpMapTable", 4,  2, (byte) 1);
            iObj( "cggsnQosPhbToDscpMapEntry", 23,  1, (byte) 1);
              tObj( "cggsnQosDiffServPhb", 24,  1, (byte) 1, new ENUMERATED(1, new String[] {
"signallingClass",
"efClass",
"afClass1Low",
"afClass1Medium",
"afClass1High",
"afClass2Low",
"afClass2Medium",
"afClass2High",
"afClass3Low",
"afClass3Medium",
"afClass3High",
"afClass4Low",
"afClass4Medium",
"afClass4High",
"bestEffort" }));
              // 0 to 63 covers every six-bit DSCP value.
              tObj( "cggsnQosDscp", 24,  2, (byte) 3, new INTEGER( new Range[] { new Range(0, 63) } ));
        tObj( "cggsnQosUmtsDscpUnmodified", 4,  3, (byte) 3, new ENUMERATED(1, "up",
2, "down",
3, "all",
4, "none"));
        oObj( "cggsnQosUmtsCac", 4,  4, (byte) 1);
          tObj( "cggsnUmtsQosMapImsSigTrafClass", 28,  1, (byte) 3, trafficClassType);
          tObj( "cggsnUmtsQosMapImsSigTrafHandPri", 28,  2, (byte) 3, new ENUMERATED(1, "priority1",
2, "priority2",
3, "priority3"));
          oObj( "cggsnUmtsQosCacPolicyTable", 28,  3, (byte) 1);
            // Position 32; its index is the policy name at 33, and the traffic-class table at 44
            // reuses that same name as its first index.
            iObj( "cggsnUmtsQosCacPolicyEntry", 31,  1, (byte) 1);
              tObj( "cggsnUmtsQosCacPolicyName", 32,  1, (byte) 1, nameType);
              tObj( "cggsnUmtsQosCacRowStatus", 32,  2, (byte) 6, rowStatusType);
              tObj( "cggsnUmtsQosCacMaxPdp", 32,  3, (byte) 6, unsigned32Type);
              tObj( "cggsnUmtsQosCacPdpThreshold", 32,  4, (byte) 6, unsigned32Type);
              tObj( "cggsnUmtsQosCacMaxTrafficClass", 32,  5, (byte) 6, trafficClassType);
              // Unlike cggsnUmtsQosMapImsSigTrafHandPri, this enumeration adds none as code 0
              // before the three priorities.
              tObj( "cggsnUmtsQosCacMaxTrafHandPrio", 32,  6, (byte) 6, new ENUMERATED(0, "none",
1, "priority1",
2, "priority2",
3, "priority3"));
              tObj( "cggsnUmtsQosCacMaxThruPut", 32,  7, (byte) 6, unsigned32Type);
              tObj( "cggsnUmtsQosCacMaxThruPutReject", 32,  8, (byte) 6, trueFalseType);
              tObj( "cggsnUmtsQosCacMaxDelayClass", 32,  9, (byte) 6, new ENUMERATED(0, "none",
1, "delayClass1",
2, "delayClass2",
3, "delayClass3",
4, "delayClass4"));
              tObj( "cggsnUmtsQosCacMaxDelayClassRej", 32,  10, (byte) 6, trueFalseType);
          oObj( "cggsnUmtsQosCacTcTable", 28,  4, (byte) 1);
            iObj( "cggsnUmtsQosCacTcEntry", 43,  1, (byte) 1);
              tObj( "cggsnUmtsQosCacTcTrafClass", 44,  1, (byte) 1, trafficClassType);
              tObj( "cggsnUmtsQosCacTcBitRateType", 44,  2, (byte) 1, new ENUMERATED(1, "maximum",
2, "guaranteed"));
              tObj( "cggsnUmtsQosCacTcDirection", 44,  3, (byte) 1, new ENUMERATED(1, "uplink",
2, "downlink"));
              tObj( "cggsnUmtsQosCacTcRowStatus", 44,  4, (byte) 6, rowStatusType);
              tObj( "cggsnUmtsQosCacTcBitRate", 44,  5, (byte) 6, new Integer32( new Range[] { new Range(1, 16000) } ));
                units( "Kbps");
              tObj( "cggsnUmtsQosCacTcReject", 44,  6, (byte) 6, trueFalseType);
          // Rows here are indexed by pool name alone; the next table indexes by that pool name at
          // 53 plus a traffic class at 58.
          oObj( "cggsnUmtsQosCacBWPoolTable", 28,  5, (byte) 1);
            iObj( "cggsnUmtsQosCacBWPoolEntry", 51,  1, (byte) 1);
              tObj( "cggsnUmtsQosCacBWPoolName", 52,  1, (byte) 1, nameType);
              tObj( "cggsnUmtsQosCacBWPoolRowStatus", 52,  2, (byte) 6, rowStatusType);
              tObj( "cggsnUmtsQosCacBWPoolBWVal", 52,  3, (byte) 6, bandwidthType);
                units( "Kbps");
          oObj( "cggsnQosBWPoolTrafClassTable", 28,  6, (byte) 1);
            iObj( "cggsnQosBWPoolTrafClassEntry", 56,  1, (byte) 1);
              tObj( "cggsnQosBWPoolTrafClass", 57,  1, (byte) 1, trafficClassType);
              tObj( "cggsnQosBWPoolTrafClassRowStatus", 57,  2, (byte) 6, rowStatusType);
              tObj( "cggsnQosBWPoolTrafClassPercent", 57,  3, (byte) 6, trueFalseType);
              tObj( "cggsnQosBWPoolTrafClassPerVal", 57,  4, (byte) 6, new Integer32( new Range[] { new Range(0, 100) } ));
              tObj( "cggsnQosBWPoolTrafClassAbsVal", 57,  5, (byte) 6, unsigned32Type);
              tObj( "cggsnQosBWPoolTrafClassAvailBw", 57,  6, (byte) 2, unsigned32Type);
      // Parent 0 puts the conformance branch directly under the module root, beside
      // cggsnQosMIBObjects; both its children pass 64, its own position, and they are the last two
      // of the 67 objects.
      oObj( "cggsnQosMIBConformances", 0,  2, (byte) 1);
        oObj( "cggsnQosMIBCompliances", 64,  1, (byte) 1);
        oObj( "cggsnQosMIBGroups", 64,  2, (byte) 1);

    }
}
