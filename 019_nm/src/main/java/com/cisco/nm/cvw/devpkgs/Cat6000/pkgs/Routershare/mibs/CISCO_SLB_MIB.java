/*
 * Builds the object tree of the CISCO-SLB-MIB for the Mib base class. The constructor fills in the
 * module metadata, the object count and each table's index layout, while createObjs registers
 * objects in an order whose positions both the parent arguments and _objIdxs rely on. Every table
 * except slbStatsTable is indexed first by slbEntity, the stats table's index column at position
 * 15, and then by its own index columns. The static syntax types are reused across many columns,
 * so editing one changes every column that uses it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_SLB_MIB extends Mib
{
   public CISCO_SLB_MIB()
   {
        _name = "CISCO-SLB-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-SLB-MIB.my";
        _usedMibs = new String[] {"CISCO-SMI",};
        _extObjRefs = new String[] {"ciscoMgmt",};
        // Matches the 137 oObj, iObj and tObj calls in createObjs, numbered 0 to 136. Each
        // _objIdxs row is an entry position followed by index column positions. For example,
        // {39,15,40,41,42} is slbRealTableEntry indexed by slbEntity, slbRealServerFarmName,
        // slbRealIpAddress and slbRealPort. The row {95,15,61,96,97} borrows slbVirtualServerName
        // at position 61 from the virtual server table. The row {111,15} gives the password entry
        // slbEntity as its only index.
        _numberOfObjs = 137;
        //each index part is an element in this array
        //the actual index parts please see .my file
        _objIdxs = new short[][] {
{14,15,}

        ,{31,15,32,}

        ,{39,15,40,41,42,}

        ,{60,15,61,}

        ,{82,15,83,84,85,86,87,88,}

        ,{95,15,61,96,97,}

        ,{101,15,102,103,}

        ,{111,15,}

        ,{116,15,117,118,}

        ,{125,15,126,127,128,129,}

        };
   }

//childs of CISCO-SLB-MIB's SYNTAX
      private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
      private static final SnmpType counter32Type =  SnmpType.Counter32;
      private static final SnmpType counter64Type = SnmpType.Counter64;
      /**
       * Used for the farm, virtual server and farm-reference name columns; it takes two size
       * arguments, 1 and 15, where the password column below passes only one.
       */
      private static final SnmpType nameType = new OCTET_STRING(1, 15);
      /**
       * Shared by every RowStatus column in the module. The names are listed from 1, so active is
       * 1 and destroy is 6.
       */
      private static final SnmpType rowStatusType = new ENUMERATED(1,
                   new String[] {"active",
"notInService",
"notReady",
"createAndGo",
"createAndWait",
"destroy"
                          });
      private static final SnmpType ipAddressType = SnmpType.IpAddress;
      /**
       * Ports use the full 16-bit range 0 to 65535 as Integer32. unsigned16Type has the same
       * bounds but Unsigned32 syntax and serves the weights and the retry count.
       */
      private static final SnmpType portType = new Integer32(new Range[]
      {
new Range(0,65535)
      });
      private static final SnmpType gauge32Type = SnmpType.Gauge32;
      private static final SnmpType unsigned16Type = new Unsigned32(new Range[] {
new Range(0, 65535)
        });

      /**
       * Non-negative INTEGER from 0 to Integer.MAX_VALUE, used for the retry interval, the sticky
       * timer and the DFP timeouts and interval.
       */
      private static final SnmpType integerType = new INTEGER(new Range[]
      {
new Range(0,Integer.MAX_VALUE)
      });
      /**
       * Bounds protocol columns to 0 through 255; shared by the virtual server, connection and DFP
       * real tables, and used as an index in the last two.
       */
      private static final SnmpType protocolType = new Integer32(new Range[]
      {
new Range(0, 255)
      });

      private static final SnmpType trueFalseType = new ENUMERATED(1,
            "true" , 2, "false");

//ends childs of CISCO-SLB-MIB's SYNTAX

        private static final SnmpType endMarker = null;

  /**
   * Parents are given by call position. slbStats through slbDfpReal occupy positions 2 to 12 under
   * ciscoSlbMIBObjects, and each table names one of them; for example, slbRealTable passes 4 for
   * slbRealServers.
   */
  protected void createObjs()
  {
             // -1 gives the root no parent among these calls. ciscoMgmt is the only external
             // reference declared in _extObjRefs, and 161 is the root's sub-identifier.
             this.oObj("ciscoSlbMIB", -1, 161, (byte) 1);
           this.oObj("ciscoSlbMIBObjects", 0, 1, (byte) 1);
         this.oObj("slbStats", 1, 1, (byte) 1);
         this.oObj("slbServerFarms", 1, 2, (byte) 1);
         this.oObj("slbRealServers", 1, 3, (byte) 1);
         this.oObj("slbVirtualServers", 1, 4, (byte) 1);
         this.oObj("slbConnections", 1, 5, (byte) 1);
         this.oObj("slbVirtualClients", 1, 6, (byte) 1);
         this.oObj("slbStickyObjects", 1, 7, (byte) 1);
         this.oObj("slbNotificationObjects", 1, 8, (byte) 1);
         this.oObj("slbDfpPassword", 1, 9, (byte) 1);
         this.oObj("slbDfpAgents", 1, 10, (byte) 1);
         this.oObj("slbDfpReal", 1, 11, (byte) 1);
             this.oObj("slbStatsTable", 2, 1, (byte) 1);
             this.iObj("slbStatsTableEntry", 13, 1, (byte) 1);
                 // Position 15. Every _objIdxs row lists it, so shifting any call before this one
                 // breaks the index layout of all ten tables.
                 this.tObj("slbEntity", 14, 1,  (byte) 1, unsigned32Type);
                 this.tObj("slbStatsUnassistedSwitchingPkts", 14, 2,  (byte) 2, counter32Type);
                         // units has no object argument and applies by call order to the tObj just
                         // above. Each 32-bit counter is followed by a Counter64 twin that repeats
                         // the same units.
                         this.units("packets");
                 this.tObj("slbStatsUnassistedSwitchingHCPks", 14, 3,  (byte) 2, counter64Type);
                         this.units("packets");
                 this.tObj("slbStatsAssistedSwitchingPkts", 14, 4,  (byte) 2, counter32Type);
                         this.units("packets");
                 this.tObj("slbStatsAssistedSwitchingHCPkts", 14, 5,  (byte) 2, counter64Type);
                         this.units("packets");
                 this.tObj("slbStatsCreatedConnections", 14, 6,  (byte) 2, counter32Type);
                         this.units("connections");
                 this.tObj("slbStatsCreatedHCConnections", 14, 7,  (byte) 2, counter64Type);
                         this.units("connections");
                 this.tObj("slbStatsEstablishedConnections", 14, 8,  (byte) 2, counter32Type);
                         this.units("connections");
                 this.tObj("slbStatsEstablishedHCConnections", 14, 9,  (byte) 2, counter64Type);
                         this.units("connections");
                 this.tObj("slbStatsDestroyedConnections", 14, 10,  (byte) 2, counter32Type);
                         this.units("connections");
                 this.tObj("slbStatsDestroyedHCConnections", 14, 11,  (byte) 2, counter64Type);
                         this.units("connections");
                 this.tObj("slbStatsReassignedConnections", 14, 12,  (byte) 2, counter32Type);
                         this.units("connections");
                 this.tObj("slbStatsReassignedHCConnections", 14, 13,  (byte) 2, counter64Type);
                         this.units("connections");
                 this.tObj("slbStatsZombies", 14, 14,  (byte) 2, counter32Type);
                         this.units("zombies");
                 this.tObj("slbStatsHCZombies", 14, 15,  (byte) 2, counter64Type);
                         this.units("zombies");
             this.oObj("slbServerFarmTable", 3, 1, (byte) 1);
             this.iObj("slbServerFarmTableEntry", 30, 1, (byte) 1);
                 // Index columns use byte code 1. Byte code 6 appears only in tables that include
                 // a RowStatus column, and read-only statistics use 2.
                 this.tObj("slbServerFarmName", 31, 1,  (byte) 1, nameType);
                 this.tObj("slbServerFarmPredictor", 31, 2,  (byte) 2, new ENUMERATED(1, new String[] {
                        "roundRobin",
"leastConns",
"ipHash",
"ipHashSrc",
"ipHashDest",
"urlHash",
"forward"
                         }));
                 // Explicit value and name pairs, running from noNat at 1 to clientAndServerNat at
                 // 4.
                 this.tObj("slbServerFarmNat", 31, 3,  (byte) 6, new ENUMERATED(1, 
                        "noNat",
 2, "clientNat",
 3, "serverNat",
 4, "clientAndServerNat"
                        ));
                 this.tObj("slbServerFarmNumberOfRealServers", 31, 4,  (byte) 6, unsigned32Type);
                 this.tObj("slbServerFarmBindId", 31, 5,  (byte) 6, unsigned32Type);
                 this.tObj("slbServerFarmRowStatus", 31, 6,  (byte) 6, rowStatusType);
             this.oObj("slbRealTable", 4, 1, (byte) 1);
             this.iObj("slbRealTableEntry", 38, 1, (byte) 1);
                 this.tObj("slbRealServerFarmName", 39, 1,  (byte) 1, nameType);
                 this.tObj("slbRealIpAddress", 39, 2,  (byte) 1, ipAddressType);
                 this.tObj("slbRealPort", 39, 3,  (byte) 1, portType);
                 // Fourteen states listed in value order from 1, so outOfService is 1 and
                 // returnCodeFailed is 14.
                 this.tObj("slbRealState", 39, 4,  (byte) 6, new ENUMERATED(1, new String[] {
                        "outOfService",
"inService",
"failed",
"readyToTest",
"testing",
"maxConnsThrottle",
"maxClientsThrottle",
"dfpThrottle",
"probeFailed",
"probeTesting",
"operWait",
"testWait",
"inbandProbeFailed",
"returnCodeFailed"
                        }));
                 this.tObj("slbRealNumberOfConnections", 39, 5,  (byte) 2, gauge32Type);
                 this.tObj("slbRealNumberOfDummyConnections", 39, 6,  (byte) 2, unsigned32Type);
                 this.tObj("slbRealMaxConnections", 39, 7,  (byte) 6, unsigned32Type);
                 this.tObj("slbRealAdminWeight", 39, 8,  (byte) 6, unsigned16Type);
                 this.tObj("slbRealOperWeight", 39, 9,  (byte) 2, gauge32Type);
                 this.tObj("slbRealMetric", 39, 10,  (byte) 2, gauge32Type);
                 this.tObj("slbRealReassign", 39, 11,  (byte) 6, unsigned32Type);
                 this.tObj("slbRealRetryInterval", 39, 12,  (byte) 6, integerType);
                 this.tObj("slbRealFailedConnections", 39, 13,  (byte) 6, unsigned32Type);
                 this.tObj("slbRealFailedClients", 39, 14,  (byte) 6, unsigned32Type);
                 this.tObj("slbRealConsecutiveFails", 39, 15,  (byte) 2, gauge32Type);
                 this.tObj("slbRealTotalFails", 39, 16,  (byte) 2, counter32Type);
                 this.tObj("slbRealRowStatus", 39, 17,  (byte) 6, rowStatusType);
                 this.tObj("slbRealTotalConnections", 39, 18,  (byte) 2, counter32Type);
                 this.tObj("slbRealHCTotalConnections", 39, 19,  (byte) 2, counter64Type);
             this.oObj("slbVirtualServerTable", 5, 1, (byte) 1);
             this.iObj("slbVirtualServerTableEntry", 59, 1, (byte) 1);
                 // Position 61. Besides indexing this table, it is reused as the first
                 // table-specific index of slbVirtualClientTableEntry.
                 this.tObj("slbVirtualServerName", 60, 1,  (byte) 1, nameType);
                 this.tObj("slbVirtualServerState", 60, 2,  (byte) 6, new ENUMERATED(1, new String[] {
                        "outOfService",
"inService",
"standby",
"inOperReal",
"stbInOperReal",
"testReal",
"outOfMemory"
                        }));
                 this.tObj("slbVirtualIndex", 60, 3,  (byte) 2, unsigned32Type);
                 this.tObj("slbVirtualIpAddress", 60, 4,  (byte) 6, ipAddressType);
                 this.tObj("slbVirtualPort", 60, 5,  (byte) 6, portType);
                 this.tObj("slbVirtualProtocol", 60, 6,  (byte) 6, protocolType);
                 this.tObj("slbVirtualService", 60, 7,  (byte) 6, new ENUMERATED(1, 
                        "none",
 2, "ftp",
 3, "wsp",
 4, "gtp",
 5, "rtsp"
                        ));
                 this.tObj("slbVirtualAdvertise", 60, 8,  (byte) 6, trueFalseType);
                 this.tObj("slbVirtualFarmName", 60, 9,  (byte) 6, nameType);
                 // The delay range allows 1 to 600 and the idle range allows 10 to 65535; the
                 // units call after each gives seconds.
                 this.tObj("slbVirtualDelayTimer", 60, 10,  (byte) 6, new Unsigned32(new Range[] {
new Range(1, 600)
        }));
                         this.units("seconds");
                 this.tObj("slbVirtualIdleTimer", 60, 11,  (byte) 6, new Unsigned32(new Range[] {
new Range(10, 65535)
        }));
                         this.units("seconds");
                 this.tObj("slbVirtualStickyTimer", 60, 12,  (byte) 6, integerType);
                 this.tObj("slbVirtualStickyGroup", 60, 13,  (byte) 6, unsigned32Type);
                 this.tObj("slbVirtualSynguardCount", 60, 14,  (byte) 6, unsigned32Type);
                 this.tObj("slbVirtualSynguardPeriod", 60, 15,  (byte) 6, unsigned32Type);
                         this.units("milliseconds");
                 this.tObj("slbVirtualRowStatus", 60, 16,  (byte) 6, rowStatusType);
                 this.tObj("slbVirtualNumberOfConnections", 60, 17,  (byte) 2, gauge32Type);
                 this.tObj("slbVirtualTotalConnections", 60, 18,  (byte) 2, counter32Type);
                 this.tObj("slbVirtualHCTotalConnections", 60, 19,  (byte) 2, counter64Type);
                 this.tObj("slbVirtualMask", 60, 20,  (byte) 6, ipAddressType);
             this.oObj("slbConnectionTable", 6, 1, (byte) 1);
             // Entry at position 82. Its six own index columns at positions 83 to 88 follow
             // slbEntity, making this the longest _objIdxs row.
             this.iObj("slbConnectionTableEntry", 81, 1, (byte) 1);
                 this.tObj("slbConnectionIndex", 82, 1,  (byte) 1, unsigned32Type);
                 this.tObj("slbConnectionVirtualIpAddress", 82, 2,  (byte) 1, ipAddressType);
                 this.tObj("slbConnectionVirtualPort", 82, 3,  (byte) 1, portType);
                 this.tObj("slbConnectionProtocol", 82, 4,  (byte) 1, protocolType);
                 this.tObj("slbConnectionClientIpAddr", 82, 5,  (byte) 1, ipAddressType);
                 this.tObj("slbConnectionClientPort", 82, 6,  (byte) 1, portType);
                 // Eleven states listed from 1, so init is 1, estab is 5 and conserver is 11.
                 this.tObj("slbConnectionState", 82, 7,  (byte) 2, new ENUMERATED(1, new String[] {
                        "init",
"synClient",
"synServer",
"synBoth",
"estab",
"finClient",
"finServer",
"closing",
"zombie",
"conclient",
"conserver"
                        }));
                 this.tObj("slbConnectionRealIpAddr", 82, 8,  (byte) 2, ipAddressType);
                 this.tObj("slbConnectionServerPort", 82, 9,  (byte) 2, portType);
                 this.tObj("slbConnectionNumCacheEntries", 82, 10,  (byte) 2, gauge32Type);
                 this.tObj("slbConnectionSynCount", 82, 11,  (byte) 2, counter32Type);
             this.oObj("slbVirtualClientTable", 7, 1, (byte) 1);
             this.iObj("slbVirtualClientTableEntry", 94, 1, (byte) 1);
                 this.tObj("slbVirtualClientIpAddress", 95, 1,  (byte) 1, ipAddressType);
                 this.tObj("slbVirtualClientMask", 95, 2,  (byte) 1, ipAddressType);
                 this.tObj("slbVirtualClientExclude", 95, 3,  (byte) 6, trueFalseType);
                 this.tObj("slbVirtualClientRowStatus", 95, 4,  (byte) 6, rowStatusType);
             this.oObj("slbStickyObjectTable", 8, 1, (byte) 1);
             this.iObj("slbStickyObjectTableEntry", 100, 1, (byte) 1);
                 this.tObj("slbStickyObjectGroupId", 101, 1,  (byte) 1, new Unsigned32(new Range[] {
new Range(1, 65535)
        }));
                 this.tObj("slbStickyObjectClientIpAddress", 101, 2,  (byte) 1, ipAddressType);
                 this.tObj("slbStickyObjectRealIpAddress", 101, 3,  (byte) 6, ipAddressType);
                 this.tObj("slbStickyObjectConnectionCount", 101, 4,  (byte) 2, gauge32Type);
                 this.tObj("slbStickyObjectFtpControlCount", 101, 5,  (byte) 2, gauge32Type);
                 this.tObj("slbStickyObjectRowStatus", 101, 6,  (byte) 6, rowStatusType);
             // Two scalars directly under slbNotificationObjects (position 9), at positions 108
             // and 109, with byte code 3 and no surrounding table.
             this.tObj("cSlbVirtStateChangeNotifEnabled", 9, 1,  (byte) 3, trueFalseType);
             this.tObj("cSlbRealStateChangeNotifEnabled", 9, 2,  (byte) 3, trueFalseType);
             this.oObj("slbDfpPasswordTable", 10, 1, (byte) 1);
             this.iObj("slbDfpPasswordTableEntry", 110, 1, (byte) 1);
                 // The password table defines no index column of its own, so its entry at position
                 // 111 is keyed by slbEntity alone. The single OCTET_STRING argument here is 32.
                 this.tObj("slbDfpPasswordPending", 111, 1,  (byte) 6, new OCTET_STRING(32));
                 this.tObj("slbDfpPasswordTimeout", 111, 2,  (byte) 6, integerType);
                 this.tObj("slbDfpPasswordRowStatus", 111, 3,  (byte) 6, rowStatusType);
             // Entry at position 116, indexed by slbEntity, agent address and agent port. The
             // state column is read-only (2), while timeout, retry count and interval take 6.
             this.oObj("slbDfpAgentTable", 11, 1, (byte) 1);
             this.iObj("slbDfpAgentTableEntry", 115, 1, (byte) 1);
                 this.tObj("slbDfpAgentIpAddress", 116, 1,  (byte) 1, ipAddressType);
                 this.tObj("slbDfpAgentPort", 116, 2,  (byte) 1, portType);
                 this.tObj("slbDfpAgentState", 116, 3,  (byte) 2, new ENUMERATED(1, new String[] {
                        "notOpen",
"trying",
"connecting",
"open",
"failed",
"securityError"
                        }));
                 this.tObj("slbDfpAgentTimeout", 116, 4,  (byte) 6, integerType);
                 this.tObj("slbDfpAgentRetryCount", 116, 5,  (byte) 6, unsigned16Type);
                 this.tObj("slbDfpAgentInterval", 116, 6,  (byte) 6, integerType);
                 this.tObj("slbDfpAgentRowStatus", 116, 7,  (byte) 6, rowStatusType);
             // The DFP real entry at 125 has four index columns after slbEntity (address,
             // protocol, port and bind id); only weight and RowStatus remain settable.
             this.oObj("slbDfpRealTable", 12, 1, (byte) 1);
             this.iObj("slbDfpRealTableEntry", 124, 1, (byte) 1);
                 this.tObj("slbDfpRealIpAddress", 125, 1,  (byte) 1, ipAddressType);
                 this.tObj("slbDfpRealProtocol", 125, 2,  (byte) 1, protocolType);
                 this.tObj("slbDfpRealPort", 125, 3,  (byte) 1, portType);
                 this.tObj("slbDfpRealBindId", 125, 4,  (byte) 1, unsigned32Type);
                 this.tObj("slbDfpRealWeight", 125, 5,  (byte) 6, unsigned16Type);
                 this.tObj("slbDfpRealRowStatus", 125, 6,  (byte) 6, rowStatusType);
          // The notification and conformance branches sit under the root with sub-identifiers 2
          // and 3. Their children pass 132 and 134, the positions of these calls.
          this.oObj("ciscoSlbMIBNotificationPrefix", 0, 2, (byte) 1);
        this.oObj("ciscoSlbMIBNotifications", 132, 0, (byte) 1);
          this.oObj("ciscoSlbMIBConformance", 0, 3, (byte) 1);
        this.oObj("ciscoSlbMIBCompliances", 134, 1, (byte) 1);
        this.oObj("ciscoSlbMIBGroups", 134, 2, (byte) 1);
  }
}
