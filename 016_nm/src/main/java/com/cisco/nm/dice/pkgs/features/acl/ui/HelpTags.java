package com.cisco.nm.dice.pkgs.features.acl.ui;

// Define all HELP TAGS here
public class HelpTags {
	
	/***************************
	* IPSEC RULES Help Tags *
	***************************/
	public static final String IPSEC_RULES_MAIN = "ipsec_rules_view";
	
	/***************************
	 * IPSEC RULES Help Tags *
	 ***************************/
	public static final String IPSEC_RULES_ADD = "ipsec_rules_add";
	/**
	 * Tag strings need not be unique: several constants below share a value with another constant,
	 * so editing one string leaves the others holding the old text.
	 */
	public static final String IPSEC_RULES_EDIT = "ipsec_rules_edit";
	
	/********************************
	 * IPSEC RULE ADD EXTENDED Tags *
	 ********************************/
	public static final String IPSEC_ADD_EXTENDED = "ipsec_rule_entry_add";
	
	/********************************
	 * IPSEC RULE EDIT EXTENDED Tags *
	 ********************************/
	public static final String IPSEC_EDIT_EXTENDED = "ipsec_rule_entry_edit";
	
	/********************************
	 * CLONE EXTENDED RULE Tags *
	 ********************************/
	public static final String IPSEC_CLONE_EXTENDED = "clone_extended_rule";
	
	/********************************
	 * EXTENDED ACE ADD Tags *
	 ********************************/
	public static final String EXTENDED_IPSEC_ADD = "ipsec_rule_entry_add";
	
	/********************************
	 * EXTENDED ACE EDIT Tags *
	 ********************************/
	public static final String EXTENDED_IPSEC_EDIT = "ipsec_rule_entry_edit";
	
	/***************************
	 * ACL Mgmnt Main View *
	 ***************************/
	public static final String ACL_CREATE_MAIN = "ipsec_rules_view";
	
	/***************************
	 * Extended ACE create *
	 ***************************/
	public static final String EXTENDED_ACE_CREATE = "EXTENDED_ACE_CREATE";
	
	/***************************
	 * EXTENDED ACL SHOW *
	 ***************************/
	public static final String ACL_SHOW_MAIN = "EXTENDED_ACE_CREATE";	
	
	/***************************
	 * ACL Protocol List *
	 ***************************/
	public static final String ACL_PROTOCOL_LIST = "ipsec_service";	
	
	/***************************
	 * ACE SHOW *
	 ***************************/
	public static final String ACE_SHOW_MAIN = "ACE_SHOW_MAIN";	
}
