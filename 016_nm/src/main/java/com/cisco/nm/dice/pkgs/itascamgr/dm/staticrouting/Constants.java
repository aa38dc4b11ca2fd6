/*
 * Message texts for static routing; configureStaticRoute fills the two placeholders of
 * ADDRESS_MASK_DOES_NOT_MATCH with the network and mask it was given.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting;

public class Constants {

    public static final String CHECK_REMOVE_ELEMENT_MSG1            = " has some Static Route entries. These routes will be removed.";
public static final String ADDRESS_MASK_DOES_NOT_MATCH        =
    "IP Address {0} and Netmask {1} does not match.";
}
