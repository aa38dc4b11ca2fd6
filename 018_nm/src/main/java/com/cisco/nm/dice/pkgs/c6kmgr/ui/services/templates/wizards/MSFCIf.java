/*
 * Lets a later wizard page read an earlier MSFC page's SVIs and multiple-firewall-VLAN flag.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;

public interface MSFCIf {
    public SVI[] getSVIs();
    public boolean getMultipleMSFCFwVLANFlag();
}
