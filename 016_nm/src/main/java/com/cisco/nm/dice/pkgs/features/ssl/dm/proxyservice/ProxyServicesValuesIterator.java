/*
 * Typed iterator over a ProxyServices' records, casting each value from the wrapped iterator to
 * ProxyService.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class ProxyServicesValuesIterator
  extends IteratorBase
{
  ProxyServicesValuesIterator(Iterator it)
  {
    _iterator = it;
  }
  
  public ProxyService next()
  {
    return (ProxyService)_iterator.next();
  }
}
