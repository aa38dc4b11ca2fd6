/*
 * Empty GroupBD subclass that adds no members of its own.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.uid.base.GroupBD;

public class ProxyServiceSelectorGrp extends GroupBD {
	
	
}
