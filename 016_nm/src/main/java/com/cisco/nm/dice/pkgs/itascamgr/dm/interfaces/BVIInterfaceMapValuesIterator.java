/*
 * Wraps an Iterator over BVIInterfaceMap values and casts each element that next returns to
 * BVIInterface.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class BVIInterfaceMapValuesIterator extends IteratorBase {
 BVIInterfaceMapValuesIterator(Iterator it) {
     _iterator = it;
 }
 public BVIInterface next() {
     return (BVIInterface) _iterator.next();
 }
}
