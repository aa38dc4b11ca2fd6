/*
 * Holds the string keys that screens of this UI pass to setHelpTag to pick their help topic, as
 * public static final String constants grouped by screen area into view, create, add and edit
 * variants, often paired as root and leaf keys.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

/**
 * The class has no instances or methods. Each constant is a compile-time String, so the Java
 * compiler copies its value into every class that uses it, and after a value changes every caller
 * must be recompiled or it keeps the old key.
 */
public class HelpTags 
{
	
	/**
	 * The value, not the constant name, is the key that reaches setHelpTag. Renaming a constant
	 * only touches Java code, but editing a value changes which help topic opens.
	 */
	public static final String VIEW_CRITICAL_SERVERS	= "crit_srvr";
	
	/**
	 * The three VLAN view keys have distinct values so each view can carry its own topic; two
	 * constants sharing one value would open the same topic.
	 */
	public static final String VIEW_VLAN_ROOT			= "view_vlans_root";
	public static final String VIEW_VLAN_SERV			= "view_vlan_serv";
	public static final String VIEW_VLAN_CLIENT			= "view_vlan_clien";
	
	public static final String CREATE_VLANS				= "create_vlans";													
	
	public static final String EDIT_VLANS				= "edit_vlans";													
	
	public static final String ADD_UNAM_REAL_SRVRS		= "add_unam_real_srvrs";
																							
	public static final String ADD_NAM_REAL_SRVRS		= "add_nam_real_srvrs";
	
	public static final String EDIT_SF_REAL_SRVRS		= "edit_sf_real_srvrs";
	
	/**
	 * Unlike the add and edit keys after it, this value carries a _root suffix while its constant
	 * name does not.
	 */
	public static final String RDRCT_VIRTUAL_SRVRS				= "rdrct_virtual_srvrs_root";
	
	public static final String ADD_RDRCT_VIRTUAL_SRVRS			= "add_rdrct_virtual_srvrs";
	
	public static final String EDIT_RDRCT_VIRTUAL_SRVRS			= "edit_rdrct_virtual_srvrs";
	
	public static final String ADD_SERVER_FARM			= "add_server_farm";
	
	public static final String EDIT_SERVER_FARM			= "edit_server_farm";
	
	/**
	 * Leaf and root keys come in pairs here and below, each pair sharing a prefix and differing
	 * only in the _leaf or _root suffix of its value.
	 */
	public static final String VIEW_SERVER_FARMS_LEAF	= "view_server_farms_leaf";
	
	public static final String VIEW_SERVER_FARMS_ROOT	= "view_server_farms_root";
	
	public static final String ADD_MULTIPLE_REALS		= "add_mul_real_servers";

	public static final String CREATE_REAL_SERVERS_ROOT	= "create_real_servers_root";
	
	public static final String EDIT_REAL_SERVERS_ROOT	= "edit_real_servers_root";

		
	/**
	 * The four real-server view keys cover each combination of the unam or nam part with leaf or
	 * root, giving one value per combination.
	 */
	public static final String VIEW_REAL_SERVERS_UNAM_LEAF	= "view_real_servers_unam_leaf";
	
	public static final String VIEW_REAL_SERVERS_NAM_LEAF	= "view_real_servers_nam_leaf";
	
	public static final String VIEW_REAL_SERVERS_UNAM_ROOT	= "view_real_servers_unam_root";
	
	public static final String VIEW_REAL_SERVERS_NAM_ROOT	= "view_real_servers_nam_root";
	
	/**
	 * Sticky group keys repeat one pattern for view, create and edit: ssl, netmask, header and
	 * cook variants plus a _root value, fifteen constants across the three blocks.
	 */
	public static final String VIEW_SSL_STICKY_GRP		= "view_ssl_sticky_grp";
	
	public static final String VIEW_NETMASK_STICKY_GRP	= "view_netmask_sticky_grp";
	
	public static final String VIEW_HEADER_STICKY_GRP	= "view_header_sticky_grp";
	
	public static final String VIEW_COOK_STICKY_GRP		= "view_cook_sticky_grp";
	
	public static final String VIEW_STICKY_GRP_ROOT		= "view_sticky_grp_root";
	
	public static final String CREATE_SSL_STICKY_GRP		= "create_ssl_sticky_grp";
	
	public static final String CREATE_NETMASK_STICKY_GRP	= "create_netmask_sticky_grp";
	
	public static final String CREATE_HEADER_STICKY_GRP	= "create_header_sticky_grp";
	
	public static final String CREATE_COOK_STICKY_GRP		= "create_cook_sticky_grp";
	
	public static final String CREATE_STICKY_GRP_ROOT		= "create_sticky_grp_root";

	public static final String EDIT_SSL_STICKY_GRP		= "edit_ssl_sticky_grp";
	
	public static final String EDIT_NETMASK_STICKY_GRP	= "edit_netmask_sticky_grp";
	
	public static final String EDIT_HEADER_STICKY_GRP	= "edit_header_sticky_grp";
	
	public static final String EDIT_COOK_STICKY_GRP		= "edit_cook_sticky_grp";
	
	public static final String EDIT_STICKY_GRP_ROOT		= "edit_sticky_grp_root";
	
	public static final String VIEW_VIRTUAL_SRVRS_ROOT				= "view_virtual_srvrs_root";			
	
	public static final String CREATE_VIRTUAL_SRVRS_ROOT				= "create_virtual_srvrs_root";			
	
	public static final String EDIT_VIRTUAL_SRVRS_ROOT				= "edit_virtual_srvrs_root";
	
	public static final String VIEW_VIRTUAL_SRVRS_LEAF				= "view_virtual_srvrs_leaf";											
	
	public static final String VIEW_VIRTUAL_SRVRS_POL					= "view_virtual_srvrs_pol";
	
	public static final String VIEW_VIRTUAL_SRVRS_DEFPOL					= "view_virtual_srvrs_defpol";


	
	//setting up basic slb
	
	public static final String CSMDM_WZD = "csmdm_wzd";
	
	/**
	 * CSMDM_WZD above is the key SetupScreen sets for the wizard launcher screen. The bsc_stp keys
	 * that follow share one prefix for the basic wizard and its pages.
	 */
	public static final String BSC_STP_WZD = "bsc_stp_wzd";
	
	public static final String BSC_STP_WZD_WLCME = "bsc_stp_wzd_wlcme";
	
	public static final String BSC_STP_WZD_VLAN = "bsc_stp_wzd_vlan";
	
	public static final String BSC_STP_VSER = "bsc_stp_vser";
	
	public static final String BSC_STP_DEFPOL =	"bsc_stp_defpol";

	public static final String BSC_STP_WZD_SMRY = "bsc_stp_wzd_smry";
	
	
	public static final String ADV_STP_WZD	 = "adv_stp_wzd";
	
	public static final String ADV_STP_WZD_WLCME = "adv_stp_wzd_wlcme";
	
	/**
	 * This value does not share the adv_stp prefix of its neighbours, so a search by that prefix
	 * for advanced wizard keys misses it.
	 */
	public static final String ADV_STP_WZD_POLICY = "pol_set";
	
	
	//class map attributes..
	
	public static final String VIEW_POLICY_NODE_ROOT = "view_policy_node_root";	
	
	/**
	 * Policy node keys follow the same view, create and edit root pattern as the server groups
	 * above, with a single view leaf.
	 */
	public static final String CREATE_POLICY_NODE_ROOT = "create_policy_node_root";
	
	public static final String EDIT_POLICY_NODE_ROOT = "edit_policy_node_root";
		
	public static final String VIEW_POLICY_NODE_LEAF	= "view_policy_node_leaf";
	
	
	public static final String VIEW_MAP_ROOT = "view_map_root";													
	
	public static final String CREATE_MAP_ROOT = "create_map_root";
	
	//leaf nodes for class maps	
	public static final String VIEW_COOKIE_MAP = "view_cookie_map";

	/**
	 * Each class map type has a view key and a create key. VIEW_URL_MAP keeps upper-case letters
	 * in its value, and String equality is case-sensitive, so copy that value exactly.
	 */
	public static final String CREATE_COOKIE_MAP = "create_cookie_map";
	
	public static final String VIEW_RETURNCODE_MAP = "view_returncode_map";

	public static final String CREATE_RETURN_CODE_MAP = "create_return_code_map";
	
	public static final String VIEW_URL_MAP = "view_URL_map";
	
	public static final String CREATE_URL_MAP = "create_url_map";
	
	public static final String VIEW_HEADER_MAP = "view_header_map";
	
	public static final String CREATE_HEADER_MAP = "create_header_map";
	
	
	public static final String MTH_CND_RET_MAPS = "mth_cnd_ret_maps";
	
	//help tags for Fault Tolerance
	
	public static final String VIEW_XML_FT = 	"view_xmlft";
	
	/**
	 * These values use words that differ from their constant names, such as config_xml and
	 * config_fault_tol, so match topics by value.
	 */
	public static final String VIEW_XML_CONFIG = "config_xml";
	
	public static final String VIEW_FT_CONFIG = "config_fault_tol";
	
	public static final String EDIT_FT = "edit_fault_tol";
	
	public static final String EDIT_XML = "edit_xml";
	
	//help tags for Nat Pools
	
	public static final String ADD_NATPOOLS = "add_natpools";
	
	public static final String EDIT_NATPOOLS="edit_natpools";
	
	public static final String VIEW_NATPOOLS="view_natpools";

	
	//help tags for Probes
	
	public static final String VIEW_PROBES="view_probes";
	
	/**
	 * Probe keys repeat one view, add and edit triple per probe type, so a new probe type would
	 * follow the same three-constant shape.
	 */
	public static final String ADD_PROBES="add_probes";
	
	public static final String EDIT_PROBES="edit_probes";
	
	//help tags for HTTP Probes
	
	public static final String VIEW_HTTP="view_http";
	
	public static final String ADD_HTTP="add_http";
	
	public static final String EDIT_HTTP="edit_http";
	
	//help tags for FTP Probes
	
	public static final String VIEW_FTP="view_ftp";
	
	public static final String ADD_FTP="add_ftp";
	
	public static final String EDIT_FTP="edit_ftp";
	
	//help tags for SMTP Probes
	
	public static final String VIEW_SMTP="view_smtp";
	
	public static final String ADD_SMTP	="add_smtp";
	
	public static final String EDIT_SMTP="edit_smtp";
	
	//help tags for TELNET Probes
	
	public static final String VIEW_TELNET="view_telnet";
	
	public static final String ADD_TELNET="add_telnet";
	
	public static final String EDIT_TELNET="edit_telnet";
	
	//help tags for TCP Probes
	
	public static final String VIEW_TCP="view_tcp";
	
	public static final String ADD_TCP="add_tcp";
	
	public static final String EDIT_TCP="edit_tcp";
	
	//help tags for UDP Probes
	
	public static final String VIEW_UDP="view_udp";
	
	public static final String ADD_UDP="add_udp";
	
	public static final String EDIT_UDP="edit_udp";
	
	//help tags for ICMP Probes
	
	public static final String VIEW_ICMP="view_icmp";
	
	public static final String ADD_ICMP="add_icmp";
	
	public static final String EDIT_ICMP="edit_icmp";
	
	//help tags for Script Probes
	
	public static final String VIEW_SCRIPT_PRB="view_script_prb";
	
	public static final String ADD_SCRIPT_PRB="add_script_prb";
	
	public static final String EDIT_SCRIPT_PRB="edit_script_prb";
	
	//help tag for environment variables
	
	public static final String VIEW_ENV_VARIABLES ="view_env_var";
	
	//help tag for scripts
	
	public static final String VIEW_SCRIPTS ="view_scripts";
	
	/**
	 * Scripts have only view and load keys, and environment variables only a view key, with no
	 * edit counterpart.
	 */
	public static final String LOAD_SCRIPTS ="load_scripts";
	
	//help tag for editing SSL credentials
	
	public static final String EDIT_SSL_CRED = "edit_ssl_cred";

}
