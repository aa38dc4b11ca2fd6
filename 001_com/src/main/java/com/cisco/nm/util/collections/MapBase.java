package com.cisco.nm.util.collections;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared base for typed map wrappers, backed by a HashMap.
 */
public
abstract
class MapBase
                  implements Serializable
{
  /** unwrapped collection */
  protected Map _map = new HashMap();


  /**
   * Returns the number of objects in the Map.
   *
   * @return  the number of objects in the Map.
   */
  public final int
  size()
  {
    return _map.size();
  }

  /**
   * Returns true if this Map is empty, else false;
   *
   * @return  true if this Map is empty
   */
  public final boolean
  isEmpty()
  {
    return _map.isEmpty();
  }

  /**
   * Removes all elements from the Map.
   */
  public final void
  clear()
  {
    _map.clear();
  }

  /**
   * Overrides java.lang.Object.hashCode(). NOTE: final
   *
   * @return  hashCode
   */
  public final int
  hashCode()
  {
    // Hash follows the contents, so a MapBase used as a key must not change afterwards.
    return _map.hashCode();
  }

}
