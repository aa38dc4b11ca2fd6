/*
 * Holds the help-tag strings that the AAA dialogs pass to setHelpTag, grouped by screen: global
 * settings, source interface, servers, authentication, authorization and accounting lists, and
 * interface and method selection. Each dialog in this package names its tag here rather than
 * writing the literal inline.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

/**
 * Some constants share a value: GLOBAL_SETTINGS_MAIN and AAA_SERVER_MAIN are the same string, and
 * the four constants set to "tbd" cannot be told apart by value.
 */
public class HelpTags
{
    public static final String GLOBAL_SETTINGS_MAIN = "aaa_server_config";
    public static final String GLOBAL_SETTINGS_EDIT = "aaa_radius_edit";

    public static final String AAA_SRCINTF = "tbd";
    public static final String AAA_SRCINTF_ADD = "tbd";
    public static final String AAA_SRCINTF_EDIT = "tbd";

    public static final String AAA_SERVER_MAIN = "aaa_server_config";
    public static final String AAA_SERVER_ADD = "aaa_server_add";
    public static final String AAA_SERVER_EDIT = "aaa_server_edit";
    /**
     * Used by ServerListDlg.
     */
    public static final String AAA_SERVER_SEL = "rmtacc_wizard_servers_list";

    public static final String AUTHEN_GRP_MAIN = "aaa_authen_list_config";
    public static final String AUTHEN_LIST_ADD = "aaa_authen_list_add";
    public static final String AUTHEN_LIST_EDIT = "aaa_authen_list_edit";
    public static final String AUTHEN_LIST_SEL = "select_authen_list";

    public static final String AUTHOR_GRP_MAIN = "aaa_author_list_config";
    public static final String AUTHOR_LIST_ADD = "aaa_author_list_add";
    public static final String AUTHOR_LIST_EDIT = "aaa_author_list_edit";
    /**
     * Used by AuthorListDlg.
     */
    public static final String AUTHOR_LIST_SEL = "select_author_list";

    public static final String ACCT_GRP_MAIN = "aaa_acct_list_config";
    public static final String ACCT_LIST_ADD = "aaa_acct_list_add";
    public static final String ACCT_LIST_EDIT = "aaa_acct_list_edit";
    public static final String ACCT_LIST_SEL = "select_acct_list";

    /**
     * Used by InterfaceListDlg.
     */
    public static final String INTERFACE_SELECT = "aaa_select_int";
    public static final String AAA_METHOD_SEL = "tbd";

}
