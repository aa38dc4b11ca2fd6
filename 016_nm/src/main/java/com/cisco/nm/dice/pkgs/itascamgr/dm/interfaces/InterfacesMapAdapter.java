package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Superclass for easy-to-write InterfacesMapListener implementations.
 * To write a subclass, override the relevant methods.
 */
public abstract class InterfacesMapAdapter implements InterfacesMapListener
  {
  /**
   * Default check for additon allows.
   * To override, write a subclass.
   */
  public Checkpoint checkAddElement(Interface e)
    {
    // Lets the addition go through; override to veto or warn.
    return Checkpoint.allowQuietly();
    }
  
  /**
   * Default check for removal allows
   * To override, write a subclass.
   */
  public Checkpoint checkRemoveElement(Interface e)
    {
    // Lets the removal go through; override to veto or warn.
    return Checkpoint.allowQuietly();
    }
  
  /**
   * Default addition handler is no-op.
   * To override, write a subclass.
   */
  public void elementAdded(Interface e)
    {
    }
  
  /**
   * Default removal handler is no-op.
   * To override, write a subclass.
   */
  public void elementRemoved(Interface e)
    {
    }
  }
