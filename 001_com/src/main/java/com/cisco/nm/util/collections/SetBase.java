package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared base for typed set wrappers, backed by a HashSet.
 */
public
abstract
class SetBase
                  implements Serializable
{
  /** unwrapped collection */
  protected Set _collection = new HashSet();


  /**
   * Returns the number of objects in the Set.
   *
   * @return  the number of objects in the Set.
   */
  public final int
  size()
  {
    return _collection.size();
  }

  /**
   * Returns true if this Set is empty, else false;
   *
   * @return  true if this Set is empty
   */
  public final boolean
  isEmpty()
  {
    return _collection.isEmpty();
  }

  /**
   * Removes all elements from the Set.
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
    return _collection.hashCode();
  }

  /**
   * Overrides java.lang.Object.equals(Object). NOTE: final
   *
   * @return  true if that is a SetBase holding an equal set
   */
  public final boolean
  equals (Object that)
  {
    // Any two SetBase subclasses holding equal sets are equal, whatever their concrete types.
    return that instanceof SetBase && _collection.equals(((SetBase)that)._collection);
  }

}
