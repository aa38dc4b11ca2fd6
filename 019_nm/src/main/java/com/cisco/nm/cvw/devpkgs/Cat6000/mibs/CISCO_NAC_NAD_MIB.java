/*
 * Supplies the Mib base with the CISCO-NAC-NAD-MIB tree. The constructor names the module, its
 * imports and external names, and lists how each of the seven table entries is keyed. createObjs
 * registers 102 nodes. Each parent argument is a position in that same registration order, and
 * negative values pick external names, with -1 being ciscoMgmt. Value types that several columns
 * share are built once in static fields and passed to many tObj calls. Because positions are
 * implicit, the call order in createObjs, the _numberOfObjs count and the numbers in _objIdxs have
 * to change together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_NAC_NAD_MIB extends Mib
{
	private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
	/**
	 * Labels true as 1 and false as 2; every on/off column in the global, tracking and
	 * per-interface groups uses this one instance.
	 */
	private static final SnmpType enabledDisabledType = new ENUMERATED( 1, "true", 2, "false" );
	private static final SnmpType integer32Type = SnmpType.Integer32;
	/**
	 * Values are given explicitly rather than counted up, so unknown is 0 and dns is 16, not 5.
	 */
	private static final SnmpType ipAddrTypeType = new ENUMERATED( new int[] { 0, 1, 2, 3, 4, 16 }, new String [] { "unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns" } );
	/**
	 * One instance reused by the policy, address, ACL-name and posture-token-string columns across
	 * four tables.
	 */
	private static final SnmpType octetString255Type = new OCTET_STRING( 255 );
	private static final SnmpType storageTypeType = new ENUMERATED( 1, "other", 2, "volatile", 3, "nonVolatile", 4, "permanent", 5, "readOnly" );
	/**
	 * The array form numbers the labels in order from the starting value 1, so active is 1 and
	 * destroy is 6.
	 */
	private static final SnmpType rowStatusType = new ENUMERATED( 1, new String [] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" } );
	/**
	 * Minimum and maximum length are both 6, so only six-octet values fit. Both MAC address
	 * columns and the MAC mask use it.
	 */
	private static final SnmpType macAddressType = new OCTET_STRING( 6, 6 );
	private static final SnmpType postureTokenType = new ENUMERATED( 1, "unknown", 2, "healthy", 3, "checkup", 4, "quarantine", 5, "infected" );
	/**
	 * The range starts at -1, so besides counts of 0 and up the type admits -1. The query table's
	 * TotalHosts and Rows columns share it.
	 */
	private static final SnmpType hostCountType = new Integer32( new Range[] { new Range(-1, Integer.MAX_VALUE) } );

	private static final SnmpType typeEnd = null;

	public CISCO_NAC_NAD_MIB()
	{
		this._name         = "CISCO-NAC-NAD-MIB";
		this._sourcename   = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-NAC-NAD-MIB.my";
		this._usedMibs     = new String []{ "IF-MIB", "CISCO-SMI" };
		this._extObjRefs   = new String []{
			"ciscoMgmt",
			"ifIndex",
		};
		// Positions run from 0 to 101. cnnEouHostValidatePostureTokenStr (99) and the two
		// conformance children (100, 101) are registered last.
		this._numberOfObjs = 102;
		// Each row is an entry position followed by its index columns in key order; -2 is ifIndex.
		// Example: {84, 69, 85} keys cnnEouHostResultEntry first by cnnEouHostQueryIndex (69, a
		// column of the query table) and then by cnnEouHostResultIndex (85). Each result row
		// therefore carries its query's index as the first part of its key.
		this._objIdxs      = new short[][] {
			{ 27, -2 },
			{ 30, 31, 32 },
			{ 38, 39 },
			{ 45, 46 },
			{ 50, -2 },
			{ 68, 69 },
			{ 84, 69, 85 },
		};
	}

	protected void createObjs()
	{
		oObj("ciscoNacNadMIB", -1, 484, (byte)1);
		  oObj("ciscoNacNadMIBNotifs", 0, 0, (byte)1);
		  oObj("ciscoNacNadMIBObjects", 0, 1, (byte)1);
		  oObj("ciscoNacNadMIBConformance", 0, 2, (byte)1);
		    // Parent 2 places these five groups, positions 4 to 8, under ciscoNacNadMIBObjects,
		    // although they are listed after the conformance node and indented beneath it.
		    oObj("cnnEouGlobalObjects", 2, 1, (byte)1);
		    oObj("cnnEouAuthorizeLists", 2, 2, (byte)1);
		    oObj("cnnEouIfMIBObjects", 2, 3, (byte)1);
		    oObj("cnnEouHostMIBObjects", 2, 4, (byte)1);
		    oObj("cnnIpDeviceTrackingObjects", 2, 5, (byte)1);
		      tObj("cnnEouVersion", 4, 1, (byte)2,
		         unsigned32Type);
		      tObj("cnnEouEnabled", 4, 2, (byte)3,
		         enabledDisabledType);
		      tObj("cnnEouAllowClientless", 4, 3, (byte)3,
		         enabledDisabledType);
		      tObj("cnnEouAllowIpStationId", 4, 4, (byte)3,
		         enabledDisabledType);
		      tObj("cnnEouLoggingEnabled", 4, 5, (byte)3,
		         enabledDisabledType);
		      tObj("cnnEouMaxRetry", 4, 6, (byte)3,
		         integer32Type);
		      // Port is the only column in this group given its own Unsigned32 range, 0 to 65535,
		      // instead of the shared unsigned32Type.
		      tObj("cnnEouPort", 4, 7, (byte)3,
		         new Unsigned32( new Range[] { new Range(0, 65535) } ));
		      tObj("cnnEouRateLimit", 4, 8, (byte)3,
		         unsigned32Type);
		      tObj("cnnEouTimeoutAAA", 4, 9, (byte)3,
		         unsigned32Type);
                    // Each units call labels the tObj just before it. cnnEouCriticalRecoveryDelay
                    // below is labelled in milliseconds, while the other global timeouts use
                    // seconds.
                    units("seconds");
		      tObj("cnnEouTimeoutHoldPeriod", 4, 10, (byte)3,
		         unsigned32Type);
                    units("seconds");
		      tObj("cnnEouTimeoutRetransmit", 4, 11, (byte)3,
		         unsigned32Type);
                    units("seconds");
		      tObj("cnnEouTimeoutRevalidation", 4, 12, (byte)3,
		         unsigned32Type);
                    units("seconds");
		      tObj("cnnEouTimeoutStatusQuery", 4, 13, (byte)3,
		         unsigned32Type);
                    units("seconds");
		      tObj("cnnEouCriticalRecoveryDelay", 4, 14, (byte)3,
		         unsigned32Type);
                    units("milliseconds");
		      tObj("cnnIpDeviceTrackingEnabled", 8, 1, (byte)3,
		         enabledDisabledType);
		      tObj("cnnIpDeviceTrackingProbeCount", 8, 2, (byte)3,
		         unsigned32Type);
		      tObj("cnnIpDeviceTrackingProbeInterval", 8, 3, (byte)3,
		         unsigned32Type);
                    units("seconds");
		      // The per-interface tracking table hangs from position 8, the device tracking group.
		      // Its entry (27) is keyed by ifIndex.
		      oObj("cnnEouIfIpDevTrackConfigTable", 8, 4, (byte)1);
		        iObj("cnnEouIfIpDevTrackConfigEntry", 26, 1, (byte)1);
		          tObj("cnnEouIfIpDevTrackEnabled", 27, 1, (byte)3,
		             enabledDisabledType);
		      oObj("cnnEouAuthIpTable", 5, 1, (byte)1);
		        iObj("cnnEouAuthIpEntry", 29, 1, (byte)1);
		          // This index column, together with cnnEouAuthIpAddr (32), forms the two-part key
		          // in the {30, 31, 32} row of _objIdxs.
		          tObj("cnnEouAuthIpAddrType", 30, 1, (byte)1,
		             ipAddrTypeType);
		          // Bounded to 1 through 64 octets, separate from the shared octetString255Type.
		          tObj("cnnEouAuthIpAddr", 30, 2, (byte)1,
		             new OCTET_STRING( 1, 64));
		          tObj("cnnEouAuthIpAddrMask", 30, 3, (byte)6,
		             unsigned32Type);
		          tObj("cnnEouAuthIpPolicy", 30, 4, (byte)6,
		             octetString255Type);
		          tObj("cnnEouAuthIpStorageType", 30, 5, (byte)6,
		             storageTypeType);
		          tObj("cnnEouAuthIpRowStatus", 30, 6, (byte)6,
		             rowStatusType);
		      oObj("cnnEouAuthMacTable", 5, 2, (byte)1);
		        iObj("cnnEouAuthMacEntry", 37, 1, (byte)1);
		          // This is the only key column of cnnEouAuthMacEntry, and it uses the same
		          // six-octet type as the mask beside it.
		          tObj("cnnEouAuthMacAddr", 38, 1, (byte)1,
		             macAddressType);
		          tObj("cnnEouAuthMacAddrMask", 38, 2, (byte)6,
		             macAddressType);
		          tObj("cnnEouAuthMacPolicy", 38, 3, (byte)6,
		             octetString255Type);
		          tObj("cnnEouAuthMacStorageType", 38, 4, (byte)6,
		             storageTypeType);
		          tObj("cnnEouAuthMacRowStatus", 38, 5, (byte)6,
		             rowStatusType);
		      oObj("cnnEouAuthDeviceTypeTable", 5, 3, (byte)1);
		        iObj("cnnEouAuthDeviceTypeEntry", 44, 1, (byte)1);
		          // The only listed value is 1 (ciscoIpPhone), and this column alone keys
		          // cnnEouAuthDeviceTypeEntry.
		          tObj("cnnEouAuthDeviceType", 45, 1, (byte)1,
		             new ENUMERATED( 1, "ciscoIpPhone" ));
		          tObj("cnnEouAuthDeviceTypeStorageType", 45, 2, (byte)6,
		             storageTypeType);
		          tObj("cnnEouAuthDeviceTypeRowStatus", 45, 3, (byte)6,
		             rowStatusType);
		      oObj("cnnEouIfConfigTable", 6, 1, (byte)1);
		        iObj("cnnEouIfConfigEntry", 49, 1, (byte)1);
		          tObj("cnnEouIfAdminStatus", 50, 1, (byte)3,
		             new ENUMERATED( 1, "auto", 2, "disabled", 3, "bypass" ));
		          tObj("cnnEouIfMaxRetry", 50, 2, (byte)3,
		             integer32Type);
		          tObj("cnnEouIfValidateAction", 50, 3, (byte)3,
		             new ENUMERATED( 1, "none", 2, "initialize", 3, "revalidate", 4, "noRevalidate" ));
		          // Five bits at explicit positions: aaa is bit 0 and statusQuery is bit 4. Their
		          // names match the five cnnEouIfTimeout columns that follow.
		          tObj("cnnEouIfTimeoutGlobalConfig", 50, 4, (byte)3,
		             new BITS( new int[] { 0, 1, 2, 3, 4 }, new String [] { "aaa", "holdPeriod", "retransmit", "revalidation", "statusQuery" } ));
		          tObj("cnnEouIfTimeoutAAA", 50, 5, (byte)3,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouIfTimeoutHoldPeriod", 50, 6, (byte)3,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouIfTimeoutRetransmit", 50, 7, (byte)3,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouIfTimeoutRevalidation", 50, 8, (byte)3,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouIfTimeoutStatusQuery", 50, 9, (byte)3,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouIfAaaFailPolicy", 50, 10, (byte)3,
		             new OCTET_STRING( 128));
		      // The array form numbers 25 labels from 1, so none is 1, revalidateAll is 9 and
		      // noRevalidatePostureTokenStr is 25.
		      tObj("cnnEouHostValidateAction", 7, 1, (byte)3,
		         new ENUMERATED( 1, new String [] { "none", "initializeAll", "initializeAuthClientless", "initializeAuthEap", "initializeAuthStatic", "initializeIp", "initializeMac", "initializePostureToken", "revalidateAll", "revalidateAuthClientless", "revalidateAuthEap", "revalidateAuthStatic", "revalidateIp", "revalidateMac", "revalidatePostureToken", "noRevalidateAll", "noRevalidateAuthClientless", "noRevalidateAuthEap", "noRevalidateAuthStatic", "noRevalidateIp", "noRevalidateMac", "noRevalidatePostureToken", "initializePostureTokenStr", "revalidatePostureTokenStr", "noRevalidatePostureTokenStr" } ));
		      tObj("cnnEouHostValidateIpAddrType", 7, 2, (byte)3,
		         ipAddrTypeType);
		      tObj("cnnEouHostValidateIpAddr", 7, 3, (byte)3,
		         octetString255Type);
		      tObj("cnnEouHostValidateMacAddr", 7, 4, (byte)3,
		         macAddressType);
		      tObj("cnnEouHostValidatePostureToken", 7, 5, (byte)3,
		         postureTokenType);
		      tObj("cnnEouHostMaxQueries", 7, 6, (byte)2,
		         unsigned32Type);
		      // The query table and its entry sit at positions 67 and 68. The entry's only key is
		      // cnnEouHostQueryIndex (69), which the result table also borrows.
		      oObj("cnnEouHostQueryTable", 7, 7, (byte)1);
		        iObj("cnnEouHostQueryEntry", 67, 1, (byte)1);
		          tObj("cnnEouHostQueryIndex", 68, 1, (byte)1,
		             unsigned32Type);
		          // Numbered from 1: authenClientless is 1, all is 8 and postureTokenString is 9.
		          tObj("cnnEouHostQueryMask", 68, 2, (byte)6,
		             new ENUMERATED( 1, new String [] { "authenClientless", "authenEap", "authenStatic", "interface", "ip", "mac", "postureToken", "all", "postureTokenString" } ));
		          // This interface filter accepts 0 and up, whereas cnnEouHostResultAssocIf in the
		          // result table starts at 1.
		          tObj("cnnEouHostQueryInterface", 68, 3, (byte)6,
		             new Integer32( new Range[] { new Range(0, Integer.MAX_VALUE) } ));
		          tObj("cnnEouHostQueryIpAddrType", 68, 4, (byte)6,
		             ipAddrTypeType);
		          tObj("cnnEouHostQueryIpAddr", 68, 5, (byte)6,
		             octetString255Type);
		          tObj("cnnEouHostQueryMacAddr", 68, 6, (byte)6,
		             macAddressType);
		          tObj("cnnEouHostQueryPostureToken", 68, 7, (byte)6,
		             postureTokenType);
		          tObj("cnnEouHostQuerySkipNHosts", 68, 8, (byte)6,
		             unsigned32Type);
		          tObj("cnnEouHostQueryMaxResultRows", 68, 9, (byte)6,
		             unsigned32Type);
		          tObj("cnnEouHostQueryTotalHosts", 68, 10, (byte)2,
		             hostCountType);
		          tObj("cnnEouHostQueryRows", 68, 11, (byte)2,
		             hostCountType);
		          // TimeTicks is taken straight from SnmpType, because no other column shares it
		          // through a field.
		          tObj("cnnEouHostQueryCreateTime", 68, 12, (byte)2,
		             SnmpType.TimeTicks);
		          tObj("cnnEouHostQueryStatus", 68, 13, (byte)6,
		             rowStatusType);
		          tObj("cnnEouHostQueryPostureTokenStr", 68, 14, (byte)6,
		             octetString255Type);
		      oObj("cnnEouHostResultTable", 7, 8, (byte)1);
		        iObj("cnnEouHostResultEntry", 83, 1, (byte)1);
		          // This is the second key of the result entry, after the query index it inherits.
		          tObj("cnnEouHostResultIndex", 84, 1, (byte)1,
		             unsigned32Type);
		          tObj("cnnEouHostResultAssocIf", 84, 2, (byte)2,
		             new Integer32( new Range[] { new Range(1, Integer.MAX_VALUE) } ));
		          tObj("cnnEouHostResultIpAddrType", 84, 3, (byte)2,
		             ipAddrTypeType);
		          tObj("cnnEouHostResultIpAddr", 84, 4, (byte)2,
		             octetString255Type);
		          tObj("cnnEouHostResultMacAddr", 84, 5, (byte)2,
		             macAddressType);
		          tObj("cnnEouHostResultAuthType", 84, 6, (byte)2,
		             new ENUMERATED( 1, "clientless", 2, "eap", 3, "static", 4, "unknown" ));
		          tObj("cnnEouHostResultPostureToken", 84, 7, (byte)2,
		             postureTokenType);
		          tObj("cnnEouHostResultAge", 84, 8, (byte)2,
		             unsigned32Type);
                        // The age is labelled in minutes, while the two period columns below use
                        // seconds.
                        units("minutes");
		          tObj("cnnEouHostResultUrlRedir", 84, 9, (byte)2,
		             new OCTET_STRING( 1, 255));
		          tObj("cnnEouHostResultAclName", 84, 10, (byte)2,
		             octetString255Type);
		          tObj("cnnEouHostResultStatusQryPeriod", 84, 11, (byte)2,
		             unsigned32Type);
                        units("seconds");
		          tObj("cnnEouHostResultRevalidatePeriod", 84, 12, (byte)2,
		             unsigned32Type);
                        units("seconds");
		          // Numbered from 1: initialize is 1, authenticated is 6 and server is 12.
		          tObj("cnnEouHostResultState", 84, 13, (byte)2,
		             new ENUMERATED( 1, new String [] { "initialize", "hello", "clientless", "eapRequest", "response", "authenticated", "fail", "abort", "aaaFail", "hold", "client", "server" } ));
		          tObj("cnnEouHostResultPostureTokenStr", 84, 14, (byte)2,
		             octetString255Type);
		      // Registered last under cnnEouHostMIBObjects (parent 7) as arc 9, after both host
		      // tables, so its position is 99. Inserting a node earlier would shift this position
		      // and every later one.
		      tObj("cnnEouHostValidatePostureTokenStr", 7, 9, (byte)3,
		         octetString255Type);
		  // Parent 3 is ciscoNacNadMIBConformance, so these two nodes sit under conformance
		  // despite their top-level indentation.
		  oObj("ciscoNacNadMIBCompliances", 3, 1, (byte)1);
		  oObj("ciscoNacNadMIBGroups", 3, 2, (byte)1);

	}

}
