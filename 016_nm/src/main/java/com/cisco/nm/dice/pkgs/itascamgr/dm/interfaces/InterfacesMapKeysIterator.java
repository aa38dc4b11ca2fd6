/*
 * Typed view over a key iterator taken from InterfacesMap, casting each element to String; the
 * constructor is package-private, so only code in this package creates it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator for keys in InterfacesMap.
 */
public final class InterfacesMapKeysIterator extends IteratorBase
  {
  InterfacesMapKeysIterator(Iterator it)
    {
    _iterator = it;
    }
  
  public final String next()
    {
    return (String) _iterator.next();
    }
  }
