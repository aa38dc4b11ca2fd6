/*
 * Callback that receives an Interface when that interface is deleted.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

public interface InterfaceDeletedIf  {
    void interfaceDeleted(Interface theInterface);
}
