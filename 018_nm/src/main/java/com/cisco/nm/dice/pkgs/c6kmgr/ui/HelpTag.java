/*
 * Holds help tag strings as public static final String constants, grouped by screen area: system
 * settings, spanning tree, topology, service wizards, VLANs, wireless, SSL, NAM, CSM, firewall,
 * VPN, IDS and interfaces. The class has no state and no methods, so callers read the fields
 * directly. Any of these values can be passed wherever a help tag String is taken, such as
 * ShowResponse.show. Several constants share one value, so different screens end up with the same
 * tag. Every field is a compile-time constant, so its value is copied into each class that uses it
 * when that class is compiled, and changing a value means rebuilding those classes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

/*------------------------------------------------------------------------------
 * Help Tags used in the UI
 *------------------------------------------------------------------------------
 */
public class HelpTag
{
    /**
     * These are ordinary Java string literals, so two tags are equal only when every character
     * matches, case included.
     */
    public static final String CVDM_HOME_PAGE                           = "home_page";
    public static final String NO_SVCS                                  = "no_svcs";

    // System
    public static final String CVDM_SYSTEM_GLOBAL                       = "system_global";
    /**
     * System tags pair a view tag with an _edit tag for its dialog, as system_clock with
     * system_clock_edit; NTP add and edit get their own pair under the clock prefix.
     */
    public static final String CVDM_SYSTEM_EDIT                         = "system_edit";
    /**
     * Unlike its neighbours, this value starts with upper-case SNMP; Java string equality is
     * case-sensitive, so snmp_edit would be a different tag.
     */
    public static final String CVDM_SNMP_EDIT                           = "SNMP_edit";
    public static final String CVDM_PROTOCOL_EDIT                       = "protocol_edit";
    public static final String CVDM_SYSTEM_BANNER                       = "system_banner";
    public static final String CVDM_SYSTEM_BANNER_EDIT                  = "system_banner_edit";
    public static final String CVDM_SYSTEM_CDP                          = "system_cdp";
    public static final String CVDM_SYSTEM_CDP_EDIT                     = "system_cdp_edit";
    public static final String CVDM_SYSTEM_CLOCK                        = "system_clock";
    public static final String CVDM_SYSTEM_CLOCK_EDIT                   = "system_clock_edit";
    public static final String CVDM_SYSTEM_CLOCK_NTP_ADD                = "system_clock_ntp_add";
    public static final String CVDM_SYSTEM_CLOCK_NTP_EDIT               = "system_clock_ntp_edit";
    /**
     * system_stp belongs to the System group and is a different string from the stp_ tags below,
     * which split spanning tree by VLAN and by port.
     */
    public static final String CVDM_SYSTEM_STP                          = "system_stp";
    public static final String CVDM_SYSTEM_STP_EDIT                     = "system_stp_edit";

    // Spanning Tree
    public static final String CVDM_STP_VLAN                            = "stp_vlan";
    /**
     * Both VLAN and port get four forms: single, all, view single and view all. stp_no_data stands
     * apart from both sets.
     */
    public static final String CVDM_STP_VLAN_ALL                        = "stp_vlan_all";
    public static final String CVDM_STP_VIEW_VLAN                       = "stp_view_vlan";
    public static final String CVDM_STP_VIEW_ALL_VLAN                   = "stp_view_all_vlan";
    public static final String CVDM_STP_PORT                            = "stp_port";
    public static final String CVDM_STP_PORT_ALL                        = "stp_port_all";
    public static final String CVDM_STP_VIEW_PORT                       = "stp_view_port";
    public static final String CVDM_STP_VIEW_ALL_PORT                   = "stp_view_all_port";
    public static final String CVDM_STP_NO_DATA                         = "stp_no_data";

    // Deliver
    public static final String CVDM_Deliver                             = "Deliver";

    // Topology
    public static final String TOPO_Flows                               = "svcs_flows";
    /**
     * This value is all upper-case, SVCS_SETUP, while TOPO_Flows holds lower-case svcs_flows; the
     * two are distinct strings.
     */
    public static final String TOPO_Services_Setup                      = "SVCS_SETUP";
    public static final String TOPO_NonRec_Config                       = "nonrec_config";
    public static final String TOPO_SharedVlan_Config                   = "shared_vlan_config";

    // Topology SubDialogs
    public static final String TOPO_Submap_Dlg                          = "svcs_flows_submap";
    /**
     * The wireless, wireless network and VRF submaps each get their own value, while
     * TOPO_Submap_Dlg and the six detail dialogs below all hold svcs_flows_submap.
     */
    public static final String TOPO_Submap_Wireless                     = "wls_module_submap";
    public static final String WLS_NET_SUBMAP                           = "wls_network_submap";
    /**
     * The value begins with wls_, not svcs_, so despite its TOPO_ name it sits with the wireless
     * tags.
     */
    public static final String TOPO_Submap_Vrf                          = "wls_view_vrf_submap";
    /**
     * TOPO_CSMDetailDlg through TOPO_VPNDetailDlg all hold svcs_flows_submap, the same value as
     * TOPO_Submap_Dlg. Equal literals are interned by Java, so all seven fields even refer to one
     * String object. To tell one dialog apart, it needs a value of its own.
     */
    public static final String TOPO_CSMDetailDlg                        = "svcs_flows_submap";
    public static final String TOPO_FwContextDetailDlg                  = "svcs_flows_submap";
    public static final String TOPO_FwDetailDlg                         = "svcs_flows_submap";
    public static final String TOPO_MSFCDetailDlg                       = "svcs_flows_submap";
    public static final String TOPO_SSLDetailDlg                        = "svcs_flows_submap";
    public static final String TOPO_VPNDetailDlg                        = "svcs_flows_submap";

    // Topology Dialogs
    public static final String TOPO_SVICreateDlg                        = "svi_add";
    /**
     * These are svi_add, svi_edit, tunnel_add and tunnel_edit, which are different strings from
     * ports_svi_add and ports_tunnel_add under Edit Dialogs.
     */
    public static final String TOPO_SVIEditDlg                          = "svi_edit";
    public static final String TOPO_TunnelCreateDlg                     = "tunnel_add";
    public static final String TOPO_TunnelEditDlg                       = "tunnel_edit";
    /**
     * The custom link dialog, the link table panel and the link edit dialog all hold
     * vlan_connection, so they share one tag.
     */
    public static final String TOPO_CustomLinkDlg                       = "vlan_connection";
    public static final String TOPO_LinkTablePanel                      = "vlan_connection";
    public static final String TOPO_LinkEditDlg                         = "vlan_connection";

    // WLS
    public static final String WLS_VIEW_DETAILS                         = "wls_view_net_details";
    /**
     * Both values extend the wls_view prefix and spell out net and mobility where the names use
     * shorter forms.
     */
    public static final String WLS_VIEW_MOB_ID                          = "wls_view_mobility_id";
    public static final String WLS_VIEW                                 = "wls_view";

    // Wizard
    public static final String CVDM_Select_VLAN_Group                   = "Wizard_Select_VLAN_Group";
    /**
     * Wizard tags use mixed case with a Wizard_ prefix, unlike the lower-case view tags;
     * CVDM_Select_VLAN_Group's value has the prefix even though its name does not.
     */
    public static final String CVDM_Wizard_Routed_Port_Details          = "Wizard_Routed_Port_Details";
    public static final String CVDM_Wizard_VLAN_Selector                = "Wizard_VLAN_Selector";
    public static final String CVDM_Create_VLAN                         = "Wizard_Create_VLAN";

    // Service Wizard Pages
    public static final String SVC_Wizard_Summary                       = "Wizard_Summary";
    /**
     * Values follow Wizard_<Module>_<Role>; for example, SVC_WIZ_Firewall_CSMPage gives
     * Wizard_Firewall_CSM.
     */
    public static final String SVC_WIZ_CSMExitPage                      = "Wizard_CSM_Exit";
    public static final String SVC_WIZ_FirewallEntryPage                = "Wizard_Firewall_Entry";
    public static final String SVC_WIZ_FirewallExitPage                 = "Wizard_Firewall_Exit";
    public static final String SVC_WIZ_Firewall_CSMPage                 = "Wizard_Firewall_CSM";
    public static final String SVC_WIZ_Firewall_MSFCPage                = "Wizard_Firewall_MSFC";
    public static final String SVC_WIZ_MSFCEntryPage                    = "Wizard_MSFC_Entry";
    public static final String SVC_WIZ_MSFCExitPage                     = "Wizard_MSFC_Exit";
    public static final String SVC_WIZ_MSFC_CSMPage                     = "Wizard_MSFC_CSM";
    public static final String SVC_WIZ_MSFC_FirewallPage                = "Wizard_MSFC_Firewall";
    /**
     * This has the same value as SVC_WIZ_MSFC_FirewallPage, Wizard_MSFC_Firewall, so the two pages
     * share one tag.
     */
    public static final String SVC_WIZ_MSFC_Firewall_InsidePage         = "Wizard_MSFC_Firewall";
    public static final String SVC_WIZ_VPNEntryPage                     = "Wizard_VPN_Entry";
    public static final String SVC_WIZ_VPN_MSFCPage                     = "Wizard_VPN_MSFC";

    // Additional Wizard Pages
    public static final String SVC_WIZ_Add_Virtual_Server               = "Wizard_Add_Virtual_Server";
    /**
     * Context creation and selection keep the Wizard_ style, but ContextDelWarnHelp's value,
     * Context_Del_Warn, has no such prefix.
     */
    public static final String SVC_WIZ_Create_Context                   = "Wizard_Create_Context";
    public static final String SVC_WIZ_Select_Context                   = "Wizard_Select_Context";
    public static final String ContextDelWarnHelp                       = "Context_Del_Warn";
    /**
     * The name says BladeSelectionPage but the value is Wizard_Module_Selection, so search for the
     * value, not the name, when tracing its use.
     */
    public static final String SVC_WIZ_BladeSelectionPage               = "Wizard_Module_Selection";

    // Services Wizard Overview Tags
    public static final String SVC_WIZ_FirewallInside_CSM_Intro         = "Wizard_Firewall_Inside_CSM_Introduction";
    /**
     * Each of the seven introduction tags is a configuration tag below with Wizard_ in front and
     * _Introduction at the end; for example, Wizard_Firewall_Inside_CSM_Introduction pairs with
     * Firewall_Inside_CSM.
     */
    public static final String SVC_WIZ_FirewallInside_Intro              = "Wizard_Firewall_Inside_Introduction";
    public static final String SVC_WIZ_FirewallOutside_Intro            = "Wizard_Firewall_Outside_Introduction";
    public static final String SVC_WIZ_FirewallOutside_CSMIntro         = "Wizard_Firewall_Outside_CSM_Introduction";
    public static final String SVC_WIZ_MSFC_CSM_Intro                   = "Wizard_MSFC_CSM_Introduction";
    public static final String SVC_WIZ_VPNFirewall_Intro                 = "Wizard_VPN_Firewall_Introduction";
    public static final String SVC_WIZ_VPNOutside_Intro                 = "Wizard_VPN_Outside_Introduction";

    // Service Wizard Configuration Tags
    public static final String SVC_WIZ_FirewallInside_CSM               = "Firewall_Inside_CSM";
    /**
     * Configuration values carry no Wizard_ prefix; each matches an introduction value above once
     * that prefix and suffix are removed.
     */
    public static final String SVC_WIZ_FirewallInside                   = "Firewall_Inside";
    public static final String SVC_WIZ_FirewallOutside                  = "Firewall_Outside";
    public static final String SVC_WIZ_FirewallOutside_CSM              = "Firewall_Outside_CSM";
    public static final String SVC_WIZ_MSFC_CSM                         = "MSFC_CSM";
    public static final String SVC_WIZ_VPNFirewall                      = "VPN_Firewall";
    public static final String SVC_WIZ_VPNOutside                       = "VPN_Outside";

    // Services Custom View
    public static final String SVC_Custom                               = "svcs_custom";

    // VLANs
    public static final String VLANS_MAIN_TBL                           = "vlan_all";
    /**
     * The main table is vlan_all, and each VLAN kind gets its own table tag: layer 2, layer 3 and
     * service.
     */
    public static final String LAYER2_VLANS_TBL                         = "vlan_layer2";
    public static final String LAYER3_VLANS_TBL                         = "vlan_layer3";
    public static final String SERVICE_VLANS_TBL                        = "vlan_service";

    // VLAN Management Domain
    public static final String VTP_Tag                                  = "vtp_view";
    /**
     * The edit tag's value uses modify, not edit: vtp_modify.
     */
    public static final String VTP_Edit                                 = "vtp_modify";

    // VLAN Dialogs
    public static final String VLAN_LAYER2_CREATE                       = "vlan_layer2_create_single";
    /**
     * Single and multiple creation are kept apart, for example vlan_layer2_create_single and
     * vlan_layer2_create_multiple, with VLAN_MULTI_CREATE as the form that names no layer.
     */
    public static final String VLAN_LAYER3_CREATE                       = "vlan_layer3_create_single";
    public static final String VLAN_MULTI_CREATE                        = "vlan_create_multiple";
    public static final String VLAN_LAYER2_MULTI_CREATE                 = "vlan_layer2_create_multiple";
    public static final String VLAN_LAYER3_MULTI_CREATE                 = "vlan_layer3_create_multiple";
    public static final String VLAN_ENTER_DLG                           = "vlan_enter_vlan";
    /**
     * vlan_vlan_range is also the value of SSL_ALLOWED_VLAN_RANGE, so those two dialogs share a
     * tag.
     */
    public static final String VLAN_RANGE_ENTER_DLG                     = "vlan_vlan_range";
    public static final String MINI_VLAN_CREATE                         = "vlan_create_vlan";

    // VLAN SubDialogs
    public static final String VLAN_EDIT                                = "vlan_modify_single";
    /**
     * Values here say modify where the names say EDIT; for example, VLAN_EDIT is
     * vlan_modify_single.
     */
    public static final String LAYER2_VLAN_EDIT                         = "vlan_layer2_modify";
    public static final String LAYER3_VLAN_EDIT                         = "vlan_layer3_modify";
    public static final String VLAN_SELECTOR                            = "vlan_vlan_selector";

    // WLS
    public static final String WLSM_PAGE                                = "wlsm_view";
    /**
     * The wlsm_ prefix differs from the wls_ prefix of WLS_VIEW and the topology submaps;
     * wlsm_view and wls_view are separate tags.
     */
    public static final String WLSM_SERVICE_EDIT                        = "wlsm_service_edit";
    public static final String WLSM_NET_ADD                             = "wlsm_net_add";
    public static final String WLSM_NET_EDIT                            = "wlsm_net_edit";

    // Wizard
    public static final String WLSM_WIZARD                              = "wlsm_wizard";
    /**
     * After the plain wlsm_wizard tag, steps are numbered 1 to 4 in the values and end at
     * wlsm_wizard_summary. Values do not always follow names: WLSM_WIZARD_1VLAN is
     * wlsm_wizard_1control and WLSM_WIZARD_3AUTH is wlsm_wizard_3wds.
     */
    public static final String WLSM_WIZARD_1VLAN                        = "wlsm_wizard_1control";
    public static final String WLSM_WIZARD_2MOBILITY                    = "wlsm_wizard_2mobility";
    public static final String WLSM_WIZARD_3AUTH                        = "wlsm_wizard_3wds";
    public static final String WLSM_WIZARD_4WLSE                        = "wlsm_wizard_4wlse";
    public static final String WLSM_WIZARD_SUMMARY                      = "wlsm_wizard_summary";

    // SubDialogs
    public static final String WLSM_SNMP_ADD                            = "wlsm_snmp_add";
    /**
     * SNMP add and edit get separate tags, and the three wlsm_enter_ values follow one pattern for
     * tunnel, netid and radip.
     */
    public static final String WLSM_SNMP_EDIT                           = "wlsm_snmp_edit";
    public static final String WLSM_ENTER_TUNNEL                        = "wlsm_enter_tunnel";
    public static final String WLSM_ENTER_NETID                         = "wlsm_enter_netid";
    public static final String WLSM_ENTER_RADIP                         = "wlsm_enter_radip";
    /**
     * The value WLS_Firewall starts with upper case, unlike the lower-case wlsm_ tags around it.
     */
    public static final String WLS_FIREWALL                             = "WLS_Firewall";

    // Wizard Tags
    public static final String WIZARD_WLS_INTRO                         = "Wizard_WLS_Intro";
    /**
     * All six share the Wizard_WLS_ prefix; the inside variant below adds Inside before
     * Netconn_Config, so it is a separate tag from this one.
     */
    public static final String WIZARD_WLS_NETCONN_CONFIG                = "Wizard_WLS_Netconn_Config";
    public static final String WIZARD_WLS_NETWORK_CONFIG                = "Wizard_WLS_Network_Config";
    public static final String WIZARD_WLS_VRF_FIREWALL                  = "Wizard_WLS_VRF_Firewall";
    public static final String WIZARD_WLS_VRF_SELECT                    = "Wizard_WLS_VRF_Select";
    public static final String WIZARD_WLS_INSIDE_NETCONN_CONFIG         = "Wizard_WLS_Inside_Netconn_Config";

    // SSL WebVPN
    public static final String SSL_PAGE                                 = "ssl_view";
    /**
     * Add and edit use add and modify in their values; SSL_ALLOWED_VLAN_RANGE reuses
     * vlan_vlan_range from VLAN_RANGE_ENTER_DLG.
     */
    public static final String SSL_VLAN_ADD                             = "ssl_vlan_add";
    public static final String SSL_VLAN_EDIT                            = "ssl_vlan_modify";
    public static final String SSL_SERVICE_EDIT                         = "ssl_modify";
    public static final String SSL_ALLOWED_VLAN_RANGE                   = "vlan_vlan_range";

    // NAM Service Module
    public static final String NAM_PAGE                                 = "NAM_Overview";
    /**
     * NAM values use capitalised words joined by underscores; the four setup wizard tags share
     * NAM_Setup_Wizard_ and run Intro, IP_Config, Access_Config, Summary.
     */
    public static final String NAM_SERVICE_EDIT                         = "NAM_Edit_Service_Details";
    public static final String NAM_COMM_ADD                             = "NAM_Add_Community_Strings";
    public static final String NAM_COMM_EDIT                            = "NAM_Edit_Community_Strings";
    public static final String NAM_ACCESS_EDIT                          = "NAM_Edit_Access_Details";
    public static final String NAM_SETUP_WIZ_INTRO                      = "NAM_Setup_Wizard_Intro";
    public static final String NAM_SETUP_WIZ_IP                         = "NAM_Setup_Wizard_IP_Config";
    public static final String NAM_SETUP_WIZ_ACCESS                     = "NAM_Setup_Wizard_Access_Config";
    public static final String NAM_SETUP_WIZ_SUMMARY                    = "NAM_Setup_Wizard_Summary";

    // CSM
    public static final String CSM_PAGE                                 = "csm_view";
    public static final String CSM_VLAN_ADD                             = "csm_vlan_add";
    public static final String CSM_VLAN_EDIT                            = "_csmvlan_edit";
    /**
     * These two values name the address they cover, csm_gateway_ip_address and
     * csm_alias_ip_address, and carry no _add suffix.
     */
    public static final String CSM_GW_ADD                               = "csm_gateway_ip_address";
    public static final String CSM_ALIAS_ADD                            = "csm_alias_ip_address";
    /**
     * The route view is csm_routes_config, while adding a route is csm_add_routes, with the verb
     * before the noun.
     */
    public static final String CSM_ROUTE                                = "csm_routes_config";
    public static final String CSM_ROUTE_ADD                            = "csm_add_routes";

    // FWSM
    public static final String FWSM_PAGE                                = "fwsm_view";
    /**
     * All view values end in _view; context appears in both singular and plural forms,
     * fwsm_context_view and fwsm_contexts_view, which are different strings.
     */
    public static final String FWSM_INT_PAGE                            = "fwsm_int_view";
    public static final String FWSM_ROUTE_PAGE                          = "fwsm_route_view";
    public static final String FWSM_HACL_PAGE                           = "fwsm_hacl_view";
    public static final String FWSM_CONTEXT_PAGE                        = "fwsm_context_view";
    public static final String FWSM_CONTEXTS_PAGE                       = "fwsm_contexts_view";

    // Firewall Dialogs
    public static final String FWSM_VG_ADD                              = "fwsm_vg_add";
    /**
     * FWSM_VG_ADDVLANS is fwsm_vg_range, not an _add value; most other dialogs pair _add and _edit
     * per object, such as fwsm_route_add and fwsm_route_edit.
     */
    public static final String FWSM_VG_ADDVLANS                         = "fwsm_vg_range";
    public static final String FWSM_VG_EDIT                             = "fwsm_vg_edit";
    public static final String FWSM_VLAN_ADD                            = "fwsm_vlan_add";
    public static final String FWSM_VLAN_EDIT                           = "fwsm_vlan_edit";
    public static final String FWSM_SERVICE_EDIT                        = "fwsm_edit";
    public static final String FWSM_INT_ADD                             = "fwsm_int_add";
    public static final String FWSM_INT_EDIT                            = "fwsm_int_edit";
    public static final String FWSM_ROUTE_ADD                           = "fwsm_route_add";
    public static final String FWSM_ROUTE_EDIT                          = "fwsm_route_edit";
    public static final String FWSM_HACL_ADD                            = "fwsm_hacl_add";
    public static final String FWSM_HACL_EDIT                           = "fwsm_hacl_edit";
    public static final String FWSM_CONTEXT_ADD                         = "fwsm_context_add";
    public static final String FWSM_CONTEXT_EDIT                        = "fwsm_context_edit";
    public static final String FWSM_VG_MGM                              = "fwsm_vg_mgm";

    // Context Dialogs
    public static final String CONTEXT_PAGE                             = "fwsm_context_details";
    /**
     * Values keep the fwsm_ prefix though the names start with CONTEXT_, and add and edit appear
     * as add and modify.
     */
    public static final String CONTEXT_VLAN_ADD                         = "fwsm_add_allocate_vlan";
    public static final String CONTEXT_VLAN_EDIT                        = "fwsm_modify_allocate_vlan";
    public static final String CONTEXT_DETAIL_EDIT                      = "fwsm_modify_context_details";
    /**
     * The value fwsm_context_range takes the same _range form as fwsm_vg_range.
     */
    public static final String FWSM_CON_RANGE                           = "fwsm_context_range";

    // VPN
    public static final String VPN_PAGE                                 = "vpn_view";
    /**
     * Edits use modify and adds use add in lower-case vpn_ values, while VPN_VLAN_TABLE holds
     * upper-case VPN_VLAN_TABLE.
     */
    public static final String VPN_CRYPTO_CONN_EDIT                     = "vpn_crypto_modify";
    public static final String VPN_CRYPTO_CONN_ADD                      = "vpn_crypto_add";
    public static final String SEL_CRYPTO_MAP                           = "vpn_select_crypto";
    public static final String SEL_ROUTED_PORT                          = "vpn_routed_ports";
    public static final String VPN_VLAN_TABLE                           = "VPN_VLAN_TABLE";
    public static final String VPN_VLAN_EDIT                            = "vpn_modify_vlan";
    public static final String VPN_VLAN_ADD                             = "vpn_add_vlan";

    // IDS
    public static final String IDS_ADD_TRUST_HOST                       = "IDSM_Add_Trusted_Hosts";
    /**
     * IDS values use capitalised IDSM_ words, unlike the lower-case vpn_ and fwsm_ groups.
     */
    public static final String IDS_PAGE                                 = "IDSM_Overview";
    public static final String IDS_SERVICE_CONF                         = "IDSM_Modify_Service_Details";

    // Interfaces
    public static final String PORTS_MAIN_TBL                           = "ports_all";
    /**
     * Each table value is ports_ plus the interface kind; CUSTOM_VIEW breaks the pattern with
     * if_ranges, which the macro tags below extend.
     */
    public static final String ACCESS_PORTS_TBL                         = "ports_access";
    public static final String TRUNK_PORTS_TBL                          = "ports_trunk";
    public static final String ROUTED_PORTS_TBL                         = "ports_routed";
    public static final String SVI_TBL                                  = "ports_svi";
    public static final String TUNNEL_TBL                               = "ports_tunnel";
    public static final String LOOPBACK_TBL                             = "ports_loopback";
    public static final String OTHER_INTERFACES_TBL                     = "ports_interfaces";
    public static final String CUSTOM_VIEW                              = "if_ranges";

    // Macro Dialogs
    public static final String MACRO_INTERFACES_TBL                     = "if_ranges_macro";
    /**
     * The macro values build on if_ranges: if_ranges_macro, if_ranges_add and if_ranges_edit.
     */
    public static final String MACRO_INTERFACES_ADD                     = "if_ranges_add";
    public static final String MACRO_INTERFACES_EDIT                    = "if_ranges_edit";

    // Edit Dialogs
    public static final String PORTS_EDIT                               = "ports_interfaces_edit";
    /**
     * Edit values append _edit to the matching table value, as ports_access becomes
     * ports_access_edit; SVI and tunnel also get _add forms.
     */
    public static final String ACCESS_PORTS_EDIT                        = "ports_access_edit";
    public static final String TRUNK_PORTS_EDIT                         = "ports_trunk_edit";
    public static final String ROUTED_PORTS_EDIT                        = "ports_routed_edit";
    public static final String SVI_ADD                                  = "ports_svi_add";
    public static final String SVI_EDIT                                 = "ports_svi_edit";
    public static final String TUNNEL_ADD                               = "ports_tunnel_add";
    public static final String TUNNEL_EDIT                              = "ports_tunnel_edit";

    // Multi-edit Dialogs
    public static final String PORTS_MULTI_EDIT                         = "ports_interfaces_multi_edit";
    /**
     * Multi-edit values append _multi_edit to the same ports_ bases, covering six of them.
     */
    public static final String ACCESS_PORTS_MULTI_EDIT                  = "ports_access_multi_edit";
    public static final String TRUNK_PORTS_MULTI_EDIT                   = "ports_trunk_multi_edit";
    public static final String ROUTED_PORTS_MULTI_EDIT                  = "ports_routed_multi_edit";
    public static final String SVI_MULTI_EDIT                           = "ports_svi_multi_edit";
    public static final String TUNNEL_MULTI_EDIT                        = "ports_tunnel_multi_edit";

    // Port Dialogs
    public static final String PORT_SELECTOR                            = "ports_selector";
    /**
     * Only PORT_SELECTOR's value starts with ports_; the routed port details value has no prefix,
     * and the SVI and tunnel selectors use svi_ and tunnel_.
     */
    public static final String PORT_SELECTOR_ROUTED_PORT_DETAILS        = "routed_port_details";
    public static final String SVI_SELECTOR                             = "svi_selector";
    public static final String TUNNEL_SELECTOR                          = "tunnel_selector";

    // Interface Wizard Pages
    public static final String PORT_WIZ_Welcome                         = "port_wizard";
    /**
     * After the plain port_wizard tag, step values are numbered 1 to 4, with the summary as step
     * 4.
     */
    public static final String PORT_WIZ_Port_Selection                  = "port_wizard_1selection";
    public static final String PORT_WIZ_Basic_Config                    = "port_wizard_2config";
    public static final String PORT_WIZ_VLAN_Config                     = "port_wizard_3VLAN";
    public static final String PORT_WIZ_Summary                         = "port_wizard_4summary";

    // VLAN Wizard Pages
    public static final String VLAN_WIZ_Welcome                         = "vlan_wizard";
    /**
     * Same numbering as the port wizard, from vlan_wizard_1create to vlan_wizard_4summary.
     */
    public static final String VLAN_WIZ_Create                          = "vlan_wizard_1create";
    public static final String VLAN_WIZ_AccessPortsAssign               = "vlan_wizard_2access";
    public static final String VLAN_WIZ_TrunksPortsAssign               = "vlan_wizard_3trunk";
    public static final String VLAN_WIZ_Summary                         = "vlan_wizard_4summary";

    // FWSM Service Setup Wizard Pages
    public static final String FWSM_WIZ_Welcome                         = "fwsm_wizard";
    /**
     * These steps are named, not numbered; FWSM_WIZ_IntfConf is fwsm_wizard_inside_interface, so
     * the value is more specific than the name.
     */
    public static final String FWSM_WIZ_AdmCtx                          = "fwsm_wizard_admin_context";
    public static final String FWSM_WIZ_OutIntf                         = "fwsm_wizard_outside_interface";
    public static final String FWSM_WIZ_IntfConf                        = "fwsm_wizard_inside_interface";
    public static final String FWSM_WIZ_StaticRoute                     = "fwsm_wizard_static_routes";
    public static final String FWSM_WIZ_Summary                         = "fwsm_wizard_summary";

    // IDS Module Setup Wizard Pages
    public static final String IDS_WIZ_Welcome                          = "IDS_Module_Setup_Wizard_Intro";
    /**
     * Values spell out IDS_Module_Setup_Wizard_ in full, and IDS_WIZ_Host_Access maps to
     * IDS_Module_Setup_Wizard_Host_Config.
     */
    public static final String IDS_WIZ_IP_Config                        = "IDS_Module_Setup_Wizard_IP_Config";
    public static final String IDS_WIZ_Host_Access                      = "IDS_Module_Setup_Wizard_Host_Config";
    public static final String IDS_WIZ_Summary                          = "IDS_Module_Setup_Wizard_Summary";

    // Interface Dialogs
    public static final String HT_PORTS_LOOPBACK_ADD                    = "ports_loopback_add";
    /**
     * The loopback tags reuse the ports_ base, while the helper address and IP address tags use
     * helper_ip_addr_select and ip_addr_add.
     */
    public static final String HT_PORTS_LOOPBACK_EDIT                   = "ports_loopback_edit";
    public static final String HT_PORTS_HELPER_IP_ADDR                  = "helper_ip_addr_select";
    public static final String HT_PORTS_ADD_IP_ADDR                     = "ip_addr_add";
}
