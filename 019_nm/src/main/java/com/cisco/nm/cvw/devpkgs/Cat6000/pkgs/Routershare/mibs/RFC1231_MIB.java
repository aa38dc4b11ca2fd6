/*
 * Describes the token ring interface objects of RFC1231-MIB as an ordered list of named nodes for
 * the Mib base class. The constructor records the MIB's name, source path, the MIB it depends on,
 * an external name, the object count and the index groups. createObjs then registers each object
 * in turn. An object's place in that call order is the number that later objects use to name it as
 * parent. Column objects carry an SNMP type, most of them one of the shared static types.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * RFC1231&#45;MIB definitions.
 */
public class RFC1231_MIB extends Mib
{
   /**
    * Creates RFC1231&#45;MIB
    */
   public RFC1231_MIB()
   {
      _name = "RFC1231-MIB";
      _sourcename = "/users/mibuser/engine/mibs/v2/RFC1231-MIB.my";
      _usedMibs = new String[]{"RFC1213-MIB"};
      _extObjRefs = new String[]{"transmission"};
      // Matches the 52 oObj, iObj and tObj calls in createObjs, which take positions 0 to 51.
      // Change this count together with those calls and with the positions below.
      _numberOfObjs = 52;
      // Each group is an entry's position followed by the position of the first column under it:
      // {2,3} is dot5Entry with dot5IfIndex, {13,14} is dot5StatsEntry with dot5StatsIfIndex, and
      // {34,35} is dot5TimerEntry with dot5TimerIfIndex.
      _objIdxs = new short[][]{{2,3},{13,14},{34,35}};
   }
   //---------------------
   // SNMP types used by the objects
   //---------------------
   private final static SnmpType intType = SnmpType.INTEGER;
   /**
    * Both size bounds are 6, fixing values at six octets, the length of a MAC address;
    * dot5UpStream and dot5Functional share this type.
    */
   private final static SnmpType macAddrType = new OCTET_STRING(6, 6);
   private final static SnmpType counterType = SnmpType.Counter;
   private final static SnmpType tEnd = null;
   //---------------------
   // Create MIB objects,
   //---------------------
   protected void createObjs()
   {
      // The second argument is the parent's position in this call order, and -1 marks the root.
      // The third argument counts 1, 2, 3 among children of one parent. Here dot5 is position 0,
      // so dot5Table names 0 as parent and dot5Entry names 1.
      oObj("dot5", -1, 9, (byte) 1);
      oObj("dot5Table", 0, 1, (byte) 1);
      iObj("dot5Entry", 1, 1, (byte) 1);
      // Columns name the entry's position (2) as parent. Some tObj calls pass a short label string
      // after the name and others leave it out. The byte is 2 or 3 on columns, while every oObj
      // and iObj passes 1.
      tObj("dot5IfIndex", "Index", 2, 1, (byte) 2, intType);
      // The pair form of ENUMERATED gives each value next to its label, here 1 to 4.
      tObj("dot5Commands", "Command", 2, 2, (byte) 3, new
           ENUMERATED(1, "no-op", 2, "open", 3, "reset", 4, "close"));
      tObj("dot5RingStatus", "Error Report", 2, 3, (byte) 2, intType);
      tObj("dot5RingState", "Open/Close Info", 2, 4, (byte) 2, new ENUMERATED(1, new String[]{"opened", "closed", "opening", "closing", "openFailure", "ringFailure"}));
      tObj("dot5RingOpenStatus", "Result of Last Enter Ring", 2, 5, (byte) 2, new ENUMERATED(1, new String[]{"noOpen", "badParam", "lobeFailed", "signalLoss", "insertionTimeout", "ringFailed", "beaconing", "duplicateMAC", "requestFailed", "removeReceived", "open"}));
      tObj("dot5RingSpeed", "Speed", 2, 6, (byte) 3, new
           ENUMERATED(1, "unknown", 2, "oneMegabit", 3, "fourMegabit", 4, "sixteenMegabit"));
      tObj("dot5UpStream", "Upstream Neighbor MAC Addr", 2, 7, (byte) 2, macAddrType);
      tObj("dot5ActMonParticipate", 2, 8, (byte) 3, new ENUMERATED(1, "true", 2, "false"));
      tObj("dot5Functional", 2, 9, (byte) 3, macAddrType);
      // A new subtree starts at position 12, so its entry names 12 as parent and its columns name
      // 13. Inserting an object earlier in the list would shift every later position and break
      // these references.
      oObj("dot5StatsTable", 0, 2, (byte) 1);
      iObj("dot5StatsEntry", 12, 1, (byte) 1);
      tObj("dot5StatsIfIndex", 13, 1, (byte) 2, intType);
      tObj("dot5StatsLineErrors", "Line", 13, 2, (byte) 2, counterType);
      tObj("dot5StatsBurstErrors", "Burst", 13, 3, (byte) 2, counterType);
      tObj("dot5StatsACErrors", "AC", 13, 4, (byte) 2, counterType);
      tObj("dot5StatsAbortTransErrors", "Abort Trans", 13, 5, (byte) 2, counterType);
      tObj("dot5StatsInternalErrors", "Internal", 13, 6, (byte) 2, counterType);
      tObj("dot5StatsLostFrameErrors", "Lost Frame", 13, 7, (byte) 2, counterType);
      tObj("dot5StatsReceiveCongestions", "Rx Congestions", 13, 8, (byte) 2, counterType);
      tObj("dot5StatsFrameCopiedErrors", "Frame Copied", 13, 9, (byte) 2, counterType);
      tObj("dot5StatsTokenErrors", "Token", 13, 10, (byte) 2, counterType);
      tObj("dot5StatsSoftErrors", "Soft", 13, 11, (byte) 2, counterType);
      tObj("dot5StatsHardErrors", "Hard", 13, 12, (byte) 2, counterType);
      tObj("dot5StatsSignalLoss", "Signal Loss", 13, 13, (byte) 2, counterType);
      tObj("dot5StatsTransmitBeacons", "Transmit Beacons", 13, 14, (byte) 2, counterType);
      tObj("dot5StatsRecoverys", "Recoverys", 13, 15, (byte) 2, counterType);
      tObj("dot5StatsLobeWires", "Lobe Wires", 13, 16, (byte) 2, counterType);
      tObj("dot5StatsRemoves", "Removes", 13, 17, (byte) 2, counterType);
      tObj("dot5StatsSingles", "Singles", 13, 18, (byte) 2, counterType);
      tObj("dot5StatsFreqErrors", "Freq", 13, 19, (byte) 2, counterType);
      // The timer table and entry take positions 33 and 34 because the statistics subtree fills 12
      // to 32: table, entry and nineteen columns.
      oObj("dot5TimerTable", 0, 5, (byte) 1);
      iObj("dot5TimerEntry", 33, 1, (byte) 1);
      tObj("dot5TimerIfIndex", 34, 1, (byte) 2, intType);
      tObj("dot5TimerReturnRepeat", 34, 2, (byte) 2, intType);
      tObj("dot5TimerHolding", 34, 3, (byte) 2, intType);
      tObj("dot5TimerQueuePDU", 34, 4, (byte) 2, intType);
      tObj("dot5TimerValidTransmit", 34, 5, (byte) 2, intType);
      tObj("dot5TimerNoToken", 34, 6, (byte) 2, intType);
      tObj("dot5TimerActiveMon", 34, 7, (byte) 2, intType);
      tObj("dot5TimerStandbyMon", 34, 8, (byte) 2, intType);
      tObj("dot5TimerErrorReport", 34, 9, (byte) 2, intType);
      tObj("dot5TimerBeaconTransmit", 34, 10, (byte) 2, intType);
      tObj("dot5TimerBeaconReceive", 34, 11, (byte) 2, intType);
      oObj("dot5Tests", 0, 3, (byte) 1);
      // dot5Tests and dot5ChipSets contain only plain nodes: testInsertFunc sits under position 46
      // and the three chip set nodes sit under 48.
      oObj("testInsertFunc", 46, 1, (byte) 1);
      oObj("dot5ChipSets", 0, 4, (byte) 1);
      oObj("chipSetIBM16", 48, 1, (byte) 1);
      oObj("chipSetTItms380", 48, 2, (byte) 1);
      oObj("chipSetTItms380c16", 48, 3, (byte) 1);
   }
}
