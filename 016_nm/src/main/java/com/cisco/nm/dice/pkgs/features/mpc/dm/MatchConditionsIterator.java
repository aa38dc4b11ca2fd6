/*
 * Iterates a MatchConditions list through the wrapped ListIterator, casting each element to
 * MatchCondition; its constructor is package-private, so MatchConditions.iterator creates it.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

/**
 * <code>MatchConditionsIterator</code> iterates over collections of elements of
 * type <code>MatchCondition</code>.
 */

public final class MatchConditionsIterator
extends ListIteratorBase {

  MatchConditionsIterator(ListIterator it) {
    this._iterator = it;
  }

  public MatchCondition next() {
    return (MatchCondition)_iterator.next();
  }

  public MatchCondition previous() {
    return (MatchCondition)_iterator.previous();
  }

  public void set(MatchCondition e) {
    _iterator.set(e);
  }
}
