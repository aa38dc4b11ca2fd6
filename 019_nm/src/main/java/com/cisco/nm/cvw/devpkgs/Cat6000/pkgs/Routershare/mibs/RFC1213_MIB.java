/*
 * Describes the standard MIB-II (RFC 1213) tree as a Mib subclass, so the rest of the service can
 * resolve names, sub-identifiers, types and access for the system, interfaces, at, ip, icmp, tcp,
 * udp, egp and snmp objects. The constructor sets the MIB's name, its imports, its object count
 * and its table index lists. createObjs then registers 201 objects in a fixed order. Each object's
 * position in that order is its index, and later calls use that index to name their parent.
 * Inserting, removing or reordering any call therefore shifts every later index, and the count and
 * index lists must be updated to match.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RFC1213_MIB extends Mib
{
  /**
   * Fills the metadata that the Mib base class reads. _numberOfObjs and _objIdxs use the same
   * zero-based registration indices that createObjs produces, so both must change whenever that
   * method does.
   */
  public RFC1213_MIB()
  {
    _name = "RFC1213-MIB";
    _sourcename = "/users/builder/engine/mibs/v2/RFC1213-MIB.my";
    _usedMibs = new String[] { "RFC1155-SMI" };
    // mgmt is the only external reference, because the root registration mib-2 has parent -1 and
    // sub-identifier 1, which puts it directly under mgmt.
    _extObjRefs = new String[] { "mgmt" };
    // Must equal the number of oObj, iObj and tObj calls in createObjs. The calls produce indices
    // 0 through 200, and the last one is snmpEnableAuthenTraps at 200.
    _numberOfObjs = 201;

    // Each inner array holds a table entry's index followed by the indices of its index columns.
    // For example, {44, 45, 46} is atEntry (44), atIfIndex (45) and atNetAddress (46), and {135,
    // ..., 139} is tcpConnEntry followed by its four address and port columns. This only works
    // because createObjs registers index columns immediately after their entry.
    _objIdxs = new short[][] {
                  new short[] { 20, 21 }, new short[] { 44, 45, 46 }, new short[] { 68, 69 }, new short[] { 75, 76 }, new short[] { 90, 91, 92 }, new short[] { 135, 136, 137, 138, 139 }, new short[] { 148, 149, 150 }, new short[] { 156, 157 } };
  }

  /**
   * These constants hold shared type instances, so every column of the same kind reuses one
   * SnmpType object.
   */
  private static final SnmpType displayStringType = SnmpType.DisplayString;
  private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
  private static final SnmpType timeTicksType = SnmpType.TimeTicks;
  private static final SnmpType integerType = SnmpType.INTEGER;
  private static final SnmpType gaugeType = SnmpType.Gauge;
  private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
  private static final SnmpType counterType = SnmpType.Counter;
  private static final SnmpType ipAddressType = SnmpType.IpAddress;
  /**
   * This unsigned 16-bit range (0 to 65535) is shared by the TCP and UDP port columns and by
   * ipAdEntReasmMaxSize.
   */
  private static final SnmpType uint16Type = new INTEGER(new Range[] { new Range(0, 65535) });
  private static final SnmpType endType = null;

  /**
   * Registration order defines each object's index, and the second argument of every call is the
   * index of an earlier call. For example, ifEntry passes 19, the index of ifTable, and its
   * columns pass 20, the index of ifEntry. The third argument is the sub-identifier under that
   * parent. The byte argument is 1 on every grouping, table and entry node, 2 on the values the
   * standard defines as read-only, and 3 on writable ones such as sysContact or ifAdminStatus.
   */
  protected void createObjs()
  {
    oObj("mib-2", -1, 1, (byte)1);
    // The groups take indices 1 to 10. Their sub-identifiers run 1 to 8, then 10 and 11, so a
    // group's index and its sub-identifier differ from transmission onward.
    oObj("system", 0, 1, (byte)1);
    oObj("interfaces", 0, 2, (byte)1);
    oObj("at", 0, 3, (byte)1);
    oObj("ip", 0, 4, (byte)1);
    oObj("icmp", 0, 5, (byte)1);
    oObj("tcp", 0, 6, (byte)1);
    oObj("udp", 0, 7, (byte)1);
    oObj("egp", 0, 8, (byte)1);
    oObj("transmission", 0, 10, (byte)1);
    oObj("snmp", 0, 11, (byte)1);








    // These system scalars use parent index 1 and take indices 11 to 17.
    tObj("sysDescr", 1, 1, (byte)2, displayStringType);
    tObj("sysObjectID", 1, 2, (byte)2, objectIdentifierType);
    tObj("sysUpTime", 1, 3, (byte)2, timeTicksType);
    // The optional second string is a display label. Objects registered without it, such as
    // sysDescr, use the shorter overload.
    tObj("sysContact", "Contact", 1, 4, (byte)3, displayStringType);
    tObj("sysName", "Device Name", 1, 5, (byte)3, displayStringType);
    tObj("sysLocation", "Location", 1, 6, (byte)3, displayStringType);
    // sysServices has its own inline range of 0 to 127 instead of a shared type.
    tObj("sysServices", 1, 7, (byte)2, new INTEGER(new Range[] { new Range(0, 127) }));



    // ifNumber takes index 18, so ifTable becomes 19 and ifEntry 20.
    tObj("ifNumber", 2, 1, (byte)2, integerType);

    oObj("ifTable", 2, 2, (byte)1);

    iObj("ifEntry", 19, 1, (byte)1);

    tObj("ifIndex", "Index", 20, 1, (byte)2, integerType);
    tObj("ifDescr", "Description", 20, 2, (byte)2, displayStringType);
    // In this ENUMERATED form, one Integer is followed by a String array. Under the standard, the
    // labels take consecutive values counting up from that Integer, so other is 1 and regular1822
    // is 2. Reordering or dropping a label therefore changes the value that every later label
    // decodes to.
    tObj("ifType", "Type", 20, 3, (byte)2, new ENUMERATED(new Object[] {
    new Integer(1), new String[] { "other", "regular1822", "hdh1822", "ddnX25", "rfc877x25", "ethernetCsmacd", "iso88023Csmacd", "iso88024TokenBus", "iso88025TokenRing", "iso88026Man", "starLan", "proteon10Mbit", "proteon80Mbit", "hyperchannel", "fddi", "lapb", "sdlc", "ds1", "e1", "basicISDN", "primaryISDN", "propPointToPointSerial", "ppp", "softwareLoopback", "eon", "ethernet3Mbit", "nsip", "slip", "ultra", "ds3", "sip", "frameRelay", "rs232", "para", "arcnet", "arcnetPlus", "atm", "miox25", "sonet", "x25ple", "iso88022llc", "localTalk", "smdsDxi", "frameRelayService", "v35", "hssi", "hippi", "modem", "aal5", "sonetPath", "sonetVT", "smdsIcip", "propVirtual", "propMultiplexor", "ieee80212", "fibreChannel", "hippiInterface", "frameRelayInterconnect", "aflane8023", "aflane8025", "cctEmul", "fastEther", "isdn", "v11", "v36", "g703at64k", "g703at2mb", "qllc", "fastEtherFX", "channel", "ieee80211", "ibm370parChan", "escon", "dlsw", "isdns", "isdnu", "lapd", "ipSwitch", "rsrb", "atmLogical", "ds0", "ds0Bundle", "bsc", "async", "cnr", "iso88025Dtr", "eplrs", "arap", "propCnls", "hostPad", "termPad", "frameRelayMPI", "x213", "adsl", "radsl", "sdsl", "vdsl", "iso88025CRFPInt", "myrinet", "voiceEM", "voiceFXO", "voiceFXS", "voiceEncap", "voiceOverIp", "atmDxi", "atmFuni", "atmIma", "pppMultilinkBundle", "ipOverCdlc", "ipOverClaw", "stackToStack", "virtualIpAddress", "mpc", "ipOverAtm", "iso88025Fiber", "tdlc", "gigabitEthernet", "hdlc", "lapf", "v37", "x25mlp", "x25huntGroup", "trasnpHdlc", "interleave", "fast", "ip", "docsCableMaclayer", "docsCableDownstream", "docsCableUpstream", "a12MppSwitch", "tunnel", "coffee", "ces", "atmSubInterface", "l2vlan", "l3ipvlan", "l3ipxvlan", "digitalPowerline", "mediaMailOverIp", "dtm", "dcn", "ipForward", "msdsl", "ieee1394", "if-gsn", "dvbRccMacLayer", "dvbRccDownstream", "dvbRccUpstream", "atmVirtual", "mplsTunnel", "srp", "voiceOverAtm", "voiceOverFrameRelay", "idsl", "compositeLink", "ss7SigLink", "propWirelessP2P", "frForward", "rfc1483", "usb", "ieee8023adLag", "bgppolicyaccounting", "frf16MfrBundle", "h323Gatekeeper", "h323Proxy", "mpls", "mfSigLink", "hdsl2", "shdsl", "ds1FDL", "pos", "dvbAsiIn", "dvbAsiOut", "plc", "nfas", "tr008", "gr303RDT", "gr303IDT", "isup", "propDocsWirelessMaclayer", "propDocsWirelessDownstream", "propDocsWirelessUpstream", "hiperlan2", "propBWAp2Mp", "sonetOverheadChannel", "digitalWrapperOverheadChannel", "aal2", "radioMAC", "atmRadio", "imt", "mvl", "reachDSL", "frDlciEndPt", "atmVciEndPt", "opticalChannel", "opticalTransport", "propAtm", "voiceOverCable" } }));


    tObj("ifMtu", "Mtu", 20, 4, (byte)2, integerType);
    tObj("ifSpeed", "Speed", 20, 5, (byte)2, gaugeType);
    tObj("ifPhysAddress", "Physical Address", 20, 6, (byte)2, octetStringType);
    // In this ENUMERATED form, each Integer value is paired with the label that follows it, so
    // values may be listed in any order or have gaps.
    tObj("ifAdminStatus", "Admin Status", 20, 7, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "up", new Integer(2), "down", new Integer(3), "testing" }));
    tObj("ifOperStatus", "Operational Status", 20, 8, (byte)2, new ENUMERATED(new Object[] { new Integer(1), "up", new Integer(2), "down", new Integer(3), "testing", new Integer(4), "unknown", new Integer(5), "dormant" }));
    tObj("ifLastChange", "Last Change", 20, 9, (byte)2, timeTicksType);
    tObj("ifInOctets", "In Octets", 20, 10, (byte)2, counterType);
    tObj("ifInUcastPkts", "In Unicasts", 20, 11, (byte)2, counterType);
    tObj("ifInNUcastPkts", 20, 12, (byte)2, counterType);
    tObj("ifInDiscards", "In Discards", 20, 13, (byte)2, counterType);
    tObj("ifInErrors", "In Errors", 20, 14, (byte)2, counterType);
    tObj("ifInUnknownProtos", "In Unknowns", 20, 15, (byte)2, counterType);
    tObj("ifOutOctets", "Out Octets", 20, 16, (byte)2, counterType);
    tObj("ifOutUcastPkts", "Out Unicasts", 20, 17, (byte)2, counterType);
    tObj("ifOutNUcastPkts", 20, 18, (byte)2, counterType);
    tObj("ifOutDiscards", "Out Discards", 20, 19, (byte)2, counterType);
    tObj("ifOutErrors", "Out Errors", 20, 20, (byte)2, counterType);
    tObj("ifOutQLen", "Out Queue Length", 20, 21, (byte)2, gaugeType);
    // ifSpecific is the last interface column at index 42, so atTable becomes index 43.
    tObj("ifSpecific", 20, 22, (byte)2, objectIdentifierType);

    oObj("atTable", 3, 1, (byte)1);

    // atEntry takes index 44, and its columns pass 44 as their parent.
    iObj("atEntry", 43, 1, (byte)1);

    tObj("atIfIndex", 44, 1, (byte)3, integerType);
    // atNetAddress (sub-identifier 3) is registered before atPhysAddress (sub-identifier 2) so
    // that the two index columns get indices 45 and 46, right after the entry as _objIdxs expects.
    tObj("atNetAddress", 44, 3, (byte)3, SnmpType.NetworkAddress);
    tObj("atPhysAddress", 44, 2, (byte)3, octetStringType);

    // The ip scalars use parent 4. Sub-identifier n maps to index 47 + n, so ipForwarding is 48
    // and ipFragCreates is 66.
    tObj("ipForwarding", 4, 1, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "forwarding", new Integer(2), "not-forwarding" }));
    tObj("ipDefaultTTL", 4, 2, (byte)3, integerType);
    tObj("ipInReceives", "In Receives", 4, 3, (byte)2, counterType);
    tObj("ipInHdrErrors", "In Hdr Errors", 4, 4, (byte)2, counterType);
    tObj("ipInAddrErrors", "In Addr Errors", 4, 5, (byte)2, counterType);
    tObj("ipForwDatagrams", "Forwarded", 4, 6, (byte)2, counterType);
    tObj("ipInUnknownProtos", "In Unknown Protos", 4, 7, (byte)2, counterType);
    tObj("ipInDiscards", "In Discards", 4, 8, (byte)2, counterType);
    tObj("ipInDelivers", "In Delivers", 4, 9, (byte)2, counterType);
    tObj("ipOutRequests", "Out Requests", 4, 10, (byte)2, counterType);
    tObj("ipOutDiscards", "Out Discards", 4, 11, (byte)2, counterType);
    tObj("ipOutNoRoutes", "Out No Routes", 4, 12, (byte)2, counterType);
    tObj("ipReasmTimeout", 4, 13, (byte)2, integerType);
    tObj("ipReasmReqds", "Reasm Reqds", 4, 14, (byte)2, counterType);
    tObj("ipReasmOKs", "Reasm OKs", 4, 15, (byte)2, counterType);
    tObj("ipReasmFails", "ReasmFails", 4, 16, (byte)2, counterType);
    tObj("ipFragOKs", 4, 17, (byte)2, counterType);
    tObj("ipFragFails", 4, 18, (byte)2, counterType);
    tObj("ipFragCreates", "Frag Creates", 4, 19, (byte)2, counterType);




    // ipAddrTable takes index 67, and ipAddrEntry takes 68, which is the first element of the {68,
    // 69} index list.
    oObj("ipAddrTable", 4, 20, (byte)1);

    iObj("ipAddrEntry", 67, 1, (byte)1);

    tObj("ipAdEntAddr", "IP Address", 68, 1, (byte)2, ipAddressType);
    tObj("ipAdEntIfIndex", "Port", 68, 2, (byte)2, integerType);
    tObj("ipAdEntNetMask", "Subnet Mask", 68, 3, (byte)2, ipAddressType);
    tObj("ipAdEntBcastAddr", "Broadcast Format", 68, 4, (byte)2, integerType);
    tObj("ipAdEntReasmMaxSize", "Reasm MaxSize", 68, 5, (byte)2, uint16Type);

    // ipRouteTable takes index 74 and ipRouteEntry takes 75. Of its columns, only ipRouteProto and
    // ipRouteInfo are registered with the read-only byte 2.
    oObj("ipRouteTable", 4, 21, (byte)1);

    iObj("ipRouteEntry", 74, 1, (byte)1);

    tObj("ipRouteDest", "Destination", 75, 1, (byte)3, ipAddressType);
    tObj("ipRouteIfIndex", "Index", 75, 2, (byte)3, integerType);
    tObj("ipRouteMetric1", "Hop Count", 75, 3, (byte)3, integerType);
    tObj("ipRouteMetric2", 75, 4, (byte)3, integerType);
    tObj("ipRouteMetric3", 75, 5, (byte)3, integerType);
    tObj("ipRouteMetric4", 75, 6, (byte)3, integerType);
    tObj("ipRouteNextHop", "Next Hop", 75, 7, (byte)3, ipAddressType);
    tObj("ipRouteType", "Route Type", 75, 8, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "other", new Integer(2), "invalid", new Integer(3), "direct", new Integer(4), "indirect" }));
    // ipRouteProto uses the start-value form, so under the standard its labels run from other at 1
    // to bgp at 14.
    tObj("ipRouteProto", "Routing Protocol", 75, 9, (byte)2, new ENUMERATED(new Object[] { new Integer(1), new String[] { "other", "local", "netmgmt", "icmp", "egp", "ggp", "hello", "rip", "is-is", "es-is", "ciscoIgrp", "bbnSpfIgp", "ospf", "bgp" } }));
    tObj("ipRouteAge", "Route Age", 75, 10, (byte)3, integerType);
    tObj("ipRouteMask", "Mask", 75, 11, (byte)3, ipAddressType);
    tObj("ipRouteMetric5", 75, 12, (byte)3, integerType);
    tObj("ipRouteInfo", 75, 13, (byte)2, objectIdentifierType);


    // ipNetToMediaTable takes index 89 and its entry takes 90. As with atEntry, the net-address
    // column (sub-identifier 3) is registered before the physical-address column, giving the index
    // list {90, 91, 92}.
    oObj("ipNetToMediaTable", 4, 22, (byte)1);

    iObj("ipNetToMediaEntry", 89, 1, (byte)1);

    tObj("ipNetToMediaIfIndex", "Interface", 90, 1, (byte)3, integerType);
    tObj("ipNetToMediaNetAddress", "Network Address", 90, 3, (byte)3, ipAddressType);
    tObj("ipNetToMediaPhysAddress", "Physical Address", 90, 2, (byte)3, octetStringType);
    tObj("ipNetToMediaType", "Type", 90, 4, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "other", new Integer(2), "invalid", new Integer(3), "dynamic", new Integer(4), "static" }));
    // ipRoutingDiscards is registered after the table, but it still uses parent 4 with
    // sub-identifier 23. It takes index 95, so the icmp counters start at 96.
    tObj("ipRoutingDiscards", "Route Discards", 4, 23, (byte)2, counterType);





    // The icmp counters use parent 5 and take indices 96 to 121, with sub-identifier n at index 95
    // + n.
    tObj("icmpInMsgs", 5, 1, (byte)2, counterType);
    tObj("icmpInErrors", 5, 2, (byte)2, counterType);
    tObj("icmpInDestUnreachs", "In DestUnreachs", 5, 3, (byte)2, counterType);
    tObj("icmpInTimeExcds", "In TimeExcds", 5, 4, (byte)2, counterType);
    tObj("icmpInParmProbs", "In ParmProbs", 5, 5, (byte)2, counterType);
    tObj("icmpInSrcQuenchs", "In SrcQuenchs", 5, 6, (byte)2, counterType);
    tObj("icmpInRedirects", "In Redirects", 5, 7, (byte)2, counterType);
    tObj("icmpInEchos", "In Echos", 5, 8, (byte)2, counterType);
    tObj("icmpInEchoReps", "In Echo <-", 5, 9, (byte)2, counterType);
    tObj("icmpInTimestamps", "In Times", 5, 10, (byte)2, counterType);
    tObj("icmpInTimestampReps", "In Times <-", 5, 11, (byte)2, counterType);
    tObj("icmpInAddrMasks", "In AddrMasks", 5, 12, (byte)2, counterType);
    tObj("icmpInAddrMaskReps", "In AddrMask <-", 5, 13, (byte)2, counterType);
    tObj("icmpOutMsgs", 5, 14, (byte)2, counterType);
    tObj("icmpOutErrors", 5, 15, (byte)2, counterType);
    tObj("icmpOutDestUnreachs", "Out DestUnreachs", 5, 16, (byte)2, counterType);
    tObj("icmpOutTimeExcds", "Out TimeExcds", 5, 17, (byte)2, counterType);
    tObj("icmpOutParmProbs", "Out ParmProbs", 5, 18, (byte)2, counterType);
    tObj("icmpOutSrcQuenchs", "Out SrcQuenchs", 5, 19, (byte)2, counterType);
    tObj("icmpOutRedirects", "Out Redirects", 5, 20, (byte)2, counterType);
    tObj("icmpOutEchos", "Out Echos", 5, 21, (byte)2, counterType);
    tObj("icmpOutEchoReps", "Out Echo <-", 5, 22, (byte)2, counterType);
    tObj("icmpOutTimestamps", "Out Times", 5, 23, (byte)2, counterType);
    tObj("icmpOutTimestampReps", "Out Times <-", 5, 24, (byte)2, counterType);
    tObj("icmpOutAddrMasks", "Out AddrMasks", 5, 25, (byte)2, counterType);
    tObj("icmpOutAddrMaskReps", "Out AddrMask <-", 5, 26, (byte)2, counterType);





    // The tcp scalars take indices 122 to 133, which places tcpConnTable at 134 and tcpConnEntry
    // at 135.
    tObj("tcpRtoAlgorithm", "Retransmission Algorithm", 6, 1, (byte)2, new ENUMERATED(new Object[] { new Integer(1), "other", new Integer(2), "constant", new Integer(3), "rsre", new Integer(4), "vanj" }));
    tObj("tcpRtoMin", "Min Retransmission Timeout (msec)", 6, 2, (byte)2, integerType);
    tObj("tcpRtoMax", "Max Retransmission Timeout (msec)", 6, 3, (byte)2, integerType);
    tObj("tcpMaxConn", "Max Connections", 6, 4, (byte)2, integerType);
    tObj("tcpActiveOpens", "Active Opens", 6, 5, (byte)2, counterType);
    tObj("tcpPassiveOpens", "Passive Opens", 6, 6, (byte)2, counterType);
    tObj("tcpAttemptFails", "Attempt Fails", 6, 7, (byte)2, counterType);
    tObj("tcpEstabResets", "Estab Resets", 6, 8, (byte)2, counterType);
    tObj("tcpCurrEstab", "Curr Estab", 6, 9, (byte)2, gaugeType);
    tObj("tcpInSegs", 6, 10, (byte)2, counterType);
    tObj("tcpOutSegs", 6, 11, (byte)2, counterType);
    tObj("tcpRetransSegs", 6, 12, (byte)2, counterType);

    oObj("tcpConnTable", 6, 13, (byte)1);

    iObj("tcpConnEntry", 134, 1, (byte)1);

    // The four address and port columns come first to give indices 136 to 139. tcpConnState is
    // registered after them at index 140, even though its sub-identifier is 1, because it is not
    // an index column.
    tObj("tcpConnLocalAddress", "Local Address", 135, 2, (byte)2, ipAddressType);
    tObj("tcpConnLocalPort", "Port", 135, 3, (byte)2, uint16Type);
    tObj("tcpConnRemAddress", "Remote Address", 135, 4, (byte)2, ipAddressType);
    tObj("tcpConnRemPort", "Port", 135, 5, (byte)2, uint16Type);
    tObj("tcpConnState", "State", 135, 1, (byte)3, new ENUMERATED(new Object[] { new Integer(1), new String[] { "closed", "listen", "synSent", "synReceived", "established", "finWait1", "finWait2", "closeWait", "lastAck", "closing", "timeWait", "deleteTCB" } }));
    // These scalars follow the connection table under parent 6 and take indices 141 and 142.
    tObj("tcpInErrs", 6, 14, (byte)2, counterType);
    tObj("tcpOutRsts", "Out Rsts", 6, 15, (byte)2, counterType);





    // The udp scalars take indices 143 to 146. udpTable is 147 and udpEntry is 148, with its two
    // index columns at 149 and 150.
    tObj("udpInDatagrams", 7, 1, (byte)2, counterType);
    tObj("udpNoPorts", 7, 2, (byte)2, counterType);
    tObj("udpInErrors", 7, 3, (byte)2, counterType);
    tObj("udpOutDatagrams", 7, 4, (byte)2, counterType);

    oObj("udpTable", 7, 5, (byte)1);

    iObj("udpEntry", 147, 1, (byte)1);

    tObj("udpLocalAddress", "Local Address", 148, 1, (byte)2, ipAddressType);
    tObj("udpLocalPort", "Local Port", 148, 2, (byte)2, uint16Type);




    // The egp scalars take indices 151 to 154. egpNeighTable is 155 and egpNeighEntry is 156.
    tObj("egpInMsgs", 8, 1, (byte)2, counterType);
    tObj("egpInErrors", 8, 2, (byte)2, counterType);
    tObj("egpOutMsgs", 8, 3, (byte)2, counterType);
    tObj("egpOutErrors", 8, 4, (byte)2, counterType);

    oObj("egpNeighTable", 8, 5, (byte)1);

    iObj("egpNeighEntry", 155, 1, (byte)1);

    // egpNeighAddr (sub-identifier 2) is registered first so that it lands at index 157, right
    // after the entry, matching {156, 157}. egpNeighState follows at 158.
    tObj("egpNeighAddr", 156, 2, (byte)2, ipAddressType);
    tObj("egpNeighState", 156, 1, (byte)2, new ENUMERATED(new Object[] { new Integer(1), "idle", new Integer(2), "acquisition", new Integer(3), "down", new Integer(4), "up", new Integer(5), "cease" }));
    tObj("egpNeighAs", 156, 3, (byte)2, integerType);
    tObj("egpNeighInMsgs", 156, 4, (byte)2, counterType);
    tObj("egpNeighInErrs", 156, 5, (byte)2, counterType);
    tObj("egpNeighOutMsgs", 156, 6, (byte)2, counterType);
    tObj("egpNeighOutErrs", 156, 7, (byte)2, counterType);
    tObj("egpNeighInErrMsgs", 156, 8, (byte)2, counterType);
    tObj("egpNeighOutErrMsgs", 156, 9, (byte)2, counterType);
    tObj("egpNeighStateUps", 156, 10, (byte)2, counterType);
    tObj("egpNeighStateDowns", 156, 11, (byte)2, counterType);
    tObj("egpNeighIntervalHello", 156, 12, (byte)2, integerType);
    tObj("egpNeighIntervalPoll", 156, 13, (byte)2, integerType);
    tObj("egpNeighMode", 156, 14, (byte)2, new ENUMERATED(new Object[] { new Integer(1), "active", new Integer(2), "passive" }));
    // This is the only writable egp neighbour column. Its byte 3 contrasts with the read-only byte
    // 2 on the rest of the entry.
    tObj("egpNeighEventTrigger", 156, 15, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "start", new Integer(2), "stop" }));

    // egpAs takes index 172 and uses parent 8, the egp group, not the neighbour entry.
    tObj("egpAs", 8, 6, (byte)2, integerType);











    // Parent 10 is the index of the snmp group, whose sub-identifier is 11. These counters take
    // indices 173 to 178.
    tObj("snmpInPkts", 10, 1, (byte)2, counterType);
    tObj("snmpOutPkts", 10, 2, (byte)2, counterType);
    tObj("snmpInBadVersions", 10, 3, (byte)2, counterType);
    tObj("snmpInBadCommunityNames", 10, 4, (byte)2, counterType);
    tObj("snmpInBadCommunityUses", 10, 5, (byte)2, counterType);
    tObj("snmpInASNParseErrs", 10, 6, (byte)2, counterType);

    // Sub-identifier 7 has no registration here, so indices continue unbroken at 179 while
    // sub-identifiers jump from 6 to 8.
    tObj("snmpInTooBigs", 10, 8, (byte)2, counterType);
    tObj("snmpInNoSuchNames", 10, 9, (byte)2, counterType);
    tObj("snmpInBadValues", 10, 10, (byte)2, counterType);
    tObj("snmpInReadOnlys", 10, 11, (byte)2, counterType);
    tObj("snmpInGenErrs", 10, 12, (byte)2, counterType);
    tObj("snmpInTotalReqVars", "In Req Vars", 10, 13, (byte)2, counterType);
    tObj("snmpInTotalSetVars", "In Set Vars", 10, 14, (byte)2, counterType);
    tObj("snmpInGetRequests", "In Get Reqs", 10, 15, (byte)2, counterType);
    tObj("snmpInGetNexts", "In GetNexts", 10, 16, (byte)2, counterType);
    tObj("snmpInSetRequests", "In Set Reqs", 10, 17, (byte)2, counterType);
    tObj("snmpInGetResponses", "In Get Reps", 10, 18, (byte)2, counterType);
    tObj("snmpInTraps", "In Traps", 10, 19, (byte)2, counterType);
    tObj("snmpOutTooBigs", 10, 20, (byte)2, counterType);
    tObj("snmpOutNoSuchNames", 10, 21, (byte)2, counterType);
    tObj("snmpOutBadValues", 10, 22, (byte)2, counterType);

    // Sub-identifier 23 is also not registered, so snmpOutGenErrs takes index 194 directly after
    // snmpOutBadValues at 193.
    tObj("snmpOutGenErrs", 10, 24, (byte)2, counterType);
    tObj("snmpOutGetRequests", "Out Get Reqs", 10, 25, (byte)2, counterType);
    tObj("snmpOutGetNexts", "Out GetNexts", 10, 26, (byte)2, counterType);
    tObj("snmpOutSetRequests", "Out Set Reqs", 10, 27, (byte)2, counterType);
    tObj("snmpOutGetResponses", "Out Get Reps", 10, 28, (byte)2, counterType);
    tObj("snmpOutTraps", "Out Traps", 10, 29, (byte)2, counterType);
    // This is the last registration, at index 200, which is why _numberOfObjs is 201. It is the
    // only writable object in the snmp group.
    tObj("snmpEnableAuthenTraps", "Authentication Traps", 10, 30, (byte)3, new ENUMERATED(new Object[] { new Integer(1), "enabled", new Integer(2), "disabled" }));
  }
}
