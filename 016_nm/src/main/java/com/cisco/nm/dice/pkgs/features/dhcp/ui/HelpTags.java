/*
 * Holds string keys for the DHCP help pages; each value is its constant's name in lower case, so
 * SYSTEM_DHCP_ADD maps to "system_dhcp_add".
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

public class HelpTags {

    public static final String SYSTEM_DHCP = "system_dhcp";

    /**
     * The remaining keys extend the base key with one suffix per dialog.
     */
    public static final String SYSTEM_DHCP_ADD = "system_dhcp_add";
    public static final String SYSTEM_DHCP_EDIT = "system_dhcp_edit";
    public static final String SYSTEM_DHCP_STATUS = "system_dhcp_status";
    public static final String SYSTEM_DHCP_ADDWINS = "system_dhcp_addwins";
    public static final String SYSTEM_DHCP_ADDDNS = "system_dhcp_adddns";
    public static final String SYSTEM_DHCP_ADDROUTER = "system_dhcp_addrouter";
    public static final String SYSTEM_DHCP_ADDEXCLUDE = "system_dhcp_addexclude";

}
