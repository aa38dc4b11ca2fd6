/*
 * Callbacks a ZonesMap sends: two checks that return a Checkpoint before a zone is added or
 * removed, and two notifications that follow.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public interface ZonesMapListener
{
    Checkpoint checkAddElement(Zone e);
    Checkpoint checkRemoveElement(Zone e);
    void elementAdded(Zone e);
    void elementRemoved(Zone e);
}
