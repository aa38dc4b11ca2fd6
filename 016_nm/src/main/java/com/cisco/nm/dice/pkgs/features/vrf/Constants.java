/*
 * Error messages for VRF name and description validation, held as constants so each rejected
 * character has one fixed wording; the name messages cover a question mark, space, comma, double
 * quote, backslash and forward slash.
 */
package com.cisco.nm.dice.pkgs.features.vrf;

public class Constants
{
    public static final String VRF_NAMEQUEST = "VRF name cannot have a \"?\" in it. Please specify some other name.";
    public static final String VRF_NAMESPACE = "VRF name cannot have a space in it. Please specify some other name.";
    public static final String VRF_NAMECOMMA = "VRF name cannot have a \",\" in it. Please specify some other name.";
    public static final String VRF_NAMEQUOTE = "VRF name cannot have a \"\"\" in it. Please specify some other name.";
    public static final String VRF_NAMEFSLASH = "VRF name cannot have a \"\\\" in it. Please specify some other name.";
    public static final String VRF_NAMEBSLASH = "VRF name cannot have a \"/\" in it. Please specify some other name.";
    /**
     * Descriptions are checked for only two characters, the question mark and the space.
     */
    public static final String VRF_DESCRQUEST = "VRF description cannot have a \"?\" in it.";
    public static final String VRF_DESCRSPACE = "VRF description cannot have a space in it.";
}
