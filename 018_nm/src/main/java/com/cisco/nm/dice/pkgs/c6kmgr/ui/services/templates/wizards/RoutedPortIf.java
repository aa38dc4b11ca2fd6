/*
 * Accessor contract through which a page exposes routed-port interfaces.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;

public interface RoutedPortIf {

    public Interface[] getRoutedPorts();
}
