package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Wraps a value iterator from Roles and casts each element to Role. The package-private
 * constructor leaves creation to this package.
 */
public final class RolesValuesIterator
extends IteratorBase
{
  RolesValuesIterator(Iterator it) { _iterator = it ; }

  public Role next() { return (Role)_iterator.next(); }
}
