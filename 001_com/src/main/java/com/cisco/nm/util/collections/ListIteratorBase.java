package com.cisco.nm.util.collections;

import java.util.ListIterator;

/**
 * Bidirectional counterpart of IteratorBase; subclasses must assign _iterator in their
 * constructor.
 */
public
abstract
class ListIteratorBase
{

  /** unwrapped collection iterator */
  protected ListIterator _iterator;

  /**
   * Checks for presence of another object in forward direction in the Collection.
   *
   * @return  true if there is another object in this Collection
   */
  public final boolean
  hasNext()
  {
    return _iterator.hasNext();
  }

  /**
   * Checks for presence of another object in reversed direction in the Collection.
   *
   * @return  true if there is another object in this Collection
   */
  public final boolean
  hasPrevious()
  {
    return _iterator.hasPrevious();
  }

  /**
   * Returns the index of the next object in a Sequence.
   *
   * @return  the index of the next object in the collection
   *
   */
  public final int
  nextIndex()
  {
    // Returns the list size when the iterator is at the end.
    return _iterator.nextIndex();
  }

  /**
   * Returns the index of the previous object in a Sequence.
   *
   * @return  the index of the previous object in this collection
   *
   */
  public final int
  previousIndex()
  {
    // Returns -1 when the iterator is at the start.
    return _iterator.previousIndex();
  }

  /**
   * Removes the object at the current Iterator position.
   */
  public final void
  remove()
  {
    // Allowed only once after each next or previous call.
    _iterator.remove();
  }

}
