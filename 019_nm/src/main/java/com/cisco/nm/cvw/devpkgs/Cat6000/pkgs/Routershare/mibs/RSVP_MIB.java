/*
 * Describes the RSVP-MIB module to the Mib base class as data. The constructor sets the module's
 * name, the modules and external objects it depends on, its object count and its table index
 * layout. createObjs then declares every node, table, row and column in a fixed order. Each call
 * names its parent by the position of an earlier call, and negative numbers point at the external
 * references, so the call order is itself part of the data. The _objIdxs rows use the same
 * positions, so the two methods must be edited together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

//==============================================================================
// MIB RSVP-MIB
//------------------------------------------------------------------------------

public class RSVP_MIB extends Mib
{
	/**
	 * Only sets inherited descriptive fields; the objects themselves come from createObjs, whose
	 * call order fixes every position used below.
	 */
	public RSVP_MIB()
    {
    	_name = "RSVP-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RSVP-MIB.my";
        // IF-MIB supplies ifIndex and SNMPv2-SMI supplies mib-2, the two names listed in
        // _extObjRefs.
        _usedMibs = new String[] {"IF-MIB","SNMPv2-SMI"};
        // Negative positions refer to this array: -1 is the first entry (mib-2, parent of the rsvp
        // root at arc 51) and -2 the second (ifIndex, used as an index for the interface-keyed
        // rows).
        _extObjRefs = new String[] {"mib-2","ifIndex"};
        // Must equal the number of oObj, iObj and tObj calls in createObjs, which is 156 here,
        // positions 0 to 155 from rsvp through rsvpCompliances. Adding or removing a call means
        // updating this count and every later position.
        _numberOfObjs = 156;
        // Each row gives a row entry's position first, then the positions of its index columns in
        // order. Example: {20,8,21} is rsvpSenderEntry (position 20), indexed by rsvpSessionNumber
        // (8) and then rsvpSenderNumber (21). {67,8,21,-2} adds ifIndex through -2, and {136,-2}
        // keys rsvpIfEntry on ifIndex alone.
        _objIdxs = new short[][] {
            new short[] {7,8},
            new short[] {20,8,21},
            new short[] {67,8,21,-2},
            new short[] {71,8,72},
            new short[] {104,8,105},
            new short[] {136,-2},
            new short[] {149,-2,150}
        };
    }

	/**
	 * Shared constraint objects, built once and passed to every column that uses them, so a change
	 * here alters all of those columns at once.
	 */
	private final static SnmpType nonNegativeInt = new INTEGER(new Range[] {new Range(0,Integer.MAX_VALUE)});
	private final static SnmpType typeRange = new INTEGER(new Range[] {new Range(1,255)});
	private final static SnmpType addressType = new OCTET_STRING(4,16);
	private final static SnmpType addressLength = new INTEGER(new Range[] {new Range(0,128)});
	private final static SnmpType portType = new OCTET_STRING(2,4);
	private final static SnmpType gauge32 = SnmpType.Gauge32;
	/**
	 * The upper bound 16777215 is 2^24 - 1, so a flow id fits in 24 bits.
	 */
	private final static SnmpType flowIdType = new INTEGER(new Range[] {new Range(0,16777215)});
	private final static SnmpType integer32 = SnmpType.Integer32;
	private final static SnmpType interfaceType = new Integer32(new Range[] {new Range(1,Integer.MAX_VALUE)});
	private final static SnmpType truthValue = new ENUMERATED(1,"true",2,"false");
	private final static SnmpType timeTicks = SnmpType.TimeTicks;
	/**
	 * 0..65535 is the full 16-bit unsigned range, as 0..255 is for unsigned8 below.
	 */
	private final static SnmpType unsigned16 = new INTEGER(new Range[] {new Range(0,65535)});
	/**
	 * The array form numbers its labels upward from the first argument, so active is 1 and destroy
	 * is 6, the standard RowStatus codes.
	 */
	private final static SnmpType rowStatus = new ENUMERATED(1,new String[] {"active","notInService","notReady","createAndGo","createAndWait","destroy"});
	private final static SnmpType unsigned8 = new INTEGER(new Range[] {new Range(0,255)});
	/**
	 * Codes are given explicitly because they are not consecutive: 3 and 4 have no label.
	 */
	private final static SnmpType serviceType = new ENUMERATED(1,"bestEffort",2,"guaranteedDelay",5,"controlledLoad");
	private final static SnmpType longOctetString = new OCTET_STRING(65536);
	/**
	 * Used only by the two rsvpIf refresh multiple columns.
	 */
	private final static SnmpType multipleRange = new INTEGER(new Range[] {new Range(1,65536)});

    private final static SnmpType lastType = null;
    
    /**
     * Call order is the position numbering: the first call is position 0 and each later call takes
     * the next number. The second argument of every call is the position of its parent, or a
     * negative external reference. Indentation mirrors that tree but has no effect. Example:
     * rsvpSessionTable is position 6, so rsvpSessionEntry passes 6, and because it is position 7
     * its columns pass 7.
     */
    protected void createObjs()
    {
        // Position 0, placed under the external mib-2 through -1 at arc 51.
        oObj("rsvp", -1, 51, (byte) 1);
            oObj("rsvpObjects", 0, 1, (byte) 1);
                oObj("rsvpGenObjects", 0, 2, (byte) 1);
                    oObj("rsvpNotificationsPrefix", 0, 3, (byte) 1);
                oObj("rsvpConformance", 0, 4, (byte) 1);
            // A scalar whose parent is 2, rsvpGenObjects, although it is listed among the session
            // objects. rsvpBadPackets and the other NewIndex scalars below also pass 2.
            tObj("rsvpSessionNewIndex", 2, 5, (byte) 3, nonNegativeInt);
            // Parent 1 is rsvpObjects, which every table node below also uses.
            oObj("rsvpSessionTable", 1, 1, (byte) 1);
                iObj("rsvpSessionEntry", 6, 1, (byte) 1);
                    // Position 8, the leading index column in every _objIdxs row except the
                    // interface and neighbour rows.
                    tObj("rsvpSessionNumber", 7, 1, (byte) 1, nonNegativeInt);
                    tObj("rsvpSessionType", 7, 2, (byte) 2, typeRange);
                    tObj("rsvpSessionDestAddr", 7, 3, (byte) 2, addressType);
                    tObj("rsvpSessionDestAddrLength", 7, 4, (byte) 2, addressLength);
                    tObj("rsvpSessionProtocol", 7, 5, (byte) 2, typeRange);
                    tObj("rsvpSessionPort", 7, 6, (byte) 2, portType);
                    // The three counters that follow share one gauge32 constraint object.
                    tObj("rsvpSessionSenders", 7, 7, (byte) 2, gauge32);
                    tObj("rsvpSessionReceivers", 7, 8, (byte) 2, gauge32);
                    tObj("rsvpSessionRequests", 7, 9, (byte) 2, gauge32);
            tObj("rsvpBadPackets", 2, 1, (byte) 2, gauge32);
            tObj("rsvpSenderNewIndex", 2, 2, (byte) 3, nonNegativeInt);
            oObj("rsvpSenderTable", 1, 2, (byte) 1);
                // Parent 19 is rsvpSenderTable; this entry is position 20 and its 45 columns
                // occupy 21 to 65.
                iObj("rsvpSenderEntry", 19, 1, (byte) 1);
                    tObj("rsvpSenderNumber", 20, 1, (byte) 1, nonNegativeInt);
                    tObj("rsvpSenderType", 20, 2, (byte) 6, typeRange);
                    tObj("rsvpSenderDestAddr", 20, 3, (byte) 6, addressType);
                    tObj("rsvpSenderAddr", 20, 4, (byte) 6, addressType);
                    tObj("rsvpSenderDestAddrLength", 20, 5, (byte) 6, addressLength);
                    tObj("rsvpSenderAddrLength", 20, 6, (byte) 6, addressLength);
                    tObj("rsvpSenderProtocol", 20, 7, (byte) 6, typeRange);
                    tObj("rsvpSenderDestPort", 20, 8, (byte) 6, portType);
                    tObj("rsvpSenderPort", 20, 9, (byte) 6, portType);
                    tObj("rsvpSenderFlowId", 20, 10, (byte) 2, flowIdType);
                    tObj("rsvpSenderHopAddr", 20, 11, (byte) 6, addressType);
                    tObj("rsvpSenderHopLih", 20, 12, (byte) 6, integer32);
                    tObj("rsvpSenderInterface", 20, 13, (byte) 6, interfaceType);
                    // units names no object and sits directly after the tObj call on the same
                    // line; every units call in this listing follows that pattern.
                    tObj("rsvpSenderTSpecRate", 20, 14, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpSenderTSpecPeakRate", 20, 15, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpSenderTSpecBurst", 20, 16, (byte) 6, nonNegativeInt); units("bytes");
                    tObj("rsvpSenderTSpecMinTU", 20, 17, (byte) 6, nonNegativeInt);
                    tObj("rsvpSenderTSpecMaxTU", 20, 18, (byte) 6, nonNegativeInt);
                    tObj("rsvpSenderInterval", 20, 19, (byte) 6, nonNegativeInt);
                    tObj("rsvpSenderRSVPHop", 20, 20, (byte) 6, truthValue);
                    tObj("rsvpSenderLastChange", 20, 21, (byte) 2, timeTicks);
                    // Constructed inline; no other column uses this pair of bounds.
                    tObj("rsvpSenderPolicy", 20, 22, (byte) 6, new OCTET_STRING(4,65536));
                    tObj("rsvpSenderAdspecBreak", 20, 23, (byte) 6, truthValue);
                    tObj("rsvpSenderAdspecHopCount", 20, 24, (byte) 6, unsigned16);
                    tObj("rsvpSenderAdspecPathBw", 20, 25, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpSenderAdspecMinLatency", 20, 26, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpSenderAdspecMtu", 20, 27, (byte) 6, unsigned16); units("bytes");
                    tObj("rsvpSenderAdspecGuaranteedSvc", 20, 28, (byte) 6, truthValue);
                    tObj("rsvpSenderAdspecGuaranteedBreak", 20, 29, (byte) 6, truthValue);
                    tObj("rsvpSenderAdspecGuaranteedCtot", 20, 30, (byte) 6, integer32); units("bytes");
                    tObj("rsvpSenderAdspecGuaranteedDtot", 20, 31, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpSenderAdspecGuaranteedCsum", 20, 32, (byte) 6, integer32); units("bytes");
                    tObj("rsvpSenderAdspecGuaranteedDsum", 20, 33, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpSenderAdspecGuaranteedHopCount", 20, 34, (byte) 6, unsigned16);
                    tObj("rsvpSenderAdspecGuaranteedPathBw", 20, 35, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpSenderAdspecGuaranteedMinLatency", 20, 36, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpSenderAdspecGuaranteedMtu", 20, 37, (byte) 6, unsigned16); units("bytes");
                    tObj("rsvpSenderAdspecCtrlLoadSvc", 20, 38, (byte) 6, truthValue);
                    tObj("rsvpSenderAdspecCtrlLoadBreak", 20, 39, (byte) 6, truthValue);
                    tObj("rsvpSenderAdspecCtrlLoadHopCount", 20, 40, (byte) 6, unsigned16);
                    tObj("rsvpSenderAdspecCtrlLoadPathBw", 20, 41, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpSenderAdspecCtrlLoadMinLatency", 20, 42, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpSenderAdspecCtrlLoadMtu", 20, 43, (byte) 6, unsigned16); units("bytes");
                    tObj("rsvpSenderStatus", 20, 44, (byte) 6, rowStatus);
                    tObj("rsvpSenderTTL", 20, 45, (byte) 2, unsigned8);
            oObj("rsvpSenderOutInterfaceTable", 1, 3, (byte) 1);
                // Position 67, under table 66; it has one column and takes its whole key from
                // rsvpSessionNumber, rsvpSenderNumber and ifIndex, as set in _objIdxs.
                iObj("rsvpSenderOutInterfaceEntry", 66, 1, (byte) 1);
                    tObj("rsvpSenderOutInterfaceStatus", 67, 1, (byte) 2, rowStatus);
            tObj("rsvpResvNewIndex", 2, 3, (byte) 3, nonNegativeInt);
            oObj("rsvpResvTable", 1, 4, (byte) 1);
                // Position 71; its columns are 72 to 101, keyed by rsvpSessionNumber and
                // rsvpResvNumber (72).
                iObj("rsvpResvEntry", 70, 1, (byte) 1);
                    tObj("rsvpResvNumber", 71, 1, (byte) 1, nonNegativeInt);
                    tObj("rsvpResvType", 71, 2, (byte) 6, typeRange);
                    tObj("rsvpResvDestAddr", 71, 3, (byte) 6, addressType);
                    tObj("rsvpResvSenderAddr", 71, 4, (byte) 6, addressType);
                    tObj("rsvpResvDestAddrLength", 71, 5, (byte) 6, addressLength);
                    tObj("rsvpResvSenderAddrLength", 71, 6, (byte) 6, addressLength);
                    tObj("rsvpResvProtocol", 71, 7, (byte) 6, typeRange);
                    tObj("rsvpResvDestPort", 71, 8, (byte) 6, portType);
                    tObj("rsvpResvPort", 71, 9, (byte) 6, portType);
                    tObj("rsvpResvHopAddr", 71, 10, (byte) 6, addressType);
                    tObj("rsvpResvHopLih", 71, 11, (byte) 6, integer32);
                    tObj("rsvpResvInterface", 71, 12, (byte) 6, interfaceType);
                    tObj("rsvpResvService", 71, 13, (byte) 6, serviceType);
                    tObj("rsvpResvTSpecRate", 71, 14, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpResvTSpecPeakRate", 71, 15, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpResvTSpecBurst", 71, 16, (byte) 6, nonNegativeInt); units("bytes");
                    tObj("rsvpResvTSpecMinTU", 71, 17, (byte) 6, nonNegativeInt);
                    tObj("rsvpResvTSpecMaxTU", 71, 18, (byte) 6, nonNegativeInt);
                    tObj("rsvpResvRSpecRate", 71, 19, (byte) 6, nonNegativeInt); units("bits per second");
                    tObj("rsvpResvRSpecSlack", 71, 20, (byte) 6, integer32); units("microseconds");
                    tObj("rsvpResvInterval", 71, 21, (byte) 6, nonNegativeInt);
                    tObj("rsvpResvScope", 71, 22, (byte) 6, longOctetString);
                    tObj("rsvpResvShared", 71, 23, (byte) 6, truthValue);
                    tObj("rsvpResvExplicit", 71, 24, (byte) 6, truthValue);
                    tObj("rsvpResvRSVPHop", 71, 25, (byte) 6, truthValue);
                    tObj("rsvpResvLastChange", 71, 26, (byte) 2, timeTicks);
                    tObj("rsvpResvPolicy", 71, 27, (byte) 6, longOctetString);
                    tObj("rsvpResvStatus", 71, 28, (byte) 6, rowStatus);
                    tObj("rsvpResvTTL", 71, 29, (byte) 2, unsigned8);
                    tObj("rsvpResvFlowId", 71, 30, (byte) 2, flowIdType);
            tObj("rsvpResvFwdNewIndex", 2, 4, (byte) 3, nonNegativeInt);
            oObj("rsvpResvFwdTable", 1, 5, (byte) 1);
                // Position 104, under table 103, with columns 105 to 134. The access byte here is
                // 2 for almost every column, unlike the 6 used in the resv table;
                // rsvpResvFwdStatus carries 3.
                iObj("rsvpResvFwdEntry", 103, 1, (byte) 1);
                    tObj("rsvpResvFwdNumber", 104, 1, (byte) 1, nonNegativeInt);
                    tObj("rsvpResvFwdType", 104, 2, (byte) 2, typeRange);
                    tObj("rsvpResvFwdDestAddr", 104, 3, (byte) 2, addressType);
                    tObj("rsvpResvFwdSenderAddr", 104, 4, (byte) 2, addressType);
                    tObj("rsvpResvFwdDestAddrLength", 104, 5, (byte) 2, addressLength);
                    tObj("rsvpResvFwdSenderAddrLength", 104, 6, (byte) 2, addressLength);
                    tObj("rsvpResvFwdProtocol", 104, 7, (byte) 2, typeRange);
                    tObj("rsvpResvFwdDestPort", 104, 8, (byte) 2, portType);
                    tObj("rsvpResvFwdPort", 104, 9, (byte) 2, portType);
                    tObj("rsvpResvFwdHopAddr", 104, 10, (byte) 2, addressType);
                    tObj("rsvpResvFwdHopLih", 104, 11, (byte) 2, integer32);
                    tObj("rsvpResvFwdInterface", 104, 12, (byte) 2, interfaceType);
                    tObj("rsvpResvFwdService", 104, 13, (byte) 2, serviceType);
                    tObj("rsvpResvFwdTSpecRate", 104, 14, (byte) 2, nonNegativeInt); units("bits per second");
                    tObj("rsvpResvFwdTSpecPeakRate", 104, 15, (byte) 2, nonNegativeInt); units("bits per second");
                    tObj("rsvpResvFwdTSpecBurst", 104, 16, (byte) 2, nonNegativeInt); units("bytes");
                    tObj("rsvpResvFwdTSpecMinTU", 104, 17, (byte) 2, nonNegativeInt);
                    tObj("rsvpResvFwdTSpecMaxTU", 104, 18, (byte) 2, nonNegativeInt);
                    tObj("rsvpResvFwdRSpecRate", 104, 19, (byte) 2, nonNegativeInt); units("bytes per second");
                    tObj("rsvpResvFwdRSpecSlack", 104, 20, (byte) 2, integer32); units("microseconds");
                    tObj("rsvpResvFwdInterval", 104, 21, (byte) 2, nonNegativeInt);
                    tObj("rsvpResvFwdScope", 104, 22, (byte) 2, longOctetString);
                    tObj("rsvpResvFwdShared", 104, 23, (byte) 2, truthValue);
                    tObj("rsvpResvFwdExplicit", 104, 24, (byte) 2, truthValue);
                    tObj("rsvpResvFwdRSVPHop", 104, 25, (byte) 2, truthValue);
                    tObj("rsvpResvFwdLastChange", 104, 26, (byte) 2, timeTicks);
                    tObj("rsvpResvFwdPolicy", 104, 27, (byte) 2, longOctetString);
                    tObj("rsvpResvFwdStatus", 104, 28, (byte) 3, rowStatus);
                    tObj("rsvpResvFwdTTL", 104, 29, (byte) 2, unsigned8);
                    tObj("rsvpResvFwdFlowId", 104, 30, (byte) 2, flowIdType);
            oObj("rsvpIfTable", 1, 6, (byte) 1);
                // Position 136, keyed only by ifIndex (-2) in _objIdxs, so it declares no number
                // column of its own.
                iObj("rsvpIfEntry", 135, 1, (byte) 1);
                    tObj("rsvpIfUdpNbrs", 136, 1, (byte) 2, gauge32);
                    tObj("rsvpIfIpNbrs", 136, 2, (byte) 2, gauge32);
                    tObj("rsvpIfNbrs", 136, 3, (byte) 2, gauge32);
                    tObj("rsvpIfRefreshBlockadeMultiple", 136, 4, (byte) 6, multipleRange);
                    tObj("rsvpIfRefreshMultiple", 136, 5, (byte) 6, multipleRange);
                    tObj("rsvpIfTTL", 136, 6, (byte) 6, unsigned8);
                    tObj("rsvpIfRefreshInterval", 136, 7, (byte) 6, nonNegativeInt); units("milliseconds");
                    tObj("rsvpIfRouteDelay", 136, 8, (byte) 6, nonNegativeInt); units("hundredths\tof a second");
                    tObj("rsvpIfEnabled", 136, 9, (byte) 6, truthValue);
                    tObj("rsvpIfUdpRequired", 136, 10, (byte) 6, truthValue);
                    tObj("rsvpIfStatus", 136, 11, (byte) 6, rowStatus);
            oObj("rsvpNbrTable", 1, 7, (byte) 1);
                // Position 149; columns 150 to 152, keyed by ifIndex and then rsvpNbrAddress
                // (150).
                iObj("rsvpNbrEntry", 148, 1, (byte) 1);
                    tObj("rsvpNbrAddress", 149, 1, (byte) 1, addressType);
                    // Inline enumeration: ip is 1, udp 2, both 3.
                    tObj("rsvpNbrProtocol", 149, 2, (byte) 6, new ENUMERATED(1,"ip",2,"udp",3,"both"));
                    tObj("rsvpNbrStatus", 149, 3, (byte) 6, rowStatus);
            // Parent 3 is rsvpNotificationsPrefix, at arc 0. The last two calls hang under 4,
            // rsvpConformance, at arcs 1 and 2. These are positions 153 to 155, the last ones
            // counted by _numberOfObjs.
            oObj("rsvpNotifications", 3, 0, (byte) 1);
            oObj("rsvpGroups", 4, 1, (byte) 1);
            oObj("rsvpCompliances", 4, 2, (byte) 1);
    }
}
