/*
 * Holds one port's short name, full name and hardware type. getType labels the entry by its
 * subclass as Access, Trunk or Routed, and returns null for any other subclass.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

public class InterfaceEntry {

    String _portShortName;
    String _portName;
    String _portHWType;


    InterfaceEntry(String portShortName, String portName, String portHWType) {
        _portShortName = portShortName;
        _portName = portName;
        _portHWType = portHWType;
    }

    String getType() {
        if (this instanceof AccessEntry)
            return "Access";
        if (this instanceof TrunkEntry)
            return "Trunk";
        if (this instanceof RoutedEntry)
            return "Routed";
        return null;
    }
}
