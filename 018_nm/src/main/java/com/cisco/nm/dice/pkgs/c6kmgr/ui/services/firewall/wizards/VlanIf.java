/*
 * Supplies a page's VLAN-creation summary.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

interface VlanIf
{
    public PageSummary getVlanSummary();
}
