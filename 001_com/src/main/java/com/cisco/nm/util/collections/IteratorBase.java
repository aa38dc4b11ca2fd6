package com.cisco.nm.util.collections;

import java.util.Iterator;

/**
 * Holds a plain Iterator for subclasses, which set _iterator before use.
 */
public
abstract
class IteratorBase
{
  /** unwrapped collection iterator */
  protected Iterator _iterator;

  /**
   * Checks for presence of another object in this Collection.
   *
   * @return  true if there is another object in this Collection
   */
  public final boolean
  hasNext()
  {
    return _iterator.hasNext();
  }

  /**
   * Removes the object at the current Iterator position.
   */
  public final void
  remove()
  {
    // Removes the element last returned by next from the underlying collection.
    _iterator.remove();
  }


}
