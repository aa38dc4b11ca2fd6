/*
 * Typed iterator over a ProxyServices' service names, casting each key from the wrapped iterator
 * to String.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ProxyServicesKeysIterator
  extends IteratorBase
{
  /**
   * Package-private, so instances come from within this package, such as
   * ProxyServices.keysIterator.
   */
  ProxyServicesKeysIterator(Iterator it)
  {
    _iterator = it;
  }
  
  public String next()
  {
    return (String)_iterator.next();
  }
}
