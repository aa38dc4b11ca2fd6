/*
 * Callback through which ContextSelectionPanel reports the trimmed name of the selected context.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

public interface ContextSelListener {

    public void contextSelected(String vlan);
}
