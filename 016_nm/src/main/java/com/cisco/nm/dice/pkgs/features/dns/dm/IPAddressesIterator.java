/*
 * Typed view over a ListIterator from IPAddresses.iterator, casting each element it returns to
 * IPAddress.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;

import java.util.ListIterator;

public final class IPAddressesIterator
	extends com.cisco.nm.util.collections.ListIteratorBase
{
    IPAddressesIterator(ListIterator it)
	{ _iterator = it; }
    
    public IPAddress next()
	{ return (IPAddress)_iterator.next(); }
	
    public IPAddress previous()
	{ return (IPAddress)_iterator.previous(); }
	
	/**
	 * Replaces the element last returned by next or previous.
	 */
	public void set(IPAddress e)
	{ _iterator.set(e); }
	
}
