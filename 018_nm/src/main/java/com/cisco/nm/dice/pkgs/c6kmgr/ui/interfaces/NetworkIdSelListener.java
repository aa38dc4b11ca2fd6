/*
 * Callback that receives the network ID a selector has picked or created.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

public interface NetworkIdSelListener {

   public void networkIdSelected(String value);

}
