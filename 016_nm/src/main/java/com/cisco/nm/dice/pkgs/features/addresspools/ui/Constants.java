/*
 * Holds the fixed English text that the address pool dialogs show: table column headers, field
 * labels, dialog titles, and the messages of error and confirmation dialogs. All members are
 * public static final strings that the dialog classes, such as IPPoolDetailsDlg and IPPoolDlg,
 * read directly, so changing a value here changes what those dialogs display.
 */
package com.cisco.nm.dice.pkgs.features.addresspools.ui;

/**
 * Constants class.
 * 
 */
public class Constants
{
    /**
     * COL_4 and COL_5 head the two columns of the pool selection table, and COL_8 and COL_9 label
     * the start and end address fields of the range dialog.
     */
    public static final String IPPOOL_COL_4                     = "Pool Name";
    public static final String IPPOOL_COL_5                     = "Address Range";
    public static final String IPPOOL_COL_6                     = "Cache Size";
    public static final String IPPOOL_COL_7                     = "Group Name";
    public static final String IPPOOL_COL_8                     = "Start IP Address";
    public static final String IPPOOL_COL_9                     = "End IP Address";
    public static final String IPADDR_GRP_LABEL                 = "IP Address Range";
    public static final String NODE_LABEL                       = "Remote Access";
    public static final String ADDRESS_POOL_GRP_LABEL            = "Address Pools";
    /**
     * Same text as IPPOOL_COL_4; it is the label of the read-only pool name field in the range
     * dialog.
     */
    public static final String IPPOOL_POOL_NAME                 = "Pool Name";
    public static final String IPPOOL_ADD_POOL                  = "Add Address Pool";
    public static final String IPPOOL_EDIT_POOL                 = "Edit Address Pool";
    /**
     * Dialogs append this after their title and a space to form an error dialog title, e.g.
     * "Select an IP pool Error".
     */
    public static final String IPPOOL_ERROR                     = "Error";
    public static final String NO_POOL_SELECTED_FOR_EDIT        = "Select a pool and click Edit...";
    public static final String POOL_CONFIRM_DELETE              = "Delete IP Pool(s)";
    public static final String POOL_EDIT_ERROR                  = "Edit Pool Error";
    public static final String NO_POOL_SELECTED_FOR_DELETE      = "Select a pool and click Delete.";
    public static final String POOL_DELETE_ERROR                = "Delete Pool Error";
    public static final String MULTI_POOL_EDIT_UNSUPPORTED      = "You cannot edit multiple pools.";
    /**
     * {0} is a placeholder for the pool name, which the caller must fill in; nothing here formats
     * the text.
     */
    public static final String IPPOOL_POOL_DUP_ERROR            = "A pool with name {0} already exists. You must use a unique name.";
    public static final String IPPOOL_CACHE_LABEL               = "Cache Size (0-100)";
    public static final String NO_POOLRANGE_SELECTED_FOR_EDIT   = "Select an IP Adress Range and click Edit...";
    public static final String POOLRANGE_EDIT_ERROR             = "Edit Pool Range Error";
    public static final String POOLRANGE_DELETE_ERROR           = "Delete Pool Range Error";
    public static final String NO_POOLRANGE_SELECTED_FOR_DELETE = "Select an IP Address Range and click Delete.";
    public static final String MULTI_POOLRANGE_EDIT_UNSUPPORTED = "You cannot edit multiple pool ranges.";
    public static final String POOLRANGE_CONFIRM_DELETE         = "Delete IP Pool Range(s)";
    public static final String IPPOOL_ADD_POOLRANGE             = "Add IP Address Pool Range";
    public static final String IPPOOL_EDIT_POOLRANGE            = "Edit IP Address Pool Range";
    public static final String IPPOOL_NO_POOL_RANGE             = "A pool must have at least one IP address pool range. To add a range, click Add...";
    /**
     * Two placeholders: {0} for the pool name and {1} for the group policies that use it.
     */
    public static final String IPPOOL_GRP_POOL_INUSE            = "Cannot delete pool {0}. This pool is used by the following group policies: {1}.";
    public static final String IPPOOL_DEFAULT                   = "Use pool name as \"default\"";
    public static final String IPPOOL_DEFAULT_POOL_ERROR        = "A \"default\" pool is not allowed in a pool group.";
    /**
     * Title of the pool selection dialog. IPPOOL_SELPOOL, which differs only by its final period,
     * is the message shown when OK is pressed with no row selected.
     */
    public static final String IPPOOL_POOL_SELDETAILS           = "Select an IP pool";
    public static final String IPPOOL_SELPOOL           = "Select an IP pool.";
}
