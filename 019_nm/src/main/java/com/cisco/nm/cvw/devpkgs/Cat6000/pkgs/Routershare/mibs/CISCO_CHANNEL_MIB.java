/*
 * Declares the channel interface card management MIB to the mib service. The constructor records
 * the module name, source file, imported module, one external parent and the object count.
 * createObjs then registers all 95 nodes in a fixed order through oObj, iObj and tObj. Each call's
 * second argument is the creation position of its parent, so the order of calls is what wires the
 * tree: moving, adding or removing a call shifts every later position and breaks both the parent
 * references and the _objIdxs table. The root's parent, -1, lines up with the single external
 * reference, ciscoMgmt.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 *	CISCO-CHANNEL-MIB is responsible for
 * 		system level host and memory monitoring
 * 		channel daughter board status
 * 		channel subchannel status
 * 		card defined applications
 * 		claw configuration
 * 		traps from channel interface processor
 * 	This is the MIB module for the Channel Interface Processor(CIP)
 * 	Card Management 
 *
 */

public class CISCO_CHANNEL_MIB extends Mib
  {
    public CISCO_CHANNEL_MIB()
      {
        _name = "CISCO-CHANNEL-MIB";
        _sourcename ="/users/mibuser/engine/mibs/v2/CISCO-CHANNEL-MIB.my";
        _usedMibs = new String[]{ "CISCO-SMI" };
        _extObjRefs = new String[]{ "ciscoMgmt" };
        // Must equal the number of oObj, iObj and tObj calls in createObjs; counting them gives
        // positions 0 through 94.
        _numberOfObjs = 95;
        // Each row begins with the creation position of a row object and then lists column
        // positions. {3,4} is cipCardEntry with cipCardEntryIndex. {45,4,27,46} is
        // cipCardSubChannelEntry with cipCardEntryIndex, cipCardDtrBrdIndex and
        // cipCardSubChannelIndex. The three claw rows (66, 70, 81) all end in 67,
        // cipCardClawIndex.
        _objIdxs = new short[][]{{3,4},{21,4,22},{26,4,27},{45,4,27,46},{66,4,27,46,67},{70,4,27,46,67},{81,4,27,46,67}};
      }

    //<fragment name="CISCO_CHANNEL_MIB.typedefs">
	private static final SnmpType nonNegativeInt32 =
		new Integer32(new Range[] { new Range(0,
		Integer.MAX_VALUE)});
	private static final SnmpType integer32 =
		SnmpType.Integer32;
	/**
	 * Bounded 0 to 100 and shared by the CPU, DMA and channel load columns.
	 */
	private static final SnmpType percentage =
		new INTEGER(new Range[] { new Range(0, 100)});
	private static final SnmpType counter32 =
		SnmpType.Counter32;
	/**
	 * Value 1 is labelled true and 2 false, so a raw 2 means false, not 0.
	 */
	private static final SnmpType trueFalse =
		new ENUMERATED(1, "true", 2, "false");
	private static final SnmpType timeTicks =
		SnmpType.TimeTicks;
	private static final SnmpType octetString =
		new OCTET_STRING(2, 2);
	private static final SnmpType shortDisplayString =
		new DisplayString(1, 10);
	private static final SnmpType counter64 =
		SnmpType.Counter64;
	private static final SnmpType tEnd =
		null;
	//</fragment>

    protected void createObjs()
      {
        //<fragment name="CISCO_CHANNEL_MIB.code">
	oObj ("channel", -1, 20, (byte)1);

	// Takes position 1; the six nodes under it pass 1 as their parent.
	oObj ("cipCard", 0, 1, (byte)1);

	oObj ("cipCardTable", 1, 1, (byte)1);

	// Position 3; its sixteen columns sit at positions 4 to 19, all name 3 as parent and take
	// sub-identifiers 1 to 16.
	iObj ("cipCardEntry", 2, 1, (byte)1);

	        tObj("cipCardEntryIndex", 3, 1, (byte)1, nonNegativeInt32);

	        tObj("cipCardEntryName", 3, 2, (byte)3,
		new DisplayString(1, 32));

	        tObj("cipCardEntryTotalMemory", 3, 3, (byte)2, integer32);
	// units follows the tObj it describes, so it must stay directly after that call.
	units ("kilo bytes");

	        tObj("cipCardEntryFreeMemory", 3, 4, (byte)2, integer32);
	units ("kilo bytes");

	        tObj("cipCardEntryCpuUtilization", 3, 5, (byte)2, percentage);

	        tObj("cipCardEntryTimeSinceLastReset", 3, 6, (byte)2, counter32);
	units ("seconds");

	        tObj("cipCardEntryMajorSwRevisionNr", 3, 7, (byte)2, integer32);

	        tObj("cipCardEntryMinorSwRevisionNr", 3, 8, (byte)2, integer32);

	        tObj("cipCardEntryMajorHwRevisionNr", 3, 9, (byte)2, integer32);

	        tObj("cipCardEntryMinorHwRevisionNr", 3, 10, (byte)2, integer32);

	        tObj("cipCardEntryCpuLoad1m", 3, 11, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardEntryCpuLoad5m", 3, 12, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardEntryCpuLoad60m", 3, 13, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardEntryDmaLoad1m", 3, 14, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardEntryDmaLoad5m", 3, 15, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardEntryDmaLoad60m", 3, 16, (byte)2, percentage);
	units ("percent");

	// Registered right after the card columns, at position 20, even though its sub-identifier
	// under cipCard is 6. Creation position and sub-identifier are independent; the daughter board
	// table that follows uses sub-identifier 2.
	oObj ("cipCardApplicationTable", 1, 6, (byte)1);

	iObj ("cipCardApplicationEntry", 20, 1, (byte)1);

	        // Position 22, the second column listed with row 21 in _objIdxs.
	        tObj("cipCardApplicationNameIndex", 21, 1, (byte)1,
		new DisplayString(32, 32));

	        tObj("cipCardApplicationRevision", 21, 2, (byte)2, integer32);

	        tObj("cipCardApplicationCompileInfo", 21, 3, (byte)2,
		new DisplayString(1, 64));

	oObj ("cipCardDaughterBoardTable", 1, 2, (byte)1);

	// Position 26; its columns occupy 27 to 43, and cipCardDtrBrdIndex at 27 is referenced by the
	// subchannel and claw rows in _objIdxs.
	iObj ("cipCardDaughterBoardEntry", 25, 1, (byte)1);

	        tObj("cipCardDtrBrdIndex", 26, 1, (byte)1, nonNegativeInt32);

	        // This overload adds a short label between the name and the parent position; calls
	        // without a label use the shorter form.
	        tObj("cipCardDtrBrdType", "Type", 26, 2, (byte)2,
		new ENUMERATED(1, "escon", 2, "busAndTag"));

	        tObj("cipCardDtrBrdStatus", "Microcode Status", 26, 3, (byte)2,
		trueFalse);

	        tObj("cipCardDtrBrdSignal", "Signal", 26, 4, (byte)2,
		trueFalse);

	        tObj("cipCardDtrBrdOnline", "Online", 26, 5, (byte)2,
		trueFalse);

	        tObj("implicitIncidents", "Imp Incidents", 26, 6, (byte)2,
		counter32);

	        tObj("codeViolationErrors", "Code Viol Errs", 26, 7, (byte)2,
		counter32);

	        tObj("linkFailureSignalOrSyncLoss", "Sig/Sync Losses", 26, 8,
		(byte)2, counter32);

	        tObj("linkFailureNOSs", "NOSs", 26, 9, (byte)2,
		counter32);

	        tObj("linkFailureSequenceTimeouts", "Sequence TOs", 26, 10,
		(byte)2, counter32);

	        tObj("linkFailureInvalidSequences", "Inv Seqs", 26, 11,
		(byte)2, counter32);

	        // The leading 1 is the value of the first label, liOther.
	        tObj("linkIncidentTrapCause", 26, 12, (byte)2,
		new ENUMERATED(1,
		new String[]{"liOther",
		"liStatus",
		"liImplicitIncidents",
		"liBERthreshold",
		"liSignalOrSyncLoss",
		"liNotOperationalSequence",
		"liSequenceTimeouts",
		"liInvalidSequences"}));

	        tObj("cipCardDtrBrdLastStat", 26, 13, (byte)2, timeTicks);

	        tObj("cipCardDtrBrdNextStat", 26, 14, (byte)2, timeTicks);

	        tObj("cipCardDtrBrdChannelLoad1m", 26, 15, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardDtrBrdChannelLoad5m", 26, 16, (byte)2, percentage);
	units ("percent");

	        tObj("cipCardDtrBrdChannelLoad60m", 26, 17, (byte)2, percentage);
	units ("percent");

	oObj ("cipCardSubChannelTable", 1, 3, (byte)1);

	// Position 45; its eighteen columns occupy 46 to 63.
	iObj ("cipCardSubChannelEntry", 44, 1, (byte)1);

	        tObj("cipCardSubChannelIndex", 45, 1, (byte)2, nonNegativeInt32);

	        tObj("cipCardSubChannelConnections", "Connections", 45, 2,
		(byte)2, counter32);

	        tObj("cipCardSubChannelCancels", "Cancels", 45, 3, (byte)2,
		counter32);

	        tObj("cipCardSubChannelSelectiveResets", "Sel Resets", 45, 4,
		(byte)2, counter32);

	        tObj("cipCardSubChannelSystemResets", "System Resets", 45, 5,
		(byte)2, counter32);

	        tObj("cipCardSubChannelDeviceErrors", "Device Errors", 45, 6,
		(byte)2, counter32);

	        tObj("cipCardSubChannelWriteBlocksDropped", "Blocks Dropped",
		45, 7, (byte)2, counter32);

	        tObj("cipCardSubChannelLastSenseData", 45, 8, (byte)2,
		octetString);

	        tObj("cipCardSubChannelLastSenseDataTime", 45, 9, (byte)2,
		timeTicks);

	        tObj("cipCardSubChannelCuBusies", "Cu Busies", 45, 10, (byte)2,
		counter32);

	        tObj("cipCardSubChannelCmdRetries", 45, 11, (byte)2,
		counter32);

	        tObj("cipCardSubChannelResetEvent", 45, 12, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelShortBusy", 45, 13, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelCMDRetry", 45, 14, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelBufferWait", 45, 15, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelStatPending", 45, 16, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelSuspend", 45, 17, (byte)2,
		trueFalse);

	        tObj("cipCardSubChannelFBLWait", 45, 18, (byte)2,
		trueFalse);

	// Position 64 and parent of the three claw tables, so they pass 64 rather than 1.
	oObj ("cipCardClaw", 1, 4, (byte)1);

	oObj ("cipCardClawTable", 64, 1, (byte)1);

	// The table above is position 65 and this entry 66; cipCardClawIndex lands at 67.
	iObj ("cipCardClawEntry", 65, 1, (byte)1);

	        tObj("cipCardClawIndex", 66, 1, (byte)2, nonNegativeInt32);

	        tObj("cipCardClawConnected", 66, 2, (byte)2, trueFalse);

	oObj ("cipCardClawConfigTable", 64, 2, (byte)1);

	// Position 70; the config columns are 71 to 79 and share claw index 67 in _objIdxs.
	iObj ("cipCardClawConfigEntry", 69, 1, (byte)1);

	        tObj("cipCardClawConfigPath", 70, 1, (byte)6, octetString);

	        tObj("cipCardClawConfigDevice", 70, 2, (byte)6, octetString);

	        tObj("cipCardClawConfigIpAddr", 70, 3, (byte)6, SnmpType.IpAddress);

	        tObj("cipCardClawConfigHostName", 70, 4, (byte)6,
		shortDisplayString);

	        tObj("cipCardClawConfigRouterName", 70, 5, (byte)6,
		shortDisplayString);

	        tObj("cipCardClawConfigHostAppl", 70, 6, (byte)6,
		shortDisplayString);

	        tObj("cipCardClawConfigRouterAppl", 70, 7, (byte)6,
		shortDisplayString);

	        tObj("cipCardClawConfigBroadcastEnable", 70, 8, (byte)6,
		trueFalse);

	        // Six labels numbered from 1, starting with active.
	        tObj("cipCardClawConfigRowStatus", 70, 9, (byte)6,
		new ENUMERATED(1,
		new String[]{"active",
		"notInService",
		"notReady",
		"createAndGo",
		"createAndWait",
		"destroy"}));

	oObj ("cipCardClawDataXferStatsTable", 64, 3, (byte)1);

	// Position 81; its columns are 82 to 90.
	iObj ("cipCardClawDataXferStatsEntry", 80, 1, (byte)1);

	        tObj("cipCardClawDataXferStatsBlocksRead", 81, 1, (byte)2,
		counter32);

	        tObj("cipCardClawDataXferStatsBlocksWritten", 81, 2, (byte)2,
		counter32);

	        tObj("cipCardClawDataXferStatsBytesRead", 81, 3, (byte)2,
		counter32);

	        // Counter64 counterpart of the 32-bit byte count above, registered as a separate
	        // column.
	        tObj("cipCardClawDataXferStatsHCBytesRead", 81, 4, (byte)2,
		counter64);

	        tObj("cipCardClawDataXferStatsBytesWritten", 81, 5, (byte)2,
		counter32);

	        tObj("cipCardClawDataXferStatsHCBytesWritten", 81, 6, (byte)2,
		counter64);

	        tObj("cipCardClawDataXferStatsReadBlocksDropped", 81, 7,
		(byte)2, counter32);

	        tObj("cipCardClawDataXferStatsWriteBlocksDropped", 81, 8,
		(byte)2, counter32);

	        tObj("cipCardClawDataXferStatsBufferGetRetryCount", 81, 9,
		(byte)2, counter32);

	// Position 91, an oObj that gets no children in this method.
	oObj ("cipCardTraps", 1, 5, (byte)1);

	// Parent 0 places this beside cipCard under the root at position 92. The two following nodes
	// name 92 as parent and take positions 93 and 94, the last of the 95.
	oObj ("ciscoChannelMibConformance", 0, 2, (byte)1);

	oObj ("ciscoChannelMibCompliances", 92, 1, (byte)1);

	oObj ("ciscoChannelMibGroups", 92, 2, (byte)1);
	//</fragment>
      }
  }
