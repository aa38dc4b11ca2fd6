/*
 * Wraps a key iterator from Roles and casts each name to String. The package-private constructor
 * leaves creation to this package.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class RolesKeysIterator
extends IteratorBase
{
  RolesKeysIterator(Iterator it) { _iterator = it ; }

  public String next() { return (String)_iterator.next(); }
}
