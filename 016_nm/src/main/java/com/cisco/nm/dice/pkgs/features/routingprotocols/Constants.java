/*
 * Holds the fixed text for the routing-protocol screens: tree-node labels and image paths, field
 * and column labels, dialog titles, validation and confirmation messages, and bracketed range
 * hints for BGP, redistribution, policy, router-ID selection, OSPF and ACL selection. Every member
 * is a public static final String, so the class keeps no state and needs no call order. The values
 * are compile-time constants, which Java copies into each class that reads them, so an edited
 * value takes effect only after those classes are recompiled.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols;

/**
 * There are no instance members, so values are read through the class name.
 */
public class Constants {
	public static final String ROUTING_PROTOCOL = "Routing Protocol";
	/**
	 * The image entries are relative resource paths, not labels, so renaming an image file means
	 * changing its string here as well.
	 */
	public static final String ROUTING_PROTOCOL_IMG = "images/routing16.gif";
	/**
	 * This unit suffix is written in parentheses, in the same style as the range hints below.
	 */
	public static final String SECS = "(secs)";
	
	/* BGP constants */
	public static final String BGP_NODE = "BGP";
	public static final String BGP_NODE_IMG = "images/bgp.gif";
	public static final String BGP_GLOBAL_PARAMS = "Global Parameters";
	public static final String BGP_STATUS = "Status";
	public static final String BGP_ASNUMBER = "AS Number";
	public static final String BGP_ID = "Router ID";
	public static final String BGP_KEEPALIVE = "KeepAlive Interval";
	public static final String BGP_HOLDTIME = "HoldTime Interval";
	/**
	 * Range hints are display text only. Nothing in this class parses or enforces the bounds, so
	 * editing a hint changes no check, and a changed check needs its hint edited by hand.
	 */
	public static final String BGP_ASNUMBER_RANGE = "(1-65535)";
	/**
	 * The name is spelled KEEDPALIVE, and references must use that exact spelling.
	 */
	public static final String BGP_KEEDPALIVE_RANGE = "(0-65535)";
	public static final String BGP_HOLDTIME_RANGE = "(0-65535)";
	/**
	 * This hint has the same text as BGP_REDISTRIBUTE_METRIC_RANGE, but the two are separate
	 * constants.
	 */
	public static final String BGP_LOCALPREF_RANGE = "(0-4294967295)";
	public static final String BGP_LOCALPREFERENCE = "Local Preference";
	public static final String BGP_DETERMINISTIC_MED = "Deterministic MED";
	public static final String BGP_NEIGHBOR_LOG = "Neighbor Logging";
	/**
	 * The _MSG string is the question and the _TITLE string is its short heading.
	 */
	public static final String BGP_DISABLE_MSG = "Disable BGP?";
	public static final String BGP_DISABLE_MSG_TITLE = "Disable BGP";
	public static final String BGP_GLOBAL_EDIT_TITLE = "Edit BGP Global Parameters";
	/**
	 * The invalid and null messages are complete sentences that name the field to correct.
	 */
	public static final String BGP_ASNUMBER_INVALID_MSG = "Please enter a valid Autonomous System Number.";
	public static final String BGP_ROUTERID_NULL_MSG = "Please select a Router ID";
	public static final String BGP_KEEPALIVE_INVALID_MSG = "Please enter a valid KeepAlive Interval";
	public static final String BGP_HOLDTIME_INVALID_MSG = "Please enter a valid HoldTime Interval.";
	public static final String BGP_LOCALPREF_INVALID_MSG = "Please enter a valid Local Preference.";
	public static final String BGP_ROUTERID_SELECT_TITLE = "Select RouterID";
	public static final String BGP_ROUTEDPORT_NOT_AVAIL_MSG = "No Routed Port Available msg";
	public static final String BGP_IFNAME = "Interface Name";
	public static final String BGP_ROUTEDPORT_IP = "IP Address";
	public static final String BGP_ROUTERID_NOT_SELECT_MSG = "Please select an interface and then click Ok.";
	public static final String BGP_PEER_SUM_TITLE = "Peer Summary";
	public static final String BGP_PEER_IP = "Peer IP";
	/**
	 * This has the same text as BGP_ASNUMBER, but changing one label leaves the other unchanged.
	 */
	public static final String BGP_REMOTEAS = "AS Number";
	public static final String BGP_AFI = "Activated Address Families";
	public static final String BGP_PEER_DELETE_TITLE = "Delete BGP Peer";
	public static final String BGP_PEER_DELETE_MSG = "Delete Selected Peer?";
	public static final String BGP_ADDPEER_NOT_ALLOWED = "This operation is not allowed, enable BGP to add Peer.";
	public static final String BGP_IBGP_PEER_ADD_TITLE = "Add IBGP Peer";
	public static final String BGP_EBGP_PEER_ADD_TITLE = "Add EBGP Peer";
	public static final String BGP_IBGP_PEER_EDIT_TITLE = "Edit IBGP Peer";
	public static final String BGP_EBGP_PEER_EDIT_TITLE = "Edit EBGP Peer";
	public static final String BGP_PEER_TYPE = "Peer Type";
	public static final String BGP_LOOPBACK = "Loopback Name";
	public static final String BGP_EBGP_MULTIHOP = "EBGP MultiHop";
	/**
	 * The hop-count field is labelled TTL, and BGP_HOPS_RANGE gives its hint.
	 */
	public static final String BGP_HOPS = "TTL";
	public static final String BGP_HOPS_RANGE = "(1-255)";
	public static final String BGP_DESCR = "Description";
	public static final String BGP_ACTIVATE = "Activate";
	/**
	 * This has the same value as BGP_SEND_COMM below, and each is a separate constant.
	 */
	public static final String BGP_SEND_COMMUNITY = "Send Community";
	public static final String BGP_PEERIP_INVALID_MSG = "Please enter a valid Peer IP.";
	/**
	 * The value holds only the predicate, in lower case with no subject, so on its own it does not
	 * say what already exists.
	 */
	public static final String BGP_PEERIP_DUP_MSG = "already exists.";
	public static final String BGP_REMOTEAS_INVALID_MSG = "Please enter a valid Remote Autonomous System number.";
	/**
	 * These two rules are about AS numbers and addresses, and the text alone carries no values.
	 */
	public static final String BGP_EBGP_REMOTEAS_OVERLAP_MSG = "Remote-as overlaps with local Autonomous System number.";
	public static final String BGP_SELFPEER_MSG = "Cannot configure the local system as neighbor.";
	public static final String BGP_HOP_INVALID_MSG = "Please enter a valid TTL number.";
	public static final String BGP_PEER_PARAM = "Peer Parameters";
	public static final String BGP_IBGP_PARAM = "IBGP Parameters";
	public static final String BGP_EBGP_PARAM = "EBGP Parameters";
	public static final String BGP_AFI_PARAM = "Address Family Parameters";
	public static final String BGP_AFI_GLOBAL_GRP = "Global AFI Paramaters";
	public static final String BGP_PEER_GLOBAL = "General";
	/**
	 * This differs in spelling from NEXT_HOP_SELF, which uses hyphens, so a string comparison
	 * between the two fails.
	 */
	public static final String BGP_NEXT_HOP = "NextHop Self";
	public static final String BGP_SEND_COMM = "Send Community";
	public static final String BGP_SOFT_RESET_IN = "Inbound Soft reconfiguration";
	public static final String BGP_AUTO_SUMMARY = "Auto Summary";
	public static final String BGP_SYNCHRONIZATION = "Synchronization";
	public static final String BGP_PROTOCOL = "Protocol";
	public static final String BGP_METRIC = "Metric";
	public static final String BGP_POLICY_NAME = "Policy Name";
	/**
	 * BGP_REDISTRIBUTION and BGP_REDISTRIBUTE hold the same text.
	 */
	public static final String BGP_REDISTRIBUTION = "Redistribution";
	public static final String BGP_NETWORK = "Network";
	public static final String BGP_MASK = "Mask";
	public static final String BGP_REDISTRIBUTE = "Redistribution";
	public static final String BGP_ADVT_NET = "Advertise Network";
	public static final String BGP_ADVT_TIME = "Advertisement Interval";
	public static final String BGP_PEER_DETAIL = "Details";
	public static final String BGP_AGGREGATION = "Aggregation";
	/**
	 * The aggregation labels are hyphenated, unlike most labels in this class.
	 */
	public static final String BGP_AGGREGATE_ADDR = "Aggregate-Address";
	public static final String BGP_AGGREGATE_MASK = "Aggregate-Mask";
	public static final String BGP_SUMMARY_ONLY = "Summary-only";
	public static final String BGP_AGGREGATE_DELETE_MSG = "Delete the selected Aggregated Address?";
	public static final String BGP_AGGREGATION_ADD_TITLE = "Add Aggregation Entry";
	public static final String BGP_AGGREGATION_EDIT_TITLE = "Edit Aggregation Entry";
	public static final String BGP_AGGREGATEMASK_INVALID_MSG = "Please enter a valid value for Aggregate Mask.";
	public static final String BGP_AGGREGATENETWORK_INVALID_MSG = "Please enter a valid value for Aggregate Network.";
	public static final String BGP_AGGREGATEADDR_DUP_MSG = "Aggregate Address already exits. Please enter a different value.";
	public static final String NEXT_HOP_SELF = "Next-Hop-Self";
	public static final String BGP_PEER_EDIT_TITLE = "Edit Peer";
	/**
	 * This range text matches BGP_LOCALPREF_RANGE.
	 */
	public static final String BGP_REDISTRIBUTE_METRIC_RANGE = "(0-4294967295)";
	public static final String BGP_NO_LOOPBACKIF_MSG = "No loopback interface available";
	public static final String BGP_LOOPBACKIF_NOT_SELECT_MSG = "Please select a loopback interface and click Ok";


	/* Redistribution Fields */
	public static final String PROTOCOL = "Routing Source";
	/**
	 * These redistribution labels have no BGP_ prefix. METRIC repeats the text of BGP_METRIC as
	 * its own constant.
	 */
	public static final String PROTOCOL_DET = "Routing Source Details";
	public static final String PROTOCOL_ID = "Source ID";
	public static final String ISIS_LEVEL = "ISIS Routing Level";
	public static final String OSPF_ROUTE_TYPES = "OSPF Routes";
	public static final String ROUTEMAP = "Route-map";
	public static final String SUBNETS = "Subnets";
	public static final String METRIC = "Metric";
	public static final String BGPAS = "BGP AS Number";
	public static final String EIGRPAS = "EIGRP AS Number";
	public static final String OSPFID = "OSPF ID";
	public static final String PROTOCOL_PARAM = "Protocol Parameters";
	public static final String ADD_REDISTRIBUTION_TITLE = "Add Redistribution Entry";
	public static final String EDIT_REDISTRIBUTION_TITLE = "Edit Redistribution Entry";
	/**
	 * Each null message names the protocol whose identifier is missing.
	 */
	public static final String OSPF_ID_NULL_MSG = "Please enter or select an valid OSPF Process.";
	public static final String EIGRP_AS_NULL_MSG = "Please enter a valid EIGRP Autonomous System Number to redistribute.";
	public static final String BGP_AS_NULL_MSG = "Please enter a valid BGP Autonomous System  Number to redistribute.";
	/**
	 * This message and NON_EXIST_BGPAS describe state on the device, not bad input.
	 */
	public static final String NON_EXIST_OSPFPROCESS = "Specified process ID is not running on the Device.";
	public static final String NON_EXIST_BGPAS = "BGP is not enabled on device. Please first enable BGP to redistribute.";
	public static final String BGP_REDISTRIBUTE_DELETE_MSG = "Delete Redistribution entry";
	public static final String REDISTRIBUTE_METRIC_INVALID_MSG = "Please enter a valid Metric value.";
	public static final String REDISTRIBUTE_OSPF_SELF_NOT_MSG = "Redistribution of OSPF via OSPF not allowed";
	/**
	 * This is a notice, not a rejection: it states what happens when subnets are off.
	 */
	public static final String REDISTRIBUTE_SUBNETS_OFF_MSG = "Only classful networks will be redistributed";

	/**
	 * BGP_NETWORKS is plural, while BGP_NETWORK above is singular, and each is its own constant.
	 */
	public static final String BGP_NETWORKS = "Networks";
	public static final String BGP_ADD_NETWORK_TITLE = "Add Network";
	public static final String BGP_NETWORK_DELETE_MSG = "Delete Network?";
	public static final String BGP_EDIT_AFI_TITLE = "Edit Address Family Parameters";
	public static final String BGP_INVALID_NETWORK_MSG = "Please enter a valid value for Network.";
	public static final String BGP_INVALID_MASK_MSG = "Please enter a valid value for Mask.";
	/**
	 * This is a hint, not an error, and it describes the effect of leaving the mask empty.
	 */
	public static final String NETWORK_INFO = "Omitting mask portion restricts to classful network advertisement";
	public static final String BGP_NETWORK_DUP_MSG = "Network IP already exists. Please enter a different value.";
	

	/* BGP Policy Fileds */
	public static final String BGP_POLICY = "Policy";
	/**
	 * These inbound and outbound values contain no space, unlike most labels here.
	 */
	public static final String BGP_INPOLICY = "InboundPolicy";
	public static final String BGP_OUTPOLICY = "OutboundPolicy";
	public static final String INFILTER = "Inbound";
	public static final String DISTRIBUTELIST = "DistributeList";
	public static final String SEQ = "Sequence";
	public static final String CONDITION = "Condition";
	/**
	 * This has the same text as BGP_ACTION below.
	 */
	public static final String ACTION = "Action";
	public static final String FILTER_TYPE = "Filter Type";
	/* Policy fields */
	public static final String BGP_POLICY_EDIT_TITLE = "Edit Policy";
	/**
	 * The value is written without a space or hyphen, while ROUTEMAP above reads Route-map.
	 */
	public static final String BGP_ROUTEMAP = "RouteMap";
	public static final String BGP_SEQNO = "Sequence No.";
	public static final String BGP_MATCHIPADDR = "Match IP Address";
	public static final String BGP_ACTION = "Action";
	/* Peer Policy fields */
	public static final String BGP_PEERPOLICY_EDIT_TITLE = "Edit Peer Policy - RouteMap";
	public static final String BGP_PEERPOLICY = "Peer Policy";

	
	/* RouterIDselectDialog */
	public static final String ROUTE_ID_SELECT = "Select Router ID";
	public static final String IF = "Interface";
	/**
	 * This has the same text as BGP_ROUTEDPORT_IP.
	 */
	public static final String IP = "IP Address";
	public static final String NO_ROUTED_IF_MSG= "No Routed Interface available";
	public static final String LOOPBACK_SELECT = "Select Loopback";
	public static final String NO_LOOPBACK_IF_MSG = "No Loopback available";
	
	/* OSPF node display string */
	public static final String OSPF_NODE_IMG = "images/ospf.gif";
	public static final String OSPF_NODE = "OSPF";
	/**
	 * The value ends with a space, so appending a process ID yields one space between them:
	 * appending 10 gives OSPF Process 10.
	 */
	public static final String OSPF_NODE_STR = "OSPF Process "; 

	/* OSPF process detail fields */
	public static final String OSPF_PROCESSID = "Process ID";
	public static final String OSPF_ROUTERID = "Router ID";
	public static final String OSPF_NO_OF_AREAS = "Number Of Areas";
	public static final String OSPF_ADMIN_STATUS = "Admin Status";
	/**
	 * This holds the details heading, not the protocol name, which is OSPF_NODE.
	 */
	public static final String OSPF = "OSPF Details";
	public static final String OSPF_PROCESS_DELETE_TITLE = "Delete OSPF Process";
	public static final String OSPF_PROCESS_DELETE_MSG = "Delete OSPF Process?";

	/* OSPF area and network table */
	public static final String OSPF_AREA = "Area";
	public static final String OSPF_AREA_ID = "Area ID";
	public static final String OSPF_AREA_TYPE = "Area Type";
	/**
	 * This has the same text as BGP_PEER_DETAIL.
	 */
	public static final String OSPF_AREA_DETAIL = "Details";
	public static final String OSPF_NETWORK = "Network";
	public static final String OSPF_WILDCARD_MASK = "Wildcard Mask";
	/**
	 * The value ends with a space, like OSPF_NODE_STR: appending 0 gives Area 0.
	 */
	public static final String AREA_STR = "Area ";

	/* OSPF EIDT DIALOG */
	/* PROCESS EDIT DIALOG */
	public static final String OSPF_PROCESS_GEN = "General";
	public static final String OSPF_LOG_ADJ = "Log Adjacency";
	public static final String OSPF_DETAIL_LOG = "Detail Logging";
	public static final String OSPF_ABR_STATUS = "Area Border Router Status";
	public static final String OSPF_ASBR_STATUS = "Autonomous System Border Router Status";
	public static final String OSPF_METRIC_TYPE = "Metric Type";
	public static final String OSPF_METRIC = "Metric";
	public static final String OSPF_ALWAYS_ORIGINATE = "Originate Always";
	public static final String OSPF_GENERATE_DEFAULT_ROUTE = "Default Information Originate";

	/* ADD/EDIT OSPF PROCESS FIELDS */
	public static final String OSPF_ADD_PROCESS_TITLE = "Add OSPF Process";
	public static final String OSPF_PROCESSID_INVALID_MSG = "Please enter a valid Process ID.";
	/**
	 * This hint carries the same bounds as BGP_ASNUMBER_RANGE.
	 */
	public static final String OSPF_PROCESSID_RANGE = "(1-65535)";
	/**
	 * The value is a predicate only, like BGP_PEERIP_DUP_MSG, so it has no subject of its own.
	 */
	public static final String OSPF_PROCESSID_DUP_MSG = "already exists. Please enter a different number.";
	public static final String OSPF_EDIT_PROCESS_TITLE = "Edit OSPF Process";
	/**
	 * Both OSPF metric hints carry the same bounds, which are narrower than the BGP metric hints.
	 */
	public static final String OSPF_REDISTRIBUTE_METRIC_RANGE = "(0-16777214)";
	public static final String OSPF_METRIC_RANGE = "(0-16777214)";
	public static final String OSPF_METRIC_INVALID_MSG = "Please enter a valid Metric.";

	/* AREA ADD/EDIT DIALOG */
	public static final String OSPF_AREA_ADD_TITLE = "Add Area";
	public static final String OSPF_AREA_EDIT_TITLE = "Edit Area";
	public static final String OSPF_NETWORK_LIST = "IP Network List";
	public static final String OSPF_AREAID_NULL_MSG = "Please enter a valid Area ID";
	public static final String OSPF_AREAID_INVALID_MSG = "Area is invalid";
	public static final String OSPF_AREA_DELETE_TITLE = "Delete Area";
	public static final String OSPF_AREA_DELETE_MSG = "Delete Area?";
	public static final String OSPF_AREA_PRESENT_MSG = "Area alreay configured";
	/**
	 * This message asks for at least one network for the area.
	 */
	public static final String OSPF_ROUTERLINK_EMPTY_MSG = "Please add Network to associate with this area.";
	
	/* OSPF NETWORK ADD/EDIT */
	public static final String OSPF_ADD_NETWORK_TITLE = "Add Network";
	public static final String OSPF_NETWORK_VAL = "Network";
	/**
	 * The hyphenated label differs from OSPF_WILDCARD_MASK, which reads Wildcard Mask.
	 */
	public static final String OSPF_MASK_VAL = "Wild-card mask";
	public static final String OSPF_NETWORK_INVALID_MSG = "Please enter a valid Wildcard Mask.";
	public static final String OSPF_INVALID_MASK_MSG = "Please enter a valid Wildcard Mask.";
	public static final String OSPF_NETWORK_DELETE_TITLE = "Delete Network";
	public static final String OSPF_NETWORK_DELETE_MSG = "Delete Network?";

	/**
	 * The route-map and ACL selection strings carry no protocol prefix.
	 */
	public static final String ROUTE_MAP_SELECT = "Route Map Select";
	public static final String NO_ROUTEMAP_MSG = "No Route Map configured on device";
	public static final String ACL_NOT_SELECTED_MSG = "Please select an ACL and click ok";
	public static final String SELECT_ACL_TITLE = "Select ACL";
	public static final String ACL_REMARK = "Remark";
	/**
	 * This is parallel to NO_ROUTEMAP_MSG, and both report that nothing is configured on the
	 * device.
	 */
	public static final String ACL_NOT_AVAIL_MSG = "No ACLs configured on device";
    /**
     * ACLNAME has no underscore between ACL and NAME, unlike ACL_ENTRY, so references must use the
     * names exactly as written.
     */
    public static final String ACLNAME = "ACL Name";
    public static final String ACL_ENTRY = "Rule Entry";
  	
}
