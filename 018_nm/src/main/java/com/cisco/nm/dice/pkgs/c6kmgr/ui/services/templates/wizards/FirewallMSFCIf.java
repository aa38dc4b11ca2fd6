package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

/**
 * Outside wizards return true and inside wizards return false.
 */
public interface FirewallMSFCIf {

    /*
     * Common interface for the Firewall wizards. The wizards differ in the
     * orientation of the Firewall relative to the MSFC; isFirewallOutside
     * indicates which orientation the wizard uses.
     */

    public boolean isFirewallOutside();
}
