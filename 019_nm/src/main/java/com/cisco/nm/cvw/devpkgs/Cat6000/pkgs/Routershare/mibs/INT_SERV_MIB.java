/*
 * Describes the INT-SERV-MIB to the MIB service as a flat list of 43 objects. The constructor sets
 * the module name, the source file, the imported modules, the external references and the object
 * count. createObjs then registers each object in order. Every object names its parent by its
 * position in that list, so the call order matters. Inserting or removing a call shifts every
 * later position and breaks the parent numbers, the pairs in _objIdxs and the count.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class INT_SERV_MIB extends Mib {
    /**
     * Shared column types reused by many objects below; nonNegativeIntType accepts 0 to
     * Integer.MAX_VALUE.
     */
    private static final SnmpType nonNegativeIntType = new INTEGER(new Range[] { new Range(0, Integer.MAX_VALUE) });
    private static final SnmpType integer32Type = SnmpType.Integer32;
    /**
     * Row status names are numbered from 1, so active is 1 and destroy is 6; the status column of
     * each table uses this type.
     */
    private static final SnmpType statusType = new ENUMERATED(1, new String[] { "active", "notInService", "notReady",
            "createAndGo", "createAndWait", "destroy" });
    private static final SnmpType protocolType = new INTEGER(new Range[] { new Range(1, 255) });
    private static final SnmpType addressType = new OCTET_STRING(4, 16);
    private static final SnmpType addressLengthType = new INTEGER(new Range[] { new Range(0, 128) });
    private static final SnmpType portType = new OCTET_STRING(2, 4);
    private static final SnmpType counter32Type = SnmpType.Counter32;


    private static final SnmpType endType = null;

    //constructor
    public INT_SERV_MIB()
    {
        _name = "INT-SERV-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/INT-SERV-MIB.my";
        _usedMibs = new String[] {"IF-MIB","SNMPv2-SMI"};
        _extObjRefs = new String[] {"mib-2", "ifIndex"};
        // Must equal the number of oObj, iObj and tObj calls in createObjs: 5 group nodes, 2
        // tables, 2 entries, 6 plus 25 columns, intSrvFlowNewIndex and 2 conformance nodes make
        // 43.
        _numberOfObjs = 43;
        // Pairs an entry's position with an index position. Entry 6 (intSrvIfAttribEntry) goes
        // with -2, which lines up with ifIndex in _extObjRefs. Entry 14 (intSrvFlowEntry) goes
        // with 15, its first column intSrvFlowNumber.
        _objIdxs = new short[][] {{6,-2},{14,15}};
    }

    protected void createObjs() {
        // Position 0 with parent -1, which lines up with mib-2 in _extObjRefs, and sub-identifier
        // 52. In every later call the second argument is the position of the parent in this
        // sequence.
        oObj("intSrv", -1, 52, (byte)1);
        oObj("intSrvObjects", 0, 1, (byte)1);
        oObj("intSrvGenObjects", 0, 2, (byte)1);
        oObj("intSrvNotifications", 0, 3, (byte)1);
        oObj("intSrvConformance", 0, 4, (byte)1);
        oObj("intSrvIfAttribTable", 1, 1, (byte)1);
        // Position 6; the six columns that follow name it as their parent.
        iObj("intSrvIfAttribEntry", 5, 1, (byte)1);
        tObj("intSrvIfAttribAllocatedBits", 6, 1, (byte)2, nonNegativeIntType);
          // Each units call sits straight after the column it describes.
          units("Bits per second");
        tObj("intSrvIfAttribMaxAllocatedBits", 6, 2,
			(byte)6, nonNegativeIntType);
	  units("Bits per second");
        tObj("intSrvIfAttribAllocatedBuffer", 6, 3, (byte)2, nonNegativeIntType);
          units("Bytes");
	tObj("intSrvIfAttribFlows", 6, 4, (byte)2, SnmpType.Gauge32);
        tObj("intSrvIfAttribPropagationDelay", 6, 5, (byte)6, integer32Type);
          units("microseconds");
        tObj("intSrvIfAttribStatus", 6, 6, (byte)6, statusType);
        oObj("intSrvFlowTable", 1, 2, (byte)1);
        // Position 14; columns 15 to 39 follow under it.
        iObj("intSrvFlowEntry", 13, 1, (byte)1);
        tObj("intSrvFlowNumber", 14, 1, (byte)1, nonNegativeIntType);
        tObj("intSrvFlowType", 14, 2, (byte)6, protocolType);
        tObj("intSrvFlowOwner", 14, 3, (byte)6,
                new ENUMERATED(1, "other", 2, "rsvp", 3, "management"));
        tObj("intSrvFlowDestAddr", 14, 4, (byte)6, addressType);
        tObj("intSrvFlowSenderAddr", 14, 5, (byte)6, addressType);
        tObj("intSrvFlowDestAddrLength", 14, 6, (byte)6, addressLengthType);
        tObj("intSrvFlowSenderAddrLength", 14, 7, (byte)6, addressLengthType);
        tObj("intSrvFlowProtocol", 14, 8, (byte)6, protocolType);
	tObj("intSrvFlowDestPort", 14, 9, (byte)6, portType);
	tObj("intSrvFlowPort", 14, 10, (byte)6, portType);
        // FlowId accepts 0 to 16777215, the largest value that fits in 24 bits.
        tObj("intSrvFlowFlowId", 14, 11, (byte)2, new INTEGER(new Range[]{
		new Range(0, 16777215)}));
        tObj("intSrvFlowInterface", 14, 12, (byte)6, new Integer32(new Range[]{
		new Range(1, Integer.MAX_VALUE)}));
        tObj("intSrvFlowIfAddr", 14, 13, (byte)6, addressType);
        tObj("intSrvFlowRate", 14, 14, (byte)6, nonNegativeIntType);
          units("bits per second");
        tObj("intSrvFlowBurst", 14, 15, (byte)6, nonNegativeIntType);
          units("bytes");
        tObj("intSrvFlowWeight", 14, 16, (byte)6, integer32Type);
        tObj("intSrvFlowQueue", 14, 17, (byte)6, integer32Type);
        tObj("intSrvFlowMinTU", 14, 18, (byte)6, nonNegativeIntType);
        tObj("intSrvFlowMaxTU", 14, 19, (byte)6, nonNegativeIntType);
        tObj("intSrvFlowBestEffort", 14, 20, (byte)2, counter32Type);
        tObj("intSrvFlowPoliced", 14, 21, (byte)2, counter32Type);
        tObj("intSrvFlowDiscard", 14, 22, (byte)6,
                new ENUMERATED(1, "true", 2, "false"));
        // The value-and-name pair form is needed here because the values jump from 2 to 5.
        tObj("intSrvFlowService", 14, 23, (byte)2,
                new ENUMERATED(1, "bestEffort", 2, "guaranteedDelay", 5, "controlledLoad"));
        tObj("intSrvFlowOrder", 14, 24, (byte)6, new INTEGER(new Range[]{
		new Range(0, 65535)}));
        tObj("intSrvFlowStatus", 14, 25, (byte)6, statusType);
        // Parent 2 places this scalar under intSrvGenObjects rather than under a table entry.
        tObj("intSrvFlowNewIndex", 2, 1, (byte)3, nonNegativeIntType);
        // Parent 4 is intSrvConformance, so the groups and compliances nodes sit outside the
        // object tree.
        oObj("intSrvGroups", 4, 1, (byte)1);
        oObj("intSrvCompliances", 4, 2, (byte)1);
    }
}
