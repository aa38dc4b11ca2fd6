/*
 * Lets a wizard page expose its CSM VLAN to the next page.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;

public interface CSMIf {
	public CSMVlan getCSMVlan();
}
