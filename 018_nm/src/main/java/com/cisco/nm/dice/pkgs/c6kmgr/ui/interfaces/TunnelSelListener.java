/*
 * Callback that receives the name of a tunnel chosen or created.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

public interface TunnelSelListener {
  public void tunnelSelected( String tunName );
}
