/*
 * String tags for the VRF user interface, kept as constants so every caller uses the same spelling
 * of each tag.
 */
package com.cisco.nm.dice.pkgs.features.vrf.ui;

public class HelpTag 
{
    public static final String VRF_MAIN_PAGE  = "vrf_view";
    public static final String VRF_ADD_DLG    = "vrf_add";
    public static final String VRF_EDIT_DLG   = "vrf_edit";
    public static final String VRF_INT_ADD    = "vrf_rout_int";
    public static final String VRF_SELECT = "VRF-Wizard_WLS_VRF_Select";
}
