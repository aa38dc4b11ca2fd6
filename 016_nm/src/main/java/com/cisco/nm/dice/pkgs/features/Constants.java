/*
 * Holds display text for a network-device management user interface as public static final fields:
 * labels, dialog titles, error messages and image paths for DHCP pools, BGP, OSPF, multicast, time
 * ranges and server farms, followed by a set of integer port numbers. The class declares no
 * methods and no instance state, and every field is a compile-time constant. Messages that contain
 * {0}, {1} or {2} are templates whose placeholders the caller fills in; the rest are used as they
 * stand. Java inlines constant values into each class that reads them, so an edited value shows up
 * only in classes compiled afterwards.
 */
package com.cisco.nm.dice.pkgs.features;

/**
 * Public and non-final with no explicit constructor, so the compiler supplies a public no-argument
 * one; fields are read statically as Constants.NAME and need no instance.
 */
public class Constants {

	/**
	 * Labels from here down to CLIENT_IDENTIFY carry no placeholders and are shown as written.
	 */
	public static final String DHCP_POOL = "DHCP Pool";
	public static final String DHCP_ADD_DLG = "Add DHCP Pool";
	public static final String DHCP_POOL_ERR = "DHCP Pool Error";
	public static final String DHCP_EDIT_DLG = "Edit DHCP Pool";
	public static final String DHCP_POOL_NAME = "Pool Name";
	public static final String DOMAIN_NAME = "Domain Name";
	public static final String DISABLE_CONFLICT = "Disable Conflict";
	
	/**
	 * Lease time is labelled in three parts; the messages further down hold days to 0 through 365,
	 * hours to 0 through 23 and minutes to 0 through 59.
	 */
	public static final String LEASE = "Lease Time";
	public static final String LEASE_DAYS = "Days";
	public static final String LEASE_HOURS = "Hours";
	public static final String LEASE_MINUTES = "Minutes";
	
	public static final String DHCP_NETWORK = "Network";
	public static final String DHCP_MASK = "Mask";
	/**
	 * DNS_SERVER is the plural label and DNS_SERVE the singular one; TOO_MANY_DNS_ADDRESS embeds
	 * DNS_SERVE, so changing this text also changes that message.
	 */
	public static final String DNS_SERVER = "DNS Servers";
	public static final String DNS_SERVE = "DNS Server";
	
	public static final String NEVER_EXPIRE = "Never Expires";
	public static final String USER_DEFINED = "User Defined";
	
	public static final String HARDWARE_ADDRESS = "Hardware Address";
	public static final String CLIENT_NAME = "Client Name";
	public static final String NET_BIOS_SERVER = "Net BIOS Server";
	public static final String NET_BIOS_TYPE = "Net BIOS Type";
	public static final String MANUAL_BINDING = "Manual Binding";
	
	/**
	 * WIN, the singular form, is embedded in TOO_MANY_WINS_ADDRESS; editing it rewrites that
	 * message as well.
	 */
	public static final String WINS = "WINS Servers";
	public static final String WIN = "WINS Server";
	
	public static final String EXCLUDE_BTN = "Excluded Addresses";
	public static final String EXCLUDE_BT = "Excluded Address";
	
	public static final String POOL_STATUS = "Pool Status...";
	public static final String IP_ADDRESS = "IP Address";
	/**
	 * The trailing space is part of the value, so text concatenated straight after it stays
	 * separated from the word Pool.
	 */
	public static final String DEL_POOL = "Delete DHCP Pool ";
	/**
	 * DEF_ROUTER, the singular form, feeds TOO_MANY_DEFROUTER_ADDRESS below.
	 */
	public static final String DEFAULT_ROUTER = "Default Routers";
	public static final String DEF_ROUTER = "Default Router";
	/**
	 * Ends in a space that is part of the value; a comparison against the trimmed label would not
	 * match.
	 */
	public static final String NEXT_SERVER = "Next Server ";
	public static final String GEN = "General";
	public static final String BOOT_FILE = "Boot File";
	public static final String HOST = "Host";
	public static final String CLIENT_IDENTIFY = "Client identification";

	/**
	 * The pieces, including the quoted 236, fold into one constant: Please enter DHCP Pool Name.
	 * Pool Name is limited to 236 characters. The limit is only text here, and nothing in this
	 * class enforces it.
	 */
	public static final String Empty_Pool_Name = "Please "
			+ "enter DHCP Pool Name."+" Pool Name is limited to "
			+ "236" + " characters.";
	
	/**
	 * Add and edit dialogs get separate error titles, so one validation message can be shown under
	 * whichever dialog raised it.
	 */
	public static final String Pool_Name_Msg_title_add = "Add DHCP Pool Error";
	public static final String Pool_Name_Msg_title_edit = "Edit DHCP Pool Error";
	public static final String  IP_ADDRESS_ERROR = "IP Address Error";
	
	/**
	 * {0} is the only placeholder and stands at the front, so the rejected name leads the
	 * sentence.
	 */
	public static final String Invalid_Pool_Name = "{0} is an " + "invalid DHCP Pool Name."
			+ " Please enter a valid name for DHCP Pool.";

	/**
	 * The 236 literal is repeated here and in Empty_Pool_Name and Lengthy_Domain_Name; the copies
	 * are independent, so changing the stated limit means editing all three.
	 */
	public static final String Lengthy_Pool_Name = "DHCP Pool " + "Name {0} is too long."
		+ " Name is limited to " + "236" + " characters.";

	/**
	 * Together with Question_Pool_Name this names the two characters the pool-name messages rule
	 * out: spaces and question marks.
	 */
	public static final String Space_Pool_Name = "{0} is an "
			+ "invalid DHCP Pool Name. Name cannot contain "
			+ "Empty space characters.";

	/**
	 * With {0} set to a?b the text reads: a?b is an invalid DHCP Pool Name. Name cannot contain
	 * Question marks.
	 */
	public static final String Question_Pool_Name = "{0} is an "
			+ "invalid DHCP Pool Name. Name cannot contain "
			+ "Question marks.";

	/**
	 * Wording for a name that clashes with a pool already defined; {0} is the clashing name.
	 */
	public static final String Existing_Pool_Name = "{0} is an existing "
			+ "DHCP Pool Name. Please choose a different Name.";

	/**
	 * The four domain-name messages mirror the four pool-name ones, down to the same 236 limit and
	 * the same banned space and question-mark characters.
	 */
	public static final String Invalid_Domain_Name = "{0} is an "
			+ "invalid Domain Name. Please enter a valid Domain name.";

	public static final String Lengthy_Domain_Name = "Domain " + "Name {0} is too long."
			+ " Name is limited to " + "236" + " characters.";

	public static final String Space_Domain_Name = "{0} is an "
			+ "invalid Domain Name. Name cannot contain "
			+ "Empty space characters.";

	public static final String Question_Domain_Name = "{0} is an "
			+ "invalid Domain Name. Name cannot contain "
			+ "Question marks.";

	/**
	 * NULL_IP has no placeholder and covers empty input, while Invalid_IP takes the rejected text
	 * as {0}.
	 */
	public static final String NULL_IP = "Please "
			+ "enter IP Address.";

	/**
	 * With {0} set to 10.1.1 the text reads: 10.1.1 is an Invalid IP Address.
	 */
	public static final String Invalid_IP = "{0} " + "is an Invalid IP Address.";

	/**
	 * Ends with a space, so anything concatenated after it stays one word apart from Pool.
	 */
	public static final String IP_Clash = "Network Address already assigned to Pool ";
	
	/**
	 * Resolves to: More than 8 WINS Server addresses cannot be entered. The count 8 is literal
	 * text repeated in the two messages below.
	 */
	public static final String TOO_MANY_WINS_ADDRESS = "More than 8 " + WIN + " addresses cannot be entered.";
	public static final String TOO_MANY_DEFROUTER_ADDRESS = "More than 8 " + DEF_ROUTER + " addresses cannot be entered.";
	public static final String TOO_MANY_DNS_ADDRESS = "More than 8 " + DNS_SERVE + " addresses cannot be entered.";

	public static final String INF_LEASE = "Infinite Lease";
	public static final String DHCP_DETAILS = "Details";
	public static final String NAME = "DHCP Pool Name";
	public static final String DHCP_OPTIONS = "DHCP Options";
	
	/**
	 * The _E short forms lack the word Address, which suits templates such as NO_NULL_IP and
	 * INVALID_ADDRESS that supply Address themselves.
	 */
	public static final String LOW_IP = "Lower IP Address";
	public static final String LOW_IP_E = "Lower IP";
	public static final String LOW_IP_S = "IP Address";
	public static final String HIGH_IP = "Higher IP Address";
	public static final String HIGH_IP_E = "Higher IP";
	public static final String SINGLE_ADDRESS = "Single Address";
	public static final String RANGE_ADDRESS = "Range Address";
	
	/**
	 * With {0} set to LOW_IP_E the text reads: Please enter Lower IP Address for DHCP Pool.
	 */
	public static final String NO_NULL_IP = "Please enter {0} Address for DHCP Pool.";
	public static final String NO_NULL_MASK = "Please specify Mask for DHCP Pool's Network" + " Address.";
	
	public static final String INVALID_MASK = "{0} is an invalid mask.";
	/**
	 * Two placeholders: with {0} as 1.2.3 and {1} as Higher IP the text reads: 1.2.3 is an invalid
	 * Higher IP Address.
	 */
	public static final String INVALID_ADDRESS = "{0} is an invalid {1} Address.";
	/**
	 * States the ordering rule for a range: the higher address must be strictly greater than the
	 * lower one.
	 */
	public static final String INVALID_RANGE = "Higher IP Address should be greater than Lower IP " +
			"Address.";
	public static final String IP_NOT_IN_NETWORK = "IP Address is not in DHCP Pool Network.";
	
	public static final String EXCLUDE_ADDRESS = "Excluded";
	/**
	 * Starts and ends with a space, so it can be concatenated between an address and further text
	 * without the words running together.
	 */
	public static final String EX_NOT_IN_NW = " is not in DHCP Pool Network. ";
	/**
	 * {0} is the excluded address and {1} the pool network it falls outside of.
	 */
	public static final String EX_IN_NW_SINGLE = "Excluded Address {0} is not in DHCP Pool Network {1}. Excluded addresses should be in DHCP Pool Network.";
	/**
	 * Three placeholders: {0} and {1} bound the excluded range and {2} is the pool network; the
	 * second literal begins with a space, which keeps address and should apart once they are
	 * joined.
	 */
	public static final String EX_IN_NW_RANGE = "Excluded addresses range {0} - {1} is not in DHCP Pool Network {2}. Excluded address" +
			" should be in DHCP Pool Network.";
	/**
	 * The message sets an order: a valid network address and mask come before any excluded
	 * address.
	 */
	public static final String IP_BEFORE_EXCLUDE = "Before entering Excluded Addresses, Please enter valid Network Address and Mask for DHCP Pool.";
	public static final String EXCLUDE_ERROR = "Error in adding Excluded address";
	public static final String ENTER_EXCLUDE = "Add Excluded IP Addresses";
	
	public static final String ENTER_DEFAULT = "Add Default Router";
	public static final String ENTER_DNS = "Add DNS Server";
	public static final String ENTER_WINS = "Add WINS Server";
	
	/**
	 * With {0} set to 400 the text reads: 400 is an invalid value for Lease Days, followed by the
	 * inclusive 0 to 365 range.
	 */
	public static final String INVALID_LEASE_DAYS = "{0} is an invalid value for Lease Days."
			+ " Please enter a value between 0 and 365 (both inclusive) for Lease Days.";
	public static final String INVALID_LEASE_HOURS = "{0} is an invalid value for Lease Hours."
			+ " Please enter a value between 0 and 23 (both inclusive) for Lease Hours";
	public static final String INVALID_LEASE_MINUTES = "{0} is an invalid value for Lease Minutes."
			+ " Please enter a value between 0 and 59 (both inclusive) for Lease Minutes.";
	/**
	 * {0} is the repeated address and {1} the kind of entry; a singular label such as DEF_ROUTER
	 * or WIN would fit the sentence.
	 */
	public static final String DUPLICATE_ADD = "{0} is an existing {1} for this DHCP Pool. Please " +
			"configure a different Address.";
	
	/**
	 ***************************************************************************************
	 *                          BGP  Constants                                             *
	 ***************************************************************************************
	 */
	
	public static final String ROUTING_PROTOCOL = "Routing Protocol";
	/**
	 * Image values are relative path strings; where they resolve from depends on whatever code
	 * loads them.
	 */
	public static final String ROUTING_PROTOCOL_IMG = "images/switch/global_setting16.gif";
	public static final String MULTICAST_IMG = "images/cb_16_multicast.gif";
	// BGP tree Constants
	public static final String BGP_TREE_NODE = "BGP";
	public static final String BGP_TREE_NODE_IMG = "";
	public static final String BGP_AFI_IPV4_NODE = "AFI IPv4";
	public static final String BGP_AFI_IPV4_NODE_IMG = "";

	// BGP Global Constants
	public static final String BGP_GLOBAL_GRP = "Global Information";
	/**
	 * BGP labels from here on carry no placeholders.
	 */
	public static final String BGP_STATUS = "Status";
	public static final String BGP_ASNUMBER = "AS Number";
	public static final String BGP_ROUTERID = "Router ID";
	public static final String BGP_NEIGH_LOG = "Neighbor Logging";
	public static final String BGP_PATH_ATTR_GRP = "Path Attributes";
	public static final String BGP_LOCAL_PREF = "Local Preference";
	public static final String BGP_COM_MED = "Always Compare MED";
	public static final String BGP_DET_MED = "Deterministic MED";
	public static final String BGP_TIMER_GRP = "Timer";
	public static final String BGP_KEEP_TIME = "KeepAlive Interval";
	public static final String BGP_HOLD_TIME = "HoldTime Interval";

	// BGP Peer table Constants
	public static final String BGP_PEER_GRP = "Peer Information";
	/**
	 * Column headers for the peer table.
	 */
	public static final String BGP_AFI = "Active AFIs";
	public static final String BGP_VERSION = "Version";
	public static final String BGP_REMOTE_AS = "Remote-AS";
	public static final String BGP_PEER_IP = "Peer IP";

	// BGP Global AFI Paramaters

	public static final String BGP_AFI_GLOBAL_GRP = "Global AFI Paramaters";
	/**
	 * Labels for per-peer settings that apply across address families.
	 */
	public static final String BGP_PEER_GLOBAL = "Global Parameters";
	public static final String BGP_SRC_IF = "Update Source";
	public static final String BGP_EBGP_MULTIHOP = "EBGP MultiHop";
	public static final String BGP_NO_OF_HOP = "Number of Hops";
	public static final String BGP_DESCR = "Description";
	public static final String BGP_ADVT_TIME = "Advertisement Interval";
	public static final String BGP_NEXT_HOP = "Next-Hop Self";

	public static final String BGP_AFI_PARAM = "AFI Parameters";

	public static final String BGP_SEND_COMM = "Send-Community";
	public static final String BGP_SOFT_RESET_IN = "Soft-Reconfiguration Reset";
	public static final String BGP_PEER_TYPE = "Peer Type";

	public static final String BGP_AUTO_SUMMARY = "Auto-Summary";
	public static final String BGP_SYNCHRONIZATION = "Synchronization";

	public static final String BGP_PROTOCOL = "Protocol";
	public static final String BGP_METRIC = "Metric";
	public static final String BGP_POLICY_NAME = "Policy Name";

	// Redistribution
	public static final String BGP_REDISTRIBUTION = "Redistribution";
	/**
	 * BGP_NETWORK and BGP_MASK hold the same text as DHCP_NETWORK and DHCP_MASK, and
	 * BGP_REDISTRIBUTE equals BGP_REDISTRIBUTION. Equal string constants are interned to the same
	 * object, so neither == nor equals can tell these fields apart.
	 */
	public static final String BGP_NETWORK = "Network";
	public static final String BGP_MASK = "Mask";
	public static final String BGP_REDISTRIBUTE = "Redistribution";
	public static final String BGP_ADVT_NET = "Advertise Network";

	/**
	 * OSPF gets only its tree-node label here.
	 */
	public static final String OSPF_TREE_NODE = "OSPF";
	public static final String MULTICAST_PROTOCOL_IMG = "images/cb_multicast.gif";
	/**
	 * MULTICAST and MULTICAST_ROOT hold the same text and compare equal.
	 */
	public static final String MULTICAST = "Multicast";
	public static final String MULTICAST_GROUP = "Configured Multicast Groups...";
	public static final String MULTICAST_CREATE_GROUP = "Create Multicast Group...";
	public static final String MULTICAST_INTERFACE = "Multicast Interfaces";
	public static final String MULTICAST_GLOBAL = "Global";
	public static final String MULTICAST_ROOT = "Multicast";
	/**
	 * The trailing space leaves room for a name to be appended directly after Add.
	 */
	public static final String MULTICAST_CREATE_MENU = "Add ";
	
	// Multicast Interface table group name
	public static final String MULTICAST_Group_Err = "Error in Multicast Group Selection";
	public static final String MULTICAST_INTERFACES_IMAGE = "images/multicast_interfaces.gif";
	public static final String MULTICAST_GLOBAL_IMAGE = "images/multicast_global.gif";
	public static final String INTERFACE = "Interface";
	public static final String PIM_MODE = "PIM Mode";
	public static final String IGMP = "IGMP";
	/**
	 * IGMP_STATUS and IGMP_VERSION carry the same text as BGP_STATUS and BGP_VERSION; they are
	 * kept as separate fields, so one can change without the other.
	 */
	public static final String IGMP_STATUS = "Status";
	public static final String IGMP_VERSION = "Version";
	public static final String IGMP_SNOOPING = "Snooping";
	public static final String IGMP_GLOBAL_SNOOPING = "IGMP Snooping";
	public static final String IGMP_JOIN_GROUPS = "Join Groups";
	public static final String IGMP_STATIC_GROUPS = "Static Groups";
	public static final String IGMP_UDLR = "UDLR";
	public static final String TTL_THRESHOLD = "TTL Threshold";
	public static final String SELECT = "Select";
	
	public static final String ROUTED_PORT = "Routed Ports";
	public static final String SVI = "SVI";
	/**
	 * The trailing ellipsis marks menu entries, as in the DHCP pool entries below.
	 */
	public static final String ROUTED_PORT_SELECT = "Select Routed Port...";
	public static final String SVI_SELECT = "Select SVI...";

	public static final String SELECT_DHCP_POOL = "Select DHCP Pool...";
	public static final String CREATE_DHCP_POOL = "Create DHCP Pool...";
    //Multicast Interface Details
	public static final String MULTICAST_DETAILS = "Multicast Interface Details";
	/**
	 * Shorter labels used under the interface-details heading; VERSION_DET again equals the other
	 * Version fields.
	 */
	public static final String PIM_MODE_DET = "Mode";
	public static final String VERSION_DET = "Version";
	public static final String PIM_RP_DET = "Rendezvous Point";
	public static final String PIM_REFRESH_STATE_DET = "Refresh State Interval";
	
	// Multicast Global Setting
	public static final String FAST_SWITCHING = "Fast Switching";
	public static final String SNOOPING_FAST_LEAVE = "Snooping Fast Leave";
	public static final String IGMP_SNOOPING_FAST_LEAVE = "IGMP Snooping Fast Leave";
	public static final String GLOBAL_SETTINGS = "Global Multicast Settings";
	public static final String IP_MULTICAST_ROUTING = "IP Multicast Routing";
	public static final String MULTICAST_PROTOCOLS = "Multicast Protocols";
	public static final String PIM_DET = "PIM";
	public static final String IGMP_DET = "IGMP";
	public static final String ADD_MULTICAST = "Add Interface";
	public static final String L3_INTERFACE = "Layer 3 Interface";
	public static final String NO_INTERFACE_ERROR = "Please select a Layer 3 interface to enable Multicast.";
	/**
	 * States the allowed TTL threshold as an integer from 0 to 255; the second piece starts with a
	 * space so integer and value stay apart.
	 */
	public static final String INVALID_TTL = "Please select an integer" +
			" value in the range 0 to 255 for TTL threshold.";

	/**
	 * DHCP_POOLS is the plural heading, while DHCP_POOL above is the singular label.
	 */
	public static final String DHCP_POOLS = "DHCP Pools";
	public static final String EXCLUDED_ADDRESSES_ERROR = "Excluded Addresses Error";
	
	//Time Range
	public static final String EDIT_TIME_RANGE = "Edit Time Range";
	public static final String ADD_TIME_RANGE = "Add Time Ranges";
	/**
	 * Labels for a one-time range: a start that is either immediate or at a set moment, and an end
	 * that is either never or at a set moment.
	 */
	public static final String TIME_RANGE_NAME = "Name";
	public static final String START_TIME = "Start Time";
	public static final String START_DATE_TIME = "Start Date/Time";
	/**
	 * START_NOW and START_AT name the two start choices.
	 */
	public static final String START_NOW = "Start Now";
	public static final String START_AT = "Start At";
	public static final String MONTH = "Month";
	public static final String YEAR = "Year";
	public static final String DAY = "Day";
	public static final String HOUR = "Hour";
	public static final String MINUTE = "Minute";
	/**
	 * NEVER_END and END_AT name the two end choices, matching the start pair above.
	 */
	public static final String NEVER_END = "Never End";
	public static final String END_AT = "End At";
	
	public static final String PERIODIC_TIME_RANGE = "Periodic Time Ranges";
	public static final String END_TIME = "End Time";
	public static final String END_DATE_TIME = "End Date/Time";
	public static final String TIME_RANGES = "Time Ranges";
	
	public static final String EDIT_PERIODIC_TIME_RANGE = "Edit Periodic Entry";
	public static final String ADD_PERIODIC_TIME_RANGE = "Add Periodic Entry";
	public static final String DAYS_OF_WEEK = "Days of Week";
	/**
	 * The three preset day sets, with THESE_DAYS for a custom choice of days.
	 */
	public static final String EVERY_DAY = "Everyday";
	public static final String WEEKDAYS = "Weekdays";
	public static final String WEEKENDS = "Weekends";
	public static final String THESE_DAYS = "On these days of the week";
	/**
	 * The label states that the daily end time is inclusive.
	 */
	public static final String DAILY_END_TIME = "End Time (Inclusive)";
	public static final String WEEKLY_INTERVAL = "Weekly Interval";
	public static final String DAILY_START_TIME = "Start Time";
	
	
	public static final String START = "Start";
	public static final String END = "End";
	public static final String DATE = "Date";	
	public static final String TIME = "Time";
	public static final String PERIODIC_ENTRIES = "Periodic Entries";
	public static final String USED_BY_ACL = "Used By ACLs";
	
	public static final String NO_TIMERANGE_SELECTED_FOR_DELETE = "No Time Range Selceted for delete";
	public static final String TIMERANGE_DELETE_ERROR = "Periodic TimeRange Delete Error";
	public static final String NO_PERIODIC_TIMERANGE_SELECTED_FOR_EDIT = "No Periodic Entry Selceted for edit";
	public static final String PERIODIC_TIMERANGE_ERROR = "Periodic Entry Error";
	public static final String DELETE_UNSUCCESSFUL = "Delete Failed";
	public static final String MULTI_PERIODICENTRY_DELETE_UNSUPPORTED = "Multi Periodic Entry Delete Not Supported";
	/**
	 * Separate confirmation prompts for one entry and for several.
	 */
	public static final String PERIODIC_CONFIRM_DELETE = "Are you sure you want to delete the Periodic Entry ?";
	public static final String MULTIPLE_PERIODIC_CONFIRM_DELETE = "Are you sure you want to delete the Periodic Entries ?";
	public static final String NO_TIMERANGE_SELECTED_FOR_EDIT = "No Time Range is Selected For Edit. Select an Time Range and retry";
	public static final String NO_PERIODIC_TIMERANGE_SELECTED_FOR_DELETE = "No Periodic Entry is Selected For Edit. Select an Periodic Entry and retry";
	public static final String DELETE_PERIODIC_ENTRY = "Delete Periodic Entry";
	public static final String TIMERANGE_EDIT_ERROR = "Time Range Edit Error";
	public static final String MULTI_TIMERANGE_EDIT_UNSUPPORTED = "Multiple Time Range Edit is not supported";
	public static final String MULTI_TIMERANGE_DELETE_UNSUPPORTED = "Multiple Time Range Delete is not supported";
	public static final String TIMERANGE_CONFIRM_DELETE = "Time Range Delete";
	/**
	 * {0} is the time-range name that already exists.
	 */
	public static final String TIMERANGE_ALREADY_EXISTS = "The Time Range with name {0} already exists.";
	
	public static final String SELECT_DAYS = "Specify list of days.";
	public static final String DAYS = "Days Of Week";
	
	/**
	 * Leading space lets a number be concatenated straight in front: 5 + HR gives 5 hr.
	 */
	public static final String HR = " hr";
	public static final String MIN = " min";
	
	/**
	 * The hour and minute checks match the lease limits: 0 to 23 and 0 to 59, both inclusive.
	 */
	public static final String INVALID_HOUR = "{0} is an invalid value for Hour. Please enter a value between 0 and 23 (both inclusive) for Hour.";
	public static final String INVALID_MINUTE = "{0} is an invalid value for Minute. Please enter a value between 0 and 59 (both inclusive) for Minute.";
	public static final String INVALID_MONTH = "Specify a valid Month";
	/**
	 * Day is stated as 0 to 31; INVALID_DATE below then rejects a day that the chosen month and
	 * year do not allow.
	 */
	public static final String INVALID_DAY = "{0} is an invalid value for Day. Please enter a value between 0 and 31 for Day.";
	/**
	 * Three placeholders: {0} is the rejected day and {1}, {2} the other two parts of the date it
	 * was checked against.
	 */
	public static final String INVALID_DATE = "{0} is an invalid day for {1}, {2}. Specify a valid day.";
	
	
	/**
	 * The following applies to the common slb configuration
	 */
	
	public static final String SERVERFARM_DOES_NOT_EXIST                                  = "A server farm does not exist.";
	/**
	 * Server-farm and real-server messages take no placeholders, so callers show them as written.
	 */
	public static final String SERVERFARM_ALREADY_EXIST                                   = "A server farm already exists.";
	public static final String SERVERFARM_IS_NULL                                         = "You have specified an invalid server farm.";
	public static final String __CHARACTER_IS_NOT_ALLOWED_IN_SERVER_FARM_NAME             = "A server farm name cannot contain a question mark (?).";
	/**
	 * The 64 limit is literal text here and is repeated in the real-server name message; the two
	 * copies are independent.
	 */
	public static final String SERVER_FARM_NAME_CANNOT_EXCEED____CHARACTERS           = "A server farm  name cannot exceed " + "64" + " characters.";
	public static final String PLEASE_ENTER_VALID_SERVER_FARM_NAME                        = "You have not entered a valid server farm name.";
	public static final String SPACES_ARE_NOT_ALLOWED_IN_SERVER_FARM_NAME                 = "A server farm name cannot contain spaces.";
	public static final String REAL_SERVER_DOES_NOT_EXIST                                 = "A real server does not exist.";
	public static final String CANNOT_CREATE_REAL_SERVER_IN_A_SERVER_FARM_USING_FORWARD_PREDICTOR   = "Cannot create a real server in a server farm using forward predictor.";
	public static final String REAL_SERVER_ALREADY_EXISTS                                 = "A real server already exists.";
	public static final String REAL_SERVER_NAME_CANNOT_EXCEED____CHARACTERS           = "A real server name cannot exceed " + "64" + " characters.";
	
	/**
	 * Well-known service port numbers, stored as int constants and inlined wherever they are read.
	 */
	public static final int ECHO_PORT = 7;
    public static final int FINGER_PORT = 79;
    public static final int HTTP_PORT = 80;
    public static final int DNS_PORT = 53;
    public static final int FTP_PORT = 21;
    public static final int HTTPS_PORT = 443;
    public static final int IMAP_PORT = 143;
    public static final int POP_PORT = 110;
    public static final int RADIUS_PORT = 1812;
    public static final int RTSP_PORT = 554;
    /**
     * The only zero among the ports.
     */
    public static final int SCRIPTED_PORT = 0;
    public static final int SIP_PORT = 5060;
    public static final int SMTP_PORT = 25;
    /**
     * TCP_PORT has the same value as HTTP_PORT, and UDP_PORT the same as DNS_PORT, so code that
     * checks a port by value cannot tell them apart.
     */
    public static final int TCP_PORT = 80;
    public static final int TELNET_PORT = 23;
    public static final int UDP_PORT = 53;
}
