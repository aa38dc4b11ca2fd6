/*
 * Describes the CDP MIB to the Mib base class. The constructor records the MIB's name, the MIBs
 * and outside names it depends on, the object count, and each table row's index columns.
 * createObjs then adds the objects, one per call. Parents in createObjs and entries in _objIdxs
 * are positions counted from 0 in call order, so all three must be kept in step whenever a call is
 * added, removed or moved.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_CDP_MIB extends Mib {
  public CISCO_CDP_MIB() {

    _name = "CISCO-CDP-MIB";
    _sourcename =
        "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-CDP-MIB.my";
    // IF-MIB supplies ifIndex and CISCO-SMI supplies ciscoMgmt, the outside names listed next.
    _usedMibs =
        new String[] {
          "IF-MIB",
          "CISCO-SMI"
        };
    // Order matters here: -1 as the root's parent lines up with ciscoMgmt, and -2 in _objIdxs
    // lines up with ifIndex.
    _extObjRefs =
        new String[] {
          "ciscoMgmt",
          "ifIndex"
        };
    // Matches the 52 calls in createObjs, which fill positions 0 to 51.
    _numberOfObjs = 52;

    // {6, 7} keys cdpInterfaceEntry by cdpInterfaceIfIndex. {13, -2} keys cdpInterfaceExtEntry by
    // the outside ifIndex alone. {17, 18, 19} keys cdpCacheEntry by cdpCacheIfIndex, then
    // cdpCacheDeviceIndex.
    _objIdxs = new short[][] {
      { 6, 7 },
      { 13, -2 },
      { 17, 18, 19 },

    };
  }

  /**
   * Any non-negative Integer32, from 0 to Integer.MAX_VALUE; used by the interface index and by
   * both index columns of the cache table.
   */
  private final static SnmpType ifIndexType =
      new Integer32(
          new Range[] {
            new Range(
                0, Integer.MAX_VALUE)
          });
  /**
   * 1 is true and 2 is false; shared by the per-interface enable and by cdpGlobalRun.
   */
  private final static SnmpType enabledType =
      new ENUMERATED(
          1, "true", 2, "false");
  /**
   * 5 to 254 inclusive, matching the labels of the two message interval objects that use it.
   */
  private final static SnmpType messageIntervalType =
      new INTEGER(new Range[] {
            new Range(
                5, 254)
          });
  private final static SnmpType integer32Type =
      SnmpType.Integer32;
  /**
   * Needs the explicit value list because the last label, unknown, is 65535 rather than 26. The
   * other labels run from 1 to 25 in list order, so ipv6 is 20. Used by the cache address type and
   * both management address types.
   */
  private final static SnmpType addressTypeEnum =
      new ENUMERATED(
          new int[] {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            65535
          },
          new String[] {
            "ip",
            "decnet",
            "pup",
            "chaos",
            "xns",
            "x121",
            "appletalk",
            "clns",
            "lat",
            "vines",
            "cons",
            "apollo",
            "stun",
            "novell",
            "qllc",
            "snapshot",
            "atmIlmi",
            "bstun",
            "x25pvc",
            "ipv6",
            "cdm",
            "nbf",
            "bpxIgx",
            "clnsPfx",
            "http",
            "unknown"
          });
  private final static SnmpType addressValueType =
      SnmpType.OCTET_STRING;
  private final static SnmpType displayStringType =
      SnmpType.DisplayString;
  private final static SnmpType unsigned32Type =
      SnmpType.Unsigned32;
  private final static SnmpType timeTicksType =
      SnmpType.TimeTicks;
  private final static SnmpType tEnd = null;

  /**
   * Adds the objects in tree order: the root and its groups, the two interface tables, the cache
   * table, the global scalars, then the conformance nodes. Rows are iObj calls whose parent is
   * their table's position, and columns are tObj calls whose parent is the row's position.
   */
  protected void createObjs() {

    // Position 0; its parent of -1 places it under ciscoMgmt at sub-identifier 23.
    oObj(
        "ciscoCdpMIB",
        -1,
        23,
        (byte) 1);

    oObj(
        "ciscoCdpMIBObjects",
        0,
        1,
        (byte) 1);

    // Positions 2, 3 and 4 are cdpInterface, cdpCache and cdpGlobal; later parents of 2, 3 and 4
    // refer to them.
    oObj(
        "cdpInterface",
        1,
        1,
        (byte) 1);

    oObj(
        "cdpCache",
        1,
        2,
        (byte) 1);

    oObj(
        "cdpGlobal",
        1,
        3,
        (byte) 1);

    oObj(
        "cdpInterfaceTable",
        2,
        1,
        (byte) 1);

    // Position 6, the parent of the five columns below; its first column, at position 7, is its
    // index in _objIdxs.
    iObj(
        "cdpInterfaceEntry",
        5,
        1,
        (byte) 1);

    tObj(
        "cdpInterfaceIfIndex",
        6,
        1,
        (byte) 1,
        ifIndexType);

    // The last byte is 3 on settings like this one and 2 on reported values; groups, rows and
    // index columns carry 1.
    tObj(
        "cdpInterfaceEnable",
        "Enabled",
        6,
        2,
        (byte) 3,
        enabledType);

    tObj(
        "cdpInterfaceMessageInterval",
        "Message Interval in seconds (5...254)",
        6,
        3,
        (byte) 3,
        messageIntervalType);

    // Follows cdpInterfaceMessageInterval, whose label also says seconds; keep it right after that
    // call.
    units("seconds");
    tObj(
        "cdpInterfaceGroup",
        "Port Group",
        6,
        4,
        (byte) 2,
        integer32Type);

    tObj(
        "cdpInterfacePort",
        "Port",
        6,
        5,
        (byte) 2,
        integer32Type);

    oObj(
        "cdpInterfaceExtTable",
        2,
        2,
        (byte) 1);

    // Position 13. Neither of its columns is an index, since _objIdxs keys this row by the outside
    // ifIndex.
    iObj(
        "cdpInterfaceExtEntry",
        12,
        1,
        (byte) 1);

    tObj(
        "cdpInterfaceExtendedTrust",
        13,
        1,
        (byte) 3,
        new ENUMERATED(
            1, "trusted", 2, "noTrust"));

    // Accepts 0 to 7 only.
    tObj(
        "cdpInterfaceCosForUntrustedPort",
        13,
        2,
        (byte) 3,
        new Unsigned32(
            new Range[] {
              new Range(
                  0, 7)
            }));

    oObj(
        "cdpCacheTable",
        3,
        1,
        (byte) 1);

    // Position 17; the parent of the 24 columns at positions 18 to 41.
    iObj(
        "cdpCacheEntry",
        16,
        1,
        (byte) 1);

    tObj(
        "cdpCacheIfIndex",
        "Port",
        17,
        1,
        (byte) 1,
        ifIndexType);

    tObj(
        "cdpCacheDeviceIndex",
        "Device Index",
        17,
        2,
        (byte) 1,
        ifIndexType);

    tObj(
        "cdpCacheAddressType",
        "Address Type",
        17,
        3,
        (byte) 2,
        addressTypeEnum);

    tObj(
        "cdpCacheAddress",
        "Address",
        17,
        4,
        (byte) 2,
        addressValueType);

    tObj(
        "cdpCacheVersion",
        "Version",
        17,
        5,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCacheDeviceId",
        "Device Id",
        17,
        6,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCacheDevicePort",
        "Device Port",
        17,
        7,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCachePlatform",
        "Platform",
        17,
        8,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCacheCapabilities",
        "Capabilities",
        17,
        9,
        (byte) 2,
        new OCTET_STRING(4));

    tObj(
        "cdpCacheVTPMgmtDomain",
        "VTP Mgmt Domain",
        17,
        10,
        (byte) 2,
        new DisplayString(32));

    // Bounded 0 to 4095, the same bounds cdpCacheVlanID uses, but typed as Integer32 rather than
    // Unsigned32.
    tObj(
        "cdpCacheNativeVLAN",
        "Native VLAN",
        17,
        11,
        (byte) 2,
        new Integer32(
            new Range[] {
              new Range(
                  0, 4095)
            }));

    tObj(
        "cdpCacheDuplex",
        "Duplex Mode",
        17,
        12,
        (byte) 2,
        new ENUMERATED(
            1,
            "unknown",
            2,
            "halfduplex",
            3,
            "fullduplex"));

    tObj(
        "cdpCacheApplianceID",
        "Appliance ID",
        17,
        13,
        (byte) 2,
        new Unsigned32(
            new Range[] {
              new Range(
                  0, 255)
            }));

    tObj(
        "cdpCacheVlanID",
        "VLAN ID",
        17,
        14,
        (byte) 2,
        new Unsigned32(
            new Range[] {
              new Range(
                  0, 4095)
            }));

    tObj(
        "cdpCachePowerConsumption",
        "Power Consumption",
        17,
        15,
        (byte) 2,
        unsigned32Type);

    // Placed right after cdpCachePowerConsumption rather than before cdpCacheMTU; keep it with
    // that call when reordering.
    units("milliwatts");
    tObj(
        "cdpCacheMTU",
        "MTU",
        17,
        16,
        (byte) 2,
        unsigned32Type);

    tObj(
        "cdpCacheSysName",
        "Cache System Name",
        17,
        17,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCacheSysObjectID",
        17,
        18,
        (byte) 2,
        SnmpType.OBJECT_IDENTIFIER);

    tObj(
        "cdpCachePrimaryMgmtAddrType",
        "Primary Mgmt Address Type",
        17,
        19,
        (byte) 2,
        addressTypeEnum);

    tObj(
        "cdpCachePrimaryMgmtAddr",
        "Primary Mgmt Address",
        17,
        20,
        (byte) 2,
        addressValueType);

    tObj(
        "cdpCacheSecondaryMgmtAddrType",
        17,
        21,
        (byte) 2,
        addressTypeEnum);

    tObj(
        "cdpCacheSecondaryMgmtAddr",
        "Secondary Mgmt Address",
        17,
        22,
        (byte) 2,
        addressValueType);

    tObj(
        "cdpCachePhysLocation",
        17,
        23,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpCacheLastChange",
        17,
        24,
        (byte) 2,
        timeTicksType);

    // Parent 4 is cdpGlobal; these scalars take positions 42 to 48.
    tObj(
        "cdpGlobalRun",
        "Operational Status",
        4,
        1,
        (byte) 3,
        enabledType);

    tObj(
        "cdpGlobalMessageInterval",
        "Message Interval in seconds (5...254)",
        4,
        2,
        (byte) 3,
        messageIntervalType);

    // Follows cdpGlobalMessageInterval; the next units call likewise follows cdpGlobalHoldTime.
    units("seconds");
    // Accepts 10 to 255 inclusive, as the label states.
    tObj(
        "cdpGlobalHoldTime",
        "Hold Time of CDP Message (10...255)",
        4,
        3,
        (byte) 3,
        new INTEGER(new Range[] {
              new Range(
                  10, 255)
            }));

    units("seconds");
    tObj(
        "cdpGlobalDeviceId",
        "Advertised Device ID",
        4,
        4,
        (byte) 2,
        displayStringType);

    tObj(
        "cdpGlobalLastChange",
        4,
        5,
        (byte) 2,
        timeTicksType);

    // Bits 0 to 2 name the three device ID formats; cdpGlobalDeviceIdFormat below lists the same
    // three names as values 1 to 3.
    tObj(
        "cdpGlobalDeviceIdFormatCpb",
        4,
        6,
        (byte) 2,
        new BITS(
            new int[] {
              0,
              1,
              2
            },
            new String[] {
              "serialNumber",
              "macAddress",
              "other"
            }));

    tObj(
        "cdpGlobalDeviceIdFormat",
        4,
        7,
        (byte) 3,
        new ENUMERATED(
            1,
            "serialNumber",
            2,
            "macAddress",
            3,
            "other"));

    // Position 49 under the root; the two nodes after it use 49 as their parent.
    oObj(
        "ciscoCdpMIBConformance",
        0,
        2,
        (byte) 1);

    oObj(
        "ciscoCdpMIBCompliances",
        49,
        1,
        (byte) 1);

    oObj(
        "ciscoCdpMIBGroups",
        49,
        2,
        (byte) 1);

  }
}
