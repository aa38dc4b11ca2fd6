/*
 * Base listener that allows every add and remove quietly and ignores notifications, so subclasses
 * override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class VlanInterfaceMapAdapter
      implements VlanInterfaceMapListener
{
   public Checkpoint checkAddElement(VlanInterface e)
   {
      return Checkpoint.allowQuietly();
   }
   
   public Checkpoint checkRemoveElement(VlanInterface e)
   {
      return Checkpoint.allowQuietly();
   }
   
   public void elementAdded(VlanInterface e)
   {
   }
   
   public void elementRemoved(VlanInterface e)
   {
   }
}
