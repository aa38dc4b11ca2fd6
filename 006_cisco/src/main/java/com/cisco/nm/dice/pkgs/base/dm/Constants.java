/*
 * Message texts shown to the user, held as public static final String fields. The CONNECT_ group
 * holds progress lines, errors, a dialog title and questions about reaching a device over SSH or
 * Telnet. The SYSTEM_ group holds validation errors that Validators passes to DiceException.
 * Embedded \n splits a message into lines, and {0} marks where a value goes; for every SYSTEM_
 * message containing {0}, Validators passes the offending value or banner name as the extra
 * DiceException argument. Numeric limits in the SYSTEM_ texts restate checks in Validators, so
 * changing one needs the matching change in the other.
 */
package com.cisco.nm.dice.pkgs.base.dm;

/**
 * Module for common String constants.
 *
 */

public class Constants {

    // connect const
    public static final String CONNECT_INVALID_KEY_LENGTH = "Invalid key length entry.\nA valid entry is a number from ";
    public static final String CONNECT_KEYSIZE_DISCOVERY_FAILURE = "Unable to determine range of SSH keys.";
    public static final String CONNECT_TELNET_NOT_AVAILABLE = "Cannot access the device.\nTelnet is not available on the device.";
    public static final String CONNECT_CREDENTIALS_NOT_AVAILABLE = "Credentials not available.";
    /**
     * Each possible cause sits on its own line, indented three spaces and led by a dash, the same
     * layout used by CONNECT_NOSSH_WITHTELNET.
     */
    public static final String CONNECT_NOSSH_NOTELNET = "Telnet is not available on the device.\nSecure Shell Protocol (SSH) is misconfigured.  Possible causes:\n   -  No username configured.\n   -  No password configured.\n   -  No enable password configured.\nExiting the application.";
    /**
     * Unlike CONNECT_NOSSH_NOTELNET, this text tells the user the connection goes on over Telnet
     * instead of exiting.
     */
    public static final String CONNECT_NOSSH_WITHTELNET = "Cannot connect through Secure Shell Protocol (SSH). Possible causes:\n   -  Incorrect username and password.\n   -  No username configured.\n   -  No password configured.\n   -  No enable password configured.\n   -  SSH is misconfigured.\nProceeding with connection using Telnet. This is not a secure connection.";
    public static final String CONNECT_NONK9_WITHTELNET = "Device does not support Secure Shell Protocol (SSH).\nSecure device connection requires a secure device image.\nProceeding with connection using Telnet. This is not a secure connection.";
    public static final String CONNECT_PROGRESS_NOSSHV1 = "Connecting...";
    public static final String CONNECT_PROGRESS_SSHV2Found = "SSHv2 found.";
    public static final String CONNECT_UNSUPPORTED_SSH_VERSION = "Unsupported SSH version";
    /**
     * The text tells the user the application exits when SSHv2 is found but Telnet is unavailable.
     */
    public static final String CONNECT_SSHV2_ONLY_QUITTING = "Secure Shell Protocol version 2 (SSHv2 found),\nbut Telnet is unavailable on the device.\nThis configuration is unsupported.\nExiting the application.";
    public static final String CONNECT_PROGRESS_AUTONEGOTIATE = "Auto-negotiating from SSHv2 to SSHv1...";
    public static final String CONNECT_PROGRESS_CONNECTED_VIA_TELNET = "Connected using Telnet.";
    public static final String CONNECT_PROGRESS_ENTER_ENABLEMODE = "Entering enable mode...";
    public static final String CONNECT_PROGRESS_ENTER_CONFT = "Entering config terminal mode...";
    /**
     * Both this and CONNECT_NO_IP_SSH_V2 name the same command; this is the progress wording, and
     * the other uses the "Delivering CLI:" wording shared with CONNECT_CRYPTO_KEY_GEN_RSA.
     */
    public static final String CONNECT_PROGRESS_ISSUE_NO_V2 = "Issuing command no ip ssh version 2...";
    public static final String CONNECT_PROGRESS_TELNET_CLOSED = "Telnet session closed.";
    public static final String CONNECT_CLOSE_APP = "Exiting the application.";
    public static final String CONNECT_CLOSE_APP_NO_TELNET_NO_SSH = "Exiting the application.\nTelnet, SSHv1, and SSHv2 are not available on the device.\nPlease make sure enough Telnet lines are available by increasing the number of vty lines.";
    public static final String CONNECT_CRYPTO_KEY_GEN_RSA = "Delivering CLI: crypto key generate rsa";
    public static final String CONNECT_NO_IP_SSH_V2 = "Delivering CLI: no ip ssh version 2";
    public static final String CONNECT_SSH_NOT_SUPPORTED = "Device does not support SSH.";
    public static final String CONNECT_SSH2_NOT_SUPPORTED = "Device does not support SSH version 2.";
    public static final String CONNECT_SSH_SUPPORTED = "Device supports SSH.";
    public static final String CONNECT_SSH2_SUPPORTED = "Device supports SSH version 2.";
    /**
     * The 10-second timeout appears only as text here; nothing in this class enforces it.
     */
    public static final String CONNECT_PROBING_TELNET = "Probing device for Telnet server (timeout = 10 seconds)...";
    public static final String CONNECT_DIALOG_TITLE = "SSH Activation";
    /**
     * The CONNECT_Q_ texts are phrased as yes/no questions, and several warn that Telnet is not a
     * secure connection.
     */
    public static final String CONNECT_Q_CONTINUE_WITH_TELNET = "Continue with Telnet? (This is not a secure connection.)";
    public static final String CONNECT_Q_ENABLE_SSH= "Do you want to activate Secure Shell Protocol (SSH)?";
    public static final String CONNECT_Q_AUTO_NEGOTIATION= "Do you want to set SSH to auto-negotiation mode?\n(Security warning:  Telnet will be used to set SSH auto-negotiation.)";
    public static final String CONNECT_Q_PROBE_SSH_USING_TELNET = "A Telnet session will be established to probe for the device's SSH capabilities.\nThis is not a secure connection.\nDo you want to continue?";

    // system const
    public static final String SYSTEM_INVALID_HOSTNAME =  "{0} is an invalid hostname.";
    /**
     * Uses the same single-placeholder pattern as the hostname message; Validators fills it with
     * the rejected domain name.
     */
    public static final String SYSTEM_INVALID_DOMAIN_NAME =  "{0} is an invalid domain name.";
    /**
     * The 128 here matches the length limit in validateCommString.
     */
    public static final String SYSTEM_COMM_STR_TOO_LONG =  "A community string must contain no more than 128 characters.";
    /**
     * validateCommString raises this for '?' and for any Character.isWhitespace character,
     * including tabs, not only spaces.
     */
    public static final String SYSTEM_COMM_STR_WHITE_SPACE_QUESTION_MARK =  "A community string cannot contain spaces nor question marks.";
    public static final String SYSTEM_SNMP_LOCATION_QUESTION_MARK = "An snmp location string cannot contain question marks.";
    public static final String SYSTEM_SNMP_CONTACT_QUESTION_MARK = "An snmp contact string cannot contain question marks.";
    /**
     * The 10 to 255 range matches validateCdpHoldtime inclusively, and the same text is raised for
     * a null hold time.
     */
    public static final String SYSTEM_INVALID_CDP_HOLDTIME = "Invalid CDP hold time.\nCDP hold time must be from 10 to 255 seconds.";
    /**
     * The 5 to 254 range matches validateCdpTimer inclusively, and a null timer also gets this
     * text.
     */
    public static final String SYSTEM_INVALID_CDP_TIMER = "Invalid CDP timer entry.\nCDP timer entry must be a number from 5 to 254 seconds.";
    public static final String SYSTEM_ILLEGAL_IP_ADDRESS =  "{0} is an invalid IP address.";
    /**
     * {0} appears twice, and both places show the bannerName given to validateBanner.
     */
    public static final String SYSTEM_BANNER_NO_AMP_NO_CARET =  "Invalid {0} banner.\n{0} banner cannot contain both an ampersand (&) and a caret (^).";
    public static final String SYSTEM_BANNER_NO_QUESTION_MARK =  "Invalid {0} banner.\n{0} banner cannot contain a question mark (?).";
    /**
     * validateBanner raises this when the banner contains a tab character.
     */
    public static final String SYSTEM_BANNER_NO_TAB =  "Invalid {0} banner.\n{0} banner cannot contain a tab in it (?).";
}
