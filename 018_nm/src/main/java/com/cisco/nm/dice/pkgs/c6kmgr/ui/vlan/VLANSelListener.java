/*
 * Callback contract for VLAN selection panels: selection results, and a hook to block given VLANs.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.DiceException;

public interface VLANSelListener
{
    // vlanIds can be null
    public void vlanSelected(int[] vlanIds, String uniqueId);
    
    public void preventVLAN(int[] vlanIds, String err) throws DiceException;
}
