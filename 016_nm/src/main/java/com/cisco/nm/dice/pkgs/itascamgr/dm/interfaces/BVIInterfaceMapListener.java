/*
 * Declares the callbacks BVIInterfaceMap makes on each registered listener: two checks that return
 * a Checkpoint and two change notifications.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public interface BVIInterfaceMapListener {
 Checkpoint checkAddElement(BVIInterface e);
 Checkpoint checkRemoveElement(BVIInterface e);
 void elementAdded(BVIInterface e);
 void elementRemoved(BVIInterface e);
}
