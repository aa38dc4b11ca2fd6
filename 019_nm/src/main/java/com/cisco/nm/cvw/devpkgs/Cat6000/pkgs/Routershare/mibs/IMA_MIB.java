/*
 * Describes the IMA-MIB object tree to the Mib base class. The constructor sets the MIB name,
 * source path, the MIBs it depends on, the external objects it hangs from, the object count and
 * the table index map, and createObjs registers each node in turn. Value types are built once as
 * static fields and shared by columns that take the same value set. Each oObj, iObj or tObj call
 * adds one node whose second argument lines up with the zero-based call position of its parent.
 * Call order is therefore part of the data: adding or removing a call shifts every later position
 * and each number that refers to it, including those in _objIdxs and _numberOfObjs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class IMA_MIB extends Mib
{
    /**
     * Only fills the protected fields inherited from Mib; the nodes themselves are added by
     * createObjs.
     */
    public IMA_MIB()
    {
        super();
        _name = "IMA-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/IMA-MIB.my";
        // Dependencies of this MIB; IF-MIB is where the ifIndex named in _extObjRefs comes from.
        _usedMibs = new String[] {"IF-MIB","SNMPv2-SMI-v1"};
        // Negative references in this file line up with this array: -1 with enterprises, which
        // atmForum hangs from, and -2 with ifIndex, which keys the link-based tables in _objIdxs.
        _extObjRefs = new String[] {"enterprises","ifIndex"};
        // Equals the number of oObj, iObj and tObj calls in createObjs, which take positions 0 to
        // 163; keep it in step when nodes are added or removed.
        _numberOfObjs = 164;
        // Each row starts with the position of a table entry node, and the remaining numbers line
        // up with its index columns, either by position or as -2 for ifIndex. For example,
        // {97,11,98} pairs imaGroupIntervalEntry (position 97) with imaGroupIndex (11) and
        // imaGroupIntervalNumber (98), and {126,-2,127} pairs imaLinkIntervalEntry with ifIndex
        // and imaLinkIntervalNumber.
        _objIdxs = new short[][] {{10,11},{52,-2},{55,56},{92,11},{97,11,98},{103,11},{108,-2},{126,-2,127},{145,-2}};
    }
    
    // ----- data type definitions
    private static final SnmpType rowStatus = new ENUMERATED(1,new String[] {
       "active","notInService","notReady","createAndGo","createAndWait","destroy"});
    /**
     * Starts at 1, unlike linkIndex, which allows 0; shared by imaGroupIfIndex and imaLinkIfIndex.
     */
    private static final SnmpType ifIndex = new Integer32(new Range[] {
       new Range(1,Integer.MAX_VALUE)});
    /**
     * Shared by the near-end and far-end group state columns, so both accept the same nine names.
     */
    private static final SnmpType groupState = new ENUMERATED(1,new String[] {
       "notConfigured","startUp","startUpAck","configAbortUnsupportedM","configAbortIncompatibleSymmetry","configAbortOther",
       "insufficientLinks","blocked","operational"
    });
    /**
     * Bounds 1 to 32, used for both the minimum Tx and the minimum Rx link counts.
     */
    private static final SnmpType minNumLinks = new INTEGER(new Range[] {
       new Range(1,32)});
    /**
     * Pairs each number with the name after it: 1 is ctc and 2 is itc.
     */
    private static final SnmpType clockMode = new ENUMERATED(1,"ctc",2,"itc");
    /**
     * Range 0 to Integer.MAX_VALUE; used by the Tx and Rx timing reference links, the least-delay
     * link and the test link column.
     */
    private static final SnmpType linkIndex = new Integer32(new Range[] {
       new Range(0,Integer.MAX_VALUE)});
    /**
     * Range 0 to 255; also reused for imaLinkRxTestPattern, so narrowing it affects that column
     * too.
     */
    private static final SnmpType imaId = new INTEGER(new Range[] {
       new Range(0,255)});
    /**
     * Here the stored number equals the number in the name, for example 128 is m128, rather than
     * counting 1, 2, 3, 4.
     */
    private static final SnmpType frameLength = new ENUMERATED(32,"m32",64,"m64",128,"m128",256,"m256");
    /**
     * Spans the full int range; besides the delay columns it is also used by imaGroupMappingIndex
     * and imaLinkGroupIndex, so any change to it reaches them as well.
     */
    private static final SnmpType delay = new INTEGER(new Range[] {
       new Range(Integer.MIN_VALUE,Integer.MAX_VALUE)});
    /**
     * Range 1 to 5, shared by imaGroupBetaValue and imaGroupGammaValue.
     */
    private static final SnmpType betaGammaValue = new INTEGER(new Range[] {
       new Range(1,5)});
    /**
     * Used by every column of the current, interval and total tables, while the cumulative
     * counters in the group and link tables use counter instead.
     */
    private static final SnmpType gauge = SnmpType.Gauge;
    private static final SnmpType counter = SnmpType.Counter;
    /**
     * Shared by imaGroupTestProcStatus and imaLinkTestProcStatus.
     */
    private static final SnmpType testProcStatus = new ENUMERATED(1,"disabled",2,"operating",3,"linkFail");
    /**
     * Range 0 to 96 for the valid and invalid interval counts; intervalNumber below starts at 1,
     * so a count can be 0 while an interval number cannot.
     */
    private static final SnmpType intervalCount = new INTEGER(new Range[] {
       new Range(0,96)});
    /**
     * Range 0 to 899, used by both the group and the link time-elapsed columns.
     */
    private static final SnmpType timeElapsed = new INTEGER(new Range[] {
       new Range(0,899)});
    /**
     * Shared by all four near-end and far-end Tx and Rx link state columns.
     */
    private static final SnmpType linkState = new ENUMERATED(1, new String[] {
       "notInGroup","unusableNoGivenReason","unusableFault","unusableMisconnected","unusableInhibited",
       "unusableFailed","usable","active"
    });
    /**
     * Shared by the near-end and far-end Rx failure status columns.
     */
    private static final SnmpType rxFailureStatus = new ENUMERATED(1, new String[] {
       "noFailure", "imaLinkFailure", "lifFailure", "lodsFailure", "misConnected", "blocked",
       "fault", "farEndTxLinkUnusable", "farEndRxLinkUnusable"
    });
    /**
     * Range 0 to 31, used by imaLinkTxLid and imaLinkRxLid.
     */
    private static final SnmpType linkId = new INTEGER(new Range[] {
       new Range(0, 31)});
    /**
     * Range 1 to 96, keying both the group and the link interval tables.
     */
    private static final SnmpType intervalNumber = new INTEGER(new Range[] {
       new Range(1, 96)});    
    private static final SnmpType tEnd = null;

    // ----- object type definitions
    protected void createObjs()
    {
        // Position 0. The second argument of each later call names its parent by position and the
        // third is the node's own number under it, so atmForum is 353 under enterprises (reference
        // -1).
        oObj("atmForum",-1,353,(byte)1);
                oObj("atmForumNetworkManagement",0,5,(byte)1);
                        oObj("atmfIma",1,7,(byte)1);
                                oObj("atmfImaMib",2,1,(byte)1);
                                        // Position 4; every scalar and table of the MIB below
                                        // hangs from this node.
                                        oObj("atmfImaMibObjects",3,1,(byte)1);
                                        oObj("atmfImaMibTraps",3,2,(byte)1);
                                                oObj("atmfImaMibTrapPrefix",5,0,(byte)1);
                                        oObj("atmfImaMibConformance",3,3,(byte)1);
                        // The first tObj form with no text argument; position 8, directly under
                        // position 4.
                        tObj("imaGroupNumber",4,1,(byte)2,new INTEGER(new Range[] {
                              new Range(0,Integer.MAX_VALUE)}));
                        // Position 9, and its entry takes position 10, so the group columns under
                        // it sit at 10 plus their own number, for example imaGroupTimeElapsed (40)
                        // at 50.
                        oObj("imaGroupTable",4,2,(byte)1);
                        iObj("imaGroupEntry",9,1,(byte)1);
                        // Position 11 is what _objIdxs uses to key imaGroupEntry,
                        // imaGroupCurrentEntry, imaGroupIntervalEntry and imaGroupTotalEntry, so
                        // it must stay at that position.
                        tObj("imaGroupIndex","GroupIndex",10,1,(byte)1,new INTEGER(new Range[] {
                              new Range(1,Integer.MAX_VALUE)}));
                        // This tObj form adds a human-readable text after the name; calls without
                        // one use the shorter form.
                        tObj("imaGroupRowStatus","Row Status",10,2,(byte)6,rowStatus);
                        tObj("imaGroupIfIndex","Interface Index",10,3,(byte)2,ifIndex);
                        tObj("imaGroupNeState",10,4,(byte)2,groupState);
                        tObj("imaGroupFeState",10,5,(byte)2,groupState);
                        // A one-off enumeration built inline because no other column shares these
                        // twelve names.
                        tObj("imaGroupFailureStatus",10,6,(byte)2,new ENUMERATED(1,new String[] {
                            "noFailure","startUpNe","startUpFe","invalidMValueNe","invalidMValueFe","failedAssymetricNe",
                            "failedAssymetricFe","insufficientLinksNe","insufficientLinksFe","blockedNe","blockedFe","otherFailure"
                        }));
                        tObj("imaGroupSymmetry","Symmetry",10,7,(byte)6,new ENUMERATED(1,
                            "symmetricOperation",2,"asymmetricOperation",3,"asymmetricConfiguration"
                        ));
                        tObj("imaGroupMinNumTxLinks","Tx Links",10,8,(byte)6,minNumLinks);
                        tObj("imaGroupMinNumRxLinks","Rx Links",10,9,(byte)6,minNumLinks);
                        tObj("imaGroupNeTxClkMode",10,10,(byte)6,clockMode);
                        tObj("imaGroupFeTxClkMode","Far-End Transmission Clocking mode",10,11,(byte)2,clockMode);
                        tObj("imaGroupTxTimingRefLink",10,12,(byte)2,linkIndex);
                        tObj("imaGroupRxTimingRefLink",10,13,(byte)2,linkIndex);
                        tObj("imaGroupLastChange","Last Change",10,14,(byte)2,SnmpType.DateAndTime);
                        tObj("imaGroupTxImaId","Near-End ImaID",10,15,(byte)6,imaId);
                        tObj("imaGroupRxImaId","Far-End ImaID",10,16,(byte)2,imaId);
                        tObj("imaGroupTxFrameLength","Tx FrameLength",10,17,(byte)6,frameLength);
                        tObj("imaGroupRxFrameLength","Rx FrameLength",10,18,(byte)2,frameLength);
                        tObj("imaGroupDiffDelayMax",10,19,(byte)6,delay);
                        tObj("imaGroupLeastDelayLink",10,20,(byte)2,linkIndex);
                        tObj("imaGroupDiffDelayMaxObs",10,21,(byte)2,delay);
                        // Built inline with the range 1 to 2, since no other column uses it.
                        tObj("imaGroupAlphaValue","AlphaValue",10,22,(byte)6,new INTEGER(new Range[] {new Range(1,2)}));
                        tObj("imaGroupBetaValue","BetaValue",10,23,(byte)6,betaGammaValue);
                        tObj("imaGroupGammaValue","GammaValue",10,24,(byte)6,betaGammaValue);
                        tObj("imaGroupRunningSecs","RunningSecs",10,25,(byte)2,gauge);
                        tObj("imaGroupUnavailSecs","UnavailableSecs",10,26,(byte)2,counter);
                        tObj("imaGroupNeNumFailures","Near-End Failures",10,27,(byte)2,counter);
                        tObj("imaGroupFeNumFailures","Far-End Failures",10,28,(byte)2,counter);
                        tObj("imaGroupTxAvailCellRate","Available Tx Cell Rate",10,29,(byte)2,gauge);
                        tObj("imaGroupRxAvailCellRate","Available Rx Cell Rate",10,30,(byte)2,gauge);
                        tObj("imaGroupNumTxCfgLnks",10,31,(byte)2,gauge);
                        tObj("imaGroupNumRxCfgLnks",10,32,(byte)2,gauge);
                        tObj("imaGroupNumTxActLnks","Tx Active Links",10,33,(byte)2,gauge);
                        tObj("imaGroupNumRxActLnks","Rx Active Links",10,34,(byte)2,gauge);
                        tObj("imaGroupTestLinkIfIndex",10,35,(byte)6,linkIndex);
                        // Range -1 to 255 is built inline, one lower than imaId.
                        tObj("imaGroupTestPattern",10,36,(byte)6,new INTEGER(new Range[] {new Range(-1,255)}));
                        tObj("imaGroupTestProcStatus",10,37,(byte)6,testProcStatus);
                        tObj("imaGroupValidIntervals",10,38,(byte)2,intervalCount);
                        tObj("imaGroupInvalidIntervals",10,39,(byte)2,intervalCount);
                        tObj("imaGroupTimeElapsed",10,40,(byte)2,timeElapsed);
                        // Position 51, with its entry at 52 and a single column at 53; _objIdxs
                        // keys entry 52 by ifIndex (-2).
                        oObj("imaGroupMappingTable",4,3,(byte)1);
                        iObj("imaGroupMappingEntry",51,1,(byte)1);
                        tObj("imaGroupMappingIndex",52,1,(byte)2,delay);
                        // Position 54, with its entry at 55 and its columns at 55 plus their own
                        // number, ending with imaLinkTimeElapsed at 88.
                        oObj("imaLinkTable",4,4,(byte)1);
                        iObj("imaLinkEntry",54,1,(byte)1);
                        // Position 56, paired with entry 55 in the _objIdxs row {55,56}.
                        tObj("imaLinkIfIndex","Interface Index",55,1,(byte)1,ifIndex);
                        tObj("imaLinkRowStatus","RowStatus",55,2,(byte)6,rowStatus);
			// Uses the full-range delay type for a group reference.
			tObj("imaLinkGroupIndex","Group Index",55,3,(byte)6,delay);
			tObj("imaLinkNeTxState","Near End Transmission State",55,4,(byte)2,linkState);
			tObj("imaLinkNeRxState","Near End Reception State",55,5,(byte)2,linkState);
			tObj("imaLinkFeTxState","Far End Transmission State",55,6,(byte)2,linkState);
			tObj("imaLinkFeRxState","Far End Reception State",55,7,(byte)2,linkState);
			tObj("imaLinkNeRxFailureStatus","Near End Rx Failure status",55,8,(byte)2,rxFailureStatus);
			tObj("imaLinkFeRxFailureStatus","Far End Rx Failure status",55,9,(byte)2,rxFailureStatus);
			tObj("imaLinkTxLid","Transmission Id",55,10,(byte)2,linkId);
			tObj("imaLinkRxLid","Reception Id",55,11,(byte)2,linkId);
			tObj("imaLinkRelDelay","Relative Delay",55,12,(byte)2,delay);
			tObj("imaLinkImaViolations","Link Violations",55,13,(byte)2,counter);
			tObj("imaLinkOifAnomalies","Oif Anomalies",55,14,(byte)2,counter);
			tObj("imaLinkNeSevErroredSecs","Near End Severely Errored Seconds",55,15,(byte)2,counter);
			tObj("imaLinkFeSevErroredSecs","Far End Severely Errored Seconds",55,16,(byte)2,counter);
			tObj("imaLinkNeUnavailSecs","Near End Unavailable Seconds",55,17,(byte)2,counter);
			tObj("imaLinkFeUnavailSecs","Far End Unavailable Seconds",55,18,(byte)2,counter);
			tObj("imaLinkNeTxUnusableSecs","Near End Tx Unusable Seconds",55,19,(byte)2,counter);
			tObj("imaLinkNeRxUnusableSecs","Near End Rx Unusable Seconds",55,20,(byte)2,counter);
			tObj("imaLinkFeTxUnusableSecs","Far End Tx Unusable Seconds",55,21,(byte)2,counter);
			tObj("imaLinkFeRxUnusableSecs","Far End Rx Unusable Seconds",55,22,(byte)2,counter);
			tObj("imaLinkNeTxNumFailures","Near End Tx Failures",55,23,(byte)2,counter);
			tObj("imaLinkNeRxNumFailures","Near End Rx Failures",55,24,(byte)2,counter);
			tObj("imaLinkFeTxNumFailures","Far End Tx Failures",55,25,(byte)2,counter);
			tObj("imaLinkFeRxNumFailures","Far End Rx Failures",55,26,(byte)2,counter);
			tObj("imaLinkTxStuffs","Tx Stuffs Inserted",55,27,(byte)2,counter);
			tObj("imaLinkRxStuffs","Rx Stuffs Inserted",55,28,(byte)2,counter);
			tObj("imaLinkRxTestPattern",55,29,(byte)2,imaId);
			tObj("imaLinkTestProcStatus","Test status",55,30,(byte)2,testProcStatus);
			tObj("imaLinkValidIntervals",55,31,(byte)2,intervalCount);
			tObj("imaLinkInvalidIntervals",55,32,(byte)2,intervalCount);
			tObj("imaLinkTimeElapsed","Time Elasped",55,33,(byte)2,timeElapsed);
                        // Two scalars placed between the tables directly under position 4, at
                        // positions 89 and 90 with their own numbers 5 and 6.
                        tObj("imaAlarmStatus",4,5,(byte)2,new ENUMERATED(1,"cleared",2,"declared"));
			tObj("imaAlarmType",4,6,(byte)2,new ENUMERATED(1,new String[] {
			  "imaAlarmLinkLif","imaAlarmLinkLods","imaAlarmLinkTxMisConnect","imaAlarmLinkRfi",
                          "imaAlarmLinkFault","imaAlarmLinkTxUnusableFe","imaAlarmLinkRxUnusableFe","imaAlarmGroupStartupFe",
			  "imaAlarmGroupCfgAbort","imaAlarmGroupCfgAbortFe","imaAlarmGroupInsuffLinks","imaAlarmGroupInsuffLinksFe",
			  "imaAlarmGroupBlockedFe","imaAlarmGroupTimingSynch"
			}));
                        // Positions 91 and 92, with columns 93 to 95; _objIdxs keys this entry by
                        // imaGroupIndex at 11.
                        oObj("imaGroupCurrentTable",4,7,(byte)1);
                        iObj("imaGroupCurrentEntry",91,1,(byte)1);
			tObj("imaGroupCurrentUnavailSecs","UnavailableSecs",92,1,(byte)2,gauge);
			tObj("imaGroupCurrentNeNumFailures","Near-End Failures",92,2,(byte)2,gauge);
			tObj("imaGroupCurrentFeNumFailures",92,3,(byte)2,gauge);
                        // Positions 96 and 97, with columns 98 to 101; the first column is itself
                        // an index alongside imaGroupIndex.
                        oObj("imaGroupIntervalTable",4,8,(byte)1);
                        iObj("imaGroupIntervalEntry",96,1,(byte)1);
			tObj("imaGroupIntervalNumber",97,1,(byte)1,intervalNumber);
			tObj("imaGroupIntervalUnavailSecs","UnavailableSecs",97,2,(byte)2,gauge);
			tObj("imaGroupIntervalNeNumFailures","Near-End Failures",97,3,(byte)2,gauge);
			tObj("imaGroupIntervalFeNumFailures","Far-End Failures",97,4,(byte)2,gauge);
                        // Positions 102 and 103, with columns 104 to 106, keyed by imaGroupIndex
                        // in the row {103,11}.
                        oObj("imaGroupTotalTable",4,9,(byte)1);
                        iObj("imaGroupTotalEntry",102,1,(byte)1);
			tObj("imaGroupTotalUnavailSecs","UnavailableSecs",103,1,(byte)2,gauge);
			tObj("imaGroupTotalNeNumFailures","Near-End Failures",103,2,(byte)2,gauge);
			tObj("imaGroupTotalFeNumFailures",103,3,(byte)2,gauge);
                        // Positions 107 and 108, with sixteen columns at 109 to 124, keyed by
                        // ifIndex only in the row {108,-2}.
                        oObj("imaLinkCurrentTable",4,10,(byte)1);
                        iObj("imaLinkCurrentEntry",107,1,(byte)1);
			tObj("imaLinkCurrentImaViolations","Link Violations",108,1,(byte)2,gauge);
			tObj("imaLinkCurrentOifAnomalies","Oif Anomalies",108,2,(byte)2,gauge);
			tObj("imaLinkCurrentNeSevErroredSecs","Near End Severely Errored Seconds",108,3,(byte)2,gauge);
			tObj("imaLinkCurrentFeSevErroredSecs","Far End Severely Errored Seconds",108,4,(byte)2,gauge);
			tObj("imaLinkCurrentNeUnavailSecs","Near End Unavailable Seconds",108,5,(byte)2,gauge);
			tObj("imaLinkCurrentFeUnavailSecs","Far End Unavailable Seconds",108,6,(byte)2,gauge);
			tObj("imaLinkCurrentNeTxUnusableSecs","Near End Tx Unusable Seconds",108,7,(byte)2,gauge);
			tObj("imaLinkCurrentNeRxUnusableSecs","Near End Rx Unusable Seconds",108,8,(byte)2,gauge);
			tObj("imaLinkCurrentFeTxUnusableSecs","Far End Tx Unusable Seconds",108,9,(byte)2,gauge);
			tObj("imaLinkCurrentFeRxUnusableSecs","Far End Rx Unusable Seconds",108,10,(byte)2,gauge);
			tObj("imaLinkCurrentNeTxNumFailures","Near End Tx Failures",108,11,(byte)2,gauge);
			tObj("imaLinkCurrentNeRxNumFailures","Near End Rx Failures",108,12,(byte)2,gauge);
			tObj("imaLinkCurrentFeTxNumFailures","Far End Tx Failures",108,13,(byte)2,gauge);
			tObj("imaLinkCurrentFeRxNumFailures","Far End Rx Failures",108,14,(byte)2,gauge);
			tObj("imaLinkCurrentTxStuffs","Tx Stuffs Inserted",108,15,(byte)2,gauge);
			tObj("imaLinkCurrentRxStuffs","Rx Stuffs Inserted",108,16,(byte)2,gauge);
                        // Positions 125 and 126; imaLinkIntervalNumber at 127 joins ifIndex as a
                        // second index, and the other sixteen columns run to 143.
                        oObj("imaLinkIntervalTable",4,11,(byte)1);
                        iObj("imaLinkIntervalEntry",125,1,(byte)1);
			tObj("imaLinkIntervalNumber",126,1,(byte)1,intervalNumber);
			tObj("imaLinkIntervalImaViolations",126,2,(byte)2,gauge);
			tObj("imaLinkIntervalOifAnomalies",126,3,(byte)2,gauge);
			tObj("imaLinkIntervalNeSevErroredSecs","Near End Severely Errored Seconds",126,4,(byte)2,gauge);
			tObj("imaLinkIntervalFeSevErroredSecs","Far End Severely Errored Seconds",126,5,(byte)2,gauge);
			tObj("imaLinkIntervalNeUnavailSecs","Near End Unavailable Seconds",126,6,(byte)2,gauge);
			tObj("imaLinkIntervalFeUnavailSecs","Far End Unavailable Seconds",126,7,(byte)2,gauge);
			tObj("imaLinkIntervalNeTxUnusableSecs","Near End Tx Unusable Seconds",126,8,(byte)2,gauge);
			tObj("imaLinkIntervalNeRxUnusableSecs","Near End Rx Unusable Seconds",126,9,(byte)2,gauge);
			tObj("imaLinkIntervalFeTxUnusableSecs","Far End Tx Unusable Seconds",126,10,(byte)2,gauge);
			tObj("imaLinkIntervalFeRxUnusableSecs","Far End Rx Unusable Seconds",126,11,(byte)2,gauge);
			tObj("imaLinkIntervalNeTxNumFailures","Near End Tx Failures",126,12,(byte)2,gauge);
			tObj("imaLinkIntervalNeRxNumFailures","Near End Rx Failures",126,13,(byte)2,gauge);
			tObj("imaLinkIntervalFeTxNumFailures","Far End Tx Failures",126,14,(byte)2,gauge);
			tObj("imaLinkIntervalFeRxNumFailures","Far End Rx Failures",126,15,(byte)2,gauge);
			tObj("imaLinkIntervalTxStuffs","Tx Stuffs Inserted",126,16,(byte)2,gauge);
			tObj("imaLinkIntervalRxStuffs","Rx Stuffs Inserted",126,17,(byte)2,gauge);
                        // Positions 144 and 145, with sixteen columns at 146 to 161, keyed by
                        // ifIndex in the row {145,-2}.
                        oObj("imaLinkTotalTable",4,12,(byte)1);
                        iObj("imaLinkTotalEntry",144,1,(byte)1);
			tObj("imaLinkTotalImaViolations","Link Violations",145,1,(byte)2,gauge);
			tObj("imaLinkTotalOifAnomalies","Oif Anomalies",145,2,(byte)2,gauge);
			tObj("imaLinkTotalNeSevErroredSecs","Near End Severely Errored Seconds",145,3,(byte)2,gauge);
			tObj("imaLinkTotalFeSevErroredSecs","Far End Severely Errored Seconds",145,4,(byte)2,gauge);
			tObj("imaLinkTotalNeUnavailSecs","Near End Unavailable Seconds",145,5,(byte)2,gauge);
			tObj("imaLinkTotalFeUnavailSecs","Far End Unavailable Seconds",145,6,(byte)2,gauge);
			tObj("imaLinkTotalNeTxUnusableSecs","Near End Tx Unusable Seconds",145,7,(byte)2,gauge);
			tObj("imaLinkTotalNeRxUnusableSecs","Near End Rx Unusable Seconds",145,8,(byte)2,gauge);
			tObj("imaLinkTotalFeTxUnusableSecs","Far End Tx Unusable Seconds",145,9,(byte)2,gauge);
			tObj("imaLinkTotalFeRxUnusableSecs","Far End Rx Unusable Seconds",145,10,(byte)2,gauge);
			tObj("imaLinkTotalNeTxNumFailures","Near End Tx Failures",145,11,(byte)2,gauge);
			tObj("imaLinkTotalNeRxNumFailures","Near End Rx Failures",145,12,(byte)2,gauge);
			tObj("imaLinkTotalFeTxNumFailures","Far End Tx Failures",145,13,(byte)2,gauge);
			tObj("imaLinkTotalFeRxNumFailures","Far End Rx Failures",145,14,(byte)2,gauge);
			tObj("imaLinkTotalTxStuffs","Tx Stuffs Inserted",145,15,(byte)2,gauge);
			tObj("imaLinkTotalRxStuffs","Rx Stuffs Inserted",145,16,(byte)2,gauge);
                        // Both hang from atmfImaMibConformance at position 7 and take positions
                        // 162 and 163, the last two of the 164 counted in _numberOfObjs.
                        oObj("atmfImaMibGroups",7,1,(byte)1);
                        oObj("atmfImaMibCompliances",7,2,(byte)1);
    }
}
