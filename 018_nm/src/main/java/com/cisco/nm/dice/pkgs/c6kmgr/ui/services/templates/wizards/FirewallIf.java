package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;

/**
 * This Interface defines the behaviour for Firewall Interfaces for any WizPageBD that
 * has the notion of firewall inside or outside interface that user adds to the page.
 */
public interface FirewallIf{ 

	/**
	 * FirewallExitPage takes the last entry as the outside interface, so the array must not be
	 * empty.
	 */
	public FwInterface[] getFirewallIfs();
	
	public VlanGroup[] getVlanGroups();

	/**
	 * The returned flag is passed to the exit page's panel as allowMultipleMSFCFwVlans for
	 * validation.
	 */
	public boolean getMultipleMSFCFwVLANFlag();
}
