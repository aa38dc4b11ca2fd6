/*
 * Holds the fixed text of the SNMP feature as public static final String fields: tree node names,
 * field labels, dialog titles, prompts, error messages and one description per trap type, with no
 * behaviour of its own. Each is a compile-time constant, so Java copies the value into every class
 * that refers to it, and a changed value only takes effect in those classes once they are
 * recompiled. Among the classes shown, Community.setCommunityStr uses SNMP_COMMUNITY_INVALID_MSG
 * as the message of the DiceException it throws for a null or blank string.
 */
package com.cisco.nm.dice.pkgs.features.snmp;

/**
 * Contains constants used by SNMP model.
 */
public class Constants
{
    //tree node string constants
    public static final String SNMP_NODE = "SNMP";

    //SNMP GENERAL details
    public static final String GENERAL      = "General";
    /**
     * The text is Administration, not a contact label, despite the constant's name; code that
     * shows this constant displays exactly this value.
     */
    public static final String ADMINCONTACT = "Administration";
    public static final String LOCATION     = "Location";

    //SNMP COMMUNITY details
    public static final String COMMUNITY  = "Community";
    public static final String ACCESS     = "Access";

    //SNMP TRAPS details
    public static final String ENABLE_TRAP   = "Enable Trap";
    public static final String TRAP_SRC      = "Trap Source Interface";
    public static final String TRAP_NAME     = "Trap Name";
    public static final String TRAP_STATUS   = "Status";
    public static final String TRAP_DESCR    = "Description";

    //SNMP TRAP receiver details
    public static final String TRAPRECVR      = "Trap Receiver";
    public static final String TRAP_HOSTID    = "Host ID";

    //SNMP node names
    public static final String SNMP_CREDENTIAL = "SNMPV1/V2c Credential";
    public static final String SNMP_SERVER     = "SNMP Server";

	//Messages
	public static final String SNMP_GEN_EDIT_TITLE  = "Edit SNMP General Details";
	public static final String SNMP_ENABLE          = "Enable SNMP";

	public static final String SNMP_COMMUNITY_ADD_TITLE   	 = "Add Community";
	public static final String SNMP_COMMUNITY_DELETE_TITLE   = "Delete SNMPV1/V2c Credential";
	public static final String SNMP_COMMUNITY_DELETE_MSG     = "Do you want to delete selected SNMPV1/V2c Credential?";
	/**
	 * Same text as TRAP_COMMSTR_INVALID_MSG but a separate constant, so editing one leaves the
	 * other as it is; this is the one that Community.setCommunityStr throws.
	 */
	public static final String SNMP_COMMUNITY_INVALID_MSG    = "Please enter a valid Community String value.";
    /**
     * Close in meaning to SNMP_NOT_ENABLED_MSG further down, yet worded differently; the two are
     * independent values.
     */
    public static final String SNMP_NOAGENT_MSG 		     = "To enable SNMP atleast one parameter needs to be entered.";

    public static final String SNMP_TARGET_EDIT_TITLE       = "Edit SNMP Trap Receivers";
    /**
     * Despite the group-like name, the value is a singular edit title that differs from
     * SNMP_TARGET_EDIT_TITLE only by the final s.
     */
    public static final String TARGETS_GRP       			 = "Edit SNMP Trap Receiver";
    public static final String TRAP_RECEIVER_EDIT_TITLE 	 = "Edit Trap Receiver";
    public static final String TRAP_RECEIVER_ADD_TITLE 	     = "Add Trap Receiver";
    public static final String TRAP_HOSTID_INVALID_MSG       = "Please enter a valid HostID value.";
    public static final String TRAP_COMMSTR_INVALID_MSG      = "Please enter a valid Community String value.";

    public static final String TRAP_RECVR_DELETE_TITLE 	     = "Delete SNMP Trap Receiver";
    public static final String TRAP_RECVR_DELETE_MSG  	     = "Delete SNMP Trap Receiver?";

    public static final String TRAP_ENABLE_EDIT_TITLE 	     = "Enable Traps";

    public static final String NOT_SELECT_TRAPSRC_MSG        = "Please select an Interface and press ok.";
    public static final String TRAPSRC_SELECT                = "Select Interface";
    public static final String IFNAME                        = "Interface Name";
    public static final String IFADDR                        = "IP Address";

	/**
	 * Each constant from here to dlsw is the description text for one trap type and is named in
	 * lowercase after it. The values are display text only; a few end with a period and others do
	 * not, so any matching against them must use the exact string.
	 */
	public static final String chassis = "Enable Chassis Traps";
	public static final String module = "Enable Module Traps";
	public static final String casa = "Enable casa Traps";
	public static final String entity = "Enable Entity Traps";
	public static final String vlancreate = "Enable VLAN Create Traps";
	public static final String vlandelete = "Enable VLAN Delete Traps";
	public static final String vtp = "Enable VTP Traps";
	public static final String slb = "Enable SLB Traps";
	public static final String hsrp = "Enable HSRP Traps";
	public static final String config = "Enable Config Traps";
	public static final String fru_ctrl = "Enable FRU-CTRL Traps";
	public static final String envmon = "Enable Environmental Monitor Traps.";
	public static final String flash = "Enable Flash Traps";
	public static final String rf = "Enable Redundancy Framework Trap";
	public static final String bgp = "Enable BGP State Change Traps";
	public static final String bridge = "Enable Bridge Traps";
	public static final String rsvp = "Enable RSVP Traps";
	public static final String isdn = "Enable the sending of Integrated Services Digital Network (ISDN) specific Traps";
	public static final String framrelay = "Enable Frame Relay Data Link Connection Identifier (DLCI) and subinterface Traps.";
	public static final String rtr = "Enable the sending of Service Assurance Agent (SAA) Traps";
	public static final String srp = "Enable the sending of Intelligent Protection Switching (IPS) Spatial Reuse Protocol (SRP) Traps";
	public static final String sonet = "Enable SONET Traps";
	public static final String dlsw = "Enable the sending of Data Link Switch (DLSw) circuit and peer connection traps.";
    public final static String SNMP_NOT_ENABLED_MSG  = "To Enable SNMP Agent atleast one of the SNMP Parameter should have value.";

	public static final String envmon_fan = "";
	public static final String envmon_supply = "";
	public static final String envmon_temperature = "";
	public static final String envmon_shutdown = "";
	public static final String flash_insertion = "";
	public static final String flash_removal = "";
	public static final String isdn_callinformation = "";
	public static final String isdn_layer2 = "";
	public static final String slb_real = "";
	public static final String slb_virtual = "";
	public static final String slb_csrp = "";
}
