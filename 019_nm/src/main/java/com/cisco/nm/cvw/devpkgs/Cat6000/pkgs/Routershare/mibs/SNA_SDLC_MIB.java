/*
 * Describes the SNA-SDLC-MIB object tree to the Mib base class. The constructor sets the module
 * name, source path, imported module, external references, object count and table index lists, and
 * createObjs registers all 146 objects in a fixed order. Each oObj, iObj or tObj call takes a
 * name, the creation-order position of its parent and its sub-identifier, so positions act as
 * references: 5 is sdlcPortAdminEntry and 53 is sdlcLSAddress. Shared SnmpType constants supply
 * the syntax for columns of the same type, and columns with a unique syntax build their own. Port
 * tables sit under sdlcPortGroup and link-station tables under sdlcLSGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class SNA_SDLC_MIB extends Mib {

   public SNA_SDLC_MIB() {
      super();
      _name = "SNA-SDLC-MIB";
      _sourcename = "/users/mibuser/engine/mibs/v2/SNA-SDLC-MIB.my";
      _usedMibs = new String[] { "RFC1213-MIB" };
      // Two parent references in the code fall outside this module and line up with this list by
      // position counted from -1. snaDLC is created with parent -1 and sub-identifier 41, and
      // every row of _objIdxs uses -2 as its first index.
      _extObjRefs = new String[] { "mib-2", 
                                   "ifIndex" };
      // Must equal the number of registration calls in createObjs: 146, from snaDLC at position 0
      // to sdlcPrimaryGroups at 145. Adding or removing an object changes it.
      _numberOfObjs = 146;
      // One row per table entry: the first number is the entry's creation position and the rest
      // are its index objects. The port entries 5, 16 and 31 list only -2, while the link-station
      // entries 52, 73 and 99 also list 53 (sdlcLSAddress), so their rows are keyed by two values.
      _objIdxs = new short[][] {
            new short[] {5, -2},
            new short[] {16, -2},
            new short[] {31, -2},
            new short[] {52, -2, 53},
            new short[] {73, -2, 53},
            new short[] {99, -2, 53}
         };
   }

   /**
    * Several columns reuse these syntaxes. A column whose bounds or labels differ builds its own
    * inline, so swapping in a constant changes what that column accepts. For example,
    * sdlcPortOperName allows 1 to 8 characters while displayName allows 1 to 10.
    */
   private static final SnmpType displayName = new DisplayString(1, 10);
   private static final SnmpType typeEnum = new ENUMERATED(1, "leased", 2, "switched");
   private static final SnmpType topologyEnum = new ENUMERATED(1, "pointToPoint", 2, "multipoint");
   private static final SnmpType statusEnum = new ENUMERATED(1, "inactive", 2, "active");
   private static final SnmpType timeoutInt = new INTEGER(new Range[] {new Range(0, Integer.MAX_VALUE)});
   private static final SnmpType integer32 = SnmpType.Integer32;
   /**
    * Ends with "undefined", so sdlcPortAdminRole, whose list ends with "negotiable", builds its
    * own enumeration instead of using this one.
    */
   private static final SnmpType roleEnum = new ENUMERATED(1, "primary", 2, "secondary", 3, "undefined");
   private static final SnmpType timeTicks = SnmpType.TimeTicks;
   private static final SnmpType counter32 = SnmpType.Counter32;
   private static final SnmpType windowSizeInt = new INTEGER(new Range[] {new Range(1, 127)});
   /**
    * Enumerated values need not be consecutive: these pairs map 8 and 128 to their labels.
    */
   private static final SnmpType moduloEnum = new ENUMERATED(8, "eight", 128, "onetwentyeight");
   private static final SnmpType retryCountInt = new INTEGER(new Range[] {new Range(0, 128)});
   private static final SnmpType commsModeEnum = new ENUMERATED(1, "half", 2, "full");
   private static final SnmpType groupPollInt = new INTEGER(new Range[] {new Range(0, 254)});
   private static final SnmpType yesNoEnum = new ENUMERATED(1, "no", 2, "yes");
   private static final SnmpType xmitRcvCapEnum = new ENUMERATED(1, "twa", 2, "tws");
   private static final SnmpType controlOctetString = new OCTET_STRING(1,2);

   private static final SnmpType tEnd = null;
   
   /**
    * Call order is fixed because each call's position in the sequence is what later calls cite as
    * a parent and what _objIdxs cites as an entry or index. Inserting a call in the middle shifts
    * every later position and breaks those references. The last argument is 1 for group, table and
    * entry nodes, and 2, 3 or 6 for columns, constant within each table.
    */
   protected void createObjs(){
      // Position 0. Its parent, -1, lies outside this module, and 41 is its sub-identifier there.
      oObj("snaDLC", -1, 41, (byte)1);	
      oObj("sdlc", 0, 1, (byte)1);	
      oObj("sdlcPortGroup", 1, 1, (byte)1);	
      oObj("sdlcLSGroup", 1, 2, (byte)1);	
      // Position 4, parented by position 2 (sdlcPortGroup). The entry at position 5 is parented by
      // this table, and the columns by the entry.
      oObj("sdlcPortAdminTable", 2, 1, (byte)1);	
      iObj("sdlcPortAdminEntry", 4, 1, (byte)1);
      
      // Column sub-identifiers run 1 to 9, at positions 6 to 14.
      tObj("sdlcPortAdminName", 5, 1, (byte)3,displayName);
      tObj("sdlcPortAdminRole", 5, 2, (byte)3,new ENUMERATED(1, "primary", 2, "secondary", 3, "negotiable"));
      tObj("sdlcPortAdminType", 5, 3, (byte)3,typeEnum);
      tObj("sdlcPortAdminTopology", 5, 4, (byte)3,topologyEnum);
      tObj("sdlcPortAdminISTATUS", 5, 5, (byte)3,statusEnum);
      tObj("sdlcPortAdminACTIVTO", 5, 6, (byte)3,timeoutInt);
      tObj("sdlcPortAdminPAUSE", 5, 7, (byte)3,timeoutInt);
      tObj("sdlcPortAdminSERVLIM", 5, 8, (byte)3,integer32);
      tObj("sdlcPortAdminSlowPollTimer", 5, 9, (byte)3,timeoutInt);
      // Second port table under position 2: table at 15, entry at 16, columns at 17 to 29.
      oObj("sdlcPortOperTable",  2, 2, (byte)1);	
      iObj("sdlcPortOperEntry" , 15, 1, (byte)1);
      
      // Columns here pass an extra string before the parent position. The remaining arguments keep
      // the same order as in the shorter form.
      tObj("sdlcPortOperName", "Port Name", 16, 1, (byte)2,new DisplayString(1, 8));
      tObj("sdlcPortOperRole", "Port Role", 16, 2, (byte)2,roleEnum);
      tObj("sdlcPortOperType", "Port Type", 16, 3, (byte)2,typeEnum);
      tObj("sdlcPortOperTopology", "Port Topology", 16, 4, (byte)2,topologyEnum);
      tObj("sdlcPortOperISTATUS", "Initial Status", 16, 5, (byte)2,statusEnum);
      tObj("sdlcPortOperACTIVTO", "Active Time Out", 16, 6, (byte)2,timeoutInt);
      tObj("sdlcPortOperPAUSE", "Poll List Min Pause", 16, 7, (byte)2,timeoutInt);
      tObj("sdlcPortOperSlowPollMethod", "Failed Sec LS Poll Method", 16, 8, (byte)2,new ENUMERATED(1, "servlim", 2, "pollpause", 3, "other"));
      tObj("sdlcPortOperSERVLIM", "Num Traverse Poll List", 16, 9, (byte)2,integer32);
      tObj("sdlcPortOperSlowPollTimer", "Failed Sec LS Poll Pause", 16, 10, (byte)2,timeoutInt);
      tObj("sdlcPortOperLastModifyTime", "Last Modified Time", 16, 11, (byte)2,timeTicks);
      tObj("sdlcPortOperLastFailTime", "Last Failed Time", 16, 12, (byte)2,timeTicks);
      tObj("sdlcPortOperLastFailCause", "Last Failed Cause", 16, 13, (byte)2,new ENUMERATED(1, "undefined", 2, "physical"));
      // Third port table, again under position 2: table at 30, entry at 31, columns at 32 to 50.
      // Only some of these columns pass the extra string.
      oObj("sdlcPortStatsTable", 2, 3, (byte)1);	
      iObj("sdlcPortStatsEntry", 30, 1, (byte)1);
      
      tObj("sdlcPortStatsPhysicalFailures", 31, 1, (byte)2,counter32);
      tObj("sdlcPortStatsInvalidAddresses", 31, 2, (byte)2,counter32);
      tObj("sdlcPortStatsDwarfFrames", 31, 3, (byte)2,counter32);
      tObj("sdlcPortStatsPollsIn", "Polls In", 31, 4, (byte)2,counter32);
      tObj("sdlcPortStatsPollsOut", "Polls Out", 31, 5, (byte)2,counter32);
      tObj("sdlcPortStatsPollRspsIn", "Response In", 31, 6, (byte)2,counter32);
      tObj("sdlcPortStatsPollRspsOut", "Response Out", 31, 7, (byte)2,counter32);
      tObj("sdlcPortStatsLocalBusies", "Local Busies", 31, 8, (byte)2,counter32);
      tObj("sdlcPortStatsRemoteBusies", "Remote Busies", 31, 9, (byte)2,counter32);
      tObj("sdlcPortStatsIFramesIn", "IFrames In", 31, 10, (byte)2,counter32);
      tObj("sdlcPortStatsIFramesOut", "IFrames Out", 31, 11, (byte)2,counter32);
      tObj("sdlcPortStatsOctetsIn", "Octets In", 31, 12, (byte)2,counter32);
      tObj("sdlcPortStatsOctetsOut", "Octets Out", 31, 13, (byte)2,counter32);
      tObj("sdlcPortStatsProtocolErrs", "Protocol Errors", 31, 14, (byte)2,counter32);
      tObj("sdlcPortStatsActivityTOs", "Activity TOs", 31, 15, (byte)2,counter32);
      tObj("sdlcPortStatsRNRLIMITs", "RNR LIMITs", 31, 16, (byte)2,counter32);
      tObj("sdlcPortStatsRetriesExps", "Retries Exps", 31, 17, (byte)2,counter32);
      tObj("sdlcPortStatsRetransmitsIn", 31, 18, (byte)2,counter32);   
      tObj("sdlcPortStatsRetransmitsOut", "Retransmits Out", 31, 19, (byte)2,counter32);
      // First link-station table, under position 3 (sdlcLSGroup): table at 51, entry at 52.
      oObj("sdlcLSAdminTable", 3, 1, (byte)1);	
      iObj("sdlcLSAdminEntry", 51, 1, (byte)1);
      
      // Lands at position 53, the number _objIdxs lists as the second index of entries 52, 73 and
      // 99. It must stay the first call after sdlcLSAdminEntry. Its 1 to 255 range is defined only
      // here.
      tObj("sdlcLSAddress", 52, 1, (byte)6,new INTEGER(new Range[] {new Range(1, 255)}));
      tObj("sdlcLSAdminName", 52, 2, (byte)6,displayName);
      tObj("sdlcLSAdminState", 52, 3, (byte)6,statusEnum);
      tObj("sdlcLSAdminISTATUS", 52, 4, (byte)6,statusEnum);
      tObj("sdlcLSAdminMAXDATASend", 52, 5, (byte)6,integer32);
      tObj("sdlcLSAdminMAXDATARcv", 52, 6, (byte)6,integer32);
      tObj("sdlcLSAdminREPLYTO", 52, 7, (byte)6,timeoutInt);
      tObj("sdlcLSAdminMAXIN", 52, 8, (byte)6,windowSizeInt);
      tObj("sdlcLSAdminMAXOUT", 52, 9, (byte)6,windowSizeInt);
      tObj("sdlcLSAdminMODULO", 52, 10, (byte)6,moduloEnum);
      tObj("sdlcLSAdminRETRIESm", 52, 11, (byte)6,retryCountInt);
      tObj("sdlcLSAdminRETRIESt", 52, 12, (byte)6,timeoutInt);
      tObj("sdlcLSAdminRETRIESn", 52, 13, (byte)6,integer32);
      tObj("sdlcLSAdminRNRLIMIT", 52, 14, (byte)6,timeoutInt);
      tObj("sdlcLSAdminDATMODE", 52, 15, (byte)6,commsModeEnum);
      tObj("sdlcLSAdminGPoll", 52, 16, (byte)6,groupPollInt);
      tObj("sdlcLSAdminSimRim", 52, 17, (byte)6,yesNoEnum);
      tObj("sdlcLSAdminXmitRcvCap", 52, 18, (byte)6,xmitRcvCapEnum);
      // These labels are passed as a list after a starting value of 1, not as value-label pairs.
      tObj("sdlcLSAdminRowStatus", 52, 19, (byte)6,
                      new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"}));
      oObj("sdlcLSOperTable", 3, 2, (byte)1);	
      // Entry at position 73, parented by table 72, with columns at 74 to 97.
      iObj("sdlcLSOperEntry", 72, 1, (byte)1);
      
      tObj("sdlcLSOperName", "Remote LS Name", 73, 1, (byte)2,displayName);
      tObj("sdlcLSOperRole", 73, 2, (byte)2,roleEnum);
      tObj("sdlcLSOperState", "LS State", 73, 3, (byte)2,new ENUMERATED(1, "discontacted", 2, "contactPending", 3, "contacted", 4, "discontactPending"));
      tObj("sdlcLSOperMAXDATASend", "Max PDU Send Size", 73, 4, (byte)2,integer32);
      tObj("sdlcLSOperREPLYTO", "Reply TimeOut", 73, 5, (byte)2,timeoutInt);
      tObj("sdlcLSOperMAXIN", "Max UnAck I-Frames In", 73, 6, (byte)2,windowSizeInt);
      tObj("sdlcLSOperMAXOUT", "Max UnAck I-Frames Out", 73, 7, (byte)2,windowSizeInt);
      tObj("sdlcLSOperMODULO", "Modulus", 73, 8, (byte)2,moduloEnum);
      tObj("sdlcLSOperRETRIESm", "Num Re-Xmit In Retry Seq", 73, 9, (byte)2,retryCountInt);
      tObj("sdlcLSOperRETRIESt", "Retry Sequence Pause", 73, 10, (byte)2,timeoutInt);
      // Bounded to 0 to 127, unlike sdlcLSAdminRETRIESn, which uses integer32.
      tObj("sdlcLSOperRETRIESn", "Num Retry Sequence", 73, 11, (byte)2,new INTEGER(new Range[] {new Range(0, 127)}));
      tObj("sdlcLSOperRNRLIMIT", "RNR Time Out", 73, 12, (byte)2,timeoutInt);
      tObj("sdlcLSOperDATMODE", "Comms Mode", 73, 13, (byte)2,commsModeEnum);
      tObj("sdlcLSOperLastModifyTime", "Last Modified Time", 73, 14, (byte)2,timeTicks);
      tObj("sdlcLSOperLastFailTime", "Last Failed Time", 73, 15, (byte)2,timeTicks);
      tObj("sdlcLSOperLastFailCause", "Last Failed Cause", 73, 16, (byte)2,
                       new ENUMERATED(1, new String[] {"undefined", "rxFRMR", "txFRMR", "noResponse", "protocolErr", "noActivity", "rnrLimit", "retriesExpired"}));
      tObj("sdlcLSOperLastFailCtrlIn", "Last Control Octet In", 73, 17, (byte)2,controlOctetString);
      tObj("sdlcLSOperLastFailCtrlOut", "Last Control Octet Out", 73, 18, (byte)2,controlOctetString);
      // Fixed length: both bounds are 3.
      tObj("sdlcLSOperLastFailFRMRInfo", "FRMR Info", 73, 19, (byte)2,new OCTET_STRING(3, 3));
      tObj("sdlcLSOperLastFailREPLYTOs", "Num Reply TimeOut", 73, 20, (byte)2,counter32);
      tObj("sdlcLSOperEcho", "Echo", 73, 21, (byte)2,yesNoEnum);
      tObj("sdlcLSOperGPoll", "Group Poll Address", 73, 22, (byte)2,groupPollInt);
      tObj("sdlcLSOperSimRim", "SIM, RIM Support", 73, 23, (byte)2,yesNoEnum);
      tObj("sdlcLSOperXmitRcvCap", "Xmit-Rcv Capability", 73, 24, (byte)2,xmitRcvCapEnum);
      oObj("sdlcLSStatsTable", 3, 3, (byte)1);	
      // Entry at position 99, with columns at 100 to 139 carrying sub-identifiers 1 to 40.
      iObj("sdlcLSStatsEntry", 98, 1, (byte)1);
      
      tObj("sdlcLSStatsBLUsIn", 99, 1, (byte)2,counter32);
      tObj("sdlcLSStatsBLUsOut", 99, 2, (byte)2,counter32);
      tObj("sdlcLSStatsOctetsIn", "Octets In", 99, 3, (byte)2,counter32);
      tObj("sdlcLSStatsOctetsOut", "Octets Out", 99, 4, (byte)2,counter32);
      tObj("sdlcLSStatsPollsIn", "Polls In", 99, 5, (byte)2,counter32);
      tObj("sdlcLSStatsPollsOut", "Polls Out", 99, 6, (byte)2,counter32);
      tObj("sdlcLSStatsPollRspsOut", "Poll Rsps Out", 99, 7, (byte)2,counter32);
      tObj("sdlcLSStatsPollRspsIn", "Poll Rsps In", 99, 8, (byte)2,counter32);
      tObj("sdlcLSStatsLocalBusies", "Local Busies", 99, 9, (byte)2,counter32);
      tObj("sdlcLSStatsRemoteBusies", "Remote Busies", 99, 10, (byte)2,counter32);
      tObj("sdlcLSStatsIFramesIn", "IFrames In", 99, 11, (byte)2,counter32);
      tObj("sdlcLSStatsIFramesOut", "IFrames Out", 99, 12, (byte)2,counter32);
      tObj("sdlcLSStatsUIFramesIn", 99, 13, (byte)2,counter32);
      tObj("sdlcLSStatsUIFramesOut", 99, 14, (byte)2,counter32);
      tObj("sdlcLSStatsXIDsIn", 99, 15, (byte)2,counter32);
      tObj("sdlcLSStatsXIDsOut", 99, 16, (byte)2,counter32);
      tObj("sdlcLSStatsTESTsIn", 99, 17, (byte)2,counter32);
      tObj("sdlcLSStatsTESTsOut", 99, 18, (byte)2,counter32);
      tObj("sdlcLSStatsREJsIn", "REJs In", 99, 19, (byte)2,counter32);
      tObj("sdlcLSStatsREJsOut", 99, 20, (byte)2,counter32);
      tObj("sdlcLSStatsFRMRsIn", "Frm Rejects In", 99, 21, (byte)2,counter32);
      tObj("sdlcLSStatsFRMRsOut", "Frm Rejects Out", 99, 22, (byte)2,counter32);
      tObj("sdlcLSStatsSIMsIn", 99, 23, (byte)2,counter32);
      tObj("sdlcLSStatsSIMsOut", 99, 24, (byte)2,counter32);
      tObj("sdlcLSStatsRIMsIn", 99, 25, (byte)2,counter32);
      tObj("sdlcLSStatsRIMsOut", 99, 26, (byte)2,counter32);
      tObj("sdlcLSStatsDISCIn", "DISCs In", 99, 27, (byte)2,counter32);
      tObj("sdlcLSStatsDISCOut", "DISCs Out", 99, 28, (byte)2,counter32);
      tObj("sdlcLSStatsUAIn", 99, 29, (byte)2,counter32);
      tObj("sdlcLSStatsUAOut", 99, 30, (byte)2,counter32);
      tObj("sdlcLSStatsDMIn", 99, 31, (byte)2,counter32);
      tObj("sdlcLSStatsDMOut", 99, 32, (byte)2,counter32);
      tObj("sdlcLSStatsSNRMIn", "SNRMs In", 99, 33, (byte)2,counter32);
      tObj("sdlcLSStatsSNRMOut", "SNRMs Out", 99, 34, (byte)2,counter32);
      tObj("sdlcLSStatsProtocolErrs", "Protocol Errors", 99, 35, (byte)2,counter32);
      tObj("sdlcLSStatsActivityTOs", "Activity TOs", 99, 36, (byte)2,counter32);
      tObj("sdlcLSStatsRNRLIMITs", "RNR LIMITs", 99, 37, (byte)2,counter32);
      tObj("sdlcLSStatsRetriesExps", "Retries Exps", 99, 38, (byte)2,counter32);
      tObj("sdlcLSStatsRetransmitsIn", 99, 39, (byte)2,counter32);
      tObj("sdlcLSStatsRetransmitsOut", "Retransmits Out", 99, 40, (byte)2,counter32);
      // Position 140, parented by sdlc (position 1). No objects are registered beneath it.
      oObj("sdlcTraps", 1, 3, (byte)1);	
      oObj("sdlcConformance", 1, 4, (byte)1);	
      // Parent 141 is sdlcConformance, created just above. sdlcCoreGroups and sdlcPrimaryGroups
      // take parent 143 (sdlcGroups), which brings the total to 146.
      oObj("sdlcCompliances", 141, 1, (byte)1);	
      oObj("sdlcGroups", 141, 2, (byte)1);	
      oObj("sdlcCoreGroups", 143, 1, (byte)1);	
      oObj("sdlcPrimaryGroups", 143, 2, (byte)1);
      } 
}
