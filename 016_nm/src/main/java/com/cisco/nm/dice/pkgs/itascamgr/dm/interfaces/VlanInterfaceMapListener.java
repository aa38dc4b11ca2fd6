/*
 * Callbacks a VlanInterfaceMap listener implements: two checks that return a Checkpoint before a
 * change, and two notifications after one.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public interface VlanInterfaceMapListener
{
   Checkpoint checkAddElement(VlanInterface e);
   
   Checkpoint checkRemoveElement(VlanInterface e);
   
   void elementAdded(VlanInterface e);
   
   void elementRemoved(VlanInterface e);
}
