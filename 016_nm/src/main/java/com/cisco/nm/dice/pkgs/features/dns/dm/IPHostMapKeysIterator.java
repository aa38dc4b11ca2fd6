/*
 * Typed iterator over an IPHostMap's key set, casting each host-name key to String.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.Iterator;

public final class IPHostMapKeysIterator
	extends com.cisco.nm.util.collections.IteratorBase
{
    IPHostMapKeysIterator(Iterator it)
	{ _iterator = it; }
    
    public String next()
	{ return (String)_iterator.next(); }
	
}
