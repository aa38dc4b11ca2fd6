/*
 * Contract for a wizard page that supplies the WebVPN VLAN it holds.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;

public interface WebVPNIf {
	public WebVPNVlan getWebVPNVlan();
}
