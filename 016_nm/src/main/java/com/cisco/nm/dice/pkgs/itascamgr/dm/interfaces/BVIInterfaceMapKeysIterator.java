/*
 * Wraps an Iterator over BVIInterfaceMap keys and casts each element that next returns to String.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class BVIInterfaceMapKeysIterator extends IteratorBase {
 BVIInterfaceMapKeysIterator(Iterator it) {
     _iterator = it;
 }
 public String next() {
     return (String) _iterator.next();
 }
}
