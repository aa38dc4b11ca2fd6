/*
 * Holds the fixed English text for the CSS device manager's user interface: field labels, screen
 * and dialog titles, range hints, error and confirmation messages, and the relative paths of four
 * service status images. Every member is a public static field on one class, so callers read them
 * directly by name, with no instance, no setup and no order of calls. Each String field is set
 * from literals only, which makes it a compile-time constant that Java copies into every class
 * that reads it, so an edited value reaches a caller only after that caller is recompiled too.
 * Several messages are fragments that read correctly only when joined with a name, an address or
 * another fragment.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui;

/**
 * The existing section comments and the name prefixes (HOME_, IF_, BRIDGE_, CNT_, RED_, Snmp_,
 * REP_ and others) loosely group the fields by screen area. Case and spelling of the names are not
 * uniform, so look a field up by its exact name. Many fields share identical text, and Java
 * interns equal string literals, so such fields hold the very same String instance and compare
 * equal with both equals and ==.
 */
public class Constants
{
    /**
     * The two literals are joined at compile time into one constant. The space that ends the first
     * literal is what separates "for" from "CSS" in the result.
     */
    public static final String EXIT_MSG = "CiscoView Device Manager for " + "CSS";;
    /**
     * A bare unit suffix in parentheses. It holds no label of its own, so it reads properly only
     * after a label, as in "Aging Time (secs)".
     */
    public static final String SECS = "(secs)";
    /**
     * Generic action text. Nothing in this class ties it to a particular screen.
     */
    public static final String CLEAR =  "Clear";
    //Home View properties
    public static final String HOME_SYSNAME =  "Product Name";
    /**
     * Home view labels start here. Each one is display text only, and the values shown beside it
     * come from outside this class.
     */
    public static final String HOME_SERIALNO =  "Serial Number";
    public static final String HOME_BASEMAC_ADDR =  "Base MAC Address";
    public static final String HOME_MODEL =  "Model";
    public static final String HOME_DESCR =  "Description";
    public static final String HOME_WEBNS_VERSION =  "Software Version";
    public static final String HOME_UPSINCE =  "Up Since";
    public static final String HOME_NOOFPS =  "Number of Power Supplies";
    public static final String HOME_NOOFFANS =  "Number of Fans";
    /**
     * The name is kept exactly as declared, so any search for this label must use this spelling.
     */
    public static final String HOME_FALSH_LOCKED =  "Flash Locked";
    public static final String HOME_FLASH_OPER =  "Flash Operational";
    public static final String HOME_TYPE =  "Type";
    /**
     * Ends with "(s):" because the label both allows for more than one command set and carries its
     * own colon. No separator needs to be added after it.
     */
    public static final String HOME_LICENSE_CMDSET =  "Licensed Cmd Set(s):";
    public static final String HOME_CPU_USED =  "CPU Used";
    public static final String HOME_MEM_USED =  "Memory Used";
    /**
     * Holds the same text as HOME_MODNUM further down, so the two are interchangeable wherever
     * only the displayed text matters.
     */
    public static final String HOME_SLOT_NUM =  "Module Number";
    public static final String HOME_MODNAME =  "Module Name";
    public static final String HOME_MODSTATUS =  "Status";
    public static final String HOME_MODCPU_USED =  "CPU Utilization";
    public static final String HOME_MODMEM_USED =  "Memory Utilization";
    /**
     * The percent sign is part of the label, so a value placed beside it should be a bare number,
     * for example "42" rather than "42%".
     */
    public static final String HOME_MODPOW =  "Power (Avg) %";
    public static final String HOME_MODDETAIL =  "Details";
    public static final String HOME_MODNUM =  "Module Number";
    /**
     * Unlike BACKUP_CONNECTIONS further down, this text ends with a space. The two strings
     * therefore differ, and equals between them returns false.
     */
    public static final String HOME_BACKUP_CONNECTIONS="Backup Connections ";
    /**
     * Also ends with a space, so it does not equal LOCAL_CONNECTIONS, whose text has no trailing
     * space.
     */
    public static final String HOME_LOCAL_CONNECTIONS="Local Connections ";
    public static final String HOME_TOTAL_REUSED_CONNECTIONS="Total Reused Connections";
    /**
     * Same text as CURRENT further down, and HOME_TOTAL below likewise matches TOTAL. The home
     * view keeps its own names for them.
     */
    public static final String HOME_CURRENT =  "Current";
    public static final String HOME_TOTAL =  "Total";
    /**
     * A fragment that starts with "of", so it reads correctly only after a count, for example "500
     * 000 of 1.25 Million Connections". The figure is fixed text and is not computed anywhere in
     * this class.
     */
    public static final String HOME_1_25_MILLION_CONNECTIONS =  "of 1.25 Million Connections";
    public static final String HOME_TOTAL_CONNECTIONS =  "Total Connections";

    public static final String HOME_SOURCE_GROUPS =  "Source Groups";
    public static final String HOME_CONTENT_RULES =  "Content Rules";
    public static final String HOME_SERVICE =  "Services";
    /**
     * This and the next two labels end with a colon, so a count can follow directly. Note that
     * HOME_ALIVE displays "Active:" rather than a word matching its name.
     */
    public static final String HOME_DOWN =  "Down:";
    public static final String HOME_SUSPENDED =  "Suspended:";
    public static final String HOME_ALIVE =  "Active:";
    public static final String HOME_NAMED_KEEPALIVE = "Named Keepalives";
    public static final String HOME_LOAD_BALANCING_DASHBOARD =  "Load Balancing Dashboard";
    /**
     * The VIP and interface count labels in this group also end with colons. The group titles
     * between them, such as HOME_REDUNDANT_VIRTUAL_IPS, do not.
     */
    public static final String HOME_BACKUP_VIPS =  "Backup VIPs:";
    public static final String HOME_ACTIVE_VIPS =  "Active VIPs:";
    public static final String HOME_REDUNDANT_VIRTUAL_IPS =  "Redundant Virtual IPs";
    public static final String HOME_BACKUP_INTERFACES =  "Backup Interfaces:";
    public static final String HOME_ACTIVE_INTERFACES =  "Active Interfaces:";
    public static final String HOME_REDUNDANT_INTERFACES =  "Redundant Interfaces";
    public static final String HOME_REDUNDANCY =  "Redundancy";
    public static final String HOME_CONNECTIONS_DASHBOARD =  "Connections Dashboard";
    public static final String HOME_ABSOLUTE_VALUES =  "Absolute Values";
    public static final String HOME_GRAPHS =  "Graphs";
    public static final String HOME_SYSTEM_OVERVIEW =  "System Overview";
    /**
     * Same text as SLOT further down.
     */
    public static final String HOME_SLOT =  "Slot";

    //interface stats Properties
    public static final String IF_NAME =  "Name";
    /**
     * Interface statistics labels start here. IF_NAME just above also reads "Name", as do SG_NAME,
     * OWN_NAME_ALIAS, REP_NAME and NAME.
     */
    public static final String IF_DESCR =  "Description";
    public static final String IF_ADMIN =  "Admin Status";
    public static final String IF_OPER =  "Operation Status";
    public static final String IF_MODE =  "Mode";
    /**
     * Paired with the title on the next line. The message is the body and the title is the dialog
     * heading, shown when the console port is chosen for editing.
     */
    public static final String IF_CONSOLE_MGMT_INVALID_MSG =  "Console Port cannot be edited";
    public static final String IF_CONSOLE_MGMT_INVALID_MSG_TITLE =  "Console Port";
    public static final String IF_TYPE =  "Type";
    public static final String IF_PAUSETYPE =  "Pause Type";
    public static final String IF_INDEX =  "Index";
    public static final String IF_MAXIDLE_TIME =  "Max Idle Time";
    /**
     * The label already states the unit, so the speed value is expected in Mbps, for example
     * "100".
     */
    public static final String IF_CFGSPEED =  "Speed (Mbps)";
    public static final String IF_CFGDUPLEX =  "Duplex";
    public static final String IF_PHY_RED =  "Physical Redundant";
    public static final String IF_ISC1 =  "ISC 1";
    public static final String IF_ISC2 =  "ISC 2";
    public static final String IF_VLANNUM =  "Access VLAN";
    public static final String IF_ISC =  "Interswitch Communication";
    public static final String IF_PHY =  "Physical Parameters";
    /**
     * The range hints in this group are written in parentheses and read as the lowest and highest
     * allowed values, here 15 and 65535. They are text only, and nothing in this class enforces
     * the bound.
     */
    public static final String IF_MAX_IDLETIME_RANGE =  "(15-65535)";
    /**
     * Path cost hint: 0 to 65535, the full range of an unsigned 16-bit number.
     */
    public static final String IF_PATHCOST_RANGE =   "(0-65535)";
    /**
     * Port priority hint: 0 to 255, the range of one unsigned byte.
     */
    public static final String IF_PORTPRIORITY_RANGE =   "(0-255)";
    public static final String IF_AUTONEGOTIATE =   "Auto-negotiate";
    public static final String IF_FLOWCONTROL =    "Flow Control";
    public static final String IF_EDIT_TITLE =  "Edit Interface";

    public static final String IF_TRUNK_ALLOWED_VLAN =  "Allowed VLANs";
    public static final String IF_TRUNK_DEFAULT_VLAN =  "Default VLAN";
    /**
     * Same text as TRUNK_PORTS further down, though the two fields are declared separately.
     */
    public static final String IF_TRUNK_NODE =  "Trunk Interfaces";
    public static final String IF_TRUNK_EDIT_TITLE =  "Edit Trunk Port";
    public static final String IF_TRUNK_DEFAULT_VLAN_SELECTOR =  "Select Default VLAN";
    /**
     * Meant for the case where no default VLAN is picked. Unlike the allowed-VLAN message below,
     * this one has no closing period.
     */
    public static final String IF_SELECT_DEFAULTVLAN_INVALID_MSG =  "Select Default VLAN and then click ok";
    public static final String IF_TRUNK_SELECT_VLANS =  "Select VLANs";
    public static final String VLAN_SELECTOR =  "Select Allowed VLANs";
    public static final String VLAN_ID =    "VLAN ID";
    public static final String ACCESS_PORTS =  "Access Ports";
    public static final String TRUNK_PORTS =  "Trunk Interfaces";
    /**
     * The allowed-VLAN counterpart of the default-VLAN message above. It ends with a period.
     */
    public static final String IF_SELECT_ALLOWED_VLAN_INVALID_MSG =  "Select Allowed VLANs and then click ok.";

    public static final String BRIDGE_LABEL =  "Bridge";
    /**
     * The name is kept exactly as declared, and its text differs from BRIDGE_LABEL.
     */
    public static final String BRIGE_PARAM =  "Bridge Parameters";
    public static final String BRIDGE_GENPARAM_EDIT_TITLE =  "Edit General Bridge Parameters";
    /**
     * Same text as BRIDGE_STATUS below, though the names point to different places in the bridge
     * view.
     */
    public static final String BRIDGE_ENABLED =  "Bridge Status";
    public static final String BRIDGE_AGINGTIME =  "Aging Time";
    public static final String BRIDGE_BPDU_GUARD =  "BPDU Guard";
    public static final String BRIDGE_FWDTIME =  "Forward Time";
    public static final String BRIDGE_HELLOTIME =  "Hello Time";
    public static final String BRIDGE_MAXAGE =  "Max Age";
    public static final String BRIDGE_PRIORITY =  "Priority";

    /**
     * Bridge range hints: aging time 10 to 1000000, forward time 4 to 30, hello time 1 to 10, max
     * age 6 to 40, and priority 0 to 65535. They are display strings only, so any check of entered
     * values must apply the same bounds on its own.
     */
    public static final String BRIDGE_AGINGTIME_RANGE =  "(10-1000000)";
    public static final String BRIDGE_FWDTIME_RANGE =  "(4-30)";
    public static final String BRIDGE_HELLOTIME_RANGE =  "(1-10)";
    public static final String BRIDGE_MAXAGE_RANGE =  "(6-40)";
    public static final String BRIDGE_PRIORITY_RANGE =  "(0-65535)";

    public static final String BRIDGE_STATUS =  "Bridge Status";
    public static final String BRIDGE_VLANS_LABEL =  "Bridge VLANs";
    public static final String BRIDGE_DESIGNATED_ROOTMAC =  "Designated Root MAC";
    public static final String BRIDGE_ID =  "Bridge ID";
    /**
     * Shows "State", the same text as BRIDGE_STATE, REP_STATE and STATE, despite the "STATUS" in
     * its name.
     */
    public static final String IF_BRIDGE_STATUS =  "State";
    public static final String BRIDGE_DESIGNATED_PORT =  "Designated Port";
    public static final String BRIDGE_DESIGNATED_MAC =  "Designated MAC";
    public static final String BRIDGE_ROOTCOST =  "Root Cost";
    public static final String BRIDGE_PATHCOST =  "Path Cost";
    public static final String BRIDGE_PORTFAST =  "Port Fast";
    public static final String BRIDGE_PORTPRIORITY =  "Port Priority";
    public static final String BRIDGE_STATE =  "State";

    public static final String OWNERS =  "Owners";
    public static final String CONTENT_RULES =  "Content Rules";
    /**
     * Owner field labels. Each _ALIAS name holds only the text shown for that owner attribute, and
     * the text is kept exactly as written.
     */
    public static final String OWN_CASE_ALIAS =  "Case Sentivity";
    public static final String OWN_EMAIL_ALIAS =  "Email Address";
    public static final String OWN_ADDRESS_ALIAS =  "Address";
    public static final String OWN_BILLING_ALIAS =  "Billing Info";
    public static final String OWN_NAME_ALIAS =  "Name";

    /**
     * Content rule labels start here. Several, such as CNT_VIP_RANGE and CNT_FLOW_T_O_MULTIPLIER,
     * match later fields (VIP_RANGE, FLOW_TIMEOUT_MULTIPLIER) word for word.
     */
    public static final String CNT_CONTENT_SERVICES =  "Content Services";
    public static final String CNT_QUALIFIERS =  "Content Qualifiers";
    public static final String CNT_HTTP_HDR_FIELD =  "HTTP Header Field Group";
    public static final String CNT_REDIRECT_STR =  "Redirect String";
    /**
     * Shown exactly as written. The abbreviation is not expanded anywhere in this class.
     */
    public static final String CNT_URQL_NAME =  "URQL Name";
    public static final String CNT_EQL_NAME =  "EQL Name";
    public static final String CNT_URL_PATH =  "URL Path";
    public static final String CNT_URL =  "URL";
    /**
     * The three persistence labels share the same spelling. Keep them in step if a search relies
     * on matching text.
     */
    public static final String CNT_PERSISTANCE =  "Persistance";
    public static final String CNT_BYPASS_PERSISTANCE =  "Bypass Persistance";
    public static final String CNT_RULE_PERSISTANCE =  "Content Rule Persistance";
    public static final String CNT_LB =  "Load Balancing";
    public static final String CNT_FAILOVER_TYPE    =  "Failover Type";
    public static final String CNT_LB_METHOD =  "Load Balancing Method";
    public static final String CNT_APP_TYPE =  "Application Type";
    public static final String CNT_FLOW_T_O_MULTIPLIER = "Flow Timeout Multiplier";
    public static final String CNT_PROTOCOL_PORT =  "Protocol/Port";
    public static final String CNT_VIP_RANGE =  "VIP Range";
    public static final String CNT_VIP =  "VIP";
    public static final String OWNER_NAME =  "Owner Name";
    public static final String SERVICE_LBL = "Service";
    public static final String CNT_REDIRECT_URL = "Redirect URL";
    public static final String CNT_SERVER_DOWN_FAILOVER = "Server Down Failover" ;
    public static final String CNT_NO_COOKIE_FOUND_ACTION = "No Cookie Found Action";
    /**
     * The text is kept exactly as declared. A search by visible text has to use this spelling.
     */
    public static final String CNT_STICKY_INACT_TO = "Sticky Inactive Tmeout";
    public static final String CNT_STICKY_MASK = "Sticky Mask";
    public static final String CNT_STICKY_PARAM_LBL = "Sticky Parameters";

    /**
     * String match labels follow and make up the group titled STR_MATCH_CRITERIA_LBL. Their tab
     * indentation does not affect the values.
     */
    public static final String CNT_ASCII_CONVERSION = "Ascii Conversion";
	public static final String CNT_STR_OPERATION = "String Operation";
	public static final String CNT_STR_MATCH = "String Match";
	public static final String CNT_STR_SKIP_LEN = "String Skip Length";
	public static final String CNT_STR_PROCESS_LEN = "String Process Length";
	public static final String CNT_STR_PREFIX = "String Prefix";
	public static final String CNT_STR_EOS_CHAR = "String EOS Char";
	public static final String CNT_STR_END_POS = "String End Position";
	public static final String CNT_STR_START_POS = "String Start Position";
	public static final String STR_MATCH_CRITERIA_LBL = "String Match Criteria";

    public static final String SG_STATUS = "Status";
    public static final String SG_NAME = "Name";
    public static final String SOURCE_GROUP_LBL  = "Source Group";

    /**
     * Same text as REDUNDANCY, HOME_REDUNDANCY and RED_lbl's other duplicates. The lower-case
     * suffix is part of the name.
     */
    public static final String RED_lbl = "Redundancy";
    //Redundancy Related properties
    public static final String RED_STATELESS_L4_FLOWS = "Stateless L4 Flows";
    /**
     * Same text as SESSION_REDUNDANCY further down.
     */
    public static final String SESSION_RED_LBL = "Session Redundancy";

    //VIP Redundancy Related Members
    public static final String RED_INDEX  = "Redundancy Index";
    /**
     * VIP redundancy labels. RED_VRID, VRID and REP_VRID all hold "VRID", and RED_IP_INTERFACE
     * matches IP_INTERFACE and REP_IP_INTERFACE.
     */
    public static final String RED_VIP_lbl = "VIP Redundancy";
    public static final String RED_VRID   = "VRID";
    public static final String RED_IP_INTERFACE = "IP Interface";


    /**
     * Content rule counts by state. The four labels cover suspended, down, active and total, with
     * no separator or colon, unlike the HOME_ count labels.
     */
    public static final String CNT_RULES_SUSP =  "Content Rules Suspended";
    public static final String CONTENT_RULES_DOWN = "Content Rules Down";
    public static final String CNT_RULES_ACT =  "Content Rules Active";
    public static final String TOT_CNT_RULES =  "Total Content Rules";

    /**
     * Dialog or section title text only.
     */
    public static final String ASSOC_SVCS_TITLE  = "Associated Services";


    /**
     * Access labels for each management channel follow. The trailing NON-NLS marker on the next
     * field is an existing comment for string-externalisation tools and does not change the value.
     */
    public static final String Access_label        = "Access" ;
    public static final String SECURE_XML_ACCESS =  "Secure XML Access";//$NON-NLS-0$
    public static final String XML_ACCESS =  "XML Access";
    public static final String WEB_MGMT_ACCESS =  "Web Management Access";
    public static final String USER_DB_ACCESS =  "User Database Access";
    public static final String TELNET_ACCESS =  "Telnet Access";
    public static final String FTP_ACCESS =  "FTP Access";
    public static final String SSH_ACCESS =  "SSH Access";
    public static final String CONSOLE_ACCESS =  "Console Access";
    public static final String SNMP_ACCESS =  "SNMP Access";

    //SNMP Related Properties
    public static final String Snmp_Label      = "SNMP";
    public static final String Snmp_Name       = "SNMP Name";
    public static final String Snmp_Location   = "SNMP Location";
    public static final String Snmp_Contact    = "SNMP Contact";
    public static final String Snmp_Community  = "SNMP Community";

    /**
     * Same text as TrapSetting_Label below. Snmp_TrapHost and Snmp_TrapHost_Label are also
     * identical, so either name yields the same string.
     */
    public static final String Snmp_TrapSetting_Label  =  "Trap Setting";
    public static final String Snmp_TrapHost   = "Trap Host";
    public static final String Snmp_TrapHost_Label     = "Trap Host";
    public static final String Snmp_TrapSource = "Trap Source";
    /**
     * Differs from Snmp_TrapSource by the added "IPAddress", with no space between "IP" and
     * "Address".
     */
    public static final String Snmp_TrapSource_IP = "Trap Source IPAddress";
    public static final String Snmp_ReloadValue    = "Reload Value";
    /**
     * The field name says CommunityPrivilege, but the text is just "Privilege". Privilage_Label
     * below holds a different spelling, so the two are not equal.
     */
    public static final String Snmp_CommunityPrivilege ="Privilege";

    public static final String TrapSetting_Label = "Trap Setting";
    public static final String Community_Label = "Community";
    /**
     * The text is kept exactly as declared, and it does not equal Snmp_CommunityPrivilege.
     */
    public static final String Privilage_Label = "Privilage";

    //Snmp table entries
    public static final String GenericTrap_Label = "Generic Traps" ;
    public static final String AuthenticationTrap_Label = "Authentication Traps" ;
    public static final String EnterpriseTrap_Label = "Enterprise Traps" ;
    public static final String RedundancyTrapAccess_Label = "Redundancy Trap Access" ;
    public static final String SystemReloadTrapAccess_Label = "System Reload Access" ;
    /**
     * Its text reads "Reporter Transition Access" with no "Trap", so it will not turn up in a
     * search for the word "Trap" among the displayed row labels.
     */
    public static final String ReporterTrapAccess_Label = "Reporter Transition Access" ;
    public static final String ModuleStateTrapAccess_Label =  "Module State Trap Access" ;
    /**
     * The four DoS rows differ only in the attack word: Illegal, Smurf, Land and SYN.
     */
    public static final String DosIllegalAttackAccess_Label =  "DoS Illegal Attack Access" ;
    public static final String DosSmurfAttackAccess_Label =  "DoS Smurf Attack Access" ;
    public static final String DosLandAttackAccess_Label =  "DoS Land Attack Access" ;
    public static final String DosSynAttackAccess_Label =  "DoS SYN Attack Access" ;
    public static final String LoginFailureTrapAccess_Label =  "Login Failure Trap Access" ;
    public static final String ServiceTrapAccess_Label = "Service Trap Access" ;
    public static final String PowerSupplyAccess_Label = "Power Supply Access" ;
    public static final String ISC_TrapAccess_Label = "ISC Trap Access" ;

    /**
     * The extra space in the declaration does not change anything. It is an ordinary string
     * constant like the rest.
     */
    public static  final String Snmp_Threshold        = "Threshold";
    public static final String Snmp_Error             = "SNMP Error";

    //Content Rule related Properties
    public static final String ADVANCED_CONTENT_RULE_SETUP =  "Advanced Content-Rule setup";
    /**
     * Pairs with ADVANCED_CONTENT_RULE_SETUP just above. ADV_CONTENT_RULE_SETUP and
     * BSC_CONTENT_RULE_SETUP further down capitalise differently, so none of these strings equal
     * each other.
     */
    public static final String BASIC_CONTENT_RULE_SETUP =  "Basic Content-Rule setup";

    public static final String EDIT_OWNER  = "Edit Owner";
    /**
     * The name says NEW, but the text reads "Add Owner".
     */
    public static final String NEW_OWNER = "Add Owner";


    public static final String DETAILS = "Details";
    /**
     * Together with NEW_VIRTUAL_ROUTER these read as two choices: reuse an existing virtual router
     * or create one.
     */
    public static final String SELECT_EXISTING_VRID = "Select an existing Virtual Router";
    public static final String NEW_VIRTUAL_ROUTER = "New Virtual Router";

    public static final String VIRTUAL_ROUTER = "Virtual Router";
    public static final String VIP_ADDRESS = "VIP Address";

    public static final String PRIORITY = "Priority";
    public static final String PREEMPT = "Preempt";
    public static final String VRID = "VRID";

    public static final String VIRTUAL_IP_ADDRESS_DETAILS = "Virtual IP Address Details";
    /**
     * Same text as SHARED further down.
     */
    public static final String RVIP_SHARED = "Shared";

    public static final String VIP_COUNT = "VIP Count";
    public static final String USE_RANGE = "Use Range";
    public static final String IP_INTERFACE = "IP Interface";

    public static final String ADD_VIRTUAL_ROUTER = "Add Virtual Router";
    /**
     * Error text for adding a virtual router whose ID is already in use. Whatever detects the
     * duplicate lies outside this class.
     */
    public static final String VRID_ALREADY_EXISTS_ERR = "The Virtual router already exists";

    /**
     * Reporter view labels carry the REP_ prefix. Many of them match generic fields such as
     * STATUS, STATE, TYPE and NAME.
     */
    public static final String REP_STATUS = "Status";
    public static final String REP_INTERFACE = "Interface";
    public static final String REP_VRID = "VRID";
    public static final String REP_IP_INTERFACE = "IP Interface";
    /**
     * Differs from LAST_CLEARING_OF_STATS_COUNTER further down, so the two are not
     * interchangeable.
     */
    public static final String REP_LAST_CLEARING_OF_STATS = "Last Clearing of Statistics";
    public static final String REP_STATE_TRANSITIONS = "State Transitions";
    public static final String REP_STATE = "State";
    public static final String REP_TYPE = "Type";
    public static final String REP_NAME = "Name";

    /**
     * The name says NEW, but the text reads "Add Reporter", in the same pattern as NEW_OWNER.
     */
    public static final String NEW_REPORTER = "Add Reporter";
    public static final String EDIT_REPORTER = "Edit Reporter";
    public static final String ADD_CRITICAL_SERVICE =  "Add Critical Service";
    public static final String CRITICAL_SERVICE_ERROR = "Critical Service Error";
    public static final String REMOVE = "Remove";

    public static final String VRRP_BACKUP_TIMER = "VRRP Backup Timer";
    /**
     * The trailing NON-NLS marker is an existing tool comment and has no effect on the value.
     */
    public static final String MASTER_MODE = "Master Mode";//$NON-NLS-0$
    /**
     * The name keeps its spelling as declared, while the text reads "Redundancy Status".
     */
    public static final String REDUNDNANCY_STATUS = "Redundancy Status";
    public static final String REDUNDANCY = "Redundancy";
    public static final String INTERFACES = "Interfaces";
    public static final String STATUS = "Status";
    public static final String ICMP = "ICMP";
    public static final String BROADCAST_ADDRESS = "Broadcast Address";
    public static final String NETMASK = "Netmask";
    public static final String IP_ADDRESS = "IP Address";

    /**
     * Displayed state words. Nothing here maps them to numeric or device values.
     */
    public static final String DOWN = "Down";
    public static final String UP = "Up";
    public static final String INTERFACE_DETAILS = "Interface Details";
    public static final String PORT = "Port";

    public static final String REDUNDANT_INDEX = "Redundant Index";
    /**
     * The text uses hyphens ("Box-to-Box"), while BOX_TO_BOX_REDUNDANCY further down has spaces.
     * The two strings differ.
     */
    public static final String BOX_TO_BOX_REDUDANCY = "Box-to-Box Redundancy";
    public static final String VIRTUAL_ROUTERS = "Virtual Routers";
    public static final String CRITICAL_SERVICES = "Critical Services";
    public static final String REPORTERS = "Reporters";
    public static final String VIP_VIF_REDUNDANCY = "VIP-VIF Redundancy";
    public static final String CIRCUITS = "Circuits";
    public static final String INTER_SWITCH_COMMUNICATION = "Interswitch Communication";

    public static final String PORT_TWO = "Port Two";
    public static final String PORT_ONE = "Port One";
    public static final String INTER_SWITCH_COMMUNICATION_PORTS ="Interswitch Communication Ports";
    public static final String SHARED = "Shared";
    public static final String VIP_RANGE = "VIP Range";
    public static final String SELECT_A_CONTENT_RULE = "Select a Content Rule";

    /**
     * This and the next two titles share the form "<object> - Add". Only the first joins its two
     * words together.
     */
    public static final String CONTENTRULE_ADD = "ContentRule - Add";
    public static final String SERVICE_ADD = "Service - Add";
    /**
     * The double underscore is part of the name and must be written as declared.
     */
    public static final String SOURCE_GROUP__ADD = "Source Group - Add";
    public static final String CONTENT_RULE = "Content Rule";
    public static final String VIRTUAL_ROUTERS_LBL = "Virtual Routers";
    public static final String ASSOCIATED_CRITICAL_SERVICES = "Associated Critical Services";

    public static final String ADVANCED_CONTENT_RULE_WIZARD = "Advanced Content Rule Wizard";
    public static final String NAT = "Nat";
    public static final String SERVICE_NAME = "Service Name";
    public static final String SOURCE_GROUP_DETAILS = "Source Group Details";
    public static final String FLOW_TIMEOUT_MULTIPLIER = "Flow Timeout Multiplier";

    public static final String SOURCE_GROUP = "Source Group";
    public static final String SOURCE_GROUP_ERROR = "Source Group Error";
    public static final String SERVICE_TYPE = "Service Type";
    public static final String CONFIGURATION_PATH = "Configuration Path";
    public static final String NETWORK = "Network";
    public static final String BOOT_TYPE = "Boot Type";
    public static final String BOOT_FILE = "Boot File";
    public static final String SYNC = "Sync";

    public static final String SUBNET_MASK = "Subnet Mask";
    public static final String GATEWAY_IP = "Gateway IP";

    /**
     * Starts with a space because it is a fragment for use after a slot identifier. For example,
     * "3" + NO_SLOT_AVAILABLE gives "3 slot is not available".
     */
    public static final String NO_SLOT_AVAILABLE = " slot is not available";

    public static final String SOFTWARE_MANAGEMENT = "Software Management";
    public static final String GLOBAL_SETTINGS = "Global Settings";
    public static final String CLOCK = "Clock" ;
    /**
     * Shown exactly as written. Its expansion is not given in this class.
     */
    public static final String ASR  = "ASR";



    public static final String SELECT_EXISTING_OWNER = "Select existing Owner";
    /**
     * A hint sentence rather than a label. It ends with a period.
     */
    public static final String REDIRECT_NOTE = "Specify the alternate location for the content.";
    public static final String DAY_OF_WEEK = "Day Of Week";
    public static final String WEEK_OF_MONTH = "Week Of Month";
    public static final String MONTH = "Month";
    public static final String IP_WIDTH = "XXX.XXX.XXX.XXX";
    /**
     * Unit range hints without parentheses, unlike the IF_ and BRIDGE_ ones. They read as
     * low-high, for example 1 to 255 here.
     */
    public static final String UNITS_1_255 = "1-255";
    /**
     * 0 to 32767, the top being the largest signed 16-bit value.
     */
    public static final String UNITS_0_32767 = "0-32767";
    public static final String UNITS_1_65535 = "1-65535";
    /**
     * 0 to 65534 stops one short of UNITS_0_65535 below. Check which one a field needs before
     * reusing it.
     */
    public static final String UNITS_0_65534 = "0-65534";
    public static final String UNITS_0_65535 = "0-65535";

    public static final String SELECT_CIRCUITS = "Select Circuits";
    public static final String IP_INTERFACES = "IP Interfaces";
    /**
     * The name is SELECT, but the text is the noun "Selection".
     */
    public static final String SELECT = "Selection";
    public static final String CIRCUIT = "Circuit";

    /**
     * Validation messages in this area each state the problem and then the remedy, and each ends
     * with a period.
     */
    public static final String SPECIFY_VALID_INT_ADDR = "Specify a valid Interface Address.";
    public static final String VIRTUAL_ROUTER_ERROR = "Virtual Router Error";
    public static final String MASTER_IP = "Master IP";
    public static final String STATE = "State";
    public static final String LAST_FAIL_REASON = "Last Fail Reason";
    public static final String LAST_CHANGE_TIME = "Last Change Time";
    public static final String NO_OF_STATE_CHANGES = "No of State Changes";
    public static final String CONFIG_PRIORITY = "Config Priority";
    public static final String NAME = "Name";
    public static final String VIP_VIF_REDUNDANCY_SETUP = "VIP-VIF Redundancy Setup";
    public static final String SPECIFY_VR_ID = "Specify a valid virtual router ID.";
    /**
     * This and the next five messages cover empty or conflicting addresses in VIP-VIF redundancy
     * setup. They are the texts only, and the checks that raise them lie elsewhere.
     */
    public static final String IPINT_ADDR_N_RED_INT_ADDR_CANNOT_BE_SAME = "IPInterface address and redundant interface Address cannot be same. Specify a valid redundant interface address.";
    public static final String REDUNDANT_ADDRESS_IS_NOT_ENTERED = "Redundant Address is not entered. Specify a valid redundant interface address.";
    public static final String IP_INTERFACE_ADDRESS_IS_NOT_ENTERED = "IP Interface Address is not entered. Specify a valid IP Interface address.";
    public static final String  VIP_ADDRESS_IS_NOT_USED = "This VIP Address is not used by a content rule or source group. Specify a valid VIP address.";
    public static final String IPINTADDR_N_VIPADDR_CANNOT_BE_SAME = "Interface Address and VIP Address cannot be same. Specify a valid VIP address.";
    public static final String VIP_ADDRESS_IS_NOT_ENTERED = "VIP Address is not entered. Specify a valid VIP address.";
    public static final String REDUNDANT_VIP = "Redundant VIP";
    public static final String VIP_VIF_REDUNDANCY_ERROR = "VIP-VIF Redundancy Error";
    /**
     * Differs from STATUS only in case, so both names can coexist. Its text carries " :" (space,
     * then colon) for a value to follow.
     */
    public static final String Status = "Status :";

    public static final String DESCRIPTION = "Description";
    public static final String RETRY_PERIOD = "Retry Period";
    public static final String MAXIMUM_FAILURE = "Maximum Failure";
    public static final String FREQUENCY = "Frequency";
    public static final String TYPE = "Type";
    /**
     * Service and keepalive dialog labels follow. Many are generic and repeat texts found
     * elsewhere in this class.
     */
    public static final String DEPENDENT_SERVICES = "Dependent Services";
    public static final String TRANSPARENT_HOST_TAG = "Transparent Host Tag";
    public static final String BYPASS_HOST_TAG = "Bypass Host Tag";
    public static final String CACHE_BYPASS_TAG = "Cache Bypass Tag";
    public static final String REDIRECT_STRING = "Redirect String";
    public static final String REDIRECT_DOMAIN = "Redirect Domain";
    public static final String SESSION_REDUNDANCY = "Session Redundancy";

    public static final String SLOT = "Slot";
    public static final String STRING ="String";
    public static final String PROTOCOL =  "Protocol";
    public static final String KEEPALIVE_TYPE = "Keepalive Type";
    /**
     * Differs in wording from REP_LAST_CLEARING_OF_STATS above.
     */
    public static final String LAST_CLEARING_OF_STATS_COUNTER = "Last Clearing of Stats Counter";
    public static final String STATE_TRANSITIONS = "State Transitions";
    /**
     * No trailing space here, so it does not equal HOME_BACKUP_CONNECTIONS.
     */
    public static final String BACKUP_CONNECTIONS = "Backup Connections";
    public static final String LOCAL_CONNECTIONS = "Local Connections";
    public static final String CURRENT = "Current";
    public static final String TOTAL = "Total";
    public static final String TOTAL_REUSED_CONNECTIONS = "Total Reused Connections";
    public static final String MAXIMUM_CONNECTIONS = "Maximum Connections";
    public static final String TOTAL_CONNECTIONS  = "Total Connections";
    public static final String LOAD = "Load";
    public static final String WEIGHT = "Weight";
    public static final String MTU = "MTU";
    public static final String SSL_CONFIGURATION = "SSL Configuration";
    public static final String REMOVE_EXISTING_PROXY_LIST = "Remove Existing Proxy List";
    public static final String ADD_PROXY_LIST = "Add Proxy List";
    public static final String SSL_PROXY_LIST = "SSL Proxy List";
    public static final String SESSION_CACHE_SIZE  = "Session Cache Size";
    public static final String REDIRECT = "Redirect";
    public static final String PREPEND_HTTP = "Prepend Http";
    public static final String CACHING = "Caching";
    /**
     * Range hints 1 to 100000, 0 to 255 and 6 to 65534 follow, in the same low-high form without
     * parentheses.
     */
    public static final String UNITS_1_100000 = "1-100000";
    public static final String UNITS_0_255 = "0-255";
    public static final String UNITS_6_65534 = "6-65534";
    public static final String RANGE = "Range";
    public static final String GENERAL = "General";
    public static final String KEEPALIVE = "Keepalive";
    public static final String EDIT_SERVICE = "Edit Service";
    public static final String ADD_SERVICE = "Add Service";
    public static final String SERVICE_ERROR = "Service Error";
    /**
     * The second half of a confirmation, starting with a space and holding a line break. For
     * example, INSTANT_DELIVERY_MSG1 + SUSPEND + INSTANT_DELIVERY_MSG2 reads "This Operation will
     * change the admin status of the selected service(s) to Suspend immediately." with "Do you
     * want to continue?" on the next line.
     */
    public static final String INSTANT_DELIVERY_MSG2 = " immediately.\nDo you want to continue?";
    /**
     * The first half. It ends with "to " so that a status word such as SUSPEND or ACTIVE can
     * follow directly before the second half.
     */
    public static final String INSTANT_DELIVERY_MSG1 = "This Operation will change the admin status of the selected service(s) to ";
    public static final String SET_ADMIN_STATUS = "Set Admin Status ...";
    public static final String SUSPEND = "Suspend";
    public static final String ACTIVE = "Active";
    /**
     * Ends with a space so that a name can be appended, for example + "web1" + "?". The question
     * mark is not part of this text.
     */
    public static final String ARE_YOU_SURE_THAT_YOU_WANT_TO_DELETE = "Are you sure that you want to delete ";
    public static final String SERVICE = "Service";
    public static final String CONNECTIONS = "Connections";
    /**
     * The \n splits the message into two lines when shown in a multi-line dialog.
     */
    public static final String ACTIVE_SERVICE_CANNOT_BE_EDITTED_MSG  = "Active service cannot be editted.\nService should be suspended before editing the service.";
    /**
     * Also ends with a space for a service name to follow. Any closing punctuation has to be added
     * by the caller.
     */
    public static final String DO_YOU_WANT_TO_DELETE_SERVICE = "Do you want to delete service ";
    public static final String WARNING = "Warning";
    /**
     * A short status phrase. INSTANT_DELIVERY_INFORMATION_MSG1 below is the longer wait notice, so
     * the MSG1/MSG2 numbering here does not match the join order used for INSTANT_DELIVERY_MSG1
     * and MSG2.
     */
    public static final String INSTANT_DELIVERY_INFORMATION_MSG2  = "Delivering to the switch.";
    public static final String INSTANT_DELIVERY_INFORMATION_MSG1  = "Please wait while the configuration is delivered to the switch";
    /**
     * Its \n splits the message into a cause line and an instruction line.
     */
    public static final String SERVICE_ALREADY_EXIST_MSG = "Invalid service name.\nThe service name already exists. You must enter a unique service name.";
    public static final String SELECT_AN_FTP_RECORD  = "Select an FTP Record";
    public static final String ADD_FTP_RECORD = "Add FTP Record";
    public static final String FTP_RECORD_NAME = "FTP Record Name";
    public static final String ADD_SSL_PROXY_LIST = "Add SSL Proxy List";
    public static final String SELECT_AN_SSL_PROXY_LIST = "Select an SSL Proxy List";

    /**
     * Screen titles follow. SERVICE_SCREEN_TITLE, SERVICES and HOME_SERVICE all hold "Services".
     */
    public static final String SERVICE_SCREEN_TITLE = "Services";
    public static final String SOURCE_GROUPS_SCREEN_TITLE = "Source Groups";
    public static final String NAMED_KEEPALIVES_SCREEN_TITLE = "Named Keepalives";
    public static final String FTP_RECORD = "FTP Record";
    public static final String URI = "URI" ;
    public static final String HTTP_METHOD = "HTTP Method";
    public static final String HTTP_RESPONSE_CODE = "HTTP Response Code";
    public static final String HASH = "Hash";
    public static final String HTTP = "HTTP";
    public static final String ARGUMENT = "Argument";
    public static final String USE_OUTPUT  = "Use Output";
    public static final String SCRIPT = "Script";
    public static final String REMOVE_SCRIPT = "Remove Script";
    public static final String ADD_SCRIPT = "Add Script";
    /**
     * 100 to 999, the span of three-digit numbers, beside the HTTP response code label.
     */
    public static final String UNITS_100_999 = "100-999";
    public static final String TCP = "TCP";
    public static final String FTP = "FTP";
    public static final String REMOVE_FTP_RECORD = "Remove FTP Record";
    /**
     * Range hints 1 to 10 and 2 to 255.
     */
    public static final String UNITS_1_10 = "1-10";
    public static final String UNITS_2_255 = "2-255";
    public static final String EDIT_KEEPALIVE = "Edit Keepalive";
    public static final String ADD_KEEPALIVE = "Add Keepalive";
    /**
     * Together with ADD_NEW_KEEPALIVE this reads as the choice between reusing and creating a
     * keepalive. The ellipsis is part of the text.
     */
    public static final String ADD_ALREADY_EXISTING_KEEPALIVE = "Select an Existing Keepalive...";
    public static final String ADD_NEW_KEEPALIVE = "New Keepalive";
    public static final String KEEPALIVE_ERROR = "Keepalive Error";
    public static final String OPER_STATUS = "Oper Status";
    public static final String ADMIN_STATUS = "Admin Status";
    public static final String SCRIPT_NAME = "Script Name";
    /**
     * The text is kept exactly as declared.
     */
    public static final String SELECT_AN_SCRIPT = "Select an Script";

    public static final String HTTP_HEADER_FIELD_GROUPS = "HTTP Header Field Groups";
    public static final String URQLS = "URQLs";
    public static final String EQLS = "EQLs";
    public static final String CONTENT_QUALIFIERS_SCREEN_TITLE = "Content Qualifiers";

    /**
     * Qualifier dialog labels follow. Several share the same structure of Add, Edit and Error
     * titles per object (EQL, URQL, HTTP header field group).
     */
    public static final String  USE_COUNT = "Use Count";
    public static final String  EXTENSION = "Extension";
    public static final String  ADD_EQL = "Add EQL";
    public static final String EDIT_EQL = "Edit EQL";
    public static final String EQL_ERROR = "EQL Error";
    public static final String HTTP_HEADER_FIELD_GROUP_ERROR = "HTTP Header Field Group Error";
    public static final String SEARCH_LENGTH = "Search Length";
    public static final String VALUE = "Value";
    public static final String CONDITION = "Condition";
    public static final String CUSTOM_HEADER = "Custom Header";
    public static final String HEADER = "HTTP Header";
    public static final String FIELD_NAME = "Field Name";
    public static final String ADD_HEADER_FIELD_GROUP_TITLE = "Add HTTP Header Field Group";
    public static final String EDIT_HEADER_FIELD_GROUP_TITLE = "Edit HTTP Header Field Group";
    public static final String DOMAIN = "Domain";
    public static final String URL = "URL";
    public static final String INDEX = "Index";
    public static final String ADD_URQL = "Add URQL";
    public static final String EDIT_URQL = "Edit URQL";
    public static final String URQL_ERROR = "URQL Error";
    public static final String ENTRY = "Entry";
    /**
     * Differs in wording and case from ADD_ALREADY_EXISTING_KEEPALIVE, so the two are not
     * interchangeable.
     */
    public static final String SELECT_AN_ALREADY_EXISTING_KEEPALIVE = "Select an already existing keepalive";
    public static final String ADD_NAMED_KEEPALIVE = "Add Named Keepalive";
    public static final String CONTENT_RULE_WIZARD_ERROR = "Content Rule Wizard Error";
    /**
     * The error text for activating a content rule that has no service attached. The count check
     * itself is not made here.
     */
    public static final String CANNOT_ACTIVATE_THIS_RULE_NO_SERVICES = "Cannot activate this rule. Content rule must have atleast one service to activate the rule.";
    /**
     * Wizard pages use a STEP line and a DESCR line. This pair is for the content services page,
     * and the ADV_WZD_STEP1 pair below is for the first page.
     */
    public static final String CNT_SVC_WZD_PG_STEP = "Configure content services.";
    public static final String CNT_SVC_WZD_PG_DESCR = "Add content services to the rule.";
    public static final String SELECT_AN_EXISTING_SERVICE = "Select an Existing Service";
    public static final String NEW_SERVICE = "New Service";
    public static final String SECONDARY_SORRY_SERVER = "Secondary Sorry Server";
    public static final String PRIMARY_SORRY_SERVER = "Primary Sorry Server";
    public static final String SERVICES = "Services";
    public static final String SORRY_SERVERS = "Sorry Servers";
    /**
     * The first page's description names Layer 3, Layer 4 and load balancing. The step title on
     * the next line names Layer 3 to Layer 7.
     */
    public static final String ADV_WZD_STEP1_DESCR = "Enter the Layer 3, Layer 4 and load-balancing parameters for the Content Rule.";
    public static final String ADV_WZD_STEP1 = "Configure content rule Layer 3 to Layer 7 parameters.";

    //images for the service
    public static final String svcStatusImgs[] = {"images/status/active16.gif",
                                               "images/status/down16.gif",
                                               "images/status/dying16b.gif",
                                               "images/status/suspend16.gif"};

    /**
     * Messages shown when OK is pressed with nothing selected follow. Each names the object and
     * the required action, and each ends with a period.
     */
    public static final String NO_INTERFACES_SELECTED = "You must select interface(s) and click Ok button.";
    public static final String YOU_MUST_SELECT_A_SCRIPT_AND_CLICK_OK_BUTTON_ = "You must select a script and click Ok button.";
    public static final String NO_FTP_RECORD_SELECTED_MSG = "You must select a FTP record and click Ok button.";
    public static final String NO_SSL_PROXY_LIST_SELECTED = "You must select a SSL proxy list and click Ok button.";
    public static final String NO_CIRCUIT_SELECTED = "You must select circuit(s) and click Ok button.";
    public static final String NO_CONTENT_RULE_SELECTED = "You must select a content rule and click Ok button.";
    public static final String NO_SOURCE_GROUP_SELECTED = "You must select a source group and click Ok button.";
    public static final String NO_INTERFACE_SELECTED = "You must select an IP Interface and click Ok button.";
    public static final String NO_REPORTER_SELECTED = "You must select a reporter and click Ok button.";

    /**
     * The double underscores in this name are part of it and must be written as declared.
     */
    public static final String YOU_MUST_SELECT_AN_SERVICE_S__AND_CLICK_OK_BUTTON = "You must select service(s) and click Ok button.";

    public static final String YOU_MUST_SELECT_A_VIRTUAL_ROUTER_AND_CLICK_OK_BUTTON = "You must select a virtual router and click Ok button.";
    public static final String YOU_MUST_SELECT_A_VLAN_AND_CLICK_OK_BUTTON = "You must select a vlan and click Ok button.";
    public static final String YOU_MUST_SELECT_AN_OWNER_AND_CLICK_OK_BUTTON = "You must select an owner and click Ok button.";
    /**
     * The name starts with SELECT, but the text is a full "You must select ..." message, not a
     * label.
     */
    public static final String SELECT_AN_HTTP_HEADER_FIELD_GROUP = "You must select an HTTP Header field group and click Ok button.";
    public static final String SELECT_A_EQL = "You must select a EQL and click Ok button.";
    public static final String SELECT_AN_EXISTING_OWNER = "Select an Existing Owner";
    public static final String ADV_CONTENT_RULE_SETUP = "Advanced Content Rule Setup";
    /**
     * Ends with a space, so it does not equal ADV_CONTENT_RULE_SETUP's counterpart text pattern or
     * BASIC_CONTENT_RULE_SETUP.
     */
    public static final String BSC_CONTENT_RULE_SETUP = "Basic Content Rule Setup ";
    /**
     * Holds a {0} placeholder for the circuit name, filled by a formatter such as
     * java.text.MessageFormat. If shown without formatting, the braces appear literally.
     */
    public static final String CANNOT_REMOVE_ALL_THE_INTERFACES_FROM_THE_CIRCUIT = "Cannot remove all the interfaces from the circuit {0}. \nYou must delete the circuit if you want to remove all the interfaces.";
    public static final String CIRCUIT_EDIT_ERROR = "Circuit Edit Error";
    /**
     * Starts with ". \n", so it is meant to follow a fragment and a name. For example,
     * CANNOT_DELETE_CKT + "VLAN2" + this gives "Cannot delete VLAN2." with the instruction on the
     * next line.
     */
    public static final String REMOVE_TRUNK_INTERFACES_BFR_THIS_OPR = ". \nYou must remove trunk interfaces from this circuit before performing this operation.";
    /**
     * Another ". \n" fragment for the same kind of join, giving the reason a circuit cannot be
     * deleted while redundant VIPs on it are active.
     */
    public static final String CANNOT_DLT_WHEN_REDUNDANT_VIPS_ARE_ACTIVE_ON_THE_CKT = ". \nYou cannot delete when redundant VIPs are active on the VLAN. You must suspend all the active redundant VIPs on this circuit, deliver and then perform this operation.";
    /**
     * Second half of the reporter case. It follows
     * CANNOT_DLT_CKT_WHEN_VR_IS_ASSOCIATED_WITH_REPORTER_MSG1, whose text ends with a space so the
     * two sentences join cleanly.
     */
    public static final String CANNOT_DLT_CKT_WHEN_VR_IS_ASSOCIATED_WITH_REPORTER_MSG2 = "You must remove the virtual router, deliver and then perform this operation.";
    public static final String CANNOT_DLT_CKT_WHEN_VR_IS_ASSOCIATED_WITH_REPORTER_MSG1 = ". \nYou cannot delete a circuit when a virtual router is associated with a reporter. ";
    public static final String APPL_CONNECTED_TO_DEVICE_MSG2 = ". Deletion of this circuit will close the application.";
    /**
     * Starts with ". \n" and ends with "address " so that a name comes before it and an IP address
     * follows it.
     */
    public static final String APPL_CONNECTED_TO_DEVICE_MSG1 = ". \nThe application is connected to the device through IP address ";
    /**
     * Ends with a space for a circuit name to follow. No question mark is included.
     */
    public static final String CKT_DLT_WRNG = "Are you sure whether you want to delete this circuit ";
    /**
     * Ends with a space so that a circuit name can follow, before one of the ". \n" reason
     * fragments above.
     */
    public static final String CANNOT_DELETE_CKT = "Cannot delete ";
    /**
     * Same text as CIRCUIT_ERR below, so either name gives the same dialog title.
     */
    public static final String CIRCUIT_ERROR = "Circuit Error";
    /**
     * The existing NON-NLS marker does not change the value. The message names VLAN1 directly.
     */
    public static final String CANNOT_DELETE_ADMINISTRATIVE_VLAN_ = "Cannot delete administrative circuit VLAN1."; //$NON-NLS-0$
    public static final String CIRCUIT_DETAILS = "Circuit Details";
    /**
     * The name says net mask, but the text ends by asking for an IP Interface address.
     */
    public static final String INVALID_NET_MASK = "Invalid Mask. Please enter a valid IP Interface address.";
    public static final String INVALID_IP_INTERFACE_ADDR = "Invalid IP Interface address. Please enter a valid IP Interface address.";
    public static final String CIRCUIT_ERR = "Circuit Error";
    public static final String ADD = "Add";
    public static final String ACCESS_INFORMATION = "Access Information";
    public static final String EDIT_ACCESS_CONFIGURATION = "Edit Access Configuration";
    public static final String BOOT_CONFIGURATION = "Boot Configuration";
    public static final String ETHERNET_MGMT_PORT_CANNOT_BE_EDITED = "Ethernet management port cannot be edited.";
    public static final String INTERFACE_ERROR = "Interface Error";
    /**
     * Its \n breaks the note into two lines.
     */
    public static final String TABLE_INFO_FOR_TRUNK = "The table lists all the interfaces in VLAN1. Interswitch communication \nports will not be shown in the table.";
    /**
     * DESCR, STEP_TITLE and STEP carry generic names but hold text for the critical services and
     * reporters wizard page.
     */
    public static final String DESCR = "Select a virtual router and configure critical services and reporters.";
    public static final String STEP_TITLE = "Configure Critical Services and Reporters";
    public static final String STEP = "Configure critical services and reporters.";
    public static final String SELECTED_CIRCUITS_AND_ITS_IP_INTERFACES = "Selected Circuits and Their IP Interfaces";
    public static final String SELECT_CKTS = "Select Circuits";
    public static final String WIZARD_ERR_TITLE = "Wizard Error";
    /**
     * The title has a hyphen after "Edit", and the text that follows it uses spaces, matching
     * BOX_TO_BOX_REDUNDANCY rather than BOX_TO_BOX_REDUDANCY.
     */
    public static final String EDIT_BOX_TO_BOX_REDUNDANCY = "Edit - Box to Box Redundancy";
    public static final String BOX_TO_BOX_REDUNDANCY = "Box to Box Redundancy";
    public static final String UPLINK_SERVICES = "Uplink Services";
    public static final String UPLINK_INTERFACES = "Uplink Interfaces";
    /**
     * The last label in the class. Further fields can be added anywhere, since declaration order
     * has no effect on these constants.
     */
    public static final String REDUNDANT_CIRCUITS = "Redundant Circuits";
}
