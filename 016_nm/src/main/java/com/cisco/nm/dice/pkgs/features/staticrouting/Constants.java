/*
 * Message strings for static routing: an address and netmask mismatch text with placeholders {0}
 * and {1}, and the two halves of the VRF removal warning.
 */
package com.cisco.nm.dice.pkgs.features.staticrouting;

public class Constants
{
  public static final String ADDRESS_MASK_DOES_NOT_MATCH = "IP Address {0} and Netmask {1} does not match.";
  public static final String VRF = "VRF ";
  public static final String CHECK_REMOVE_ELEMENT_MSG1 = " has some Static Route entries. These routes will be removed.";
}
