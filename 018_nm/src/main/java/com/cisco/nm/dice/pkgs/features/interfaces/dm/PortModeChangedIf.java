package com.cisco.nm.dice.pkgs.features.interfaces.dm;

/**
* Interface for entities wanting to listen to Port Mode Changes
*/
public interface PortModeChangedIf
{
  /**
  * Port mode changed notification
  * @param intf: interface whose porte mode changed
  * @param oldMode: previous mode
  * @param newMode: new mode
  */ 
  public void portModeChanged(Interface intf, PortMode oldMode, PortMode newMode);
}
