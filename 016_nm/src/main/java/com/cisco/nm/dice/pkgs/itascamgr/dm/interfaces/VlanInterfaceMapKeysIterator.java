/*
 * Iterator over the map's keys that casts each key to String. The constructor is package-private,
 * so keysIterator creates it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class VlanInterfaceMapKeysIterator extends IteratorBase
{
   VlanInterfaceMapKeysIterator(Iterator it)
   {
      this._iterator = it;
   }

   /**
    * Throws ClassCastException if a key is not a String.
    */
   public String next()
   {
      return (String) _iterator.next();
   }
}
