/*
 * Holds the fixed user-interface text for the TCP and SSL connection policy screens: table
 * headings, field and group labels, dialog titles, menu items, error and confirmation messages,
 * and the default SSL cipher suite names. Many messages carry {0} and {1} placeholders that the
 * caller fills with numbers or kind names, such as the two bounds of a valid range or the policy
 * kind. Entries named WIDTH hold sample strings rather than readable wording. The class only
 * declares public static final fields and keeps no other state.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy;

/**
 * Contains constants used by connectionpolicy
 * feature.
 */
public class Constants
{

    public static final String COL_SELECT                   = "Select";
    public static final String COL_USE_COUNT                = "Use Count";

    /* Policy Labels */

    public static final String LABEL_POLICY_NOT_CONFIGURED  = "Policy not configured (Default values)";
    
    /**
     * Starts with a space so it can follow a name directly, while LABEL_POLICY_NOT_CONFIGURED
     * gives the same meaning as a label on its own.
     */
    public static final String LABEL_POLICY_NOT_CONFIGURED_SUFFIX = " (Policy not configured - Default values)";

    /* Error messages */

	public static final String ERR_INVALID_NAME_LENGTH              = "Policy name cannot be more than 49 characters.";
	/**
	 * Generic range message with {0} as the lowest and {1} as the highest valid number; the
	 * field-specific messages repeat this sentence after their own headline.
	 */
	public static final String ERR_SPECIFY_IN_RANGE                 = "A valid value is a number from {0} to {1}.";
    /**
     * Each range message takes the same two arguments; with {0} = 1 and {1} = 60 this one shows
     * "Invalid session timeout." and then "A valid value is a number from 1 to 60." on a second
     * line.
     */
    public static final String ERR_INVALID_SESSION_TIMEOUT          = "Invalid session timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_ABSOLUTE_SESSION_TIMEOUT = "Invalid absolute session timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_HS_TIMEOUT               = "Invalid handshake timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_SESSION_CACHE_SIZE       = "Invalid session cache size.\nA valid value is a number from {0} to {1}.";

    /**
     * Lower-case default cipher suite names; DEFAULT_SSL_CIPHER_SUITES_UC lists the same four
     * suites in the same order, so position i names the same suite in both arrays and an edit to
     * one must be made to the other.
     */
    public static final String[] DEFAULT_SSL_CIPHER_SUITES_LC    = { 
    	"rsa-with-rc4-128-md5",
    	"rsa-with-rc4-128-sha",
    	"rsa-with-des-cbc-sha",
    	"rsa-with-3des-ede-cbc-sha" 
    };

    /**
     * Upper-case twin of DEFAULT_SSL_CIPHER_SUITES_LC; keep entries and order matched.
     */
    public static final String[] DEFAULT_SSL_CIPHER_SUITES_UC    = { 
    	"RSA-WITH-RC4-128-MD5",
    	"RSA-WITH-RC4-128-SHA",
    	"RSA-WITH-DES-CBC-SHA",
    	"RSA-WITH-3DES-EDE-CBC-SHA" 
    };

    /**
     * TCP range messages, one per numeric TCP policy field, each with the lowest valid value in
     * {0} and the highest in {1}.
     */
    public static final String ERR_INVALID_MSS                       = "Invalid maximum segment size (MSS).\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_TX_BUFF_SHARE             = "Invalid Tx buffer share.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_RX_BUFF_SHARE             = "Invalid Rx buffer share.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_REASSM_TIMEOUT            = "Invalid reassembly timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_INACT_TIMEOUT             = "Invalid inactivity timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_SYN_TIMEOUT               = "Invalid SYN timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_FINWAIT_TIMEOUT           = "Invalid FIN Wait timeout.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_DELAYED_ACK_THRESHOLD     = "Invalid Delayed ACK threshold.\nA valid value is a number from {0} to {1}.";
    public static final String ERR_INVALID_DELAYED_ACK_TIMEOUT       = "Invalid Delayed ACK timeout.\nA valid value is a number from {0} to {1}.";

    public static final String ERR_NO_POLICY_SELECTED                = "Select a policy and click OK.";

    /* TCP policy dialog messages */

    public static final String ERR_INVALID_TCP_POLICY_NAME           = "Specify a valid policy name.";
    public static final String ERR_TCP_POLICY_EXISTS                 = "A TCP policy with the same name already exists.";

    public static final String DLG_TITLE_TCP_POLICY_ERR              = "TCP Policy Error";
    public static final String DLG_TITLE_ADD_TCP_POLICY              = "Add TCP Policy";
    public static final String DLG_TITLE_EDIT_TCP_POLICY             = "Edit TCP Policy";

    /* SSL policy dialog messages */
    public static final String DLG_TITLE_SSL_POLICY_ERR              = "SSL Policy Error";
    public static final String DLG_TITLE_ADD_SSL_POLICY              = "Add SSL Policy";
    public static final String DLG_TITLE_EDIT_SSL_POLICY             = "Edit SSL Policy";

    public static final String DLG_TITLE_TCPPOLICY_ENTER_NAME        = "Enter TCP Policy Name";
    public static final String DLG_TITLE_SSLPOLICY_ENTER_NAME        = "Enter SSL Policy Name";

    public static final String MENU_TCPPOLICY_CLEAR_POLICY           = "Clear TCP Policy";
    public static final String MENU_TCPPOLICY_SELECT_POLICY          = "Select TCP Policy";
    public static final String MENU_TCPPOLICY_CREATE_POLICY          = "Create TCP Policy";

    public static final String MENU_SSLPOLICY_CLEAR_POLICY           = "Clear SSL Policy";
    public static final String MENU_SSLPOLICY_SELECT_POLICY          = "Select SSL Policy";
    public static final String MENU_SSLPOLICY_CREATE_POLICY          = "Create SSL Policy";

    /**
     * Same text as ERR_INVALID_TCP_POLICY_NAME, but a separate constant, so changing one leaves
     * the other as it is.
     */
    public static final String ERR_INVALID_SSL_POLICY_NAME           = "Specify a valid policy name.";
    public static final String ERR_SSL_POLICY_EXISTS                 = "An SSL policy with the same name already exists.";

    /**
     * Takes the range bounds in {0} and {1}, shown in angle brackets, for example <1-60>.
     */
    public static final String ERR_NO_SESSION_TIMEOUT = "Specify a session timeout value in the range <{0}-{1}>.";
    /**
     * Joined from three literals; the line break after the first sentence puts the required action
     * on its own line.
     */
    public static final String ERR_CANNOT_DISABLE_SESS_CACHE = "Cannot disable session cache.\n" +
                                                               "You must clear the session timeout to " + 
                                                               "disable the session cache.";
    /**
     * Unlike ERR_CANNOT_DISABLE_SESS_CACHE, the joined text has no line break.
     */
    public static final String ERR_NO_CIPHERSUITE  = "Cannot disable all cipher suites. " +
                                                     "You must select atleast one cipher suite.";


    /* SSL Policy General fields */

    public static final String POLICY                       = "Policy";         
    public static final String FIELD_SSLPOLICY_NAME         = "SSL Policy Name";
    public static final String FIELD_VERSION                = "Version";        
    public static final String FIELD_SSLPOLICY_HS_TIMEOUT   = "Handshake Timeout (secs)";
    /**
     * This and FIELD_SSLPOLICY_SESS_TIMEOUT_DEFAULT hold the same text for an unset timeout.
     */
    public static final String FIELD_SSLPOLICY_HS_TIMEOUT_DEFAULT = "Not configured (Never times out)";
    public static final String FIELD_SSLPOLICY_SESS_TIMEOUT = "Session Timeout (secs)";
    public static final String FIELD_SSLPOLICY_SESS_TIMEOUT_DEFAULT = "Not configured (Never times out)";
    public static final String FIELD_SSLPOLICY_SESS_CACHE   = "Session Cache";
    public static final String FIELD_SSLPOLICY_SESS_CACHE_SIZE = "Session Cache Size";
    public static final String FIELD_SSLPOLICY_CLOSE_PROTOCOL  = "Close Protocol";
    public static final String FIELD_SSLPOLICY_CLOSE_PROTOCOL_DEFAULT = "Default";

    /* SSL Policy Cipher Suite Tab fields */ 

    public static final String COL_SSLPOLICY_CIPHER_SUITES  = "Cipher Suites";
    public static final String COL_SSLPOLICY_PROXY          = "Proxy Services" ;
    /**
     * A 25-character run of digits rather than display wording.
     */
    public static final String WIDTH_COL_SSLPOLICY          = "1234567890123456789012345";
    public static final String LABEL_SSLPOLICY_CIPHER_SUITES = "Acceptable Cipher Suites";

    /* SSL Policy Advanced Tab fields */
    public static final String FIELD_SSLPOLICY_SESS_ABS              = "Absolute Timeout";
    public static final String FIELD_SSLPOLICY_TLS_ROLLBACK          = "TLS Version Rollback";
    public static final String FIELD_SSLPOLICY_HANDLE_EMPTY_CERT_REQ = "Handle Empty Certificate Request";

    public static final String WIDTH_FIELD_SSL_POLICY_VERSION           = "XXXXXXXXXXXXXXXXX";
    public static final String WIDTH_FIELD_SSLPOLICY_SESSION_CACHE_SIZE = "XXXXXX";

    /* TCP Policy fields */
    public static final String FIELD_TCPPOLICY_NAME             = "TCP Policy Name";
    /**
     * TCP field labels carry their unit in parentheses, (bytes) or (secs);
     * FIELD_TCPPOLICY_DELAYED_ACK_THRESHOLD has none.
     */
    public static final String FIELD_TCPPOLICY_MSS              = "MSS (bytes)";
    public static final String FIELD_TCPPOLICY_SYN_TIMEOUT      = "SYN Timeout (secs)";
    public static final String FIELD_TCPPOLICY_INACT_TIMEOUT    = "Inactivity Timeout (secs)";
    public static final String FIELD_TCPPOLICY_REASSM_TIMEOUT   = "Reassembly Timeout (secs)";
    public static final String FIELD_TCPPOLICY_FINWAIT_TIMEOUT  = "FIN Wait Timeout (secs)";
    public static final String FIELD_TCPPOLICY_RX_BUFF_SHARE    = "Rx Buffer Share (bytes)";
    public static final String FIELD_TCPPOLICY_TX_BUFF_SHARE    = "Tx Buffer Share (bytes)";
    public static final String FIELD_TCPPOLICY_TOS_CARRY_OVER   = "TOS Carry Over";
    public static final String FIELD_TCPPOLICY_NAGLING          = "Nagle Algorithm";
    public static final String FIELD_TCPPOLICY_FORCED_ACK       = "Forced ACK";
    public static final String FIELD_TCPPOLICY_DELAYED_ACK_TIMEOUT  = "Delayed ACK Timeout (secs)";
    public static final String FIELD_TCPPOLICY_DELAYED_ACK_THRESHOLD = "Delayed ACK Threshold";

    public static final String LABEL_TCPPOLICY_BUFF_SHARE       = "Buffer Share";
    public static final String LABEL_TCPPOLICY_TIMERS           = "Timers";
    public static final String LABEL_TCPPOLICY_ACK              = "ACK";
    /**
     * Same text as FIELD_TCPPOLICY_REASSM_TIMEOUT plus a colon; "final static" in this order means
     * the same as "static final".
     */
    public final static String WIDTH_FIELD_TCPPOLICY            = "Reassembly Timeout (secs):";

    public static final String WIDTH_FIELD_TCPPOLICY_TOS_CARRYOVER = "XXXXXXXXXX";

    /* Common Policy fields */

    public static final String FIELD_POLICY_NAME                = "Policy Name";

    public static final String WIDTH_COL_POLICY_NAME            = "XXXXXXXXXXXXXXXXXXXXXXXXX";

    public static final String WIDTH_FIELD_POLICY_NAME          = "XXXXXXXXXXXXXXXXXXXX";

    /* SSL Policy messages */
    
    public static final String DLG_TITLE_SSLPOLICY_WARNING = "Delete SSL Policy Warning";
    /**
     * {0} takes the policy name; MSG_CONFIRM_INUSE_POLICY_DELETE is the variant for a policy still
     * in use.
     */
    public static final String MSG_CONFIRM_DELETE = "Are you sure you want to delete policy {0}?";
    public static final String MSG_CONFIRM_INUSE_POLICY_DELETE = 
        "Policy {0} is in use. Are you sure you want to delete it?";
    public static final String LABEL_SSL_POLICIES = "SSL Policies";

    /* TCP Policy messages */ 
    public static final String DLG_TITLE_TCPPOLICY_WARNING = "Delete TCP Policy Warning";
    public static final String LABEL_TCPPOLICY_DETAILS = "TCP Policy Details";


    /**
     * Generic forms with {0} as the policy kind: with {0} = TCP this title reads "Delete TCP
     * Policy Warning", equal to DLG_TITLE_TCPPOLICY_WARNING, LABEL_POLICY_DETAILS gives
     * LABEL_TCPPOLICY_DETAILS, and LABEL_POLICIES with SSL gives LABEL_SSL_POLICIES.
     */
    public static final String DLG_TITLE_DELETE_POLICY_WARNING = "Delete {0} Policy Warning";    
    public static final String LABEL_POLICY_DETAILS = "{0} Policy Details";
    public static final String LABEL_POLICIES = "{0} Policies";

    /*------------------- Connection Policy Assignment -------------------*/

    public static final String WARN_CONN_POLICY_REMOVE_ASSOCIATION = "Are you sure you want to remove the {0} policy for the selected {1}?";

    /**
     * Same text as FIELD_POLICY_NAME, kept as its own constant for the assignment screen.
     */
    public static final String FIELD_ASSIGN_POLICY_NAME = "Policy Name";

    /**
     * Label for a table containing the associated items.
     * {0} is replaced by the kind of item listed.
     */
    public static final String LABEL_ASSIGN_POLICY_SELECTED = "Associated {0}";

    /**
     * Label for a table containing the available items.
     * {0} is replaced by the kind of item listed.
     */
    public static final String LABEL_ASSIGN_POLICY_SELECT = "Available {0}";


    /**
     * {0} is the kind of item, the same argument the Associated and Available table labels take.
     */
    public static final String ERR_POLICY_ASSIGN_REMOVE_NO_SELECTION = "Select the associated {0} and click Remove.";
    public static final String ERR_POLICY_ASSIGN_ADD_NO_SELECTION = "Select the {0} and click Add.";

    public static final String DLG_TITLE_REMOVE_ERROR = "Remove Error";
    public static final String DLG_TITLE_ADD_ERROR = "Add Error";

    /**
     * {0} is the policy kind and {1} the kind of item, the two arguments
     * WARN_CONN_POLICY_REMOVE_ASSOCIATION also takes.
     */
    public static final String DLG_TITLE_ASSIGN_POLICY = "Assign {0} Policy to {1}";
}
