/*
 * One-callback contract stored as elements of RedundancyListeners.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

public interface RedundancyChangeListenerIf {

	public void refreshUI();
}
