/*
 * Typed ListIterator over a Checkpoints list, built through Checkpoints.iterator. next, previous
 * and set pass straight through to the wrapped iterator.
 */
package com.cisco.nm.util.collections;

import java.util.ListIterator;

public
final class CheckpointsIterator
                          extends ListIteratorBase
{

  /** Package private constructor wrapping the given list iterator */
  CheckpointsIterator(ListIterator it)
  {
    _iterator = it;
  }

  public Checkpoint next()
  { return (Checkpoint)_iterator.next(); }

  public Checkpoint previous()
  { return (Checkpoint)_iterator.previous(); }

  public void set(Checkpoint e)
  { _iterator.set (e); }


}
