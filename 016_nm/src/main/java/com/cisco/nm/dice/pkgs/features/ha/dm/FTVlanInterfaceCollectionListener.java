/*
 * Callback contract for the collection: two checks that return a Checkpoint for an add or remove,
 * and two notifications of an add or remove.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface FTVlanInterfaceCollectionListener
{
    Checkpoint checkAddElement(FTVlan e);
    Checkpoint checkRemoveElement(FTVlan e);
    void elementAdded(FTVlan e);
    void elementRemoved(FTVlan e);
}
