/*
 * Callbacks that Portmanaginterfaces sends to each registered listener: two check methods
 * returning Checkpoints that it merges, and two notifications.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface PortmanaginterfacesListener {
    Checkpoint checkAddElement(Portmanaginterface e);
    Checkpoint checkRemoveElement(Portmanaginterface e);
    void elementAdded(Portmanaginterface e);
    void elementRemoved(Portmanaginterface e);
}
