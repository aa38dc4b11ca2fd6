/*
 * Typed view over a value iterator taken from InterfacesMap, casting each element to Interface;
 * the package-private constructor keeps creation inside this package.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator for values in InterfacesMap.
 */
public final class InterfacesMapValuesIterator extends IteratorBase
  {
  InterfacesMapValuesIterator(Iterator it)
    {
    _iterator = it;
    }
  
  public final Interface next()
    {
    return (Interface) _iterator.next();
    }
  }
