/*
 * Registers the compression service adapter statistics MIB. The constructor sets the name, source,
 * two imported modules and two external references, and createObjs adds 18 nodes whose second
 * argument is the parent's creation position. Negative values point into _extObjRefs: the root
 * uses -1, matching ciscoMgmt, and the single _objIdxs row uses -2, matching cardIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 *	Definition for the Cisco Compression Services Adapter Module
 *
 */

public class CISCO_COMPRESSION_SERVICE_ADAPTER_MIB extends Mib
  {
    public CISCO_COMPRESSION_SERVICE_ADAPTER_MIB()
      {
        _name = "CISCO-COMPRESSION-SERVICE-ADAPTER-MIB";
        _sourcename ="/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-COMPRESSION-SERVICE-ADAPTER-MIB.my";
        _usedMibs = new String[]{ "OLD-CISCO-CHASSIS-MIB", "CISCO-SMI" };
        _extObjRefs = new String[]{ "ciscoMgmt", "cardIndex" };
        // Positions 0 to 17: five structure nodes, ten columns at 5 to 14, then three conformance
        // nodes.
        _numberOfObjs = 18;
        // Row object at position 4, csaStatsEntry, listed with -2, the second external reference,
        // instead of a column of its own.
        _objIdxs = new short[][]{{4,-2}};
      }

    //<fragment name="CISCO_COMPRESSION_SERVICE_ADAPTER_MIB.typedefs">
	private static final SnmpType counter32 =
		SnmpType.Counter32;
	private static final SnmpType gauge32 =
		SnmpType.Gauge32;
	private static final SnmpType tEnd =
		null;
	//</fragment>

    protected void createObjs()
      {
        //<fragment name="CISCO_COMPRESSION_SERVICE_ADAPTER_MIB.code">
	oObj ("ciscoCompressionServiceAdapterMIB", -1, 57, (byte)1);

	oObj ("ciscoCSAMIBObjects", 0, 1, (byte)1);

	oObj ("csaStats", 1, 1, (byte)1);

	  oObj ("csaStatsTable", 2, 1, (byte)1);

		  iObj ("csaStatsEntry", 3, 1, (byte)1);

	        tObj("csaInOctets", "In Octets", 4, 1, (byte)2,
		counter32);

	        tObj("csaOutOctets", "Out Octets", 4, 2, (byte)2,
		counter32);

	        tObj("csaInPackets", "In Packets", 4, 3, (byte)2,
		counter32);

	        tObj("csaOutPackets", "Out Packets", 4, 4, (byte)2,
		counter32);

	        tObj("csaInPacketsDrop", "In Packets Dropped", 4, 5, (byte)2,
		counter32);

	        tObj("csaOutPacketsDrop", "Out Packets Dropped", 4, 6, (byte)2,
		counter32);

	        tObj("csaNumberOfRestarts", "Number of Restarts", 4, 7,
		(byte)2, counter32);

	        tObj("csaCompressionRatio", "Compression Ratio", 4, 8,
		(byte)2, gauge32);

	        tObj("csaDecompressionRatio", "Decompression Ratio", 4, 9,
		(byte)2, gauge32);

	        // The only column here flagged 3; the other nine use 2.
	        tObj("csaEnable", "Compression Enabled", 4, 10, (byte)3,
		new ENUMERATED(1, "true", 2, "false"));

	// Parent 0 places this beside ciscoCSAMIBObjects at position 15, which the last two nodes name
	// as parent.
	oObj ("ciscoCSAMIBConformance", 0, 3, (byte)1);

	oObj ("csaMIBCompliances", 15, 1, (byte)1);

	oObj ("csaMIBGroups", 15, 2, (byte)1);
	//</fragment>
      }
  }
