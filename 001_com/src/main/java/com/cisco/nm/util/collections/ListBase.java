package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.List;

/**
 * Shared base for typed list wrappers; subclasses must assign _collection before any method is
 * called.
 */
public
abstract
class ListBase
                   implements Serializable
{
  /** unwrapped collection */
  protected List _collection;


  /**
   * Returns the number of objects in the Collection.
   *
   * @return  the number of objects in the Collection.
   */
  public final int
  size()
  {
    return _collection.size();
  }

  /**
   * Returns true if this Collection is empty, else false;
   *
   * @return  true if this collection is empty
   */
  public final boolean
  isEmpty()
  {
    return _collection.isEmpty();
  }

  /**
   * Removes all elements from the Collection.
   */
  public final void
  clear()
  {
    _collection.clear();
  }

  /**
   * Overrides java.lang.Object.hashCode(). NOTE: final
   *
   * @return  hashCode
   */
  public final int
  hashCode()
  {
    // Follows the List contract, so it changes whenever the contents change.
    return _collection.hashCode();
  }

}
