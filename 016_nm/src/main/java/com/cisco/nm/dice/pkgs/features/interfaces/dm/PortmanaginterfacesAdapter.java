/*
 * Listener base class that allows every add and remove quietly and ignores notifications, so a
 * subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class PortmanaginterfacesAdapter implements PortmanaginterfacesListener {
    public Checkpoint checkAddElement(Portmanaginterface e) {return Checkpoint.allowQuietly();}
    public Checkpoint checkRemoveElement(Portmanaginterface e) {return Checkpoint.allowQuietly();}
    public void elementAdded(Portmanaginterface e) {}
    public void elementRemoved(Portmanaginterface e) {}
}
