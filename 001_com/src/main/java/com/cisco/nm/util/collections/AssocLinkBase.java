package com.cisco.nm.util.collections;

import java.io.Serializable;

/**
 * Pairs of A and B fields compared by reference identity; subclasses supply the fields, while
 * equality and hashing stay fixed here.
 */
public
abstract
class AssocLinkBase
                  implements Serializable
{

  /**
   * Gets the A field
   *
   * @return  The A field
   */
  protected abstract Object
  getA();

  /**
   * Gets the B field
   *
   * @return  The B field
   */
  protected abstract Object
  getB();

  /**
   * Overrides java.lang.Object.hashCode(). NOTE: final
   *
   * @return  sum of the field values' hash codes
   */
  public final int
  hashCode()
  {
    Object a = getA();
    Object b = getB();
    // Sum is order-free, so (x, y) and (y, x) hash alike; null fields count as zero.
    return (a == null ? 0 : a.hashCode()) + (b == null ? 0 : b.hashCode());
  }

  /**
   * Overrides java.lang.Object.equals(Object). NOTE: final
   *
   * @return  true if A and B fields have same identity keys
   */
  public final boolean
  equals (Object that)
  {
    // Compares with == rather than equals(), so two links with equal but distinct field objects
    // are unequal.
    return that instanceof AssocLinkBase &&
          getA() == ((AssocLinkBase) that).getA() &&
          getB() == ((AssocLinkBase) that).getB();
  }

}
