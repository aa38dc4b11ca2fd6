/*
 * Typed iterator over an IPHostMap's values, casting each element to IPHost.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.Iterator;

public final class IPHostMapValuesIterator
	extends com.cisco.nm.util.collections.IteratorBase
{
    IPHostMapValuesIterator(Iterator it)
	{ _iterator = it; }
    
    public IPHost next()
	{ return (IPHost)_iterator.next(); }
	
}
