/*
 * Describes a QoS policy information base as a tree of named SNMP objects for the shared MIB
 * service. The constructor fills the inherited header fields: name, dependent MIBs, external
 * reference names, object count and table index map. createObjs then registers each node in a
 * fixed order. Each registration names its parent by the position of an earlier call, so the call
 * sequence itself numbers the nodes from 0. Reordering calls would therefore shift every later
 * parent reference and every row of the index map. Column syntaxes come from shared static type
 * constants or from type objects built inline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_QOS_PIB_MIB extends Mib{
  public CISCO_QOS_PIB_MIB() {
    _name        = "CISCO-QOS-PIB-MIB";
    _sourcename  = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-QOS-PIB-MIB.my";
    _usedMibs    = new String[] {"CISCO-SMI"};
    // The root registration uses parent -1, which refers to this single external name, so the
    // whole tree hangs below an object defined outside this MIB.
    _extObjRefs  = new String[] {
      "ciscoPibToMib",
    };
    // Matches the number of registration calls in createObjs. The root ciscoQosPIBMIB is position
    // 0 and qosPIBGroups is position 141, giving 142 in all.
    _numberOfObjs= 142;
    // Each row gives a table entry's registration position followed by the positions of its index
    // columns. For example, in {10, 11}, 10 is qosDeviceAttributeEntry and 11 is
    // qosDeviceAttributeId, registered right after it. All 18 rows follow this pattern, so each
    // table here is indexed by its first column alone. Any change to createObjs order must be
    // mirrored here.
    _objIdxs     = new short[] [] {
      {  4,  5 },
      { 10, 11 },
      { 18, 19 },
      { 25, 26 },
      { 30, 31 },
      { 35, 36 },
      { 45, 46 },
      { 52, 53 },
      { 57, 58 },
      { 64, 65 },
      { 79, 80 },
      { 85, 86 },
      { 97, 98 },
      { 104, 105 },
      { 110, 111 },
      { 118, 119 },
      { 126, 127 },
      { 133, 134 },
    };
  }
  
 /**
  * Each constant is shared by every column with that syntax, so changing a range here changes all
  * of them at once. DSCP_TYPE bounds each DSCP column to 0..63, and COS_TYPE bounds each CoS
  * column to 0..7.
  */
 private static final SnmpType UNSIGNED32_TYPE = SnmpType.Unsigned32;
 private static final SnmpType DISPLAY_STRING_TYPE = SnmpType.DisplayString;
 private static final SnmpType IP_ADDRESS_TYPE = SnmpType.IpAddress;
 /**
  * The leading 1 is the start value paired with the first of these 26 queue layout names. This
  * differs from the value-name pair form used below.
  */
 private static final SnmpType QUEUE_TYPE = new ENUMERATED( 1, new String[] {"oneQ1t","oneQ2t","oneQ4t","oneQ8t","twoQ1t","twoQ2t","twoQ4t","twoQ8t","threeQ1t","threeQ2t","threeQ4t","threeQ8t","fourQ1t","fourQ2t","fourQ4t","fourQ8t","eightQ1t","eightQ2t","eightQ4t","eightQ8t","sixteenQ1t","sixteenQ2t","sixteenQ4t","sixtyfourQ1t","sixtyfourQ2t","sixtyfourQ4t"} );
 private static final SnmpType DSCP_TYPE = new INTEGER( new Range[] {new Range(0,63)} );
 private static final SnmpType COS_TYPE = new INTEGER( new Range[] {new Range(0,7)} );
 /**
  * Direction starts at 0, while TRUTH_TYPE uses 1 for true and 2 for false. A zero or nonzero
  * reading would therefore misread both.
  */
 private static final SnmpType DIRECTION_TYPE = new ENUMERATED( 0,"in",1,"out" );
 private static final SnmpType TRUTH_TYPE = new ENUMERATED( 1,"true",2,"false" );
 private static final SnmpType PORT_TYPE = new INTEGER( new Range[] {new Range(0,65535)} );
 private static final SnmpType PREFERENCE_TYPE = new INTEGER( new Range[] {new Range(1,16)} );
 private static final SnmpType QUEUE_NUMBER_TYPE = new INTEGER( new Range[] {new Range(1,64)} );
 private static final SnmpType THRESHOLD_SET_TYPE = new INTEGER( new Range[] {new Range(1,8)} );
 /**
  * Only the counts 1, 2, 4 and 8 are defined, so a value such as 3 lies outside the enumeration.
  * THRESHOLD_SET_TYPE, by contrast, accepts any set number from 1 to 8.
  */
 private static final SnmpType THRESHOLD_SET_COUNT_TYPE = new ENUMERATED( 1,"oneT",2,"twoT",4,"fourT",8,"eightT" );
 private static final SnmpType PERCENT_TYPE = new INTEGER( new Range[] {new Range(0,100)} );
 private static final SnmpType TYPE_END = null;

  

  /**
   * Every call takes the next position. iObj is used for each table entry and tObj for each typed
   * column. The second argument is the parent's position and the third is the sub-identifier under
   * that parent. For example, qosDevicePibTtl at position 8 has parent 4 with sub-id 4. Entry 4
   * sits under table 3 as sub-id 1, and table 3 sits under group 2 as sub-id 1. Group 2 sits under
   * root 0 as sub-id 2, so the column is at root.2.1.1.4.
   */
  protected void createObjs() {
    // This is the only negative parent in the method; every other registration names a
    // non-negative earlier position.
    oObj("ciscoQosPIBMIB",-1,1,(byte) 1);
    oObj("qosPIBConformance",0,1,(byte) 1);
    oObj("qosDeviceConfig",0,2,(byte) 1);
    oObj("qosDevicePibIncarnationTable",2,1,(byte) 1);
    iObj("qosDevicePibIncarnationEntry",3,1,(byte) 1);
    // Index columns pass 1 as the fourth argument, and ordinary columns pass 2. Every table below
    // repeats the same split.
    tObj("qosDeviceIncarnationId",4,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosDevicePdpName",4,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosDevicePibIncarnation",4,3,(byte) 2, new OCTET_STRING(128,128));
    tObj("qosDevicePibTtl",4,4,(byte) 2, UNSIGNED32_TYPE);
    oObj("qosDeviceAttributeTable",2,2,(byte) 1);
    iObj("qosDeviceAttributeEntry",9,1,(byte) 1);
    tObj("qosDeviceAttributeId",10,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosDevicePepDomain",10,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosDevicePrimaryPdp",10,3,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosDeviceSecondaryPdp",10,4,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosDeviceMaxMessageSize",10,5,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosDeviceCapabilities",10,6,(byte) 2, new OCTET_STRING(1,1));
    oObj("qosInterfaceTypeTable",2,3,(byte) 1);
    iObj("qosInterfaceTypeEntry",17,1,(byte) 1);
    tObj("qosInterfaceTypeId",18,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosInterfaceQueueType",18,2,(byte) 2, QUEUE_TYPE);
    tObj("qosInterfaceTypeRoles",18,3,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosInterfaceTypeCapabilities",18,4,(byte) 2, new OCTET_STRING(4,4));
    oObj("qosDomainConfig",0,3,(byte) 1);
    // Parent 23 is qosDomainConfig, registered just above, and both mapping tables in this branch
    // refer back to it. Inserting a call before it would shift that number and every later one.
    oObj("qosDiffServMappingTable",23,1,(byte) 1);
    iObj("qosDiffServMappingEntry",24,1,(byte) 1);
    tObj("qosDscp",25,1,(byte) 1, DSCP_TYPE);
    tObj("qosMarkedDscp",25,2,(byte) 2, DSCP_TYPE);
    tObj("qosL2Cos",25,3,(byte) 2, COS_TYPE);
    oObj("qosCosToDscpTable",23,2,(byte) 1);
    iObj("qosCosToDscpEntry",29,1,(byte) 1);
    tObj("qosCosToDscpCos",30,1,(byte) 1, COS_TYPE);
    tObj("qosCosToDscpDscp",30,2,(byte) 2, DSCP_TYPE);
    oObj("qosUnmatchedPolicy",0,4,(byte) 1);
    oObj("qosUnmatchedPolicyTable",33,1,(byte) 1);
    iObj("qosUnmatchedPolicyEntry",34,1,(byte) 1);
    tObj("qosUnmatchedPolicyId",35,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosUnmatchedPolicyRole",35,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosUnmatchedPolicyDirection",35,3,(byte) 2, DIRECTION_TYPE);
    tObj("qosUnmatchedPolicyDscp",35,4,(byte) 2, DSCP_TYPE);
    tObj("qosUnmatchedPolicyDscpTrusted",35,5,(byte) 2, TRUTH_TYPE);
    tObj("qosUnmatchPolMicroFlowPolicerId",35,6,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosUnmatchedPolicyAggregateId",35,7,(byte) 2, UNSIGNED32_TYPE);
    oObj("qosPolicer",0,5,(byte) 1);
    oObj("qosPolicerTable",43,1,(byte) 1);
    iObj("qosPolicerEntry",44,1,(byte) 1);
    tObj("qosPolicerId",45,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosPolicerRate",45,2,(byte) 2, SnmpType.Counter64);
    tObj("qosPolicerNormalBurst",45,3,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosPolicerExcessBurst",45,4,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosPolicerAction",45,5,(byte) 2, new ENUMERATED( 0,"drop",1,"mark",2,"shape") );
    oObj("qosAggregateTable",43,2,(byte) 1);
    iObj("qosAggregateEntry",51,1,(byte) 1);
    tObj("qosAggregateId",52,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosAggregatePolicerId",52,2,(byte) 2, UNSIGNED32_TYPE);
    oObj("qosMacQos",0,6,(byte) 1);
    oObj("qosMacClassificationTable",55,1,(byte) 1);
    iObj("qosMacClassificationEntry",56,1,(byte) 1);
    tObj("qosMacClassificationId",57,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosDstMacVlan",57,2,(byte) 2, new INTEGER( new Range[] {new Range(1,4095)} ));
    // Both size bounds are 6, which allows exactly the six octets of a MAC address.
    tObj("qosDstMacAddress",57,3,(byte) 2, new OCTET_STRING(6,6));
    tObj("qosDstMacCos",57,4,(byte) 2, COS_TYPE);
    oObj("qosIpQos",0,7,(byte) 1);
    oObj("qosIpAceTable",62,1,(byte) 1);
    iObj("qosIpAceEntry",63,1,(byte) 1);
    tObj("qosIpAceId",64,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIpAceDstAddr",64,2,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosIpAceDstAddrMask",64,3,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosIpAceSrcAddr",64,4,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosIpAceSrcAddrMask",64,5,(byte) 2, IP_ADDRESS_TYPE);
    tObj("qosIpAceDscpMin",64,6,(byte) 2, DSCP_TYPE);
    tObj("qosIpAceDscpMax",64,7,(byte) 2, DSCP_TYPE);
    tObj("qosIpAceProtocol",64,8,(byte) 2, new INTEGER( new Range[] {new Range(0,255)} ));
    tObj("qosIpAceDstL4PortMin",64,9,(byte) 2, PORT_TYPE);
    tObj("qosIpAceDstL4PortMax",64,10,(byte) 2, PORT_TYPE);
    tObj("qosIpAceSrcL4PortMin",64,11,(byte) 2, PORT_TYPE);
    tObj("qosIpAceSrcL4PortMax",64,12,(byte) 2, PORT_TYPE);
    tObj("qosIpAcePermit",64,13,(byte) 2, TRUTH_TYPE);
    oObj("qosIpAclDefinitionTable",62,2,(byte) 1);
    iObj("qosIpAclDefinitionEntry",78,1,(byte) 1);
    tObj("qosIpAclDefinitionId",79,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIpAclId",79,2,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIpAceOrder",79,3,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIpAclDefAceId",79,4,(byte) 2, UNSIGNED32_TYPE);
    oObj("qosIpAclActionTable",62,3,(byte) 1);
    iObj("qosIpAclActionEntry",84,1,(byte) 1);
    tObj("qosIpAclActionId",85,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIpAclActAclId",85,2,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIpAclInterfaceRoles",85,3,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIpAclInterfaceDirection",85,4,(byte) 2, DIRECTION_TYPE);
    tObj("qosIpAclOrder",85,5,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIpAclDscp",85,6,(byte) 2, DSCP_TYPE);
    tObj("qosIpAclDscpTrusted",85,7,(byte) 2, TRUTH_TYPE);
    tObj("qosIpAclMicroFlowPolicerId",85,8,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIpAclAggregateId",85,9,(byte) 2, UNSIGNED32_TYPE);
    oObj("qosIfParameters",0,8,(byte) 1);
    oObj("qosIfSchedulingPreferencesTable",95,1,(byte) 1);
    iObj("qosIfSchedulingPreferenceEntry",96,1,(byte) 1);
    tObj("qosIfSchedulingPreferenceId",97,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfSchedulingRoles",97,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIfSchedulingPreference",97,3,(byte) 2, PREFERENCE_TYPE);
    // The eight scheduling discipline names are numbered from the start value 1, in list order.
    tObj("qosIfSchedulingDiscipline",97,4,(byte) 2, new ENUMERATED( 1, new String[] {"weightedFairQueueing","weightedRoundRobin","customQueueing","priorityQueueing","classBasedWFQ","fifo","pqWrr","pqCbwfq"}) );
    tObj("qosIfSchedulingQueueType",97,5,(byte) 2, QUEUE_TYPE);
    oObj("qosIfDropPreferenceTable",95,2,(byte) 1);
    iObj("qosIfDropPreferenceEntry",103,1,(byte) 1);
    tObj("qosIfDropPreferenceId",104,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfDropRoles",104,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIfDropPreference",104,3,(byte) 2, PREFERENCE_TYPE);
    // Only two drop disciplines are defined, given as explicit value-name pairs.
    tObj("qosIfDropDiscipline",104,4,(byte) 2, new ENUMERATED( 1,"qosIfDropWRED",2,"qosIfDropTailDrop") );
    oObj("qosIfDscpAssignmentTable",95,3,(byte) 1);
    iObj("qosIfDscpAssignmentEntry",109,1,(byte) 1);
    tObj("qosIfDscpAssignmentId",110,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfDscpRoles",110,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIfQueueType",110,3,(byte) 2, QUEUE_TYPE);
    tObj("qosIfDscp",110,4,(byte) 2, DSCP_TYPE);
    tObj("qosIfQueue",110,5,(byte) 2, QUEUE_NUMBER_TYPE);
    tObj("qosIfThresholdSet",110,6,(byte) 2, THRESHOLD_SET_TYPE);
    oObj("qosIfRedTable",95,4,(byte) 1);
    iObj("qosIfRedEntry",117,1,(byte) 1);
    tObj("qosIfRedId",118,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfRedRoles",118,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIfRedNumThresholdSets",118,3,(byte) 2, THRESHOLD_SET_COUNT_TYPE);
    tObj("qosIfRedThresholdSet",118,4,(byte) 2, THRESHOLD_SET_TYPE);
    tObj("qosIfRedThresholdSetLower",118,5,(byte) 2, PERCENT_TYPE);
    tObj("qosIfRedThresholdSetUpper",118,6,(byte) 2, PERCENT_TYPE);
    oObj("qosIfTailDropTable",95,5,(byte) 1);
    iObj("qosIfTailDropEntry",125,1,(byte) 1);
    tObj("qosIfTailDropId",126,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfTailDropRoles",126,2,(byte) 2, DISPLAY_STRING_TYPE);
    tObj("qosIfTailDropNumThresholdSets",126,3,(byte) 2, THRESHOLD_SET_COUNT_TYPE);
    tObj("qosIfTailDropThresholdSet",126,4,(byte) 2, THRESHOLD_SET_TYPE);
    tObj("qosIfTailDropThresholdSetValue",126,5,(byte) 2, PERCENT_TYPE);
    oObj("qosIfWeightsTable",95,6,(byte) 1);
    iObj("qosIfWeightsEntry",132,1,(byte) 1);
    tObj("qosIfWeightsId",133,1,(byte) 1, UNSIGNED32_TYPE);
    tObj("qosIfWeightsRoles",133,2,(byte) 2, DISPLAY_STRING_TYPE);
    // Explicit value and name arrays are used because the queue counts skip values: 1, 2, 3, 4,
    // then 8, 16, 32, 64. Each value equals the count its name spells, so 8 maps to eightQ and 64
    // to sixtyFourQ.
    tObj("qosIfWeightsNumQueues",133,3,(byte) 2, new ENUMERATED(  new int[] {1,2,3,4,8,16,32,64}, new String[] {"oneQ","twoQ","threeQ","fourQ","eightQ","sixteenQ","thirtyTwoQ","sixtyFourQ"}) );
    tObj("qosIfWeightsQueue",133,4,(byte) 2, QUEUE_NUMBER_TYPE);
    tObj("qosIfWeightsDrainSize",133,5,(byte) 2, UNSIGNED32_TYPE);
    tObj("qosIfWeightsQueueSize",133,6,(byte) 2, UNSIGNED32_TYPE);
    // The conformance children attach to position 1, qosPIBConformance, and carry no columns. This
    // last call takes position 141, matching _numberOfObjs.
    oObj("qosPIBCompliances",1,1,(byte) 1);
    oObj("qosPIBGroups",1,2,(byte) 1);
  }

}
