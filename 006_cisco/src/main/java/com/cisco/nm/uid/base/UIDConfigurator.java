package com.cisco.nm.uid.base;

/**
 * This interface is used to configure a <code>ComponentBD</code>.
 */
public interface UIDConfigurator
{
   /**
    * Applies configuration to the given component.
    */
   public void config(ComponentBD comp);
}
