/*
 * Callback handed the server IP chosen in a Radius server selector.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

public interface ServerIPSelListener {
	void serverIPSelected(String serverIP);
}
