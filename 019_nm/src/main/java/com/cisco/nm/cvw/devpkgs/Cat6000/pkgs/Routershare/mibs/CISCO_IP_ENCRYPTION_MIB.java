/*
 * Describes the CISCO-IP-ENCRYPTION-MIB tree to the Mib base class. The initializer records the
 * name, source, dependencies, object count and table index lists, and createObjs then declares
 * each node in tree order. In each call the second argument is the zero-based call position of the
 * node's parent, with -1 for the root under ciscoMgmt, and the third is the node's sub-identifier.
 * Call order, _numberOfObjs and _objIdxs must therefore stay in step: inserting a call shifts
 * every later position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_IP_ENCRYPTION_MIB extends Mib {
    {
        _name = "CISCO-IP-ENCRYPTION-MIB";
        _sourcename = "/users/mibbuild/engine/mibs/v2/CISCO-IP-ENCRYPTION-MIB.my";
        _usedMibs = new String[] { "CISCO-SMI", };
        _extObjRefs = new String[] { "ciscoMgmt" };
        // 45 equals the number of oObj, tObj and iObj calls in createObjs, positions 0 to 44;
        // units calls are not counted.
        _numberOfObjs = 45;
        // Each row gives an entry's position followed by its index columns: cieEngineStatusEntry
        // (10) by cieEngineID (11), cieConnEntry (19) by cieEngineID from the engine table plus
        // cieConnIndex (20), and cieTestConnEntry (30) by cieTestConnSerialNumber (31).
        _objIdxs = new short[][] {{10,11},{19,11,20},{30,31},};
    }
    //Shared Snmptype objects:
    private static final SnmpType endOfTypes = null;
    private static final SnmpType integer32Type = SnmpType.Integer32;
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    /**
     * Integer32 from 1 to Integer.MAX_VALUE; besides cieEngineID it types cieConnIndex,
     * cieTestConnSerialNumber and cieTestConnCryptoMapTagNumber, so narrowing it changes all four.
     */
    private static final SnmpType engineIdType = new Integer32(new Range[] { new Range(1,Integer.MAX_VALUE), });
    private static final SnmpType trueFalseType = new ENUMERATED(1,"true",2,"false");
    private static final SnmpType ipAddressType = SnmpType.IpAddress;
    private static final SnmpType counter32Type = SnmpType.Counter32;

    protected void createObjs() {
	oObj("ciscoIpEncryptionMIB",-1,52,(byte)1);
	oObj("ciscoIpEncryptionMIBObjects",0,1,(byte)1);
	oObj("cieConfig",1,1,(byte)1);
	oObj("cieEngineStatus",1,2,(byte)1);
	oObj("cieConnections",1,3,(byte)1);
	oObj("cieTestConnection",1,4,(byte)1);
	tObj("cieConfiguredAlgorithms","Configured Algorithms",2,1,(byte)2, new OCTET_STRING(16,16));
	tObj("cieEncryptionKeyTimeout","Encryption Key Timeout",2,2,(byte)2, integer32Type);
	// Placed directly after cieEncryptionKeyTimeout, the call it follows.
	units("minutes");
	tObj("cieNumberOfCryptoEngines", "Number of Crypto Engines", 2,3,(byte)2, gauge32Type);
	oObj("cieEngineStatusTable",3,1,(byte)1);
	// Parent 9 is cieEngineStatusTable; the six columns after it name this entry's position, 10,
	// as their parent.
	iObj("cieEngineStatusEntry",9,1,(byte)1);
	tObj("cieEngineID", "Engine ID", 10,1,(byte)2, engineIdType);
	tObj("cieEngineCardIndex","Card Index",10,2,(byte)2, integer32Type);
	tObj("cieEnginePublicKey","Engine Public Key",10,3,(byte)2,new OCTET_STRING(1024));
	tObj("cieEsaTampered","ESA Tampered",10,4,(byte)2,trueFalseType);
	tObj("cieEsaAuthenticated","ESA Authenticated",10,5,(byte)2,trueFalseType);
	tObj("cieEsaMode","ESA Mode",10,6,(byte)2,new ENUMERATED(1,"enableActive",2,"boot",3,"error"));
	tObj("cieNumberOfConnections","Number of Connections",4,1,(byte)2,gauge32Type);
	oObj("cieConnTable",4,2,(byte)1);
	iObj("cieConnEntry",18,1,(byte)1);
	tObj("cieConnIndex","Connection Index",19,1,(byte)1,engineIdType);
	tObj("cieProtectedAddr","Protected Address",19,2,(byte)2,ipAddressType);
	tObj("cieUnprotectedAddr","Unprotected Address",19,3,(byte)2,ipAddressType);
	tObj("cieConnStatus","Connection Status",19,4,(byte)2,new ENUMERATED(1,"pendingConnection",2,"openConnection",3,"exchangeKeys",4,"badConnection"));
	tObj("ciePktsEncrypted","Packets Encrypted",19,5,(byte)2,counter32Type);
	tObj("ciePktsDecrypted","Packets Decrypted",19,6,(byte)2,counter32Type);
	tObj("ciePktsDropped","Packets Dropped",19,7,(byte)2,counter32Type);
	tObj("cieLocalTimeEstablished","Time Connection Established",19,8,(byte)2,SnmpType.TimeTicks);
	tObj("cieAlgorithmType","Algorithm Type",19,9,(byte)2,new ENUMERATED(1,"des56bitCfb64",2,"des56bitCfb8",3,"des40bitCfb64",4,"des40bitdesCfb8"));
	oObj("cieTestConnTable",5,1,(byte)1);
	iObj("cieTestConnEntry",29,1,(byte)1);
	tObj("cieTestConnSerialNumber",30, 1, (byte)1, engineIdType);
	tObj("cieTestConnProtectedAddr",30, 2, (byte)6, ipAddressType);
	tObj("cieTestConnUnprotectedAddr",30, 3, (byte)6, ipAddressType);
	tObj("cieTestConnTrapOnCompletion",30, 4, (byte)6, trueFalseType);
	tObj("cieTestConnCryptoMapName",30, 5, (byte)6, SnmpType.DisplayString);
	tObj("cieTestConnCryptoMapTagNumber",30, 6, (byte)6, engineIdType);
	tObj("cieTestConnSessionStatus",30, 7, (byte)2, new ENUMERATED(1,"inProgress",2, "fail",3,"success",4,"badCryptoMapName"));
	tObj("cieTestConnEntryOwner",30, 8, (byte)6, new OCTET_STRING(255));
	tObj("cieTestConnEntryStatus",30, 9, (byte)6, new ENUMERATED(1, new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy", }));
	oObj("cieMIBTrapPrefix",0, 2, (byte)1);
	// Parent 40 is cieMIBTrapPrefix, the call just before, and sub-identifier 0 sits under it.
	oObj("cieMIBTraps",40,0,(byte)1);
	oObj("cieMIBConformance",0,3,(byte)1);
	// Parent 42 is cieMIBConformance; this call and cieMIBGroups take the last positions, 43 and
	// 44.
	oObj("cieMIBCompliances",42,1,(byte)1);
	oObj("cieMIBGroups",42,2,(byte)1);
    }
}
