/*
 * Defines the X.25 packet-layer MIB as an ordered list of 168 nodes for the shared Mib base class.
 * The constructor fills the module's metadata: name, source file, imported module, external
 * parent, object count and index tables. createObjs then registers every node, one call each.
 * Every call names its parent by the position of an earlier call in that same sequence, so the
 * parent numbers, _objIdxs and _numberOfObjs all depend on the exact call order. Value types used
 * by more than one column are built once as static constants and shared across the Admn, Oper,
 * Stat, Channel, Circuit, ClearedCircuit and CallParm tables.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * The static type constants are set up when the class loads, before any instance exists, so
 * createObjs can pass them to any number of columns without building new type objects.
 */
public class RFC1382_MIB extends Mib {
  /**
   * Only metadata is set here; the constructor does not call createObjs, so building the nodes is
   * left to the protected override below.
   */
  public RFC1382_MIB() {
    // The module name, as opposed to the Java class name, which uses an underscore.
    _name = "RFC1382-MIB";
    // Path of the MIB source file these definitions were built from; nothing in this class reads
    // it back.
    _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RFC1382-MIB.my";
    // RFC1213-MIB is imported because it defines transmission, the node the x25 root hangs from.
    _usedMibs = new String[] { "RFC1213-MIB" };
    // transmission is the only external name listed; the root x25 is registered with parent -1
    // rather than a local position, which places it outside this module's numbering.
    _extObjRefs = new String[] { "transmission" };
    // Must equal the number of registration calls in createObjs: 1 root, 26 Admn (table, entry, 24
    // columns), 27 Oper, 27 Stat, 9 Channel, 23 Circuit, 2 scalars, 14 ClearedCircuit, 32 CallParm
    // and 7 protocol-version nodes, giving 168.
    _numberOfObjs = 168;
    // Each row lists an entry's position in creation order, followed by the positions of the
    // columns that index it. For example, {91,92,93} is x25CircuitEntry at 91, indexed by
    // x25CircuitIndex (92) and x25CircuitChannel (93), while every other table has a single index
    // column. Inserting or removing a call in createObjs shifts these numbers.
    _objIdxs = new short[][] { new short[] { 2,3 },new short[] { 28,29 },new short[] { 55,56 },new short[] { 82,83 },new short[] { 91,92,93 },new short[] { 116,117 },new short[] { 130,131 } };
  }

  /**
   * Range 1 to Integer.MAX_VALUE, so zero is rejected. It is used by the index columns of the
   * Admn, Oper, Stat, Channel and Circuit tables and by x25ClearedCircuitPleIndex.
   * x25ClearedCircuitIndex and x25CallParmIndex use the non-negative type instead.
   */
  private static final SnmpType positiveIntType = new INTEGER(
    new Range[] { new Range(1, Integer.MAX_VALUE) });

  /**
   * Explicit number-name pairs 1 to 3; the Admn and Oper interface-mode columns share this one
   * instance.
   */
  private static final SnmpType interfaceModeType = new ENUMERATED(
    1, "dte", 2, "dce", 3, "dxe");

  /**
   * Range 0 to 4096, shared by the max-active-circuit and PVC-count columns of Admn and Oper and
   * by the inbound and outbound packet sizes in the CallParm table.
   */
  private static final SnmpType circuitCountType = new INTEGER(
    new Range[] { new Range(0, 4096) });

  /**
   * Two explicit values, 1 and 2, shared by the Admn and Oper packet-sequencing columns.
   */
  private static final SnmpType packetSequencingType = new ENUMERATED(
    1, "modulo8", 2, "modulo128");

  /**
   * Range 0 to Integer.MAX_VALUE. It covers all ten Admn and Oper timers, the two cleared-circuit
   * entry scalars, x25CallParmRefCount, and the index columns of the ClearedCircuit and CallParm
   * tables.
   */
  private static final SnmpType nonNegativeIntType = new INTEGER(
    new Range[] { new Range(0, Integer.MAX_VALUE) });

  /**
   * Range 0 to 65535. It is used by the six Admn retry counts and by the Oper counts except
   * x25OperRestartCount, which builds its own inline range with long bounds.
   */
  private static final SnmpType uint16Type = new INTEGER(
    new Range[] { new Range(0, 65535) });

  /**
   * Shared object-identifier type for the default call-parameter ids, x25OperDataLinkId, the
   * protocol-version columns and x25CircuitCallParamId.
   */
  private static final SnmpType oidType = SnmpType.OBJECT_IDENTIFIER;

  /**
   * One OCTET_STRING instance, built with size argument 17, serves the local address in Admn and
   * Oper and the called, calling and originally-called addresses in the Circuit and ClearedCircuit
   * tables.
   */
  private static final SnmpType addressType = new OCTET_STRING(17);

  /**
   * Counter type for every Stat column except the three circuit gauges, the Circuit traffic and
   * timeout counts, and the ClearedCircuit PDU totals.
   */
  private static final SnmpType counterType = SnmpType.Counter;

  /**
   * Gauge type for x25StatOutgoingCircuits, x25StatIncomingCircuits and x25StatTwowayCircuits;
   * unlike the neighbouring counters, these three columns take the gauge type.
   */
  private static final SnmpType gaugeType = SnmpType.Gauge;

  /**
   * Range 0 to 4095. It bounds the six low and high channel columns of the Channel table,
   * x25CircuitChannel (which is also an index column of the Circuit table) and
   * x25ClearedCircuitChannel.
   */
  private static final SnmpType channelType = new INTEGER(
    new Range[] { new Range(0, 4095) });

  /**
   * TimeTicks type for x25CircuitEstablishTime and for the established and cleared times in the
   * ClearedCircuit table.
   */
  private static final SnmpType timeTicksType = SnmpType.TimeTicks;

  /**
   * Range 0 to 255, used only by the clearing-cause and diagnostic-code columns of the
   * ClearedCircuit table.
   */
  private static final SnmpType byteType = new INTEGER(
    new Range[] { new Range(0, 255) });

  /**
   * Range 0 to 127, shared by the inbound and outbound window-size columns of the CallParm table.
   */
  private static final SnmpType windowSizeType = new INTEGER(
    new Range[] { new Range(0, 127) });

  /**
   * Uses the array form of ENUMERATED: the number 1 comes first, then an ordered list of 18 names,
   * instead of explicit number-name pairs. Reordering the list therefore changes which name goes
   * with which position. It is shared by the inbound and outbound throughput-class columns.
   */
  private static final SnmpType throughputClassType = new ENUMERATED(
    1,
    new String[] { "tcReserved1","tcReserved2","tc75","tc150","tc300","tc600","tc1200",
                   "tc2400","tc4800","tc9600","tc19200","tc48000","tc64000","tcReserved14","tcReserved15",
                   "tcReserved0","tcNone","tcDefault" });

  /**
   * DisplayString built with size argument 4, shared by x25CallParmCug and x25CallParmCugoa;
   * x25CallParmBcug builds its own DisplayString(3) inline.
   */
  private static final SnmpType cugType = new DisplayString(4);

  /**
   * OCTET_STRING with size argument 108, shared by x25CallParmNui and the calling and called
   * network-facilities columns.
   */
  private static final SnmpType nuiType = new OCTET_STRING(108);

  /**
   * DisplayString with size argument 108, shared by x25CallParmRpoa and x25CallParmProtection.
   */
  private static final SnmpType rpoaType = new DisplayString(108);

  /**
   * DisplayString with size argument 40, shared by the calling and called extension columns of the
   * CallParm table.
   */
  private static final SnmpType extType = new DisplayString(40);

  /**
   * Range 0 to 17, used by the inbound and outbound minimum throughput-class columns.
   */
  private static final SnmpType minThroughputType = new INTEGER(
    new Range[] { new Range(0, 17) });

  /**
   * OCTET_STRING with size argument 6, shared by x25CallParmEndTrnsDly and x25CallParmPriority.
   */
  private static final SnmpType octetString6Type = new OCTET_STRING(6);

  private static final SnmpType typeEnd = null;

  /**
   * Registers all 168 nodes in sequence. Each call's position in that sequence, counted from 0, is
   * the number later calls use as their parent. oObj is used for the root, for each table and for
   * the protocol-version identifiers; iObj for each table's entry; tObj for columns and the two
   * scalars. The byte is 1 on every oObj and iObj call, 2 on index, Oper, Stat and most
   * ClearedCircuit columns, and 3 on the Admn and CallParm data columns. Inserting a call here
   * shifts every later position, so the later parent numbers, _objIdxs and _numberOfObjs must all
   * be updated with it.
   */
  protected void createObjs() {
    // The root is position 0, with sub-identifier 5 and parent -1. Each table oObj names 0 as its
    // parent, and the two cleared-circuit scalars also use 0, so they sit directly under x25.
    // Tracing the numbering: x25AdmnTable is position 1, x25AdmnEntry (parent 1) is 2, and its 24
    // columns name parent 2. Likewise x25ProtocolVersion lands at 161, which is why its six
    // identifiers pass 161. tObj calls with an extra string after the name carry a short caption
    // such as "Interface Mode".
    oObj("x25", -1,
      5, (byte)1);

    // x25AdmnTable
    oObj("x25AdmnTable", 0,
      1, (byte)1);

    // x25AdmnEntry
    iObj("x25AdmnEntry", 1,
      1, (byte)1);

    // x25AdmnIndex
    tObj("x25AdmnIndex",        2,       1, (byte) 2, positiveIntType);


    // x25AdmnInterfaceMode
    tObj("x25AdmnInterfaceMode",        2,       2, (byte) 3, interfaceModeType);


    // x25AdmnMaxActiveCircuits
    tObj("x25AdmnMaxActiveCircuits",        2,       3, (byte) 3, circuitCountType);


    // x25AdmnPacketSequencing
    tObj("x25AdmnPacketSequencing",        2,       4, (byte) 3, packetSequencingType);


    // x25AdmnRestartTimer
    tObj("x25AdmnRestartTimer",        2,       5, (byte) 3, nonNegativeIntType);


    // x25AdmnCallTimer
    tObj("x25AdmnCallTimer",        2,       6, (byte) 3, nonNegativeIntType);


    // x25AdmnResetTimer
    tObj("x25AdmnResetTimer",        2,       7, (byte) 3, nonNegativeIntType);


    // x25AdmnClearTimer
    tObj("x25AdmnClearTimer",        2,       8, (byte) 3, nonNegativeIntType);


    // x25AdmnWindowTimer
    tObj("x25AdmnWindowTimer",        2,       9, (byte) 3, nonNegativeIntType);


    // x25AdmnDataRxmtTimer
    tObj("x25AdmnDataRxmtTimer",        2,       10, (byte) 3, nonNegativeIntType);


    // x25AdmnInterruptTimer
    tObj("x25AdmnInterruptTimer",        2,       11, (byte) 3, nonNegativeIntType);


    // x25AdmnRejectTimer
    tObj("x25AdmnRejectTimer",        2,       12, (byte) 3, nonNegativeIntType);


    // x25AdmnRegistrationRequestTimer
    tObj("x25AdmnRegistrationRequestTimer",        2,       13, (byte) 3, nonNegativeIntType);


    // x25AdmnMinimumRecallTimer
    tObj("x25AdmnMinimumRecallTimer",        2,       14, (byte) 3, nonNegativeIntType);


    // x25AdmnRestartCount
    tObj("x25AdmnRestartCount",        2,       15, (byte) 3, uint16Type);


    // x25AdmnResetCount
    tObj("x25AdmnResetCount",        2,       16, (byte) 3, uint16Type);


    // x25AdmnClearCount
    tObj("x25AdmnClearCount",        2,       17, (byte) 3, uint16Type);


    // x25AdmnDataRxmtCount
    tObj("x25AdmnDataRxmtCount",        2,       18, (byte) 3, uint16Type);


    // x25AdmnRejectCount
    tObj("x25AdmnRejectCount",        2,       19, (byte) 3, uint16Type);


    // x25AdmnRegistrationRequestCount
    tObj("x25AdmnRegistrationRequestCount",        2,       20, (byte) 3, uint16Type);


    // x25AdmnNumberPVCs
    tObj("x25AdmnNumberPVCs",        2,       21, (byte) 3, circuitCountType);


    // x25AdmnDefCallParamId
    tObj("x25AdmnDefCallParamId",        2,       22, (byte) 3, oidType);


    // x25AdmnLocalAddress
    tObj("x25AdmnLocalAddress",        2,       23, (byte) 3, addressType);


    // x25AdmnProtocolVersionSupported
    tObj("x25AdmnProtocolVersionSupported",        2,       24, (byte) 3, oidType);


    // x25OperTable
    oObj("x25OperTable", 0,
      2, (byte)1);

    // x25OperEntry
    iObj("x25OperEntry", 27,
      1, (byte)1);

    // x25OperIndex
    tObj("x25OperIndex",        28,       1, (byte) 2, positiveIntType);


    // x25OperInterfaceMode
    tObj("x25OperInterfaceMode",        "Interface Mode", 28,       2, (byte) 2, interfaceModeType);


    // x25OperMaxActiveCircuits
    tObj("x25OperMaxActiveCircuits",        "Max Supported Circuits", 28,       3, (byte) 2, circuitCountType);


    // x25OperPacketSequencing
    tObj("x25OperPacketSequencing",        28,       4, (byte) 2, packetSequencingType);


    // x25OperRestartTimer
    tObj("x25OperRestartTimer",        28,       5, (byte) 2, nonNegativeIntType);


    // x25OperCallTimer
    tObj("x25OperCallTimer",        28,       6, (byte) 2, nonNegativeIntType);


    // x25OperResetTimer
    tObj("x25OperResetTimer",        28,       7, (byte) 2, nonNegativeIntType);


    // x25OperClearTimer
    tObj("x25OperClearTimer",        28,       8, (byte) 2, nonNegativeIntType);


    // x25OperWindowTimer
    tObj("x25OperWindowTimer",        28,       9, (byte) 2, nonNegativeIntType);


    // x25OperDataRxmtTimer
    tObj("x25OperDataRxmtTimer",        28,       10, (byte) 2, nonNegativeIntType);


    // x25OperInterruptTimer
    tObj("x25OperInterruptTimer",        28,       11, (byte) 2, nonNegativeIntType);


    // x25OperRejectTimer
    tObj("x25OperRejectTimer",        28,       12, (byte) 2, nonNegativeIntType);


    // x25OperRegistrationRequestTimer
    tObj("x25OperRegistrationRequestTimer",        28,       13, (byte) 2, nonNegativeIntType);


    // x25OperMinimumRecallTimer
    tObj("x25OperMinimumRecallTimer",        28,       14, (byte) 2, nonNegativeIntType);


    // x25OperRestartCount
    tObj("x25OperRestartCount",        28,       15, (byte) 2, new INTEGER(
  new Range[] { new Range(0L, 2147483648L) }));


    // x25OperResetCount
    tObj("x25OperResetCount",        28,       16, (byte) 2, uint16Type);


    // x25OperClearCount
    tObj("x25OperClearCount",        28,       17, (byte) 2, uint16Type);


    // x25OperDataRxmtCount
    tObj("x25OperDataRxmtCount",        28,       18, (byte) 2, uint16Type);


    // x25OperRejectCount
    tObj("x25OperRejectCount",        28,       19, (byte) 2, uint16Type);


    // x25OperRegistrationRequestCount
    tObj("x25OperRegistrationRequestCount",        28,       20, (byte) 2, uint16Type);


    // x25OperNumberPVCs
    tObj("x25OperNumberPVCs",        "No PVCs Configured", 28,       21, (byte) 2, circuitCountType);


    // x25OperDefCallParamId
    tObj("x25OperDefCallParamId",        28,       22, (byte) 2, oidType);


    // x25OperLocalAddress
    tObj("x25OperLocalAddress",        28,       23, (byte) 2, addressType);


    // x25OperDataLinkId
    tObj("x25OperDataLinkId",        "Data Link ID", 28,       24, (byte) 2, oidType);


    // x25OperProtocolVersionSupported
    tObj("x25OperProtocolVersionSupported",        "X25 Protocol Version", 28,       25, (byte) 2, oidType);


    // x25StatTable
    oObj("x25StatTable", 0,
      3, (byte)1);

    // x25StatEntry
    iObj("x25StatEntry", 54,
      1, (byte)1);

    // x25StatIndex
    tObj("x25StatIndex",        55,       1, (byte) 2, positiveIntType);


    // x25StatInCalls
    tObj("x25StatInCalls",        55,       2, (byte) 2, counterType);


    // x25StatInCallRefusals
    tObj("x25StatInCallRefusals",        55,       3, (byte) 2, counterType);


    // x25StatInProviderInitiatedClears
    tObj("x25StatInProviderInitiatedClears",        55,       4, (byte) 2, counterType);


    // x25StatInRemotelyInitiatedResets
    tObj("x25StatInRemotelyInitiatedResets",        55,       5, (byte) 2, counterType);


    // x25StatInProviderInitiatedResets
    tObj("x25StatInProviderInitiatedResets",        55,       6, (byte) 2, counterType);


    // x25StatInRestarts
    tObj("x25StatInRestarts",        55,       7, (byte) 2, counterType);


    // x25StatInDataPackets
    tObj("x25StatInDataPackets",        55,       8, (byte) 2, counterType);


    // x25StatInAccusedOfProtocolErrors
    tObj("x25StatInAccusedOfProtocolErrors",        55,       9, (byte) 2, counterType);


    // x25StatInInterrupts
    tObj("x25StatInInterrupts",        55,       10, (byte) 2, counterType);


    // x25StatOutCallAttempts
    tObj("x25StatOutCallAttempts",        55,       11, (byte) 2, counterType);


    // x25StatOutCallFailures
    tObj("x25StatOutCallFailures",        55,       12, (byte) 2, counterType);


    // x25StatOutInterrupts
    tObj("x25StatOutInterrupts",        55,       13, (byte) 2, counterType);


    // x25StatOutDataPackets
    tObj("x25StatOutDataPackets",        55,       14, (byte) 2, counterType);


    // x25StatOutgoingCircuits
    tObj("x25StatOutgoingCircuits",        55,       15, (byte) 2, gaugeType);


    // x25StatIncomingCircuits
    tObj("x25StatIncomingCircuits",        55,       16, (byte) 2, gaugeType);


    // x25StatTwowayCircuits
    tObj("x25StatTwowayCircuits",        55,       17, (byte) 2, gaugeType);


    // x25StatRestartTimeouts
    tObj("x25StatRestartTimeouts",        55,       18, (byte) 2, counterType);


    // x25StatCallTimeouts
    tObj("x25StatCallTimeouts",        55,       19, (byte) 2, counterType);


    // x25StatResetTimeouts
    tObj("x25StatResetTimeouts",        55,       20, (byte) 2, counterType);


    // x25StatClearTimeouts
    tObj("x25StatClearTimeouts",        55,       21, (byte) 2, counterType);


    // x25StatDataRxmtTimeouts
    tObj("x25StatDataRxmtTimeouts",        55,       22, (byte) 2, counterType);


    // x25StatInterruptTimeouts
    tObj("x25StatInterruptTimeouts",        55,       23, (byte) 2, counterType);


    // x25StatRetryCountExceededs
    tObj("x25StatRetryCountExceededs",        55,       24, (byte) 2, counterType);


    // x25StatClearCountExceededs
    tObj("x25StatClearCountExceededs",        55,       25, (byte) 2, counterType);


    // x25ChannelTable
    oObj("x25ChannelTable", 0,
      4, (byte)1);

    // x25ChannelEntry
    iObj("x25ChannelEntry", 81,
      1, (byte)1);

    // x25ChannelIndex
    tObj("x25ChannelIndex",        82,       1, (byte) 2, positiveIntType);


    // x25ChannelLIC
    tObj("x25ChannelLIC",        82,       2, (byte) 3, channelType);


    // x25ChannelHIC
    tObj("x25ChannelHIC",        82,       3, (byte) 3, channelType);


    // x25ChannelLTC
    tObj("x25ChannelLTC",        82,       4, (byte) 3, channelType);


    // x25ChannelHTC
    tObj("x25ChannelHTC",        82,       5, (byte) 3, channelType);


    // x25ChannelLOC
    tObj("x25ChannelLOC",        82,       6, (byte) 3, channelType);


    // x25ChannelHOC
    tObj("x25ChannelHOC",        82,       7, (byte) 3, channelType);


    // x25CircuitTable
    oObj("x25CircuitTable", 0,
      5, (byte)1);

    // x25CircuitEntry
    iObj("x25CircuitEntry", 90,
      1, (byte)1);

    // x25CircuitIndex
    tObj("x25CircuitIndex",        91,       1, (byte) 2, positiveIntType);


    // x25CircuitChannel
    tObj("x25CircuitChannel",        91,       2, (byte) 2, channelType);


    // x25CircuitStatus
    tObj("x25CircuitStatus",        "Status", 91,       3, (byte) 3, new ENUMERATED(
  1,
  new String[] { "invalid","closed","calling","open","clearing","pvc","pvcResetting",
                 "startClear","startPvcResetting","other" }));


    // x25CircuitEstablishTime
    tObj("x25CircuitEstablishTime",        "Time Call Sent/Recvd", 91,       4, (byte) 2, timeTicksType);


    // x25CircuitDirection
    tObj("x25CircuitDirection",        "Direction of Call", 91,       5, (byte) 3, new ENUMERATED(
  1, "incoming", 2, "outgoing", 3, "pvc"));


    // x25CircuitInOctets
    tObj("x25CircuitInOctets",        "In Octets", 91,       6, (byte) 2, counterType);


    // x25CircuitInPdus
    tObj("x25CircuitInPdus",        91,       7, (byte) 2, counterType);


    // x25CircuitInRemotelyInitiatedResets
    tObj("x25CircuitInRemotelyInitiatedResets",        91,       8, (byte) 2, counterType);


    // x25CircuitInProviderInitiatedResets
    tObj("x25CircuitInProviderInitiatedResets",        91,       9, (byte) 2, counterType);


    // x25CircuitInInterrupts
    tObj("x25CircuitInInterrupts",        "In Interrupts", 91,       10, (byte) 2, counterType);


    // x25CircuitOutOctets
    tObj("x25CircuitOutOctets",        "Out Octets", 91,       11, (byte) 2, counterType);


    // x25CircuitOutPdus
    tObj("x25CircuitOutPdus",        91,       12, (byte) 2, counterType);


    // x25CircuitOutInterrupts
    tObj("x25CircuitOutInterrupts",        "Out Interrupts", 91,       13, (byte) 2, counterType);


    // x25CircuitDataRetransmissionTimeouts
    tObj("x25CircuitDataRetransmissionTimeouts",        "Data RTx Timeouts", 91,       14, (byte) 2, counterType);


    // x25CircuitResetTimeouts
    tObj("x25CircuitResetTimeouts",        "Reset Timeouts", 91,       15, (byte) 2, counterType);


    // x25CircuitInterruptTimeouts
    tObj("x25CircuitInterruptTimeouts",        "Interrupt Timeouts", 91,       16, (byte) 2, counterType);


    // x25CircuitCallParamId
    tObj("x25CircuitCallParamId",        91,       17, (byte) 3, oidType);


    // x25CircuitCalledDteAddress
    tObj("x25CircuitCalledDteAddress",        91,       18, (byte) 3, addressType);


    // x25CircuitCallingDteAddress
    tObj("x25CircuitCallingDteAddress",        91,       19, (byte) 3, addressType);


    // x25CircuitOriginallyCalledAddress
    tObj("x25CircuitOriginallyCalledAddress",        91,       20, (byte) 3, addressType);


    // x25CircuitDescr
    tObj("x25CircuitDescr",        91,       21, (byte) 3, SnmpType.DisplayString);


    // x25ClearedCircuitEntriesRequested
    tObj("x25ClearedCircuitEntriesRequested",        0,       6, (byte) 3, nonNegativeIntType);


    // x25ClearedCircuitEntriesGranted
    tObj("x25ClearedCircuitEntriesGranted",        0,       7, (byte) 2, nonNegativeIntType);


    // x25ClearedCircuitTable
    oObj("x25ClearedCircuitTable", 0,
      8, (byte)1);

    // x25ClearedCircuitEntry
    iObj("x25ClearedCircuitEntry", 115,
      1, (byte)1);

    // x25ClearedCircuitIndex
    tObj("x25ClearedCircuitIndex",        116,       1, (byte) 2, nonNegativeIntType);


    // x25ClearedCircuitPleIndex
    tObj("x25ClearedCircuitPleIndex",        116,       2, (byte) 2, positiveIntType);


    // x25ClearedCircuitTimeEstablished
    tObj("x25ClearedCircuitTimeEstablished",        116,       3, (byte) 2, timeTicksType);


    // x25ClearedCircuitTimeCleared
    tObj("x25ClearedCircuitTimeCleared",        116,       4, (byte) 2, timeTicksType);


    // x25ClearedCircuitChannel
    tObj("x25ClearedCircuitChannel",        116,       5, (byte) 2, channelType);


    // x25ClearedCircuitClearingCause
    tObj("x25ClearedCircuitClearingCause",        116,       6, (byte) 2, byteType);


    // x25ClearedCircuitDiagnosticCode
    tObj("x25ClearedCircuitDiagnosticCode",        116,       7, (byte) 2, byteType);


    // x25ClearedCircuitInPdus
    tObj("x25ClearedCircuitInPdus",        116,       8, (byte) 2, counterType);


    // x25ClearedCircuitOutPdus
    tObj("x25ClearedCircuitOutPdus",        116,       9, (byte) 2, counterType);


    // x25ClearedCircuitCalledAddress
    tObj("x25ClearedCircuitCalledAddress",        116,       10, (byte) 2, addressType);


    // x25ClearedCircuitCallingAddress
    tObj("x25ClearedCircuitCallingAddress",        116,       11, (byte) 2, addressType);


    // x25ClearedCircuitClearFacilities
    tObj("x25ClearedCircuitClearFacilities",        116,       12, (byte) 2, new OCTET_STRING(109));


    // x25CallParmTable
    oObj("x25CallParmTable", 0,
      9, (byte)1);

    // x25CallParmEntry
    iObj("x25CallParmEntry", 129,
      1, (byte)1);

    // x25CallParmIndex
    tObj("x25CallParmIndex",        130,       1, (byte) 2, nonNegativeIntType);


    // x25CallParmStatus
    tObj("x25CallParmStatus",        130,       2, (byte) 3, new ENUMERATED(
  1, "valid", 2, "createRequest", 3, "underCreation", 4, "invalid"));


    // x25CallParmRefCount
    tObj("x25CallParmRefCount",        130,       3, (byte) 2, nonNegativeIntType);


    // x25CallParmInPacketSize
    tObj("x25CallParmInPacketSize",        130,       4, (byte) 3, circuitCountType);


    // x25CallParmOutPacketSize
    tObj("x25CallParmOutPacketSize",        130,       5, (byte) 3, circuitCountType);


    // x25CallParmInWindowSize
    tObj("x25CallParmInWindowSize",        130,       6, (byte) 3, windowSizeType);


    // x25CallParmOutWindowSize
    tObj("x25CallParmOutWindowSize",        130,       7, (byte) 3, windowSizeType);


    // x25CallParmAcceptReverseCharging
    tObj("x25CallParmAcceptReverseCharging",        130,       8, (byte) 3, new ENUMERATED(
  1, "default", 2, "accept", 3, "refuse", 4, "neverAccept"));


    // x25CallParmProposeReverseCharging
    tObj("x25CallParmProposeReverseCharging",        130,       9, (byte) 3, new ENUMERATED(
  1, "default", 2, "reverse", 3, "local"));


    // x25CallParmFastSelect
    tObj("x25CallParmFastSelect",        130,       10, (byte) 3, new ENUMERATED(
  1,
  new String[] { "default","notSpecified","fastSelect","restrictedFastResponse","noFastSelect",
                 "noRestrictedFastResponse" }));


    // x25CallParmInThruPutClasSize
    tObj("x25CallParmInThruPutClasSize",        130,       11, (byte) 3, throughputClassType);


    // x25CallParmOutThruPutClasSize
    tObj("x25CallParmOutThruPutClasSize",        130,       12, (byte) 3, throughputClassType);


    // x25CallParmCug
    tObj("x25CallParmCug",        130,       13, (byte) 3, cugType);


    // x25CallParmCugoa
    tObj("x25CallParmCugoa",        130,       14, (byte) 3, cugType);


    // x25CallParmBcug
    tObj("x25CallParmBcug",        130,       15, (byte) 3, new DisplayString(3));


    // x25CallParmNui
    tObj("x25CallParmNui",        130,       16, (byte) 3, nuiType);


    // x25CallParmChargingInfo
    tObj("x25CallParmChargingInfo",        130,       17, (byte) 3, new ENUMERATED(
  1, "default", 2, "noFacility", 3, "noChargingInfo", 4, "chargingInfo"));


    // x25CallParmRpoa
    tObj("x25CallParmRpoa",        130,       18, (byte) 3, rpoaType);


    // x25CallParmTrnstDly
    tObj("x25CallParmTrnstDly",        130,       19, (byte) 3, new INTEGER(
  new Range[] { new Range(0, 65537) }));


    // x25CallParmCallingExt
    tObj("x25CallParmCallingExt",        130,       20, (byte) 3, extType);


    // x25CallParmCalledExt
    tObj("x25CallParmCalledExt",        130,       21, (byte) 3, extType);


    // x25CallParmInMinThuPutCls
    tObj("x25CallParmInMinThuPutCls",        130,       22, (byte) 3, minThroughputType);


    // x25CallParmOutMinThuPutCls
    tObj("x25CallParmOutMinThuPutCls",        130,       23, (byte) 3, minThroughputType);


    // x25CallParmEndTrnsDly
    tObj("x25CallParmEndTrnsDly",        130,       24, (byte) 3, octetString6Type);


    // x25CallParmPriority
    tObj("x25CallParmPriority",        130,       25, (byte) 3, octetString6Type);


    // x25CallParmProtection
    tObj("x25CallParmProtection",        130,       26, (byte) 3, rpoaType);


    // x25CallParmExptData
    tObj("x25CallParmExptData",        130,       27, (byte) 3, new ENUMERATED(
  1, "default", 2, "noExpeditedData", 3, "expeditedData"));


    // x25CallParmUserData
    tObj("x25CallParmUserData",        130,       28, (byte) 3, new OCTET_STRING(128));


    // x25CallParmCallingNetworkFacilities
    tObj("x25CallParmCallingNetworkFacilities",        130,       29, (byte) 3, nuiType);


    // x25CallParmCalledNetworkFacilities
    tObj("x25CallParmCalledNetworkFacilities",        130,       30, (byte) 3, nuiType);


    // x25ProtocolVersion
    oObj("x25ProtocolVersion", 0,
      10, (byte)1);

    // x25protocolCcittV1976
    oObj("x25protocolCcittV1976", 161,
      1, (byte)1);

    // x25protocolCcittV1980
    oObj("x25protocolCcittV1980", 161,
      2, (byte)1);

    // x25protocolCcittV1984
    oObj("x25protocolCcittV1984", 161,
      3, (byte)1);

    // x25protocolCcittV1988
    oObj("x25protocolCcittV1988", 161,
      4, (byte)1);

    // x25protocolIso8208V1987
    oObj("x25protocolIso8208V1987", 161,
      5, (byte)1);

    // x25protocolIso8208V1989
    oObj("x25protocolIso8208V1989", 161,
      6, (byte)1);
  }
}
