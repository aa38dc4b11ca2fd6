package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

/**
 * Listener notified about Firewall interface changes.
 */
public interface FwIntChangeListener 
{

  /**
   * Used to inform the Listener that an interface is added to the 
   * Firewall module.
   * @param e the new interface.
   */
  public void intAdded(FwInterface e);

  /**
   * Used to inform the Listener that an interface is deleted from the
   * Firewall module.
   * @param e the deleted interface.
   */
  public void intDeleted(FwInterface e);

  /**
   * Used to inform the Listener that an interface is edited.
   * @param e the edited interface.
   */
  public void intEdited(FwInterface e);

}
