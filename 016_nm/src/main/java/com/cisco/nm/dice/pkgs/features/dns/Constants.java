/*
 * Holds the display strings for the DNS configuration screens: tab and group titles, field labels,
 * dialog titles, validation error texts and image file names. Several message templates carry a
 * {0} placeholder for the duplicate name or address, and some labels end in a space so that a name
 * can be appended to them.
 */
package com.cisco.nm.dice.pkgs.features.dns;

public class Constants {
    
    /**
     * VRF is reused by DNS_VRF_TAB and VRF_MAIN_GRP, so changing it renames both the tab and the
     * group.
     */
    public static final String VRF = "VRF";
    /**
     * These end in a space so that appending an item name gives, for instance, "Select VRF".
     */
    public static final String NEW = "Create ";
    public static final String SELECT = "Select ";
    public static final String CLEAR = "Clear ";
    public static final String SELECTOR_BTN_LABEL = "...";
    
    // DNS Panel UI constants
    public static final String DNS_MAIN_GRP = "DNS";
    public static final String DNS_GLOBAL_TAB = "Global";
    public static final String DNS_VRF_TAB = VRF;
    public static final String GBL_GEN_GRP = "General";
    
    /**
     * Labels for the read-only global settings; the edit dialog uses its own GEN_EDIT_ labels,
     * which also show the allowed ranges.
     */
    public static final String GBL_DNS_GRP = "DNS Global";    
    public static final String GBL_DNS_STATUS = "DNS Status";
    public static final String GBL_RR_STATUS = "Round Robin Status";
    public static final String GBL_TIMEOUT = "Timeout(secs)";
    public static final String GBL_RETRY = "Retry Count";

    
    
    public static final String GEN_EDIT_TITLE = "Edit DNS General";
    public static final String GEN_EDIT_DNS_STATUS = "DNS Status";
    public static final String GEN_EDIT_RR_STATUS  = "Round Robin Status";
    /**
     * The ranges 1 to 3600 and 0 to 100 match the bounds that DNSModel's validateDNSTimeout and
     * validateDNSRetry enforce, so keep the text and the checks in step.
     */
    public static final String GEN_EDIT_TIMEOUT = "Timeout(1 - 3600)secs";
    public static final String GEN_EDIT_RETRY = "Retry Count(0 - 100)";
    public static final String GEN_EDIT_ERROR = "DNS General Edit Error";
    public static final String DNS_AE_VRF_ADD_TITLE = "Add VRF DNS";
    public static final String DNS_AE_VRF_EDIT_TITLE = "Edit VRF DNS";
    public static final String DNS_AE_GLOBAL_EDIT_TITLE = "Edit Global DNS";
    
    public static final String DOMAIN_LIST_ERR_TITLE = "Domain List Error";
    public static final String DOMAIN_LIST_ERR_MSG_1 = "Please specify a Domain Name and then press Add";
    /**
     * {0} is a positional placeholder for the duplicate domain name; the same pattern appears in
     * the other _MSG_2 templates and in IP_HOST_ERR_MSG_4.
     */
    public static final String DOMAIN_LIST_ERR_MSG_2 = "Domain Name {0} already exists in the Domain List. Please Enter a different name";
    
    public static final String NAME_SERVER_ERR_TITLE = "Name Server Error";
    public static final String NAME_SERVER_ERR_MSG_1 = "Please specify a valid IPAddress and then press Add";
    public static final String NAME_SERVER_ERR_MSG_2 = "IP Address {0} already exists in the Name Server list. Please Enter a different IP Address";
    public static final String NAME_SERVER_ERR_MSG_3 = "Please Enter a valid IP Address";
    /**
     * States a limit of six name servers; any check that enforces the limit must use the same
     * number.
     */
    public static final String NAME_SERVER_ERR_MSG_4 = "Name Server can have maximum of 6 IP Addresses";

    public static final String VRF_NAME_ERR_MSG_1 = "Enter a VRF Name";
    public static final String VRF_NAME_ERR_MSG_2 = "VRF Name {0} already exists. Enter a different VRF Name";
    /**
     * The four kinds of data named here are held in DNS as _domainName, _domainLists, _nameServers
     * and _ipHosts.
     */
    public static final String VRF_NAME_ERR_MSG_3 = "Atleast one of the following should be present - Domain Name, Domain List, Name Servers, IP Hosts";
    
    public static final String IP_HOST_ERR_TITLE = "IP Host Error";
    public static final String IP_HOST_ERR_MSG_1 = "Please specify a valid IPAddress and then press Add";
    public static final String IP_HOST_ERR_MSG_2 = "IP Address {0} already exists in the IPAddresses list. Please Enter a different IP Address";
    public static final String IP_HOST_ERR_MSG_3 = "Enter a Host Name";
    public static final String IP_HOST_ERR_MSG_4 = "Host Name {0} already exists. Enter a different name.";
    public static final String IP_HOST_ERR_MSG_5 = "IP Host should contain atleast one IP Address. Add the entry and press OK.";
                
    public static final String IP_HOST_ADD_TITLE = "Add IP Host";
    public static final String IP_HOST_EDIT_TITLE = "Edit IP Host";

    public static final String DNS_DOMAIN_NAME = "Domain Name";
    public static final String DNS_DOMAIN_LIST = "Domain List";
    public static final String DNS_DOMAIN_LIST_ENTRY = "Domain List Entry";

    public static final String DNS_NAME_SERVER = "Name Server";
    public static final String DNS_NAME_SERVERS = "Name Servers";

    public static final String DNS_HOST_NAME = "Host Name";
    public static final String DNS_IP_ADDRESS = "IP Address";
    public static final String DNS_IP_ADDRESSES = "IP Addresses";
    
    public static final String VRF_MAIN_GRP = VRF;
    public static final String VRF_DETAILS_GRP = "VRF Details";
    
    public static final String VRF_NAME = "VRF Name";
    public static final String VRF_DOMAIN_LIST_COUNT = "No. of Domain Lists";
    public static final String VRF_NAME_SERVER_COUNT = "No. of Name Servers";
    public static final String VRF_HOST_NAME_COUNT = "No. of Host Names";
    
    /**
     * Ends in a space so that the VRF name can be appended to form the dialog title.
     */
    public static final String VRF_DELETE_TITLE = "Delete DNS entries for VRF ";
    public static final String VRF_DELETE_ERR_MSG_1 = "This will delete all related Domain Name, Domain List and Name Server entries for the VRF";
    /**
     * Legend text paired with VRF_NOT_PRESENT_IMG, the icon file name below it.
     */
    public static final String VRF_LEGEND = "VRF Instance is not present";
    public static final String VRF_NOT_PRESENT_IMG = "warning10.gif";
    
    // Small Arrow Buttons
    public static final String ARROW_DOWN_IMG = "arrow_down.gif";
}
