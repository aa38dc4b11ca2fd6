package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 *	This MIB module is used for inside a Cisco system or between two Cisco
 * 	systems.   Terminology used for the history table is that an 'event' is
 * 	started when a configuration command changes the running or startup
 * 	config and continues until the next change to the running or startup
 * 	config.  Note that entries are created in the history table when an
 * 	event-causing command is entered rather than when the config actually
 * 	changes because not all configuration commands cause an actual change.
 * 	A copy command is always considered to cause a change, even when the
 * 	destination file is the same as the destination file.  The
 * 	merge command currently always causes a change, even if nothing
 * 	is actually added to running-config.
 *
 */

public class CISCO_CONFIG_MAN_MIB extends Mib
  {
    /**
     * Registers the 29 objects of this module. The history scalars are registered before the event
     * table, and that order fixes every parent position used below.
     */
    public CISCO_CONFIG_MAN_MIB()
      {
        _name = "CISCO-CONFIG-MAN-MIB";
        _sourcename ="/users/mibuser/engine/mibs/v2/CISCO-CONFIG-MAN-MIB.my";
        _usedMibs = new String[]{ "CISCO-SMI" };
        _extObjRefs = new String[]{ "ciscoMgmt" };
        _numberOfObjs = 29;
        // The event table's columns hang under position 9 and are indexed by ccmHistoryEventIndex,
        // the object at position 10.
        _objIdxs = new short[][]{{9,10}};
      }

    //<fragment name="CISCO_CONFIG_MAN_MIB.typedefs">
	private static final SnmpType timeTicks =
		SnmpType.TimeTicks;
	/**
	 * This type is shared by the source and destination columns. Values are numbered from 1, so
	 * "erase" is 1 and "networkRcp" is 7.
	 */
	private static final SnmpType configSource =
		new ENUMERATED(1,
		new String[]{"erase",
		"commandSource",
		"running",
		"startup",
		"local",
		"networkTftp",
		"networkRcp"});
	/**
	 * This constructor takes a single length argument, while other DisplayString uses in these
	 * modules give a minimum and a maximum.
	 */
	private static final SnmpType displayString64 =
		new DisplayString(64);
	private static final SnmpType ipAddress =
		SnmpType.IpAddress;
	private static final SnmpType tEnd =
		null;
	//</fragment>

    protected void createObjs()
      {
        //<fragment name="CISCO_CONFIG_MAN_MIB.code">
	oObj ("ciscoConfigManMIB", -1, 43, (byte)1);

	oObj ("ciscoConfigManMIBObjects", 0, 1, (byte)1);

	oObj ("ccmHistory", 1, 1, (byte)1);

	        // The history scalars sit directly under ccmHistory (position 2), so they have no
	        // index.
	        tObj("ccmHistoryRunningLastChanged", "Running Last Changed",
		2, 1, (byte)2, timeTicks);

	        tObj("ccmHistoryRunningLastSaved", "Running Last Saved", 2, 2,
		(byte)2, timeTicks);

	        tObj("ccmHistoryStartupLastChanged", "Startup Last Changed", 2,
		3, (byte)2, timeTicks);

	        // Zero is allowed here, while event indexes start at 1.
	        tObj("ccmHistoryMaxEventEntries", "Maximum Event Entries", 2, 4,
		(byte)2, new Integer32(new Range[] { new Range(0,
		Integer.MAX_VALUE)}));

	        tObj("ccmHistoryEventEntriesBumped", "Entries Bumped", 2, 5,
		(byte)2, SnmpType.Counter32);

	  // The table is arc 6 under ccmHistory, coming right after the five scalars at arcs 1 to 5.
	  oObj ("ccmHistoryEventTable", 2, 6, (byte)1);

		  iObj ("ccmHistoryEventEntry", 8, 1, (byte)1);

			        // This is the only index column in this module. It starts at 1, so 0 is never
			        // a valid row.
			        tObj("ccmHistoryEventIndex", 9, 1, (byte)1,
		new Integer32(new Range[] { new Range(1,
		Integer.MAX_VALUE)}));

			        tObj("ccmHistoryEventTime", "Event Time", 9, 2, (byte)2,
		timeTicks);

			        tObj("ccmHistoryEventCommandSource", "Command Source",
		9, 3, (byte)2, new ENUMERATED(1, "commandLine", 2, "snmp"));

			        tObj("ccmHistoryEventConfigSource", "Config Source", 9, 4,
		(byte)2, configSource);

			        tObj("ccmHistoryEventConfigDestination",
		"Config Destination", 9, 5, (byte)2, configSource);

			        tObj("ccmHistoryEventTerminalType", "Terminal Type", 9, 6,
		(byte)2, new ENUMERATED(1,
		new String[]{"notApplicable",
		"unknown",
		"console",
		"terminal",
		"virtual",
		"auxiliary"}));

			        tObj("ccmHistoryEventTerminalNumber", "Terminal Number",
		9, 7, (byte)2, SnmpType.Integer32);

			        tObj("ccmHistoryEventTerminalUser", "Terminal User", 9, 8,
		(byte)2, displayString64);

			        tObj("ccmHistoryEventTerminalLocation",
		"Terminal Location", 9, 9, (byte)2, displayString64);

			        tObj("ccmHistoryEventCommandSourceAddress",
		"Command Source Address", 9, 10, (byte)2, ipAddress);

			        tObj("ccmHistoryEventVirtualHostName",
		"Virtual Host Name", 9, 11, (byte)2, displayString64);

			        tObj("ccmHistoryEventServerAddress", "Server Address", 9,
		12, (byte)2, ipAddress);

			        tObj("ccmHistoryEventFile", "Config File", 9, 13,
		(byte)2, displayString64);

			        tObj("ccmHistoryEventRcpUser",
		"Remote Copy (rcp) User", 9, 14, (byte)2, displayString64);

	oObj ("ciscoConfigManMIBNotificationPrefix", 0, 2, (byte)1);

	  // The notifications node uses arc 0 under its prefix, so the notification identifiers end in
	  // .2.0.n.
	  oObj ("ciscoConfigManMIBNotifications", 24, 0, (byte)1);

	oObj ("ciscoConfigManMIBConformance", 0, 3, (byte)1);

	oObj ("ciscoConfigManMIBCompliances", 26, 1, (byte)1);

	oObj ("ciscoConfigManMIBGroups", 26, 2, (byte)1);
	//</fragment>
      }
  }
