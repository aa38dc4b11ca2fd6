/*
 * Callback that receives an Interface when that interface is added.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

public interface InterfaceAddedIf  {
    void interfaceAdded(Interface theInterface);
}
