/*
 * Describes one SNMP MIB module to the mibservice framework as a flat, ordered list of named
 * objects. The constructor fills the inherited header fields, and createObjs registers each object
 * through oObj, iObj and tObj, with units attaching a unit name to the object registered just
 * before it. Each object names its parent by that parent's position in the registration order. The
 * list order, the object count and the table index pairs in the constructor must therefore agree
 * with one another. Shared SnmpType constants let many counters and columns reuse one type
 * definition.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * Holds no fields of its own; all state lives in the fields inherited from Mib.
 */
public class CISCO_GGSN_SERVICE_AWARE_MIB extends Mib
{
	/**
	 * The object count and index pairs set here describe the list that createObjs builds, so they
	 * must change whenever that method's calls change.
	 */
	public CISCO_GGSN_SERVICE_AWARE_MIB ()
	{
		_name = "CISCO-GGSN-SERVICE-AWARE-MIB";
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GGSN-SERVICE-AWARE-MIB.my";
		_usedMibs = new String[] {"CISCO-SMI"};
		_extObjRefs = new String[] {"ciscoMgmt"};
		// Equals the number of oObj, iObj and tObj calls in createObjs. There are 120 of them,
		// numbered 0 to 119 in call order, so adding or removing a call changes this count.
		_numberOfObjs = 120;
		// Each pair gives the registration positions of a table entry and of the column registered
		// right after it with child number 1. 80 is cGgsnSADccaProfileEntry and 81 is
		// cGgsnSADccaProfileName; 92 and 93 are the CSG entry and group name; 102 and 103 are the
		// quota server entry and name.
		_objIdxs = new short[][] {								 {80,81},
								 {92,93},
								 {102,103},
								  };
	}
	private static final SnmpType counter32Type = SnmpType.Counter32;
	/**
	 * Pairs each value with its label, so true is 1 and false is 2. The notification switches, the
	 * service-aware flag and the DCCA boolean columns all share it.
	 */
	private static final SnmpType trueFalseType = new ENUMERATED(1,"true",2,"false");
	/**
	 * All name, address and string columns share this 255 limit.
	 */
	private static final SnmpType octetString255Type = new OCTET_STRING(255);
	/**
	 * The labels take consecutive values from 1 in the standard RowStatus order, so active is 1
	 * and destroy is 6. Each of the three tables ends with a column of this type.
	 */
	private static final SnmpType rowStatusType = new ENUMERATED(1,new String[]{"active","notInService","notReady",
											"createAndGo","createAndWait","destroy"});
	/**
	 * Values and labels are parallel arrays matched by position, so the values need not be
	 * contiguous: dns is 16, not 5.
	 */
	private static final SnmpType addressTypeType = new ENUMERATED(new int[]{0,1,2,3,4,16},
									new String[]{"unknown","ipv4","ipv6","ipv4z","ipv6z","dns"});
	/**
	 * Accepts 0 through 65535 and is shared by the CSG port column and the port in the
	 * notification info.
	 */
	private static final SnmpType portType = new Unsigned32( new Range[] {
														new Range(0,65535)
														});
	/**
	 * The lower bound is 1, so zero is rejected for both the N3 and T3 quota server columns.
	 */
	private static final SnmpType retryCountType = new Integer32( new Range[] {
														new Range(1,65535)
														});
	private static final SnmpType endType = null;

	protected void createObjs ()
	{
		// The second argument is the parent's position among earlier registrations, and the third
		// numbers the object among its parent's children. The root has -1 because its parent is
		// not in this list. Inserting an object shifts every later position, so all later parent
		// arguments and the constructor index pairs would have to be updated.
		oObj("cGgsnSAMIB",-1,497,(byte)1);
		oObj("cGgsnSAMIBObjects",0,1,(byte)1);
		// Takes position 2; its parent argument 1 points at cGgsnSAMIBObjects.
		oObj("cGgsnSAStatistics",1,1,(byte)1);
		oObj("cGgsnSACsgStatistics",2,1,(byte)1);
		oObj("cGgsnSAQuotaServerStatistics",2,2,(byte)1);
		oObj("cGgsnSAServiceAwareStatistics",2,3,(byte)1);
		oObj("cGgsnSANotifMgmt",1,2,(byte)1);
		oObj("cGgsnSAConfigurations",1,3,(byte)1);
		oObj("cGgsnSANotifInfo",1,4,(byte)1);
		tObj("cGgsnSACsgOutboundMsgs",3,1,(byte)2,counter32Type);
		// Applies to the object registered just before it: packets here, octets after the next
		// counter.
		units("packets");
		tObj("cGgsnSACsgOutboundOctets",3,2,(byte)2,counter32Type);
		units("octets");
		tObj("cGgsnSACsgInboundMsgs",3,3,(byte)2,counter32Type);
		units("packets");
		tObj("cGgsnSACsgInboundOctets",3,4,(byte)2,counter32Type);
		units("octets");
		tObj("cGgsnSACsgServiceAuthReqs",3,5,(byte)2,counter32Type);
		tObj("cGgsnSACsgServiceAuthResps",3,6,(byte)2,counter32Type);
		tObj("cGgsnSACsgServiceReAuthReqs",3,7,(byte)2,counter32Type);
		tObj("cGgsnSACsgQuotaReturns",3,8,(byte)2,counter32Type);
		tObj("cGgsnSACsgQuotaReturnReqs",3,9,(byte)2,counter32Type);
		tObj("cGgsnSACsgQuotaPushResps",3,10,(byte)2,counter32Type);
		tObj("cGgsnSACsgServiceStopMsgs",3,11,(byte)2,counter32Type);
		tObj("cGgsnSACsgServiceStopReqs",3,12,(byte)2,counter32Type);
		tObj("cGgsnSACsgQuotaPushMsgs",3,13,(byte)2,counter32Type);
		tObj("cGgsnSACsgQuotaPushRsps",3,14,(byte)2,counter32Type);
		tObj("cGgsnSACsgGtpAcks",3,15,(byte)2,counter32Type);
		// Parent 4 is cGgsnSAQuotaServerStatistics. These 21 counters take positions 24 through
		// 44.
		tObj("cGgsnSAQsRcvdRequests",4,1,(byte)2,counter32Type);
		tObj("cGgsnSAQsRcvdResponses",4,2,(byte)2,counter32Type);
		tObj("cGgsnSAQsSentRequests",4,3,(byte)2,counter32Type);
		tObj("cGgsnSAQsSentResponses",4,4,(byte)2,counter32Type);
		tObj("cGgsnSAQsRcvdPathRequests",4,5,(byte)2,counter32Type);
		tObj("cGgsnSAQsRcvdPathResponses",4,6,(byte)2,counter32Type);
		tObj("cGgsnSAQsSentPathRequests",4,7,(byte)2,counter32Type);
		tObj("cGgsnSAQsSentPathResponses",4,8,(byte)2,counter32Type);
		tObj("cGgsnSAQsRcvdNegativeResponses",4,9,(byte)2,counter32Type);
		tObj("cGgsnSAQsRequestsUnreplied",4,10,(byte)2,counter32Type);
		tObj("cGgsnSAQsSeqnumFailures",4,11,(byte)2,counter32Type);
		tObj("cGgsnSAQsDroppedMsgs",4,12,(byte)2,counter32Type);
		tObj("cGgsnSAQsUnknownMsgs",4,13,(byte)2,counter32Type);
		tObj("cGgsnSAQsUnknownResponses",4,14,(byte)2,counter32Type);
		tObj("cGgsnSAQsIEErrorMsgs",4,15,(byte)2,counter32Type);
		tObj("cGgsnSAQsBadSrcAddressMsgs",4,16,(byte)2,counter32Type);
		tObj("cGgsnSAQsVersionUnSupportedMsgs",4,17,(byte)2,counter32Type);
		tObj("cGgsnSAQsMandTlvMissingMsgs",4,18,(byte)2,counter32Type);
		tObj("cGgsnSAQsMandTlvIncorrectMsgs",4,19,(byte)2,counter32Type);
		tObj("cGgsnSAQsInvalidMsgFormats",4,20,(byte)2,counter32Type);
		tObj("cGgsnSAQsNoResponseToMsgs",4,21,(byte)2,counter32Type);
		// Parent 5 is cGgsnSAServiceAwareStatistics. These 31 counters run from position 45 to 75.
		tObj("cGgsnSANumServiceAwareApns",5,1,(byte)2,counter32Type);
		tObj("cGgsnSATotalGgsnEvents",5,2,(byte)2,counter32Type);
		tObj("cGgsnSATotalCsgEvents",5,3,(byte)2,counter32Type);
		tObj("cGgsnSATotalDccaEvents",5,4,(byte)2,counter32Type);
		tObj("cGgsnSATotalCreatedCategories",5,5,(byte)2,counter32Type);
		tObj("cGgsnSATotalCreatedSyncObjs",5,6,(byte)2,counter32Type);
		tObj("cGgsnSACategoryFsmRtnErrors",5,7,(byte)2,counter32Type);
		tObj("cGgsnSATotalServiceAuthMsgs",5,8,(byte)2,counter32Type);
		tObj("cGgsnSATotalServiceStopMsgs",5,9,(byte)2,counter32Type);
		tObj("cGgsnSATotalQuotaGranted",5,10,(byte)2,counter32Type);
		tObj("cGgsnSATotalBlackListCategories",5,11,(byte)2,counter32Type);
		tObj("cGgsnSATotalRAREvents",5,12,(byte)2,counter32Type);
		tObj("cGgsnSATotalDeletePdps",5,13,(byte)2,counter32Type);
		tObj("cGgsnSAFinalConvertToPostpaidPdps",5,14,(byte)2,counter32Type);
		tObj("cGgsnSATotalGgsnFailures",5,15,(byte)2,counter32Type);
		tObj("cGgsnSATotalCsgFailures",5,16,(byte)2,counter32Type);
		tObj("cGgsnSATotalDccaFailures",5,17,(byte)2,counter32Type);
		tObj("cGgsnSATotalDeletedCategories",5,18,(byte)2,counter32Type);
		tObj("cGgsnSATotalDeletedSyncObjects",5,19,(byte)2,counter32Type);
		tObj("cGgsnSATotalQuotaPushAcks",5,20,(byte)2,counter32Type);
		tObj("cGgsnSATotalServiceReAuthMsgs",5,21,(byte)2,counter32Type);
		tObj("cGgsnSATotalQuotaReturns",5,22,(byte)2,counter32Type);
		tObj("cGgsnSATotalTerminateCategories",5,23,(byte)2,counter32Type);
		tObj("cGgsnSATotalUnknownCategories",5,24,(byte)2,counter32Type);
		tObj("cGgsnSATotalRatingChanges",5,25,(byte)2,counter32Type);
		tObj("cGgsnSATotalPostpaidConversions",5,26,(byte)2,counter32Type);
		tObj("cGgsnSATotalDummyQuotas",5,27,(byte)2,counter32Type);
		tObj("cGgsnSATotalPrepaidUsers",5,28,(byte)2,counter32Type);
		tObj("cGgsnSATotalPostpaidUsers",5,29,(byte)2,counter32Type);
		tObj("cGgsnSARejDccaFailures",5,30,(byte)2,counter32Type);
		tObj("cGgsnSARejCsgFailures",5,31,(byte)2,counter32Type);
		tObj("cGgsnSACsgNotifEnabled",6,1,(byte)3,trueFalseType);
		tObj("cGgsnSADccaNotifEnabled",6,2,(byte)3,trueFalseType);
		tObj("cGgsnSAServiceAware",7,1,(byte)3,trueFalseType);
		// Table, entry and columns nest by position: the table becomes 79, the entry names 79 and
		// becomes 80, and each column names 80.
		oObj("cGgsnSADccaProfileTable",7,2,(byte)1);
		iObj("cGgsnSADccaProfileEntry",79,1,(byte)1);
		tObj("cGgsnSADccaProfileName",80,1,(byte)1,octetString255Type);
		tObj("cGgsnSADccaAuthorization",80,2,(byte)6,octetString255Type);
		tObj("cGgsnSADccaCcfh",80,3,(byte)6,new ENUMERATED(1,"terminate",2,"retryTerminate",3,"continue"));
		tObj("cGgsnSADccaDestinationRealm",80,4,(byte)6,octetString255Type);
		tObj("cGgsnSADccaSessionFailover",80,5,(byte)6,trueFalseType);
		tObj("cGgsnSADccaTxTimeout",80,6,(byte)6,SnmpType.Unsigned32);
		units("seconds");
		tObj("cGgsnSADccaTriggerSgsnChange",80,7,(byte)6,trueFalseType);
		tObj("cGgsnSADccaTriggerQosChange",80,8,(byte)6,trueFalseType);
		tObj("cGgsnSADccaRowStatus",80,9,(byte)6,rowStatusType);
		// Returns to parent 7, cGgsnSAConfigurations, for a scalar that sits between two tables at
		// position 90.
		tObj("cGgsnSADccaClci",7,3,(byte)3,new ENUMERATED(1,"a3Gpp",2,"clci"));
		oObj("cGgsnSACsgTable",7,4,(byte)1);
		iObj("cGgsnSACsgEntry",91,1,(byte)1);
		tObj("cGgsnSACsgGroupName",92,1,(byte)1,octetString255Type);
		tObj("cGgsnSACsgRealAddressType",92,2,(byte)6,addressTypeType);
		tObj("cGgsnSACsgRealAddress1",92,3,(byte)6,octetString255Type);
		tObj("cGgsnSACsgRealAddress2",92,4,(byte)6,octetString255Type);
		tObj("cGgsnSACsgVirtualAddressType",92,5,(byte)6,addressTypeType);
		tObj("cGgsnSACsgVirtualAddress",92,6,(byte)6,octetString255Type);
		tObj("cGgsnSACsgPort",92,7,(byte)6,portType);
		tObj("cGgsnSACsgRowStatus",92,8,(byte)6,rowStatusType);
		oObj("cGgsnSAQuotaServerTable",7,5,(byte)1);
		iObj("cGgsnSAQuotaServerEntry",101,1,(byte)1);
		tObj("cGgsnSAQuotaServerName",102,1,(byte)1,octetString255Type);
		tObj("cGgsnSAQuotaServerInterface",102,2,(byte)6,octetString255Type);
		tObj("cGgsnSAQuotaServerCsgGroup",102,3,(byte)6,octetString255Type);
		// Two ranges allow either the single value 0 or 60 through 65535. For example, 0 and 60
		// are accepted, while 30 fits neither range.
		tObj("cGgsnSAQuotaServerEchoInterval",102,4,(byte)6,new Integer32( new Range[] {
															new Range(0),
															new Range(60,65535)
															}));
		units("seconds");
		tObj("cGgsnSAQuotaServerN3Requests",102,5,(byte)6,retryCountType);
		tObj("cGgsnSAQuotaServerT3Response",102,6,(byte)6,retryCountType);
		tObj("cGgsnSAQuotaServerRowStatus",102,7,(byte)6,rowStatusType);
		// Parent 8 is cGgsnSANotifInfo. These reuse the address and port types of the CSG table
		// columns.
		tObj("cGgsnSANotifCsgRealAddressType",8,1,(byte)5,addressTypeType);
		tObj("cGgsnSANotifCsgRealAddress",8,2,(byte)5,octetString255Type);
		tObj("cGgsnSANotifCsgVirtualAddrType",8,3,(byte)5,addressTypeType);
		tObj("cGgsnSANotifCsgVirtualAddress",8,4,(byte)5,octetString255Type);
		tObj("cGgsnSANotifCsgPort",8,5,(byte)5,portType);
		// Parent 0 is the root. This prefix becomes 115, and the notifications node below it uses
		// child number 0.
		oObj("cGgsnSAMIBNotificationPrefix",0,2,(byte)1);
		oObj("cGgsnSANotifications",115,0,(byte)1);
		oObj("cGgsnSAMIBConformance",0,3,(byte)1);
		// Parent 117 is cGgsnSAMIBConformance. Compliances take 118 and groups take 119, the last
		// position, which is why the constructor count is 120.
		oObj("cGgsnSAMIBCompliances",117,1,(byte)1);
		oObj("cGgsnSAMIBGroups",117,2,(byte)1);
	}
}
