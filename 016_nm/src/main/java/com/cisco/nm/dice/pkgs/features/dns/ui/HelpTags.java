package com.cisco.nm.dice.pkgs.features.dns.ui;

/**
 *  Contains the definitions of all the Helptags that are used in the DNS feature
 *
 */
public class HelpTags
{
    /**
     * These values are passed to setHelpTag, for example by GlobalGrp and GeneralEditDlg. Changing
     * a value changes which help topic is requested.
     */
    public static final String DNS_GLOBAL = "view_dns_global";
    public static final String DNS_VRF = "view_dns_vrf";
    public static final String DNS_EDIT_GENERAL = "dns_edit_general";
    public static final String DNS_EDIT_GLOBAL = "dns_edit_global";
    public static final String DNS_ADD_VRF = "dns_add_vrf";
    public static final String DNS_EDIT_VRF = "dns_edit_vrf";
    public static final String DNS_IP_HOST_ADD = "dns_ip_host_add";
    public static final String DNS_IP_HOST_EDIT = "dns_ip_host_edit";
}
