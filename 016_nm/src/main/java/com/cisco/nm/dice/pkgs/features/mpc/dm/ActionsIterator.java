/*
 * Typed wrapper over a ListIterator from Actions. It casts next and previous to Action, and the
 * constructor is package-private, so code outside this package cannot create one.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.util.ListIterator;

public final class ActionsIterator extends com.cisco.nm.util.collections.ListIteratorBase {
   ActionsIterator(ListIterator i) {
      super();
      _iterator = i;
   }
   public Action next() {
      return (Action) _iterator.next();
   }
   public Action previous() {
      return (Action) _iterator.previous();
   }
   public void set(Action e) {
      _iterator.set(e);
   }
}
