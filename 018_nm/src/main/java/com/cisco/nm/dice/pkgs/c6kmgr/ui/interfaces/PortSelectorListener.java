/*
 * Callback shared by both port selectors; isPortSelectable may throw DiceException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;

public interface PortSelectorListener {
	    public void isPortSelectable(String clientContext) throws DiceException;
}
