/*
 * Holds the help topic identifiers that dialogs pass to setHelpTag, so that the Help button opens
 * the matching topic. Some values are short lowercase topic names, while others repeat the
 * constant's own name as the identifier.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

/**
 * HelpTags class.
 * 
 */
public class HelpTags
{
    public static final String IPPOOL_ACCESS_RESTRICT_INTF_SEL       = "rmt_acc_restrict_int_config";
    public static final String IPPOOL_ADD_POOL                       = "rmt_acc_pool_add";
    public static final String IPPOOL_EDIT_POOL                      = "rmt_acc_pool_edit";
    public static final String IPPOOL_BKUP_GW                        = "rmt_acc_grp_backup";
    public static final String IPPOOL_GLOBAL_SETTINGS                = "rmt_acc_global";
    public static final String IPPOOL_GP_GENERAL_TAB                 = "IPPOOL_GP_GENERAL_TAB";
    public static final String IPPOOL_GP_DNSWINS_TAB                 = "IPPOOL_GP_DNSWINS_TAB";
    public static final String IPPOOL_GP_SPLITTUNNEL_TAB             = "IPPOOL_GP_SPLITTUNNEL_TAB";
    public static final String IPPOOL_GP_ADV_TAB                     = "IPPOOL_GP_ADV_TAB";
    public static final String IPPOOL_GRP_POLICY_MAIN                = "rmt_accc_grpplcy_config";
    public static final String IPPOOL_GRP_POLICY_ADD                 = "rmt_acc_grpplcy_add";
    public static final String IPPOOL_GRP_POLICY_EDIT                = "rmt_acc_grpplcy_edit";
    /**
     * IPPoolDetailsDlg sets this as its help topic.
     */
    public static final String IPPOOL_POOL_DETAILS                   = "IPPOOL_POOL_DETAILS";
    /**
     * IPPoolDlg sets the add tag in its base constructor and replaces it with the edit tag when it
     * is opened for an existing range.
     */
    public static final String IPPOOL_POOLRANGE_ADD                  = "IPPOOL_POOLRANGE_ADD";
    public static final String IPPOOL_POOLRANGE_EDIT                 = "IPPOOL_POOLRANGE_EDIT";
    public static final String IPPOOL_SPLIT_DNS                      = "IPPOOL_SPLIT_DNS";
    public static final String IPPOOL_ST_ADDNW                       = "IPPOOL_ST_ADDNW";
    public static final String IPPOOL_ADD_USER                       = "rmt_acc_xauth_add";
    public static final String IPPOOL_EDIT_USER                      = "rmt_acc_xauth_edit";
    public static final String IPPOOL_GP_LIST                        = "IPPOOL_GP_LIST";
}
