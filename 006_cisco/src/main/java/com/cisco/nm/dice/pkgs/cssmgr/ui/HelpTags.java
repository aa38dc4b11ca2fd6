/*
 * Holds string ids for help topics. The values follow no single format: most are lowercase with
 * underscores, some repeat the constant's own name or contain spaces, and several constants hold
 * the same string as another one. Every field is a static final String set from a literal, so Java
 * copies its value into any class that refers to it, and changing a value requires recompiling
 * those classes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui;

/**
 * <p>Features of the class: 
 * <ul>
 *  <li>Class with constants that define Help Ids for each screen.</li>
 * </ul>
 *
 */
public class HelpTags {

	public static final String HOME_PAGE_SCREEN = "home_page";
	/**
	 * CONTENT_RULE_SCREEN and CONTENT_RULE_DETAILS_SCREEN hold different strings:
	 * viewing_rule_details and new_content_rule.
	 */
	public static final String CONTENT_RULE_SCREEN = "viewing_rule_details";
	/**
	 * OWNERS_SCREEN and OWNER_SCREEN hold the same string, so a lookup by value cannot tell them
	 * apart.
	 */
	public static final String OWNERS_SCREEN = "viewing_content_rules_main";
	public static final String OWNER_ADD = "adding_new_owner";
	public static final String OWNER_EDIT = "edit_owner_1";
	public static final String OWNER_SCREEN = "viewing_content_rules_main";
	/**
	 * CONTENT_RULE_EDIT and CONTENT_RULE_DIALOG_EDIT share the value edit_content_rule1.
	 */
	public static final String CONTENT_RULE_EDIT = "edit_content_rule1";
	public static final String OWNERS_VIP_SCREEN = "VIP_owner_main";
	public static final String VIPS_SCREEN = "VIP_main";
	public static final String CONTENT_RULE_DETAILS_SCREEN = "new_content_rule";
	/**
	 * Its value is the constant's own name, as are the values of EQLS_DIALOG_ADD, EQLS_DIALOG_EDIT
	 * and every URQLS and HFG id below.
	 */
	public static final String CONTENT_RULE_DIALOG_ADD = "CONTENT_RULE_DIALOG_ADD";
	public static final String CONTENT_RULE_DIALOG_EDIT = "edit_content_rule1";
	public static final String SERVICES_SCREEN = "services_main";
	public static final String SERVICES_DIALOG_ADD = "service_add_general";
	public static final String SERVICES_DIALOG_EDIT = "services_dialog_edit";
	public static final String KEEPALIVES_SCREEN = "viewing_named_keep_alives_main";
	public static final String KEEPALIVES_DIALOG_ADD = "named_keepalives_add";
	public static final String KEEPALIVES_DIALOG_EDIT = "named_keepalives_edit";
	public static final String SOURCE_GROUPS_SCREEN = "viewing_source_groups_main";
	public static final String SOURCE_GROUPS_DIALOG_ADD = "services_source_groups_add";
	public static final String SOURCE_GROUPS_DIALOG_EDIT = "services_source_groups_edit";
	/**
	 * Unlike its neighbours, this value is upper case with spaces, so it must be matched exactly
	 * as written.
	 */
	public static final String CONTENT_QUALIFIERS_SCREEN = "CONTENT QUALIFIERS SCREEN";
	public static final String EQLS_SCREEN = "content_qualifier_main";
	public static final String EQLS_DIALOG_ADD = "EQLS_DIALOG_ADD";
	public static final String EQLS_DIALOG_EDIT = "EQLS_DIALOG_EDIT";
	public static final String URQLS_SCREEN = "URQLS_SCREEN";
	public static final String URQLS_DIALOG_ADD = "URQLS_DIALOG_ADD";
	public static final String URQLS_DIALOG_EDIT = "URQLS_DIALOG_EDIT";
	public static final String HFG_SCREEN = "HFG_SCREEN";
	public static final String HFG_DIALOG_ADD = "HFG_DIALOG_ADD";
	public static final String HFG_DIALOG_EDIT = "HFG_DIALOG_EDIT";
	/**
	 * GLOBAL_SCREEN and ACCESS_DIALOG_EDIT share the global_settings prefix, as do the three SNMP
	 * dialog ids below, while SNMP_MAIN does not.
	 */
	public static final String GLOBAL_SCREEN = "global_settings_main";
	public static final String ACCESS_DIALOG_EDIT = "global_settings_access_edit";
	public static final String SOFTWARE_MGMT = "viewing_boot_configuration_main";
	/**
	 * BOOT_ACTIVE_EDIT and BOOT_PASSIVE_EDIT hold the same string.
	 */
	public static final String BOOT_ACTIVE_EDIT = "passive_boot_configuration_edit";
	public static final String BOOT_PASSIVE_EDIT = "passive_boot_configuration_edit";
	/**
	 * A different string from VIEWING_CLOCK_SETTINGS further down.
	 */
	public static final String CLOCK_DIALOG_EDIT = "clock_settings_edit";
	public static final String SNMP_MAIN = "snmp_main";
	public static final String SNMP_DIALOG_EDIT = "global_settings_SNMP_dialog_edit";
	public static final String SNMP_TRAP_HOST_DIALOG_EDIT = "global_settings_SNMP_dialog_SNMP_trap_host_edit";
	public static final String SNMP_TRAP_DIALOG_EDIT = "global_settings_SNMP_trap_dialog_edit";
	/**
	 * Differs from KEEPALIVES_DIALOG_EDIT only by the capital T at its end. String.equals is
	 * case-sensitive, so the two are distinct ids.
	 */
	public static final String NAMED_KEEPALIVE_DIALOG = "named_keepalives_ediT";
	public static final String INTERFACE_DETAILS = "interface_interface_details";
	public static final String INTERFACE_EDIT = "ports_edit_interface";
	public static final String TRUNK_INTERFACE = "trunk_port";
	public static final String TRUNK_INTERFACE_EDIT = "config_trunk_interface";
	public static final String BRIDGE_SCREEN = "bridge_VLANS_ports";
	public static final String BRIDGE_EDIT = "edit_bridge_details";
	public static final String CIRCUITS_MAIN_SCREEN = "viewing_circuits_main";
	public static final String CIRCUITS_WIZARD_WELCOME = "circuit_setup_welcome_circuit_setup_wizard";
	public static final String CIRCUITS_WIZARD_SUMMARY = "circuit_wizard_summary";
	public static final String CIRCUITS_WIZARD_STEP_1 = "circuit_setup_configure_interface_membership";
	public static final String CIRCUITS_WIZARD_STEP_2 = "circuit_setup_configure_IP_interfaces";
	public static final String CIRCUITS_WIZARD_STEP_3 = "circuit_setup_configure_redundant_interface";
	/**
	 * Holds the same string as CIRCUIT_SETUP_CONFIGURE_CRITICAL_SERVICES_AND_REPORTERS, declared
	 * near the end.
	 */
	public static final String CIRCUITS_WIZARD_STEP_4 = "circuit_setup_configure_critical_services_and_reporters";
	public static final String CIRCUITS_EDIT_PORT_MEM = "edit_circuit_details";
	public static final String CIRCUITS_EDIT_IPINTERFACES = "circuit_edit_circuit_IP_Interface";
	public static final String VIP_VIF_MAIN_SCREEN = "VIP-VIF_redundancy_main";
	public static final String VIP_VIF_WIZARD_WELCOME = "welcome_to_VIP_VIF_redundancy_setup_wizard";
	/**
	 * Differs from VIP_VIF_WIZARD_WELCOME only in its last word: summary instead of wizard.
	 */
	public static final String VIP_VIF_WIZARD_SUMMARY = "welcome_to_VIP_VIF_redundancy_setup_summary";
	public static final String VIP_VIF_WIZARD_STEP_2 = "configure_redundant_VIPs";
	public static final String VIP_VIF_WIZARD_STEP_3 = "configure_redundant_interface";
	public static final String VIP_VIF_WIZARD_STEP_4 = "configure_critical_supporters_and_reporters";
	public static final String VIP_ADD = "add_redundant_VIP";
	public static final String VIF_ADD = "add_redundant_interface";
	public static final String VIRTUAL_ROUTERS_SCREEN = "viewing_virtual_routers_main";
	public static final String VIRTUAL_ROUTERS_ADD = "adding_new_virtual_ID";
	public static final String CRITICAL_SVCS_SCREEN = "critical_services_main";
	public static final String CRITICAL_SVCS_ADD = "add_critical_services";
	public static final String REPORTERS_SCREEN = "reporters_main";
	public static final String REPORTERS_ADD = "add_new_reporter";
	public static final String REPORTERS_EDIT = "edit_reporter";
	public static final String ASR_SCREEN = "asr_main";
	public static final String ASR_EDIT = "edit_ASR";
	public static final String B2B_REDUNDANCY_SCREEN = "box_to_box_redundancy_main";
	public static final String B2B_REDUNDANCY_EDIT = "box_to_box_redundancy_edit";
	public static final String FAILURE_MONITORING = "select_circuits";
	public static final String WIZARD_SCREEN = "managing_wizards_main";
	public static final String BASIC_WIZARD_WELCOME = "basic_content_rule_setup_wizard";
	public static final String BASIC_WIZARD_STEP_1 = "configure_basic_content_rule_parameters";
	/**
	 * Differs from ADVANCED_WIZARD_STEP_2 only in the config versus configure prefix.
	 */
	public static final String BASIC_WIZARD_STEP_2 = "config_content_services";
	public static final String BASIC_WIZARD_SUMMARY = "content_rule_summary";
	public static final String DELIVER_CONFIG = "deliver_configuration_to_services";
	public static final String ADVANCED_WIZARD_WELCOME = "advanced_content_rule_setup_wizard";
	public static final String ADVANCED_WIZARD_STEP_1 = "configure_content_rule_layer3_layer7_parameters";
	public static final String ADVANCED_WIZARD_STEP_2 = "configure_content_services";
	public static final String ADVANCED_WIZARD_STEP_3 = "configure_advanced_load_balancing";
	public static final String ADVANCED_WIZARD_STEP_4 = "specify_content_qualifiers";
	public static final String ADVANCED_WIZARD_STEP_5 = "configure_source_group";
	/**
	 * Shares content_rule_summary with BASIC_WIZARD_SUMMARY.
	 */
	public static final String ADVANCED_WIZARD_SUMMARY = "content_rule_summary";

	/**
	 * These three values use spaces where the ids above use underscores.
	 */
	public static final String FTP_RECORD_DIALOG = "FTP record dialog";
	public static final String SCRIPT_DIALOG = "Script dialog";
	public static final String NAMED_KEEPALIVE_ADD = "named keepalive add";
	public static final String VIEWING_CLOCK_SETTINGS = "global_settings_edit_clock_settings";
	public static final String ADD_TRUNK_INTERFACE = "add_trunk_interface";
	public static final String CIRCUIT_SETUP_CONFIGURE_CRITICAL_SERVICES_AND_REPORTERS = "circuit_setup_configure_critical_services_and_reporters";
	/**
	 * Same string as BASIC_WIZARD_STEP_2.
	 */
	public static final String CONFIG_CONTENT_SERVICES = "config_content_services";
	
}
